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
import com.galrovo.koreantourism.bean.home.mall.ScenicSpotDetailBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;

import java.util.List;

/**
 * Binds one scenic-spot review into layout_mall_goods_evaluate: author, read-only rating, content,
 * reply and pictures.
 */
public class ScenicSpotEvaluateAdapter extends BaseQuickAdapter<ScenicSpotDetailBean.DataBean.AppraiseListBean, BaseViewHolder> {
    private MyGoodsEvaluateImageAdapter mMyGoodsEvaluateImageAdapter;

    public ScenicSpotEvaluateAdapter(@Nullable List<ScenicSpotDetailBean.DataBean.AppraiseListBean> data) {
        super(R.layout.layout_mall_goods_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicSpotDetailBean.DataBean.AppraiseListBean item) {
        // Marks the user's own review by appending R.string.myself when the stored "userId" equals
        // the author id.
        if (SharePrefUtil.getString(mContext, "userId", "").equals(item.getUserId())){
            helper.setText(R.id.tv_publisher,item.getNickName() + mContext.getResources().getString(R.string.myself));
        }else {
            helper.setText(R.id.tv_publisher, item.getNickName());
        }

        FrescoImageView iv_publisher = helper.getView(R.id.iv_publisher);
        iv_publisher.setImageURI(item.getAvatar());

        BaseRatingBar ratingbar_goods_discuss = helper.getView(R.id.ratingbar_goods_discuss);
        // Turning off click and scroll leaves the rating bar for display only.
        ratingbar_goods_discuss.setClickable(false);
        ratingbar_goods_discuss.setScrollable(false);
        // The score text must parse as a float, or Float.valueOf throws NumberFormatException.
        ratingbar_goods_discuss.setRating(Float.valueOf(item.getScore()));

        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        ExpandableTextView epContent = helper.getView(R.id.ep_content);
        epContent.setContent(item.getContent());
        // The hosting screen gets translate taps through the item child click listener.
        helper.addOnClickListener(R.id.tv_translate);
        // The reply block is hidden (setGone false) when there is no reply text.
        if (CommonUtils.isEmpty(item.getReply())){
            helper.setGone(R.id.layout_reply, false);
        }else {
            helper.setGone(R.id.layout_reply, true);
        }
        // The translate button appears only when the original language and the current language
        // differ.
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
        rvAdapterMyDiscuss.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new image adapter is built on each bind, and the field ends up holding only the last
        // row's adapter.
        mMyGoodsEvaluateImageAdapter = new MyGoodsEvaluateImageAdapter(item.getPictureList());
        rvAdapterMyDiscuss.setAdapter(mMyGoodsEvaluateImageAdapter);
        // Because the item is captured, tapping a picture previews this review's list from that
        // index.
        mMyGoodsEvaluateImageAdapter.setOnItemClickListener((adapter, view, position) -> {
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
