/*
 * Holds the home page content: data carries three lists, carouselData for the banner, cityData for
 * the hot cities and moduleData for the categories. Each list holds small text-only entries with
 * plain getters and setters. The lists are independent of one another and each stays null until
 * set, so each section has to be checked on its own.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Home/AppHome/AppHomePage: banner, categories and hot cities.
 */
public class HomePageInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each getter returns the stored list itself rather than a copy, so a caller's edits to it
         * change the bean.
         */
        private List<CarouselDataBean> carouselData;
        private List<CityDataBean> cityData;
        private List<ModuleDataBean> moduleData;

        public List<CarouselDataBean> getCarouselData() {
            return carouselData;
        }

        public void setCarouselData(List<CarouselDataBean> carouselData) {
            this.carouselData = carouselData;
        }

        public List<CityDataBean> getCityData() {
            return cityData;
        }

        public void setCityData(List<CityDataBean> cityData) {
            this.cityData = cityData;
        }

        public List<ModuleDataBean> getModuleData() {
            return moduleData;
        }

        public void setModuleData(List<ModuleDataBean> moduleData) {
            this.moduleData = moduleData;
        }

        /**
         * address, href and projectId are free text, and nothing here requires any of them to be
         * set.
         */
        public static class CarouselDataBean {

            private String address;
            private String href;
            private String projectId;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }
        }

        /**
         * Has the same three fields as HomePageInfoBeanV2.DataBean.CityDataBean but is a different
         * type. Entries from one answer cannot go into a list typed for the other without copying
         * each field.
         */
        public static class CityDataBean {

            private String cityId;
            private String cityName;
            private String coverImg;

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }
        }

        /**
         * This category entry has icon, name and href, while the V2 entry adds url. Code shared
         * between both shapes can rely only on the three common fields.
         */
        public static class ModuleDataBean {

            private String icon;
            private String name;
            private String href;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
