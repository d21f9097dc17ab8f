/*
 * Shows recommended free-travel trips as rows with a cover image, title, length in days and the
 * route of cities played. Taps on iv_trip_edit go to the host's child-click listener.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.RecommendedTravelBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 创建自由行 Adapter
 */
public class CreateTripAdapter extends BaseQuickAdapter<RecommendedTravelBean.DataBean.RecordsBean, BaseViewHolder> {
    public CreateTripAdapter(@Nullable List<RecommendedTravelBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_create_trip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedTravelBean.DataBean.RecordsBean item) {
        ((FrescoImageView) helper.getView(R.id.createTripImg)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_userName, item.getTitle())
                .setText(R.id.tv_seeNum, item.getDay() + mContext.getResources().getString(R.string.gc_day));
        // An empty city string clears tv_trip_way. Strings containing "-" go through
        // removeDuplicateUpNext, and others are shown as they are.
        String playCityName = item.getPlayCityName();
        if (!CommonUtils.isEmpty(playCityName)) {
            if (playCityName.contains("-"))
                helper.setText(R.id.tv_trip_way, CommonUtils.removeDuplicateUpNext(playCityName));
            else
                helper.setText(R.id.tv_trip_way, item.getPlayCityName());
        } else {
            // The route is cleared explicitly, because a recycled row would otherwise keep the
            // previous trip's route.
            helper.setText(R.id.tv_trip_way, "");
        }
        helper.addOnClickListener(R.id.iv_trip_edit);
    }
}
