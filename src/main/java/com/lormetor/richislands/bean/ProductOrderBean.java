/*
 * Holds an order payload: a total payable string, one delivery Address and a list of OrderList
 * groups, each carrying a shop's totals, freight, a remark and its OrderInfo product rows. Only
 * the remark and each row's specData can be changed by callers; the rest is read-only. OrderInfo
 * implements the adapter library's MultiItemEntity, so a multi-type list adapter can choose each
 * row's layout from productType.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProductOrderBean {
    private String allPay;
    private Address address;
    private List<OrderList> list;

    public String getAllPay() {
        return allPay;
    }

    public Address getAddress() {
        return address;
    }

    public List<OrderList> getList() {
        return list;
    }

    public class OrderList {
        private String shopId;
        private String shopName;
        /**
         * allMuch, realMuch and freight are strings that are not parsed or checked against each
         * other here.
         */
        private String allMuch;
        private String realMuch;
        private String freight;
        private String remark;
        private List<OrderInfo> orderInfo;

        public String getShopName() {
            return shopName;
        }

        public String getShopId() {
            return shopId;
        }

        public String getAllMuch() {
            return allMuch;
        }

        public String getRealMuch() {
            return realMuch;
        }

        public String getFreight() {
            return freight;
        }

        public List<OrderInfo> getOrderInfo() {
            return orderInfo;
        }

        /**
         * Never returns null: an unset remark, or one set to null through setRemark, reads back as
         * "", so the result can go straight into text or a request without a null check.
         */
        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Every address value, including status and sex, is a string returned unchanged.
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

    /**
     * Non-static inner class; getItemType returns productType unchanged, so productType 2 gives
     * view type 2 and an unset productType gives 0.
     */
    public class OrderInfo implements MultiItemEntity {
        private String productId;
        private String productImg;
        private String productTitle;
        private String inventor;
        private String patentNo;
        private String years;
        private String manager;
        private String seller;
        private String prices;
        private String nums;
        private int productType;
        /**
         * Settable list returned as the stored reference, so edits through either getter result or
         * setter argument change this row.
         */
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

        public String getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductTitle() {
            return productTitle;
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

        @Override
        public int getItemType() {
            return productType;
        }
    }
}
