/*
 * Holds the server reply for a one-day tour detail as plain mutable objects. An outer envelope of
 * code, success flag and message wraps a DataBean, which owns lists of GroupModeBean and
 * AppraiseListBean entries plus a list of date strings. No method computes or checks anything:
 * every getter returns the stored reference and every setter overwrites it, so the content is
 * exactly what was last assigned, whether by a deserializer or by hand. The classes that own
 * fields implement Serializable, so the tree can be written as one value only if each assigned
 * List is itself a serializable implementation.
 */
package com.galrovo.koreantourism.bean.home.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 一日游 景点出团模式详情
 */
public class OneDaySpotDetailResp implements Serializable {

    /**
     * Unset, the int code reads 0, so this field alone cannot tell a real 0 from a missing value.
     */
    private int code;
    /**
     * This is the only link to the payload, and it stays null when nothing assigns it, so check it
     * before calling getData().getTitle() or any other DataBean getter.
     */
    private DataBean data;
    /**
     * As a primitive it defaults to false, so an envelope with no success value set looks like a
     * failure rather than a success.
     */
    private boolean success;
    /**
     * Reads null when unset, unlike code and success, which fall back to 0 and false.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that was stored, so edits made through it change this
     * response too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the detail payload. Apart from isCollect, every scalar here is a String, so prices,
     * counts and scores must be parsed by the caller before any arithmetic, and each reads null
     * when unset.
     */
    public static class DataBean implements Serializable {

        private String travelMallId;
        private String travelCity;
        private String ltineraryLocation;
        private String groupTourId;
        private String oneDayTourId;
        /**
         * Because the field name itself starts with set, its accessors are getSetPlace and
         * setSetPlace; the same pattern gives getSetTime, setSetTime, getSetOutPeople and
         * setSetOutPeople below.
         */
        private String setPlace;
        private String setTime;
        private String title;
        private String popular;
        private String englishTitle;
        private String hrefs;
        private String coverImg;
        private String album;
        private String h5;
        private String video;
        /**
         * price and discount are independent strings, and no method here derives one from the
         * other or applies the discount to the price.
         */
        private String price;
        private String discount;
        private String isDown;
        private String content;
        private String description;
        private String collection;
        private String sold;
        private String browse;
        private String appraiseCount;
        private String avgScore;
        private String adultMoney13People;
        /**
         * The cluster, group and car prices are separate strings with no link enforced between
         * them; the code reading this object decides which one applies.
         */
        private String clusterAdultPrice;
        private String clusterChildrenPrice;
        private String clusterChildrenBedPrice;
        private String groupAdultPrice;
        private String groupChildrenPrice;
        private String groupChildrenBedPrice;
        /**
         * The four car prices sit side by side, and none acts as a fallback when another is null.
         */
        private String carPriceFive;
        private String carPriceBus;
        private String carPriceNine;
        private String carPriceEleven;
        private String playtime;
        private String moduleTypeName;
        private String setOutPeople;
        private String navigationLanguage;
        private String returnNotice;
        private String cityId;
        private String cityName;
        /**
         * The only int among the scalars, so it reads 0 rather than null when unset and must be
         * compared as a number, not with String.equals.
         */
        private int isCollect;
        /**
         * Stored apart from the groupMode list, so setting one does not update the other.
         */
        private String groupModeUrl;
        private String week;
        private String flag;
        /**
         * Each list is null until assigned and is held by reference, so an empty list and a null
         * list are distinct states, and adding to a returned list changes this DataBean.
         */
        private List<GroupModeBean> groupMode;
        private List<AppraiseListBean> appraiseList;
        /**
         * Dates are kept as plain strings and are not parsed or validated here, so their format is
         * whatever the source supplied.
         */
        private List<String> predictableDate;

        public String getGroupModeUrl() {
            return groupModeUrl;
        }

        public void setGroupModeUrl(String groupModeUrl) {
            this.groupModeUrl = groupModeUrl;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Returns the live list or null, so a loop over it needs a null check first.
         */
        public List<GroupModeBean> getGroupMode() {
            return groupMode;
        }

        /**
         * Stores the given list as is, null included, and replaces any previous list without
         * merging.
         */
        public void setGroupMode(List<GroupModeBean> groupMode) {
            this.groupMode = groupMode;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList;
        }

        public void setAppraiseList(List<AppraiseListBean> appraiseList) {
            this.appraiseList = appraiseList;
        }

        /**
         * Handle a null result before calling contains on it to ask whether a given date string is
         * listed.
         */
        public List<String> getPredictableDate() {
            return predictableDate;
        }

        public void setPredictableDate(List<String> predictableDate) {
            this.predictableDate = predictableDate;
        }

        public String getOneDayTourId() {
            return oneDayTourId;
        }

        public void setOneDayTourId(String oneDayTourId) {
            this.oneDayTourId = oneDayTourId;
        }

        public String getPopular() {
            return popular;
        }

        public void setPopular(String popular) {
            this.popular = popular;
        }

        public String getHrefs() {
            return hrefs;
        }

        public void setHrefs(String hrefs) {
            this.hrefs = hrefs;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * The average score is text, so Double.parseDouble on "4.5" gives 4.5, while a null value
         * throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        /**
         * Returned as text like the other prices; no count or rule is applied to it here.
         */
        public String getAdultMoney13People() {
            return adultMoney13People;
        }

        public void setAdultMoney13People(String adultMoney13People) {
            this.adultMoney13People = adultMoney13People;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTravelCity() {
            return travelCity;
        }

        public void setTravelCity(String travelCity) {
            this.travelCity = travelCity;
        }

        public String getCarPriceBus() {
            return carPriceBus;
        }

        public void setCarPriceBus(String carPriceBus) {
            this.carPriceBus = carPriceBus;
        }

        /**
         * isDown is a string, so any test on it must compare text rather than treat it as a
         * boolean.
         */
        public String getIsDown() {
            return isDown;
        }

        public void setIsDown(String isDown) {
            this.isDown = isDown;
        }

        public String getGroupTourId() {
            return groupTourId;
        }

        public void setGroupTourId(String groupTourId) {
            this.groupTourId = groupTourId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getGroupChildrenPrice() {
            return groupChildrenPrice;
        }

        public void setGroupChildrenPrice(String groupChildrenPrice) {
            this.groupChildrenPrice = groupChildrenPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        /**
         * Kept as text, so a departure threshold written as "2" must be parsed before comparing it
         * with a head count.
         */
        public String getSetOutPeople() {
            return setOutPeople;
        }

        public void setSetOutPeople(String setOutPeople) {
            this.setOutPeople = setOutPeople;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSetPlace() {
            return setPlace;
        }

        public void setSetPlace(String setPlace) {
            this.setPlace = setPlace;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getTravelMallId() {
            return travelMallId;
        }

        public void setTravelMallId(String travelMallId) {
            this.travelMallId = travelMallId;
        }

        /**
         * Comparing two prices as strings orders them by character, so "100" sorts before "99";
         * parse both to numbers first.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGroupAdultPrice() {
            return groupAdultPrice;
        }

        public void setGroupAdultPrice(String groupAdultPrice) {
            this.groupAdultPrice = groupAdultPrice;
        }

        public String getLtineraryLocation() {
            return ltineraryLocation;
        }

        public void setLtineraryLocation(String ltineraryLocation) {
            this.ltineraryLocation = ltineraryLocation;
        }

        public String getModuleTypeName() {
            return moduleTypeName;
        }

        public void setModuleTypeName(String moduleTypeName) {
            this.moduleTypeName = moduleTypeName;
        }

        public String getEnglishTitle() {
            return englishTitle;
        }

        public void setEnglishTitle(String englishTitle) {
            this.englishTitle = englishTitle;
        }

        public String getSetTime() {
            return setTime;
        }

        public void setSetTime(String setTime) {
            this.setTime = setTime;
        }

        public String getSold() {
            return sold;
        }

        public void setSold(String sold) {
            this.sold = sold;
        }

        public String getCarPriceFive() {
            return carPriceFive;
        }

        public void setCarPriceFive(String carPriceFive) {
            this.carPriceFive = carPriceFive;
        }

        public String getClusterAdultPrice() {
            return clusterAdultPrice;
        }

        public void setClusterAdultPrice(String clusterAdultPrice) {
            this.clusterAdultPrice = clusterAdultPrice;
        }


        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        /**
         * Returns the stored int unchanged; with no value assigned it is 0.
         */
        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Only stores the value; nothing here limits it to 0 and 1 or updates the collection
         * string alongside it.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * collection is a separate string from isCollect, and changing one leaves the other as it
         * was.
         */
        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getReturnNotice() {
            return returnNotice;
        }

        public void setReturnNotice(String returnNotice) {
            this.returnNotice = returnNotice;
        }

        public String getCarPriceNine() {
            return carPriceNine;
        }

        public void setCarPriceNine(String carPriceNine) {
            this.carPriceNine = carPriceNine;
        }

        public String getNavigationLanguage() {
            return navigationLanguage;
        }

        public void setNavigationLanguage(String navigationLanguage) {
            this.navigationLanguage = navigationLanguage;
        }


        public String getClusterChildrenPrice() {
            return clusterChildrenPrice;
        }

        public void setClusterChildrenPrice(String clusterChildrenPrice) {
            this.clusterChildrenPrice = clusterChildrenPrice;
        }

        public String getCarPriceEleven() {
            return carPriceEleven;
        }

        public void setCarPriceEleven(String carPriceEleven) {
            this.carPriceEleven = carPriceEleven;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getClusterChildrenBedPrice() {
            return clusterChildrenBedPrice;
        }

        public void setClusterChildrenBedPrice(String clusterChildrenBedPrice) {
            this.clusterChildrenBedPrice = clusterChildrenBedPrice;
        }

        public String getGroupChildrenBedPrice() {
            return groupChildrenBedPrice;
        }

        public void setGroupChildrenBedPrice(String groupChildrenBedPrice) {
            this.groupChildrenBedPrice = groupChildrenBedPrice;
        }

        /**
         * The count is text and independent of appraiseList.size(), so a list of 3 entries may sit
         * beside any count string, because nothing here ties them.
         */
        public String getAppraiseCount() {
            return appraiseCount;
        }

        public void setAppraiseCount(String appraiseCount) {
            this.appraiseCount = appraiseCount;
        }

        /**
         * One review entry. All fields are strings except isExpanded and pictureList. Like the
         * other classes here it does not override equals or hashCode, so two entries with
         * identical fields are still unequal unless they are the same object, and a list can hold
         * such duplicates.
         */
        public static class AppraiseListBean implements Serializable {
            private String appraiseId;
            private String avatar;
            private String content;
            private String createTime;
            private String hrefs;
            /**
             * Defaults to false and, unlike its neighbours, is a plain boolean; its accessors are
             * getIsExpanded and setIsExpanded, not isExpanded.
             */
            private boolean isExpanded;
            private String language;
            private String nickName;
            /**
             * oldContent, oldLanguage and oldReply are stored apart from content, language and
             * reply, and no method copies values between the two sets.
             */
            private String oldContent;
            private String oldLanguage;
            private String oldReply;
            private String orderId;
            private String orderNo;
            /**
             * pictureList and pictures are two independent holders, so setting one leaves the
             * other unchanged and either may be null while the other is filled.
             */
            private List<String> pictureList;
            private String pictures;
            private String reply;
            private String replyTime;
            /**
             * The score is text, so parse it before averaging or comparing it with other entries.
             */
            private String score;
            private String status;
            private String travelMallId;
            private String updateTime;
            private String userId;

            public String getOldLanguage() {
                return oldLanguage;
            }

            public void setOldLanguage(String oldLanguage) {
                this.oldLanguage = oldLanguage;
            }

            /**
             * Returns the primitive field directly, so it can never be null, unlike every String
             * getter in this class.
             */
            public boolean getIsExpanded() {
                return isExpanded;
            }

            public void setIsExpanded(boolean isExpanded) {
                this.isExpanded = isExpanded;
            }

            public String getAppraiseId() {
                return appraiseId;
            }

            public void setAppraiseId(String appraiseId) {
                this.appraiseId = appraiseId;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPictures() {
                return pictures;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTravelMallId() {
                return travelMallId;
            }

            public void setTravelMallId(String travelMallId) {
                this.travelMallId = travelMallId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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

            /**
             * Returns the live list or null, so callers should check for null and avoid changing
             * the list unless they mean to change this entry.
             */
            public List<String> getPictureList() {
                return pictureList;
            }

            /**
             * Keeps the caller's list object itself, so later changes the caller makes to that
             * list show up here.
             */
            public void setPictureList(List<String> pictureList) {
                this.pictureList = pictureList;
            }
        }

        /**
         * One entry of the groupMode list: four strings and no logic, each null until set, with
         * identity-based equality because equals is not overridden.
         */
        public static class GroupModeBean implements Serializable {
            private String groupModeId;
            private String language;
            private String name;
            private String status;

            public String getGroupModeId() {
                return groupModeId;
            }

            public void setGroupModeId(String groupModeId) {
                this.groupModeId = groupModeId;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The status is text, so a check such as "1".equals(getStatus()) is false without
             * throwing when the status is null, while getStatus().equals("1") would throw
             * NullPointerException.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

    }
}
