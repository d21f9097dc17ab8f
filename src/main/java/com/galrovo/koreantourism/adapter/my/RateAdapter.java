/*
 * Binds each currency row: the id is shown as the code, then the name, then the rate in an
 * editable field. Taps on the choose area go to the host as a child click.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.NameIDRateBean;

import java.util.List;

public class RateAdapter extends BaseQuickAdapter<NameIDRateBean, BaseViewHolder> {
    public RateAdapter(@Nullable List<NameIDRateBean> data) {
        super(R.layout.rate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameIDRateBean item) {
        helper.setText(R.id.tv_currency_code, item.getId()).setText(R.id.tv_currency_name, item.getName());
        ((EditText)helper.getView(R.id.et_currency_count)).setText(item.getRate());
        helper.addOnClickListener(R.id.layout_currency_choose);
    }
}
