/*
 * Holds one place's details as a tree of plain objects: the outer bean keeps a single DataBean,
 * which keeps the place's text fields, an album of image strings and a list of ReviewListBean
 * comments. Nothing here parses, checks or computes a value. Each getter returns its stored field
 * as it is, and each setter overwrites it. So whatever fills the bean decides every value, and
 * callers must treat any reference field as possibly null.
 */
package com.galrovo.koreantourism.bean.home.play;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of the food, shopping and fashion detail calls: one place with its latest comments.
 */
public class FoodsDetailsBean extends BaseBean {

    /**
     * Starts null and stays null until something sets it. getData returns it without a check, so a
     * caller chaining into DataBean, as in getData().getTitle(), must test it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. It is a different type from the
     * DataBean classes nested in the other beans of this package, even where the fields match, so
     * values move between them only by copying field by field.
     */
    public static class DataBean {

        private String title;
        private String englishTitle;
        /**
         * popular, price, albumTotal and reviewCount are kept as text, not numbers. Any sum, sort
         * or comparison on them needs the caller to parse them first, and a parse such as
         * Integer.parseInt throws on null, empty or non-digit text.
         */
        private String popular;
        private String coverImg;
        private String coordinate;
        private String url;
        /**
         * getAlbum hands back the same list reference that was set, so edits made through it
         * change this bean. When no album was set, it is null rather than empty.
         */
        private List<String> album;
        private String city;
        private String moduleTypePName;
        private String moduleTypeName;
        private String remark;
        private String price;
        private String address;
        private String traffic;
        private String playTime;
        private String telephone;
        private String albumTotal;
        /**
         * The only primitive field in DataBean, so it holds 0 when nothing sets it. A 0 read here
         * can't be told apart from a value that was never filled in.
         */
        private int isCollect;
        private String introduce;
        private String reviewCount;
        /**
         * Like album, this is null until set, and the getter returns the stored list itself.
         * Callers that loop over it must handle both null and empty.
         */
        private List<ReviewListBean> reviewList;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnglishTitle() {
            return englishTitle;
        }

        public void setEnglishTitle(String englishTitle) {
            this.englishTitle = englishTitle;
        }

        public String getPopular() {
            return popular;
        }

        public void setPopular(String popular) {
            this.popular = popular;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getModuleTypePName() {
            return moduleTypePName;
        }

        public void setModuleTypePName(String moduleTypePName) {
            this.moduleTypePName = moduleTypePName;
        }

        public String getModuleTypeName() {
            return moduleTypeName;
        }

        public void setModuleTypeName(String moduleTypeName) {
            this.moduleTypeName = moduleTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAlbumTotal() {
            return albumTotal;
        }

        public void setAlbumTotal(String albumTotal) {
            this.albumTotal = albumTotal;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(String reviewCount) {
            this.reviewCount = reviewCount;
        }

        public List<ReviewListBean> getReviewList() {
            return reviewList;
        }

        public void setReviewList(List<ReviewListBean> reviewList) {
            this.reviewList = reviewList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Six text fields per comment, with the same names as
         * PlayDetailsBean.DataBean.ReviewListBean. It is a separate class, though, so a list of
         * one can't be assigned to a list of the other. createTime is text, so ordering comments
         * by time needs it parsed in whatever form it arrives.
         */
        public static class ReviewListBean {

            private String userId;
            private String nickName;
            private String avatar;
            private String createTime;
            private String content;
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
