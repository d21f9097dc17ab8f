/*
 * Lists newbie guide entries, one DataBean per adapter_newbie_guide row, with each row showing
 * only that entry's title.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.NewbieGuideBean;

import java.util.List;

/**
 * 新手引导adapter
 */
public class NewbieGuideAdapter extends BaseQuickAdapter<NewbieGuideBean.DataBean,BaseViewHolder> {

    public NewbieGuideAdapter(@Nullable List<NewbieGuideBean.DataBean> data) {
        super(R.layout.adapter_newbie_guide,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewbieGuideBean.DataBean item)
    {
        // The title is the only value bound, so a reused row changes nothing but this text when it
        // moves to another entry.
        helper.setText(R.id.tv_newbie_guide_title,item.getTitle());
    }
}
