/*
 * Binds only a cover image for each scenic spot into a grid cell. RecommendSearchAdapter creates
 * one of these for each recommendation group and handles cover taps itself, since this adapter
 * sets no listeners.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.RecommendSearchBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class RecommendDesAdapter extends BaseQuickAdapter<RecommendSearchBean.DataBean.ScenicSpotsBean, BaseViewHolder> {

    public RecommendDesAdapter(@Nullable List<RecommendSearchBean.DataBean.ScenicSpotsBean> data) {
        super(R.layout.adapter_recommend_des, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendSearchBean.DataBean.ScenicSpotsBean item) {
        FrescoImageView imageView = helper.getView(R.id.img_des);
        imageView.setImageURI(item.getCoverImg());
    }
}
