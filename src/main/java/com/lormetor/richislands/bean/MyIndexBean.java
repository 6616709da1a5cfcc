/*
 * Holds the data for a user's own summary: nickname, head image, bank number and name, an auth
 * status code, a role list, a shop name and an OrderData block of five order counts. Bank number
 * and bank name are the only fields with setters. OrderData caps each count at 99 when it is read.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class MyIndexBean {
    private String userNick;
    private String head;
    private String bankNo;
    private String bankName;
    private int authStatus;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {

        this.bankName = bankName;
    }

    private List<String> roles;
    private OrderData orderData;

    private String shopName;

    public String getUserNick() {
        return userNick;
    }

    public String getHead() {
        return head;
    }

    public List<String> getRoles() {
        return roles;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public String getShopName() {
        return shopName;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    /**
     * Each getter returns Math.min(count, 99). A stored 150 reads as 99 and a stored 7 reads as 7,
     * while the stored value itself is unchanged. Negative values pass through as they are.
     */
    public class OrderData {

        /**
         * The counts are named zero, one, two, three and five, with no four, and each is read only
         * through its capped getter.
         */
        private int zero;
        private int one;
        private int two;
        private int three;
        private int five;

        public int getZero() {
            return Math.min(zero, 99);
        }

        public int getOne() {
            return Math.min(one, 99);
        }

        public int getTwo() {
            return Math.min(two, 99);
        }

        public int getThree() {
            return Math.min(three, 99);
        }

        public int getFive() {
            return Math.min(five, 99);
        }
    }
}
