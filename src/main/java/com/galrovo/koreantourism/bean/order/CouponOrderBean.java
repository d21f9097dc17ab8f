/*
 * Maps a coupon response into a DataBean that splits coupons into an available list and an
 * unavailable list, each with its own count, all reached through data next to whatever BaseBean
 * carries. The two element classes share most of their fields, and both map the key code onto
 * codeX through Gson's SerializedName, but they have no common parent type, so code that handles
 * both must either be written twice or copy values from one type to the other. limitTime is a
 * single String in the available class but a List in the unavailable class, so Gson expects that
 * key in a different shape for each list. Accessors store and return values exactly as given.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponOrderBean extends BaseBean {


    /**
     * Null until setData is called, so callers must check it before reaching either coupon list.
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
         * availableCount and unavailableCount are separate ints, and nothing here ties them to the
         * list sizes. A count can therefore differ from size(), and it reads 0 when the value was
         * never set.
         */
        private int availableCount;
        private int unavailableCount;
        /**
         * If the key is missing from the mapped data, Gson leaves this list null rather than
         * empty, so check it for null before iterating or calling size().
         */
        private List<AvailableCouponUserListBean> availableCouponUserList;
        private List<UnavailableCouponUserListBean> unavailableCouponUserList;

        public int getAvailableCount() {
            return availableCount;
        }

        public void setAvailableCount(int availableCount) {
            this.availableCount = availableCount;
        }

        public int getUnavailableCount() {
            return unavailableCount;
        }

        public void setUnavailableCount(int unavailableCount) {
            this.unavailableCount = unavailableCount;
        }

        public List<AvailableCouponUserListBean> getAvailableCouponUserList() {
            return availableCouponUserList;
        }

        /**
         * Keeps the caller's list reference instead of a copy, so later changes to that list show
         * through getAvailableCouponUserList.
         */
        public void setAvailableCouponUserList(List<AvailableCouponUserListBean> availableCouponUserList) {
            this.availableCouponUserList = availableCouponUserList;
        }

        public List<UnavailableCouponUserListBean> getUnavailableCouponUserList() {
            return unavailableCouponUserList;
        }

        public void setUnavailableCouponUserList(List<UnavailableCouponUserListBean> unavailableCouponUserList) {
            this.unavailableCouponUserList = unavailableCouponUserList;
        }

        /**
         * One entry of the available list. Its money values come in two forms: fixedAmount is a
         * String, while fullReductionAmount, orderAmount, reductionAmount, totalAmount and
         * discount are doubles.
         */
        public static class AvailableCouponUserListBean {
            private String beginTime;
            /**
             * Gson fills codeX from the key code. Renaming the Java field keeps that mapping, but
             * changing the annotation value changes which key is read.
             */
            @SerializedName("code")
            private String codeX;
            private String codeImg;
            private String couponId;
            private String couponName;
            /**
             * couponType, rule and type are plain ints whose values are not interpreted anywhere
             * here; a missing key leaves each of them at 0.
             */
            private int couponType;
            private String couponUserId;
            private String couponUserLanguageId;
            private String fixedAmount;
            /**
             * These amounts are doubles, which carry binary rounding error; for example 0.1 + 0.2
             * gives 0.30000000000000004, so round before showing money or comparing two amounts
             * for equality.
             */
            private double fullReductionAmount;
            private String goodsType;
            /**
             * isExp, isExpCount and isAutoUse are ints rather than booleans, and nothing here
             * limits them to 0 or 1, so any int can be stored.
             */
            private int isExp;
            private int isExpCount;
            private String limitMessage;
            /**
             * limitTime is one String here, while UnavailableCouponUserListBean declares it as a
             * List, so the two types cannot share code that reads this field.
             */
            private String limitTime;
            private double orderAmount;
            private double reductionAmount;
            private int rule;
            private String shopHeadImg;
            private String shopName;
            private String status;
            private double totalAmount;
            private String travelMallId;
            /**
             * expt, exp and expTime are three unrelated strings, and nothing here derives one from
             * another or checks that they agree.
             */
            private String expt;
            private String exp;
            private String expTime;
            private int isAutoUse;
            private String useKnow;
            private String userId;
            private int type;
            private double discount;
            /**
             * startTime is a List in both element classes; it is null when absent and is handed
             * out without copying.
             */
            private List<String> startTime;
            /**
             * choose and open have no annotation, so Gson fills them only if the data has keys
             * with these exact names; otherwise they start false. Because the bean is mutable,
             * flipping them on an item affects every place that holds a reference to that same
             * object.
             */
            private boolean choose;
            private boolean open;

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            /**
             * Returns the value that was read from the key code, not from a key named codeX.
             */
            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getCodeImg() {
                return codeImg;
            }

            public void setCodeImg(String codeImg) {
                this.codeImg = codeImg;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getCouponUserId() {
                return couponUserId;
            }

            public void setCouponUserId(String couponUserId) {
                this.couponUserId = couponUserId;
            }

            public String getCouponUserLanguageId() {
                return couponUserLanguageId;
            }

            public void setCouponUserLanguageId(String couponUserLanguageId) {
                this.couponUserLanguageId = couponUserLanguageId;
            }

            /**
             * fixedAmount is text, unlike the double amounts around it, so it must be parsed
             * before any arithmetic, and a null or non-numeric value makes that parse fail.
             */
            public String getFixedAmount() {
                return fixedAmount;
            }

            public void setFixedAmount(String fixedAmount) {
                this.fixedAmount = fixedAmount;
            }

            public double getFullReductionAmount() {
                return fullReductionAmount;
            }

            public void setFullReductionAmount(double fullReductionAmount) {
                this.fullReductionAmount = fullReductionAmount;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public int getIsExp() {
                return isExp;
            }

            public void setIsExp(int isExp) {
                this.isExp = isExp;
            }

            public int getIsExpCount() {
                return isExpCount;
            }

            public void setIsExpCount(int isExpCount) {
                this.isExpCount = isExpCount;
            }

            public String getLimitMessage() {
                return limitMessage;
            }

            public void setLimitMessage(String limitMessage) {
                this.limitMessage = limitMessage;
            }

            public String getLimitTime() {
                return limitTime;
            }

            public void setLimitTime(String limitTime) {
                this.limitTime = limitTime;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public double getReductionAmount() {
                return reductionAmount;
            }

            public void setReductionAmount(double reductionAmount) {
                this.reductionAmount = reductionAmount;
            }

            public int getRule() {
                return rule;
            }

            public void setRule(int rule) {
                this.rule = rule;
            }

            public String getShopHeadImg() {
                return shopHeadImg;
            }

            public void setShopHeadImg(String shopHeadImg) {
                this.shopHeadImg = shopHeadImg;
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

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getTravelMallId() {
                return travelMallId;
            }

            public void setTravelMallId(String travelMallId) {
                this.travelMallId = travelMallId;
            }

            public String getExpt() {
                return expt;
            }

            public void setExpt(String expt) {
                this.expt = expt;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public int getIsAutoUse() {
                return isAutoUse;
            }

            public void setIsAutoUse(int isAutoUse) {
                this.isAutoUse = isAutoUse;
            }

            public String getUseKnow() {
                return useKnow;
            }

            public void setUseKnow(String useKnow) {
                this.useKnow = useKnow;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            /**
             * Hands out the stored list itself, so adding to or removing from the result changes
             * this coupon.
             */
            public List<String> getStartTime() {
                return startTime;
            }

            public void setStartTime(List<String> startTime) {
                this.startTime = startTime;
            }
        }

        /**
         * One entry of the unavailable list. It has no fullReductionAmount or reductionAmount, and
         * it declares limitTime as a List, so it cannot be used in place of
         * AvailableCouponUserListBean or cast to it.
         */
        public static class UnavailableCouponUserListBean {
            private String beginTime;
            /**
             * Maps the key code onto codeX in the same way as the available class, so both element
             * types read the same key.
             */
            @SerializedName("code")
            private String codeX;
            private String codeImg;
            private String couponId;
            private String couponName;
            private int couponType;
            private String couponUserId;
            private String couponUserLanguageId;
            /**
             * discount, orderAmount and totalAmount are doubles here as well, with the same
             * rounding caveat; fixedAmount is again a String.
             */
            private double discount;
            private String exp;
            private String expTime;
            private String expt;
            private String fixedAmount;
            private String goodsType;
            /**
             * isAutoUse, isExp and isExpCount are unconstrained ints that read 0 when absent, the
             * same as in the available class.
             */
            private int isAutoUse;
            private int isExp;
            private int isExpCount;
            private String limitMessage;
            /**
             * A List here but a String in AvailableCouponUserListBean. Code that shows both lists
             * must treat this field differently in each type, for example by joining the list
             * entries into one string.
             */
            private List<String> limitTime;
            private double orderAmount;
            private int rule;
            private String shopHeadImg;
            private String shopName;
            private List<String> startTime;
            private String status;
            private double totalAmount;
            private String travelMallId;
            private int type;
            private String useKnow;
            private String userId;
            /**
             * choose and open start false unless the data or a setter sets them; they are
             * independent of the same flags on available items.
             */
            private boolean choose;
            private boolean open;

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getCodeImg() {
                return codeImg;
            }

            public void setCodeImg(String codeImg) {
                this.codeImg = codeImg;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getCouponUserId() {
                return couponUserId;
            }

            public void setCouponUserId(String couponUserId) {
                this.couponUserId = couponUserId;
            }

            public String getCouponUserLanguageId() {
                return couponUserLanguageId;
            }

            public void setCouponUserLanguageId(String couponUserLanguageId) {
                this.couponUserLanguageId = couponUserLanguageId;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public String getExpTime() {
                return expTime;
            }

            public void setExpTime(String expTime) {
                this.expTime = expTime;
            }

            public String getExpt() {
                return expt;
            }

            public void setExpt(String expt) {
                this.expt = expt;
            }

            public String getFixedAmount() {
                return fixedAmount;
            }

            public void setFixedAmount(String fixedAmount) {
                this.fixedAmount = fixedAmount;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public int getIsAutoUse() {
                return isAutoUse;
            }

            public void setIsAutoUse(int isAutoUse) {
                this.isAutoUse = isAutoUse;
            }

            public int getIsExp() {
                return isExp;
            }

            public void setIsExp(int isExp) {
                this.isExp = isExp;
            }

            public int getIsExpCount() {
                return isExpCount;
            }

            public void setIsExpCount(int isExpCount) {
                this.isExpCount = isExpCount;
            }

            public String getLimitMessage() {
                return limitMessage;
            }

            public void setLimitMessage(String limitMessage) {
                this.limitMessage = limitMessage;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public int getRule() {
                return rule;
            }

            public void setRule(int rule) {
                this.rule = rule;
            }

            public String getShopHeadImg() {
                return shopHeadImg;
            }

            public void setShopHeadImg(String shopHeadImg) {
                this.shopHeadImg = shopHeadImg;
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

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getTravelMallId() {
                return travelMallId;
            }

            public void setTravelMallId(String travelMallId) {
                this.travelMallId = travelMallId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUseKnow() {
                return useKnow;
            }

            public void setUseKnow(String useKnow) {
                this.useKnow = useKnow;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Returns the stored list reference, not a copy, so changes made through it alter this
             * bean.
             */
            public List<String> getLimitTime() {
                return limitTime;
            }

            public void setLimitTime(List<String> limitTime) {
                this.limitTime = limitTime;
            }

            public List<String> getStartTime() {
                return startTime;
            }

            /**
             * Stores the caller's list as it is: later changes to that list appear here, and
             * passing null clears the field.
             */
            public void setStartTime(List<String> startTime) {
                this.startTime = startTime;
            }
        }
    }
}
