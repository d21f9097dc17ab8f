/*
 * Holds the FAQ in two levels: a list of groups, each with a description and its own list of
 * question entries. ProblemBean rows are built from it, one row per question, with the group
 * description carried only on the first row of each group. Both lists are filled by name from the
 * answer and may be null when a key is absent.
 */
package com.galrovo.koreantourism.bean;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/commonProblem/commonList: the FAQ groups, each with its
 * description and its questions.
 */
public class CommonProblemBean extends BaseBean {

    /**
     * The groups in the order the backend sent them; null when the answer has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One FAQ group; depict is its description, shown above its questions.
     */
    public static class DataBean {

        private String depict;
        /**
         * The group's questions; may be null or empty, so a group can have no rows.
         */
        private List<CommonProblemDtoListBean> commonProblemDtoList;

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public List<CommonProblemDtoListBean> getCommonProblemDtoList() {
            return commonProblemDtoList;
        }

        public void setCommonProblemDtoList(List<CommonProblemDtoListBean> commonProblemDtoList) {
            this.commonProblemDtoList = commonProblemDtoList;
        }

        /**
         * One question: title and content are the shown texts, and the module type fields tie it
         * to a category.
         */
        public static class CommonProblemDtoListBean {

            private String content;
            private String id;
            private String moduleTypeId;
            private String moduleTypeName;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getModuleTypeId() {
                return moduleTypeId;
            }

            public void setModuleTypeId(String moduleTypeId) {
                this.moduleTypeId = moduleTypeId;
            }

            public String getModuleTypeName() {
                return moduleTypeName;
            }

            public void setModuleTypeName(String moduleTypeName) {
                this.moduleTypeName = moduleTypeName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
