/*
 * Holds one page of orders: page, limit and a list of OrderList entries, each with totals, an
 * order id, an integer status, a shop name and its ProductList lines. ProductList implements the
 * adapter library's MultiItemEntity so that its integer productType also serves as the item view
 * type. specData is the only field with a setter.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderListsBean {

    private int page;
    private int limit;
    private List<OrderList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<OrderList> getList() {
        return list;
    }

    public class OrderList {

        /**
         * allMuch and allNum are stored strings; nothing here sums them from productList.
         */
        private String allMuch;
        private String allNum;
        private String orderId;
        private int status;
        private String shopName;
        /**
         * getProductList returns this stored list itself, and it is null if never filled.
         */
        private List<ProductList> productList;

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public List<ProductList> getProductList() {
            return productList;
        }

        public String getAllMuch() {
            return allMuch;
        }

        public String getAllNum() {
            return allNum;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * Declared in the outer bean rather than inside OrderList, so each instance references an
     * OrderListsBean, not the OrderList it is listed under.
     */
    public class ProductList implements MultiItemEntity {

        private String productId;
        private String productTitle;
        private String price;
        private int productType;
        private String productImg;
        private String manager;
        private String seller;
        private String nums;
        private String inventor;
        private String patentNo;
        private String years;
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

        public String getInventor() {
            return inventor;
        }

        public String getPatentNo() {
            return patentNo;
        }

        public String getYears() {
            return years;
        }

        public int getProductType() {
            return productType;
        }

        /**
         * Returns productType as is, so getItemType and getProductType match; a line with
         * productType 1 gets view type 1.
         */
        @Override
        public int getItemType() {
            return productType;
        }
    }
}
