/*
 * Wraps the coupon found for a code in a DataBean that implements Serializable, so the coupon can
 * be put into an Intent on its own as a Serializable extra. It shares most field names with the
 * record in CouponListResp. It holds expTimeStr instead of expTime and lacks the code, shop and
 * usage fields, so the two types are not interchangeable.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET /DaHanApi/Coupon/detailByCode: the coupon a code stands for. data travels inside an
 * Intent.
 */
public class CouponDeatilBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing it also serializes the list object in startTime, so that list's runtime class
     * must itself be serializable. No serialVersionUID is declared, so the computed one changes
     * whenever fields are added or removed.
     */
    public static class DataBean implements Serializable {

        private String shopHeadImg;
        private String couponName;
        private String shopName;
        private String status;
        private String exp;
        private String type;
        /**
         * startTime is a list of strings rather than a single value. Null and an empty list both
         * leave nothing to show.
         */
        private List<String> startTime;
        private String expTimeStr;
        private String couponUserId;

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

        public List<String> getStartTime() {
            return startTime;
        }

        public void setStartTime(List<String> startTime) {
            this.startTime = startTime;
        }

        public String getExpTimeStr() {
            return expTimeStr;
        }

        public void setExpTimeStr(String expTimeStr) {
            this.expTimeStr = expTimeStr;
        }

        public String getCouponUserId() {
            return couponUserId;
        }

        public void setCouponUserId(String couponUserId) {
            this.couponUserId = couponUserId;
        }
    }
}
