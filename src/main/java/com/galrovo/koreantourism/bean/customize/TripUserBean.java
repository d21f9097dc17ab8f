/*
 * Holds one DataBean of eight contact strings behind a plain wrapper; nothing checks their
 * formats, and any contact channel left out of the answer reads as null.
 */
package com.galrovo.koreantourism.bean.customize;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/Customized/OwnDesign/getMyTripsUser: the contact saved for a trip.
 */
public class TripUserBean extends BaseBean {

    /**
     * Null until set, so read the contact only after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Given name and surname are separate fields with no combined form here.
         */
        private String name;
        private String surname;
        /**
         * The dialing code is kept apart from phone; joining them for display or dialing is left
         * to the caller.
         */
        private String countryCode;
        private String phone;
        private String email;
        /**
         * The wechat, line and whatsapp handles are independent; any mix of them may be null, so
         * show each only when present.
         */
        private String wechat;
        private String line;
        private String whatsapp;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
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

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }
    }
}
