/*
 * Fills the layout_mall_goods_evaluate row with one appraisal from a one-day trip's detail
 * response: nickname (marked when it is the viewer's own), avatar, fixed star rating, time, text,
 * reply and pictures. The reply block depends on whether reply text exists. The translate button
 * depends on whether the original and current language fields differ. Translate clicks are
 * reported as child clicks to the adapter's owner. A tapped thumbnail opens ImagePreview on the
 * full picture list at that thumbnail's index, with download and drag-to-close enabled.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.MyGoodsEvaluateImageAdapter;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;

import java.util.List;

public class OneDayTripEvaluateAdapter extends BaseQuickAdapter<OneDaySpotDetailResp.DataBean.AppraiseListBean, BaseViewHolder> {
    /**
     * Overwritten each time a row is bound; earlier rows keep their own image adapters through
     * their RecyclerViews, not through this field.
     */
    private MyGoodsEvaluateImageAdapter mMyGoodsEvaluateImageAdapter;

    public OneDayTripEvaluateAdapter(@Nullable List<OneDaySpotDetailResp.DataBean.AppraiseListBean> data) {
        super(R.layout.layout_mall_goods_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneDaySpotDetailResp.DataBean.AppraiseListBean item) {
        // The userId stored in shared preferences is compared with the appraisal's author; on a
        // match the localized myself text follows the nickname.
        if (SharePrefUtil.getString(mContext, "userId", "").equals(item.getUserId())){
            helper.setText(R.id.tv_publisher,item.getNickName() + mContext.getResources().getString(R.string.myself));
        }else {
            helper.setText(R.id.tv_publisher, item.getNickName());
        }

        FrescoImageView iv_publisher = helper.getView(R.id.iv_publisher);
        iv_publisher.setImageURI(item.getAvatar());

        BaseRatingBar ratingbar_goods_discuss = helper.getView(R.id.ratingbar_goods_discuss);
        // Made non-interactive so the score can only be shown, not edited, from inside the list.
        ratingbar_goods_discuss.setClickable(false);
        ratingbar_goods_discuss.setScrollable(false);
        ratingbar_goods_discuss.setRating(Float.valueOf(item.getScore()));

        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        ExpandableTextView epContent = helper.getView(R.id.ep_content);
        epContent.setContent(item.getContent());
        // Registered as a child view so the hosting screen's child-click listener receives
        // translate taps with the row's position.
        helper.addOnClickListener(R.id.tv_translate);
        if (CommonUtils.isEmpty(item.getReply())){
            helper.setGone(R.id.layout_reply, false);
        }else {
            helper.setGone(R.id.layout_reply, true);
        }
        // Equal original and current languages hide translate; only a mismatch between the two
        // makes it visible.
        if (item.getOldLanguage().equals(item.getLanguage())){
            helper.setGone(R.id.tv_translate, false);
        }else {
            helper.setGone(R.id.tv_translate, true);
        }

        helper.setText(R.id.tv_toka_reply_content, item.getReply());
        helper.setText(R.id.tv_toka_reply_time, item.getReplyTime());
        RecyclerView rvAdapterMyDiscuss = helper.getView(R.id.rv_adapter_my_discuss);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Pictures are laid out three per row, and the image adapter is recreated for each bind so
        // a recycled holder never shows another appraisal's pictures.
        rvAdapterMyDiscuss.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyGoodsEvaluateImageAdapter = new MyGoodsEvaluateImageAdapter(item.getPictureList());
        rvAdapterMyDiscuss.setAdapter(mMyGoodsEvaluateImageAdapter);
        mMyGoodsEvaluateImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item captured here is this row's appraisal, so position matches its picture
            // list; nothing opens when that list is empty.
            if (item.getPictureList().size() > 0){
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(item.getPictureList())
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .start();
            }
        });
    }
}
