package com.lormetor.richislands.bean;

/**
 * The user's submitted verification. cardImage and backImage are image URLs for the front and
 * back of the ID card. roleType "1" is a manager; any other value a seller.
 */
public class AuthInfoBean {

    private String name;
    private String idCard;
    private String phone;
    private String cardImage;
    private String backImage;
    private String roleType;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getRoleType() {
        return roleType;
    }
}
