/*
 * Renders each city as one row of the shared sort layout, showing its name and colouring the text
 * by whether the city is marked as chosen.
 */
package com.galrovo.koreantourism.adapter.home.tv;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.CityCommonList;

import java.util.List;

public class ChooseCityAdapter extends BaseQuickAdapter<CityCommonList, BaseViewHolder> {
    public ChooseCityAdapter(@Nullable List<CityCommonList> data) {
        super(R.layout.adapter_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityCommonList item) {
        helper.setText(R.id.tv_sort, item.getCityName());
        // Only the exact flag value 1 counts as chosen; 0 or any other value takes the color60
        // branch. Both branches set a colour, so a recycled row never keeps the previous city's
        // highlight.
        if (1 == item.getChooseOrNot()) {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.AppColor));
        } else {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.color60));
        }
    }
}
