/*
 * Holds one page of invited contacts: page, limit and a list of InvitedList rows of name, phone
 * and status strings.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class InvitedBean {

    private int page;
    private int limit;
    private List<InvitedList> lists;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Named getList but returns the field lists, so any mapping done by field name must use lists.
     */
    public List<InvitedList> getList() {
        return lists;
    }

    public class InvitedList {

        private String name;
        private String phone;
        private String status;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatus() {
            return status;
        }
    }
}
