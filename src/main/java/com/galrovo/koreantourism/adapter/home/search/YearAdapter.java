/*
 * Lists publication years, each shown as its number followed by the gc_year suffix, with the item
 * whose chooseOrNot equals 1 colored in the app color.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.YearListBean;

import java.util.List;

public class YearAdapter extends BaseQuickAdapter<YearListBean, BaseViewHolder> {
    /**
     * year 发布列表年份
     */
    public YearAdapter(@Nullable List<YearListBean> data) {
        super(R.layout.adapter_year, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YearListBean item) {
        // String.valueOf turns the getYear value into text before the localized suffix from
        // resources is appended.
        helper.setText(R.id.tv_year, String.valueOf(item.getYear()) + mContext.getResources().getString(R.string.gc_year));

        // Every value other than 1 falls back to color33, and several years are highlighted if
        // several items carry the flag.
        if(1 == item.getChooseOrNot())
        {
            helper.setTextColor(R.id.tv_year, ContextCompat.getColor(mContext, R.color.AppColor));
        }
        else
        {
            helper.setTextColor(R.id.tv_year, ContextCompat.getColor(mContext, R.color.color33));
        }

    }
}
