/*
 * Wraps the message home page answer in three levels. data is a list of DataBean entries, each
 * holding a moduleTypeId and a list of ModuleTypeListBeanX kinds. Each kind holds one
 * ModuleTypeListBean with the latest message's time, text and read flag. Values move only through
 * plain getters and setters, with nothing parsed, checked or copied.
 */
package com.galrovo.koreantourism.bean.my.message;

import com.galrovo.koreantourism.base.BaseBean;

import java.util.List;

/**
 * Answer of GET /Api/UserInfo/message/getMessageListOne: each message kind with its latest
 * message.
 */
public class MessageHomepageBean extends BaseBean {

    /**
     * A list at the top, unlike the single data object in the other message beans; it is null
     * until setData runs.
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
         * The name moduleTypeList is used twice: here it is a list of ModuleTypeListBeanX, but
         * inside each ModuleTypeListBeanX it is a single ModuleTypeListBean, so getModuleTypeList
         * returns different types at the two levels.
         */
        private List<ModuleTypeListBeanX> moduleTypeList;
        private String moduleTypeId;

        public List<ModuleTypeListBeanX> getModuleTypeList() {
            return moduleTypeList;
        }

        public void setModuleTypeList(List<ModuleTypeListBeanX> moduleTypeList) {
            this.moduleTypeList = moduleTypeList;
        }

        public String getModuleTypeId() {
            return moduleTypeId;
        }

        public void setModuleTypeId(String moduleTypeId) {
            this.moduleTypeId = moduleTypeId;
        }

        public static class ModuleTypeListBeanX {

            private String href;
            /**
             * Each kind has a moduleTypeId of its own besides the one on its DataBean, and this
             * class does not keep the two in step.
             */
            private String moduleTypeId;
            private String depict;
            /**
             * One object, not a list, so each kind carries at most one message here; it is null if
             * never set.
             */
            private ModuleTypeListBean moduleTypeList;
            private String name;
            private String iconId;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getModuleTypeId() {
                return moduleTypeId;
            }

            public void setModuleTypeId(String moduleTypeId) {
                this.moduleTypeId = moduleTypeId;
            }

            public String getDepict() {
                return depict;
            }

            public void setDepict(String depict) {
                this.depict = depict;
            }

            public ModuleTypeListBean getModuleTypeList() {
                return moduleTypeList;
            }

            public void setModuleTypeList(ModuleTypeListBean moduleTypeList) {
                this.moduleTypeList = moduleTypeList;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconId() {
                return iconId;
            }

            public void setIconId(String iconId) {
                this.iconId = iconId;
            }

            public static class ModuleTypeListBean {

                private String sendTime;
                private String content;
                /**
                 * An int, so an unset value reads as 0, while the time and content beside it are
                 * text.
                 */
                private int readStatus;

                public String getSendTime() {
                    return sendTime;
                }

                public void setSendTime(String sendTime) {
                    this.sendTime = sendTime;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getReadStatus() {
                    return readStatus;
                }

                public void setReadStatus(int readStatus) {
                    this.readStatus = readStatus;
                }
            }
        }
    }
}
