package com.galrovo.koreantourism.adapter.home.play;

/**
 * Second-level categories of the sight filter. Only the row type is used.
 */
public class PlayModuleBean {

    public static class DataBean {

        public static class ModuleTypeListBeanX {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
