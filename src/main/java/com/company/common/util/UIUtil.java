package com.company.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.company.common.application.BaseApp;

public class UIUtil {

    /**
     * Shows a short toast. A call from a worker thread is posted to the main thread.
     */
    public static void toast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getApp(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> toast(message));
        }
    }
}
