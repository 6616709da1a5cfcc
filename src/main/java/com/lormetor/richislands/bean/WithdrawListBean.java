/*
 * Holds one page of withdrawal records with page and limit values; each entry has a title, a
 * creation time and an amount kept as text.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class WithdrawListBean {
    private int page;
    private int limit;
    /**
     * Null when no list was filled, so check it before iterating.
     */
    private List<WithdrawList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<WithdrawList> getList() {
        return list;
    }

    public class WithdrawList {
        private String title;
        private String createTime;
        private String much;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMuch() {
            return much;
        }
    }

}
