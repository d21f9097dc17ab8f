/*
 * Supplies one vlayout row containing a horizontal RecyclerView of home category entries. Each
 * bind builds a fresh horizontal LinearLayoutManager and HomeClassifyAdapter over the stored
 * module list, then registers a tap handler that opens a screen chosen by the tapped entry's href
 * key. Five keys are mapped to activities; any other key leaves the tap without effect.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.content.Intent;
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
import com.galrovo.koreantourism.ui.activity.home.information.TravelInformationActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.TripMallActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.ui.activity.home.tv.DaHanTvActivityV2;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideActivity;

import java.util.List;

public class ClassificationLayoutAdapter extends DelegateAdapter.Adapter {
    private ArticleAdapter.ClickListCallback mClickListCallback;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Shared with the inner HomeClassifyAdapter, so the tap position there indexes this same list.
     */
    private List<HomePageInfoBean.DataBean.ModuleDataBean> mItemBeanList;

    public ClassificationLayoutAdapter(Context mContext, LayoutHelper mLayoutHelper, List<HomePageInfoBean.DataBean.ModuleDataBean> mItemBeanList) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mItemBeanList = mItemBeanList;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper, which places this one-row section within the
        // DelegateAdapter.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row must contain rv_horizontal, which the view holder looks up.
        return new ClassificationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_adapter_item_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClassificationViewHolder classificationViewHolder = (ClassificationViewHolder) holder;

        // A new manager and adapter are created on every bind; with one item, this happens
        // whenever that single row is bound again.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classificationViewHolder.mRecyclerView.setLayoutManager(mLayoutManager);
        // HomeClassifyAdapter divides the screen width by the size of this list (an empty list
        // counts as one).
        HomeClassifyAdapter homeClassifyAdapter = new HomeClassifyAdapter(mItemBeanList);
        classificationViewHolder.mRecyclerView.setAdapter(homeClassifyAdapter);




        // Here position is the inner adapter's index and shadows the outer bind position.
        homeClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // A String switch throws NullPointerException on a null href; an unlisted href
                // matches no case and nothing starts.
                switch(mItemBeanList.get(position).getHref()){
                    case "HomeTV":
                        // Each case starts its screen from mContext with no extras.
                        Intent intent = new Intent(mContext, DaHanTvActivityV2.class);
                        mContext.startActivity(intent);
                        break;
                    case "HomeAdvisory":
                        Intent intent2 = new Intent(mContext, TravelInformationActivityV2.class);
                        mContext.startActivity(intent2);
                        break;
                    case "HomeTravelMall":
                        Intent intent3 = new Intent(mContext, TripMallActivity.class);
                        mContext.startActivity(intent3);
                        break;
                    case "HomeScenicSpot":
                        Intent intent4 = new Intent(mContext, PlayActivityV2.class);
                        mContext.startActivity(intent4);
                        break;
                    case "HomeNoviceGuide":
                        Intent intent5 = new Intent(mContext, NewbieGuideActivity.class);
                        mContext.startActivity(intent5);
                        break;
                }

            }
        });



    }

    public void setClickListCallback(ArticleAdapter.ClickListCallback clickListCallback) {
        this.mClickListCallback = clickListCallback;
    }

    public interface ClickListCallback {
        void clickHorizontalItem(int position);
    }

    /**
     * Holds only the inner RecyclerView so bind can set its manager and adapter.
     */
    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv_horizontal);
        }
    }

    @Override
    public int getItemCount() {
        // The whole category strip is a single item of this section.
        return 1;
    }
}
