package com.lormetor.richislands.bean;

/**
 * The data of a refund request. Callers only need the request to succeed and read nothing from
 * it, so the class has no fields and any JSON object parses into it.
 */
public class ReFundDetailBean {
}
