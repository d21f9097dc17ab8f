/*
 * Wraps one page of order messages: data holds a DataBean whose records list has one RecordsBean
 * per message, carrying ids, time, title, content and an int read flag. All access is through
 * plain getters and setters that neither check nor copy.
 */
package com.galrovo.koreantourism.bean.my.message;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/message/getMessageList: one page of order messages. readStatus 0
 * is unread.
 */
public class MyMessageListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setRecords runs; getRecords returns the stored list itself.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Each message has two ids, projectId and id, both text, and this class keeps them
             * independent.
             */
            private String projectId;
            private String id;
            /**
             * sendTime stays text, so no date parsing or time zone applies here.
             */
            private String sendTime;
            /**
             * An int with default 0, so a record whose readStatus was never set reads the same as
             * unread.
             */
            private int readStatus;
            private String title;
            private String content;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
