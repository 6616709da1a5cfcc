/*
 * Holds an application id and two reason strings, exposed only through getters.
 */
package com.lormetor.richislands.bean;

public class EditApplyBean {

    private String applyId;
    private String reason;
    private String applyReason;

    public String getReason() {
        return reason;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyReason() {
        return applyReason;
    }

}
