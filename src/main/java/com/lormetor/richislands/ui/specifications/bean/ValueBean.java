package com.lormetor.richislands.ui.specifications.bean;

/**
 * One specification value: its id and the text shown for it.
 */
public class ValueBean {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
