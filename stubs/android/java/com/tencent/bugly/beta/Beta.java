// Stand-in for Bugly Beta (com.tencent.bugly.beta): hot-patch settings. The flags and the
// listener are kept; no patch is ever fetched, so the listener is never called.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
    public static BetaPatchListener betaPatchListener;

    /** Nothing to install: there is no patch loader here. */
    public static void installTinker() {
    }
}
