/*
 * Wraps data holding time and salt. Both are kept as strings, so they reach the hash exactly as
 * received rather than through a numeric form. Both are null until set, so the hashing step must
 * have this answer first.
 */
package com.galrovo.koreantourism.bean.login;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/UserInfo/UserSalt/getUserSalt: the time and salt mixed into the password
 * hash.
 */
public class SaltBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String time;
        private String salt;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
