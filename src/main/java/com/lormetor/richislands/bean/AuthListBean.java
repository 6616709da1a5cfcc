/*
 * Holds one page of authorization records: page, limit and a list of AuthList rows whose fields
 * are all strings. AuthList has setters only for applyType and authId. getRole derives a display
 * label from the roleType and productType codes.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class AuthListBean {

    private int page;
    private int limit;
    private List<AuthList> list;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public List<AuthList> getList() {
        return list;
    }


    /**
     * Non-static inner class, so each instance carries a reference to an enclosing AuthListBean.
     */
    public class AuthList {

        private String authId;
        private String applyId;
        private String applyType;
        private String createTime;
        private String productType;
        private String realName;
        private String reason;
        private String status;
        private String roleType;

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getRealName() {
            return realName;
        }

        public String getProductType() {
            return productType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getRoleType() {
            return roleType;
        }

        /**
         * Checks roleType first. "1" picks one of three fixed Chinese labels by productType "1",
         * "2" or "3", and "2" gives one label whatever productType is. Any other combination falls
         * through to the empty string, e.g. roleType "1" with productType "4", or a null roleType.
         * Each equals is called on a literal, so null fields never throw.
         */
        public String getRole() {
            if ("1".equals(roleType)) {
                if ("1".equals(productType)) {
                    return "产品经理";
                } else if ("2".equals(productType)) {
                    return "品牌经理";
                } else if ("3".equals(productType)) {
                    return "创新经理";
                }
            } else if ("2".equals(roleType)) {
                return "销售商";
            }
            return "";
        }
    }
}
