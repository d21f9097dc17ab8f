/*
 * Binds each entry of the list given to the constructor into one adapter_use_clauses row. convert
 * writes only the entry's title into tv_use_clauses and binds no click handling and no other
 * fields.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.useclauses.UseClausesListBean;

import java.util.List;

public class UseClausesAdapter extends BaseQuickAdapter<UseClausesListBean.DataBean, BaseViewHolder> {
    public UseClausesAdapter(@Nullable List<UseClausesListBean.DataBean> data) {
        super(R.layout.adapter_use_clauses, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UseClausesListBean.DataBean item) {
        holder.setText(R.id.tv_use_clauses, item.getTitle());
    }
}
