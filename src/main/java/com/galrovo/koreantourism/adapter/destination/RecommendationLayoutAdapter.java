/*
 * Provides a vlayout block of up to three recommended trips. Each row shows the cover image, the
 * title, the day count with a day suffix, and the route of play cities. Tapping the row opens
 * RecommendTripActivity with the trip id, url, cover image, title and a trip type of "2". Tapping
 * the edit icon calls the ItemViewClickCallback set through setEditClick, passing the icon view
 * and the row position.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.callback.ItemViewClickCallback;
import com.galrovo.koreantourism.ui.activity.customize.preview.RecommendTripActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class RecommendationLayoutAdapter extends DelegateAdapter.Adapter{

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<CityDetailResp.DataBean.RecommendTripsBean> mItemBeanList;
    /**
     * This is set only through setEditClick, not the constructor, and stays null until then.
     */
    private ItemViewClickCallback mItemClickCallback;

    public RecommendationLayoutAdapter(Context context, LayoutHelper layoutHelper, List<CityDetailResp.DataBean.RecommendTripsBean> mItemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = mItemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_create_trip, parent, false);

        return new ClassificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClassificationViewHolder viewHolder = (ClassificationViewHolder) holder;
        viewHolder.createTripImg.setImageURI(mItemBeanList.get(position).getCoverImg());
        viewHolder.title.setText(mItemBeanList.get(position).getTitle());
        // The day value and the gc_day string are joined by plain concatenation. For example, a
        // day value of 3 is shown as "3" directly followed by the suffix.
        viewHolder.seeNum.setText(mItemBeanList.get(position).getDay() + mContext.getResources().getString(R.string.gc_day));

        // A null or empty city name clears tvTripWay, so a recycled row shows no earlier text.
        String playCityName = mItemBeanList.get(position).getPlayCityName();
        if(!CommonUtils.isEmpty(playCityName)) {
            // Only names containing a hyphen go through CommonUtils.removeDuplicateUpNext. A name
            // without one is shown exactly as stored.
            if (playCityName.contains("-")) {
                viewHolder.tvTripWay.setText(CommonUtils.removeDuplicateUpNext(playCityName));
            } else {
                viewHolder.tvTripWay.setText(mItemBeanList.get(position).getPlayCityName());
            }
        } else {
            viewHolder.tvTripWay.setText("");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecommendTripActivity.class);
                intent.putExtra("tripId",mItemBeanList.get(position).getRecommendTripId());
                intent.putExtra("url",mItemBeanList.get(position).getUrl());
                // Trips opened from this block always carry the literal trip type "2", whatever
                // the item holds.
                intent.putExtra("tripType","2");
                intent.putExtra("img",mItemBeanList.get(position).getCoverImg());
                intent.putExtra("title",mItemBeanList.get(position).getTitle());
                mContext.startActivity(intent);
            }
       });
        viewHolder.ivTripEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the tapped icon view and the bound position, which tells
                // it which of the shown trips was chosen.
                mItemClickCallback.clickItem(viewHolder.ivTripEdit,position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Rows are capped at three. Four trips give 3, one gives 1, and an empty list gives 0.
        return mItemBeanList.size()<3?mItemBeanList.size():3;
    }
    /**
     * Call this before rows can be tapped, because the edit click handler calls the callback
     * directly.
     */
    public void setEditClick(ItemViewClickCallback clickCallback){
        this.mItemClickCallback = clickCallback;
    }
    /**
     * Looks up the row's views once per inflated row, so each bind only sets content and
     * listeners.
     */
    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        FrescoImageView createTripImg;
        TextView title;
        TextView seeNum,tvTripWay;
        ImageView ivTripEdit;
        public ClassificationViewHolder(View itemView) {
            super(itemView);
            createTripImg = (FrescoImageView) itemView.findViewById(R.id.createTripImg);
			ivTripEdit = (ImageView)itemView.findViewById(R.id.iv_trip_edit);
            title = (TextView)itemView.findViewById(R.id.tv_userName);
            seeNum = (TextView)itemView.findViewById(R.id.tv_seeNum);
			tvTripWay = (TextView)itemView.findViewById(R.id.tv_trip_way);
        }
    }

}
