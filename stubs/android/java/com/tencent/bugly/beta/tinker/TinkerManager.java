// Stand-in for Bugly's Tinker manager (com.tencent.bugly.beta.tinker): gives the running
// Application, read from android.app.ActivityThread (hidden API, reached by reflection).
package com.tencent.bugly.beta.tinker;

import android.app.Application;

public class TinkerManager {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
