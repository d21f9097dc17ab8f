/*
 * Binds charter-car itinerary days to a draggable list, showing each day's number, day text and
 * city. An empty city shows the addCity prompt in color9D, otherwise the city appears in black.
 * The item's flag shows or hides iv_sort, which is the drag handle, so rows with the flag off show
 * no handle.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;

import java.util.List;

/**
 * 包车 行程 类表适配器
 */

public class CharterTripAdapter extends BaseItemDraggableAdapter<CharterAutoBean, BaseViewHolder> {
    /**
     * The caller's context, used here for colors and strings instead of the base adapter's own
     * context.
     */
    Context ctx;

    public CharterTripAdapter(Context ctx, @Nullable List<CharterAutoBean> data) {
        super(R.layout.adapter_charter_trip, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharterAutoBean item) {
        // The text color and the text below depend on the same empty check, so the gray color
        // always pairs with the addCity prompt.
        if (TextUtils.isEmpty(item.getCityStr())) {
            ((TextView) helper.getView(R.id.tv_journey_item_name)).setTextColor(ctx.getResources().getColor(R.color.color9D));
        } else {
            ((TextView) helper.getView(R.id.tv_journey_item_name)).setTextColor(ctx.getResources().getColor(R.color.black));
        }
        helper.setText(R.id.tv_journey_item_day_no, item.getDayNoStr())
                .setText(R.id.tv_journey_item_day, item.getDayStr())
                .setText(R.id.tv_journey_item_name, TextUtils.isEmpty(item.getCityStr()) ?
                        ctx.getResources().getString(R.string.addCity) : item.getCityStr());

        // Visibility is set both ways because rows are recycled.
        if (item.isFlag()){
            helper.getView(R.id.iv_sort).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_sort).setVisibility(View.GONE);
        }

        // 设置拖动手柄Id
        setToggleViewId(R.id.iv_sort);
    }
}
