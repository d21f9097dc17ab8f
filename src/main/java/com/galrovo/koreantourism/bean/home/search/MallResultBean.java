/*
 * Holds a page of product search results: one DataBean wraps a list of flat ListBean rows. Every
 * row field is a String, including four price fields and three average scores. The bean does no
 * arithmetic, leaving parsing and any choice between those fields to callers. Getters return
 * stored fields directly, and setters overwrite them without checks.
 */
package com.galrovo.koreantourism.bean.home.search;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/Search/result for products.
 */
public class MallResultBean extends BaseBean {

    /**
     * Null until set, and getData returns it unchecked.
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
         * Returned as the same reference that was stored, so appending a next page through the
         * getter grows this bean's list. The list is null, not empty, when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is text, so compare rows with equals.
             */
            private String id;
            private String hrefs;
            private String coverImg;
            private String cityName;
            private String moduleTypePName;
            private String title;
            private String moduleTypeName;
            /**
             * popular, sold and give are text. Ranking rows by them needs each one parsed, and a
             * null or empty value makes Integer.parseInt throw.
             */
            private String popular;
            private String labelName;
            private String give;
            private String sold;
            /**
             * originalPrice and price are two independent strings, and nothing checks their
             * relation. A difference worked out from them, such as 100 and 80 giving 20, must
             * handle a negative or unparsable result.
             */
            private String originalPrice;
            private String price;
            /**
             * ticketAvgScore, oneDayTourAvgScore and groupTourAvgScore sit side by side, and
             * nothing here says which one is filled for a row. A caller picking one must allow for
             * the others being null.
             */
            private String ticketAvgScore;
            /**
             * clusterAdultPrice, groupClusterAdultPrice and adultMoney13People are separate
             * strings with no link in this class. Any choice among them is made outside the bean.
             */
            private String clusterAdultPrice;
            private String oneDayTourAvgScore;
            private String adultMoney13People;
            private String groupClusterAdultPrice;
            private String groupTourAvgScore;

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

            public String getTicketAvgScore() {
                return ticketAvgScore;
            }

            public void setTicketAvgScore(String ticketAvgScore) {
                this.ticketAvgScore = ticketAvgScore;
            }

            public String getClusterAdultPrice() {
                return clusterAdultPrice;
            }

            public void setClusterAdultPrice(String clusterAdultPrice) {
                this.clusterAdultPrice = clusterAdultPrice;
            }

            public String getOneDayTourAvgScore() {
                return oneDayTourAvgScore;
            }

            public void setOneDayTourAvgScore(String oneDayTourAvgScore) {
                this.oneDayTourAvgScore = oneDayTourAvgScore;
            }

            public String getAdultMoney13People() {
                return adultMoney13People;
            }

            public void setAdultMoney13People(String adultMoney13People) {
                this.adultMoney13People = adultMoney13People;
            }

            public String getGroupClusterAdultPrice() {
                return groupClusterAdultPrice;
            }

            public void setGroupClusterAdultPrice(String groupClusterAdultPrice) {
                this.groupClusterAdultPrice = groupClusterAdultPrice;
            }

            public String getGroupTourAvgScore() {
                return groupTourAvgScore;
            }

            public void setGroupTourAvgScore(String groupTourAvgScore) {
                this.groupTourAvgScore = groupTourAvgScore;
            }
        }
    }
}
