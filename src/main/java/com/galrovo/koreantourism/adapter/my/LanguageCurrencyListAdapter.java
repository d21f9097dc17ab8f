/*
 * Shows each name row with a chosen or unchosen mark taken from its flag, so a selection only
 * shows after the flag changes and the row is rebound.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.NameIdBean;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class LanguageCurrencyListAdapter extends BaseQuickAdapter<NameIdBean, BaseViewHolder> {

    public LanguageCurrencyListAdapter(@Nullable List<NameIdBean> data) {
        super(R.layout.adapter_language_currency_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameIdBean item) {
        // The mark is picked from chooseflag on every bind, so recycled rows never keep a stale
        // mark.
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_choose),
                item.isChooseflag() ? R.drawable.my_img_choose : R.drawable.my_img_unchoose, "");
        helper.setText(R.id.tv_destination, item.getName());
    }
}
