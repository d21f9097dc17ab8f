/*
 * Binds each customized city of a saved trip to a preview row. The row shows the day badge, the
 * trip date reformatted by TimeUtil.yearToMonth, the city name and the planned schedule.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.MyTripListResp;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TimeUtil;

import java.util.List;

/**
 * 我的行程预览
 */
public class JourneyPreviewAdapter extends BaseItemDraggableAdapter<MyTripListResp.DataBean.CustomizedCitiesBean, BaseViewHolder> {

    public JourneyPreviewAdapter(@Nullable List<MyTripListResp.DataBean.CustomizedCitiesBean> data) {
        super(R.layout.adapter_journey_preview, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyTripListResp.DataBean.CustomizedCitiesBean item) {
        // Day 3 becomes "D3". When CommonUtils.isEmpty reports no schedule name, the row shows the
        // R.string.addATrip prompt instead.
        helper.setText(R.id.tv_journey_item_day_no, "D" + item.getDay())
                .setText(R.id.tv_journey_item_day, TimeUtil.yearToMonth(item.getTripDate()))
                .setText(R.id.tv_journey_item_name, item.getNewCityName())
                .setText(R.id.tv_journey_item_thing, CommonUtils.isEmpty(item.getCustomizedScheduleName()) ? mContext.getResources().getString(R.string.addATrip) : item.getCustomizedScheduleName());
    }
}
