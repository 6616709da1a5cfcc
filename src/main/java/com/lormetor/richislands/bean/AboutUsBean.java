/*
 * Holds four strings for an about page, logo, title, edition number and content, and exposes them
 * only through getters, with no setters.
 */
package com.lormetor.richislands.bean;

public class AboutUsBean {
    private String logo;
    private String title;
    private String editionNo;
    private String content;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getEditionNo() {
        return editionNo;
    }

    public String getContent() {
        return content;
    }
}
