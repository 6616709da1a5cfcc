package com.lormetor.richislands.ui.specifications.bean;

import android.view.View;

/**
 * One row of the spec detail list while it is edited. It holds the views of the value inputs it
 * belongs to (secondView only for a two-level spec), so it is never serialised. Price, stock and
 * group price start as "未设置" (not set), which the save checks and the edit dialog look for;
 * goodImage and id start null, id staying null for a row made here.
 */
public class SpecificationDetailBean {
    private View firstView;
    private View secondView;
    private String goodPrice = "未设置";
    private String goodstock = "未设置";
    private String goodCollagePrice = "未设置";
    private String goodImage;
    private String id;

    public View getFirstView() {
        return firstView;
    }

    public void setFirstView(View firstView) {
        this.firstView = firstView;
    }

    public View getSecondView() {
        return secondView;
    }

    public void setSecondView(View secondView) {
        this.secondView = secondView;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodstock() {
        return goodstock;
    }

    public void setGoodstock(String goodstock) {
        this.goodstock = goodstock;
    }

    public String getGoodCollagePrice() {
        return goodCollagePrice;
    }

    public void setGoodCollagePrice(String goodCollagePrice) {
        this.goodCollagePrice = goodCollagePrice;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
