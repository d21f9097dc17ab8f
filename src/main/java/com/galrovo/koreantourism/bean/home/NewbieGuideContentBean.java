package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of the guide and terms detail calls: the HTML content of one page.
 */
public class NewbieGuideContentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
