/*
 * Shows a plain list of strings, one per row in tv_city, with no selection or click handling of
 * its own.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;

import java.util.List;

public class AdjustDateRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdjustDateRightAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_adjust_date_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city, item);
    }
}
