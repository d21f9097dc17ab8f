/*
 * Holds one currency entry in four mutable fields, all set by the constructor and each changed
 * through a plain setter. Nothing here stops two entries in a list from both being marked chosen.
 */
package com.galrovo.koreantourism.bean.my;

/**
 * A row of the currency list: name, id and symbol, and whether it is the chosen one.
 */
public class CurrencyBean {

    private String name;
    private String id;
    private String moneyType;
    /**
     * After the constructor sets it, setChooseflag is the only way to change it.
     */
    private boolean chooseflag;

    public CurrencyBean(String name, String id, String moneyType, boolean chooseflag) {
        this.name = name;
        this.id = id;
        this.moneyType = moneyType;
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

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public boolean isChooseflag() {
        return chooseflag;
    }

    public void setChooseflag(boolean chooseflag) {
        this.chooseflag = chooseflag;
    }
}
