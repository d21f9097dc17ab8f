/*
 * Holds one selectable entry as a name, an id and a rate kept as text, plus a choice flag and a
 * separate numeric rate; it only stores and returns values set through its constructors or
 * setters.
 */
package com.galrovo.koreantourism.bean.customize;

public class NameIDRateBean {

    private String name;
    private String id;
    /**
     * The capitalised name lets the constructors write Rate = rate without this, since the
     * parameter is lowercase.
     */
    private String Rate;
    private boolean chooseflag;
    /**
     * No constructor sets newRate and nothing here derives it from Rate, so it stays 0.0 until
     * setNewRate is called.
     */
    private double newRate;

    public NameIDRateBean() {
    }

    public NameIDRateBean(String name, String id, String rate) {
        this.name = name;
        this.id = id;
        Rate = rate;
    }


    public NameIDRateBean(String name, String id, String rate, boolean chooseflag) {
        this.name = name;
        this.id = id;
        Rate = rate;
        this.chooseflag = chooseflag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public boolean isChooseflag() {
        return chooseflag;
    }

    public void setChooseflag(boolean chooseflag) {
        this.chooseflag = chooseflag;
    }

    public double getNewRate() {
        return newRate;
    }

    public void setNewRate(double newRate) {
        this.newRate = newRate;
    }
}
