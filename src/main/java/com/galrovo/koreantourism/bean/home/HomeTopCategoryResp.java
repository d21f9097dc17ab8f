/*
 * Holds the top category bar as a list of entries, each with a name plus href and url strings.
 * Nothing here checks or converts values, so data is null until setData runs.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/TravelMall/homePageMenu: the home page's top category bar.
 */
public class HomeTopCategoryResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String href;
        private String name;
        private String url;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
