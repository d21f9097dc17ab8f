/*
 * Holds one car order in the same shape as the ticket order. The outer bean carries a DataBean
 * with route, pickup and remark text, a PassengerDtoBean, and an OrdersInfoDtoBean of price and
 * status fields, which here also nests a SiDaoDtoBean. Every accessor just stores or returns its
 * field, so unset Strings read as null and the int status as 0. The nested types share simple
 * names with those in TicketOrderBean but are separate classes, so code handling both order kinds
 * must treat them apart or copy fields across.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/OrderDetails/transferOrderDetail and /charteredCarOrderDetail: a car
 * order.
 */
public class TransferOrderBean extends BaseBean {

    /**
     * Null until setData runs. Callers reach every order field through getData(), so check it
     * first.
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
         * Null when the answer carried no order block, and the price, count and status fields live
         * only there.
         */
        private OrdersInfoDtoBean ordersInfoDto;
        /**
         * beginLocation and endLocation are free text kept as given, with no coordinates and no
         * checks.
         */
        private String beginLocation;
        private String endLocation;
        /**
         * travelEndDate, vehicleTime and beginTime are unparsed text. Comparing them as Strings
         * orders them correctly only when they share one fixed-width format.
         */
        private String travelEndDate;
        private String vehicleTime;
        private String vehicleLocation;
        private String beginTime;
        /**
         * The same PassengerDtoBean type the ticket order uses, so a change to it reaches both.
         */
        private PassengerDtoBean passengerDto;
        /**
         * remark is stored with no length or content check.
         */
        private String remark;

        public OrdersInfoDtoBean getOrdersInfoDto() {
            return ordersInfoDto;
        }

        public void setOrdersInfoDto(OrdersInfoDtoBean ordersInfoDto) {
            this.ordersInfoDto = ordersInfoDto;
        }

        public String getBeginLocation() {
            return beginLocation;
        }

        public void setBeginLocation(String beginLocation) {
            this.beginLocation = beginLocation;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public String getTravelEndDate() {
            return travelEndDate;
        }

        public void setTravelEndDate(String travelEndDate) {
            this.travelEndDate = travelEndDate;
        }

        public String getVehicleTime() {
            return vehicleTime;
        }

        public void setVehicleTime(String vehicleTime) {
            this.vehicleTime = vehicleTime;
        }

        public String getVehicleLocation() {
            return vehicleLocation;
        }

        public void setVehicleLocation(String vehicleLocation) {
            this.vehicleLocation = vehicleLocation;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public PassengerDtoBean getPassengerDto() {
            return passengerDto;
        }

        public void setPassengerDto(PassengerDtoBean passengerDto) {
            this.passengerDto = passengerDto;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Differs from the ticket order's OrdersInfoDtoBean: it adds siDaoDto and isRefund and
         * lacks hrefs, detailsId, orderId, appraiseStatus, childrenAmount and adultsAmount, so
         * shared display code can't rely on those.
         */
        public static class OrdersInfoDtoBean {

            private String moneyMark;
            /**
             * amount, reducePrice and payAmount are text, so parse them before arithmetic; "80"
             * and "20" joined as Strings give "8020", not 100.
             */
            private String amount;
            private String reducePrice;
            private String payAmount;
            private String beginDate;
            private String moneyType;
            /**
             * SiDaoDtoBean is declared outside this class and stays null when unset, so read it
             * only after a null check.
             */
            private SiDaoDtoBean siDaoDto;
            private String title;
            /**
             * isRefund is text, not a boolean. A check must compare its value rather than test it
             * directly, and null means it was never set.
             */
            private String isRefund;
            private String payType;
            private String coverImg;
            /**
             * Head counts are kept as text. Integer.parseInt throws on null or empty input, so
             * guard them before using them as numbers.
             */
            private String adultsNumber;
            private String childrenNumber;
            private String returnNotice;
            private String orderNo;
            private String createTime;
            private String paymentTime;
            private String orderStatus;
            /**
             * Primitive, so an unset status reads as 0 and can't be told apart from a real 0.
             */
            private int status;

            public String getMoneyMark() {
                return moneyMark;
            }

            public void setMoneyMark(String moneyMark) {
                this.moneyMark = moneyMark;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(String reducePrice) {
                this.reducePrice = reducePrice;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getMoneyType() {
                return moneyType;
            }

            public void setMoneyType(String moneyType) {
                this.moneyType = moneyType;
            }

            public SiDaoDtoBean getSiDaoDto() {
                return siDaoDto;
            }

            public void setSiDaoDto(SiDaoDtoBean siDaoDto) {
                this.siDaoDto = siDaoDto;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getAdultsNumber() {
                return adultsNumber;
            }

            public void setAdultsNumber(String adultsNumber) {
                this.adultsNumber = adultsNumber;
            }

            public String getChildrenNumber() {
                return childrenNumber;
            }

            public void setChildrenNumber(String childrenNumber) {
                this.childrenNumber = childrenNumber;
            }

            public String getReturnNotice() {
                return returnNotice;
            }

            public void setReturnNotice(String returnNotice) {
                this.returnNotice = returnNotice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Nothing ties status to orderStatus; setting one leaves the other as it was.
             */
            public void setStatus(int status) {
                this.status = status;
            }

        }

    }
}
