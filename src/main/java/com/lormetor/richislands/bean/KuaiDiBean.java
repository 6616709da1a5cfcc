package com.lormetor.richislands.bean;

/**
 * One tracking step of a shipment: what happened and when. Both are shown as given.
 */
public class KuaiDiBean {

    private String desc;
    private String time;

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }
}
