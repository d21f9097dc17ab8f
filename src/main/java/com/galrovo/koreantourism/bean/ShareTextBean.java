/*
 * Wraps a list of share entries, each pairing text with an Integer icon value; neither class
 * implements Serializable.
 */
package com.galrovo.koreantourism.bean;

import java.util.List;

public class ShareTextBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String shareContent;
        /**
         * A boxed Integer, so it can be null, and unboxing a null value into an int throws
         * NullPointerException.
         */
        private Integer shareIcon;

        /**
         * Leaves both fields null until the setters run.
         */
        public DataBean() {
        }

        public DataBean(String shareContent, Integer shareIcon) {
            this.shareContent = shareContent;
            this.shareIcon = shareIcon;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareIcon(Integer shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareContent() {
            return shareContent;
        }

        public Integer getShareIcon() {
            return shareIcon;
        }
    }
}
