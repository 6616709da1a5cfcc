/*
 * Holds an Address and an OrderInfo for a one-product order. Unlike the other order beans,
 * OrderInfo carries a single product's fields directly rather than a list of lines. Those fields
 * are id, rewordId, type, image, title, inventor, patent number, years, manager, seller, price and
 * quantity, together with allMuch, freight and shop name. Both nested types are read-only
 * non-static inner classes.
 */
package com.lormetor.richislands.bean;

public class PlaceOrderBean {

    private Address address;
    private OrderInfo orderInfo;

    public Address getAddress() {
        return address;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public class OrderInfo {

        private String rewordId;
        private String productId;
        private int productType;
        private String productImg;
        private String productTitle;
        private String inventor;
        private String patentNo;
        private String years;
        private String manager;
        private String seller;
        /**
         * prices, nums, allMuch and freight are separate strings. No method here computes allMuch
         * from prices and nums, so "10" and "2" are not turned into "20".
         */
        private String prices;
        private String nums;
        private String allMuch;
        private String freight;
        private String shopName;

        /**
         * Returns rewordId exactly as stored; it is null if never filled.
         */
        public String getRewordId() {
            return rewordId;
        }

        public String getProductId() {
            return productId;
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

        public String getAllMuch() {
            return allMuch;
        }

        public String getFreight() {
            return freight;
        }

        public String getInventor() {
            return inventor;
        }

        public String getPatentNo() {
            return patentNo;
        }

        public String getYears() {
            return years;
        }

        public String getShopName() {
            return shopName;
        }
    }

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
         * The getter is named getAddr here, while OrderIndexBean's Address exposes the same addr
         * field as getAddress.
         */
        public String getAddr() {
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
