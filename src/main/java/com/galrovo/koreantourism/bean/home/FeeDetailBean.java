/*
 * Carries a fee breakdown as a Serializable value object. Head counts for adults, children and
 * children without a bed are ints, while every money amount and the type are Strings. Nothing here
 * computes a total or checks that allPeople equals the sum of the other counts, and each setter
 * only stores its argument.
 */
package com.galrovo.koreantourism.bean.home;

import java.io.Serializable;

public class FeeDetailBean  implements Serializable {
    private String subtotalMoney;
    private String couponMoney;
    private int child;
    private int adult;
    /**
     * allPeople is stored on its own, so for 2 adults and 1 child it holds 3 only if whoever fills
     * the bean sets it that way.
     */
    private int allPeople;
    private int childNoBed;
    /**
     * Amounts are text and must be parsed before any arithmetic; unset amounts read null, while
     * unset counts read 0.
     */
    private String chileFee;
    private String adultFee;
    private String chileNoBedFee;
    private String handlingFee;
    private String allMoney;
    /**
     * type is free text, and no fixed set of values is checked here.
     */
    private String type;

    public String getSubtotalMoney() {
        return subtotalMoney;
    }

    public void setSubtotalMoney(String subtotalMoney) {
        this.subtotalMoney = subtotalMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public int getAllPeople() {
        return allPeople;
    }

    public void setAllPeople(int allPeople) {
        this.allPeople = allPeople;
    }

    public String getChileFee() {
        return chileFee;
    }

    public void setChileFee(String chileFee) {
        this.chileFee = chileFee;
    }

    public String getAdultFee() {
        return adultFee;
    }

    public void setAdultFee(String adultFee) {
        this.adultFee = adultFee;
    }

    public String getHandlingFee() {
        return handlingFee;
    }

    public void setHandlingFee(String handlingFee) {
        this.handlingFee = handlingFee;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChildNoBed() {
        return childNoBed;
    }

    public void setChildNoBed(int childNoBed) {
        this.childNoBed = childNoBed;
    }

    public String getChileNoBedFee() {
        return chileNoBedFee;
    }

    public void setChileNoBedFee(String chileNoBedFee) {
        this.chileNoBedFee = chileNoBedFee;
    }
}
