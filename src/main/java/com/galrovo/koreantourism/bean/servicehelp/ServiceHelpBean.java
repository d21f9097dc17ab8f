/*
 * Holds the help tab's data as one DataBean with three independent lists. CarouselsBean entries
 * carry address, href and projectId; TypeListBean categories carry a type name and href;
 * QuestionListBean rows carry a type name, url and question. Each accessor stores or returns its
 * reference as given, so any list may be null when the answer lacked it. Nothing links the lists;
 * a question's knowledgeBaseTypeName is plain text and matches a category only by equal Strings.
 */
package com.galrovo.koreantourism.bean.servicehelp;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/knowledgeBase/knowledgeBaseList: banner, categories and
 * questions of the help tab.
 */
public class ServiceHelpBean extends BaseBean {

    /**
     * Null until set, and each of the three lists inside needs its own null and empty check as
     * well.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<QuestionListBean> questionList;
        private List<CarouselsBean> carousels;
        private List<TypeListBean> typeList;

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        public List<CarouselsBean> getCarousels() {
            return carousels;
        }

        public void setCarousels(List<CarouselsBean> carousels) {
            this.carousels = carousels;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        /**
         * href and projectId are separate Strings and either may be null, so code opening a banner
         * has to handle both being absent.
         */
        public static class CarouselsBean {

            private String address;
            private String href;
            private String projectId;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }
        }

        /**
         * Carries no answer text, unlike SearchQuestionListBean's rows; only the question and its
         * url are held.
         */
        public static class QuestionListBean {

            private String knowledgeBaseTypeName;
            private String url;
            private String question;

            public String getKnowledgeBaseTypeName() {
                return knowledgeBaseTypeName;
            }

            public void setKnowledgeBaseTypeName(String knowledgeBaseTypeName) {
                this.knowledgeBaseTypeName = knowledgeBaseTypeName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }

        /**
         * Categories carry no id, so knowledgeBaseTypeName is the only field shared with
         * QuestionListBean for grouping questions under a category.
         */
        public static class TypeListBean {

            private String knowledgeBaseTypeName;
            private String href;

            public String getKnowledgeBaseTypeName() {
                return knowledgeBaseTypeName;
            }

            public void setKnowledgeBaseTypeName(String knowledgeBaseTypeName) {
                this.knowledgeBaseTypeName = knowledgeBaseTypeName;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
