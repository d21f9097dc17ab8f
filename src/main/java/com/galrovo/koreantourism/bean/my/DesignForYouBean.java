/*
 * Holds one custom-trip record as plain fields inside a nested DataBean, which is reached through
 * the outer bean's data field next to whatever BaseBean carries. Every accessor only reads or
 * assigns its field, with no checks, conversion or copying, so nulls and any text pass through
 * unchanged. Quantities such as num, childrenNum, price and day are stored as strings, so callers
 * must parse them and handle null or non-numeric values before doing arithmetic or comparisons.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * 为你定制内部bean
 *
 */

public class DesignForYouBean extends BaseBean {


    /**
     * Stays null until setData is called, and nothing here creates a default DataBean, so a
     * chained call such as getData().getTitle() needs a null guard first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer instance and shares no state
     * with the enclosing bean.
     */
    public static class DataBean {
        /**
         * collectionTime and travelDate are plain strings that are never parsed, so their format
         * is whatever was assigned and sorting them compares text, not dates.
         */
        private String collectionTime;
        private String coverImg;
        private String customTripsId;
        private String customTripsBillId;
        private String moneyType;
        /**
         * num and childrenNum are counts kept as text; for example "3" must be parsed to 3 before
         * it is added to anything, and a null or empty value makes that parse fail.
         */
        private String num;
        private String tripImg;
        private String language;
        private String returnNotice;
        private String title;
        private String content;
        /**
         * orderState and state are the only primitive fields, so unlike the strings they can never
         * be null; they read 0 when never assigned, which makes an unset value look the same as a
         * real 0.
         */
        private int orderState;
        private String meetingPlace;
        private String travelDate;
        private String childrenNum;
        /**
         * price is text kept beside moneyType and moneyMark; nothing here combines, parses or
         * rounds them, so any formatted amount or total is built by the caller.
         */
        private String price;
        private String moneyMark;
        private String tripsUrl;
        private int state;
        /**
         * myTripsId, customTripsId and customTripsBillId are independent strings, and nothing here
         * keeps them consistent with one another.
         */
        private String myTripsId;
        private String day;

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCustomTripsId() {
            return customTripsId;
        }

        public void setCustomTripsId(String customTripsId) {
            this.customTripsId = customTripsId;
        }

        public String getCustomTripsBillId() {
            return customTripsBillId;
        }

        public void setCustomTripsBillId(String customTripsBillId) {
            this.customTripsBillId = customTripsBillId;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(String moneyType) {
            this.moneyType = moneyType;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTripImg() {
            return tripImg;
        }

        public void setTripImg(String tripImg) {
            this.tripImg = tripImg;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getReturnNotice() {
            return returnNotice;
        }

        public void setReturnNotice(String returnNotice) {
            this.returnNotice = returnNotice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getMeetingPlace() {
            return meetingPlace;
        }

        public void setMeetingPlace(String meetingPlace) {
            this.meetingPlace = meetingPlace;
        }

        public String getTravelDate() {
            return travelDate;
        }

        public void setTravelDate(String travelDate) {
            this.travelDate = travelDate;
        }

        public String getChildrenNum() {
            return childrenNum;
        }

        public void setChildrenNum(String childrenNum) {
            this.childrenNum = childrenNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMoneyMark() {
            return moneyMark;
        }

        public void setMoneyMark(String moneyMark) {
            this.moneyMark = moneyMark;
        }

        public String getTripsUrl() {
            return tripsUrl;
        }

        public void setTripsUrl(String tripsUrl) {
            this.tripsUrl = tripsUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMyTripsId() {
            return myTripsId;
        }

        public void setMyTripsId(String myTripsId) {
            this.myTripsId = myTripsId;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
