/*
 * Carries one city of the planned trip as a flat set of values: an int selection flag and eleven
 * strings for id, names, image, days, people, coordinate and two pairs of start and end times.
 * Nothing here derives one field from another, so every value a later screen needs must be set
 * before the object is put in the Intent. No serialVersionUID is declared, so Java derives one
 * from the class shape and any change to the fields alters it.
 */
package com.galrovo.koreantourism.bean.customize;

import java.io.Serializable;

/**
 * A city chosen for a trip being planned, with its dates and days. chooseOrNot is 1 when chosen.
 * It travels between the planning screens inside Intents.
 */
public class PlanCityListResp implements Serializable {

    /**
     * A new instance holds 0, which is not the chosen value 1, so a city counts as unchosen until
     * this is set.
     */
    private int chooseOrNot;
    private String cityId;
    private String cityName;
    private String cityImg;
    private String totalDay;
    private String personNumber;
    private String cityNameEn;
    /**
     * The formatted and raw times are separate fields; setting startTime leaves startTimeFormat
     * untouched, so both must be set together.
     */
    private String endTimeFormat;
    private String startTimeFormat;
    private String coordinate;
    private String startTime;
    private String endTime;

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityImg() {
        return cityImg;
    }

    public void setCityImg(String cityImg) {
        this.cityImg = cityImg;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getEndTimeFormat() {
        return endTimeFormat;
    }

    public void setEndTimeFormat(String endTimeFormat) {
        this.endTimeFormat = endTimeFormat;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
