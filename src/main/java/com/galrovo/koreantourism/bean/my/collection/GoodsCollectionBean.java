/*
 * Mirrors the product collection answer. data holds a TravelListBean under travelList, which holds
 * the records list of RecordsBean entries, one per collected product. Each record joins fields
 * from the answer, kept as text, with the chooseOrNot and expansion flags. Getters return the
 * stored objects themselves and setters store the reference given, with no copying, checking or
 * defaults beyond Java's own for unset fields.
 */
package com.galrovo.koreantourism.bean.my.collection;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/UserInfo/Collection/getCollectionList for products. chooseOrNot and
 * expansion are kept by the screen for the edit mode.
 */
public class GoodsCollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when unset, so getData().getTravelList().getRecords() needs null checks at data and
         * travelList before the list is reached.
         */
        private TravelListBean travelList;

        public TravelListBean getTravelList() {
            return travelList;
        }

        public void setTravelList(TravelListBean travelList) {
            this.travelList = travelList;
        }

        public static class TravelListBean {

            /**
             * The same list object passed to setRecords is returned, so removing items from it
             * changes this bean.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * An int flag that starts at 0 on a new record; its type differs from expansion,
                 * which is boolean.
                 */
                private int chooseOrNot;
                private boolean expansion;
                /**
                 * Two ids sit side by side here, collectId and travel_mall_id, and nothing in this
                 * class ties one to the other.
                 */
                private String collectId;
                private String href;
                /**
                 * The underscore in the field name carries into getTravel_mall_id and
                 * setTravel_mall_id, and the same holds for cover_img.
                 */
                private String travel_mall_id;
                private String title;
                private String cityName;
                private String cover_img;
                /**
                 * The sales count and both prices are Strings, so no arithmetic or numeric
                 * comparison works on them until they are parsed; as text, "100" sorts before
                 * "99".
                 */
                private String sold;
                private String originalPrice;
                private String price;
                /**
                 * Held as text like price, so it too must be parsed before any sum.
                 */
                private String adultMoney13People;

                public int getChooseOrNot() {
                    return chooseOrNot;
                }

                public void setChooseOrNot(int chooseOrNot) {
                    this.chooseOrNot = chooseOrNot;
                }

                public boolean getExpansion() {
                    return expansion;
                }

                public void setExpansion(boolean expansion) {
                    this.expansion = expansion;
                }

                public String getCollectId() {
                    return collectId;
                }

                public void setCollectId(String collectId) {
                    this.collectId = collectId;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getTravel_mall_id() {
                    return travel_mall_id;
                }

                public void setTravel_mall_id(String travel_mall_id) {
                    this.travel_mall_id = travel_mall_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }

                public String getSold() {
                    return sold;
                }

                public void setSold(String sold) {
                    this.sold = sold;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public void setOriginalPrice(String originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getAdultMoney13People() {
                    return adultMoney13People;
                }

                public void setAdultMoney13People(String adultMoney13People) {
                    this.adultMoney13People = adultMoney13People;
                }
            }
        }
    }
}
