/*
 * Binds one review of a travel-information item to each list row through the BaseQuickAdapter
 * convert callback. A review is treated as the current user's own when the stored "userId"
 * preference equals the review's user id. Those rows hide the report icon and append the localized
 * "myself" text to the nickname. Every row gets its avatar, time and expandable content text, and
 * taps on the report icon go to the adapter's child-click listener.
 */
package com.galrovo.koreantourism.adapter.home.information;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.TravelInfoDetailBean;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class InformationDisscussAdapter extends BaseQuickAdapter<TravelInfoDetailBean.DataBean.ReviewListBean, BaseViewHolder> {

    public InformationDisscussAdapter(@Nullable List<TravelInfoDetailBean.DataBean.ReviewListBean> data) {
        super(R.layout.adapter_information_discuss, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TravelInfoDetailBean.DataBean.ReviewListBean item) {

        // Both branches set the report icon's visibility because a recycled row may still hold the
        // other state from an earlier review.
        if (SharePrefUtil.getString(mContext, "userId", "").equals(item.getUserId())) {
            helper.setVisible(R.id.iv_report, false);
            helper.setText(R.id.tv_publisher, item.getNickName() + mContext.getResources().getString(R.string.myself));
        } else {
            helper.setVisible(R.id.iv_report, true);
            helper.setText(R.id.tv_publisher, item.getNickName());
        }
        FrescoImageView iv_publisher = helper.getView(R.id.iv_publisher);
        iv_publisher.setImageURI(item.getAvatar());
        helper.setText(R.id.tv_discuss_time, item.getCreateTime());
        ExpandableTextView ep_content = helper.getView(R.id.ep_content);
        ep_content.setContent(item.getContent());
        // This is registered on every bind, and the host screen learns which review was tapped
        // from the position passed to its child-click callback.
        helper.addOnClickListener(R.id.iv_report);
    }
}
