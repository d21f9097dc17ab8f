/*
 * Fills every card with the same fixed avatar, title, author name and view count. Only the row
 * position changes the cover shape, the image and the type badge. The sizes follow the same rule
 * as the other grid adapters: the width is half the screen after three 15dp gaps, and the tall
 * height is 1.35 times that width.
 */
package com.galrovo.koreantourism.adapter.my;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class ActivityHotNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ActivityHotNewAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_home_layout, data);
    }

    private int height = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtil.dip2px(15)*3) / 2;
    private int height2 = (int) (height * 1.35);
    //长方形
    private RelativeLayout.LayoutParams paramRectangle = new RelativeLayout.LayoutParams(height, height2);
    //正方形
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(height, height);

    /**
     * Suppresses the lint warning about setting literal text directly on the views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.<FrescoImageView>getView(R.id.userAvatar).setImageURI("https://picsum.photos/50/50/");
        helper.<FrescoImageView>getView(R.id.userAvatar).setImageURI("http://pic24.nipic.com/20120906/2786001_082828452000_2.jpg");
        helper.<TextView>getView(R.id.tv_title).setText("两天一夜|弹射摩托Booster Bike荷兰林堡省托府兰乐全攻略");
        helper.<TextView>getView(R.id.tv_userName).setText("Demo Traveler");
        helper.<TextView>getView(R.id.tv_seeNum).setText("1099");

        //设置item不同的布局开始
        if (helper.getAdapterPosition() % 3 == 0) {
            //正方形
            helper.<FrescoImageView>getView(R.id.recommendImg).setImageUri("https://picsum.photos/350/350/","http://img.soogif.com/57vwTHdePWSKKM7DhOCvvY8gW9pLIL98.gif",height,height2);
            helper.<FrescoImageView>getView(R.id.recommendImg).setLayoutParams(paramSquare);
        } else if(helper.getAdapterPosition() % 3 == 1){
            // 长方形
            helper.<FrescoImageView>getView(R.id.recommendImg).setLayoutParams(paramRectangle);
            helper.<FrescoImageView>getView(R.id.recommendImg).setImageURI("https://picsum.photos/330/450/",height);
        } else if(helper.getAdapterPosition() % 3 == 2) {
            helper.<FrescoImageView>getView(R.id.recommendImg).setImageUri("https://picsum.photos/350/350/","http://img.soogif.com/V77WOITtSr41LMqPWqcVGRn68yOzcXkQ.gif",height,height2);
            helper.<FrescoImageView>getView(R.id.recommendImg).setLayoutParams(paramSquare);
        }
        //设置item不同的布局结束

        if (helper.getAdapterPosition() % 3 == 0) {
            helper.<ImageView>getView(R.id.iv_type).setVisibility(View.VISIBLE);
            helper.<ImageView>getView(R.id.iv_type).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_home_voide));
        } else if (helper.getAdapterPosition() % 3 == 1) {
            helper.<ImageView>getView(R.id.iv_type).setVisibility(View.VISIBLE);
            helper.<ImageView>getView(R.id.iv_type).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.home_voice));
        } else {
            helper.<ImageView>getView(R.id.iv_type).setVisibility(View.GONE);
        }
    }
}
