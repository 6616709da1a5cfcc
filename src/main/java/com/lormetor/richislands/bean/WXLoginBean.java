package com.lormetor.richislands.bean;

/**
 * The session returned by the WeChat login and bind calls. It is copied field by field into a
 * VerifysBean; note that the openId and head keys here are openid and headimage there.
 */
public class WXLoginBean {

    private String uuid;
    private String token;
    private String nick;
    private String head;
    private String phone;
    private String openId;

    /**
     * Also the user name for the IM login.
     */
    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenId() {
        return openId;
    }
}
