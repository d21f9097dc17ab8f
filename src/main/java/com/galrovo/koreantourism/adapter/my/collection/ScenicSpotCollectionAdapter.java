/*
 * Binds collected scenic spot and food records into adapter_scenic_spot_collection rows with name,
 * city, type, description and cover image. A row tap opens PlayDetailsActivity when the href's
 * page type is HomeAttractions and FoodDetailsActivity for any other value, passing the spot id
 * and href. Selection mode shows the choose icon and disables the row, and icon taps go to the
 * listener set through setOnItemClickListener.
 */
package com.galrovo.koreantourism.adapter.my.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.collection.ScenicSpotCollectionBean;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * Describe:景点游玩和美食收藏条目
 */

public class ScenicSpotCollectionAdapter extends BaseQuickAdapter<ScenicSpotCollectionBean.DataBean.ScenicListBean.RecordsBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public ScenicSpotCollectionAdapter(@Nullable List<ScenicSpotCollectionBean.DataBean.ScenicListBean.RecordsBean> data) {
        super(R.layout.adapter_scenic_spot_collection, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ScenicSpotCollectionBean.DataBean.ScenicListBean.RecordsBean item) {
        LinearLayout layoutScenicSport = helper.getView(R.id.layout_scenic_sport);
        ImageView mIvScenicSpotsChoose = helper.getView(R.id.iv_scenic_spots_choose);
        FrescoImageView ivScenicSpots = helper.getView(R.id.iv_scenic_spots);
        TextView tvScenicSpotsName = helper.getView(R.id.tv_scenic_spots_name);
        TextView tvScenicSpotsSynopsis = helper.getView(R.id.tv_scenic_spots_synopsis);
        TextView tvScenicSpotsType = helper.getView(R.id.tv_scenic_spots_type);
        TextView tvScenicSpotsCity = helper.getView(R.id.tv_scenic_spots_city);
        // Disabling the row in selection mode stops the detail screen from opening. chooseOrNot
        // equal to 1 shows filter_choose, and any other value shows filter_un_choose.
        if (!item.getExpansion()) {
            layoutScenicSport.setEnabled(true);
            mIvScenicSpotsChoose.setVisibility(View.GONE);
        } else {
            layoutScenicSport.setEnabled(false);
            mIvScenicSpotsChoose.setVisibility(View.VISIBLE);
            if (item.getChooseOrNot() == 1) {
                mIvScenicSpotsChoose.setImageResource(R.drawable.filter_choose);
            } else {
                mIvScenicSpotsChoose.setImageResource(R.drawable.filter_un_choose);
            }
        }

        layoutScenicSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Both detail screens receive the same two extras, id and hrefs.
                intent.putExtra("id", item.getScenic_spot_id());
                intent.putExtra("hrefs", item.getHref());
                // Only an exact HomeAttractions match goes to the play screen. Every other result,
                // including null, opens the food screen.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(item.getHref()))) {
                    intent.setClass(mContext, PlayDetailsActivity.class);
                    mContext.startActivity(intent);
                } else {
                    intent.setClass(mContext, FoodDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        // The icon listener is attached only when a listener exists at bind time, so call
        // setOnItemClickListener before the list binds.
        if (mOnItemClickListener != null) {
            mIvScenicSpotsChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onIvChooseClickListener(helper.getLayoutPosition(), item, mIvScenicSpotsChoose);
                }
            });
        }
        tvScenicSpotsName.setText(item.getTitle());
        // The city name is shown as given, without the first-comma shortening the other collection
        // rows use.
        tvScenicSpotsCity.setText(item.getCityName());
        tvScenicSpotsType.setText(item.getModuleTypeName());
        tvScenicSpotsSynopsis.setText(item.getDescription());
        ivScenicSpots.setImageURI(item.getCover_img());
    }


    //创建点击接口
    public interface OnItemClickListener {
        /**
         * Called with the layout position read at tap time, the tapped record and its icon, so the
         * caller can change chooseOrNot and redraw the icon.
         */
        void onIvChooseClickListener(int layoutPosition, ScenicSpotCollectionBean.DataBean.ScenicListBean.RecordsBean item, ImageView ivChoose);
    }


    public void setOnItemClickListener(ScenicSpotCollectionAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
