/*
 * Holds one page of product reviews: page and limit ints plus a list of EvaluateList rows, all
 * read through getters only.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ProductEvaluateBean {
    private int page;
    private int limit;
    private List<EvaluateList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<EvaluateList> getList() {
        return list;
    }

    /**
     * Same fields as ProductBean.Evaluate but a separate non-static inner type, so values of one
     * cannot be passed where the other is expected without copying each field.
     */
    public class EvaluateList {
        private String userImg;
        private String userNick;
        private int score;
        private String createTime;
        private String content;
        private List<String> contentImg;

        public String getUserImg() {
            return userImg;
        }

        public String getUserNick() {
            return userNick;
        }

        public int getScore() {
            return score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getContentImg() {
            return contentImg;
        }
    }
}
