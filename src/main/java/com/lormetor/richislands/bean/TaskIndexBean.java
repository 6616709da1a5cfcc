package com.lormetor.richislands.bean;

import java.util.List;

/**
 * One page of tasks. list stays null when absent, which the list screen treats as the end of
 * paging.
 */
public class TaskIndexBean {

    private List<TaskIndexList> list;

    public List<TaskIndexList> getList() {
        return list;
    }

    /**
     * One task row. taskId is text and is handed to the detail screen as is.
     */
    public class TaskIndexList {
        private String taskId;
        private String title;
        private String content;
        private String createTime;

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
    }
}
