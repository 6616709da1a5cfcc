/*
 * Holds the result of submitting an order: an order id, an order number and a total amount, all
 * read-only strings.
 */
package com.lormetor.richislands.bean;

public class ProductOrderSubmitBean {
    private String orderId;
    private String allMuch;
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAllMuch() {
        return allMuch;
    }
}
