/*
 * Mirrors the sight collection answer. data holds a ScenicListBean under scenicList, which holds
 * the records list of RecordsBean entries, one per collected sight. Each record stores its fields
 * as text beside the int chooseOrNot and boolean expansion flags, each through a plain getter and
 * setter with no checks. The nesting must be walked from data through scenicList to records, and
 * each level may be null when unset.
 */
package com.galrovo.koreantourism.bean.my.collection;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/Collection/getCollectionList for sights. chooseOrNot and
 * expansion are kept by the screen for the edit mode.
 */
public class ScenicSpotCollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Named scenicList, where the article and video beans use newsList and the product bean
         * travelList, so each collection kind is read through its own getter chain.
         */
        private ScenicListBean scenicList;

        public ScenicListBean getScenicList() {
            return scenicList;
        }

        public void setScenicList(ScenicListBean scenicList) {
            this.scenicList = scenicList;
        }

        public static class ScenicListBean {

            /**
             * The stored list itself is returned, so changes to it show in this bean; it is null
             * until setRecords runs.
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
                 * Starts at 0 on each new record, an int unlike the boolean expansion beside it.
                 */
                private int chooseOrNot;
                private boolean expansion;
                private String collectId;
                /**
                 * As with travel_mall_id in the product record, the underscore carries into
                 * getScenic_spot_id and setScenic_spot_id.
                 */
                private String scenic_spot_id;
                private String href;
                private String title;
                private String cityName;
                private String moduleTypeName;
                /**
                 * Called description here, while the article record has depict instead, so code
                 * handling both needs each getter by name.
                 */
                private String description;
                /**
                 * Underscore form, matching the product record but not the coverImg of the article
                 * and video records.
                 */
                private String cover_img;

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

                public String getScenic_spot_id() {
                    return scenic_spot_id;
                }

                public void setScenic_spot_id(String scenic_spot_id) {
                    this.scenic_spot_id = scenic_spot_id;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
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

                public String getCover_img() {
                    return cover_img;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }
            }
        }
    }
}
