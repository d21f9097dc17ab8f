/*
 * Maps the answer into three nested levels. DataBean holds a list of per-city entries, and each
 * city entry holds its own list of stop entries plus a selection flag, coordinate, name and day
 * string. A reader walks getData, then getRecommendCustomizedTripDtos, then each
 * getRecommendCustomizedScheduleDtos, and any level may be null when absent. Accessors store and
 * return references without copying.
 */
package com.galrovo.koreantourism.bean.customize;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Customized/recommendedTrip/info: a recommended trip, city by city with
 * its stops.
 */
public class RecommendTripInfo extends BaseBean {

    /**
     * Null until set, so check it before walking down to the city list.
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
         * Cities in the order the list holds them; the getter returns this same list, so sorting
         * it in place reorders the bean.
         */
        private List<RecommendCustomizedTripDtosBean> recommendCustomizedTripDtos;

        public List<RecommendCustomizedTripDtosBean> getRecommendCustomizedTripDtos() {
            return recommendCustomizedTripDtos;
        }

        public void setRecommendCustomizedTripDtos(List<RecommendCustomizedTripDtosBean> recommendCustomizedTripDtos) {
            this.recommendCustomizedTripDtos = recommendCustomizedTripDtos;
        }

        public static class RecommendCustomizedTripDtosBean {

            private List<RecommendCustomizedScheduleDtosBean> recommendCustomizedScheduleDtos;
            /**
             * Holds 0 when unset; unlike the rest of the entry it is a number, not text.
             */
            private int chooseOrNot;
            private String coordinate;
            private String cityName;
            /**
             * day is text, so summing days across cities needs parsing; joining "3" and "2" as
             * strings gives "32", not 5.
             */
            private String day;

            public List<RecommendCustomizedScheduleDtosBean> getRecommendCustomizedScheduleDtos() {
                return recommendCustomizedScheduleDtos;
            }

            public void setRecommendCustomizedScheduleDtos(List<RecommendCustomizedScheduleDtosBean> recommendCustomizedScheduleDtos) {
                this.recommendCustomizedScheduleDtos = recommendCustomizedScheduleDtos;
            }

            public int getChooseOrNot() {
                return chooseOrNot;
            }

            public void setChooseOrNot(int chooseOrNot) {
                this.chooseOrNot = chooseOrNot;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            /**
             * None of the classes in this answer implements Serializable, so a stop cannot be put
             * in an Intent as a Serializable extra the way PlanCityListResp can.
             */
            public static class RecommendCustomizedScheduleDtosBean {

                /**
                 * Each stop carries its own coordinate string, separate from the city coordinate
                 * one level up.
                 */
                private String coordinate;
                private String coverImg;
                private String title;
                private String englishTitle;
                /**
                 * popular is text; ordering stops by it as a string puts "9" after "10", so parse
                 * it before comparing as a number.
                 */
                private String popular;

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

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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
            }
        }
    }
}
