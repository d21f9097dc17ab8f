package com.galrovo.koreantourism.bean.search;

public class FilterEventBean {

    /**
     * 1、区域
     * 2、商区
     */
    private int filterType;
    private String chooseName;
    private String chooseId;
    private String chooseTime;
    private String chooseMoney;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getChooseTime() {
        return chooseTime;
    }

    public void setChooseTime(String chooseTime) {
        this.chooseTime = chooseTime;
    }

    public String getChooseMoney() {
        return chooseMoney;
    }

    public void setChooseMoney(String chooseMoney) {
        this.chooseMoney = chooseMoney;
    }
}
