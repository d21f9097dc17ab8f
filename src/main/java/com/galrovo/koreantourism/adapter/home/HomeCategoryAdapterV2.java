/*
 * Binds top-level home categories into rows that show only each category's name, with no icon,
 * sizing or click wiring done here.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomeTopCategoryResp;

import java.util.List;

public class HomeCategoryAdapterV2 extends BaseQuickAdapter<HomeTopCategoryResp.DataBean, BaseViewHolder> {
    public HomeCategoryAdapterV2(@Nullable List<HomeTopCategoryResp.DataBean> data) {
        super(R.layout.adapter_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopCategoryResp.DataBean item) {
        helper.setText(R.id.tv_classifyName,item.getName());
    }
}
