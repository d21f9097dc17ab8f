package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/UserInfo/checkName: data.result is true when the nickname can be used.
 */
public class CheckNameBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
