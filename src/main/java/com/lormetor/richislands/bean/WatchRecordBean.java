/*
 * Holds one page of recently viewed products. Each WatchRecord implements MultiItemEntity, and its
 * getItemType turns the text productType into the integer view type that a multi-type list adapter
 * uses to pick a layout. It falls back to 1 when the text is not a whole number.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WatchRecordBean {
    private int page;
    private int limit;
    private List<WatchRecord> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<WatchRecord> getList() {
        return list;
    }

    public class WatchRecord implements MultiItemEntity {
        private String productId;
        private String productImg;
        private String productTitle;
        private String price;
        private String sellNum;
        private String manager;
        private String inventor;
        private String patentNo;
        private String years;
        /**
         * Kept as text here, unlike the int productType in ShopOrderListBean, so the conversion
         * happens in getItemType.
         */
        private String productType;
        private String sellers;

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

        public String getSellers() {
            return sellers;
        }

        /**
         * Integer.parseInt accepts only an optional sign and digits: "2" gives 2, while null, "",
         * " 2" or "2.0" throw.
         */
        @Override
        public int getItemType() {
            try {
                return Integer.parseInt(productType);
            } catch (Exception e) {
                // Any parse failure maps to 1, so all unexpected values get the same view type as
                // "1".
                return 1;
            }
        }
    }
}
