/*
 * Holds one page of wallet bill entries with page and limit values; each WalletList has an id, a
 * remark, a creation time and an amount.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class WalletListsBean {
    private int page;
    private int limit;
    private List<WalletList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<WalletList> getList() {
        return list;
    }

    public class WalletList {
        private String billId;
        private String remark;
        private String createTime;
        /**
         * The amount is text, so parse it before comparing or summing.
         */
        private String much;

        public String getBillId() {
            return billId;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMuch() {
            return much;
        }
    }
}
