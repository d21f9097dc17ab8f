/*
 * Holds the bind state of four third-party accounts as ints inside one DataBean. getData returns
 * null until setData runs.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/UserInfo/getUnBind: which third-party accounts are bound (1) or not (0).
 */
public class ThirdBindBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each flag is an int that defaults to 0, so an unset field reads the same as an unbound
         * account. No range is checked, so a value other than 0 or 1 is stored as is.
         */
        private int line;
        private int wx;
        private int google;
        private int facebook;

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getWx() {
            return wx;
        }

        public void setWx(int wx) {
            this.wx = wx;
        }

        public int getGoogle() {
            return google;
        }

        public void setGoogle(int google) {
            this.google = google;
        }

        public int getFacebook() {
            return facebook;
        }

        public void setFacebook(int facebook) {
            this.facebook = facebook;
        }
    }
}
