/*
 * Supplies a single-item vlayout DelegateAdapter section holding a city photo banner and an
 * image-count label. onBindViewHolder takes up to the first five image URLs from the constructor
 * list, starts an auto-playing banner over them and sends banner taps to the OnClickListCallback
 * given to setCallback. When albumNum is zero or less, only the count label is filled, and the
 * banner gets no pages and no click listener.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityBannerAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<String> mItemBeanList;
    private OnClickListCallback onListCallback;
    /**
     * Shown in the count label. It also decides whether the banner is filled at all, whatever the
     * list size.
     */
    private int albumNum;

    public CityBannerAdapter(Context mContext, LayoutHelper layoutHelper, List<String> itemBeanList, int albumNum) {
        this.mContext = mContext;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
        this.albumNum = albumNum;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityBannerAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_city_banner, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label is the number followed by the imgNum string resource, so an albumNum of 12
        // reads "12" plus that suffix.
        viewHolder.mImgNum.setText(String.valueOf(albumNum) + mContext.getResources().getString(R.string.imgNum));
        // banner without indicator
        viewHolder.mBanner.setBannerStyle(0);
        List<String> imgList = new ArrayList<>();
        // No more than five URLs are copied: a list of 8 gives indices 0 to 4, and a list of 3
        // gives all three.
        if (albumNum > 0) {
            if (mItemBeanList.size() > 5) {
                for (int k = 0; k < 5; k++) {
                    imgList.add(mItemBeanList.get(k));
                }
            } else {
                for (int k = 0; k < mItemBeanList.size(); k++) {
                    imgList.add(mItemBeanList.get(k));
                }
            }
            // CustomViewHolder renders each page, and the banner moves to the next page every 5000
            // ms.
            viewHolder.mBanner.setPages(imgList, new CustomViewHolder())
                    .setAutoPlay(true)
                    .setDelayTime(5000)
                    .start();
            // The banner reports the list and the page, but the callback gets no arguments, so a
            // receiver cannot tell which image was tapped.
            viewHolder.mBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List list, int position) {
                    onListCallback.clickItemLis();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private Banner mBanner;
        private TextView mImgNum;

        public ViewHolder(View itemView) {
            super(itemView);
            mBanner = (Banner) itemView.findViewById(R.id.banner);
            mImgNum = (TextView) itemView.findViewById(R.id.tv_img_num);
        }
    }

    public void setCallback(OnClickListCallback onListCallback) {
        this.onListCallback = onListCallback;
    }

    public interface OnClickListCallback {
        void clickItemLis();
    }

}
