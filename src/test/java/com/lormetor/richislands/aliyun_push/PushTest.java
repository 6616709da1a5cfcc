/*
 * Checks push handling against the server that TestServer.start runs. The device id stored at
 * startup must reach the server as the push key of the user who logs in. A push intent, delivered
 * through the receiver, the intent service or the popup activity, must start the screen its
 * extraMap type selects. The tests drive screens with clicks or direct calls, then wait with
 * TestServer.waitFor or read the last started activity through opened, which idles the main looper
 * first. When MemoryData holds no VerifysBean, the same push must open LoginActivity and show a
 * toast instead.
 */
package com.lormetor.richislands.aliyun_push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lormetor.richislands.R;
import com.lormetor.richislands.TestServer;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.home.MillionsFragment;
import com.lormetor.richislands.ui.home.RoleActivity;
import com.lormetor.richislands.ui.home.RoleFragment;
import com.lormetor.richislands.ui.mine.ApplyRecordFragment;
import com.lormetor.richislands.ui.mine.AuthenticationFragment;
import com.lormetor.richislands.ui.mine.OrderDetailActivity;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.SpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device registered at start and bound at login; each push opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Test
    public void theDeviceRegisteredAtStartIsBoundToTheUserAtLogin() {
        // Read from shared preferences before any login, so a non-empty value shows that
        // registration already ran while the application started.
        String deviceId = new SpUtil().getUser_deviceid();
        assertFalse(deviceId.isEmpty());
        // Clears the session so that the login below is a real one through the form.
        MemoryData.getInstance().setVerifysBean(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_submit).performClick();
        // Passes only once the server holds this device id as the push key for that phone; waitFor
        // fails after ten seconds otherwise.
        TestServer.waitFor(() -> deviceId.equals(server.pushKeyOf("13800000001")));
    }

    /** Each way a push arrives opens its screen for a user, and LoginActivity for nobody. */
    @Test
    public void eachWayOpensThePushedScreenOrLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver, the intent service and the popup activity each get the same intent, so
        // each must route it the same way.
        Consumer<Intent> receiver = push -> new MyMessageReceiver().onReceive(app, push);
        Consumer<Intent> service = push -> Robolectric.buildIntentService(MyMessageIntentService.class).create().get().onHandleIntent(push);
        Consumer<Intent> popup = push -> Robolectric.buildActivity(ThirdPushPopupActivity.class, push).setup();
        // Each round logs in first, because the previous round ended with the session cleared.
        for (Consumer<Intent> way : new Consumer[]{receiver, service, popup}) {
            TestServer.login("13800000001");
            way.accept(push("{\"type\":\"5\"}"));
            // Type 5 goes through DistributeActivity with the type extra mine_apply_record.
            assertEquals("mine_apply_record", opened(DistributeActivity.class).getStringExtra("type"));

            // With no session the same push must start LoginActivity and show the toast checked
            // below.
            MemoryData.getInstance().setVerifysBean(null);
            way.accept(push("{\"type\":\"5\"}"));
            opened(LoginActivity.class);
            assertEquals("请先登录再查看消息哟！", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Each type, through the receiver, opens the screen the code names, which then shows. */
    @Test
    public void eachTypeOpensItsScreen() {
        // Each row holds the push type, the activity it must start, the fragment expected in
        // R.id.container (null skips the check) and the text expected in tv_name after loading
        // (null skips it); for example type 3 must start DistributeActivity showing
        // MillionsFragment.
        Object[][] table = {
                {"1", OrderDetailActivity.class, null, "海岛小王先生"},
                {"2", OrderDetailActivity.class, null, "海岛小王先生"},
                {"4", OrderDetailActivity.class, null, "海岛小王先生"},
                {"3", DistributeActivity.class, MillionsFragment.class, null},
                {"5", DistributeActivity.class, ApplyRecordFragment.class, null},
                {"6", DistributeActivity.class, ApplyRecordFragment.class, null},
                {"7", RoleActivity.class, RoleFragment.class, null},
                {"8", DistributeActivity.class, AuthenticationFragment.class, "王海"},
        };
        TestServer.login("13800000001");
        for (Object[] row : table) {
            // Every type gets the same orderId in extraMap.
            new MyMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                    push("{\"type\":\"" + row[0] + "\",\"orderId\":\"a9o0101\"}"));
            // The started intent is replayed into a real activity so that its own code loads the
            // page.
            Activity screen = Robolectric.buildActivity(((Class<?>) row[1]).asSubclass(Activity.class), opened((Class<?>) row[1])).setup().get();
            if (row[2] != null) {
                // Idles so that a pending fragment transaction commits before the container is
                // read.
                ShadowLooper.idleMainLooper();
                assertEquals(row[2], ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            }
            if (row[3] != null) {
                // The name only appears once the server has answered, so this waits for it.
                TestServer.waitFor(() -> row[3].equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
            }
        }
    }

    /** A notification the user opened, as the push stand-in hands it on. */
    private static Intent push(String extraMap) {
        // The extras take the shape of an opened notification; extraMap carries the JSON whose
        // type the app routes on.
        return new Intent().putExtra("push_event", "opened").putExtra("title", "砺新").putExtra("summary", "您有一条新消息")
                .putExtra("extraMap", extraMap);
    }

    /** The screen started last, in a new task unless it was started from an Activity. */
    private static Intent opened(Class<?> screen) {
        // Idling first lets any start posted to the main looper happen; getNextStartedActivity
        // also removes the entry, so each call checks a single start.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
