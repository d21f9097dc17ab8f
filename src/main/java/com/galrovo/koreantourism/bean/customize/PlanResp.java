/*
 * Holds five strings with plain accessors; no validation or conversion happens, and any field not
 * set stays null after the Intent round trip.
 */
package com.galrovo.koreantourism.bean.customize;

import java.io.Serializable;

/**
 * The dates and travellers chosen at the start of planning a trip. It travels between the planning
 * screens inside an Intent.
 */
public class PlanResp implements Serializable {

    private String startTimeFormat;
    private String endTime;
    /**
     * startOenChooseTime has no paired end field here, and endTime is kept only in raw form with
     * no formatted twin.
     */
    private String startOenChooseTime;
    /**
     * Traveller counts are text, so adding grownUp and childNum needs parsing first; concatenating
     * "2" and "1" gives "21", not 3.
     */
    private String grownUp;
    private String childNum;

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartOenChooseTime() {
        return startOenChooseTime;
    }

    public void setStartOenChooseTime(String startOenChooseTime) {
        this.startOenChooseTime = startOenChooseTime;
    }

    public String getGrownUp() {
        return grownUp;
    }

    public void setGrownUp(String grownUp) {
        this.grownUp = grownUp;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }
}
