/*
 * Wraps a string payload with a fixed item type, so a BaseRecyclerViewAdapterHelper multi-type
 * adapter can choose a layout for each row.
 */
package com.galrovo.koreantourism.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendTripMultiBean implements MultiItemEntity {
    public static final int PACKAGE_TRIP=1;
    public static final int RECOMMEND_TRIP=2;//旅游推荐

    private int itemType;
    private String data;

    /**
     * The type is not checked against the constants and has no setter.
     */
    public RecommendTripMultiBean(int itemType, String data){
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
