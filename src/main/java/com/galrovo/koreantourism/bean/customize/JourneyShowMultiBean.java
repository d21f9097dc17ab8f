/*
 * Tags a string payload with one of three row types for a multi-type list adapter; itemType is set
 * once in the constructor and has no setter.
 */
package com.galrovo.koreantourism.bean.customize;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class JourneyShowMultiBean implements MultiItemEntity {
    /**
     * Starts at 0, while the constants in the other multi beans start at 1.
     */
    public static final int TITLE=0;//标题
    public static final int CITY=1;//城市
    public static final int JOURNEY=2;//游记

    private int itemType;
    private String data;

    public JourneyShowMultiBean(int itemType, String data){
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
