/*
 * Shows each recommended trip day as a map tab labelled "D" plus its day number, and hides the
 * second day label on every bind. The label color marks the selection: a chooseOrNot of 0 uses
 * color67 and any other value uses AppColor. To move the highlight, the caller changes the bean
 * and refreshes the row.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.RecommendTripInfo;

import java.util.List;

public class RecommendTripMapAdapter extends BaseQuickAdapter<RecommendTripInfo.DataBean.RecommendCustomizedTripDtosBean,BaseViewHolder> {

    public RecommendTripMapAdapter(@Nullable List<RecommendTripInfo.DataBean.RecommendCustomizedTripDtosBean> data) {
        super(R.layout.adapter_trip_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTripInfo.DataBean.RecommendCustomizedTripDtosBean item) {
        helper.setGone(R.id.tv_day2, false);
        if (item.getChooseOrNot() == 0) {
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.color67));
        } else {
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.AppColor));
        }
        helper.setText(R.id.tv_day,"D"+item.getDay());
    }
}
