package com.lormetor.richislands.ui.specifications.bean;

/**
 * The spec choice shown when buying a product (api/Product/chose_spec). No screen calls that
 * endpoint yet; the buy dialogs use EditSpecificationBean from spec_info instead. So nothing is
 * read from it and the class has no fields.
 */
public class BuySpecificationBean {
}
