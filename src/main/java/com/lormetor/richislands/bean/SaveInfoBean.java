/*
 * Holds a user nickname and a user image string, both read-only.
 */
package com.lormetor.richislands.bean;

public class SaveInfoBean {
    private String userNick;
    private String userImg;

    public String getUserNick() {
        return userNick;
    }

    public String getUserImg() {
        return userImg;
    }
}
