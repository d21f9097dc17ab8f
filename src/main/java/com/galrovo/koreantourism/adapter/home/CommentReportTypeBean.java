/*
 * Holds the list of reasons offered for reporting a comment, each with an id and a display name,
 * beside the code and message from BaseBean.
 */
package com.galrovo.koreantourism.adapter.home;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/Complain/complainType: the reasons a comment can be reported for.
 */
public class CommentReportTypeBean extends BaseBean {

    /**
     * Null when the answer carries no data array; callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The reason's id, kept as a String just as the backend sends it.
         */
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
