/*
 * Wraps the unread counts: data holds a DataBean with two int counters behind plain getters and
 * setters.
 */
package com.galrovo.koreantourism.bean.my.message;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/UserInfo/message/getMessageSize: unread order and notice counts.
 */
public class MessageSizeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counters are ints, so unset values read as 0, and a combined total is orderCount
         * plus noticeCount; for example, 3 + 2 gives 5.
         */
        private int orderCount;
        private int noticeCount;

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }
    }
}
