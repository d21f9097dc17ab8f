/*
 * Binds one review record into the layout_mall_goods_evaluate row: publisher name and avatar, a
 * read-only star rating, the post time, the expandable review text, an optional reply block and a
 * grid of attached pictures. Two visibility choices are made for each row. The reply block shows
 * only when the reply text is non-empty. The translate button shows only when the record's
 * original language differs from its current language. Translate taps go out through the adapter's
 * child-click listener, and picture taps open a full-screen preview over that record's picture
 * list.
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
import com.galrovo.koreantourism.bean.home.mall.MallGoodsEvaluateBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;

import java.util.List;

public class MallGoodsEvaluateAdapter extends BaseQuickAdapter<MallGoodsEvaluateBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it only ever refers to the image adapter of the most
     * recently bound row.
     */
    private MyGoodsEvaluateImageAdapter mMyGoodsEvaluateImageAdapter;
    public MallGoodsEvaluateAdapter(@Nullable List<MallGoodsEvaluateBean.DataBean.RecordsBean> data) {
        super(R.layout.layout_mall_goods_evaluate, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MallGoodsEvaluateBean.DataBean.RecordsBean item) {
        // A record whose userId equals the one saved in shared preferences under "userId" is the
        // viewer's own, and gets the myself string appended to the nickname.
        if (SharePrefUtil.getString(mContext, "userId", "").equals(item.getUserId())){
            helper.setText(R.id.tv_publisher,item.getNickName() + mContext.getResources().getString(R.string.myself));
        }else {
            helper.setText(R.id.tv_publisher, item.getNickName());
        }

        FrescoImageView iv_publisher = helper.getView(R.id.iv_publisher);
        iv_publisher.setImageURI(item.getAvatar());

        BaseRatingBar ratingbar_goods_discuss = helper.getView(R.id.ratingbar_goods_discuss);
        // Clicks and scrolling are both turned off so the bar only displays the stored score and
        // cannot be changed from the list.
        ratingbar_goods_discuss.setClickable(false);
        ratingbar_goods_discuss.setScrollable(false);
        ratingbar_goods_discuss.setRating(Float.valueOf(item.getScore()));
        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        ExpandableTextView epContent = helper.getView(R.id.ep_content);
        epContent.bind(item);
        epContent.setContent(item.getContent());
        // This only registers the view. The click itself reaches whatever OnItemChildClickListener
        // the owner sets on this adapter, with this row's position.
        helper.addOnClickListener(R.id.tv_translate);
        if (CommonUtils.isEmpty(item.getReply())){
            helper.setGone(R.id.layout_reply, false);
        }else {
            helper.setGone(R.id.layout_reply, true);
        }
        // When the two language values are equal the text is already in its original language, so
        // translate is hidden; any difference shows it.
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
        // The grid uses three columns. A new image adapter is built on each bind because a
        // recycled holder's RecyclerView still holds the previous record's pictures.
        rvAdapterMyDiscuss.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyGoodsEvaluateImageAdapter = new MyGoodsEvaluateImageAdapter(item.getPictureList());
        rvAdapterMyDiscuss.setAdapter(mMyGoodsEvaluateImageAdapter);
        mMyGoodsEvaluateImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda captures this row's item, so the tapped position indexes the same picture
            // list the grid shows; an empty list opens no preview.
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
