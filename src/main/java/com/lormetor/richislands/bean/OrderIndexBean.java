/*
 * Describes one order in two parts. An Address holds the delivery data. An OrderInfo holds shop,
 * ids, creation time, an integer status, totals, freight, remarks and a list of OrderList product
 * lines. All three are non-static inner classes, so each instance belongs to an enclosing
 * OrderIndexBean. OrderList adds a setter for specData only; every other member is a getter over a
 * stored field.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class OrderIndexBean {

    private Address address;
    private OrderInfo orderInfo;

    public Address getAddress() {
        return address;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public class OrderInfo {

        private String shopName;
        private String orderId;
        private String orderCreateTime;
        private String orderNo;
        /**
         * status is an int here, whereas OrderInfoBean keeps it as a string, so comparing the two
         * needs a conversion first; an absent value reads as 0.
         */
        private int status;
        private String allMuch;
        private String freight;
        private String remarks;
        /**
         * allMuch and allMoney are separate fields with separate getters; neither is computed from
         * the other or from the product lines.
         */
        private String allMoney;
        private List<OrderList> orderList;

        public String getShopName() {
            return shopName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public String getAllMuch() {
            return allMuch;
        }

        public String getFreight() {
            return freight;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public String getAllMoney() {
            return allMoney;
        }
    }

    /**
     * One product line of the order. prices and nums are strings and no method here multiplies
     * them, so "10" and "2" are never turned into a line total.
     */
    public class OrderList {

        private int productType;
        private String productImg;
        private String productTitle;
        private String inventor;
        private String patentNo;
        private String years;
        private String manager;
        private String seller;
        private String prices;
        private String nums;
        private List<String> specData;

        public List<String> getSpecData() {
            return specData;
        }

        public void setSpecData(List<String> specData) {
            this.specData = specData;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getPatentNo() {
            return patentNo;
        }

        public String getYears() {
            return years;
        }

        public String getInventor() {
            return inventor;
        }

        public String getManager() {
            return manager;
        }

        public String getSeller() {
            return seller;
        }

        public String getPrices() {
            return prices;
        }

        public String getNums() {
            return nums;
        }
    }

    /**
     * Shares the simple name Address with inner classes of OrderInfoBean and PlaceOrderBean, so an
     * import must name the right outer class.
     */
    public class Address {

        private String addrId;
        private String name;
        private String phone;
        private String addr;
        private String status;
        private String sex;

        public String getAddrId() {
            return addrId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the field addr under the name getAddress, unlike OrderInfoBean's Address, where
         * getAddress reads a separate address field.
         */
        public String getAddress() {
            return addr;
        }

        public String getStatus() {
            return status;
        }

        public String getSex() {
            return sex;
        }
    }
}
