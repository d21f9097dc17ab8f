/*
 * Lists the days of a charter itinerary with the city chosen for each day, shown as "dayNo(day)".
 * The city field shows the city text, or a localized "no city" text when it is empty. chooseOrNot
 * sets the text colour: 0 gives half-black and 1 gives the default button colour.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;

import java.util.List;

public class CityEditAdapter extends BaseQuickAdapter<CharterAutoBean, BaseViewHolder> {
    public CityEditAdapter(@Nullable List<CharterAutoBean> data) {
        super(R.layout.adapter_adjust_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharterAutoBean item) {
        // Any value other than 0 or 1 sets no colour, so the row keeps the text colour its
        // recycled views last had.
        if(item.getChooseOrNot() == 0 ){
            ((TextView) helper.getView(R.id.tv_startTime)).setTextColor(mContext.getResources().getColor(R.color.half_black));
            ((TextView) helper.getView(R.id.tv_distance)).setTextColor(mContext.getResources().getColor(R.color.half_black));
        }else if(item.getChooseOrNot() == 1){
            ((TextView) helper.getView(R.id.tv_startTime)).setTextColor(mContext.getResources().getColor(R.color.colorButtonDefault));
            ((TextView) helper.getView(R.id.tv_distance)).setTextColor(mContext.getResources().getColor(R.color.colorButtonDefault));
        }
        helper.setText(R.id.tv_startTime,  item.getDayNoStr() + "(" + item.getDayStr() + ")")
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getCityStr()) ? mContext.getResources().getString(R.string.no_city) : item.getCityStr());
    }
}
