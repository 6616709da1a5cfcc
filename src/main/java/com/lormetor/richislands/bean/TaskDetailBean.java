/*
 * Carries the detail of a single task: its id, title, text, creation time and images, plus the
 * respond fields for the response tied to it and two URL strings. The fields have only getters, so
 * nothing here changes them once they are filled.
 */
package com.lormetor.richislands.bean;

import java.util.List;

public class TaskDetailBean {
    private String taskId;
    private String title;
    private String content;
    private String createTime;
    private String respondId;
    private String respondTime;
    private String respondContent;
    private String img;
    /**
     * respondImg and contentImg are lists while img is a single string, and any field left
     * unfilled stays null.
     */
    private List<String> respondImg;
    private String userTaskUrl;
    private String taskUrl;
    private List<String> contentImg;

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRespondId() {
        return respondId;
    }

    public String getRespondTime() {
        return respondTime;
    }

    public String getRespondContent() {
        return respondContent;
    }

    public String getImg() {
        return img;
    }

    public List<String> getRespondImg() {
        return respondImg;
    }

    public String getUserTaskUrl() {
        return userTaskUrl;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public List<String> getContentImg() {
        return contentImg;
    }
}
