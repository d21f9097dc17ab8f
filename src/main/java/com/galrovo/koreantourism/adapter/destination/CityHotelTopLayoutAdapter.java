/*
 * Builds the single-item top section of a city page inside a vlayout DelegateAdapter. The section
 * has a horizontal strip of category icons, a map entry row, and the city description, which
 * collapses to four lines behind a "more" control. The constructor values are read during binding.
 * Category taps send their index to the ItemClickCallback given to setCallback. The map row opens
 * CityMapActivity with the local, cityName and cityId extras.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.callback.ItemClickCallback;
import com.galrovo.koreantourism.ui.activity.destination.CityMapActivity;

import java.util.List;

public class CityHotelTopLayoutAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private List<CityDetailResp.DataBean.CityTypesBean> mItemBeanList;
    private ItemClickCallback onItemClickCallback;
    private String cityName;
    private String local;
    private String cityId;
    private String cityInfo;
    private int scenicSpotsSize;

    public CityHotelTopLayoutAdapter(Context context, LayoutHelper layoutHelper, List<CityDetailResp.DataBean.CityTypesBean> list, String cityName, String local, String cityId, String cityInfo) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = list;
        this.cityName = cityName;
        this.local = local;
        this.cityId = cityId;
        this.cityInfo = cityInfo;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHotelTopLayoutAdapter.ClassificationViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.vlayout_adapter_item_city_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CityHotelTopLayoutAdapter.ClassificationViewHolder viewHolder = (CityHotelTopLayoutAdapter.ClassificationViewHolder) holder;
        // A new layout manager and DestinationClassifyAdapter are created on each bind, so the
        // strip is rebuilt from mItemBeanList every time this section is bound.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        DestinationClassifyAdapter classifyAdapter = new DestinationClassifyAdapter(mItemBeanList);
        viewHolder.mRecyclerView.setAdapter(classifyAdapter);
        // Map label is the city name followed by the map string resource.
        viewHolder.mTvMapShow.setText(cityName + mContext.getResources().getString(R.string.map));
        viewHolder.mCityDetail.setText(cityInfo);
        // Lifting the line cap first lets the pre-draw pass count every line of the text, not a
        // count already cut short by an earlier bind.
        viewHolder.mCityDetail.setMaxLines(Integer.MAX_VALUE);
        ViewTreeObserver vto = viewHolder.mCityDetail.getViewTreeObserver();
        // The line count is known only after layout, so it is read in a one-time pre-draw
        // listener.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int lineCount = viewHolder.mCityDetail.getLineCount();
                // For example, 7 lines show "more" and clip the text to 4 lines with a trailing
                // ellipsis, and a tap on "more" restores 7 lines and hides it. 3 lines simply fix
                // the height at 3.
                if (lineCount>4){
                    viewHolder.mTvCityDetailsMore.setVisibility(View.VISIBLE);
                    viewHolder.mCityDetail.setLines(4);
                    viewHolder.mCityDetail.setEllipsize(TextUtils.TruncateAt.END);
                }else {
                    viewHolder.mCityDetail.setLines(lineCount);
                }
                // Removing the listener stops it from running on every later frame and collapsing
                // the text again after the user expands it.
                viewHolder.mCityDetail.getViewTreeObserver().removeOnPreDrawListener(this);
                viewHolder.mTvCityDetailsMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.mCityDetail.setLines(lineCount);
                        viewHolder.mTvCityDetailsMore.setVisibility(View.GONE);
                    }
                });
                // Returning false cancels this draw pass, so the next frame draws with the new
                // line settings.
                return false;
            }
        });
        viewHolder.mMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CityMapActivity.class);
                // These extra keys are the ones the map screen reads for the location string, the
                // title and the city id.
                intent.putExtra("local", local);
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityId", cityId);
                mContext.startActivity(intent);
            }
        });
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the index inside the category strip, so it points into
                // mItemBeanList.
                onItemClickCallback.clickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The whole top block is one item of the vlayout.
        return 1;
    }

    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private RelativeLayout mMapLayout;
        private TextView mTvMapShow;
        private TextView mCityDetail, mTvCityDetailsMore;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv_horizontal);
            mMapLayout = itemView.findViewById(R.id.layout_map);
            mTvMapShow = itemView.findViewById(R.id.tv_show_map);
            mCityDetail = itemView.findViewById(R.id.tv_city_detail);
            mTvCityDetailsMore = itemView.findViewById(R.id.tv_city_detail_more);
        }
    }


    public void setCallback(ItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

}
