/*
 * Carries one page of sights: the outer bean wraps a DataBean whose only field is the list of
 * ListBean rows. Each row is flat: text fields plus the int setChoose, with the chooseDay text
 * beside it. The accessors neither copy nor check, so whoever holds the list can change any row in
 * place.
 */
package com.galrovo.koreantourism.bean.home.play;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/ScenicSpot/list: one page of sights. setChoose is 1 when the sight is
 * chosen for a trip.
 */
public class PlayBean extends BaseBean {

    /**
     * Null until set. getData().getList() throws NullPointerException if either level is missing,
     * so guard both levels.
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
         * The getter returns the stored reference, so anyone holding this list shares it with the
         * bean. Rows added or removed through either one are seen by both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is text, so matching two rows needs equals rather than ==.
             */
            private String id;
            private String hrefs;
            private String coverImg;
            private String cityName;
            private String moduleTypePName;
            private String title;
            private String popular;
            private String moduleTypeName;
            private String description;
            /**
             * distance and price are text as received. Sorting rows by them means parsing each one
             * first, and a null or non-numeric value fails that parse.
             */
            private String distance;
            private String price;
            private String remark;
            private String coordinate;
            private String englishTitle;
            /**
             * Unlike the text fields, this int starts at 0, not null, so a row never touched reads
             * 0. chooseDay is set on its own and is text. Nothing ties the two together, so
             * chooseDay can be null while setChoose is nonzero.
             */
            private int setChoose;
            private String chooseDay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPopular() {
                return popular;
            }

            public void setPopular(String popular) {
                this.popular = popular;
            }

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            public String getEnglishTitle() {
                return englishTitle;
            }

            public void setEnglishTitle(String englishTitle) {
                this.englishTitle = englishTitle;
            }

            public int getSetChoose() {
                return setChoose;
            }

            public void setSetChoose(int setChoose) {
                this.setChoose = setChoose;
            }

            public String getChooseDay() {
                return chooseDay;
            }

            public void setChooseDay(String chooseDay) {
                this.chooseDay = chooseDay;
            }
        }
    }
}
