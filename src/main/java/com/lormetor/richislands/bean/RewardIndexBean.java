/*
 * Holds seven reward summary values as read-only strings; none is parsed or combined here, so any
 * sum or comparison of them is left to callers.
 */
package com.lormetor.richislands.bean;

public class RewardIndexBean {
    private String haveGift;
    private String haveNum;
    private String allGift;
    private String allNum;
    private String willGift;
    private String willNum;
    private String surplusNum;

    public String getHaveGift() {
        return haveGift;
    }

    public String getHaveNum() {
        return haveNum;
    }

    public String getAllGift() {
        return allGift;
    }

    public String getAllNum() {
        return allNum;
    }

    public String getWillGift() {
        return willGift;
    }

    public String getWillNum() {
        return willNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }
}
