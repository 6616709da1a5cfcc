/*
 * Holds one page of reward orders: page and limit ints plus a list of RewardOrderList rows with
 * order, product and reward data. Each row implements the adapter library's MultiItemEntity,
 * parsing its string productType into the item type a multi-type adapter uses to pick a layout.
 * Only status can be changed after the object is filled.
 */
package com.lormetor.richislands.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RewardOrderListBean {
    private int page;
    private int limit;
    private List<RewardOrderList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<RewardOrderList> getList() {
        return list;
    }

    public class RewardOrderList implements MultiItemEntity {
        private String orderId;
        private String productId;
        /**
         * Kept as a String here, unlike the int in the other row types, and turned into a number
         * only in getItemType.
         */
        private String productType;
        private String productImg;
        private String productTitle;
        private String patentNo;
        private String years;
        private String inventor;
        private String manager;
        private String seller;
        private String prices;
        private int status;
        private String rewardNo;
        private String rewardId;
        private String rewardTime;

        public String getOrderId() {
            return orderId;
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

        public String getPatentNo() {
            return patentNo;
        }

        public String getYears() {
            return years;
        }

        public String getInventor() {
            return inventor;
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

        public int getStatus() {
            return status;
        }

        public String getRewardNo() {
            return rewardNo;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        /**
         * The one setter on this row, so a row's status can be updated in place without replacing
         * the row.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getProductType() {
            return productType;
        }

        @Override
        public int getItemType() {
            // Parses on every call: "3" gives item type 3, while null, "" or non-numeric text such
            // as "a" makes Integer.parseInt throw NumberFormatException, so productType must hold
            // a decimal integer before the row reaches a multi-type adapter.
            return Integer.parseInt(productType);
        }
    }
}
