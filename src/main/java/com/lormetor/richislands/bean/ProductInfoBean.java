/*
 * Holds a product's detail record, close to ProductBean but with its own nested types and extra
 * values such as recommend, sellers, sellerNick, sellerHead and nextOne. Seller and manager
 * values, giftStatus, specType and nextOne have setters; everything else is read-only. getRatio is
 * an int here while ProductBean keeps a String of the same name, so moving data between the two
 * needs a conversion. collect is reduced to a boolean by the same rule as in ProductBean.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ProductInfoBean {
    private String productId;
    private String productTitle;
    private List<String> productImgs;
    private String productContent;
    private String price;
    private String realPrice;
    private String collect;
    private String mailName;
    private String sellNum;
    private String stockNum;
    private int join_status;
    /**
     * Declared as int, so an unset ratio reads 0 through getGetRatio, and a ratio such as 12 comes
     * back as the number 12 rather than the text "12".
     */
    private int getRatio;
    private String getNum;
    private String allJoin;
    private List<GetList> getList;
    private String rank;
    private String patentNo;
    private String years;
    private String inventor;
    private String seller;
    private String manager;
    private List<Evaluate> evaluate;
    private int selfRole;
    private String sellerUuid;
    private String managerHead;
    private String giftStatus;
    private int productType;
    private String recommend;
    private String productRecommend;
    private int status;
    /**
     * sellers is a separate string from seller; each has its own getter and only seller has a
     * setter.
     */
    private String sellers;
    private String shopId;
    /**
     * Holds a NextOneBean; getNextOne and setNextOne read and replace the whole object.
     */
    private NextOneBean nextOne;
    private String managerUuid;
    private String managerPhone;
    private String sellerPhone;

    /**
     * These accessors use specType, which is declared further down; Java lets methods use a field
     * declared anywhere in the class body.
     */
    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    private String sellerNick;
    private String sellerHead;
    private String specType;
    private String getUserNick;
    private String getUserImg;

    public String getSellerUuid() {
        return sellerUuid;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public String getSellerHead() {
        return sellerHead;
    }

    public void setSellerHead(String sellerHead) {
        this.sellerHead = sellerHead;
    }

    public NextOneBean getNextOne() {
        return nextOne;
    }

    public void setNextOne(NextOneBean nextOne) {
        this.nextOne = nextOne;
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

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getProductId() {
        return productId;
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
     * Same rule as ProductBean.getCollect: true only for the exact string "1", false for null or
     * any other text, without throwing on null.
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

    public int getGetRatio() {
        return getRatio;
    }

    public List<GetList> getGetList() {
        return getList;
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

    /**
     * Returns the stored list reference, not a copy; null when no evaluations were set.
     */
    public List<Evaluate> getEvaluate() {
        return evaluate;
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

    public String getProductContent() {
        return productContent;
    }

    public String getRecommend() {
        return recommend;
    }

    public int getProductType() {
        return productType;
    }

    public String getProductRecommend() {
        return productRecommend;
    }

    public int getStatus() {
        return status;
    }

    public String getSellers() {
        return sellers;
    }

    public String getShopId() {
        return shopId;
    }

    public int getSelfRole() {
        return selfRole;
    }

    public String getGetUserImg() {
        return getUserImg;
    }

    public String getGetUserNick() {
        return getUserNick;
    }

    /**
     * Non-static inner class tied to a ProductInfoBean instance; score reads 0 when unset and the
     * other fields read null.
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

    /**
     * Holds a user image and nickname; a separate type from ProductBean.GetList even though the
     * fields match.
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
     * NextOneBean declares no getters, so its private userImg and userNick are reachable only from
     * code inside ProductInfoBean.
     */
    public class NextOneBean {
        private String userImg;
        private String userNick;
    }
}
