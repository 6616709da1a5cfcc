/*
 * Holds an id and a name string, both exposed through getters only.
 */
package com.lormetor.richislands.bean;

public class ExpressCompanyBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
