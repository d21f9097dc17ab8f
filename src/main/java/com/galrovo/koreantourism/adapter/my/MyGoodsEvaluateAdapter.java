/*
 * Binds each goods review record. Each row shows the cover, title, reviewer avatar and nickname, a
 * read-only star score, the time, expandable content, an optional reply block and a three-column
 * grid of the review's pictures. Tapping a picture opens a full-screen preview of the whole list
 * at that index. The translate button is registered as a child click, so the host handles it
 * through the adapter's child-click listener.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.MyGoodsEvaluateBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;

import java.util.List;

public class MyGoodsEvaluateAdapter extends BaseQuickAdapter<MyGoodsEvaluateBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Replaced on every convert, so it only refers to the nested adapter of the row bound last.
     */
    private MyGoodsEvaluateImageAdapter mMyGoodsEvaluateImageAdapter;

    public MyGoodsEvaluateAdapter(@Nullable List<MyGoodsEvaluateBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_goods_discuss, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsEvaluateBean.DataBean.RecordsBean item) {
        ((FrescoImageView)helper.getView(R.id.img_notice)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_goods_name,item.getTitle());
        ((FrescoImageView)helper.getView(R.id.iv_publisher)).setImageURI(item.getAvatar());
        helper.setText(R.id.tv_publisher,item.getNickName());
        BaseRatingBar ratingbar_goods_discuss = helper.getView(R.id.ratingbar_goods_discuss);
        // Both touch settings are turned off so the bar only displays the score.
        ratingbar_goods_discuss.setClickable(false);
        ratingbar_goods_discuss.setScrollable(false);
        ratingbar_goods_discuss.setRating(Float.valueOf(item.getScore()));
        helper.setText(R.id.tv_discuss_time,item.getCreateTime());
        ExpandableTextView text = (ExpandableTextView) helper.getView(R.id.ep_content);
        text.bind(item);
        text.setContent(item.getContent());
        // setGone shows the view when its flag is true and removes it when false, so an empty
        // reply hides the whole reply block.
        if(CommonUtils.isEmpty(item.getReply())){
            helper.setGone(R.id.layout_reply,false);
        }else{
            helper.setGone(R.id.layout_reply,true);
        }
        helper.addOnClickListener(R.id.tv_translate);
        helper.setText(R.id.tv_toka_reply_content,item.getReply());
        helper.setText(R.id.tv_toka_reply_time,item.getReplyTime());

        //商品图片
        RecyclerView rv_adapter_my_discuss = helper.getView(R.id.rv_adapter_my_discuss);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new grid manager and nested adapter are built on each bind because the holder may be
        // recycled from another record.
        rv_adapter_my_discuss.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyGoodsEvaluateImageAdapter = new MyGoodsEvaluateImageAdapter(item.getPictureList());
        rv_adapter_my_discuss.setAdapter(mMyGoodsEvaluateImageAdapter);
        mMyGoodsEvaluateImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview opens on the tapped index within the same picture list the grid shows.
            if(item.getPictureList().size()>0){
                ImagePreview.getInstance().setContext(mContext).setIndex(position).setImageList(item.getPictureList()).setShowDownButton(true).setEnableDragClose(true).start();
            }
        });

    }
}
