/*
 * Renders a mixed trip display list in which each bean's item type chooses one of three layouts: 0
 * is a day header with a row of numbered colored badges, 1 a city header and 2 a scenic spot row.
 * Content for all three types comes from fixed strings and an image address written in the code,
 * not from the bean. Layout position 0 changes what types 1 and 2 show. Type 2 rows report taps on
 * their popup button through the adapter's child click listener.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.JourneyShowMultiBean;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.RoundBackgroundColorSpan;

import java.util.List;

/**
 * 行程展示列表
 */
public class JourneyShowListAdapter extends BaseMultiItemQuickAdapter<JourneyShowMultiBean, BaseViewHolder> {
    /**
     * Context handed in by the caller, used to resolve the badge colors for the type 0 header.
     */
    private Context ctx;
    public JourneyShowListAdapter(@Nullable List<JourneyShowMultiBean> data, Context context) {
        super(data);
        ctx = context;
        // Each type number must match the item type the beans report, or BaseMultiItemQuickAdapter
        // finds no layout for them.
        addItemType(0, R.layout.adapter_jounrey_show_header);
        addItemType(1, R.layout.adapter_jounrey_header);
        addItemType(2, R.layout.adapter_journey_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JourneyShowMultiBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_day_jounrey,"D1 首尔--韩国--釜山")
                      .setText(R.id.tv_day_time,"2019/03/18(Fri)");
                ((FrescoImageView) helper.getView(R.id.fiv_createTripImg)).setImageURI("https://picsum.photos/320/220/");
                TextView textView = helper.getView(R.id.tv_jounrey_add);
                SpannableStringBuilder ssb=new SpannableStringBuilder();
                // Builds six badge-plus-label pairs for i from 1 to 6, each badge being the number
                // padded with a space on both sides.
                for (int i = 1; i < 7; i++) {
                    String str=" "+i+" ";
                    ssb.append(str);

                    // The default badge colors come from two hex literals. Badges 1 and 2 replace
                    // them with the colorPrimaryDark and colorFF9600 resources respectively, each
                    // paired with white.
                    RoundBackgroundColorSpan redSpan=new RoundBackgroundColorSpan(Color.parseColor("#0096FE"),Color.parseColor("#FFFFFF"));
                    if(str.trim().equals("1")){
                        redSpan=new RoundBackgroundColorSpan(ContextCompat.getColor(ctx,R.color.colorPrimaryDark),ContextCompat.getColor(ctx,R.color.white));
                    }else if(str.trim().equals("2")){
                        redSpan=new RoundBackgroundColorSpan(ContextCompat.getColor(ctx,R.color.colorFF9600),ContextCompat.getColor(ctx,R.color.white));
                    }
                    // The span covers only the badge just appended. After " 1 " the builder length
                    // is 3, so the range is 0 to 3; after the label and " 2 " it is again the last
                    // three characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps the label appended next
                    // from growing into the span.
                    ssb.setSpan(redSpan,ssb.length() - str.length(),ssb.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("景福宫 "+i+"-");
                }
                textView.setText(ssb);

              break;
            case 1:
                // Position 0 shows the chosen-city icon with no distance; other positions show a
                // distance and the unchosen icon. Both branches set visibility so a recycled
                // holder does not keep the other state.
                if (helper.getLayoutPosition() == 0) {
                    helper.setText(R.id.tv_journey_head_city, "首尔");
                    helper.getView(R.id.tv_journey_head_distance).setVisibility(View.GONE);
                    helper.setImageDrawable(R.id.iv_journey_head_icon, ContextCompat.getDrawable(mContext, R.drawable.trip_city_choose));
                } else {
                    helper.setText(R.id.tv_journey_head_city, "济南");
                    helper.getView(R.id.tv_journey_head_distance).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_journey_head_distance, "距离 1.97km");
                    helper.setImageDrawable(R.id.iv_journey_head_icon, ContextCompat.getDrawable(mContext, R.drawable.trip_city_un_choose));
                }
               break;
            case 2:
                // The spot row at position 0 hides its distance block and other positions show it,
                // set both ways for recycled holders.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.layout_journey_item_distance).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.layout_journey_item_distance).setVisibility(View.VISIBLE);
                }
                ((FrescoImageView) helper.getView(R.id.iv_journey_item_picture)).setImageURI("https://picsum.photos/320/220/");
                helper.setText(R.id.tv_journey_item_distance, "距离 1.97km")
                        .setText(R.id.tv_journey_item_name,"神马景点")
                        .setText(R.id.tv_nameEn,"¥114.00/人 （已购x10）");
               // Registers the popup button so its taps reach the adapter's
               // OnItemChildClickListener with this row's position.
               helper.addOnClickListener(R.id.iv_journey_showPop);
               break;
        }
    }
}
