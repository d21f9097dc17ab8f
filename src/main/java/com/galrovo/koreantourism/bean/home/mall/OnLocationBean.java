/*
 * Holds a list of places, each with a title, a time and a cover picture address, all as strings.
 * It does not extend BaseBean, so it has only the data list and none of that base's fields.
 */
package com.galrovo.koreantourism.bean.home.mall;

import java.util.List;

/**
 * The pick-up places of a day trip, parsed from the JSON handed to OnCarLocationActivity.
 */
public class OnLocationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * Time is plain text; the bean neither parses nor checks its format.
         */
        private String time;
        private String coverImg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
    }
}
