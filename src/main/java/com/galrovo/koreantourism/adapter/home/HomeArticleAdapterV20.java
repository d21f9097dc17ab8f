/*
 * Binds the news items of the home feed into rows that show the cover image, title, author's
 * avatar and name, browse count, and module type text with an icon. No layout params are set here,
 * so sizing is left to the row layout. The icon is found from the item's link list through
 * ToolUtil.getJumpPHref, and the switch maps seven known keys to home-page drawables.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomePageInfoBeanV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class HomeArticleAdapterV20 extends BaseQuickAdapter<HomePageInfoBeanV2.DataBean.NewsDataBean, BaseViewHolder> {
    public HomeArticleAdapterV20(@Nullable List<HomePageInfoBeanV2.DataBean.NewsDataBean> data) {
        super(R.layout.adapter_home_layout20, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBeanV2.DataBean.NewsDataBean item) {
        // The cover is loaded with no size hint.
        FrescoImageView fivRecommendImg = (FrescoImageView) helper.getView(R.id.recommendImg);
        fivRecommendImg.setImageURI(item.getCoverImg());
        // The title and user name are set as given, with no empty check, unlike the module type
        // below.
        helper.setText(R.id.tv_title, item.getTitle());
        FrescoImageView fivUserAvatar = (FrescoImageView) helper.getView(R.id.userAvatar);
        fivUserAvatar.setImageURI(item.getAvatar());
        helper.setText(R.id.tv_userName, item.getUserName());
        // Appending an empty string turns the count into text; if getBrowse returns an int,
        // passing it straight to setText would look it up as a string resource id.
        helper.setText(R.id.tv_seeNum, item.getBrowse() + "");
        // The type text is set only when the module name is non-empty. An empty name clears the
        // recycled view's earlier text.
        if (!CommonUtils.isEmpty(item.getModuleTypeName())){
            helper.setText(R.id.tv_type,item.getModuleTypeName());
        } else {
            helper.setText(R.id.tv_type, "");
        }
        // The link key chooses the icon left of the type text. Keys outside the seven cases clear
        // the icon, so a recycled row does not keep its old one.
        String jumpPHref = ToolUtil.getJumpPHref(item.getHrefs());
        // Each case sets only the left drawable and leaves the top, right and bottom empty; for
        // example, "FoodArticles" puts the food icon before the type text.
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
