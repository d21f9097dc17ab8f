/*
 * Holds a two-level tree of module types. Each top entry has a name, an id, an href and a nested
 * list of sub-types that carry only an id and a name. A sub-type holds no reference back to its
 * parent, so code that needs the parent must keep the enclosing DataBean at hand.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/ModuleType/page and /type: module types with their sub-types.
 */
public class MoudleTypeListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String moduleTypeId;
        /**
         * Null if never set; the list order is whatever the setter was given.
         */
        private List<ModuleTypeListBean> moduleTypeList;
        private String href;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getModuleTypeId() {
            return moduleTypeId;
        }

        public void setModuleTypeId(String moduleTypeId) {
            this.moduleTypeId = moduleTypeId;
        }

        public List<ModuleTypeListBean> getModuleTypeList() {
            return moduleTypeList;
        }

        public void setModuleTypeList(List<ModuleTypeListBean> moduleTypeList) {
            this.moduleTypeList = moduleTypeList;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        /**
         * Leaf entry with no href and no children, so the tree never goes deeper than two levels.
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
