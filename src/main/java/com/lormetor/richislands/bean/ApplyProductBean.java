/*
 * Holds the details of one product: id, type, title, prices, inventor, patent number, years,
 * manager, content, recommendation, an integer role code, and lists of image and seller strings.
 * Every getter returns its field as stored except getCollect, which turns the string flag into a
 * boolean.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class ApplyProductBean {

    private String productId;
    private String productType;
    private String productTitle;
    private String price;
    private String realPrice;
    private String collect;
    private String inventor;
    private String patentNo;
    private String years;
    private String manager;
    private String productContent;
    private int selfRole;
    private String productRecommend;
    private List<String> productImgs;
    private List<String> seller;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTitle() {
        return productTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this bean; it is
     * null if never filled.
     */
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
     * Only the exact string "1" gives true. "0", null, an empty string or " 1" with a space all
     * give false, and because equals is called on the literal, a null field never throws.
     */
    public boolean getCollect() {
        return "1".equals(collect);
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

    public int getSelfRole() {
        return selfRole;
    }

    public List<String> getSeller() {
        return seller;
    }

    public String getProductRecommend() {
        return productRecommend;
    }
}
