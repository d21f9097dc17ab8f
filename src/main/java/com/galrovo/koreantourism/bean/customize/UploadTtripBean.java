/*
 * Holds six strings for one city of a new trip with plain accessors and no conversion.
 */
package com.galrovo.koreantourism.bean.customize;

/**
 * One city of a new trip, sent in "createTripsDtos" when the trip is created.
 */
public class UploadTtripBean {

    private String beginDate;
    private String cityId;
    private String cityName;
    private String endDate;
    /**
     * totalDay is stored apart from beginDate and endDate; nothing here checks it matches the span
     * between them, so the caller keeps them consistent.
     */
    private String totalDay;
    /**
     * The coordinate is a single string, not separate latitude and longitude fields.
     */
    private String coordinate;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
