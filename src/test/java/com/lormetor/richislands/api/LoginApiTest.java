/*
 * Calls the login and device-key endpoints through ApiUtil's API with the app's own transformers
 * and schedulers, adding each success or error to results, and checks what the server answered and
 * how the app reacts. An unknown token gets a 401. The force-logout popup must not show while the
 * screen is paused, only on resume. Confirming it logs the user out and posts a LoginEvent.
 */
package com.lormetor.richislands.api;

import android.app.Dialog;
import android.widget.TextView;

import com.company.common.R;
import com.company.common.VideoViewActivity;
import com.company.common.event.LoginEvent;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.CheckLogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

    /**
     * Receives the value or the Throwable each call produces; JUnit builds a new instance for each
     * test, so every test starts with it empty.
     */
    private final List<Object> results = new ArrayList<>();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private void login(String phone, String password) {
        // handleResult turns a server error into a Throwable carrying the server's message, so the
        // error branch also adds to results.
        ApiUtil.getInstance().getApi().verifys(phone, password, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(results::add, results::add);
        // Returns as soon as either branch has added something.
        TestServer.waitFor(() -> !results.isEmpty());
    }

    @Test
    public void registeredUserLogsIn() {
        login("13800000001", "123456");
        VerifysBean bean = (VerifysBean) results.get(0);
        assertFalse(bean.getToken().isEmpty());
        assertEquals("13800000001", bean.getPhone());
    }

    @Test
    public void wrongPasswordFailsWithServerMessage() {
        login("13800000001", "654321");
        // The server's message reaches getMessage unchanged.
        assertEquals("密码错误", ((Throwable) results.get(0)).getMessage());
    }

    @Test
    public void unknownTokenShowsForceLogoutOnResumeAndLogsOut() {
        // The server never issued this token, so the authenticated call below is answered with
        // 401.
        VerifysBean stale = new VerifysBean();
        stale.setToken("never-given");
        MemoryData.getInstance().setVerifysBean(stale);
        LoginEvents subscriber = new LoginEvents();
        EventBus.getDefault().register(subscriber);
        // The screen is paused when the answer comes, so the popup waits for onResume.
        ActivityController<VideoViewActivity> screen = Robolectric.buildActivity(VideoViewActivity.class).setup().pause();

        ApiUtil.getInstance().getApi().add_client_key(stale.getToken(), "device")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(results::add, results::add);
        TestServer.waitFor(() -> !results.isEmpty());
        // The 401 arrives as an ApiException carrying that code.
        assertEquals(401, ((ResponseTransformerT.ApiException) results.get(0)).code);
        // No dialog yet, because the activity is paused.
        assertNull(ShadowDialog.getLatestDialog());

        screen.resume();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        TextView message = popup.findViewById(R.id.tv_message);
        assertEquals("登录已过期，请重新登录", message.getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();

        assertFalse(popup.isShowing());
        assertFalse(CheckLogin.isCheckLogin());
        // The first LoginEvent received must carry type 2.
        assertEquals(2, subscriber.events.get(0).type);
        EventBus.getDefault().unregister(subscriber);
        // A later pause and resume must not bring the popup back once it was confirmed.
        screen.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    public static class LoginEvents {
        final List<LoginEvent> events = new ArrayList<>();

        @Subscribe
        public void on(LoginEvent event) {
            events.add(event);
        }
    }
}
