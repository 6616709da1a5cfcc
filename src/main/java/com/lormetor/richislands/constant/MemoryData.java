/*
 * Keeps the signed-in user's VerifysBean in one process-wide instance, created when the class
 * loads. The bean is read lazily from SpUtil's stored JSON and written back by saveLoginBean.
 * Login state is derived from whether its token is empty.
 */
package com.lormetor.richislands.constant;

import android.text.TextUtils;

import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.util.SpUtil;
import com.google.gson.Gson;

/**
 * @Explain 用于存储登录返回的用户信息
 */
public class MemoryData {
    private boolean isLogin;//是否登录
    private VerifysBean verifysBean;

    private static final MemoryData ourInstance = new MemoryData();//单例

    public static MemoryData getInstance() {
        return ourInstance;
    }

    private MemoryData() {
    }

    public boolean isLogin() {
        // Loads the bean through getVerifysBean, so stored user info is read if nothing is cached yet.
        return !TextUtils.isEmpty(getVerifysBean().getToken());
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public VerifysBean getVerifysBean() {
        // If the stored text is empty or null, Gson yields null and an empty VerifysBean is cached
        // instead, so this method never returns null and isLogin then gives false.
        if (verifysBean == null) {
            VerifysBean verifysBean = new Gson().fromJson(new SpUtil().getUserInfo(), VerifysBean.class);
            if (verifysBean == null) {
                this.verifysBean = new VerifysBean();
            } else {
                this.verifysBean = verifysBean;
            }
        }
        return verifysBean;
    }

    /**
     * Passing null clears the cache and stores an empty string; the next getVerifysBean call then
     * rebuilds an empty bean, which reads as logged out.
     */
    public void setVerifysBean(VerifysBean verifysBean) {
        this.verifysBean = verifysBean;
        saveLoginBean();
    }


    //保存数据到本地
    public void saveLoginBean() {
        SpUtil spUtil = new SpUtil();
        if (verifysBean == null) {
            spUtil.setUserInfo("");
        } else {
            spUtil.setUserInfo(new Gson().toJson(verifysBean));
        }
    }
}
