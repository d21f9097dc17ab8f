/*
 * Tags a string payload with a row type for a multi-type list adapter; the type has no setter, so
 * it is fixed at construction.
 */
package com.galrovo.koreantourism.bean.customize;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CityJourneyMultiBean implements MultiItemEntity{
    public static final int CITY=1;//城市
    /**
     * Uses the same values 1 and 2 as JourneyShowMultiBean's CITY and JOURNEY, but the constants
     * are declared separately.
     */
    public static final int JOURNEY=2;

    private int itemType;
    private String data;

    public CityJourneyMultiBean(int itemType, String data){
        this.itemType=itemType;
        this.data=data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
