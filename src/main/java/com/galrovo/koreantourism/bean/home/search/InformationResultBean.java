/*
 * Holds a page of article search results: one DataBean wraps a list of ListBean rows, each with
 * eleven text fields. Nothing here parses or checks. Getters return the stored fields directly,
 * and setters overwrite them.
 */
package com.galrovo.koreantourism.bean.home.search;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/Search/result for articles.
 */
public class InformationResultBean extends BaseBean {

    /**
     * Starts null. Chained reads such as getData().getList() need a null check at each level.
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
         * The getter returns the stored list itself, so code holding it shares changes with the
         * bean. The list is null, not empty, when never set.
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
             * id is text, so matching rows needs equals rather than ==.
             */
            private String id;
            /**
             * moduleTypeId and moduleTypeName are two separate strings. Nothing here ties one to
             * the other, so they can disagree.
             */
            private String moduleTypeId;
            private String hrefs;
            private String coverImg;
            /**
             * avatar and coverImg are independent strings. Either may be null while the other is
             * set.
             */
            private String avatar;
            private String cityName;
            private String moduleTypeName;
            private String title;
            private String description;
            private String userName;
            /**
             * browse is text, not a number. Adding to it or sorting by it needs a parse, which
             * throws on null or non-digit text.
             */
            private String browse;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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
        }
    }
}
