package com.lormetor.richislands.bean;

/**
 * One area (province, city or district) of the get_area list. id is text: it is passed on as the
 * parentId of the next level and as the ids of ChooseAreaEvent.
 */
public class GetAreaBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
