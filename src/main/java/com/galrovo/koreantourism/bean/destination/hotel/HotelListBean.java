/*
 * Holds one page of hotel rows: data wraps list, and each ListBean row carries text fields plus
 * the int flag chooseOrNot. Reaching a row takes getData().getList().get(i), and either of the
 * first two calls can return null until the value is set.
 */
package com.galrovo.koreantourism.bean.destination.hotel;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Destination/hotelList: one page of hotels. chooseOrNot is 1 when the
 * hotel is chosen for a trip.
 */
public class HotelListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns this same list rather than a copy, so adding rows to the returned
         * list changes the bean itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String hotelId;
            private String coverImg;
            private String price;
            private String title;
            private String englishTitle;
            private String moduleTypeName;
            /**
             * distance stays text, so ordering rows by it needs parsing first; compared as
             * strings, "10" sorts before "9".
             */
            private String distance;
            /**
             * This is an int, so a row whose value was never set reads 0, which differs from the
             * chosen value 1. This class gives no meaning to any other value.
             */
            private int chooseOrNot;

            public String getHotelId() {
                return hotelId;
            }

            public void setHotelId(String hotelId) {
                this.hotelId = hotelId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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
