/*
 * Holds the suggestions for typed text as a DataBean wrapping one list of ListBean entries, each
 * with hrefs, id, title, city and moduleTypeId text. Getters and setters store and return
 * references as given, so getData() or getList() may be null, and callers reach an entry only
 * through both null checks.
 */
package com.galrovo.koreantourism.bean.search;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/Search/list: the suggestions for the typed text.
 */
public class SearchListBean extends BaseBean {

    /**
     * Null until set. An answer with no suggestions may leave this null or hold an empty list, and
     * both cases need handling.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * All six fields are Strings, ids included, so comparing cityId or moduleTypeId with a
         * number needs parsing first, and parsing null throws.
         */
        public static class ListBean {

            private String hrefs;
            private String id;
            private String title;
            private String cityId;
            private String moduleTypeId;
            private String cityName;

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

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

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
