/*
 * Binds destination search results. Each row shows a cover image loaded by URI and the city name.
 * For non-English entries it also shows the city's English name as a second line.
 */
package com.galrovo.koreantourism.adapter.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.search.DesinationResultBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 目的地搜索结果
 */

public class DestinationResultAdapter extends BaseQuickAdapter<DesinationResultBean.DataBean.ListBean, BaseViewHolder> {

    public DestinationResultAdapter(@Nullable List<DesinationResultBean.DataBean.ListBean> data) {
        super(R.layout.adapter_destination2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesinationResultBean.DataBean.ListBean item) {
        ((FrescoImageView) helper.getView(R.id.iv_desImg)).setImageURI(item.getCoverImg());
        // For en_US items the English-name line is set to an empty string rather than hidden, so a
        // recycled row never shows a stale English name.
        if ("en_US".equals(item.getLanguage())) {
            helper.setText(R.id.tv_desName, item.getCityName()).setText(R.id.tv_desNameEn, "");
        } else {
            helper.setText(R.id.tv_desName, item.getCityName()).setText(R.id.tv_desNameEn, item.getCityEnglishName());
        }
    }
}
