/*
 * Holds the charter car cost answer as one DataBean. It has a list of day rows plus moneyMark,
 * reducePrice, originalPrice and totalMoney for the whole order. Each day row repeats its own
 * moneyMark and price. The totals arrive in the answer rather than being computed here, and
 * nothing in this class checks the rows against them.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of the charter car expense calls: the price of each day and the totals.
 */
public class CostDownBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null unless set. It holds one entry per day row, each carrying day and travelDate
         * as text.
         */
        private List<CharteredCarOrderExpensesDtosBean> charteredCarOrderExpensesDtos;
        private String moneyMark;
        private String reducePrice;
        private String originalPrice;
        /**
         * totalMoney, originalPrice and reducePrice are strings. Any arithmetic on them, such as
         * "500" minus "50", needs both values parsed to numbers first, since the strings
         * themselves cannot be subtracted.
         */
        private String totalMoney;

        public List<CharteredCarOrderExpensesDtosBean> getCharteredCarOrderExpensesDtos() {
            return charteredCarOrderExpensesDtos;
        }

        public void setCharteredCarOrderExpensesDtos(List<CharteredCarOrderExpensesDtosBean> charteredCarOrderExpensesDtos) {
            this.charteredCarOrderExpensesDtos = charteredCarOrderExpensesDtos;
        }

        public String getMoneyMark() {
            return moneyMark;
        }

        public void setMoneyMark(String moneyMark) {
            this.moneyMark = moneyMark;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Shares CarDetailBean's day fields, adds travelDate, and drops the two order-level
         * prices. The types are separate, so one cannot be passed where the other is expected.
         */
        public static class CharteredCarOrderExpensesDtosBean {

            /**
             * day and travelDate are both text, and nothing in this class ties one to the other.
             */
            private String day;
            private String travelDate;
            private String canCarry;
            private String title;
            private String cityName;
            private String moneyMark;
            private String price;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTravelDate() {
                return travelDate;
            }

            public void setTravelDate(String travelDate) {
                this.travelDate = travelDate;
            }

            public String getCanCarry() {
                return canCarry;
            }

            public void setCanCarry(String canCarry) {
                this.canCarry = canCarry;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getMoneyMark() {
                return moneyMark;
            }

            public void setMoneyMark(String moneyMark) {
                this.moneyMark = moneyMark;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
