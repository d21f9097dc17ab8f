/*
 * Models the review page reply: the BaseBean subclass holds a DataBean whose records list has one
 * RecordsBean per review. Each record pairs the reviewed item's cover and title with the
 * reviewer's avatar and nickname, the review text, score, time and pictures, and a reply with its
 * own time. Apart from the picture list and the isExpanded flag, every value is a string returned
 * exactly as it was set.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Appraise/myAppraiseList: one page of the user's reviews.
 */
public class MyGoodsEvaluateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null or empty, and both cases should be handled before indexing into it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String coverImg;
            private String title;
            private String avatar;
            private String nickName;
            /**
             * The score is text, not a number, so drawing it or averaging it means parsing first
             * and handling text that is not numeric.
             */
            private String score;
            private String createTime;
            private String content;
            /**
             * reply and replyTime are separate fields, so one can be set while the other is null.
             */
            private String reply;
            private String replyTime;
            /**
             * Null until set. Check it for both null and empty before counting or showing
             * pictures.
             */
            private List<String> pictureList;
            /**
             * Defaults to false, so every record starts with this flag off until
             * setIsExpanded(true) is called.
             */
            private boolean isExpanded;

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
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

            /**
             * The getter is named getIsExpanded, not isExpanded, so callers and any name-based
             * lookup must use that exact name.
             */
            public boolean getIsExpanded() {
                return isExpanded;
            }

            public void setIsExpanded(boolean isExpanded) {
                this.isExpanded = isExpanded;
            }
        }
    }
}
