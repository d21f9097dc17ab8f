/*
 * Models one page of product reviews: the top level holds a DataBean whose records list has one
 * RecordsBean per review. Each record keeps the author, score, times, text, reply and pictures as
 * plain values, next to the isExpanded flag. The old* fields sit beside content, reply and
 * language as a second value of the same kind. The bean itself never copies between these pairs,
 * so any swap is the caller's job.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Appraise/list: one page of reviews of a product. isExpanded is kept
 * by the screen for the row's open state.
 */
public class MallGoodsEvaluateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; an empty page gives an empty list and a missing one gives null, so
         * callers should test both.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String userId;
            private String nickName;
            private String avatar;
            /**
             * Score is text; Float.parseFloat throws on null or on an empty string, so check it
             * before using it as a number.
             */
            private String score;
            private String createTime;
            private String content;
            private String reply;
            /**
             * oldLanguage, oldContent and oldReply pair with language, content and reply; each
             * setter stores its value alone, so nothing keeps a pair in step.
             */
            private String oldLanguage;
            private String language;
            private String replyTime;
            /**
             * Null when no pictures were set; the getter returns the held list, so adding to it
             * changes this record.
             */
            private List<String> pictureList;
            /**
             * A primitive, so it starts false on each new record; a record built anew starts false
             * again, so the state lasts only as long as this object.
             */
            private boolean isExpanded;
            private String oldContent;
            private String oldReply;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public String getOldLanguage() {
                return oldLanguage;
            }

            public void setOldLanguage(String oldLanguage) {
                this.oldLanguage = oldLanguage;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public List<String> getPictureList() {
                return pictureList;
            }

            public void setPictureList(List<String> pictureList) {
                this.pictureList = pictureList;
            }

            public boolean getIsExpanded() {
                return isExpanded;
            }

            public void setIsExpanded(boolean isExpanded) {
                this.isExpanded = isExpanded;
            }

            public String getOldContent() {
                return oldContent;
            }

            public void setOldContent(String oldContent) {
                this.oldContent = oldContent;
            }

            public String getOldReply() {
                return oldReply;
            }

            public void setOldReply(String oldReply) {
                this.oldReply = oldReply;
            }
        }
    }
}
