/*
 * Supplies one vlayout row built from a fixed classify layout with five tile views. ButterKnife
 * fills the tiles when the view holder is created, and each bind attaches click handlers to the
 * TV, goods and advisory tiles, each opening its screen from mContext with no extras.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.ui.activity.home.information.TravelInformationActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.TripMallActivity;
import com.galrovo.koreantourism.ui.activity.home.tv.DaHanTvActivityV2;

import java.util.List;

public class ClassificationLayoutAdapter2 extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<HomePageInfoBean.DataBean.ModuleDataBean> mItemBeanList;

    public ClassificationLayoutAdapter2(Context mContext, LayoutHelper mLayoutHelper, List<HomePageInfoBean.DataBean.ModuleDataBean> mItemBeanList) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mItemBeanList = mItemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper, which DelegateAdapter uses to place this row.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vlayout_classify must contain all five ids bound in the view holder, or binding throws
        // at construction.
        return new ClassificationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClassificationViewHolder classificationViewHolder = (ClassificationViewHolder) holder;

        // setOnClickListener replaces any earlier listener, so rebinding the row does not stack
        // handlers.
        classificationViewHolder.mLayoutDaHanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DaHanTvActivityV2.class);
                mContext.startActivity(intent);
            }
        });

        classificationViewHolder.mLayoutTravelGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TripMallActivity.class);
                mContext.startActivity(intent);
            }
        });

        classificationViewHolder.mLayoutTravelAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TravelInformationActivity.class);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The classify block is one item regardless of the module list's size.
        return 1;
    }

    /**
     * Fields stay non-private so the binding class in the same package can assign them directly.
     */
    static class ClassificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_daHanTV)
        LinearLayout mLayoutDaHanTV;
        @BindView(R.id.layout_travelAdvisory)
        LinearLayout mLayoutTravelAdvisory;
        @BindView(R.id.layout_travelGoods)
        LinearLayout mLayoutTravelGoods;
        @BindView(R.id.layout_attractionGate)
        LinearLayout mLayoutAttractionGate;
        @BindView(R.id.layout_newbieGuide)
        LinearLayout mLayoutNewbieGuide;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ClassificationLayoutAdapter2$ClassificationViewHolder_ViewBinding
            // constructor, which assigns the five annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
