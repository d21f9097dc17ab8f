package com.galrovo.koreantourism.bean.login;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of POST /DaHanApi/UserInfo/auth and /register. The outcome is data.code (200 signed in,
 * 401 an email must be bound first), the token is data.token.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;
        private String token;
        private int code;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
