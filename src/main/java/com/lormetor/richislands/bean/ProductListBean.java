/*
 * Holds one page of product rows: page and limit ints plus a list of ProductList entries, each a
 * set of read-only strings for identity, image, title, patent data, names, price text and sale
 * count.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ProductListBean {
    private int page;
    private int limit;
    private List<ProductList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Named getProductList although it returns the field list; it is the only way to reach the
     * rows and returns the stored list itself.
     */
    public List<ProductList> getProductList() {
        return list;
    }

    public class ProductList {
        private String productId;
        private String productImg;
        private String productTitle;
        private String inventor;
        private String patentNo;
        private String years;
        private String manager;
        private String seller;
        /**
         * prices and saleNum are strings passed through without parsing, so sorting or summing
         * them needs a conversion first.
         */
        private String prices;
        private String saleNum;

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

        public String getSaleNum() {
            return saleNum;
        }
    }
}
