/*
 * Holds a page of destination search results: the outer bean keeps one DataBean, whose list holds
 * flat ListBean rows of six text fields. Accessors store and return references as they are, with
 * no checks.
 */
package com.galrovo.koreantourism.bean.home.search;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/Search/result for destinations.
 */
public class DesinationResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, and returned as the same reference. A missing list and an empty one are
         * different states, so check for both.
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
             * Every row field is a String. cityName and cityEnglishName are separate values, and
             * either one may be null by itself, so code that shows a city name needs a fallback
             * rather than assuming both exist.
             */
            private String id;
            private String title;
            private String coverImg;
            private String language;
            private String cityName;
            private String cityEnglishName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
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
        }
    }
}
