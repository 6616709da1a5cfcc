package com.lormetor.richislands.bean;

/**
 * A saved address as loaded for editing. addressIds holds the province, city and district ids
 * joined by commas, and location their names. status "2" marks the default address and sex "1"
 * male.
 */
public class EditAddrBean {

    private String addressIds;
    private String location;
    private String address;
    private String name;
    private String phone;
    private String status;
    private String sex;

    public String getAddressIds() {
        return addressIds;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getSex() {
        return sex;
    }
}
