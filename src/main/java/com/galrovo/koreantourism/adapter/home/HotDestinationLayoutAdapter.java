/*
 * Supplies one vlayout row holding a horizontal list of cities; tapping a city opens the city
 * detail screen with its id and name. Each bind makes a new horizontal LinearLayoutManager and
 * HotAdapter over the stored city list and registers the tap handler on that adapter.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;

import java.util.List;

public class HotDestinationLayoutAdapter extends DelegateAdapter.Adapter {
    private HorizontalListCallback horizontalListCallback;

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Handed to HotAdapter and also read in the tap handler, which indexes it by the tapped
     * position.
     */
    private List<HomePageInfoBean.DataBean.CityDataBean> mItemBeanList;

    public HotDestinationLayoutAdapter(Context mContext, LayoutHelper mLayoutHelper, List<HomePageInfoBean.DataBean.CityDataBean> mItemBeanList) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mItemBeanList = mItemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row must contain rv_horizontal for the view holder's lookup.
        return new ClassificationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_hot_layout2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClassificationViewHolder classificationViewHolder = (ClassificationViewHolder) holder;


        // A new manager and adapter replace the previous ones each time the single row is bound.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classificationViewHolder.recyclerView.setLayoutManager(mLayoutManager);
        HotAdapter hotAdapter = new HotAdapter(mItemBeanList);
        classificationViewHolder.recyclerView.setAdapter(hotAdapter);




        // The inner position shadows bind's position and is used against mItemBeanList, so it
        // lines up only while HotAdapter shows that list in the same order.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, CityDetailActivity.class);
                // Extras are keyed by the literal strings cityId and cityName; the reading screen
                // has to use the same keys.
                Bundle bundle = new Bundle();
                bundle.putString("cityId", mItemBeanList.get(position).getCityId());
                bundle.putString("cityName", mItemBeanList.get(position).getCityName());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });



    }


    public void setHorizontalListCallback(HorizontalListCallback horizontalListCallback) {
        this.horizontalListCallback = horizontalListCallback;
    }

    public interface HorizontalListCallback {
        void clickHorizontalItem(String cityCode);
    }

    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_horizontal);
        }
    }

    @Override
    public int getItemCount() {
        // All cities sit inside this one item; the section count does not grow with the list.
        return 1;
    }
}
