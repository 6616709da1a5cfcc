/*
 * Tests of ForgetPwdActivity in its reset and change modes, both driven through submit against the
 * stub server. submit first sends a wrong code and checks that the stored password has not
 * changed, then types the code the server really sent and waits for the screen to finish. The
 * reset test then uses LoginActivity to show that the old password is refused and the new one is
 * accepted.
 */
package com.lormetor.richislands.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.constant.MemoryData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.lormetor.richislands.ui.user.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Resetting a forgotten password, and changing it from 我的, each with a code sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /**
     * Holds the sent SMS codes and stored passwords that submit reads.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Test
    public void resetPasswordLogsInAndTheOldOneFails() {
        // No user is logged in, as is the case when a password has been forgotten.
        MemoryData.getInstance().setVerifysBean(null);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
        submit(forget, "13800000005", "654321");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000005");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_submit).performClick();
        // The login screen finishes only once the new password is accepted.
        TestServer.waitFor(login::isFinishing);
    }

    @Test
    public void changePasswordFromMineWithTheToken() {
        // The change request needs the logged-in user's token, so this login comes first.
        TestServer.login("13800000007");
        // The "change" extra switches the screen to its change mode, which the title check below
        // confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("from", "change");
        ForgetPwdActivity change = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.tv_title)).getText().toString());
        submit(change, "13800000007", "777777");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Asks for a code, tries a wrong one, then sends the right one with the new password. */
    private static void submit(ForgetPwdActivity screen, String phone, String password) {
        type(screen, R.id.et_phone, phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // "1" is used as a code that the server did not send.
        type(screen, R.id.et_code, "1");
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, password);
        screen.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave the server's password as it was.
        assertFalse(password.equals(server.passwordOf(phone)));

        // lastSmsCode returns the code the server issued for this phone.
        type(screen, R.id.et_code, server.lastSmsCode(phone));
        screen.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(screen::isFinishing);
        assertEquals(password, server.passwordOf(phone));
    }
}
