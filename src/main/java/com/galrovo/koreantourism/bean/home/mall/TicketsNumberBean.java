/*
 * Gives the stock left for adult and child tickets as two strings in one DataBean, each null until
 * set.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/TravelMall/getTicketCount: how many adult and child tickets are left.
 */
public class TicketsNumberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The counts are text, so a check such as Integer.parseInt(adultNum) > 0 must guard
         * against a null or empty value, which makes the parse throw.
         */
        private String adultNum;
        private String childNum;

        public String getAdultNum() {
            return adultNum;
        }

        public void setAdultNum(String adultNum) {
            this.adultNum = adultNum;
        }

        public String getChildNum() {
            return childNum;
        }

        public void setChildNum(String childNum) {
            this.childNum = childNum;
        }
    }
}
