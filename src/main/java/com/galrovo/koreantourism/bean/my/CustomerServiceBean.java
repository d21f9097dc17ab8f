/*
 * Models the contact list reply as a BaseBean subclass. Its data field carries a list of DataBean
 * rows, one per contact, and each row holds four channel handles as plain strings.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/CustomerServiceAccount/list: the customer service contacts.
 */
public class CustomerServiceBean extends BaseBean {

    /**
     * This is null until setData runs, so code reading getData should allow for both null and an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so rows can be built without an outer instance. Any of the four handles is null
     * unless its setter has run, and no handle is checked for format.
     */
    public static class DataBean {

        private String phone;
        private String line;
        private String wechat;
        private String whatsapp;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }
    }
}
