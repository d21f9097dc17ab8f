/*
 * Holds article search results as a DataBean wrapping a list of ListBean rows. Each row has an id,
 * cover image, title, author avatar and name, browse count, city and module type name. Each
 * accessor stores or returns its reference as given, with no copying, so a list passed to setList
 * is the one later returned and changes to it show through. Unset fields read as null.
 */
package com.galrovo.koreantourism.bean.search;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/Search/result for articles.
 */
public class SearchResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so check for null as well as for empty before showing rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String coverImg;
            private String title;
            private String avatar;
            private String userName;
            /**
             * browse is text, so sorting rows by it as Strings puts "9" after "10"; parse it to
             * sort by number.
             */
            private String browse;
            private String cityName;
            /**
             * moduleTypeName is a name, not an id like SearchListBean's moduleTypeId, so results
             * can't be matched to suggestions by this field alone.
             */
            private String moduleTypeName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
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
        }
    }
}
