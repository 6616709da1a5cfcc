package com.lormetor.richislands.ui.specifications.bean;

import java.util.List;

/**
 * One spec row as edit_spec receives it in the specArray field, written out with Gson. spec holds
 * the row's value names, one per level. id is null for a new row, and Gson then leaves it out.
 * The keys mirror EditSpecificationBean.SpecArrayBean; every field here is posted.
 */
public class SpecificationUploadBean {
    private List<String> spec;
    private String img;
    private String price;
    private String much;
    private String stock;
    private String id;

    public List<String> getSpec() {
        return spec;
    }

    public void setSpec(List<String> spec) {
        this.spec = spec;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMuch() {
        return much;
    }

    public void setMuch(String much) {
        this.much = much;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
