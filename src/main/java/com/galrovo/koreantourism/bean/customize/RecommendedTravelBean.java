/*
 * Wraps the answer in one DataBean whose only content is a list of flat trip records of six
 * strings each. Accessors keep references as given, and every unset field reads as null.
 */
package com.galrovo.koreantourism.bean.customize;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Customized/recommendedTrips: one page of recommended trips.
 */
public class RecommendedTravelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null or empty when the page has no trips; the getter returns this list itself, so
         * appending a further page to it changes the bean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Has the same six fields as CityDetailResp.DataBean.RecommendTripsBean, but the two are
         * separate types, so an adapter written for one will not accept the other without copying.
         */
        public static class RecordsBean {

            private String coverImg;
            private String day;
            private String title;
            private String playCityName;
            /**
             * The id is kept as a String; compare it with equals, not ==, since two equal ids can
             * be different objects.
             */
            private String recommendTripId;
            private String url;

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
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

            public String getPlayCityName() {
                return playCityName;
            }

            public void setPlayCityName(String playCityName) {
                this.playCityName = playCityName;
            }

            public String getRecommendTripId() {
                return recommendTripId;
            }

            public void setRecommendTripId(String recommendTripId) {
                this.recommendTripId = recommendTripId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
