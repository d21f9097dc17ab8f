/*
 * Wraps the latest-version answer: data is a list of DataBean entries, each pairing a numeric
 * versionNumber with display text and an update flag, all reached through plain getters and
 * setters.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/VersionManage/list: the latest app version. isUpdate "2" forces the
 * update.
 */
public class VersionBean extends BaseBean {

    /**
     * A list rather than one object, so callers pick an entry themselves; it is null until setData
     * runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it compares directly with another version code; an unset value stays 0.
         */
        private int versionNumber;
        private String versionName;
        private String content;
        /**
         * Held as text, so a check against "2" needs equals rather than ==.
         */
        private String isUpdate;

        public int getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }
    }
}
