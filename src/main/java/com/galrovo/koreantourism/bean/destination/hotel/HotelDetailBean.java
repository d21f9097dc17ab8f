/*
 * Holds one hotel's details: data is a single DataBean, not a list, whose text fields and album
 * list are read and written through plain getters and setters. Nothing here converts or checks
 * values. Prices, counts and coordinates stay as the strings they were set to, so callers that
 * compute with them must parse them first.
 */
package com.galrovo.koreantourism.bean.destination.hotel;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Destination/hotelDetail: one hotel.
 */
public class HotelDetailBean extends BaseBean {

    /**
     * Stays null until set, so code that reads any field of the hotel must check data first or it
     * will hit a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike DestinationBean.DataBean, this class does not declare Serializable, so a hotel cannot
     * travel in an Intent as a Serializable extra in its present form.
     */
    public static class DataBean {

        private String title;
        private String englishTitle;
        private String popular;
        private String hrefs;
        private String coverImg;
        private String coordinate;
        /**
         * The getter returns this very list rather than a copy, so edits a caller makes to it
         * change the bean.
         */
        private List<String> album;
        private String cityName;
        private String moduleTypePName;
        private String moduleTypeName;
        private String price;
        private String address;
        private String traffic;
        /**
         * albumTotal is its own text field and is not computed from album, so it matches
         * album.size() only if the values set into the two agree.
         */
        private String albumTotal;
        private String introduce;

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

        public String getHrefs() {
            return hrefs;
        }

        public void setHrefs(String hrefs) {
            this.hrefs = hrefs;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getModuleTypePName() {
            return moduleTypePName;
        }

        public void setModuleTypePName(String moduleTypePName) {
            this.moduleTypePName = moduleTypePName;
        }

        public String getModuleTypeName() {
            return moduleTypeName;
        }

        public void setModuleTypeName(String moduleTypeName) {
            this.moduleTypeName = moduleTypeName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getAlbumTotal() {
            return albumTotal;
        }

        public void setAlbumTotal(String albumTotal) {
            this.albumTotal = albumTotal;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
