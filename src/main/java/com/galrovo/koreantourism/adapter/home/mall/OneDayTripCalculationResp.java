/*
 * Holds one price quote: BaseBean's code and message plus a single data object with seven amounts.
 * It has the same five totals as TicketCalculationResp and adds a per-person unit price for
 * children and for adults. Every amount stays a String, so parsing, arithmetic and formatting are
 * left to the code that shows the quote.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of the day trip and trip price calls: totals and unit prices for adults and children.
 * Amounts are strings as received.
 */
public class OneDayTripCalculationResp extends BaseBean {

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
         * Each field name matches its JSON key; renaming a field or its setter changes which key
         * fills it.
         */
        private String totalMoney;
        private String childPrice;
        private String adultPrice;
        private String originalPrice;
        private String reducePrice;
        /**
         * These two unit prices are what this class adds over TicketCalculationResp.
         */
        private String childUnitPrice;
        private String adultUnitPrice;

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

        public String getChildUnitPrice() {
            return childUnitPrice;
        }

        public void setChildUnitPrice(String childUnitPrice) {
            this.childUnitPrice = childUnitPrice;
        }

        public String getAdultUnitPrice() {
            return adultUnitPrice;
        }

        public void setAdultUnitPrice(String adultUnitPrice) {
            this.adultUnitPrice = adultUnitPrice;
        }
    }
}
