/*
 * Holds one page of activity records: data wraps records, and each RecordsBean carries appH5,
 * appImg, a title, a flag and start and end times, all as unparsed text. Every level starts null
 * until it is set.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/activityCenter/list: one page of activities.
 */
public class ActivityCenterListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter hands out this same list rather than a copy, so rows a caller adds to it
         * become part of the bean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String appH5;
            private String title;
            /**
             * flag is a String, so it must be compared with equals, and this class does not fix
             * its allowed values.
             */
            private String flag;
            private String appImg;
            /**
             * startTime and endTime are unparsed text. Comparing them as strings orders them by
             * character, so they sort in time order only if both use one fixed-width format.
             */
            private String startTime;
            private String endTime;

            public String getAppH5() {
                return appH5;
            }

            public void setAppH5(String appH5) {
                this.appH5 = appH5;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getAppImg() {
                return appImg;
            }

            public void setAppImg(String appImg) {
                this.appImg = appImg;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
