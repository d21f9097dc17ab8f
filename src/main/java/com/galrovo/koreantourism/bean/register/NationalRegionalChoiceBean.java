package com.galrovo.koreantourism.bean.register;

import java.util.List;

public class NationalRegionalChoiceBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        /**
         * city : 阿富汗
         * quhao : 93
         * letters : A
         */

        private String city;
        private String quhao;
        private String letters;

        public DataBean(String letters) {
            this.letters = letters;
        }

        public DataBean(String city, String quhao) {
            this.city = city;
            this.quhao = quhao;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getQuhao() {
            return quhao;
        }

        public void setQuhao(String quhao) {
            this.quhao = quhao;
        }

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }
    }
}
