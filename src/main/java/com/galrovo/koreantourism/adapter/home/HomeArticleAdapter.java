/*
 * Binds home-page articles into two columns and alternates the cover shape by position. Even
 * layout positions get a square cover; odd ones get a taller cover that spans the cell width. The
 * sizes are worked out once per adapter from the screen width minus the side margins. Each row
 * also shows the title, the author's avatar and name, the browse count, the module type text, and
 * an icon chosen from the article's link key through ToolUtil.getJumpPHref.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.ArticleListBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class HomeArticleAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Half the width left after a 5dp margin on each side; for example, with a 1080-pixel screen
     * and dip2px(5) returning 15, (1080 - 30) / 2 = 525.
     */
    private int height = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) - DensityUtil.dip2px(5) * 2) / 2;   //5*2是距离左右边距
    /**
     * 1.35 times the square side, truncated to an int; a side of 525 gives 708.
     */
    private int height2 = (int) (height * 1.35);
    /**
     * Both LayoutParams objects are built once and applied to every row of their shape.
     */
    private RelativeLayout.LayoutParams paramRectangle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height2);
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(height, height);

    public HomeArticleAdapter(@Nullable List<ArticleListBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_home_layout2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.DataBean.RecordsBean item) {
        // The parity of the layout position picks the shape, so neighbouring rows alternate
        // between square and tall covers.
        if (helper.getLayoutPosition() % 2 == 0) {
            FrescoImageView frescoImageView = (FrescoImageView) helper.getView(R.id.recommendImg);
            // Even rows pass both the square side and the tall height to the image loader, while
            // the view itself is sized height by height.
            frescoImageView.setImageUri(item.getCoverImg(), item.getCoverImg(), height, height2);
            helper.getView(R.id.recommendImg).setLayoutParams(paramSquare);
        } else {
            FrescoImageView frescoImageView = (FrescoImageView) helper.getView(R.id.recommendImg);
            // Odd rows pass only the square side as a size hint, and the view is stretched to the
            // cell width with height2 as its height.
            frescoImageView.setImageURI(item.getCoverImg(), height);
            helper.getView(R.id.recommendImg).setLayoutParams(paramRectangle);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        FrescoImageView frescoImageView = (FrescoImageView) helper.getView(R.id.userAvatar);
        frescoImageView.setImageURI(item.getAvatar());
        helper.setText(R.id.tv_userName, item.getUserName());
        // Appending an empty string turns the count into text; if getBrowse returns an int,
        // passing it straight to setText would look it up as a string resource id.
        helper.setText(R.id.tv_seeNum, item.getBrowse() + "");
        // The type text is overwritten only when the name is non-empty. Otherwise the type text
        // is cleared.
        if (!CommonUtils.isEmpty(item.getModuleTypeName())){
            helper.setText(R.id.tv_type,item.getModuleTypeName());
        } else {
            helper.setText(R.id.tv_type, "");
        }
        // The link key picks the icon to the left of the type text. Keys not listed clear the
        // icon.
        String jumpPHref = ToolUtil.getJumpPHref(item.getHrefs());
        // Each listed key sets only the left drawable and leaves the other three sides empty.
        switch (jumpPHref) {
            case "ScenicArticle":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_scenic_spot), null, null, null);
                break;
            case "FoodArticles":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_food), null, null, null);
                break;
            case "ShoppingArticles":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_shopping), null, null, null);
                break;
            case "Fashion":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_fashion), null, null, null);
                break;
            case "TravelStrategy":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_strategy), null, null, null);
                break;
            case "SynthesizeNewThings":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_novelty), null, null, null);
                break;
            case "Celebration":
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_home_celebration), null, null, null);
                break;
            default:
                ((TextView) helper.getView(R.id.tv_type)).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
                break;

        }
    }
}
