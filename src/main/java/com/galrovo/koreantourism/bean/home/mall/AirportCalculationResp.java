/*
 * Carries the transfer price as two strings inside one DataBean; both stay null until set, and the
 * bean does no conversion, so they must be parsed before any sum.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/price/getCarPrice: the price of an airport transfer.
 */
public class AirportCalculationResp extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text; comparing prices as strings misorders them, for example
         * "9".compareTo("10") is positive.
         */
        private String reducePrice;
        private String totalMoney;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
