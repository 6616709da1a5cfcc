/*
 * Holds the stored data of a product being edited: title, prices, category id and name, product
 * type, shipping name and price, role, inventor, patent number, years, content, recommendation,
 * status, remarks, stock and gift counts, company and spec type, plus three image lists. Every
 * value is a string or a list of strings, prices and counts included, so callers parse numbers
 * themselves. specType is the only field with a setter; every other field is read-only here.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class EditProductBean {

    private String productId;
    private String productTitle;
    private String price;
    private String realPrice;
    private String typeId;
    private String typeName;
    private String productType;
    private String mailName;
    private String mailPrice;
    /**
     * selfRole is a string here, while ApplyProductBean and PositionIndexBean keep a field of the
     * same name as an int.
     */
    private String selfRole;
    private String inventor;
    private String patentNo;
    private String years;
    private String productContent;
    private String recommend;
    private String status;
    private String remarks;
    /**
     * Stock and gift counts are strings, so a caller must parse them, e.g. "12" to 12, before any
     * arithmetic.
     */
    private String stockNum;
    private String giftNum;
    private String company;
    private String specType;
    /**
     * All three image lists are returned as the stored references, not copies, and are null if
     * never filled.
     */
    private List<String> productImgs;
    private List<String> contentImgs;
    private List<String> recommendImgs;

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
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

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getProductType() {
        return productType;
    }

    public String getMailPrice() {
        return mailPrice;
    }

    public String getMailName() {
        return mailName;
    }

    public String getSelfRole() {
        return selfRole;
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

    public String getProductContent() {
        return productContent;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public List<String> getContentImgs() {
        return contentImgs;
    }

    public List<String> getRecommendImgs() {
        return recommendImgs;
    }

    public String getCompany() {
        return company;
    }
}
