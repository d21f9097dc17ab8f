/*
 * Holds one day entry: its year, number and display strings, a city name and id, and two selection
 * markers. Each accessor only reads or writes its own field.
 */
package com.galrovo.koreantourism.bean.home.mall;

import java.io.Serializable;

public class CharterAutoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps objects written earlier readable after compatible field
     * changes, and changing this number makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 12345678901L;

    private String dayYearStr;
    private String dayNoStr;
    private String dayStr;
    private String cityStr;
    private String cityIdStr;
    /**
     * Both markers start unset, chooseOrNot at 0 and flag at false, and nothing here keeps the two
     * in step.
     */
    private int chooseOrNot = 0;
    private boolean flag;


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
    }

    public String getDayYearStr() {
        return dayYearStr;
    }

    public void setDayYearStr(String dayYearStr) {
        this.dayYearStr = dayYearStr;
    }

    public String getDayNoStr() {
        return dayNoStr;
    }

    public void setDayNoStr(String dayNoStr) {
        this.dayNoStr = dayNoStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getCityIdStr() {
        return cityIdStr;
    }

    public void setCityIdStr(String cityIdStr) {
        this.cityIdStr = cityIdStr;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

}
