/*
 * Pairs an int type id with a name and offers the id both as an int and as text.
 */
package com.lormetor.richislands.bean;

public class ProductTypeBean {
    private String typeName;
    private int typeId;

    public ProductTypeBean(){}

    public ProductTypeBean(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    /**
     * Builds decimal text from the int: 12 gives "12", and with the no-argument constructor typeId
     * is 0, so this gives "0".
     */
    public String getTypeId() {
        return "" + typeId;
    }

    public int getTypeIdInt() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
