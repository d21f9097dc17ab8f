/*
 * Holds the currencies offered for showing prices, each with an identifier, a display name and a
 * sign, beside the code and message from BaseBean. Null data means the answer had no list.
 */
package com.galrovo.koreantourism.bean;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Money/getMoneyList: the currencies the app can show prices in.
 */
public class CurrencyBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The currency's identifier, kept as a String as received.
         */
        private String identification;
        private String name;
        /**
         * The sign shown next to amounts in this currency.
         */
        private String currencySign;

        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCurrencySign() {
            return currencySign;
        }

        public void setCurrencySign(String currencySign) {
            this.currencySign = currencySign;
        }
    }
}
