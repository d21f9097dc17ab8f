/*
 * Holds the guide entries as a list of id and title pairs. No guide body is held here, only the id
 * string that identifies each entry, and data is null until setData runs.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/guide/guideList: the titles of the newcomer guides.
 */
public class NewbieGuideBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;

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
    }
}
