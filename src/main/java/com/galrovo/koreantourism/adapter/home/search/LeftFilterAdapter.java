/*
 * Binds the left column of a filter. Each category name sits on a white background when its
 * chooseOrNot is 1 and on colorF2 otherwise.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.LeftFilterBean;

import java.util.List;

public class LeftFilterAdapter extends BaseQuickAdapter<LeftFilterBean, BaseViewHolder> {

    public LeftFilterAdapter(@Nullable List<LeftFilterBean> data) {
        super(R.layout.adapter_filter_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftFilterBean item) {
        // Both branches set the background, so a recycled row never keeps another row's selection
        // color. Any value other than 1 counts as unselected.
        if (item.getChooseOrNot() == 1) {
            helper.setBackgroundColor(R.id.layout_left, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundColor(R.id.layout_left, ContextCompat.getColor(mContext, R.color.colorF2));
        }
        helper.setText(R.id.tv_category, item.getName());
    }
}
