/*
 * Shows each MoneyDetailBean as one adapter_money_detail row, with its title in tv_moneyTitle and
 * its price text in tv_money.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.MoneyDetailBean;

import java.util.List;

public class MoneyDetailAdapter extends BaseQuickAdapter<MoneyDetailBean, BaseViewHolder> {
    public MoneyDetailAdapter(@Nullable List<MoneyDetailBean> data) {
        super(R.layout.adapter_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean item) {
        // Both setters return the holder, so the calls chain on the same row.
        helper
                .setText(R.id.tv_moneyTitle, item.getTitle())
                .setText(R.id.tv_money, item.getPrice());
    }
}
