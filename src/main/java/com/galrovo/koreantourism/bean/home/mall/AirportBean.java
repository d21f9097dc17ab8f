package com.galrovo.koreantourism.bean.home.mall;

import com.galrovo.koreantourism.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET /DaHanApi/airdrome/getList: the airports for pick-up and drop-off. It is handed to
 * the airport fragments inside their arguments.
 */
public class AirportBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
