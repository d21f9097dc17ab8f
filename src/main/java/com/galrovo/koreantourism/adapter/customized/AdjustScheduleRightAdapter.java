/*
 * Shows one day's schedule entries in a drag-sortable list. Each row shows the entry title and an
 * icon chosen by the jump target that ToolUtil.getJumpPHref reads from the entry's hrefs. Food,
 * fashion, attractions and shopping each get their own icon, and iv_sort serves as the drag
 * handle.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.util.ToolUtil;

import java.util.List;

public class AdjustScheduleRightAdapter extends BaseItemDraggableAdapter<AllTripListResp.DataBean.CustomizedTripsBean.CustomizedScheduleDtosBean,BaseViewHolder> {
    public AdjustScheduleRightAdapter(@Nullable List<AllTripListResp.DataBean.CustomizedTripsBean.CustomizedScheduleDtosBean> data){
        super(R.layout.adapter_adjust_schedule_right,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTripListResp.DataBean.CustomizedTripsBean.CustomizedScheduleDtosBean item) {
        helper.setText(R.id.tv_city,item.getTitle());
        // The icon follows the jump target taken from hrefs. A value matching none of the four
        // keys clears iv_type.
        if ("HomeFood".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_type, ContextCompat.getDrawable(mContext, R.drawable.icon_cate));
        } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_type, ContextCompat.getDrawable(mContext, R.drawable.icon_recreation));
        } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_type, ContextCompat.getDrawable(mContext, R.drawable.icon_scenic_spot));
        } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_type, ContextCompat.getDrawable(mContext, R.drawable.icon_shopping));
        } else {
            // The icon is set to null explicitly, because a recycled row would otherwise keep the
            // icon of the entry it showed before.
            helper.setImageDrawable(R.id.iv_type, null);
        }

        // 设置拖动手柄Id
        setToggleViewId(R.id.iv_sort);
    }
}
