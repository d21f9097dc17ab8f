/*
 * Wraps one page of activity notices: data holds a DataBean whose records list carries one
 * RecordsBean per notice, each with text fields and an int read flag. Values pass through plain
 * getters and setters without checks or copies.
 */
package com.galrovo.koreantourism.bean.my.message;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/message/getNoticeList: one page of activity notices. readStatus
 * 0 is unread.
 */
public class ActivityNoticeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setRecords runs; the returned list is the stored one, not a copy.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String title;
            /**
             * Kept as text, so ids are compared with equals.
             */
            private String id;
            /**
             * sendTime is plain text, not a date type, so any date handling is left to callers.
             */
            private String sendTime;
            private String picture;
            private String introduce;
            /**
             * An int whose default is 0, so a record whose readStatus was never set reads the same
             * as unread.
             */
            private int readStatus;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
