/*
 * Renders each sort option as one row of the shared sort layout, with the option name coloured to
 * show whether it is currently chosen.
 */
package com.galrovo.koreantourism.adapter.home.tv;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.SortListResp;

import java.util.List;

public class ChooseTvAdapter extends BaseQuickAdapter<SortListResp, BaseViewHolder> {

    public ChooseTvAdapter(@Nullable List<SortListResp> data) {
        super(R.layout.adapter_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListResp item) {
        helper.setText(R.id.tv_sort, item.getDesName());
        // Only a flag equal to 1 is drawn in AppColor; any other value falls back to color60. Both
        // paths set the colour so reused rows are fully reset.
        if (1 == item.getChooseOrNot()) {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext,R.color.AppColor));
        } else {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext,R.color.color60));
        }
    }
}
