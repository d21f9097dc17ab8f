/*
 * Models the single-traveller reply: the BaseBean subclass holds one DataBean with fifteen string
 * fields covering name, sex, birthday, nationality, contact handles and document details. Unlike
 * PassengerBean.DataBean, it is not Parcelable and has no id, chooseOrNot or countryCode, but it
 * adds facebook. Copying between the two types must therefore be done field by field, and those
 * fields are either dropped or left unset.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of POST /DaHanApi/UserInfo/Passenger/getPassengerInfo: one traveller.
 */
public class PassengerInfoBean extends BaseBean {

    /**
     * Null until setData runs, so a form filled from this reply should check it before reading any
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain fields with no constructor, so every value starts null and stays null unless its
     * setter is called.
     */
    public static class DataBean {

        private String surname;
        private String name;
        private String sex;
        private String birthday;
        private String nationality;
        private String phone;
        private String email;
        private String wechat;
        private String line;
        /**
         * This field has no matching field in PassengerBean.DataBean, so it is lost if a traveller
         * is copied into that type.
         */
        private String facebook;
        private String whatsapp;
        /**
         * A plain string with no format check. PassengerBean.DataBean uses the same name and type,
         * so it can be copied across as is.
         */
        private String ppn;
        /**
         * Kept as text like every other field here, so comparing it with today's date means
         * parsing it outside this class.
         */
        private String expiringDate;
        private String place;
        private String credentials;

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

        public String getPpn() {
            return ppn;
        }

        public void setPpn(String ppn) {
            this.ppn = ppn;
        }

        public String getExpiringDate() {
            return expiringDate;
        }

        public void setExpiringDate(String expiringDate) {
            this.expiringDate = expiringDate;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }
    }
}
