/*
 * Groups cart entries under one shop: a CartBean holds the shop name and a list of CartInfo items.
 * Each CartInfo carries product details and a quantity. It implements the adapter library's
 * MultiItemEntity, so its integer productType also serves as the view type that picks a layout.
 * nums and specData are the only fields with setters, so quantity and spec list can change after
 * loading while the rest stay fixed.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CartBean {

    private String shopName;
    private List<CartInfo> info;

    public String getShopName() {
        return shopName;
    }

    public List<CartInfo> getInfo() {
        return info;
    }

    /**
     * Non-static inner class, so each item references an enclosing CartBean.
     */
    public class CartInfo implements MultiItemEntity {

        private String cartId;
        private String productId;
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

        /**
         * Stores the quantity string as given, with no check that it is numeric or positive.
         */
        public void setNums(String s) {
            nums = s;
        }

        /**
         * Returns productType unchanged, so getItemType and getProductType always agree; e.g.
         * productType 2 makes the item's view type 2.
         */
        @Override
        public int getItemType() {
            return productType;
        }

        public String getCartId() {
            return cartId;
        }
    }
}
