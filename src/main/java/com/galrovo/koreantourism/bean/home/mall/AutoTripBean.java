/*
 * Wraps the order made by a car booking: an id and an amount, both plain strings that stay null
 * until set.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of the car order calls (createByDayCharterOrder, createTransferOrder): the new order.
 */
public class AutoTripBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        /**
         * The amount is text, so any arithmetic needs a parse, which throws on a null, empty or
         * non-numeric value.
         */
        private String orderAmount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
