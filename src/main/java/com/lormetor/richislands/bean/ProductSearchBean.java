/*
 * Holds one page of product search results: page and limit ints plus a list of ProductSearchList
 * rows, all read through getters only.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ProductSearchBean {
    private int page;
    private int limit;
    private List<ProductSearchList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<ProductSearchList> getList() {
        return list;
    }

    /**
     * Non-static inner class, so each row is tied to its enclosing ProductSearchBean.
     */
    public class ProductSearchList {
        private String productId;
        private String productImg;
        private String productTitle;
        private String inventor;
        private String patentNo;
        private String years;
        private String manager;
        /**
         * seller is a list of strings here, whereas the list and shop row types keep seller as a
         * single String, so display code must join or pick entries itself.
         */
        private List<String> seller;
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

        public List<String> getSeller() {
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
