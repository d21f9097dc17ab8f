/*
 * Supplies one vlayout section of article cards from a list of records, using the layout helper
 * passed in to place them. Cover sizes come from the screen width, so two cards fit side by side
 * with margins. Binding picks a square or tall frame for the cover from the row position, then
 * fills in the title, avatar, author, view count and a city·module label. A tap on a card is
 * forwarded as its position to the callback set through setClickListCallback, if one is set.
 */
package com.galrovo.koreantourism.adapter.home.tv;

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
import com.galrovo.koreantourism.bean.home.tv.DaHanTvListBean;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class DaHanTvAdapter extends DelegateAdapter.Adapter {
    /**
     * Card width in pixels: screen width minus three 15dp gaps, halved. For example, a 1080px
     * screen where dip2px(15) returns 45 gives (1080 - 135) / 2 = 472.
     */
    private int height = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtil.dip2px(15)*3) / 2;
    /**
     * Tall card height is 1.35 times the width, truncated to an int; with the 472 above, this is
     * 637.
     */
    private int height2 = (int) (height * 1.35);
    //长方形
    private RelativeLayout.LayoutParams paramRectangle = new RelativeLayout.LayoutParams(height, height2);
    //正方形
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(height, height);

    private Context mContext;
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller's helper decides how this
     * section is arranged.
     */
    private LayoutHelper mLayoutHelper;
    private List<DaHanTvListBean.DataBean.RecordsBean> mItemBeanList;


    /**
     * Keeps the given list reference, so items added to that list later are read by getItemCount
     * and onBindViewHolder.
     */
    public DaHanTvAdapter(Context context, LayoutHelper layoutHelper, List<DaHanTvListBean.DataBean.RecordsBean> itemBeanList) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mItemBeanList = itemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_tv_layout, parent, false));
    }

    /**
     * position % 3 picks the cover frame: 0 gets the square params, while 1 and 2 get the tall
     * rectangle. For example, position 4 gives 4 % 3 = 1, a rectangle. The image request always
     * passes the width and the tall height, whatever frame is chosen.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        if (position % 3 == 0) {
            //正方形
            articleViewHolder.mGridImg.setImageUri("",mItemBeanList.get(position).getCoverImg(),height,height2);
            articleViewHolder.mGridImg.setLayoutParams(paramSquare);
        } else if(position % 3 == 1){
            // 长方形
            articleViewHolder.mGridImg.setLayoutParams(paramRectangle);
            articleViewHolder.mGridImg.setImageUri("",mItemBeanList.get(position).getCoverImg(),height,height2);
        } else {
            // 长方形
            articleViewHolder.mGridImg.setLayoutParams(paramRectangle);
            articleViewHolder.mGridImg.setImageUri("",mItemBeanList.get(position).getCoverImg(),height,height2);
        }
        articleViewHolder.mTitle.setText(mItemBeanList.get(position).getTitle());
        articleViewHolder.mUserAvatar.setImageURI(mItemBeanList.get(position).getAvatar());
        articleViewHolder.mUserName.setText(mItemBeanList.get(position).getUserName());
        articleViewHolder.mSeeNum.setText(String.valueOf(mItemBeanList.get(position).getBrowse()));
        // The label joins the city name and module type name with a middle dot.
        articleViewHolder.tvType.setText(mItemBeanList.get(position).getCityName()+"·"+
                mItemBeanList.get(position).getModuleTypeName());

        //ClickItem
        articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a callback is set do nothing.
                if(mClickListCallback != null){
                    mClickListCallback.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemBeanList.size();
    }

    /**
     * Looks up the card's child views once when the holder is created, so binding does not have to
     * search the view tree again.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {

        //ItemImageView
        private FrescoImageView mGridImg;
        //mUserAvatar
        private FrescoImageView mUserAvatar;
        //mType
        private ImageView mType;
        //mTitle
        private TextView mTitle;
        //mUserName
        private TextView mUserName;
        //mSeeNum
        private TextView mSeeNum;
        //图片上传进度
        private ProgressBar uploadProgressBar;
        private TextView tvType;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            mGridImg = itemView.findViewById(R.id.recommendImg);
            mUserAvatar = itemView.findViewById(R.id.userAvatar);
            mType = itemView.findViewById(R.id.iv_type);
            mTitle = itemView.findViewById(R.id.tv_title);
            mUserName = itemView.findViewById(R.id.tv_userName);
            mSeeNum = itemView.findViewById(R.id.tv_seeNum);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Lets the screen that hosts the list react to a card tap; it receives the bound position of
     * the tapped card.
     */
    public interface ClickListCallback {
        void clickItem(int position);
    }

    private ClickListCallback mClickListCallback;

    public void setClickListCallback(ClickListCallback clickListCallback){
        this.mClickListCallback = clickListCallback;
    }
}
