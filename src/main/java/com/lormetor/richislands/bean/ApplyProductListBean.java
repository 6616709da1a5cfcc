/*
 * Holds one page of product search results: an int page and limit plus a list of ProductSearchList
 * rows. Each row has id, image, title, inventor, patent number, years, manager, prices, sale count
 * and a seller list. All members are plain getters over stored fields.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ApplyProductListBean {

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
     * Non-static inner class, so each instance is tied to an enclosing ApplyProductListBean and
     * cannot be created without one.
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
         * Price and sale count are strings, so a caller must parse them before doing any
         * arithmetic, e.g. "3" to 3.
         */
        private String prices;
        private String saleNum;
        private List<String> seller;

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
