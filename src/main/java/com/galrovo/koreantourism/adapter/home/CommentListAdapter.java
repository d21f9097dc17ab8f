/*
 * Binds discussion comments into rows that show the author's avatar, name, time and expandable
 * text. The "userId" preference is compared with each comment's user id. On a match the name gets
 * the "myself" suffix and the report icon is hidden; otherwise the plain name is shown and the
 * icon is visible. Taps on the report icon reach the adapter's child-click listener.
 */
package com.galrovo.koreantourism.adapter.home;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.InformationPlayDiscussBean;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<InformationPlayDiscussBean.DataBean.RecordsBean, BaseViewHolder> {

    public CommentListAdapter(@Nullable List<InformationPlayDiscussBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_information_discuss, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, InformationPlayDiscussBean.DataBean.RecordsBean item) {
        // Both branches set the icon visibility and the name, so a recycled row never keeps
        // another author's state.
        if (SharePrefUtil.getString(mContext, "userId", "").equals(item.getUserId())) {
            helper.setVisible(R.id.iv_report, false);
            helper.setText(R.id.tv_publisher, item.getNickName() + mContext.getResources().getString(R.string.myself));
        } else {
            helper.setVisible(R.id.iv_report, true);
            helper.setText(R.id.tv_publisher, item.getNickName());
        }

        FrescoImageView publisher = (FrescoImageView) helper.getView(R.id.iv_publisher);
        publisher.setImageURI(item.getAvatar());
        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id.ep_content);
        expandableTextView.bind(item);
        expandableTextView.setContent(item.getContent());
        // Registering the report icon here lets the host's item-child-click listener receive its
        // taps.
        helper.addOnClickListener(R.id.iv_report);
    }


}
