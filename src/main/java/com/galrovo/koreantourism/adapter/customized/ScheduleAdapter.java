/*
 * Lists every trip day as a row labelled with its day number, date and city, and styles the row by
 * whether the day is selected.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.util.TimeUtil;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<AllTripListResp.DataBean.CustomizedTripsBean, BaseViewHolder> {

    public ScheduleAdapter(@Nullable List<AllTripListResp.DataBean.CustomizedTripsBean> data) {
        super(R.layout.adapter_adjust_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTripListResp.DataBean.CustomizedTripsBean item) {
        // Day 2 becomes "D2 (", then the date reformatted by TimeUtil.yearToMonth, then ")". The
        // city name fills the second text view.
        helper.setText(R.id.tv_startTime, "D" + item.getDay() + " (" + TimeUtil.yearToMonth(item.getTripDate()) + ")")
                .setText(R.id.tv_distance, item.getCityName());
        // A chooseOrNot of 0 greys both texts on the page_bg background; any other value uses
        // AppColor text on color_fa. Both branches set all three values, so recycled rows never
        // keep the previous row's styling.
        if (item.getChooseOrNot() == 0) {
            helper.setTextColor(R.id.tv_startTime, ContextCompat.getColor(mContext, R.color.half_black));
            helper.setTextColor(R.id.tv_distance, ContextCompat.getColor(mContext, R.color.half_black));
            helper.setBackgroundColor(R.id.layout_journey, ContextCompat.getColor(mContext, R.color.page_bg));
        } else {
            helper.setTextColor(R.id.tv_startTime, ContextCompat.getColor(mContext, R.color.AppColor));
            helper.setTextColor(R.id.tv_distance, ContextCompat.getColor(mContext, R.color.AppColor));
            helper.setBackgroundColor(R.id.layout_journey, ContextCompat.getColor(mContext, R.color.color_fa));
        }
    }
}
