/*
 * Renders each currency choice as a row with a selected or unselected check image and a label
 * built from its id, name and money type.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CurrencyBean;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class CurrencyAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public CurrencyAdapter(@Nullable List<CurrencyBean> data) {
        super(R.layout.adapter_language_currency_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        ImageView imageView = helper.getView(R.id.iv_choose);
        // The choose flag alone decides which local drawable is shown, so rebinding the row after
        // the flag changes updates the check mark.
        ImageLoadUtils.loadImage(mContext,imageView, item.isChooseflag()?R.drawable.my_img_choose:R.drawable.my_img_unchoose,"");
        // The label format is id-name( type ), so id 3, name "Korea" and type "KRW" give "3-Korea(
        // KRW )".
        helper.setText(R.id.tv_destination,
                item.getId() + "-" + item.getName() + "( " + item.getMoneyType() + " )");
    }
}
