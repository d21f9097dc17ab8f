/*
 * Shows trip days in a draggable list used for reordering dates. Each row shows D, the day number,
 * the month form of its date and the city. The chooseOrNot flag picks the style: 0 gives a white
 * background with color30 text, and any other value gives color_fa with app-colored text. Taps on
 * iv_edit reach the host's child-click listener.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.util.TimeUtil;

import java.util.List;

public class AdjustDateAdapter extends BaseItemDraggableAdapter<AllTripListResp.DataBean.CustomizedTripsBean, BaseViewHolder> {
    public AdjustDateAdapter(@Nullable List<AllTripListResp.DataBean.CustomizedTripsBean> data) {
        super(R.layout.adapter_adjust_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTripListResp.DataBean.CustomizedTripsBean item) {
        helper.setText(R.id.tv_startTime, "D" + item.getDay() + " (" + TimeUtil.yearToMonth(item.getTripDate()) + ")")
                .setText(R.id.tv_distance, item.getCityName());
        helper.addOnClickListener(R.id.iv_edit);
        // Each branch sets the background and both text colors, because a recycled row would
        // otherwise keep the colors of the day it showed before.
        if (item.getChooseOrNot() == 0) {
            helper.setBackgroundColor(R.id.layout_journey, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_startTime, ContextCompat.getColor(mContext, R.color.color30));
            helper.setTextColor(R.id.tv_distance, ContextCompat.getColor(mContext, R.color.color30));
        } else {
            helper.setBackgroundColor(R.id.layout_journey, ContextCompat.getColor(mContext, R.color.color_fa));
            helper.setTextColor(R.id.tv_startTime, ContextCompat.getColor(mContext, R.color.AppColor));
            helper.setTextColor(R.id.tv_distance, ContextCompat.getColor(mContext, R.color.AppColor));
        }
        helper.addOnClickListener(R.id.iv_edit);
    }
}
