/*
 * Holds one scenic schedule entry's id and its sort position, both as strings, in plain get/set
 * fields with no checks and no defaults other than null.
 */
package com.galrovo.koreantourism.adapter.customized;

public class SortScenicBean {
    private String customizedScheduleId;
    private String sort;

    public String getCustomizedScheduleId() {
        return customizedScheduleId;
    }

    public void setCustomizedScheduleId(String customizedScheduleId) {
        this.customizedScheduleId = customizedScheduleId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
