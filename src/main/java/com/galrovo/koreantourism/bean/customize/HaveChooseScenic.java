/*
 * Pairs a day with a scenic spot id, both kept as Strings with plain accessors; the class does not
 * implement Serializable.
 */
package com.galrovo.koreantourism.bean.customize;

public class HaveChooseScenic {
    private String day;
    private String scenicSpotId;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getScenicSpotId() {
        return scenicSpotId;
    }

    public void setScenicSpotId(String scenicSpotId) {
        this.scenicSpotId = scenicSpotId;
    }
}
