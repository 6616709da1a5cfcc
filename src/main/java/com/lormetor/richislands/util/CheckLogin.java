package com.lormetor.richislands.util;

import android.text.TextUtils;

import com.lormetor.richislands.constant.MemoryData;

public class CheckLogin {

    /**
     * True when a session token is held, in memory or stored from an earlier run.
     */
    public static boolean isCheckLogin() {
        return !TextUtils.isEmpty(MemoryData.getInstance().getVerifysBean().getToken());
    }
}
