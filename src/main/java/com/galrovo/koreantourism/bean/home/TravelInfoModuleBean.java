/*
 * Holds a two-level module-type tree: each DataBean has an id, a name and a list of
 * ModuleTypeListBean children that carry only an id and a name. A reader walks getData() and then
 * each entry's getModuleTypeList(); either list may be null until set, so check before looping.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/ModuleType/list and /page: module types with their
 * sub-types.
 */
public class TravelInfoModuleBean extends BaseBean {

    /**
     * Null until setData runs; the getter returns this very list, not a copy, so edits by a caller
     * change what the bean holds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String moduleTypeId;
        private String name;
        private List<ModuleTypeListBean> moduleTypeList;

        public String getModuleTypeId() {
            return moduleTypeId;
        }

        public void setModuleTypeId(String moduleTypeId) {
            this.moduleTypeId = moduleTypeId;
        }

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

        /**
         * Children have no list of their own, so the nesting stops at this level.
         */
        public static class ModuleTypeListBean {

            private String moduleTypeId;
            private String name;

            public String getModuleTypeId() {
                return moduleTypeId;
            }

            public void setModuleTypeId(String moduleTypeId) {
                this.moduleTypeId = moduleTypeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
