/*
 * Carries five counts, tripsNum, passengerCount, orderCount, collectNum and couponCount, inside a
 * nested DataBean that is reached through data next to whatever BaseBean carries. Every count is a
 * String with plain accessors, so a value may be null or non-numeric and must be parsed before it
 * is added or compared.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

public class SelectCountBean extends BaseBean {

    /**
     * Null until setData runs, so check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds no logic; each getter returns exactly what its setter last stored, or null if it was
     * never set.
     */
    public static class DataBean {
        private String tripsNum;
        private String passengerCount;
        private String orderCount;
        private String collectNum;
        private String couponCount;

        public String getTripsNum() {
            return tripsNum;
        }

        public void setTripsNum(String tripsNum) {
            this.tripsNum = tripsNum;
        }

        public String getPassengerCount() {
            return passengerCount;
        }

        public void setPassengerCount(String passengerCount) {
            this.passengerCount = passengerCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }
    }
}
