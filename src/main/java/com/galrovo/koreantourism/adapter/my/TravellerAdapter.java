/*
 * Lists saved travellers, showing each one's full name and email.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.PassengerBean;

import java.util.List;

public class TravellerAdapter extends BaseQuickAdapter<PassengerBean.DataBean, BaseViewHolder> {
    public TravellerAdapter(@Nullable List<PassengerBean.DataBean> data) {
        super(R.layout.adapter_traveller, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerBean.DataBean item) {
        // Surname and name are joined with a slash, so surname X and name Y show as "X/Y".
        helper.setText(R.id.tv_name,item.getSurname()+"/"+item.getName());
        helper.setText(R.id.tv_num,item.getEmail());
    }
}
