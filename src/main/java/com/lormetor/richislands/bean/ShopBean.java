/*
 * Holds one page of shop products: page and limit ints plus a list of ShopList rows, all
 * read-only. Each row implements the adapter library's MultiItemEntity and uses its int
 * productType as the item type, so a multi-type list adapter can choose a layout per product.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopBean {
    private int page;
    private int limit;
    private List<ShopList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<ShopList> getList() {
        return list;
    }

    /**
     * Non-static inner class, so each row is bound to its enclosing ShopBean instance.
     */
    public class ShopList implements MultiItemEntity {
        private String productId;
        private int productType;
        private String productImg;
        private String productTitle;
        private String inventor;
        private String patentNo;
        private String years;
        private String manager;
        private String seller;
        /**
         * prices and saleNum are strings passed through without parsing.
         */
        private String prices;
        private String saleNum;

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

        public String getSaleNum() {
            return saleNum;
        }

        @Override
        public int getItemType() {
            // Returns productType unchanged, so productType 2 gives view type 2 and an unset
            // productType gives 0.
            return productType;
        }
    }
}
