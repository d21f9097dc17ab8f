/*
 * Tags a string payload with a group-title or group-child row type for a multi-type list adapter;
 * the type never changes after construction.
 */
package com.galrovo.koreantourism.bean.customize;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupNatureMultiBean implements MultiItemEntity{
    public static final int ACTIVITY_GROUP_TITLE=1;//活动分组title
    public static final int ACTIVITY_GROUP_CHILD=2;//活动分组child

    private int itemType;
    private String data;

    /**
     * Any int is accepted here, and a value other than 1 or 2 is not rejected.
     */
    public GroupNatureMultiBean(int itemType, String data){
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
