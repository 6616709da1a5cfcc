/*
 * Holds one review: reviewer image and nickname, an integer score, creation time, text and a list
 * of content images. There are only getters, so score reads 0 and the other fields null unless
 * something sets them elsewhere.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class EvaluateBean {

    private String userImg;
    private String userNick;
    private int score;
    private String createTime;
    private String content;
    private List<String> contentImg;

    public String getUserImg() {
        return userImg;
    }

    public String getUserNick() {
        return userNick;
    }

    public int getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getContentImg() {
        return contentImg;
    }
}
