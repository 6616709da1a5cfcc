/*
 * Describes one order in the same shape as OrderIndexBean: an Address and an OrderInfo holding
 * shop, ids, time, status, totals, freight, remarks and a list of OrderList product lines. It
 * differs in four ways: status is a string, there is no allMoney, OrderList has no spec list, and
 * Address keeps addr and address as two separate fields. The nested types are non-static inner
 * classes tied to an enclosing OrderInfoBean.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class OrderInfoBean {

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
         * status is a string, so checks against a code need string equality, e.g.
         * "1".equals(status), not ==.
         */
        private String status;
        private String allMuch;
        private String freight;
        private String remarks;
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

        public String getStatus() {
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
    }

    /**
     * A product line with string prices and nums and an int productType; unlike the other order
     * beans it has no specData list.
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

    public class Address {

        private String addrId;
        private String name;
        private String phone;
        private String addr;
        private String status;
        private String sex;
        /**
         * A second address field alongside addr. getAddr and setAddr use addr while getAddress
         * reads address, so filling one leaves the other null.
         */
        private String address;

        public String getAddr() {
            return addr;
        }

        /**
         * The only setter in the file; it changes addr and leaves address as it was.
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAddrId() {
            return addrId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getSex() {
            return sex;
        }
    }
}
