/*
 * Binds designed-trip records exactly as DesignTripAdapter does, step for step, but into the
 * adapter_design_trip_self row layout, so a change to the binding rules in one is not picked up by
 * the other. Each row gets cover, title, day count, departure date, route, a status badge and, for
 * level 3, an order label. The edit icon is registered for child clicks.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.DesignTripBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class DesignTripSelfAdapter extends BaseQuickAdapter<DesignTripBean.DataBean.ListBean, BaseViewHolder> {
    public DesignTripSelfAdapter(@Nullable List<DesignTripBean.DataBean.ListBean> beans) {
        super(R.layout.adapter_design_trip_self, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignTripBean.DataBean.ListBean item) {
        ((FrescoImageView) helper.getView(R.id.createTripImg)).setImageURI(item.getCoverImg());
        // The day and the departure date are followed by the gc_day and tripStartTime strings; for
        // example, day 2 shows "2" plus gc_day. The chained calls work because setText returns the
        // helper.
        helper.setText(R.id.tv_userName,item.getTitle())
                .setText(R.id.tv_seeNum,String.valueOf(item.getDay()) + mContext.getResources().getString(R.string.gc_day))
                .setText(R.id.tv_startTime,item.getDepartureDate() + mContext.getResources().getString(R.string.tripStartTime));
        String city = item.getPlayCity();

        // An empty play city clears the route. A play city with "-" is wrapped with
        // start and end cities only when a start city exists, e.g. "A", "B", "A" become "A-B-A"
        // before removeDuplicateUpNext.
        if (!CommonUtils.isEmpty(city)){
            if (city.contains("-")){
                if (TextUtil.isEmpty(item.getStartCityName())){
                    helper.setText(R.id.tv_trip_way, CommonUtils.removeDuplicateUpNext(city));
                }else {
                    helper.setText(R.id.tv_trip_way, CommonUtils.removeDuplicateUpNext(item.getStartCityName() + "-" + city+ "-"+ item.getEndCityName()));
                }

            }else {
                // A play city with no "-" is always wrapped with start and end, even when either
                // is empty. For example, start "A", play "B" and end "C" give "A-B-C".
                helper.setText(R.id.tv_trip_way, CommonUtils.removeDuplicateUpNext(item.getStartCityName() + "-" + item.getPlayCity()+ "-"+ item.getEndCityName()));
            }
        }else {
            helper.setText(R.id.tv_trip_way, "");
        }

        // Each of levels 1 to 5 sets a background and a label, with trip_has_manager used only for
        // level 3 and trip_already_go only for level 5. Other levels leave the badge untouched.
        TextView state = helper.getView(R.id.iv_trip_state);
        if (1 == item.getLevel()){
            state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.trip_manager));
            state.setText(mContext.getResources().getString(R.string.optimization));
        }else if (2 == item.getLevel()){
            state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.trip_manager));
            state.setText(mContext.getResources().getString(R.string.toBeOptimized));
        }else if (3 == item.getLevel()){
            state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.trip_has_manager));
            state.setText(mContext.getResources().getString(R.string.optimized));
        }else if (4 == item.getLevel()){
            state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.trip_manager));
            state.setText(mContext.getResources().getString(R.string.pendingSubmission));
        }else if (5 == item.getLevel()){
            state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.trip_already_go));
            state.setText(mContext.getResources().getString(R.string.expired));
        }
        // The order label is visible only at level 3. It reads to_be_paid for an empty state or 0
        // and staying for 1; other states keep the earlier text.
        if (3 == item.getLevel()){
            helper.setGone(R.id.tv_order,true);
            if (CommonUtils.isEmpty(item.getOrderState())){
                helper.setText(R.id.tv_order,R.string.to_be_paid);
            }else {
                if (item.getOrderState() == 0 ){
                    helper.setText(R.id.tv_order,R.string.to_be_paid);
                }else if (1 == item.getOrderState()){
                    helper.setText(R.id.tv_order,R.string.staying);
                }
            }
        }else {
            helper.setGone(R.id.tv_order,false);
        }
        helper.addOnClickListener(R.id.iv_trip_edit);
    }
}
