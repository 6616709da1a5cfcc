// Stand-in for OkGo 3.x (com.lzy.okgo): its logger, writing to logcat.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    public static void e(String msg) {
        Log.e("OkGo", String.valueOf(msg));
    }
}
