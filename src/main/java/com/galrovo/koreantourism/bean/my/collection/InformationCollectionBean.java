/*
 * Mirrors the article collection answer. data holds a NewsListBean under newsList, which holds the
 * records list, and each RecordsBean describes one collected article. Records mix fields from the
 * answer, all stored as text, with the int chooseOrNot and boolean expansion flags, each reached
 * by a plain getter and setter. Nothing here parses, validates or copies, so an unset field reads
 * as null, 0 or false according to its Java type.
 */
package com.galrovo.koreantourism.bean.my.collection;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/Collection/getCollectionList for articles. chooseOrNot and
 * expansion are kept by the screen for the edit mode.
 */
public class InformationCollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Same field name as in DahanTVCollectionBean, but the two NewsListBean classes are
         * separate nested types with different record fields, so one cannot stand in for the
         * other.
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
             * Returned as the same reference that setRecords stored, and null until setRecords
             * runs.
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
                 * A new record starts at 0 here and expansion at false; both change only through
                 * their setters.
                 */
                private int chooseOrNot;
                private boolean expansion;
                /**
                 * One record carries several ids, collectId, newsId, moduleTypeId and cityId, and
                 * this class keeps them as unrelated strings without checking any of them.
                 */
                private String collectId;
                private String newsId;
                private String href;
                private String moduleTypeId;
                /**
                 * cityId and cityName are stored separately, so setting one leaves the other as it
                 * was.
                 */
                private String cityId;
                private String title;
                private String cityName;
                private String browse;
                private String depict;
                /**
                 * Named coverImg here but cover_img in the product and sight records, so code
                 * shared across collection kinds cannot call one getter for all of them.
                 */
                private String coverImg;

                public int getChooseOrNot() {
                    return chooseOrNot;
                }

                public void setChooseOrNot(int chooseOrNot) {
                    this.chooseOrNot = chooseOrNot;
                }

                public boolean getExpansion() {
                    return expansion;
                }

                public void setExpansion(boolean expansion) {
                    this.expansion = expansion;
                }

                public String getCollectId() {
                    return collectId;
                }

                public void setCollectId(String collectId) {
                    this.collectId = collectId;
                }

                public String getNewsId() {
                    return newsId;
                }

                public void setNewsId(String newsId) {
                    this.newsId = newsId;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getModuleTypeId() {
                    return moduleTypeId;
                }

                public void setModuleTypeId(String moduleTypeId) {
                    this.moduleTypeId = moduleTypeId;
                }

                public String getCityId() {
                    return cityId;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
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

                public String getBrowse() {
                    return browse;
                }

                public void setBrowse(String browse) {
                    this.browse = browse;
                }

                public String getDepict() {
                    return depict;
                }

                public void setDepict(String depict) {
                    this.depict = depict;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }
            }
        }
    }
}
