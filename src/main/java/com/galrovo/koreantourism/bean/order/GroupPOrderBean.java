/*
 * Models a group tour order in three layers: the BaseBean response, a DataBean with the group
 * status and the traveller, and an OrdersInfoDtoBean with prices, counts, meeting details and
 * order status. OrdersInfoDtoBean also links to the shared SiDaoDtoBean. Every type here only
 * stores and returns values. A screen reaches a leaf by chaining getData(), getOrdersInfoDto() and
 * the leaf getter, and each step may be null if it was never set. All numeric-looking fields are
 * Strings, and parsing them is left to callers.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/OrderDetails/getGroupTourOrderDetail: a group tour order.
 */
public class GroupPOrderBean extends BaseBean {

    /**
     * Null until setData runs. getData returns this exact object rather than a copy, so edits made
     * through it change the bean itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class. The same simple name is used by the other response beans in this
     * package, so outside code refers to it as GroupPOrderBean.DataBean when more than one is in
     * scope.
     */
    public static class DataBean {

        private OrdersInfoDtoBean ordersInfoDto;
        /**
         * groupStatus is raw text, and nothing here maps it to a meaning. At the same level,
         * OneDayOrderBean keeps a differently named groupStatusName, so code handling both beans
         * needs two getters.
         */
        private String groupStatus;
        /**
         * Points to the shared top-level PassengerDtoBean, the same type that the custom and day
         * trip order beans hold.
         */
        private PassengerDtoBean passengerDto;

        public OrdersInfoDtoBean getOrdersInfoDto() {
            return ordersInfoDto;
        }

        public void setOrdersInfoDto(OrdersInfoDtoBean ordersInfoDto) {
            this.ordersInfoDto = ordersInfoDto;
        }

        public String getGroupStatus() {
            return groupStatus;
        }

        public void setGroupStatus(String groupStatus) {
            this.groupStatus = groupStatus;
        }

        public PassengerDtoBean getPassengerDto() {
            return passengerDto;
        }

        public void setPassengerDto(PassengerDtoBean passengerDto) {
            this.passengerDto = passengerDto;
        }

        /**
         * This OrdersInfoDtoBean differs from the ones in the custom and day trip beans. It adds
         * the children bed fields and keeps setTime and setPlace here, whereas OneDayOrderBean
         * keeps them one level up on its DataBean. It has no isRefund. A getter chain written for
         * one bean therefore does not fit the other.
         */
        public static class OrdersInfoDtoBean {

            /**
             * detailsId and orderId are separate String identifiers. This class does not tie
             * either one to orderNo or check that any of them is set.
             */
            private String detailsId;
            private String hrefs;
            private SiDaoDtoBean siDaoDto;
            private String title;
            private String appraiseStatus;
            private String orderId;
            private String coverImg;
            /**
             * childrenBedNum with childrenBedMoney, childrenNum with childrenMoney, and
             * adultsNumber with adultsAmount are all text, so any sum of them needs parsing first.
             * The field is named childrenNum here but childrenNumber in OneDayOrderBean and
             * CustomizationDetailResp, so shared code cannot read both through one getter name.
             */
            private String childrenBedNum;
            private String moneyMark;
            private String childrenBedMoney;
            private String childrenNum;
            private String childrenMoney;
            private String adultsNumber;
            private String adultsAmount;
            /**
             * reducePrice, amount and payAmount are independent Strings. Nothing here derives one
             * from another, so each holds only what was set, and parsing null or non-numeric text
             * throws NumberFormatException.
             */
            private String reducePrice;
            private String amount;
            private String payAmount;
            /**
             * beginDate, setTime, createTime and paymentTime are kept as text with no format
             * check, so any parsing or ordering is up to the caller.
             */
            private String beginDate;
            private String moneyType;
            private String setTime;
            private String setPlace;
            private String returnNotice;
            /**
             * orderStatus and appraiseStatus are raw Strings, and this class keeps no mapping from
             * their values. Any branching on them compares text in the caller.
             */
            private String orderStatus;
            private String orderNo;
            private String createTime;
            private String paymentTime;
            /**
             * payType and paymentTime have no default and read null until their setters run, for
             * example on an order for which they were never supplied.
             */
            private String payType;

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

            public String getChildrenBedNum() {
                return childrenBedNum;
            }

            public void setChildrenBedNum(String childrenBedNum) {
                this.childrenBedNum = childrenBedNum;
            }

            public String getMoneyMark() {
                return moneyMark;
            }

            public void setMoneyMark(String moneyMark) {
                this.moneyMark = moneyMark;
            }

            public String getChildrenBedMoney() {
                return childrenBedMoney;
            }

            public void setChildrenBedMoney(String childrenBedMoney) {
                this.childrenBedMoney = childrenBedMoney;
            }

            public String getChildrenNum() {
                return childrenNum;
            }

            public void setChildrenNum(String childrenNum) {
                this.childrenNum = childrenNum;
            }

            public String getChildrenMoney() {
                return childrenMoney;
            }

            public void setChildrenMoney(String childrenMoney) {
                this.childrenMoney = childrenMoney;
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

        }

    }
}
