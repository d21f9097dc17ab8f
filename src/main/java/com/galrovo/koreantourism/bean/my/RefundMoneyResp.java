/*
 * Models the refund reply: the BaseBean subclass holds one DataBean with the refunded amount and
 * its currency, three time strings and three int codes for refund type, status and business type.
 * The meaning of each code is not defined in this class. Any mapping from a code to text or to a
 * progress step lives outside it and must match the values the reply carries.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/OrderRefunds/details: the refund of an order and its progress.
 */
public class RefundMoneyResp extends BaseBean {

    /**
     * Null until setData runs, so check it before reading the refund fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String currencyType;
        /**
         * The amount is a string paired with currencyType. Show the two together, because the
         * amount alone carries no currency.
         */
        private String backMoney;
        /**
         * refundType, refundStatus and bizType default to 0 when unset, so a 0 cannot be told
         * apart from a missing code.
         */
        private int refundType;
        private String applyTime;
        /**
         * reviewTime and acceptTime are null if never set, so check each one before showing it.
         */
        private String reviewTime;
        private String acceptTime;
        private int refundStatus;
        private int bizType;

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public String getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(String backMoney) {
            this.backMoney = backMoney;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }
    }
}
