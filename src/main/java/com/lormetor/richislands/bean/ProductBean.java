/*
 * Holds one product's detail record as private fields read through getters. Only six values have
 * setters (specType, am_status, sellerUuid, giftStatus, managerHead and managerUuid), so only
 * those can be changed after the object is filled. Prices, counts and most other values are kept
 * as strings and handed back unchanged, while collect is reduced to a boolean. Two nested row
 * types, GetList and Evaluate, carry per-user entries; both are non-static inner classes, so each
 * instance is bound to an enclosing ProductBean.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ProductBean {
    private String productId;
    private int productType;
    private String productTitle;
    private List<String> productImgs;
    private String productContent;
    private String productRecommend;
    /**
     * price and realPrice are strings that are never parsed here, so whatever formatting they hold
     * reaches callers as is; any arithmetic on them has to parse first.
     */
    private String price;
    private String realPrice;
    /**
     * Kept as raw text; getCollect turns it into a boolean, and no getter exposes the raw string.
     */
    private String collect;
    private String mailName;
    private String sellNum;
    private String stockNum;
    /**
     * join_status, selfRole and status are ints, so a value that was never set reads as 0 rather
     * than null.
     */
    private int join_status;
    private String getRatio;
    private String getNum;
    private String allJoin;
    private String rank;
    private String patentNo;
    private String years;
    private String inventor;
    /**
     * getGetList returns this field itself, not a copy, so a caller that edits the list edits the
     * bean's data; the field may be null if never set.
     */
    private List<GetList> getList;
    private String getUserImg;
    private String getUserNick;
    private String manager;
    private List<Evaluate> evaluate;
    private int selfRole;
    private int status;
    private String am_status;
    private String managerHead;
    private String managerPhone;
    private String managerUuid;
    private String seller;
    private String shopId;
    private String shopName;
    private String sellerPhone;
    private String sellerUuid;
    private String giftStatus;
    private String specType;

    public String getSpecType() {
        return specType;
    }

    /**
     * One of the few setters on this type; callers can change the spec type after the bean is
     * filled.
     */
    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public String getAm_status() {
        return am_status;
    }

    public void setAm_status(String am_status) {
        this.am_status = am_status;
    }

    public String getSellerUuid() {
        return sellerUuid;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }

    public String getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(String giftStatus) {
        this.giftStatus = giftStatus;
    }

    public String getManagerHead() {
        return managerHead;
    }

    public void setManagerHead(String managerHead) {
        this.managerHead = managerHead;
    }

    public String getManagerUuid() {
        return managerUuid;
    }

    public void setManagerUuid(String managerUuid) {
        this.managerUuid = managerUuid;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public List<String> getProductImgs() {
        return productImgs;
    }

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    /**
     * Returns true only for the exact string "1"; "0", "", any other text and null all give false.
     * The call is made on the literal, so a null field gives false instead of a
     * NullPointerException.
     */
    public boolean getCollect() {
        return "1".equals(collect);
    }

    public String getMailName() {
        return mailName;
    }

    public String getSellNum() {
        return sellNum;
    }

    public String getStockNum() {
        return stockNum;
    }

    public int getJoin_status() {
        return join_status;
    }

    public String getGetRatio() {
        return getRatio;
    }

    public String getGetNum() {
        return getNum;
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

    public String getManager() {
        return manager;
    }

    public String getProductContent() {
        return productContent;
    }

    public int getSelfRole() {
        return selfRole;
    }

    public int getStatus() {
        return status;
    }

    public List<GetList> getGetList() {
        return getList;
    }

    /**
     * Like getGetList, returns the stored list reference, which may be null when no evaluations
     * were set.
     */
    public List<Evaluate> getEvaluate() {
        return evaluate;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getSeller() {
        return seller;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getGetUserNick() {
        return getUserNick;
    }

    public String getGetUserImg() {
        return getUserImg;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getProductRecommend() {
        return productRecommend;
    }

    /**
     * Non-static inner class, so an instance can only be created with an enclosing ProductBean; it
     * holds just a user image and nickname string, both read-only.
     */
    public class GetList {
        private String userImg;
        private String userNick;

        public String getUserImg() {
            return userImg;
        }

        public String getUserNick() {
            return userNick;
        }
    }

    /**
     * score is an int and reads 0 when unset, while the string fields and contentImg read null;
     * getContentImg returns the stored list itself.
     */
    public class Evaluate {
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
