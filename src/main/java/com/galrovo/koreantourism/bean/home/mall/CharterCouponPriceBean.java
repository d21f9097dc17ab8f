/*
 * Wraps a charter price quote in a response object that extends BaseBean. Its data holds the
 * original price, the reduction and the total as three strings. No arithmetic links them, so
 * totalMoney is whatever was supplied rather than originalPrice minus reducePrice.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

public class CharterCouponPriceBean  extends BaseBean {

    /**
     * Null until set, so check it before reading any price.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String originalPrice;
        private String reducePrice;
        private String totalMoney;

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

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
