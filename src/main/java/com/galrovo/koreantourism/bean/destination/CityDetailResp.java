/*
 * Maps one city page as a single DataBean holding an album count, the album image list, one
 * CityBean and six lists of typed entries. Each list entry class is a flat set of Strings, and
 * only albumNum is a number. Accessors store and return references without copying, so a list
 * obtained from a getter is the bean's own. Field spellings differ between entry classes, mixing
 * snake_case and camelCase and using both href and hrefs, so each name has to be kept exactly as
 * written.
 */
package com.galrovo.koreantourism.bean.destination;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Destination/appPage: a city page with its album, categories, sights,
 * articles, hotels, recommended trips and goods.
 */
public class CityDetailResp extends BaseBean {

    /**
     * Null until set; every section below is reached through it, so check it first.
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
         * albumNum is stored apart from album, and nothing keeps it equal to album.size(), so the
         * two can differ, for example a count of 12 beside a list of 5.
         */
        private int albumNum;
        /**
         * Image entries as plain strings; null when absent, and the getter returns this same list.
         */
        private List<String> album;
        /**
         * A single object rather than a list, holding only a description and a coordinate.
         */
        private CityBean city;
        /**
         * Each category entry has an icon, a name and an href to open.
         */
        private List<CityTypesBean> cityTypes;
        /**
         * Sights as ScenicSpotsBean entries; null when absent.
         */
        private List<ScenicSpotsBean> scenicSpots;
        /**
         * Articles as AdvisoryBean entries; null when absent, and the list is returned as is.
         */
        private List<AdvisoryBean> advisory;
        /**
         * Hotels carry an id, image, title and price, all as text.
         */
        private List<HotelBean> hotel;
        /**
         * Recommended trips, each with an id and a url.
         */
        private List<RecommendTripsBean> recommendTrips;
        /**
         * Goods entries are the widest class here, with eighteen string fields.
         */
        private List<TravelMallBean> travelMall;

        /**
         * Returns 0 when never set, the same value an empty album would give.
         */
        public int getAlbumNum() {
            return albumNum;
        }

        public void setAlbumNum(int albumNum) {
            this.albumNum = albumNum;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public List<CityTypesBean> getCityTypes() {
            return cityTypes;
        }

        public void setCityTypes(List<CityTypesBean> cityTypes) {
            this.cityTypes = cityTypes;
        }

        public List<ScenicSpotsBean> getScenicSpots() {
            return scenicSpots;
        }

        public void setScenicSpots(List<ScenicSpotsBean> scenicSpots) {
            this.scenicSpots = scenicSpots;
        }

        public List<AdvisoryBean> getAdvisory() {
            return advisory;
        }

        public void setAdvisory(List<AdvisoryBean> advisory) {
            this.advisory = advisory;
        }

        public List<HotelBean> getHotel() {
            return hotel;
        }

        public void setHotel(List<HotelBean> hotel) {
            this.hotel = hotel;
        }

        public List<RecommendTripsBean> getRecommendTrips() {
            return recommendTrips;
        }

        public void setRecommendTrips(List<RecommendTripsBean> recommendTrips) {
            this.recommendTrips = recommendTrips;
        }

        public List<TravelMallBean> getTravelMall() {
            return travelMall;
        }

        public void setTravelMall(List<TravelMallBean> travelMall) {
            this.travelMall = travelMall;
        }

        /**
         * Article entries use snake_case names such as cover_img and news_id, unlike HotelBean or
         * ScenicSpotsBean, and they link through hrefs rather than href.
         */
        public static class AdvisoryBean {

            private String cover_img;
            private String avatar;
            private String user_name;
            private String title;
            /**
             * browse is text; compare view counts only after parsing, since "9" ranks above "10"
             * as strings.
             */
            private String browse;
            private String description;
            private String city_name;
            private String module_type_name;
            /**
             * The article id is a String; compare ids with equals, not ==.
             */
            private String news_id;
            /**
             * Both the module type id and its name are kept on each article, and either may be
             * null on its own.
             */
            private String module_type_id;
            /**
             * Spelled hrefs here and in ScenicSpotsBean but href in CityTypesBean and
             * TravelMallBean, so code that takes a link from several entry kinds must call
             * getHrefs or getHref to match.
             */
            private String hrefs;

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBrowse() {
                return browse;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getModule_type_name() {
                return module_type_name;
            }

            public void setModule_type_name(String module_type_name) {
                this.module_type_name = module_type_name;
            }

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getModule_type_id() {
                return module_type_id;
            }

            public void setModule_type_id(String module_type_id) {
                this.module_type_id = module_type_id;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }
        }

        /**
         * Category entries hold three strings and no id, so the name or href is the only way to
         * tell two apart.
         */
        public static class CityTypesBean {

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

        /**
         * Hotel entries use camelCase, unlike the snake_case article and goods entries, so shared
         * helpers cannot rely on one getter name such as getCoverImg across them.
         */
        public static class HotelBean {

            private String hotelId;
            private String coverImg;
            private String title;
            /**
             * price is text; parse it before arithmetic, since Integer.parseInt and new BigDecimal
             * throw on null or non-numeric values.
             */
            private String price;

            public String getHotelId() {
                return hotelId;
            }

            public void setHotelId(String hotelId) {
                this.hotelId = hotelId;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Has the same six fields as RecommendedTravelBean.DataBean.RecordsBean but is a separate
         * type, so the two cannot be passed to one adapter without copying.
         */
        public static class RecommendTripsBean {

            private String coverImg;
            private String title;
            /**
             * day is text; adding it to a number concatenates in Java, so 3 + "2" yields "32", not
             * 5.
             */
            private String day;
            private String playCityName;
            private String recommendTripId;
            /**
             * Both an id and a url are kept, and either may be null independently.
             */
            private String url;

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

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getPlayCityName() {
                return playCityName;
            }

            public void setPlayCityName(String playCityName) {
                this.playCityName = playCityName;
            }

            public String getRecommendTripId() {
                return recommendTripId;
            }

            public void setRecommendTripId(String recommendTripId) {
                this.recommendTripId = recommendTripId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Sight entries pair an id field with camelCase names and, like articles, link through
         * hrefs.
         */
        public static class ScenicSpotsBean {

            private String coverImg;
            private String title;
            /**
             * popular is text, so sorting sights by it as strings puts "9" above "10"; parse it
             * first.
             */
            private String popular;
            /**
             * The only entry class here with a field named plain id; the others name theirs
             * hotelId, news_id, recommendTripId or travel_mall_id, and categories have none.
             */
            private String id;
            private String hrefs;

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

            public String getPopular() {
                return popular;
            }

            public void setPopular(String popular) {
                this.popular = popular;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }
        }

        /**
         * Goods entries mix snake_case names such as cover_img and travel_mall_id with camelCase
         * ones such as labelName and ticketAvgScore in one class.
         */
        public static class TravelMallBean {

            private String cover_img;
            private String title;
            private String city_name;
            /**
             * module_type_pname and module_type_name are two separate strings, and both may be set
             * on one entry.
             */
            private String module_type_pname;
            private String popular;
            private String labelName;
            private String give;
            private String href;
            private String module_type_name;
            /**
             * original_price and price are both text, so a discount has to be computed after
             * parsing; for "120" and "90" that is 120 - 90 = 30.
             */
            private String original_price;
            /**
             * sold is text; summing or sorting by it needs parsing first.
             */
            private String sold;
            private String price;
            /**
             * ticketAvgScore, oneDayTourAvgScore and groupTourAvgScore are held side by side;
             * nothing here picks which one an entry shows, and any of them may be null.
             */
            private String ticketAvgScore;
            private String oneDayTourAvgScore;
            /**
             * clusterAdultPrice and adultMoney13People are further strings stored as given;
             * nothing here relates them to price or original_price.
             */
            private String clusterAdultPrice;
            private String groupTourAvgScore;
            private String adultMoney13People;
            /**
             * The goods id is a String read through getTravel_mall_id; compare it with equals, not
             * ==.
             */
            private String travel_mall_id;

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getModule_type_pname() {
                return module_type_pname;
            }

            public void setModule_type_pname(String module_type_pname) {
                this.module_type_pname = module_type_pname;
            }

            public String getPopular() {
                return popular;
            }

            public void setPopular(String popular) {
                this.popular = popular;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getGive() {
                return give;
            }

            public void setGive(String give) {
                this.give = give;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getModule_type_name() {
                return module_type_name;
            }

            public void setModule_type_name(String module_type_name) {
                this.module_type_name = module_type_name;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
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

            public String getTicketAvgScore() {
                return ticketAvgScore;
            }

            public void setTicketAvgScore(String ticketAvgScore) {
                this.ticketAvgScore = ticketAvgScore;
            }

            public String getOneDayTourAvgScore() {
                return oneDayTourAvgScore;
            }

            public void setOneDayTourAvgScore(String oneDayTourAvgScore) {
                this.oneDayTourAvgScore = oneDayTourAvgScore;
            }

            public String getClusterAdultPrice() {
                return clusterAdultPrice;
            }

            public void setClusterAdultPrice(String clusterAdultPrice) {
                this.clusterAdultPrice = clusterAdultPrice;
            }

            public String getGroupTourAvgScore() {
                return groupTourAvgScore;
            }

            public void setGroupTourAvgScore(String groupTourAvgScore) {
                this.groupTourAvgScore = groupTourAvgScore;
            }

            public String getAdultMoney13People() {
                return adultMoney13People;
            }

            public void setAdultMoney13People(String adultMoney13People) {
                this.adultMoney13People = adultMoney13People;
            }

            public String getTravel_mall_id() {
                return travel_mall_id;
            }

            public void setTravel_mall_id(String travel_mall_id) {
                this.travel_mall_id = travel_mall_id;
            }
        }

        /**
         * Holds no name or id of its own, only a description and a coordinate string.
         */
        public static class CityBean {

            private String description;
            /**
             * The coordinate is a single string, not separate latitude and longitude; splitting it
             * into numbers needs parsing and fails on null.
             */
            private String coordinate;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }
    }
}
