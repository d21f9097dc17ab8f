/*
 * Models a day trip order in three layers: the BaseBean response, a DataBean with the group status
 * name, the meeting time and place and the traveller, and an OrdersInfoDtoBean with prices,
 * counts, refund flag and order status. OrdersInfoDtoBean links to the shared SiDaoDtoBean. Each
 * type only stores what its setters receive. Reading a guide's phone therefore means chaining
 * getData(), getOrdersInfoDto(), getSiDaoDto() and getGuidePhone(), and any step may return null.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/OrderDetails/getOneDayTourOrderDetail: a day trip order.
 */
public class OneDayOrderBean extends BaseBean {

    /**
     * Null until setData runs. The getter returns the stored object itself, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class. Outside code names it OneDayOrderBean.DataBean when the DataBean
     * classes of other beans are also in use.
     */
    public static class DataBean {

        private OrdersInfoDtoBean ordersInfoDto;
        /**
         * groupStatusName sits where GroupPOrderBean has groupStatus. Because the names differ,
         * code handling both beans reads them through different getters.
         */
        private String groupStatusName;
        /**
         * setTime and setPlace live on DataBean here, one level above where GroupPOrderBean keeps
         * them inside its OrdersInfoDtoBean. A getter chain written for one bean will not work for
         * the other.
         */
        private String setTime;
        private String setPlace;
        /**
         * Points to the shared top-level PassengerDtoBean, the same type that the group and custom
         * order beans hold.
         */
        private PassengerDtoBean passengerDto;

        public OrdersInfoDtoBean getOrdersInfoDto() {
            return ordersInfoDto;
        }

        public void setOrdersInfoDto(OrdersInfoDtoBean ordersInfoDto) {
            this.ordersInfoDto = ordersInfoDto;
        }

        public String getGroupStatusName() {
            return groupStatusName;
        }

        public void setGroupStatusName(String groupStatusName) {
            this.groupStatusName = groupStatusName;
        }

        public String getSetTime() {
            return setTime;
        }

        public void setSetTime(String setTime) {
            this.setTime = setTime;
        }

        public String getSetPlace() {
            return setPlace;
        }

        public void setSetPlace(String setPlace) {
            this.setPlace = setPlace;
        }

        public PassengerDtoBean getPassengerDto() {
            return passengerDto;
        }

        public void setPassengerDto(PassengerDtoBean passengerDto) {
            this.passengerDto = passengerDto;
        }

        /**
         * This class shares its simple name with the OrdersInfoDtoBean classes in GroupPOrderBean
         * and CustomizationDetailResp, but it is a separate class with its own fields. An instance
         * of one cannot be assigned to another.
         */
        public static class OrdersInfoDtoBean {

            private SiDaoDtoBean siDaoDto;
            /**
             * detailsId, orderId and orderNo are three separate String fields. Nothing here ties
             * one to another or checks that any of them is set.
             */
            private String detailsId;
            private String hrefs;
            /**
             * payAmount, amount and reducePrice are independent Strings, and nothing here derives
             * one from the others. Any arithmetic on them needs a parse, which throws
             * NumberFormatException on null or non-numeric text.
             */
            private String payAmount;
            private String title;
            private String moneyType;
            private String moneyMark;
            private String appraiseStatus;
            private String orderId;
            private String coverImg;
            /**
             * Here the fields are childrenNumber and childrenAmount beside adultsNumber and
             * adultsAmount, all Strings. GroupPOrderBean names the matching fields childrenNum and
             * childrenMoney, so shared code cannot read both through one getter.
             */
            private String childrenNumber;
            private String childrenAmount;
            private String adultsNumber;
            private String adultsAmount;
            private String reducePrice;
            private String amount;
            /**
             * isRefund is held as text rather than a boolean, so a test on it is a string
             * comparison in the caller. The group tour bean has no such field.
             */
            private String isRefund;
            /**
             * beginDate, paymentTime and createTime are stored as text with no format check, and
             * parsing them is left to the caller.
             */
            private String beginDate;
            private String returnNotice;
            /**
             * orderStatus and appraiseStatus are raw Strings, and this class keeps no mapping from
             * their values to meanings.
             */
            private String orderStatus;
            private String paymentTime;
            private String payType;
            private String orderNo;
            private String createTime;

            public SiDaoDtoBean getSiDaoDto() {
                return siDaoDto;
            }

            public void setSiDaoDto(SiDaoDtoBean siDaoDto) {
                this.siDaoDto = siDaoDto;
            }

            public String getDetailsId() {
                return detailsId;
            }

            public void setDetailsId(String detailsId) {
                this.detailsId = detailsId;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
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

            public String getMoneyMark() {
                return moneyMark;
            }

            public void setMoneyMark(String moneyMark) {
                this.moneyMark = moneyMark;
            }

            public String getAppraiseStatus() {
                return appraiseStatus;
            }

            public void setAppraiseStatus(String appraiseStatus) {
                this.appraiseStatus = appraiseStatus;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getChildrenNumber() {
                return childrenNumber;
            }

            public void setChildrenNumber(String childrenNumber) {
                this.childrenNumber = childrenNumber;
            }

            public String getChildrenAmount() {
                return childrenAmount;
            }

            public void setChildrenAmount(String childrenAmount) {
                this.childrenAmount = childrenAmount;
            }

            public String getAdultsNumber() {
                return adultsNumber;
            }

            public void setAdultsNumber(String adultsNumber) {
                this.adultsNumber = adultsNumber;
            }

            public String getAdultsAmount() {
                return adultsAmount;
            }

            public void setAdultsAmount(String adultsAmount) {
                this.adultsAmount = adultsAmount;
            }

            public String getReducePrice() {
                return reducePrice;
            }

            public void setReducePrice(String reducePrice) {
                this.reducePrice = reducePrice;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getReturnNotice() {
                return returnNotice;
            }

            public void setReturnNotice(String returnNotice) {
                this.returnNotice = returnNotice;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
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

        }

    }
}
