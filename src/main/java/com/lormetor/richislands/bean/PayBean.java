/*
 * Holds a payment type and a payment sign string, exposed only through getters.
 */
package com.lormetor.richislands.bean;

public class PayBean {

    private String payType;
    private String paySign;

    public String getPayType() {
        return payType;
    }

    public String getPaySign() {
        return paySign;
    }
}
