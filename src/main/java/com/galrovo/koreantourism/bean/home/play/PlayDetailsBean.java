/*
 * Holds one sight's details as nested plain objects. The outer bean keeps one DataBean, which
 * keeps the sight's text fields, an album of image strings, a products list of ProductsBean and a
 * reviewList of ReviewListBean. Each getter returns its field directly and each setter overwrites
 * it, with no parsing or checks, so nulls and number-like text pass through untouched. Reads start
 * at getData and walk down, so every level can be null and needs a check before the next call.
 */
package com.galrovo.koreantourism.bean.home.play;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Attractions/Info: a sight with its products and latest comments.
 */
public class PlayDetailsBean extends BaseBean {

    /**
     * Starts null. Nothing here sets a default, so getData returns null until something sets this
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same fields as FoodsDetailsBean.DataBean, except that this one adds products and lacks
     * remark and description. The two are distinct classes, so code meant for both can't take
     * either one as a single type.
     */
    public static class DataBean {

        private String title;
        private String url;
        private String englishTitle;
        private String popular;
        private String coverImg;
        /**
         * coordinate is one string. Any use as a position needs parsing by the caller, and nothing
         * here checks its form.
         */
        private String coordinate;
        /**
         * Null until set, and the getter returns the stored list itself. Each entry is a
         * ProductsBean whose prices are text.
         */
        private List<ProductsBean> products;
        /**
         * An int, so it is 0 when never set, and that 0 can't be told apart from an unset value.
         */
        private int isCollect;
        private String introduce;
        /**
         * albumTotal is text and is held apart from the album list; nothing compares them. The
         * count can therefore differ from album.size(), so don't assume they match.
         */
        private String albumTotal;
        private String city;
        private String moduleTypePName;
        private String moduleTypeName;
        private String price;
        private String address;
        private String traffic;
        private String playTime;
        private String telephone;
        /**
         * reviewCount is text and independent of reviewList. The list's size need not equal this
         * count; for example, reviewCount could say 12 while reviewList holds 3 entries.
         */
        private String reviewCount;
        private List<ReviewListBean> reviewList;
        /**
         * Null until set. Like the other lists, the getter returns this same reference, so changes
         * through it reach the bean.
         */
        private List<String> album;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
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

        public String getAlbumTotal() {
            return albumTotal;
        }

        public void setAlbumTotal(String albumTotal) {
            this.albumTotal = albumTotal;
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

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        /**
         * One product offered at the sight. Every field is a String, prices and scores included,
         * so originalPrice, price, clusterAdultPrice and adultMoney13People must be parsed before
         * any arithmetic; a null or non-numeric value makes such a parse throw. It shares many
         * field names with MallResultBean.DataBean.ListBean, but it is a separate class with a
         * single avgScore and a travelMallId.
         */
        public static class ProductsBean {

            private String coverImg;
            private String originalPrice;
            private String cityName;
            private String moduleTypePName;
            private String sold;
            private String title;
            private String moduleTypeName;
            private String labelName;
            private String give;
            /**
             * avgScore, sold and give are text too. Sorting products by score means parsing each
             * one, and a rule is needed for ranking a product whose value is null or empty.
             */
            private String avgScore;
            private String hrefs;
            private String price;
            private String clusterAdultPrice;
            private String adultMoney13People;
            /**
             * travelMallId is text, so compare it with equals when matching a product to another
             * record.
             */
            private String travelMallId;

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getModuleTypePName() {
                return moduleTypePName;
            }

            public void setModuleTypePName(String moduleTypePName) {
                this.moduleTypePName = moduleTypePName;
            }

            public String getSold() {
                return sold;
            }

            public void setSold(String sold) {
                this.sold = sold;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getGive() {
                return give;
            }

            public void setGive(String give) {
                this.give = give;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getClusterAdultPrice() {
                return clusterAdultPrice;
            }

            public void setClusterAdultPrice(String clusterAdultPrice) {
                this.clusterAdultPrice = clusterAdultPrice;
            }

            public String getAdultMoney13People() {
                return adultMoney13People;
            }

            public void setAdultMoney13People(String adultMoney13People) {
                this.adultMoney13People = adultMoney13People;
            }

            public String getTravelMallId() {
                return travelMallId;
            }

            public void setTravelMallId(String travelMallId) {
                this.travelMallId = travelMallId;
            }
        }

        /**
         * Same six fields as FoodsDetailsBean.DataBean.ReviewListBean, in another order. As a
         * separate class, its lists can't be assigned to that one's. createTime is text, so any
         * ordering by time needs parsing.
         */
        public static class ReviewListBean {

            private String userId;
            private String nickName;
            private String content;
            private String avatar;
            private String createTime;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getReviewId() {
                return reviewId;
            }

            public void setReviewId(String reviewId) {
                this.reviewId = reviewId;
            }
        }
    }
}
