package com.lormetor.richislands.bean;

/**
 * One entry of the express list for a product's spec (api/Product/choose_address). No screen
 * calls that endpoint yet, so nothing is read from it and the class has no fields.
 */
public class ChooseAddressBean {
}
