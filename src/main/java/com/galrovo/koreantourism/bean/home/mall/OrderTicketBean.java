/*
 * Lists the tickets of one order directly under data, one DataBean each, with a code picture
 * address, a state and a code, all strings that stay null until set.
 */
package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Order/orderTicket: the tickets of an order with their codes.
 */
public class OrderTicketBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String codeImg;
        /**
         * The state is text; call equals on the expected value rather than on ticketState, since
         * ticketState may be null and would then throw a NullPointerException.
         */
        private String ticketState;
        private String ticketCode;

        public String getCodeImg() {
            return codeImg;
        }

        public void setCodeImg(String codeImg) {
            this.codeImg = codeImg;
        }

        public String getTicketState() {
            return ticketState;
        }

        public void setTicketState(String ticketState) {
            this.ticketState = ticketState;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }
    }
}
