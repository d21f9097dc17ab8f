/*
 * Binds each planned city stop to a draggable row showing its name, day count, and start and end
 * times.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;

import java.util.List;

public class PlanCityListAdapter extends BaseItemDraggableAdapter<PlanCityListResp, BaseViewHolder> {

    public PlanCityListAdapter(@Nullable List<PlanCityListResp> data) {
        super(R.layout.adapter_map_polyline,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanCityListResp item) {

        // The title puts the total day count and the R.string.day text in parentheses after the
        // city name, so a 3-day stop reads the city name, then "(3", the day text and ")".
        helper.setText(R.id.tv_goCity,item.getCityName()+"("+item.getTotalDay()+ mContext.getResources().getString(R.string.day)+")")
              .setText(R.id.tv_startTime,item.getStartTime())
              .setText(R.id.tv_endTime,item.getEndTime());

        // The delete button and both time fields report taps through the adapter's child click
        // listener, so the caller decides what each one does.
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_startTime)
                .addOnClickListener(R.id.tv_endTime);



    }
}
