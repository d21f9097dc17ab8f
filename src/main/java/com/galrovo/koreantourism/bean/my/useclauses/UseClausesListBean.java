/*
 * Holds a list of entries, each with an id and a title, in the data field of a BaseBean response.
 * No method here checks or converts a value.
 */
package com.galrovo.koreantourism.bean.my.useclauses;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/terms/termsList: the titles of the terms of use.
 */
public class UseClausesListBean extends BaseBean {

    /**
     * Stays null, not empty, until setData runs, and the getter returns this same list rather than
     * a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
