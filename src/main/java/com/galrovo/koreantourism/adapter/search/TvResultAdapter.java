/*
 * Binds a list of search result beans into fixed-size grid cards for a vlayout DelegateAdapter,
 * and uses the LayoutHelper passed in as this section's layout. The card image size is worked out
 * once per adapter from the screen width, so every card requests its image at the same width and
 * height. The adapter keeps the caller's list reference, so the item count and bound data follow
 * whatever that list holds at bind time. Taps are passed on by position to an optional
 * ClickListCallback set through setClickListCallback.
 */
package com.galrovo.koreantourism.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.search.SearchResultBean;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class TvResultAdapter extends DelegateAdapter.Adapter {
    /**
     * Width of one of two columns after taking out three 15dp gutters (left, middle and right). On
     * a 1080px screen at density 3, dip2px(15) is 45, so the width is (1080 - 135) / 2 = 472. This
     * reads BaseApplication.getContext(), so the adapter must be built after the application has
     * set it.
     */
    private int height = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtil.dip2px(15.0F) * 3) / 2;
    /**
     * Cover height is 1.35 times the width, truncated to an int; a width of 472 gives 637.
     */
    private int height2 = (int) (1.35 * height);

    private Context mContext;
    private LayoutHelper mLayoutHelper;


    private List<Boolean> isClicks;
    private com.galrovo.koreantourism.adapter.search.TvResultAdapter.ClickListCallback mClickListCallback;
    private RelativeLayout.LayoutParams paramRectangle = new RelativeLayout.LayoutParams(height, height2);
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(height, height);
    private List<SearchResultBean.DataBean.ListBean> mItemBeanList;

    /**
     * Stores the list by reference without copying it or checking for null; a null list fails
     * later in getItemCount.
     */
    public TvResultAdapter(Context context, LayoutHelper layoutHelper, List<SearchResultBean.DataBean.ListBean> itemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        mItemBeanList = itemBeanList;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Hands vlayout the helper the caller chose, so the same adapter can sit in whatever
        // layout the host builds.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new com.galrovo.koreantourism.adapter.search.TvResultAdapter.ArticleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tv_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        com.galrovo.koreantourism.adapter.search.TvResultAdapter.ArticleViewHolder articleViewHolder = (com.galrovo.koreantourism.adapter.search.TvResultAdapter.ArticleViewHolder) holder;
        // Requests the cover at the precomputed width and height so every card decodes at the same
        // size.
        articleViewHolder.mGridImg.setImageUri("", mItemBeanList.get(position).getCoverImg(), height, height2);
        articleViewHolder.mTitle.setText(mItemBeanList.get(position).getTitle());
        articleViewHolder.mUserAvatar.setImageURI(mItemBeanList.get(position).getAvatar());
        articleViewHolder.mUserName.setText(mItemBeanList.get(position).getUserName());
        articleViewHolder.mSeeNum.setText(String.valueOf(mItemBeanList.get(position).getBrowse()));
        // Builds "city·module type"; a null field shows up as the text null through string
        // concatenation.
        articleViewHolder.tvType.setText(mItemBeanList.get(position).getCityName() + "·" + mItemBeanList.get(position).getModuleTypeName());
        // Each bind sets a new listener, which replaces the one a recycled view held before. It
        // reports the position captured at bind time.
        articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a callback has been registered.
                if (mClickListCallback != null) {
                    mClickListCallback.clickItem(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItemBeanList.size();
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {

        private FrescoImageView mGridImg;
        private FrescoImageView mUserAvatar;
        private ImageView mType;
        private TextView mTitle, mUserName, mSeeNum, tvType;
        private ProgressBar uploadProgressBar;

        public ArticleViewHolder(View view) {
            super(view);
            mGridImg = itemView.findViewById(R.id.recommendImg);
            mUserAvatar = itemView.findViewById(R.id.userAvatar);
            mType = itemView.findViewById(R.id.iv_type);
            mTitle = itemView.findViewById(R.id.tv_title);
            mUserName = itemView.findViewById(R.id.tv_userName);
            mSeeNum = itemView.findViewById(R.id.tv_seeNum);
            tvType = itemView.findViewById(R.id.tv_type);

        }
    }

    public void setClickListCallback(com.galrovo.koreantourism.adapter.search.TvResultAdapter.ClickListCallback clickListCallback) {
        mClickListCallback = clickListCallback;
    }

    public interface ClickListCallback {
        void clickItem(int position);
    }


}
