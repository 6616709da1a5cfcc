/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.lormetor.richislands.bean;

public class WechatBean {
}
