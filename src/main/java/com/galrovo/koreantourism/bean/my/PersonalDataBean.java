/*
 * Models the profile reply: the BaseBean subclass holds one DataBean with ten string fields for
 * the user's avatar, sex, email, nickname, birth date, phone, account type, id and two times.
 * Nothing here parses or validates them. Each value is returned exactly as it was set, and any
 * field never set reads back as null.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/UserInfo/details: the signed-in user's profile.
 */
public class PersonalDataBean extends BaseBean {

    /**
     * Null until setData runs, so check it before reading profile fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        /**
         * Text rather than a code, so comparisons must use equals and allow for null.
         */
        private String sex;
        private String email;
        private String nickName;
        private String birthDate;
        private String phone;
        /**
         * A string, not an enum or a number, so code that branches on the account type must
         * compare text and handle null.
         */
        private String userAuthType;
        private String userId;
        /**
         * regTime and lastLoginTime are stored as text in whatever format they were set with. No
         * date type or time zone is applied here.
         */
        private String regTime;
        private String lastLoginTime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserAuthType() {
            return userAuthType;
        }

        public void setUserAuthType(String userAuthType) {
            this.userAuthType = userAuthType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }
    }
}
