/*
 * Holds one page of an order list: a DataBean with a count and a list of ListBean rows. Each row
 * is a short summary of one order and links to the shared SiDaoDtoBean guide record. The types
 * only store and return values, with no paging, sorting or filtering here, so the list comes out
 * in the order it was set.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Order/list: one page of orders and the number waiting for a review.
 */
public class OrderItemBean extends BaseBean {

    /**
     * Null until setData runs. getData returns the stored object itself.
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
         * notAppraiseCount is a String, not a number. Displaying it needs no conversion, but
         * comparing or adding it needs Integer.parseInt, which throws on null or non-numeric text.
         * It is set on its own and not derived from the list, so nothing makes it match the rows
         * on this page.
         */
        private String notAppraiseCount;
        /**
         * Null until setList runs. setList keeps the caller's list reference, so later changes to
         * that list show through getList. An empty page and a list that was never set read
         * differently: the first is empty, the second is null.
         */
        private List<ListBean> list;

        public String getNotAppraiseCount() {
            return notAppraiseCount;
        }

        public void setNotAppraiseCount(String notAppraiseCount) {
            this.notAppraiseCount = notAppraiseCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Summary row for one order. Unlike the detail beans it has a single orderAmount and
         * personNumber instead of separate price and count fields, and it holds no
         * PassengerDtoBean.
         */
        public static class ListBean {

            private String orderStatus;
            private String orderId;
            private String hrefs;
            private String title;
            private String appraiseStatus;
            private String coverImg;
            private String detailsId;
            /**
             * orderAmount and personNumber are Strings. A caller that sums amounts over the list
             * must parse each one, and a single null or non-numeric row makes Integer.parseInt or
             * Double.parseDouble throw.
             */
            private String orderAmount;
            private String moneyType;
            private String moneyMark;
            private SiDaoDtoBean siDaoDto;
            private String orderNo;
            private String beginDate;
            private String personNumber;

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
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

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getDetailsId() {
                return detailsId;
            }

            public void setDetailsId(String detailsId) {
                this.detailsId = detailsId;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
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

            public SiDaoDtoBean getSiDaoDto() {
                return siDaoDto;
            }

            public void setSiDaoDto(SiDaoDtoBean siDaoDto) {
                this.siDaoDto = siDaoDto;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getPersonNumber() {
                return personNumber;
            }

            public void setPersonNumber(String personNumber) {
                this.personNumber = personNumber;
            }

        }
    }
}
