/*
 * Shows trip days in a day picker, each row reading D, the day number, the month form of tripDate
 * in parentheses, and the city name. The chooseOrNot flag picks between two styles so the chosen
 * day stands out: 0 gives half-black text on the page background, and any other value gives the
 * app color on color_fa.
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

public class AdjustCityAdapter extends BaseQuickAdapter<AllTripListResp.DataBean.CustomizedTripsBean, BaseViewHolder> {
    public AdjustCityAdapter(@Nullable List<AllTripListResp.DataBean.CustomizedTripsBean> data) {
        super(R.layout.adapter_adjust_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTripListResp.DataBean.CustomizedTripsBean item) {
        // For day 3 the label is "D3 (" followed by TimeUtil.yearToMonth's rendering of tripDate
        // and a closing ")".
        helper.setText(R.id.tv_startTime, "D" + item.getDay() + " (" + TimeUtil.yearToMonth(item.getTripDate()) + ")")
                .setText(R.id.tv_distance, item.getCityName());
        // Both branches set all three colors, so a recycled row never keeps the previous item's
        // style.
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
