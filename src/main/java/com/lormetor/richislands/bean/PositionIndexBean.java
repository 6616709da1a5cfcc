/*
 * Holds one page of product positions: page, limit and a list of PositionList rows. Each row keeps
 * product fields plus two integer codes, productType and status, an integer selfRole and a string
 * am_status. selfRole and am_status are the only fields with setters.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class PositionIndexBean {

    private int page;
    private int limit;
    private List<PositionList> lists;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Named getList but reads the field lists, as in InvitedBean, so a mapping done by field name
     * must use lists.
     */
    public List<PositionList> getList() {
        return lists;
    }

    public class PositionList {

        private String productId;
        private String productTitle;
        private String productImg;
        /**
         * productType and status are ints, so an absent value reads as 0 rather than null.
         */
        private int productType;
        private String manager;
        private String seller;
        private String price;
        private String inventor;
        private String patentNo;
        private String years;
        private int status;
        /**
         * The underscore name stands as is. Its accessors are getAm_status and setAm_status, so
         * any name-based mapping has to use am_status.
         */
        private String am_status;

        private int selfRole;

        public int getSelfRole() {
            return selfRole;
        }

        public void setSelfRole(int selfRole) {
            this.selfRole = selfRole;
        }

        public String getAm_status() {
            return am_status;
        }

        public void setAm_status(String am_status) {
            this.am_status = am_status;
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

        public String getPrice() {
            return price;
        }

        public String getManager() {
            return manager;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public String getSeller() {
            return seller;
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
    }
}
