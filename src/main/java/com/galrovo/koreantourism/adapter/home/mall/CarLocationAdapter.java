/*
 * Lists the location entries of a chartered car, one row per entry, with its time and title shown
 * as "time - title". Taps on each row's image icon reach the adapter's child-click callback along
 * with the row position.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.OnLocationBean;

import java.util.List;

public class CarLocationAdapter extends BaseQuickAdapter<OnLocationBean.DataBean, BaseViewHolder> {
    private Context ctx;

    public CarLocationAdapter(@Nullable List<OnLocationBean.DataBean> data, Context ctx) {
        super(R.layout.adapter_car_location, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLocationBean.DataBean item) {

        helper.setText(R.id.tv_startTime, item.getTime() + " - " + item.getTitle());
        helper.addOnClickListener(R.id.img_seeImg);

    }
}
