/*
 * Holds the result of a group-trip price calculation: a status code, a success flag and a message
 * wrapped around a DataBean of price figures. Every field is a private value with a plain getter
 * and setter, and no method here computes anything. All price figures are stored as strings, so
 * callers do their own parsing or formatting. The class sits in the adapter package but contains
 * no view logic.
 */
package com.galrovo.koreantourism.adapter.home.mall;

public class GroupTripCalculationResp {

    /**
     * code, success and message are separate fields, and nothing here ties success to any
     * particular code value.
     */
    private int code;
    private DataBean data;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    /**
     * Price figures for one calculation: adult and child totals, per-unit prices, child-with-bed
     * prices, a reduction, and an original price beside the total. None of them is parsed or
     * checked here.
     */
    public static class DataBean {

        /**
         * Each price is kept as a String, so a missing value stays null instead of 0 and the
         * number format is whatever the source supplied.
         */
        private String reducePrice;
        private String adultPrice;
        private String totalMoney;
        private String childPrice;
        private String adultUnitPrice;
        private String childUnitPrice;
        private String childBedPrice;
        private String originalPrice;
        private String childUnitBedPrice;

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getChildUnitPrice() {
            return childUnitPrice;
        }

        public void setChildUnitPrice(String childUnitPrice) {
            this.childUnitPrice = childUnitPrice;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getAdultPrice() {
            return adultPrice;
        }

        public void setAdultPrice(String adultPrice) {
            this.adultPrice = adultPrice;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getAdultUnitPrice() {
            return adultUnitPrice;
        }

        public void setAdultUnitPrice(String adultUnitPrice) {
            this.adultUnitPrice = adultUnitPrice;
        }

        public String getChildBedPrice() {
            return childBedPrice;
        }

        public void setChildBedPrice(String childBedPrice) {
            this.childBedPrice = childBedPrice;
        }

        public String getChildPrice() {
            return childPrice;
        }

        public void setChildPrice(String childPrice) {
            this.childPrice = childPrice;
        }

        public String getChildUnitBedPrice() {
            return childUnitBedPrice;
        }

        public void setChildUnitBedPrice(String childUnitBedPrice) {
            this.childUnitBedPrice = childUnitBedPrice;
        }
    }
}
