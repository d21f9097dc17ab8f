/*
 * Supplies a one-row vlayout section holding an auto-playing image banner for the home page
 * carousel. DelegateAdapter takes the caller's LayoutHelper from onCreateLayoutHelper and creates
 * the single view holder from vlayout_home_banner. On bind, the adapter collects the address of
 * every carousel entry, sizes the banner from the screen width and starts it. The carousel list is
 * shared with the caller and read again on each bind.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class VBannerAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * Must be non-null by bind time, since onBindViewHolder calls size() on it; an empty list
     * gives the banner no pages.
     */
    private List<HomePageInfoBean.DataBean.CarouselDataBean> mItemBeanList;


    public VBannerAdapter(Context context,LayoutHelper helper,List<HomePageInfoBean.DataBean.CarouselDataBean> itemBeanList){
        this.mContext=context;
        this.mLayoutHelper=helper;
        this.mItemBeanList=itemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_home_banner,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        List<String> imageAddressList = new ArrayList<>();
        // The address list is rebuilt on every bind from all entries in order, so entries the
        // caller adds to or removes from the shared list show up at the next bind.
        for(int i=0;i<mItemBeanList.size();i++){
            imageAddressList.add(mItemBeanList.get(i).getAddress());
        }

        // The cast requires layout_banner to sit inside a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.mBannerLayout.getLayoutParams();
        linearParams.width = DeviceUtils.getScreenWidth(BaseApplication.getContext());
        // The height keeps a 1.74 width-to-height ratio. A screen width of 1080 gives 1080 / 1.74
        // = 620.69, which the int cast truncates to 620.
        linearParams.height = (int) (DeviceUtils.getScreenWidth(BaseApplication.getContext())/1.74);
        viewHolder.mBannerLayout.setLayoutParams(linearParams);
        viewHolder.mBanner.setIndicatorRes(R.drawable.banner_choose,R.drawable.banner_un_choose);
        viewHolder.mBanner.updateBannerStyle(6);
        viewHolder.mBanner.setPages(
                imageAddressList, new CustomViewHolder()).setAutoPlay(true).setDelayTime(4000).start();
    }

    @Override
    public int getItemCount() {
        // The section always has one row, whatever the size of the carousel list, so the position
        // passed to onBindViewHolder is always 0 and goes unused.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private Banner mBanner;
        private LinearLayout mBannerLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            // The banner and its layout are looked up once when the holder is created, then reused
            // on each bind.
            mBanner=itemView.findViewById(R.id.banner);
            mBannerLayout=itemView.findViewById(R.id.layout_banner);

        }
    }
}
