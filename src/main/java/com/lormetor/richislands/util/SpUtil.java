/*
 * Keeps four strings under fixed keys in the private preferences file "richislands": the logged-in
 * user, the push device id and the withdrawal bank name and number. Each instance opens that file
 * through BaseApp's application.
 */
package com.lormetor.richislands.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.company.common.application.BaseApp;

/**
 * The values that outlive the process, in the app's SharedPreferences. An unset value reads as "".
 */
public class SpUtil {

    private final SharedPreferences mSp;

    public SpUtil() {
        mSp = BaseApp.getApp().getSharedPreferences("richislands", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key reads as "", so callers test with isEmpty rather than for null.
        return mSp.getString(key, "");
    }

    private void set(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        mSp.edit().putString(key, value).apply();
    }

    //登录用户信息（VerifysBean 的 JSON），空串表示未登录
    public String getUserInfo() {
        return get("user_info");
    }

    public void setUserInfo(String userInfo) {
        set("user_info", userInfo);
    }

    //推送的设备号
    public String getUser_deviceid() {
        return get("user_deviceid");
    }

    public void setUser_deviceid(String deviceId) {
        set("user_deviceid", deviceId);
    }

    //提现银行
    public String getUser_bank_name() {
        return get("user_bank_name");
    }

    public void setUser_bank_name(String bankName) {
        set("user_bank_name", bankName);
    }

    //提现卡号
    public String getUser_bank_number() {
        return get("user_bank_number");
    }

    public void setUser_bank_number(String bankNumber) {
        set("user_bank_number", bankNumber);
    }
}
