/*
 * Read-only pair of a product type id and its display name.
 */
package com.lormetor.richislands.bean;

public class TypeListBean {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
