package com.galrovo.koreantourism.bean;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of the picture uploads (feedback, review, passport scan): data.url is where the picture
 * was stored.
 */
public class PhotoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
