/*
 * Pairs a row kind with its text so that a multi-type list adapter can choose a layout for each
 * row. getItemType returns the constant passed to the constructor, TITLE (0) or DETAIL (1), which
 * has no setter, while data stays changeable.
 */
package com.galrovo.koreantourism.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 费用明细
 *
 */

public class FeeDetailMultiBean implements MultiItemEntity {
    public static final int TITLE = 0;//标题
    public static final int DETAIL = 1;//详情
    private int itemType;//类型
    private String data; //内容


    public FeeDetailMultiBean(int itemType, String data) {
        this.itemType = itemType;
        this.data = data;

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
