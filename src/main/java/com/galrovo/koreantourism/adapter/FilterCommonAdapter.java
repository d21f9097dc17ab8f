/*
 * Binds a list of filter options to rows of adapter_sort, showing each option's name. The option
 * whose chooseOrNot equals 1 is drawn in the app accent color and every other option in a gray
 * tone.
 */
package com.galrovo.koreantourism.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.FilterCommonList;

import java.util.List;

public class FilterCommonAdapter extends BaseQuickAdapter<FilterCommonList, BaseViewHolder>
{

    public FilterCommonAdapter(@Nullable List<FilterCommonList> data)
    {
        super(R.layout.adapter_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterCommonList item)
    {
        helper.setText(R.id.tv_sort, item.getFilterName());
        // Both branches set a color, so a recycled row never keeps the highlight from an item it
        // showed earlier.
        if (1 == item.getChooseOrNot())
        {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.AppColor));
        }
        else
        {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.color60));
        }
    }
}
