/*
 * Wraps a single notice: data holds one DataBean with six text fields, from the title and send
 * time to a url and picture, each behind a plain getter and setter.
 */
package com.galrovo.koreantourism.bean.my.message;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/UserInfo/message/getNoticeInfo: one notice.
 */
public class NoticeInfoBean extends BaseBean {

    /**
     * Null until setData runs, so callers reading getData().getContent() must check data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every field is a String, including sendTime and url, so no date or address checks happen
         * here, and an unset field reads as null.
         */
        private String title;
        private String sendTime;
        private String content;
        /**
         * url is kept apart from content, and nothing here decides which one a caller shows.
         */
        private String url;
        private String introduce;
        private String picture;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
