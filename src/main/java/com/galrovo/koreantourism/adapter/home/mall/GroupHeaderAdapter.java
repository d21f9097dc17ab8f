/*
 * Shows one header row for a one-day spot detail inside a vlayout DelegateAdapter, filled from the
 * DataBean given to the constructor. onCreateViewHolder inflates vlayout_one_day_header.
 * onBindViewHolder then turns the comma-separated album into banner pages, picks one of two
 * low-price badges by the selected language, and writes the text fields and the rich-text
 * description. getMeasureHeight and setHorizontalListCallback work together: once a callback is
 * set, each global layout pass of the measured view reports that view's height through it. The
 * bean is read at bind time, so it must be non-null by then.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.ms.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class GroupHeaderAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Receives heights from getMeasureHeight; while it is null, layout passes report nothing.
     */
    private itemListCallback mItemListCallback;
    /**
     * The only source of every value shown. The reference is held, so changes made to the bean
     * appear on the next bind.
     */
    private OneDaySpotDetailResp.DataBean data;


    public GroupHeaderAdapter(Context mContext, LayoutHelper mLayoutHelper, OneDaySpotDetailResp.DataBean data) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor, so the caller decides how vlayout places
        // this row.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself; parent is still passed so
        // the root's layout params are kept.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_one_day_header, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        // The album is a comma-separated string: "a.jpg,b.jpg" becomes two banner pages.
        // String.split keeps empty pieces between commas but drops trailing empty ones.
        List<String> urlList = new ArrayList<>();
        if (!CommonUtils.isEmpty(data.getAlbum())) {
            String[] split = data.getAlbum().split(",");
            for (int i = 0; i < split.length; i++) {
                urlList.add(split[i]);
            }
        } else {
            // With no album the image area is hidden, but the banner below is still given the
            // empty list and started.
            mHolder.mLayoutImgList.setVisibility(View.GONE);
        }
        // Style 0 is passed as given. The pages are drawn by CustomViewHolder and switch
        // automatically every 4000 ms once start is called.
        mHolder.mBanner.setBannerStyle(0);
        //2.设置数据
        mHolder.mBanner.setPages(urlList, new CustomViewHolder())
                    //设置自动播放
                    .setAutoPlay(true)
                    //设置切换时间间隔,单位毫秒
                    .setDelayTime(4000)
                    //开始调用的方法，启动轮播图。
                    .start();
        // Only an exact en_US selection shows the second badge; any other value, including null,
        // shows the first.
        if ("en_US".equals(LocalManageUtil.getSelectLanguage(mContext))) {
            mHolder.mLowPriceGuarantee.setVisibility(View.GONE);
            mHolder.mLowPriceGuarantee2.setVisibility(View.VISIBLE);
        } else {
            mHolder.mLowPriceGuarantee.setVisibility(View.VISIBLE);
            mHolder.mLowPriceGuarantee2.setVisibility(View.GONE);
        }
        // The city name goes through TextUtil.getCity with the context before it is joined to the
        // module type by a middle dot.
        mHolder.mTvType.setText(TextUtil.getCity(data.getCityName(),mContext) + " · " + data.getModuleTypeName());
        mHolder.mTvName.setText(data.getTitle());
        mHolder.mTvHotNum.setText(data.getPopular());
        // With sold 12, the text is "(12" followed by the localized joined string and ")".
        mHolder.mTvNumberOfPlayers.setText("(" + data.getSold() + mContext.getResources().getString(R.string.joined)+")");
        mHolder.mTvMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
        // The price passes through addComma and then changTVsize before display. This header uses
        // getAdultMoney13People, where OneDayHeaderAdapter uses getClusterAdultPrice.
        mHolder.mTvMoneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(data.getAdultMoney13People())));
        // Each detail line joins a localized label, a colon and the raw value from the bean.
        mHolder.mTvTravelTime.setText(mContext.getString(R.string.playTime2) + ": " +  data.getPlaytime());
        mHolder.mTvTravelDes.setText(mContext.getString(R.string.playdes) + ": " + data.getLtineraryLocation());
        mHolder.mTvLanguage.setText(mContext.getString(R.string.playLanguage) + ": " + data.getNavigationLanguage());
        // The description is rendered by RichText into the TextView rather than set as plain text.
        RichText.from(data.getDescription()).into(mHolder.mTvIntroduce);


    }

    @Override
    public int getItemCount() {
        // Always exactly one row, because the whole header is a single item in the vlayout list.
        return 1;
    }


    public void setHorizontalListCallback(GroupHeaderAdapter.itemListCallback mItemListCallback) {
        this.mItemListCallback = mItemListCallback;
    }

    /**
     * Each call adds a new global-layout listener and none is removed here. Every later layout
     * pass of view therefore reports its current height, and calling this twice reports twice per
     * pass.
     */
    public void getMeasureHeight(View view) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The callback is checked on every pass, so a callback set after getMeasureHeight
                // still receives heights.
                if (mItemListCallback != null) {
                    mItemListCallback.clickHorizontalItem(view.getHeight());
                }
            }
        });
    }

    /**
     * A single-method listener: clickHorizontalItem receives view.getHeight(), a height in pixels,
     * from getMeasureHeight.
     */
    public interface itemListCallback {
        void clickHorizontalItem(int height);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner mBanner;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_hotNum)
        TextView mTvHotNum;
        @BindView(R.id.tv_numberOfPlayers)
        TextView mTvNumberOfPlayers;
        @BindView(R.id.tv_moneyType)
        TextView mTvMoneyType;
        @BindView(R.id.tv_moneyNum)
        TextView mTvMoneyNum;
        @BindView(R.id.tv_travelTime)
        TextView mTvTravelTime;
        @BindView(R.id.tv_travelDes)
        TextView mTvTravelDes;
        @BindView(R.id.tv_language)
        TextView mTvLanguage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_details)
        TextView mTvIntroduce;
        /**
         * The container of the image area; onBindViewHolder hides it when the album is empty.
         */
        @BindView(R.id.layout_imgList)
        FrameLayout mLayoutImgList;
        /**
         * This badge and mLowPriceGuarantee2 are never visible together; the selected language
         * decides which one shows.
         */
        @BindView(R.id.low_price_guarantee)
        TextView mLowPriceGuarantee;
        @BindView(R.id.low_price_guarantee2)
        TextView mLowPriceGuarantee2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
