/*
 * Holds one page of refund orders: each RefundOrderList carries an order id, totals, a status int,
 * a shop name and its ProductList rows. ProductList implements the adapter library's
 * MultiItemEntity and reports productType as its item type, so a multi-type adapter can pick a row
 * layout per product. All values are read through getters only.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RefundOrderListBean {
    private int page;
    private int limit;
    private List<RefundOrderList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<RefundOrderList> getList() {
        return list;
    }

    public class RefundOrderList {
        private String orderId;
        private String allNum;
        private String allMuch;
        /**
         * Order-level status as an int, reading 0 when unset; it is separate from each ProductList
         * row's own status.
         */
        private int status;
        private String shopName;
        private List<ProductList> productList;

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored list of product rows, which may be null when an order has none set.
         */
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

    public class ProductList implements MultiItemEntity {
        private String productId;
        private String productTitle;
        private String productImg;
        private String manager;
        private String seller;
        /**
         * price and nums are strings returned without parsing, so any line total has to be
         * computed by the caller.
         */
        private String price;
        private String nums;
        /**
         * Row-level status, independent of the enclosing order's status, so one order can hold
         * rows with different values.
         */
        private int status;
        private String inventor;
        private String patentNo;
        private String years;
        private int productType;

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

        public int getStatus() {
            return status;
        }

        /**
         * Returns productType as is, so productType 1 gives view type 1 and an unset productType
         * gives 0.
         */
        @Override
        public int getItemType() {
            return productType;
        }
    }
}
