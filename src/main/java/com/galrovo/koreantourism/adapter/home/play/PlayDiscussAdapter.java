/*
 * Fills one review row for each PlayDetailsBean review, using the same review layout as the food
 * screen. On the current user's own reviews it appends the "myself" string to the name and hides
 * the report icon.
 */
package com.galrovo.koreantourism.adapter.home.play;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.play.PlayDetailsBean;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class PlayDiscussAdapter extends BaseQuickAdapter<PlayDetailsBean.DataBean.ReviewListBean, BaseViewHolder> {

    public PlayDiscussAdapter(@Nullable List<PlayDetailsBean.DataBean.ReviewListBean> data) {
        super(R.layout.adapter_information_discuss, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, PlayDetailsBean.DataBean.ReviewListBean item) {
        // Read from shared preferences on each bind and compared with the review's user id through
        // equals. The default value covers a missing key, so the call is made on a non-null
        // string.
        String userId = SharePrefUtil.getString(mContext, "userId", "");
        if (userId.equals(item.getUserId())) {
            helper.setVisible(R.id.iv_report, false);
            helper.setText(R.id.tv_publisher, item.getNickName() + mContext.getResources().getString(R.string.myself));
        } else {
            helper.setVisible(R.id.iv_report, true);
            helper.setText(R.id.tv_publisher, item.getNickName());
        }
        ExpandableTextView mContentTv = helper.getView(R.id.ep_content);
        mContentTv.setContent(item.getContent());
        FrescoImageView imageView = helper.getView(R.id.iv_publisher);
        imageView.setImageURI(item.getAvatar());
        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        // A tap on the report icon arrives at the adapter's item-child click listener. On the
        // user's own reviews the icon is invisible, so it takes no taps there.
        helper.addOnClickListener(R.id.iv_report);
    }
}
