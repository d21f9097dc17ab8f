/*
 * Models a custom trip order in three layers: the BaseBean response, a DataBean with trip-level
 * fields and the shared PassengerDtoBean, and an OrdersInfoDtoBean with the order's money, dates
 * and status. OrdersInfoDtoBean links in turn to the shared SiDaoDtoBean. Each class only stores
 * and returns values. Reading a leaf such as the guide's name means chaining getData(),
 * getOrdersInfoDto() and getSiDaoDto(), and any of these may return null if that part was never
 * set.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/OrderDetails/tripOrderDetails: a custom trip order.
 */
public class CustomizationDetailResp extends BaseBean {

    /**
     * Null until setData runs. The getter hands back this same object rather than a copy, so
     * changes made through it show up in the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class. Its simple name DataBean is reused by the other response beans in this
     * package, so code that uses more than one of them names this one as
     * CustomizationDetailResp.DataBean.
     */
    public static class DataBean {

        /**
         * myTripsId and myTripsState are plain Strings. This class does not map the state to any
         * meaning, so any comparison on it is done on the raw text.
         */
        private String myTripsId;
        /**
         * This nested type is a separate class from the OrdersInfoDtoBean classes in
         * GroupPOrderBean and OneDayOrderBean. Those share the simple name but carry different
         * fields, so an instance of one cannot be assigned to another.
         */
        private OrdersInfoDtoBean ordersInfoDto;
        private String meetingPlace;
        private String collectionTime;
        /**
         * Points to the shared top-level PassengerDtoBean from this package, the same type that
         * the group and day trip order beans hold.
         */
        private PassengerDtoBean passengerDto;
        private String myTripsState;

        public String getMyTripsId() {
            return myTripsId;
        }

        public void setMyTripsId(String myTripsId) {
            this.myTripsId = myTripsId;
        }

        public OrdersInfoDtoBean getOrdersInfoDto() {
            return ordersInfoDto;
        }

        public void setOrdersInfoDto(OrdersInfoDtoBean ordersInfoDto) {
            this.ordersInfoDto = ordersInfoDto;
        }

        public String getMeetingPlace() {
            return meetingPlace;
        }

        public void setMeetingPlace(String meetingPlace) {
            this.meetingPlace = meetingPlace;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public PassengerDtoBean getPassengerDto() {
            return passengerDto;
        }

        public void setPassengerDto(PassengerDtoBean passengerDto) {
            this.passengerDto = passengerDto;
        }

        public String getMyTripsState() {
            return myTripsState;
        }

        public void setMyTripsState(String myTripsState) {
            this.myTripsState = myTripsState;
        }

        /**
         * Unlike the classes of the same name in the other order beans, this one has no orderId,
         * detailsId or price breakdown. Instead it adds endDate, isRefund and an int status.
         */
        public static class OrdersInfoDtoBean {

            private SiDaoDtoBean siDaoDto;
            /**
             * beginDate and endDate are kept as text. Any date parsing or comparison between them
             * happens in callers.
             */
            private String beginDate;
            private String title;
            private String moneyType;
            /**
             * payAmount, adultsNumber and childrenNumber are Strings, so arithmetic on them needs
             * a parse first. Integer.parseInt on null or non-numeric text throws
             * NumberFormatException.
             */
            private String payAmount;
            private String moneyMark;
            /**
             * isRefund is held as text, not a boolean, so any test on it is a string comparison
             * done by the caller.
             */
            private String isRefund;
            private String coverImg;
            private String endDate;
            private String adultsNumber;
            private String childrenNumber;
            private String returnNotice;
            private String orderNo;
            private String createTime;
            private String paymentTime;
            private String payType;
            private String orderStatus;
            /**
             * This is the only primitive field in these beans. It defaults to 0 rather than null,
             * so through getStatus a value that was never set and an explicit 0 look the same.
             */
            private int status;

            public SiDaoDtoBean getSiDaoDto() {
                return siDaoDto;
            }

            public void setSiDaoDto(SiDaoDtoBean siDaoDto) {
                this.siDaoDto = siDaoDto;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoneyType() {
                return moneyType;
            }

            public void setMoneyType(String moneyType) {
                this.moneyType = moneyType;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getMoneyMark() {
                return moneyMark;
            }

            public void setMoneyMark(String moneyMark) {
                this.moneyMark = moneyMark;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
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

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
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

            public void setStatus(int status) {
                this.status = status;
            }

        }

    }
}
