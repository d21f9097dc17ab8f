/*
 * Holds the second home page answer in one DataBean with seven sections: six lists (carouselData,
 * noticeList, moduleData, cityData, saleList and newsData) and one ThemeDataBean object, which in
 * turn holds four single tiles. Every value is text or a nested object read and written through
 * plain getters and setters, with no parsing, checks or defaults. As a result each section and
 * each tile may be null and must be read on its own. Several nested types repeat the shape of
 * types in HomePageInfoBean and ArticleListBean, yet they stay separate classes.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Home/AppHome/AppHomePage/V2: banner, notices, categories, theme tiles,
 * hot cities, goods on sale and hot articles of the home page.
 */
public class HomePageInfoBeanV2 extends BaseBean {

    /**
     * Null until set, and every section is reached through it, so code reading any section must
     * check data first.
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
         * Each list getter in DataBean returns the stored list itself, not a copy, so a caller's
         * changes appear in the bean.
         */
        private List<CarouselDataBean> carouselData;
        /**
         * noticeList is separate from carouselData. A notice carries only a title and an id, while
         * a banner entry carries address, href and projectId.
         */
        private List<NoticeListBean> noticeList;
        private List<ModuleDataBean> moduleData;
        /**
         * themeData is a single object rather than a list, so the theme area has one fixed slot
         * per tile, each held by a field of ThemeDataBean.
         */
        private ThemeDataBean themeData;
        private List<CityDataBean> cityData;
        /**
         * Rows in each list keep exactly the order in which they were set, because nothing here
         * sorts or filters them.
         */
        private List<SaleListBean> saleList;
        private List<NewsDataBean> newsData;

        public List<CarouselDataBean> getCarouselData() {
            return carouselData;
        }

        public void setCarouselData(List<CarouselDataBean> carouselData) {
            this.carouselData = carouselData;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public void setNoticeList(List<NoticeListBean> noticeList) {
            this.noticeList = noticeList;
        }

        public List<ModuleDataBean> getModuleData() {
            return moduleData;
        }

        public void setModuleData(List<ModuleDataBean> moduleData) {
            this.moduleData = moduleData;
        }

        public ThemeDataBean getThemeData() {
            return themeData;
        }

        public void setThemeData(ThemeDataBean themeData) {
            this.themeData = themeData;
        }

        public List<CityDataBean> getCityData() {
            return cityData;
        }

        public void setCityData(List<CityDataBean> cityData) {
            this.cityData = cityData;
        }

        public List<SaleListBean> getSaleList() {
            return saleList;
        }

        public void setSaleList(List<SaleListBean> saleList) {
            this.saleList = saleList;
        }

        public List<NewsDataBean> getNewsData() {
            return newsData;
        }

        public void setNewsData(List<NewsDataBean> newsData) {
            this.newsData = newsData;
        }

        /**
         * Has the same fields as HomePageInfoBean.DataBean.CityDataBean but is its own type.
         * Converting between the two means copying cityId, cityName and coverImg one by one.
         */
        public static class CityDataBean {

            /**
             * cityId is text, so matching it against another id must use equals rather than ==.
             */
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
         * Adds url to the older category entry's href, name and icon. The two link fields hold
         * separate values, and nothing here says which one to open or falls back from one to the
         * other.
         */
        public static class ModuleDataBean {

            /**
             * This field is spelled href, while NewsDataBean and SaleListBean use hrefs. The names
             * stay as spelled, so a call must use the exact getter, getHref or getHrefs.
             */
            private String href;
            private String name;
            private String url;
            private String icon;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Matches ArticleListBean.DataBean.RecordsBean field for field and adds newsId, cityId and
         * moduleTypeId. Both hold the same seven text fields, yet they are separate types.
         */
        public static class NewsDataBean {

            private String newsId;
            private String cityId;
            private String moduleTypeId;
            private String hrefs;
            private String coverImg;
            private String title;
            private String avatar;
            private String userName;
            /**
             * browse is text, so it is shown exactly as given. Sorting by it as strings would
             * place "100" before "99".
             */
            private String browse;
            private String moduleTypeName;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getModuleTypeId() {
                return moduleTypeId;
            }

            public void setModuleTypeId(String moduleTypeId) {
                this.moduleTypeId = moduleTypeId;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
            }
        }

        /**
         * Every price in this entry is text. price, clusterAdultPrice, groupClusterAdultPrice and
         * adultMoney13People are separate values, and nothing here chooses which one a row shows
         * or derives one from another.
         */
        public static class SaleListBean {

            private String hrefs;
            private String travelMallId;
            private String coverImg;
            private String cityName;
            private String moduleTypePName;
            private String title;
            private String give;
            private String labelName;
            /**
             * sold is text as well, so using it as a number needs parsing. An empty or non-numeric
             * value makes Integer.parseInt throw NumberFormatException.
             */
            private String sold;
            /**
             * Comparing two prices as strings orders them by character, so "9" sorts after "10"; a
             * cheapest-first order needs parsing first.
             */
            private String price;
            private String clusterAdultPrice;
            private String groupClusterAdultPrice;
            private String adultMoney13People;

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

            public String getTravelMallId() {
                return travelMallId;
            }

            public void setTravelMallId(String travelMallId) {
                this.travelMallId = travelMallId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getModuleTypePName() {
                return moduleTypePName;
            }

            public void setModuleTypePName(String moduleTypePName) {
                this.moduleTypePName = moduleTypePName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGive() {
                return give;
            }

            public void setGive(String give) {
                this.give = give;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getSold() {
                return sold;
            }

            public void setSold(String sold) {
                this.sold = sold;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getClusterAdultPrice() {
                return clusterAdultPrice;
            }

            public void setClusterAdultPrice(String clusterAdultPrice) {
                this.clusterAdultPrice = clusterAdultPrice;
            }

            public String getGroupClusterAdultPrice() {
                return groupClusterAdultPrice;
            }

            public void setGroupClusterAdultPrice(String groupClusterAdultPrice) {
                this.groupClusterAdultPrice = groupClusterAdultPrice;
            }

            public String getAdultMoney13People() {
                return adultMoney13People;
            }

            public void setAdultMoney13People(String adultMoney13People) {
                this.adultMoney13People = adultMoney13People;
            }
        }

        /**
         * Groups the four theme tiles, one object each. The tiles share no base type, so code
         * handling them goes through each field's own class.
         */
        public static class ThemeDataBean {

            /**
             * Any of the four tile fields can be null when not set. Because they are independent
             * fields, one being null leaves the others exactly as set.
             */
            private ThemeBean theme;
            private ActivityCenterBean activityCenter;
            private GoodBean good;
            private AskMeBean askMe;

            public ThemeBean getTheme() {
                return theme;
            }

            public void setTheme(ThemeBean theme) {
                this.theme = theme;
            }

            public ActivityCenterBean getActivityCenter() {
                return activityCenter;
            }

            public void setActivityCenter(ActivityCenterBean activityCenter) {
                this.activityCenter = activityCenter;
            }

            public GoodBean getGood() {
                return good;
            }

            public void setGood(GoodBean good) {
                this.good = good;
            }

            public AskMeBean getAskMe() {
                return askMe;
            }

            public void setAskMe(AskMeBean askMe) {
                this.askMe = askMe;
            }

            /**
             * A theme tile carries only a picture and a url. It has no hrefs field, unlike the
             * good and ask-me tiles.
             */
            public static class ThemeBean {

                private String coverImg;
                private String url;

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * The activity-center tile carries only its cover picture and no link field at all, so
             * any target it opens is not stored here.
             */
            public static class ActivityCenterBean {

                private String coverImg;

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }
            }

            /**
             * Holds url, hrefs and project besides coverImg, all as text. Nothing ties these
             * fields together or says which one is used when more than one is set.
             */
            public static class GoodBean {

                private String coverImg;
                private String url;
                private String hrefs;
                private String project;

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getHrefs() {
                    return hrefs;
                }

                public void setHrefs(String hrefs) {
                    this.hrefs = hrefs;
                }

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }
            }

            /**
             * Has the same link fields as GoodBean except project: coverImg, hrefs and url, each
             * set and read on its own.
             */
            public static class AskMeBean {

                private String coverImg;
                private String hrefs;
                private String url;

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public String getHrefs() {
                    return hrefs;
                }

                public void setHrefs(String hrefs) {
                    this.hrefs = hrefs;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Has the same fields as the banner entry in HomePageInfoBean, namely address, href and
         * projectId, but is a separate type, so the two entries are not interchangeable.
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
         * A notice holds only a title and an id. The id is text, so lookups by it must compare
         * with equals.
         */
        public static class NoticeListBean {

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
}
