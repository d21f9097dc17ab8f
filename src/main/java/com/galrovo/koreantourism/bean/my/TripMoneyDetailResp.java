/*
 * Models the trip cost reply in four levels: the BaseBean subclass holds a DataBean with the
 * trip's totals, the DataBean holds one TripOrderExpenseDetailDtosBean per day, and each day holds
 * a list of attraction tickets and at most one chartered car. All money values, counts and the
 * rate are strings, so no total is computed here or checked against its parts. A day may have a
 * null car or a null or empty attraction list, and each must be checked before use.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/ExpenseDetail/tripOrderExpenseDetail: a trip's price, day by day.
 */
public class TripMoneyDetailResp extends BaseBean {

    /**
     * Null until setData runs, so check it before reading any total or day.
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
         * reducePrice, subtotal, handlingFee and totalMoney are independent strings. This class
         * never derives one from another, so totalMoney is not recomputed when a part changes.
         */
        private String reducePrice;
        /**
         * One entry per day, kept in the order set. It may be null or empty.
         */
        private List<TripOrderExpenseDetailDtosBean> tripOrderExpenseDetailDtos;
        /**
         * The rate is text like the money values, so using it in arithmetic means parsing it
         * first.
         */
        private String rate;
        private String subtotal;
        private String handlingFee;
        private String totalMoney;
        /**
         * Kept apart from the amounts, so it has to be joined with them whenever they are shown.
         */
        private String moneyMark;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public List<TripOrderExpenseDetailDtosBean> getTripOrderExpenseDetailDtos() {
            return tripOrderExpenseDetailDtos;
        }

        public void setTripOrderExpenseDetailDtos(List<TripOrderExpenseDetailDtosBean> tripOrderExpenseDetailDtos) {
            this.tripOrderExpenseDetailDtos = tripOrderExpenseDetailDtos;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public void setHandlingFee(String handlingFee) {
            this.handlingFee = handlingFee;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getMoneyMark() {
            return moneyMark;
        }

        public void setMoneyMark(String moneyMark) {
            this.moneyMark = moneyMark;
        }

        /**
         * Static nested, so days can be built without a DataBean instance. day and tripDate are
         * both text and are not parsed here.
         */
        public static class TripOrderExpenseDetailDtosBean {

            private String day;
            private String tripDate;
            /**
             * Null, empty or holding several tickets are all possible, so iterate only after a
             * null check.
             */
            private List<AttractionsOrderDtosBean> attractionsOrderDtos;
            /**
             * A single object, not a list, so a day carries at most one chartered car. It is null
             * when none was set.
             */
            private CharteredCarOrderDtoBean charteredCarOrderDto;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTripDate() {
                return tripDate;
            }

            public void setTripDate(String tripDate) {
                this.tripDate = tripDate;
            }

            public List<AttractionsOrderDtosBean> getAttractionsOrderDtos() {
                return attractionsOrderDtos;
            }

            public void setAttractionsOrderDtos(List<AttractionsOrderDtosBean> attractionsOrderDtos) {
                this.attractionsOrderDtos = attractionsOrderDtos;
            }

            public CharteredCarOrderDtoBean getCharteredCarOrderDto() {
                return charteredCarOrderDto;
            }

            public void setCharteredCarOrderDto(CharteredCarOrderDtoBean charteredCarOrderDto) {
                this.charteredCarOrderDto = charteredCarOrderDto;
            }

            /**
             * Three strings and no logic. The car's cost is one price with no count or per-person
             * split.
             */
            public static class CharteredCarOrderDtoBean {

                private String title;
                private String cityName;
                /**
                 * Text, so adding it to ticket prices for a day's sum needs parsing on both sides.
                 */
                private String price;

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * Adults and children each have their own count and price, all strings, so any line
             * total needs parsing and is not computed here.
             */
            public static class AttractionsOrderDtosBean {

                private String title;
                /**
                 * Counts are strings, so "0", an empty string and null are three different values
                 * here.
                 */
                private String childNumber;
                private String childPrice;
                /**
                 * Kept in the same string form as childNumber, so any check for adults follows the
                 * same null and empty cases.
                 */
                private String adultNumber;
                private String adultPrice;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getChildNumber() {
                    return childNumber;
                }

                public void setChildNumber(String childNumber) {
                    this.childNumber = childNumber;
                }

                public String getChildPrice() {
                    return childPrice;
                }

                public void setChildPrice(String childPrice) {
                    this.childPrice = childPrice;
                }

                public String getAdultNumber() {
                    return adultNumber;
                }

                public void setAdultNumber(String adultNumber) {
                    this.adultNumber = adultNumber;
                }

                public String getAdultPrice() {
                    return adultPrice;
                }

                public void setAdultPrice(String adultPrice) {
                    this.adultPrice = adultPrice;
                }
            }
        }
    }
}
