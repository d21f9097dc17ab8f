/*
 * Carries one page of videos as data.records. Each RecordsBean is one video row holding its cover,
 * title, user name and avatar, browse value, city and module type. A list screen reads
 * getData().getRecords() and binds each row. No paging fields such as a page number or total
 * appear here, so the caller must keep track of which page it asked for.
 */
package com.galrovo.koreantourism.bean.home.tv;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/TV/list and /recommendList: one page of videos.
 */
public class DaHanTvListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null unless set, so a caller iterating it must check for null as well as for an
         * empty page.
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
             * newsId is the row's only identifier, so opening or tracking a single video from this
             * list goes through it.
             */
            private String newsId;
            private String coverImg;
            private String title;
            private String userName;
            /**
             * browse is held as text. Showing it needs no parsing, but comparing or adding to it
             * does.
             */
            private String browse;
            private String cityName;
            private String moduleTypeName;
            private String avatar;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
