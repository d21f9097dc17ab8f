/*
 * Holds one city entry as plain mutable fields, each with a getter and setter and no logic between
 * them. Every value except the selection flag is a String, so scores, distances, counts and
 * coordinates reach callers as unparsed text. Implementing Serializable lets instances travel
 * through Java serialization. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding or renaming a field stops older serialized copies from reading back.
 */
package com.galrovo.koreantourism.bean;

import java.io.Serializable;

public class CityCommonList implements Serializable {
    private String cityName;
    private String cityId;
    private String type;
    /**
     * An int flag that starts at 0, which is also Java's default for an int; only setChooseOrNot
     * changes it, and nothing limits its range.
     */
    private int chooseOrNot = 0;
    private String cityInfo;
    private String cityHotScore;
    private String distance;
    private String cityImg;
    private String cityCamePeople;
    private String coordinate;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
    }

    public String getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(String cityInfo) {
        this.cityInfo = cityInfo;
    }

    public String getCityHotScore() {
        return cityHotScore;
    }

    public void setCityHotScore(String cityHotScore) {
        this.cityHotScore = cityHotScore;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCityImg() {
        return cityImg;
    }

    public void setCityImg(String cityImg) {
        this.cityImg = cityImg;
    }

    public String getCityCamePeople() {
        return cityCamePeople;
    }

    public void setCityCamePeople(String cityCamePeople) {
        this.cityCamePeople = cityCamePeople;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
