/*
 * Holds one left-column filter entry as plain fields with no logic. chooseOrNot defaults to 0, so
 * a new entry starts unchosen.
 */
package com.galrovo.koreantourism.bean.search;

/**
 * An entry of the left filter column. chooseOrNot is 1 when chosen.
 */
public class LeftFilterBean {

    private int chooseOrNot;
    private String name;
    private String id;

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    /**
     * Any int is accepted, but only 1 means chosen, so toggles should write 0 or 1.
     */
    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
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
}
