/*
 * A plain holder of eight strings for one price row, created and filled by its caller. Unlike the
 * answer beans, it does not extend BaseBean.
 */
package com.galrovo.koreantourism.bean.my;

/**
 * One row of a car order's price breakdown.
 */
public class CarDetailBean {

    private String canCarry;
    private String reducePrice;
    /**
     * originalPrice, reducePrice and price sit side by side as text. Any sum or difference between
     * them needs each value parsed, and a null or empty value will not parse.
     */
    private String originalPrice;
    /**
     * moneyMark is stored per row, so rows with different marks cannot be added together without
     * first checking it.
     */
    private String moneyMark;
    private String price;
    private String day;
    private String title;
    private String cityName;

    public String getCanCarry() {
        return canCarry;
    }

    public void setCanCarry(String canCarry) {
        this.canCarry = canCarry;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMoneyMark() {
        return moneyMark;
    }

    public void setMoneyMark(String moneyMark) {
        this.moneyMark = moneyMark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
