/*
 * Pairs one product specification name with its value. Unlike most beans here, both fields have
 * setters, so instances can be built in code as well as filled by parsing.
 */
package com.lormetor.richislands.bean;

public class SpecificationResultBean {
    private String productSpec;
    private String productSpecValue;

    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    public String getProductSpecValue() {
        return productSpecValue;
    }

    public void setProductSpecValue(String productSpecValue) {
        this.productSpecValue = productSpecValue;
    }
}
