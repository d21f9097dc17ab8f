/*
 * Lists NameIdBean entries through BaseQuickAdapter, inflating adapter_activity_group_title_item
 * for each row and writing only the bean's name into tv_group_title. The id is never shown.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.NameIdBean;

import java.util.List;

public class TravelRhythmAdapter extends BaseQuickAdapter<NameIdBean, BaseViewHolder> {
    public TravelRhythmAdapter(@Nullable List<NameIdBean> data) {
        super(R.layout.adapter_activity_group_title_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameIdBean item) {
        helper.setText(R.id.tv_group_title, item.getName());
    }
}
