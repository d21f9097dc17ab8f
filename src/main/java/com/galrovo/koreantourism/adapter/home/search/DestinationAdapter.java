/*
 * Binds destination names into single text rows. A row is shown in the app color when its
 * chooseOrNot flag is 1 and in color60 otherwise, so the chosen entry stands out. A changed flag
 * shows only after the list is rebound.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.SortListResp;

import java.util.List;

public class DestinationAdapter extends BaseQuickAdapter<SortListResp, BaseViewHolder> {
    public DestinationAdapter(@Nullable List<SortListResp> data) {
        super(R.layout.adapter_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListResp item) {
        helper.setText(R.id.tv_sort, item.getDesName());
        if (1 == item.getChooseOrNot()) {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.AppColor));
        } else {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.color60));
        }
    }
}
