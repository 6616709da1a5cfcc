/*
 * Holds one page of collected products: page, limit and a list of CollectList rows. Each row keeps
 * its product details as strings and implements MultiItemEntity, taking its view type by parsing
 * the productType string. getApplyStatus turns the applyStatus string into a boolean.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CollectBean {

    private int page;
    private int limit;
    private List<CollectList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<CollectList> getList() {
        return list;
    }

    public class CollectList implements MultiItemEntity {

        private String productId;
        private String productImg;
        private String productTitle;
        private String price;
        private String sellNum;
        private String manager;
        private String seller;
        private String inventor;
        private String patentNo;
        private String years;
        private String productType;
        private String applyStatus;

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

        public String getSellNum() {
            return sellNum;
        }

        public String getManager() {
            return manager;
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

        public String getProductType() {
            return productType;
        }

        /**
         * True only for the exact string "1"; null or any other value gives false.
         */
        public boolean getApplyStatus() {
            return "1".equals(applyStatus);
        }

        /**
         * Integer.parseInt turns productType "2" into view type 2. A null, empty or non-numeric
         * value such as "a" throws NumberFormatException, so every row needs a decimal productType
         * before an adapter asks for its type.
         */
        @Override
        public int getItemType() {
            return Integer.parseInt(productType);
        }
    }
}
