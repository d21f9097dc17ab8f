/*
 * Models a response that holds code, success, message and one DataBean of trip details; the
 * DataBean's list of CustomizedCitiesBean carries each city's day, ids and selection flag. Every
 * accessor returns its field as stored except DataBean.getUrl. On each call, getUrl reads a
 * nickname through SharePrefUtil under the key userNickname and appends it as an encoded userName
 * query parameter. All three classes implement Serializable, so the whole graph can be written
 * with Java serialization.
 */
package com.galrovo.koreantourism.bean.customize;

import android.util.Base64;

import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.util.SharePrefUtil;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing any field in this graph breaks reading copies
 * serialized before the change.
 */
public class MyTripListResp implements Serializable{
    private int code;
    /**
     * Null until setData runs, so callers that read getData().getUrl() must check for null first.
     */
    private DataBean data;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public static class DataBean implements Serializable{

        /**
         * timeDifference and dateSegment are Strings passed through untouched; no date math
         * happens in this class.
         */
        private String timeDifference;
        /**
         * Holds the raw value from setUrl. getUrl never writes back here, so each call appends a
         * single userName parameter to this same base instead of stacking parameters.
         */
        private String url;
        private String coverImg;
        private String dateSegment;
        private String startCityName;
        private String endCityName;
        private String title;
        private List<CustomizedCitiesBean> customizedCities;

        public String getTimeDifference() {
            return timeDifference;
        }

        public void setTimeDifference(String timeDifference) {
            this.timeDifference = timeDifference;
        }

        /**
         * Builds the URL on every call, so a nickname changed after the bean was filled shows up
         * on the next read.
         */
        public String getUrl() {
            try {
                // Reads the key userNickname through SharePrefUtil with an empty default, using
                // the context from BaseApplication instead of one passed in.
                String userNickname=SharePrefUtil.getString(BaseApplication.getContext(),"userNickname", "");
                // getBytes uses the platform default charset. Base64.NO_WRAP emits no line breaks
                // but may emit '+', '/' and '='. The result is URL encoded before it is appended.
                // For example, the nickname "ab" encodes to "YWI=", appended as "YWI%3D".
                String prName= URLEncoder.encode(Base64.encodeToString(userNickname.getBytes(), Base64.NO_WRAP), "UTF-8");
                // The parameter is joined with '&' and no '?' is ever added, so the result has a
                // query string only if the stored url already had one.
                String newUrl=url+"&userName="+prName;
                return newUrl;
            }catch (Exception e){
                e.printStackTrace();
                return url;
            }
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getDateSegment() {
            return dateSegment;
        }

        public void setDateSegment(String dateSegment) {
            this.dateSegment = dateSegment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndCityName() {
            return endCityName;
        }

        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public List<CustomizedCitiesBean> getCustomizedCities() {
            return customizedCities;
        }

        public void setCustomizedCities(List<CustomizedCitiesBean> customizedCities) {
            this.customizedCities = customizedCities;
        }

        /**
         * One city entry inside the trip, with ids, a day, a schedule name, a scenic spot id and a
         * selection flag; all are Strings except the int flag.
         */
        public static class CustomizedCitiesBean implements Serializable{

            private String cityName;
            private String customizedTripId;
            /**
             * A single String here, while AllTripListResp's field of the same name is a List of
             * beans, so data for this field cannot move between the two beans without conversion.
             */
            private String customizedScheduleDtos;
            private String cityId;
            private String customizedScheduleId;
            /**
             * Kept as text with no parsing; its format is whatever setTripDate received.
             */
            private String tripDate;
            private String myTripsId;
            /**
             * day is a String, so numeric ordering needs parsing first; plain string order puts
             * "10" before "2".
             */
            private String day;
            private String customizedScheduleName;
            private String scenicSpotId;
            /**
             * newCityName sits beside cityName and is set separately; neither setter touches the
             * other.
             */
            private String newCityName;
            /**
             * The initializer matches Java's int default, and the setter does no check that keeps
             * the value to 0 or 1.
             */
            private int chooseOrNot=0;//0未选中，1选中
            /**
             * A single String; nothing here splits or validates it.
             */
            private String coordinate;

            public String getNewCityName() {
                return newCityName;
            }

            public void setNewCityName(String newCityName) {
                this.newCityName = newCityName;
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

            public String getCustomizedScheduleDtos() {
                return customizedScheduleDtos;
            }

            public void setCustomizedScheduleDtos(String customizedScheduleDtos) {
                this.customizedScheduleDtos = customizedScheduleDtos;
            }

            public String getTripDate() {
                return tripDate;
            }

            public void setTripDate(String tripDate) {
                this.tripDate = tripDate;
            }

            public String getCustomizedScheduleId() {
                return customizedScheduleId;
            }

            public void setCustomizedScheduleId(String customizedScheduleId) {
                this.customizedScheduleId = customizedScheduleId;
            }

            public String getCustomizedTripId() {
                return customizedTripId;
            }

            public void setCustomizedTripId(String customizedTripId) {
                this.customizedTripId = customizedTripId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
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

            public String getCustomizedScheduleName() {
                return customizedScheduleName;
            }

            public void setCustomizedScheduleName(String customizedScheduleName) {
                this.customizedScheduleName = customizedScheduleName;
            }


            public String getScenicSpotId() {
                return scenicSpotId;
            }

            public void setScenicSpotId(String scenicSpotId) {
                this.scenicSpotId = scenicSpotId;
            }

            public int getChooseOrNot() {
                return chooseOrNot;
            }

            public void setChooseOrNot(int chooseOrNot) {
                this.chooseOrNot = chooseOrNot;
            }
        }
    }
}
