/*
 * Holds a ticket price quote: BaseBean's code and message plus one data object with five amounts.
 * These are the same five as in OneDayTripCalculationResp, without the unit prices. Amounts stay
 * Strings, so any sums or formatting are done by the caller.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/price/getTicketPrice: totals for adults and children. Amounts are
 * strings as received.
 */
public class TicketCalculationResp extends BaseBean {

    /**
     * Null when the answer has no data object, so check it before reading any amount.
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
         * Field names must match the JSON keys, since the setters are matched by name.
         */
        private String totalMoney;
        private String childPrice;
        private String adultPrice;
        private String originalPrice;
        private String reducePrice;

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getChildPrice() {
            return childPrice;
        }

        public void setChildPrice(String childPrice) {
            this.childPrice = childPrice;
        }

        public String getAdultPrice() {
            return adultPrice;
        }

        public void setAdultPrice(String adultPrice) {
            this.adultPrice = adultPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }
    }
}
