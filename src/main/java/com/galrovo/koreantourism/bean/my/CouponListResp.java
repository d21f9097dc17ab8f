/*
 * Holds one page of coupons as data.records. Each RecordsBean is a coupon with shop, status, time,
 * code and usage fields, plus a list of CouponShopDtosBean shop entries. Only the record and its
 * shop entries implement Serializable, so a single coupon can go into an Intent but DataBean
 * cannot. The open flag is the one field set by the screen rather than by the answer.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET /DaHanApi/Coupon/list: one page of the user's coupons. A coupon travels inside
 * Intents; open is the row's unfolded state kept by the screen.
 */
public class CouponListResp extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike its records. Passing a whole page between screens
     * means passing its records one by one or in a serializable list.
     */
    public static class DataBean {

        /**
         * Stays null unless set. A page with no records and a missing array both need handling
         * before rows are bound.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Java serialization writes every non-transient field, so open, couponShopDtos and
         * startTime all travel with the record. A receiving screen sees the row folded or unfolded
         * exactly as it was when sent.
         */
        public static class RecordsBean implements Serializable {

            private String couponUserId;
            private String shopHeadImg;
            private String couponName;
            private String shopName;
            /**
             * startTime is a list, while expTime and beginTime are single strings, and nothing in
             * this class relates the three.
             */
            private List<String> startTime;
            private String expTime;
            /**
             * Every entry is a CouponShopDtosBean, and that type is Serializable too. Without
             * that, writing the record into an Intent would fail once the list held elements.
             */
            private List<CouponShopDtosBean> couponShopDtos;
            private String status;
            private String exp;
            private String type;
            /**
             * codeImg and code are held separately, and this class does not derive one from the
             * other.
             */
            private String codeImg;
            private String code;
            private String useKnow;
            /**
             * Defaults to false, so every record starts folded until the screen sets it. A newly
             * loaded page has new objects, which start folded again.
             */
            private boolean open;
            private String beginTime;
            /**
             * isAutoUse is a string flag, so tests on it compare text and must allow for null.
             */
            private String isAutoUse;
            private String limitMessage;

            public String getCouponUserId() {
                return couponUserId;
            }

            public void setCouponUserId(String couponUserId) {
                this.couponUserId = couponUserId;
            }

            public String getShopHeadImg() {
                return shopHeadImg;
            }

            public void setShopHeadImg(String shopHeadImg) {
                this.shopHeadImg = shopHeadImg;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<String> getStartTime() {
                return startTime;
            }

            public void setStartTime(List<String> startTime) {
                this.startTime = startTime;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public List<CouponShopDtosBean> getCouponShopDtos() {
                return couponShopDtos;
            }

            public void setCouponShopDtos(List<CouponShopDtosBean> couponShopDtos) {
                this.couponShopDtos = couponShopDtos;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCodeImg() {
                return codeImg;
            }

            public void setCodeImg(String codeImg) {
                this.codeImg = codeImg;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getUseKnow() {
                return useKnow;
            }

            public void setUseKnow(String useKnow) {
                this.useKnow = useKnow;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getIsAutoUse() {
                return isAutoUse;
            }

            public void setIsAutoUse(String isAutoUse) {
                this.isAutoUse = isAutoUse;
            }

            public String getLimitMessage() {
                return limitMessage;
            }

            public void setLimitMessage(String limitMessage) {
                this.limitMessage = limitMessage;
            }

            public static class CouponShopDtosBean implements Serializable {

                private String shopName;
                private String address;
                private String phone;
                /**
                 * coordinate is a single string. Any map use needs it split and parsed, and its
                 * layout is not defined in this class.
                 */
                private String coordinate;

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getCoordinate() {
                    return coordinate;
                }

                public void setCoordinate(String coordinate) {
                    this.coordinate = coordinate;
                }
            }
        }
    }
}
