/*
 * Describes one attraction ticket in full: the top level holds a single DataBean with the ticket's
 * text, prices, stock, places, dates and flags, plus a short list of reviews as AppraiseListBean.
 * Nearly every value is a String, so prices, counts and scores must be parsed by the reader; in
 * DataBean only isCollect is an int. The bean does no checks, conversion or copying: each setter
 * stores its argument and each getter returns it, so lists come back as the same objects held
 * here.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/TravelMall/getTicketDetail: an attraction ticket with its latest reviews.
 */
public class ScenicSpotDetailBean extends BaseBean {

    /**
     * Null until setData runs; a caller reading getData().getTitle() must check it first or hit a
     * NullPointerException.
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
         * The album is one string, unlike the picture list in MallAlbumResp; the bean does not
         * split it.
         */
        private String album;
        private String cityName;
        /**
         * moduleTypePName and moduleTypeName are two separate names kept side by side; nothing
         * here links them to the ids in TravelInfoModuleBean.
         */
        private String moduleTypePName;
        private String moduleTypeName;
        private String title;
        /**
         * traffic, businessHours, url and phone are free text passed through unchanged; none is
         * validated as a time, link or number.
         */
        private String traffic;
        private String businessHours;
        private String url;
        private String phone;
        private String englishTitle;
        /**
         * popular and sold are held as text; adding or sorting by them needs a parse, and a null
         * or empty value will fail to parse.
         */
        private String popular;
        private String sold;
        /**
         * originalPrice, price, childrenPrice and discount are all text; as strings
         * "9".compareTo("10") is positive though 9 is less than 10, so parse them, for example
         * with BigDecimal, before comparing or adding.
         */
        private String originalPrice;
        private String price;
        private String scenicSpotId;
        private String address;
        /**
         * The coordinate is a single string; any split into parts is left to the reader, and its
         * format is not checked here.
         */
        private String coordinate;
        private String coverImg;
        /**
         * travelMallId, scenicSpotId and attractionsTicketId are three separate ids; the bean
         * keeps them independent and never derives one from another.
         */
        private String travelMallId;
        /**
         * howToUse, changeTicketTime, changeTicketAddress, entranceAddress and returnNotice are
         * plain text passed through as given; each is null when absent.
         */
        private String howToUse;
        private String changeTicketTime;
        private String changeTicketAddress;
        private String entranceAddress;
        private String returnNotice;
        /**
         * Dates are strings in a list that is null until set; the bean neither sorts them nor
         * removes duplicates, so their order is whatever was set.
         */
        private List<String> predictableDate;
        private String num;
        private String childrenPrice;
        private String attractionsTicketId;
        /**
         * ticketType, ticketState and ticketAutoState are text flags with no fixed values in this
         * class; compare with equals on the expected value so a null field does not throw.
         */
        private String ticketType;
        private String ticketState;
        private String ticketAutoState;
        private String discount;
        /**
         * avgScore and appraiseCount are text and stand apart from appraiseList; setting or
         * emptying the list does not change them, and using them as numbers needs a parse.
         */
        private String avgScore;
        private String appraiseCount;
        /**
         * Holds the reviews sent with the detail, separate from the page in MallGoodsEvaluateBean;
         * the getter returns the held list itself.
         */
        private List<AppraiseListBean> appraiseList;
        /**
         * isDown is a String while isCollect below is an int: test isDown with equals and
         * isCollect with ==.
         */
        private String isDown;
        /**
         * A primitive int, so it reads 0 until setIsCollect runs; a missing value and an explicit
         * 0 cannot be told apart.
         */
        private int isCollect;
        /**
         * serviceDescription, h5 and description are independent strings; the bean does not choose
         * between them.
         */
        private String serviceDescription;
        private String h5;
        private String description;

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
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

        public String getModuleTypeName() {
            return moduleTypeName;
        }

        public void setModuleTypeName(String moduleTypeName) {
            this.moduleTypeName = moduleTypeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getSold() {
            return sold;
        }

        public void setSold(String sold) {
            this.sold = sold;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getScenicSpotId() {
            return scenicSpotId;
        }

        public void setScenicSpotId(String scenicSpotId) {
            this.scenicSpotId = scenicSpotId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getTravelMallId() {
            return travelMallId;
        }

        public void setTravelMallId(String travelMallId) {
            this.travelMallId = travelMallId;
        }

        public String getHowToUse() {
            return howToUse;
        }

        public void setHowToUse(String howToUse) {
            this.howToUse = howToUse;
        }

        public String getChangeTicketTime() {
            return changeTicketTime;
        }

        public void setChangeTicketTime(String changeTicketTime) {
            this.changeTicketTime = changeTicketTime;
        }

        public String getChangeTicketAddress() {
            return changeTicketAddress;
        }

        public void setChangeTicketAddress(String changeTicketAddress) {
            this.changeTicketAddress = changeTicketAddress;
        }

        public String getEntranceAddress() {
            return entranceAddress;
        }

        public void setEntranceAddress(String entranceAddress) {
            this.entranceAddress = entranceAddress;
        }

        public String getReturnNotice() {
            return returnNotice;
        }

        public void setReturnNotice(String returnNotice) {
            this.returnNotice = returnNotice;
        }

        public List<String> getPredictableDate() {
            return predictableDate;
        }

        public void setPredictableDate(List<String> predictableDate) {
            this.predictableDate = predictableDate;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getChildrenPrice() {
            return childrenPrice;
        }

        public void setChildrenPrice(String childrenPrice) {
            this.childrenPrice = childrenPrice;
        }

        public String getAttractionsTicketId() {
            return attractionsTicketId;
        }

        public void setAttractionsTicketId(String attractionsTicketId) {
            this.attractionsTicketId = attractionsTicketId;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getTicketState() {
            return ticketState;
        }

        public void setTicketState(String ticketState) {
            this.ticketState = ticketState;
        }

        public String getTicketAutoState() {
            return ticketAutoState;
        }

        public void setTicketAutoState(String ticketAutoState) {
            this.ticketAutoState = ticketAutoState;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public String getAppraiseCount() {
            return appraiseCount;
        }

        public void setAppraiseCount(String appraiseCount) {
            this.appraiseCount = appraiseCount;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList;
        }

        public void setAppraiseList(List<AppraiseListBean> appraiseList) {
            this.appraiseList = appraiseList;
        }

        public String getIsDown() {
            return isDown;
        }

        public void setIsDown(String isDown) {
            this.isDown = isDown;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Has the same fields as MallGoodsEvaluateBean.RecordsBean but is a separate type, so a
         * review from one cannot be passed where the other is expected without copying each field.
         */
        public static class AppraiseListBean {

            private String userId;
            private String nickName;
            private String avatar;
            /**
             * The score is text; Float.parseFloat throws on null or on an empty string, so check
             * it before converting.
             */
            private String score;
            /**
             * createTime and replyTime are plain text; parsing them as dates is left to the
             * reader.
             */
            private String createTime;
            private String content;
            private String reply;
            /**
             * oldLanguage, oldContent and oldReply sit beside language, content and reply; each
             * setter stores its value alone, so keeping a pair in step is the caller's job.
             */
            private String oldLanguage;
            private String language;
            private String replyTime;
            /**
             * Picture addresses, null when none were set; the getter returns the held list, not a
             * copy.
             */
            private List<String> pictureList;
            /**
             * Starts false for each new review, so its value lasts only as long as this object.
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
