/*
 * Holds the module grid as a list of cells, each with a name, an icon string and an href. Unlike
 * MoudleTypeListBean, a cell carries no moduleTypeId and no children.
 */
package com.galrovo.koreantourism.bean.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/ModuleType/page: the mall's module grid.
 */
public class PageMoudleTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The three fields are independent strings and none is checked, so a missing icon or href
     * simply stays null.
     */
    public static class DataBean {

        private String href;
        private String icon;
        private String name;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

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
    }
}
