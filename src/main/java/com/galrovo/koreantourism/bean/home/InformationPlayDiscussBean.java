/*
 * Wraps one page of comments in two layers, so callers reach a comment through
 * getData().getRecords(); either layer is null until it is set. Each record keeps a comment id,
 * the author's id, nickname and avatar, a creation time and the text, all as plain strings with no
 * parsing or checks.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Review/list: one page of comments on an article or a sight.
 */
public class InformationPlayDiscussBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper that carries only the records list, with no page number or total, so this type
     * alone cannot show whether more pages exist.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String reviewId;
            private String userId;
            private String nickName;
            private String avatar;
            /**
             * Kept as received text with no date type or format enforced, so sorting by time or
             * reformatting it needs parsing first.
             */
            private String createTime;
            private String content;

            public String getReviewId() {
                return reviewId;
            }

            public void setReviewId(String reviewId) {
                this.reviewId = reviewId;
            }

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
        }
    }
}
