/*
 * Carries the trip summary returned before an order as a plain holder. The outer class wraps one
 * DataBean under data, and DataBean keeps each shown field as text with a getter and setter pair.
 * Nothing is parsed, checked or defaulted here, so every value reaches callers exactly as set, and
 * any field left unset reads as null.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/Customized/myTrips/info: the trip shown before it is ordered.
 */
public class TripSubmitInfo extends BaseBean {

    /**
     * Stays null until setData runs, so callers reading getData().getTitle() must handle a missing
     * data block first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String coverImg;
        private String title;
        private String departureDate;
        /**
         * Both head counts are Strings, so they must be parsed before they are added; "2" + "1"
         * concatenates to "21" rather than giving 3.
         */
        private String childrenNumber;
        private String adultsNumber;
        private String carLocation;
        private String carTime;
        private String returnNotice;
        /**
         * Kept as text with no currency or number type, so any sum or formatting is left to the
         * caller.
         */
        private String totalCountPrice;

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

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getChildrenNumber() {
            return childrenNumber;
        }

        public void setChildrenNumber(String childrenNumber) {
            this.childrenNumber = childrenNumber;
        }

        public String getAdultsNumber() {
            return adultsNumber;
        }

        public void setAdultsNumber(String adultsNumber) {
            this.adultsNumber = adultsNumber;
        }

        public String getCarLocation() {
            return carLocation;
        }

        public void setCarLocation(String carLocation) {
            this.carLocation = carLocation;
        }

        public String getCarTime() {
            return carTime;
        }

        public void setCarTime(String carTime) {
            this.carTime = carTime;
        }

        public String getReturnNotice() {
            return returnNotice;
        }

        public void setReturnNotice(String returnNotice) {
            this.returnNotice = returnNotice;
        }

        public String getTotalCountPrice() {
            return totalCountPrice;
        }

        public void setTotalCountPrice(String totalCountPrice) {
            this.totalCountPrice = totalCountPrice;
        }
    }
}
