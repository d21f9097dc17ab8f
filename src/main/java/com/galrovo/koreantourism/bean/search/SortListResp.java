/*
 * Holds one sort option as plain fields: a display desName, a name, and an int chosen flag that
 * defaults to 0.
 */
package com.galrovo.koreantourism.bean.search;

/**
 * An entry of a sort list. chooseOrNot is 1 when chosen.
 */
public class SortListResp {

    private int chooseOrNot;
    private String desName;
    private String name;

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    /**
     * Only 1 means chosen; any other int, including the default 0, reads as not chosen.
     */
    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
    }

    public String getDesName() {
        return desName;
    }

    public void setDesName(String desName) {
        this.desName = desName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
