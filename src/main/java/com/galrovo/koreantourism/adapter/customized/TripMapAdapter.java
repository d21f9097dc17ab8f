/*
 * Binds customized-trip days to adapter_trip_map rows as "D" plus the day number, with the trip
 * date reformatted by TimeUtil.yearToMonth. A chooseOrNot of 0 colours both labels with color67,
 * and any other value colours them with AppColor.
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

public class TripMapAdapter extends BaseQuickAdapter<AllTripListResp.DataBean.CustomizedTripsBean, BaseViewHolder> {

    public TripMapAdapter(@Nullable List<AllTripListResp.DataBean.CustomizedTripsBean> data) {
        super(R.layout.adapter_trip_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTripListResp.DataBean.CustomizedTripsBean item) {
        // Both branches set both colours, so a recycled row never keeps the colour of the item it
        // showed before.
        if (item.getChooseOrNot() == 0) {
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.color67));
            helper.setTextColor(R.id.tv_day2, ContextCompat.getColor(mContext, R.color.color67));
        } else {
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.AppColor));
            helper.setTextColor(R.id.tv_day2, ContextCompat.getColor(mContext, R.color.AppColor));
        }

        // For example, day 3 reads "D3" and the second label holds whatever yearToMonth makes of
        // that day's trip date.
        helper.setText(R.id.tv_day, "D" + item.getDay())
                .setText(R.id.tv_day2, TimeUtil.yearToMonth(item.getTripDate()));
    }
}
