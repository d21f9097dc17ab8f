/*
 * Defines the article row type RecordsBean, nested two levels deep inside classes that hold no
 * fields of their own, so the two outer classes serve only as a path to the row type.
 */
package com.galrovo.koreantourism.bean.home;

/**
 * Article rows of the home page lists. Only the row type is used.
 */
public class ArticleListBean {

    /**
     * Has no fields; it only namespaces RecordsBean, which is written in full as
     * ArticleListBean.DataBean.RecordsBean.
     */
    public static class DataBean {

        /**
         * Holds seven text fields with plain getters and setters.
         * HomePageInfoBeanV2.DataBean.NewsDataBean has the same seven plus three ids but is a
         * separate type, so one cannot be passed where the other is expected.
         */
        public static class RecordsBean {

            private String coverImg;
            private String title;
            private String avatar;
            private String userName;
            private String browse;
            private String moduleTypeName;
            private String hrefs;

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

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }
        }
    }
}
