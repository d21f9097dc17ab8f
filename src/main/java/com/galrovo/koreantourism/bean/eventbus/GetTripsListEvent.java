/*
 * Holds a single int, getNewList, that stays 0 unless setGetNewList stores another value.
 */
package com.galrovo.koreantourism.bean.eventbus;

public class GetTripsListEvent {
    private int getNewList = 0;

    public int getGetNewList() {
        return getNewList;
    }

    public void setGetNewList(int getNewList) {
        this.getNewList = getNewList;
    }
}
