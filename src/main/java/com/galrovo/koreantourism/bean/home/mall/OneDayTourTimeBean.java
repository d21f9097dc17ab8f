/*
 * All values sit one level down in DataBean; the two lists hold strings and stay null until set,
 * while day is the only numeric field.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Bookable dates of a day trip: the dates, the weekdays it runs and how many days ahead it must be
 * booked.
 */
public class OneDayTourTimeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The flag is kept as text, with no fixed set of values in this class.
         */
        private String flag;
        private List<String> predictableDate;
        /**
         * A primitive int, so it reads 0 until setDay runs; a caller cannot tell a missing value
         * from an explicit 0.
         */
        private int day;
        private List<String> week;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<String> getPredictableDate() {
            return predictableDate;
        }

        public void setPredictableDate(List<String> predictableDate) {
            this.predictableDate = predictableDate;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public List<String> getWeek() {
            return week;
        }

        public void setWeek(List<String> week) {
            this.week = week;
        }
    }
}
