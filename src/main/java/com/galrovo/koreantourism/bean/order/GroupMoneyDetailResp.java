/*
 * Maps a fee breakdown response that declares its own code, success and message fields instead of
 * extending another class, next to a nested DataBean. The DataBean holds counts and prices for
 * adults, for children with a bed and for children without a bed, plus childrenNum, handlingFee,
 * subtotal and totalMoney, all stored as strings. Nothing here computes or checks subtotal or
 * totalMoney from the parts, so they are shown as received, and any recomputation must parse each
 * string. The DataBean accessors are not declared in field order, but each getter and setter works
 * only on its own field.
 */
package com.galrovo.koreantourism.bean.order;

public class GroupMoneyDetailResp {

    /**
     * Null until setData is called, so a response whose data was never set yields null here and
     * callers must check it before reading any fee.
     */
    private DataBean data;
    /**
     * code and success are separate fields, and nothing here keeps them consistent; when never set
     * they read 0 and false.
     */
    private int code;
    private boolean success;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public static class DataBean {
        /**
         * Each Num field pairs with a Price field, both as text. For example, adultNum "2" and
         * adultPrice "150" must be parsed and multiplied by the caller to get 300, because nothing
         * here does it.
         */
        private String adultNum;
        private String adultPrice;
        private String childrenBedNum;
        private String childrenBedPrice;
        private String childrenNotBedNum;
        private String childrenNotBedPrice;
        /**
         * childrenNum sits beside childrenBedNum and childrenNotBedNum, and nothing here requires
         * it to equal their sum; for example "3" could be stored next to "1" and "1".
         */
        private String childrenNum;
        /**
         * handlingFee, subtotal and totalMoney are independent strings; nothing checks that
         * totalMoney equals subtotal plus handlingFee.
         */
        private String handlingFee;
        private String subtotal;
        private String totalMoney;

        public String getAdultNum() {
            return adultNum;
        }

        public void setAdultNum(String adultNum) {
            this.adultNum = adultNum;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public void setHandlingFee(String handlingFee) {
            this.handlingFee = handlingFee;
        }

        public String getChildrenNotBedPrice() {
            return childrenNotBedPrice;
        }

        public void setChildrenNotBedPrice(String childrenNotBedPrice) {
            this.childrenNotBedPrice = childrenNotBedPrice;
        }

        public String getChildrenNum() {
            return childrenNum;
        }

        public void setChildrenNum(String childrenNum) {
            this.childrenNum = childrenNum;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getAdultPrice() {
            return adultPrice;
        }

        public void setAdultPrice(String adultPrice) {
            this.adultPrice = adultPrice;
        }

        public String getChildrenBedNum() {
            return childrenBedNum;
        }

        public void setChildrenBedNum(String childrenBedNum) {
            this.childrenBedNum = childrenBedNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getChildrenBedPrice() {
            return childrenBedPrice;
        }

        public void setChildrenBedPrice(String childrenBedPrice) {
            this.childrenBedPrice = childrenBedPrice;
        }

        public String getChildrenNotBedNum() {
            return childrenNotBedNum;
        }

        public void setChildrenNotBedNum(String childrenNotBedNum) {
            this.childrenNotBedNum = childrenNotBedNum;
        }
    }
}
