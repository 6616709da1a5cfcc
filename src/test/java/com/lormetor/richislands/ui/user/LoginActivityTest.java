/*
 * Tests of LoginActivity's registration and WeChat login against the stub server, with the user
 * cleared before each test so that MemoryData reflects only that test. Registration is refused for
 * a phone the server already holds, rejects a wrong code, and logs the user in once the code the
 * server sent is typed. WeChat answers are built by weChatAnswers and passed to WXEntryActivity: a
 * forged code fails, a new openid goes on to BindPhoneOneActivity, and a bound openid logs
 * straight in. type is also used statically by ForgetPwdActivityTest.
 */
package com.lormetor.richislands.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.constant.Constants;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering with an SMS code, and WeChat login with and without a bound phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Provides SMS codes, WeChat codes and the stored passwords and openids that the asserts read.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Before
    public void loggedOut() {
        // Each test starts logged out, so the phone checks on MemoryData only see logins made in
        // that test.
        MemoryData.getInstance().setVerifysBean(null);
    }

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to registration before a code is requested.
        login.findViewById(R.id.tv_register).performClick();
        type(login, R.id.et_phone, "13800000004");
        login.findViewById(R.id.tv_get_code).performClick();
        // This phone is already registered, so no code is sent.
        TestServer.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_phone, "13800000008");
        login.findViewById(R.id.tv_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "123456");
        type(login, R.id.et_code, "1");
        login.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_code, server.lastSmsCode("13800000008"));
        login.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(login::isFinishing);
        // The password is saved only after the right code is given.
        assertEquals("123456", server.passwordOf("13800000008"));
        assertEquals("13800000008", MemoryData.getInstance().getVerifysBean().getPhone());
    }

    @Test
    public void weChatLogsInABoundUserAndBindsAPhoneForANewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_wechat).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric has no WeChat client installed, and idling the looper lets the posted toast
        // show.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // A code WeChat never gave.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("forged")).setup().get();
        TestServer.waitFor(entry::isFinishing);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());

        // wxCode issues a real code for an openid the server does not link to any phone, so the
        // entry screen starts phone binding and passes the WeChat nickname along.
        entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(server.wxCode("oWx0000new"))).setup().get();
        TestServer.waitFor(entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals("新来的鲸", next.getStringExtra("nick"));
        BindPhoneOneActivity bind = Robolectric.buildActivity(BindPhoneOneActivity.class, next).setup().get();
        type(bind, R.id.et_phone, "13800000009");
        bind.findViewById(R.id.tv_get_code).performClick();
        // The password fields become visible only after the code is requested.
        TestServer.waitFor(() -> bind.findViewById(R.id.et_password).getVisibility() == View.VISIBLE);
        type(bind, R.id.et_code, server.lastSmsCode("13800000009"));
        type(bind, R.id.et_password, "123456");
        type(bind, R.id.et_confirm_password, "654321");
        bind.findViewById(R.id.btn_submit).performClick();
        // The mismatch is caught on the device before any request, so no wait is needed.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_confirm_password, "123456");
        bind.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(bind::isFinishing);
        assertEquals("oWx0000new", server.openidOf("13800000009"));
        assertEquals("13800000009", MemoryData.getInstance().getVerifysBean().getPhone());
        // Binding also finishes the login screen opened at the start.
        assertTrue(login.isFinishing());

        // Logged out again so that the next assert can only pass through the bound openid's own
        // login.
        MemoryData.getInstance().setVerifysBean(null);
        entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(server.wxCode("oWx0000bound"))).setup().get();
        TestServer.waitFor(entry::isFinishing);
        assertEquals("13800000006", MemoryData.getInstance().getVerifysBean().getPhone());
        // A direct WeChat login also yields a non-empty token.
        assertFalse(MemoryData.getInstance().getVerifysBean().getToken().isEmpty());
    }

    /** Plays WeChat's app: its SendAuth.Resp with the code, sent to the app as the SDK sends it. */
    private static Intent weChatAnswers(String code) {
        // The answer carries the code and the state "login" and travels as a Bundle, as the SDK's
        // Resp does.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + Constants.WX_APPID;
        args.bundle = bundle;
        // Robolectric records the started activity instead of launching it, so the Intent is read
        // back from the application's shadow.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types into a field, once the looper has run, so that ButterKnife takes the next click. */
    static void type(android.app.Activity screen, int id, String text) {
        // Runs pending looper work before the text is set, so that the next click is not dropped.
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
