/*
 * Carries the wallet home data: a Wallet with balance amounts as strings, and a list of bill
 * entries with type codes, titles, times and amounts. Both inner classes are non-static, so their
 * instances are tied to an enclosing bean.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class WalletIndexBean {
    private Wallet wallet;
    /**
     * The field is named lists while its getter is getList; a field-based parser such as Gson
     * reads the key lists.
     */
    private List<WalletIndexList> lists;

    public Wallet getWallet() {
        return wallet;
    }

    public List<WalletIndexList> getList() {
        return lists;
    }

    public class Wallet {
        private String money;
        private String allMoney;
        private String willMoney;
        private String withDraw;

        public String getMoney() {
            return money;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public String getWillMoney() {
            return willMoney;
        }

        public String getWithDraw() {
            return withDraw;
        }
    }

    /**
     * Only price and roleType have setters, so only those two can be changed after parsing;
     * billType and roleType default to 0 when absent.
     */
    public class WalletIndexList {
        private int billType;
        private String title;
        private String newTime;
        private String money;
        private String price;
        private int roleType;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getBillType() {
            return billType;
        }

        public String getTitle() {
            return title;
        }

        public String getNewTime() {
            return newTime;
        }

        public String getMoney() {
            return money;
        }
    }
}
