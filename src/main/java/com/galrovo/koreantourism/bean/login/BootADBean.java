/*
 * Wraps the splash answer as data.carousels, a list of entries that each hold address, projectId
 * and href strings. Because it is a list, the answer can carry more than one entry, and the reader
 * decides which one to show.
 */
package com.galrovo.koreantourism.bean.login;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Home/AppHome/appAd: the splash advertisement.
 */
public class BootADBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null unless set. With no entries there is nothing to show, so callers check for
         * null and for empty before taking an element.
         */
        private List<CarouselsBean> carousels;

        public List<CarouselsBean> getCarousels() {
            return carousels;
        }

        public void setCarousels(List<CarouselsBean> carousels) {
            this.carousels = carousels;
        }

        public static class CarouselsBean {

            private String address;
            private String projectId;
            private String href;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
