/*
 * Binds each scenic spot of a trip day to a draggable list row. It picks a category icon from the
 * spot's jump target, loads the cover image, and fills the city, distance and title. It shows or
 * hides the English-name line by the app's language setting. The base class owns the data list and
 * the drag behavior, and convert runs on every row bind, so each branch sets visibility both ways
 * to undo what a recycled holder carried.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.TripDayListResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class JourneyListAdapter2 extends BaseItemDraggableAdapter<TripDayListResp.DataBean.ScenicSpotsBean, BaseViewHolder> {
    public JourneyListAdapter2(@Nullable List<TripDayListResp.DataBean.ScenicSpotsBean> data) {
        super(R.layout.adapter_journey_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripDayListResp.DataBean.ScenicSpotsBean cItem) {
        // Layout position counts any header views, so position 1 is the first data row when one
        // header precedes it. That row hides its distance block and every other row shows it; for
        // example, positions 1, 2 and 3 give hidden, shown, shown.
        if (helper.getLayoutPosition()-1 == 0) {
            helper.setGone(R.id.layout_journey_item_distance,false);
        } else {
            helper.setGone(R.id.layout_journey_item_distance,true);
        }
        // Icon follows the jump target from the hrefs; an unmatched target clears the icon.
        if ("HomeFood".equals(ToolUtil.getJumpPHref(cItem.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_journey_item_icon,ContextCompat.getDrawable(mContext,R.drawable.icon_cate));
        } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(cItem.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_journey_item_icon,ContextCompat.getDrawable(mContext,R.drawable.icon_recreation));
        } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(cItem.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_journey_item_icon,ContextCompat.getDrawable(mContext,R.drawable.icon_scenic_spot));
        } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(cItem.getHrefs()))) {
            helper.setImageDrawable(R.id.iv_journey_item_icon,ContextCompat.getDrawable(mContext,R.drawable.icon_shopping));
        } else {
            helper.setImageDrawable(R.id.iv_journey_item_icon,null);
        }
        ((FrescoImageView)helper.getView(R.id.iv_journey_item_picture)).setImageURI(cItem.getCoverImg());
        // The distance text is the R.string.distance prefix joined directly to getDistance(), with
        // no separator added here.
        helper.setText(R.id.tv_journey_city,cItem.getCityName())
                .setText(R.id.tv_journey_item_distance, mContext.getResources().getString(R.string.distance) + cItem.getDistance())
                .setText(R.id.tv_journey_item_name,cItem.getTitle());

        // In English mode the English-name line is hidden; otherwise it is shown and filled with
        // getEnglishTitle().
        if (ConstConfig.getInstance().getIsEnglish()) {
            helper.setGone(R.id.tv_nameEn,false);
        } else {
            helper.setGone(R.id.tv_nameEn,true);
            helper.setText(R.id.tv_nameEn,cItem.getEnglishTitle());
        }


        // Names the popup button as the view that starts a drag for this draggable adapter; each
        // bind sets the same id again.
        setToggleViewId(R.id.iv_journey_showPop);
    }
}
