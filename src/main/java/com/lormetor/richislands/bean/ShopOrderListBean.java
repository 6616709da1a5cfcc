/*
 * Holds one page of shop orders: the page and limit values, and a list of orders. Each order has a
 * status, totals, the buyer's nickname and image, and its product lines. ProductList implements
 * MultiItemEntity, so a multi-type list adapter can choose a layout for each product from its
 * productType. Only specData has a setter; every other field is read through getters and is null,
 * or 0 for ints, when it was never filled.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopOrderListBean {
    private int page;
    private int limit;
    /**
     * Null rather than empty when no list was filled, so check it before iterating.
     */
    private List<ShopOrderList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<ShopOrderList> getList() {
        return list;
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing ShopOrderListBean, and
     * creating one directly needs an outer instance.
     */
    public class ShopOrderList {
        private int status;
        private String orderId;
        /**
         * The order totals are kept as strings and must be parsed before any arithmetic.
         */
        private String allMuch;
        private String allNum;
        private String userNick;
        private String userImg;
        private List<ProductList> productList;

        public int getStatus() {
            return status;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAllMuch() {
            return allMuch;
        }

        public String getAllNum() {
            return allNum;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserImg() {
            return userImg;
        }

        public List<ProductList> getProductList() {
            return productList;
        }
    }

    public class ProductList implements MultiItemEntity {
        private String productId;
        private String productTitle;
        private String productImg;
        private String price;
        private String nums;
        private int productType;
        private String years;
        private String patentNo;
        private String inventor;
        private String manager;
        private String seller;
        private List<String> specData;

        public List<String> getSpecData() {
            return specData;
        }

        public void setSpecData(List<String> specData) {
            this.specData = specData;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getManager() {
            return manager;
        }

        public String getSeller() {
            return seller;
        }

        public String getPrice() {
            return price;
        }

        public String getNums() {
            return nums;
        }

        public int getProductType() {
            return productType;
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

        /**
         * Returns productType unchanged, so the raw value becomes the adapter's view-type key with
         * no default or range check applied.
         */
        @Override
        public int getItemType() {
            return productType;
        }
    }
}
