/*
 * Holds one page of recommended goods as data, then records, then one RecordsBean per item. Every
 * item value is kept as a String, including prices, scores and counts such as sold, so any sum,
 * comparison or formatting needs the caller to parse it and to handle null or non-numeric text.
 * Field names mix snake_case and camelCase, and the accessors copy that mix, as getTravel_mall_id
 * sits beside getCityName.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Travel/recommendShop: one page of goods recommended with an article.
 */
public class TravelCommoditiesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page wrapper holding only the records list, with no total or page index, so it alone cannot
     * tell whether a further page exists.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Kept as text, so long values cannot overflow and leading zeros survive; compare ids
             * with equals rather than ==.
             */
            private String travel_mall_id;
            /**
             * Despite the plural name this is one String, not a list.
             */
            private String hrefs;
            private String cover_img;
            /**
             * Count as text. For example, "120" must be parsed before adding or comparing, because
             * a text comparison puts "9" after "120".
             */
            private String sold;
            private String cityName;
            /**
             * Separate from moduleTypeName, and nothing here checks that the two belong together.
             */
            private String moduleTypePName;
            private String title;
            private String moduleTypeName;
            private String popular;
            private String labelName;
            private String give;
            /**
             * Score as text, so "4.5" needs a decimal parse, and the caller must decide how to
             * treat a blank or null value.
             */
            private String avgScore;
            private String originalPrice;
            /**
             * Both prices are strings and no relation between them is enforced. A difference shown
             * from them, for example 100 and 80 giving 20, works only if both parse.
             */
            private String price;
            private String adultMoney13People;

            public String getTravel_mall_id() {
                return travel_mall_id;
            }

            public void setTravel_mall_id(String travel_mall_id) {
                this.travel_mall_id = travel_mall_id;
            }

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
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

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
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

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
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
