package com.lormetor.richislands;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test, waits until the image loads and requests that the last test left running
 * have ended, so that Robolectric's reset of the main looper, which comes next, drops their
 * answers. An answer posted after that reset would lay out the old test's window while the next
 * application is still being made, and ImmersionBar's keyboard listener there fails on the
 * missing application.
 */
public final class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 5_000;
        while (busy() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Whether a Glide, RxJava io or OkHttp thread is at work rather than parked waiting for a task. */
    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            Thread.State state = thread.getState();
            if ((name.startsWith("glide-") || name.startsWith("RxCachedThreadScheduler")
                    || name.startsWith("OkHttp"))
                    && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return false;
    }
}
