/*
 * Renders a selectable list of named entries, each row showing a chosen or unchosen check icon
 * beside the name.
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

public class CurrencyLocalAdapter extends BaseQuickAdapter<NameIdBean,BaseViewHolder> {

    public CurrencyLocalAdapter(@Nullable List<NameIdBean> data) {
        super(R.layout.adapter_language_currency_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameIdBean item) {
        // The icon is read from the item's choose flag, so a change of selection appears only
        // after the data changes and the row is bound again.
        ImageLoadUtils.loadImage(mContext,(ImageView) helper.getView(R.id.iv_choose),
                item.isChooseflag() ? R.drawable.my_img_choose : R.drawable.my_img_unchoose,"");

        helper.setText(R.id.tv_destination,item.getName());
        }
}
