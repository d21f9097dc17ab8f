/*
 * Renders a city itinerary with two row kinds taken from CityJourneyMultiBean's item type: 1 is a
 * city header and 2 is a stop. The texts are fixed, and only the layout position changes the rows.
 * Position 0 gets a top line icon and no distance, while later rows get a middle line icon and a
 * distance. Stop rows also get an icon by position, a picture loaded from a fixed URI, and a child
 * click on iv_journey_showPop.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.CityJourneyMultiBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class JourneyListAdapter extends BaseMultiItemQuickAdapter<CityJourneyMultiBean, BaseViewHolder> {
    public JourneyListAdapter(@Nullable List<CityJourneyMultiBean> data) {
        super(data);
        //绑定 布局
        addItemType(1, R.layout.adapter_jounrey_header);
        // Type 1 maps to the header layout and type 2 to the item layout, so each bean's item type
        // must be 1 or 2.
        addItemType(2, R.layout.adapter_journey_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityJourneyMultiBean item) {
        // An item type other than 1 or 2 matches no case, and such a row is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                // Only the header at layout position 0 gets the first city, no distance and the
                // top icon; every later header shows the second city with its distance line.
                if (helper.getLayoutPosition() == 0) {
                    //第一个 默认为首尔
                    helper.setText(R.id.tv_journey_head_city, "首尔");
                    // The distance view is hidden here and shown in the other branch, because
                    // headers are recycled between positions.
                    helper.getView(R.id.tv_journey_head_distance).setVisibility(View.GONE);
                    helper.setImageDrawable(R.id.iv_journey_head_icon, ContextCompat.getDrawable(mContext, R.drawable.icon_line_top));
                } else {
                    helper.setText(R.id.tv_journey_head_city, "济南");
                    helper.getView(R.id.tv_journey_head_distance).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_journey_head_distance, "距离 1.97km");
                    helper.setImageDrawable(R.id.iv_journey_head_icon, ContextCompat.getDrawable(mContext, R.drawable.icon_line_middle));
                }
                break;
            case 2:
                // A stop at layout position 0 hides its distance block, and every other stop shows
                // it.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.layout_journey_item_distance).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.layout_journey_item_distance).setVisibility(View.VISIBLE);
                }
                // Icons are chosen for positions 0 to 3 only. From position 4 on, the icon is
                // cleared.
                if (helper.getLayoutPosition() == 0)
                    helper.setImageDrawable(R.id.iv_journey_item_icon, ContextCompat.getDrawable(mContext, R.drawable.icon_cate));
                else if (helper.getLayoutPosition() == 1)
                    helper.setImageDrawable(R.id.iv_journey_item_icon, ContextCompat.getDrawable(mContext, R.drawable.icon_recreation));
                else if (helper.getLayoutPosition() == 2)
                    helper.setImageDrawable(R.id.iv_journey_item_icon, ContextCompat.getDrawable(mContext, R.drawable.icon_scenic_spot));
                else if (helper.getLayoutPosition() == 3)
                    helper.setImageDrawable(R.id.iv_journey_item_icon, ContextCompat.getDrawable(mContext, R.drawable.icon_shopping));
                else
                    helper.setImageDrawable(R.id.iv_journey_item_icon, null);
                ((FrescoImageView) helper.getView(R.id.iv_journey_item_picture)).setImageURI("https://picsum.photos/320/220/");
                helper.setText(R.id.tv_journey_item_distance, "距离 1.97km")
                        .setText(R.id.tv_journey_item_name, "神马景点")
                        .setText(R.id.tv_journey_item_price, "¥114.00/人 （已购x10）");
                // Registering the popup button sends its taps to the child-click listener along
                // with this row's position.
                helper.addOnClickListener(R.id.iv_journey_showPop);
                break;
        }
    }
}
