/*
 * Binds article records to cards in one vlayout section, alternating image shapes by position:
 * even positions get a square of side height, odd ones a full-width image height2 tall. Each bind
 * fills the category label and picks its left icon from the record's href key, then sets title,
 * avatar, author and view count, and hooks the card to the item-click listener. The adapter keeps
 * the caller's list reference, so item count and bound data follow that list.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.galrovo.koreantourism.bean.home.ArticleListBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class ArticleAdapter extends DelegateAdapter.Adapter {

    /**
     * Half the screen width after removing two 5dp margins, in pixels. For example, on a
     * 1080-pixel-wide screen where dip2px(5) returns 15, (1080 - 15*2) / 2 = 525. It is computed
     * once per adapter, so a later change in screen width is not picked up.
     */
    private int height = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtil.dip2px(5)*2) / 2;

    /**
     * Taller image height, 1.35 times the square side, truncated by the int cast: 525 * 1.35 =
     * 708.75 becomes 708.
     */
    private   int height2 = (int) (height * 1.35);

    /**
     * Holds the last icon loaded in bind; each icon case overwrites it before use, so no value
     * carries between items.
     */
    private Drawable drawable;

    /**
     * This one params instance is handed to every odd-position image.
     */
    private RelativeLayout.LayoutParams paramRectangle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height2);

    /**
     * Like paramRectangle, one instance shared by every even-position image, sized height by
     * height.
     */
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(height, height);

    private ClickListCallback mClickListCallback;

    /**
     * Called from each card's click handler when set; while it is null, card clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Read by position in bind and sized in getItemCount; every bound position must lie within
     * this list.
     */
    private List<ArticleListBean.DataBean.RecordsBean> mItemBeanList;

    public ArticleAdapter(Context mContext, LayoutHelper mLayoutHelper, List<ArticleListBean.DataBean.RecordsBean> mItemBeanList) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mItemBeanList = mItemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper supplied by the caller, which DelegateAdapter uses to lay out this
        // section.
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the card takes layout params from parent without being added to
        // it; RecyclerView attaches it itself.
        return new ArticleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_home_layout2, parent, false));
    }

    /**
     * Context.getDrawable(int), used in the icon switch, exists only from API 21, which this
     * annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

        // For example positions 0, 2 and 4 take the square branch, while 1, 3 and 5 take the
        // full-width rectangle branch.
        if (position % 2 == 0) {

            // The square case hands the cover URL twice, with both size values, to setImageUri;
            // the odd case uses the two-argument setImageURI with height only.
            articleViewHolder.mGridImg.setImageUri(mItemBeanList.get(position).getCoverImg(), mItemBeanList.get(position).getCoverImg(), height, height2);
            articleViewHolder.mGridImg.setLayoutParams(paramSquare);
        } else {
            articleViewHolder.mGridImg.setLayoutParams(paramRectangle);
            articleViewHolder.mGridImg.setImageURI(mItemBeanList.get(position).getCoverImg(),height);

        }
        // The label text is written only for a non-empty name. Otherwise the label is cleared.
        if(!CommonUtils.isEmpty(mItemBeanList.get(position).getModuleTypeName())){
            articleViewHolder.mTvType.setText(mItemBeanList.get(position).getModuleTypeName());
        } else {
            articleViewHolder.mTvType.setText("");
        }


        // A String switch throws NullPointerException if getJumpPHref returns null. A key not
        // listed clears the left icon.
        switch (ToolUtil.getJumpPHref(mItemBeanList.get(position).getHrefs())){
            case "ScenicArticle":
                drawable = mContext.getDrawable(R.drawable.icon_home_scenic_spot);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            case "FoodArticles":
                drawable = mContext.getDrawable(R.drawable.icon_home_food);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            case "ShoppingArticles":
                drawable = mContext.getDrawable(R.drawable.icon_home_shopping);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            case "Fashion":
                drawable = mContext.getDrawable(R.drawable.icon_home_fashion);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            case "TravelStrategy":
                drawable = mContext.getDrawable(R.drawable.icon_home_strategy);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            case "SynthesizeNewThings":
                drawable = mContext.getDrawable(R.drawable.icon_home_novelty);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            case "Celebration":
                drawable = mContext.getDrawable(R.drawable.icon_home_celebration);
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                break;
            default:
                articleViewHolder.mTvType.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                break;
        }




        articleViewHolder.mTitle.setText(mItemBeanList.get(position).getTitle());

        articleViewHolder.mUserAvatar.setImageURI(mItemBeanList.get(position).getAvatar());
        articleViewHolder.mUserName.setText(mItemBeanList.get(position).getUserName());
        // Concatenating with an empty string makes the count a String, so setText does not receive
        // a bare int that it would treat as a string resource id.
        articleViewHolder.mSeeNum.setText(mItemBeanList.get(position).getBrowse() + "");

        // Each bind sets a new listener, replacing the previous one; it reports the position
        // captured at this bind.
        articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before setOnItemClickListener is called, or after it is given null, do
                // nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty list shows no cards.
        return mItemBeanList.size();
    }

    public void setClickListCallback(ClickListCallback clickListCallback) {
        this.mClickListCallback = clickListCallback;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ClickListCallback {
        void clickItem(int position);
    }

    public interface OnItemClickListener {
         void itemClick(int position);
    }

    /**
     * Looks up the card's views once per inflated layout so repeated binds reuse the references
     * instead of searching again.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private FrescoImageView mGridImg;
        private ProgressBar uploadProgressBar;
        private ImageView mType;
        private FrescoImageView mUserAvatar;
        private TextView mTitle;
        private TextView mUserName;
        private TextView mSeeNum;
        private TextView mTvType;

        public ArticleViewHolder(View itemView) {
            super(itemView);

            mGridImg = itemView.findViewById(R.id.recommendImg);
            mUserAvatar = itemView.findViewById(R.id.userAvatar);
            mType = itemView.findViewById(R.id.iv_type);
            mTitle = itemView.findViewById(R.id.tv_title);
            mUserName = itemView.findViewById(R.id.tv_userName);
            mSeeNum = itemView.findViewById(R.id.tv_seeNum);
            mTvType = itemView.findViewById(R.id.tv_type);

        }
    }
}
