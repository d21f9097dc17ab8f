/*
 * Holds one page of travel articles as data, then records, then one RecordsBean per article. Each
 * record keeps ids for the article, city and module type alongside the city and module names, a
 * cover image, title, depict text, author, avatar and browse count. All values are strings, so
 * callers must parse any number themselves and handle nulls for fields the response left out.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Travel/list and /recommendList: one page of travel articles.
 */
public class TravelInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper with only the records list and no total, so the list size is the only paging
     * information this type holds.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Kept as text, so ids compare with equals, not ==, and keep any leading zeros.
             */
            private String newsId;
            private String cityId;
            /**
             * The ids sit beside cityName and moduleTypeName, and nothing keeps an id and its name
             * consistent if one is set without the other.
             */
            private String moduleTypeId;
            /**
             * One String despite the plural name.
             */
            private String hrefs;
            private String coverImg;
            private String avatar;
            private String cityName;
            private String moduleTypeName;
            private String title;
            private String depict;
            /**
             * The list record names the author createUser, while TravelInfoDetailBean uses
             * userName, so code moving between the two must map this field by hand.
             */
            private String createUser;
            /**
             * View count as text. For example, "1500" sorts before "200" as a string, so parse it
             * before ranking articles.
             */
            private String browse;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getModuleTypeId() {
                return moduleTypeId;
            }

            public void setModuleTypeId(String moduleTypeId) {
                this.moduleTypeId = moduleTypeId;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDepict() {
                return depict;
            }

            public void setDepict(String depict) {
                this.depict = depict;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }
        }
    }
}
