/*
 * Holds the area code answer as two lists under data: areaCodeList with every selectable code and
 * hotList with the popular ones. The two row types carry the same answer fields, but only
 * AreaCodeListBean has sortLetter. A hot entry must therefore be copied into an AreaCodeListBean
 * before it can join the indexed list. All values are strings, isHot and sort included.
 */
package com.galrovo.koreantourism.bean.login;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/AreaCode/getAreaCode: the phone area codes and the popular
 * ones. sortLetter is filled by the screen for the index bar.
 */
public class CountryCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sortLetter starts null on every row, so any grouping or ordering by it has to run after
         * the letters are filled in.
         */
        private List<AreaCodeListBean> areaCodeList;
        /**
         * Kept apart from areaCodeList, so the same code can appear in both lists. A search or
         * selection over both lists can return it twice.
         */
        private List<HotListBean> hotList;

        public List<AreaCodeListBean> getAreaCodeList() {
            return areaCodeList;
        }

        public void setAreaCodeList(List<AreaCodeListBean> areaCodeList) {
            this.areaCodeList = areaCodeList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        public static class AreaCodeListBean {

            /**
             * sort is text, so ordering rows by it compares characters: "10" sorts before "9"
             * unless the value is parsed to a number first.
             */
            private String sort;
            private String areaName;
            private String areaCode;
            private String sortLetter;
            private String id;
            private String language;
            /**
             * isHot is a string flag, not a boolean. Testing it means comparing text, and the
             * value can be null when not set.
             */
            private String isHot;

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getSortLetter() {
                return sortLetter;
            }

            public void setSortLetter(String sortLetter) {
                this.sortLetter = sortLetter;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }
        }

        /**
         * Has the same fields as AreaCodeListBean except sortLetter, declared in a different
         * order. The two are unrelated types, so a list of one cannot hold the other.
         */
        public static class HotListBean {

            private String areaCode;
            private String areaName;
            private String id;
            private String language;
            private String isHot;
            private String sort;

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
