/*
 * Runs the login, logout and returning-user flows through MainActivity, LoginActivity,
 * SplashActivity and the 我的 tab against the server. Before each test the in-memory session is
 * cleared. A test then logs in through the form, installs a session built by session, or stores
 * one in preferences for the splash to pick up. started and mine idle the main looper before they
 * read the started activity or the visible MineFragment, so posted starts and fragment
 * transactions have run.
 */
package com.lormetor.richislands.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.mine.MineFragment;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;
import com.lormetor.richislands.util.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs that start from the main screen and the splash: log in, log out, come back. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set once per class; session asks it for tokens, and the returning-user test reads a push key
     * from it.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Before
    public void loggedOut() {
        // Only the in-memory session is cleared here; shared preferences keep what earlier steps
        // stored.
        MemoryData.getInstance().setVerifysBean(null);
    }

    @Test
    public void mineOpensLoginWhichShowsTheUserOnMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a session the 我的 tab starts LoginActivity instead of showing the tab.
        main.findViewById(R.id.tv_mine).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000004");
        ((EditText) login.findViewById(R.id.et_password)).setText("000000");
        login.findViewById(R.id.btn_submit).performClick();
        // A wrong password shows the server's message as a toast and leaves the user logged out.
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CheckLogin.isCheckLogin());

        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_submit).performClick();
        // A successful login finishes the login screen.
        TestServer.waitFor(login::isFinishing);
        // The regex pulls the phone value out of the stored user JSON; if the field is missing,
        // the whole string is left and the assertion fails.
        assertEquals("13800000004", new SpUtil().getUserInfo().replaceAll(".*\"phone\":\"(\\d+)\".*", "$1"));
        main.findViewById(R.id.tv_mine).performClick();
        TextView unpaid = mine(main).getView().findViewById(R.id.tv_dfk_count);
        // Waits for the first count from the server; the next two assertions read the same
        // fragment.
        TestServer.waitFor(() -> "2".equals(unpaid.getText().toString()));
        assertEquals("1", ((TextView) mine(main).getView().findViewById(R.id.tv_yfk_count)).getText().toString());
        assertEquals("周海鸥", ((TextView) mine(main).getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void logoutShowsLoggedOutMineAndTheNextTapOpensLogin() {
        MemoryData.getInstance().setVerifysBean(session("13800000004"));
        // Logs into the IM client with the same id that session puts in uuid, so the logout has an
        // IM user to clear.
        EMClient.getInstance().login("a106b1ef8d92c1a69d2dd73dad37ee1d", "YOUR_IM_PASSWORD", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        TestServer.waitFor(() -> "周海鸥".equals(((TextView) mine(main).getView().findViewById(R.id.tv_name)).getText().toString()));

        // The logout button must clear the IM user, the stored user info and the shown name.
        mine(main).getView().findViewById(R.id.btn_submit).performClick();
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", new SpUtil().getUserInfo());
        assertEquals("", ((TextView) mine(main).getView().findViewById(R.id.tv_name)).getText().toString());
        // After logout the tab asks for a login again.
        main.findViewById(R.id.tv_mine).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void returningUserGoesToMainAndMineWithoutLogin() {
        // A session saved as JSON in preferences, as a user who logged in before would have it.
        new SpUtil().setUserInfo(new com.google.gson.Gson().toJson(session("13800000004")));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock one second so that a start the splash posted with a delay of
        // up to that long runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup().get();
        // Restoring the session also sends this device's push id to the server for that phone.
        TestServer.waitFor(() -> new SpUtil().getUser_deviceid().equals(server.pushKeyOf("13800000004")));
        assertEquals("a106b1ef8d92c1a69d2dd73dad37ee1d", EMClient.getInstance().getCurrentUser());

        main.findViewById(R.id.tv_mine).performClick();
        // No activity is started, so the tab opened without a login.
        assertNull(shadowOf(main).getNextStartedActivity());
        TextView name = mine(main).getView().findViewById(R.id.tv_name);
        TestServer.waitFor(() -> "周海鸥".equals(name.getText().toString()));
    }

    /** A session of a seeded user, as a login stores it. */
    static VerifysBean session(String phone) {
        VerifysBean bean = new VerifysBean();
        // Asks the server for a token, so the app's authenticated calls succeed.
        bean.setToken(server.tokenFor(phone));
        bean.setPhone(phone);
        bean.setUuid("a106b1ef8d92c1a69d2dd73dad37ee1d");
        return bean;
    }

    /** The screen started last; the looper runs first, so that ButterKnife takes clicks again. */
    static Intent started(android.app.Activity from, Class<?> screen) {
        // getNextStartedActivity removes the entry, so a second call sees the next start.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Idles so that a pending show commits, then returns the first MineFragment that is not
     * hidden, or throws if there is none.
     */
    private static Fragment mine(MainActivity main) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment && !fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("我的 is not shown");
    }
}
