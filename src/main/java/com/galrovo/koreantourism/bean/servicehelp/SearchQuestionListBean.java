/*
 * Holds the help questions a search found as a DataBean wrapping a list of ListBean rows, each
 * with url, type name, keywords, question and answer text. Accessors just store and return the
 * given references, so getData() and getList() may be null, and an empty search can give either
 * null or an empty list.
 */
package com.galrovo.koreantourism.bean.servicehelp;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /DaHanApi/DaHanConfig/knowledgeBase/search: the questions found.
 */
public class SearchQuestionListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike ServiceHelpBean.DataBean.QuestionListBean, each row here also carries keywords
         * and answer, so a screen built for one row type can't take the other directly.
         */
        public static class ListBean {

            private String url;
            private String knowledgeBaseTypeName;
            private String keywords;
            private String question;
            private String answer;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getKnowledgeBaseTypeName() {
                return knowledgeBaseTypeName;
            }

            public void setKnowledgeBaseTypeName(String knowledgeBaseTypeName) {
                this.knowledgeBaseTypeName = knowledgeBaseTypeName;
            }

            /**
             * keywords is a single String; splitting it into separate words is left to the caller.
             */
            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
