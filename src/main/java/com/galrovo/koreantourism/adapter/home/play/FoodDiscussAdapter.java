/*
 * Fills one review row for each review in a food details response: author name, avatar, time and
 * collapsible text. The report icon shows only on reviews by someone other than the stored user.
 */
package com.galrovo.koreantourism.adapter.home.play;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.play.FoodsDetailsBean;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class FoodDiscussAdapter extends BaseQuickAdapter<FoodsDetailsBean.DataBean.ReviewListBean, BaseViewHolder> {

    public FoodDiscussAdapter(@Nullable List<FoodsDetailsBean.DataBean.ReviewListBean> data) {
        super(R.layout.adapter_information_discuss, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, FoodsDetailsBean.DataBean.ReviewListBean item) {
        // The current user's id is read from shared preferences on every bind, so a change of
        // account shows up on the next rebind without recreating the adapter.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        if (userId.equals(item.getUserId())) {
            // Both branches set the icon and the name, so a recycled row never keeps the other
            // case's state. setVisible(false) makes the icon INVISIBLE, so it keeps its space in
            // the row.
            helper.setVisible(R.id.iv_report, false);
            helper.setText(R.id.tv_publisher, item.getNickName() + mContext.getResources().getString(R.string.myself));
        } else {
            helper.setVisible(R.id.iv_report, true);
            helper.setText(R.id.tv_publisher, item.getNickName());
        }
        FrescoImageView imageView = helper.getView(R.id.iv_publisher);
        imageView.setImageURI(item.getAvatar());
        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        ExpandableTextView mContentTv = helper.getView(R.id.ep_content);
        mContentTv.setContent(item.getContent());
        // A tap on the report icon goes to the OnItemChildClickListener set on this adapter, with
        // the row position.
        helper.addOnClickListener(R.id.iv_report);
    }
}
