/*
 * Holds two integer codes and a company string behind getters only, so the ints stay 0 and the
 * string stays null unless something outside these methods sets them.
 */
package com.lormetor.richislands.bean;

public class AddRoleBean {

    private int type;
    private int roleType;
    private String company;

    public int getType() {
        return type;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getCompany() {
        return company;
    }
}
