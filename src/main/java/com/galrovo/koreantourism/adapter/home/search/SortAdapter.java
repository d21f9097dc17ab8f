/*
 * Lists sort options by name, coloring the selected one, whose chooseOrNot equals 1, in the app
 * color and the rest in color60.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.SortListResp;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortListResp, BaseViewHolder> {
    /**
     * 目的地排序列表适配器
     */
    public SortAdapter(@Nullable List<SortListResp> data) {
        super(R.layout.adapter_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListResp item) {
        helper.setText(R.id.tv_sort, item.getName());

        // Selection comes only from the item, so to move the highlight a caller must update
        // chooseOrNot and refresh the adapter.
        if(1 == item.getChooseOrNot())
        {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.AppColor));
        }
        else
        {
            helper.setTextColor(R.id.tv_sort, ContextCompat.getColor(mContext, R.color.color60));
        }

    }
}
