/*
 * Holds the decoded destination list: data carries one DataBean per city, and each DataBean is a
 * flat set of text fields read and written through plain getters and setters. DataBean declares
 * Serializable itself, so a single city can be put into an Intent on its own.
 */
package com.galrovo.koreantourism.bean.destination;

import com.galrovo.koreantourism.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET /DaHanApi/Destination/list: the destination cities. A city travels inside Intents.
 */
public class DestinationBean extends BaseBean {

    /**
     * Null until set, and the getter hands back this same list rather than a copy, so changes a
     * caller makes to it show up in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares Serializable with no serialVersionUID, so Java derives one from the class shape,
     * and adding or renaming fields changes it. Every field is a String, which keeps the whole
     * object serializable; a new field of a non-serializable type would make writing it fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String coordinate;
        private String cityName;
        private String cityEnglishName;
        private String coverImg;
        /**
         * browse and personNumber are kept as text, so any counting or numeric sorting needs the
         * caller to parse them first.
         */
        private String browse;
        private String cityId;
        private String language;
        private String suggestPlaying;
        private String personNumber;
        private String description;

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

        public String getCityEnglishName() {
            return cityEnglishName;
        }

        public void setCityEnglishName(String cityEnglishName) {
            this.cityEnglishName = cityEnglishName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getSuggestPlaying() {
            return suggestPlaying;
        }

        public void setSuggestPlaying(String suggestPlaying) {
            this.suggestPlaying = suggestPlaying;
        }

        public String getPersonNumber() {
            return personNumber;
        }

        public void setPersonNumber(String personNumber) {
            this.personNumber = personNumber;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
