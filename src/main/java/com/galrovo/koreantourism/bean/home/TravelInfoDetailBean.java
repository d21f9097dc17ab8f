/*
 * Holds one article in full: its body, title, author, dates, counts, city and module names,
 * images, a share link, a collect state and a reviewList of ReviewListBean items. Those items have
 * the same six fields as the records in InformationPlayDiscussBean but are a distinct class, so
 * shared display code needs a mapping between them. Every value stays a string, so counts and the
 * collect state must be parsed or compared as text.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Travel/getTravelDetail: one travel article with its latest comments.
 */
public class TravelInfoDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single object rather than a page, so unlike TravelInfoBean there is no records wrapper
     * here.
     */
    public static class DataBean {

        private String title;
        private String cityId;
        /**
         * Unlike cityId, this id has no matching name field here.
         */
        private String scenicSpotId;
        /**
         * The whole article body as one String, kept as given with no splitting or size limit.
         */
        private String content;
        private String userName;
        /**
         * Named createDate here but createTime in ReviewListBean; both are free text with no
         * format enforced.
         */
        private String createDate;
        private String browse;
        private String cityName;
        private String moduleTypeName;
        private String avatar;
        /**
         * Null until set, so compare it by calling equals on a constant rather than
         * getCollectState().equals, which throws when the value is unset.
         */
        private String collectState;
        private List<ReviewListBean> reviewList;
        /**
         * Held apart from reviewList, and nothing ties it to reviewList.size(). For example, three
         * listed comments with a count of "12" is allowed.
         */
        private String reviewCount;
        private String depict;
        /**
         * coverImg and depict use the same names as in TravelInfoBean's records, so those two
         * carry across directly.
         */
        private String coverImg;
        /**
         * Kept as given, with no check that it is a well-formed link.
         */
        private String shareUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getScenicSpotId() {
            return scenicSpotId;
        }

        public void setScenicSpotId(String scenicSpotId) {
            this.scenicSpotId = scenicSpotId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getModuleTypeName() {
            return moduleTypeName;
        }

        public void setModuleTypeName(String moduleTypeName) {
            this.moduleTypeName = moduleTypeName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCollectState() {
            return collectState;
        }

        public void setCollectState(String collectState) {
            this.collectState = collectState;
        }

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public void setReviewList(List<ReviewListBean> reviewList) {
            this.reviewList = reviewList;
        }

        public String getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(String reviewCount) {
            this.reviewCount = reviewCount;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Same six fields as InformationPlayDiscussBean's RecordsBean in a different order, but a
         * separate class, so moving comments between the two lists needs a field-by-field copy.
         */
        public static class ReviewListBean {

            private String userId;
            private String nickName;
            private String avatar;
            private String createTime;
            private String content;
            /**
             * Declared last here but first in the list-page record; field order has no effect on
             * the getters.
             */
            private String reviewId;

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

            public String getReviewId() {
                return reviewId;
            }

            public void setReviewId(String reviewId) {
                this.reviewId = reviewId;
            }
        }
    }
}
