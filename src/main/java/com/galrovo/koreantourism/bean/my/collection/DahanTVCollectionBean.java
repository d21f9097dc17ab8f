/*
 * Mirrors the video collection answer in three nested layers. data holds a NewsListBean under
 * newsList, which holds the records list, and each RecordsBean carries one collected video.
 * Besides the fields from the answer, every record has chooseOrNot and expansion, which start at 0
 * and false on each new record and change only through their setters. Every getter hands back the
 * stored reference itself, so edits to the returned list change this bean.
 */
package com.galrovo.koreantourism.bean.my.collection;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/Collection/getCollectionList for videos. chooseOrNot and
 * expansion are kept by the screen for the edit mode.
 */
public class DahanTVCollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Named newsList although it holds video records; InformationCollectionBean uses the same
         * field name with different record fields.
         */
        private NewsListBean newsList;

        public NewsListBean getNewsList() {
            return newsList;
        }

        public void setNewsList(NewsListBean newsList) {
            this.newsList = newsList;
        }

        public static class NewsListBean {

            /**
             * Null until set, so loops over getRecords() need a null check when no list was
             * stored.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * Held as an int, unlike the boolean expansion, so callers set and compare numbers
                 * such as 0 rather than true or false.
                 */
                private int chooseOrNot;
                /**
                 * Unlike the article, product and sight collection records, this record has no
                 * collectId; newsId is its only identifier field.
                 */
                private String newsId;
                private boolean expansion;
                private String title;
                private String cityName;
                private String coverImg;
                private String moduleTypeName;

                public int getChooseOrNot() {
                    return chooseOrNot;
                }

                public void setChooseOrNot(int chooseOrNot) {
                    this.chooseOrNot = chooseOrNot;
                }

                public String getNewsId() {
                    return newsId;
                }

                public void setNewsId(String newsId) {
                    this.newsId = newsId;
                }

                public boolean getExpansion() {
                    return expansion;
                }

                public void setExpansion(boolean expansion) {
                    this.expansion = expansion;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getModuleTypeName() {
                    return moduleTypeName;
                }

                public void setModuleTypeName(String moduleTypeName) {
                    this.moduleTypeName = moduleTypeName;
                }
            }
        }
    }
}
