/*
 * Holds one answer as a BaseBean subclass wrapping a DataBean with a title string and a content
 * string, both returned as set and null when unset.
 */
package com.galrovo.koreantourism.bean.my;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/DaHanConfig/commonProblem/getCommonInfo: one FAQ answer.
 */
public class ProblemContentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * A single string. Any markup it holds is passed through untouched, so rendering it is
         * left to the caller.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
