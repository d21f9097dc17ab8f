/*
 * Holds the popular-search answer as a list of DataBean groups. Each group has a name, a list of
 * ModuleTypeListBean names and a list of ScenicSpotsBean entries with hrefs, id and cover image.
 * All accessors store and return references as given, so a list handed to a setter is the same
 * object later returned, and any list may be null when never set.
 */
package com.galrovo.koreantourism.bean.search;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/ScenicSpot/popularSearch: popular categories and sights.
 */
public class RecommendSearchBean extends BaseBean {

    /**
     * Null until set, so code iterating it should check for null as well as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The two lists in a group are filled independently, and their lengths need not match.
         */
        private List<ModuleTypeListBean> moduleTypeList;
        private List<ScenicSpotsBean> scenicSpots;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ModuleTypeListBean> getModuleTypeList() {
            return moduleTypeList;
        }

        public void setModuleTypeList(List<ModuleTypeListBean> moduleTypeList) {
            this.moduleTypeList = moduleTypeList;
        }

        public List<ScenicSpotsBean> getScenicSpots() {
            return scenicSpots;
        }

        public void setScenicSpots(List<ScenicSpotsBean> scenicSpots) {
            this.scenicSpots = scenicSpots;
        }

        public static class ModuleTypeListBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * scenicSpotId is text, so matching it against numeric ids needs a parse or a String
         * comparison, and parsing null throws.
         */
        public static class ScenicSpotsBean {

            private String hrefs;
            private String scenicSpotId;
            private String coverImg;

            public String getHrefs() {
                return hrefs;
            }

            public void setHrefs(String hrefs) {
                this.hrefs = hrefs;
            }

            public String getScenicSpotId() {
                return scenicSpotId;
            }

            public void setScenicSpotId(String scenicSpotId) {
                this.scenicSpotId = scenicSpotId;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }
        }
    }
}
