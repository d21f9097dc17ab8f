/*
 * Binds share entries to adapter_share rows. Each row uses the item's icon as the background of
 * the image view and its content as the label.
 */
package com.galrovo.koreantourism.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.ShareTextBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareTextBean.DataBean, BaseViewHolder> {
    public ShareAdapter(@Nullable List<ShareTextBean.DataBean> data) {
        super(R.layout.adapter_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareTextBean.DataBean item) {
        // getShareIcon must return a drawable resource id, because it is passed directly as a
        // background resource.
        helper.setBackgroundRes(R.id.iv_share, item.getShareIcon());
        helper.setText(R.id.tv_share, item.getShareContent());
    }
}
