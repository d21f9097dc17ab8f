/*
 * Holds four strings for one day's new position with plain accessors and no checks.
 */
package com.galrovo.koreantourism.bean.customize;

/**
 * New order of one trip day, sent in "sortTripsDtos" when the user rearranges a trip.
 */
public class SortTripBean {

    private String day;
    /**
     * sort is text, so ordering by it as a string places "10" before "2"; parse it to a number
     * first.
     */
    private String sort;
    private String customizedTripId;
    private String tripDate;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCustomizedTripId() {
        return customizedTripId;
    }

    public void setCustomizedTripId(String customizedTripId) {
        this.customizedTripId = customizedTripId;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }
}
