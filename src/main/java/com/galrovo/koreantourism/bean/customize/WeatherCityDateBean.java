/*
 * Groups by date first, then by city: one date string sits over a list of per-city rows of five
 * strings. WeatherBean nests the other way, with cities outside and days inside, so filling this
 * shape from it means regrouping.
 */
package com.galrovo.koreantourism.bean.customize;

import java.util.List;

/**
 * One date of the trip weather list with the forecast of each city on that date.
 */
public class WeatherCityDateBean {

    /**
     * Null until set; the getter returns this same list, so rows added through it land in the
     * bean.
     */
    private List<DataBean> data;
    private String date;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static class DataBean {

        private String cityName;
        /**
         * The day and night texts are separate fields, either of which may be null.
         */
        private String cityTexD;
        private String cityTexN;
        /**
         * Min and max are text, so a string comparison ranks "9" above "10"; parse them before
         * comparing.
         */
        private String cityTemMin;
        private String cityTemMax;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityTexD() {
            return cityTexD;
        }

        public void setCityTexD(String cityTexD) {
            this.cityTexD = cityTexD;
        }

        public String getCityTexN() {
            return cityTexN;
        }

        public void setCityTexN(String cityTexN) {
            this.cityTexN = cityTexN;
        }

        public String getCityTemMin() {
            return cityTemMin;
        }

        public void setCityTemMin(String cityTemMin) {
            this.cityTemMin = cityTemMin;
        }

        public String getCityTemMax() {
            return cityTemMax;
        }

        public void setCityTemMax(String cityTemMax) {
            this.cityTemMax = cityTemMax;
        }
    }
}
