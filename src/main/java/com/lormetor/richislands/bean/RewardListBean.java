/*
 * Holds one page of reward records: page and limit ints plus a list of RewardList rows carrying a
 * record id, product data, a status int, join and rank text, an apply time and spec data. Only
 * productId and specData can be changed after the object is filled; every other row value is
 * read-only.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class RewardListBean {
    private int page;
    private int limit;
    private List<RewardList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<RewardList> getList() {
        return list;
    }

    /**
     * Non-static inner class; unlike the order row types it does not implement MultiItemEntity, so
     * productType here is only read through getProductType.
     */
    public class RewardList {
        private String recordId;
        private String productId;
        private int productType;
        private String productImg;
        private String productTitle;
        private String manager;
        private String seller;
        private String prices;
        /**
         * int status that reads 0 when unset.
         */
        private int status;
        private String allJoin;
        private String rank;
        private String patentNo;
        private String years;
        private String inventor;
        private String applyTime;
        /**
         * Settable list returned as the stored reference, which may be null when no spec data was
         * set.
         */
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

        /**
         * productId is one of only two settable row values, so a row's product can be replaced in
         * place.
         */
        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getRecordId() {
            return recordId;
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

        public String getApplyTime() {
            return applyTime;
        }

        public int getStatus() {
            return status;
        }

        public String getAllJoin() {
            return allJoin;
        }

        public String getRank() {
            return rank;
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
    }
}
