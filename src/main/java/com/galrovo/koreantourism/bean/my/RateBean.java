/*
 * Models a conversion reply as a list of DataBean rows, each naming an amount and nesting it one
 * level deeper inside a Showapi_res_bodyBean. Reading a converted value takes getData, an index,
 * getShowapi_res_body and getMoney, and any of these steps can yield null.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Money/exRateConvert and /getPrice: converted amounts.
 */
public class RateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * A separate nested object rather than a plain string, so check it for null before calling
         * getMoney.
         */
        private Showapi_res_bodyBean showapi_res_body;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Showapi_res_bodyBean getShowapi_res_body() {
            return showapi_res_body;
        }

        public void setShowapi_res_body(Showapi_res_bodyBean showapi_res_body) {
            this.showapi_res_body = showapi_res_body;
        }

        public static class Showapi_res_bodyBean {

            /**
             * A string, so arithmetic needs parsing first, for example with BigDecimal to keep the
             * decimals exact.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
