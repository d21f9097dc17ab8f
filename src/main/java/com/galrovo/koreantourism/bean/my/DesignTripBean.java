/*
 * Models the trip page reply in three nested levels: the BaseBean subclass holds a DataBean, the
 * DataBean holds a list of ListBean rows, and each row describes one trip. Reaching a trip takes
 * getData, then getList, then an index, and any step can yield null because no field has a default
 * value. Most values are strings, so dates and day counts keep whatever text was set and are never
 * parsed here. Only level and orderState are numbers.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Customized/myTrips: one page of the user's trips.
 */
public class DesignTripBean extends BaseBean {

    /**
     * Null until setData runs, so check it before calling getList.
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
         * Holds the trips of one page in the order they were set. No size limit, sorting or
         * duplicate check is applied here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * level and orderState are ints that default to 0 when never set, so a 0 cannot be
             * told apart from a missing value.
             */
            private int level;
            private String id;
            private String coverImg;
            private String url;
            private int orderState;
            /**
             * Kept as text with no format check, so any date comparison needs parsing outside this
             * class.
             */
            private String departureDate;
            /**
             * The day count is also a string, so arithmetic on it needs parsing and a way to
             * handle text that is not a number.
             */
            private String day;
            private String title;
            private String playCity;
            private String startCityName;
            private String endCityName;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPlayCity() {
                return playCity;
            }

            public void setPlayCity(String playCity) {
                this.playCity = playCity;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public void setEndCityName(String endCityName) {
                this.endCityName = endCityName;
            }
        }
    }
}
