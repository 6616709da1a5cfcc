package com.lormetor.richislands;

import android.os.Looper;

import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;

import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once and points the app at it. Call {@link #start()} from a
 * @BeforeClass, which runs before the test's application is created. Robolectric loads this
 * class again in each sandbox (a test with other shadows or graphics mode gets its own), so each
 * sandbox has its own server, and each call points the JVM-wide properties back at this one's.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("richislands.base_url", server.baseUrl());
        System.setProperty("richislands.wx_base_url", server.baseUrl());
        return server;
    }

    /** Logs a seeded or registered user in, as a login leaves the session: a new token for the phone. */
    public static void login(String phone) {
        VerifysBean session = new VerifysBean();
        session.setToken(start().tokenFor(phone));
        MemoryData.getInstance().setVerifysBean(session);
    }

    /**
     * Runs the main looper until the condition holds, while requests answer on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Holds the requests made from now on, as if they were still on their way, until
     * {@link #release} sends them.
     */
    public static TestScheduler holdRequests() {
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        return held;
    }

    /** Sends the held requests that are still wanted, and runs their answers. */
    public static void release(TestScheduler held) {
        RxJavaPlugins.setIoSchedulerHandler(null);
        held.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
