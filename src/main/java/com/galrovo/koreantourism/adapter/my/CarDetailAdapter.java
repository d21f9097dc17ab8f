/*
 * Shows one fee line per car detail entry: the day, a name line, the city and a price prefixed
 * with its money mark.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CarDetailBean;
import com.galrovo.koreantourism.util.CommonUtils;

import java.util.List;

public class CarDetailAdapter extends BaseQuickAdapter<CarDetailBean, BaseViewHolder> {

    public CarDetailAdapter(@Nullable List<CarDetailBean> data) {
        super(R.layout.adapter_fee_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailBean item) {
        // When the carry value is empty, the name is just the title. Otherwise the charteredCar
        // format string is filled with the carry value first and the title second. The price goes
        // through addComma2 before the money mark is put in front.
        helper.setText(R.id.tv_item_title, item.getDay())
                .setText(R.id.tv_item_name, CommonUtils.isEmpty(item.getCanCarry())?item.getTitle():
                        String.format(mContext.getResources().getString(R.string.charteredCar),
                                item.getCanCarry(),item.getTitle()))
                .setText(R.id.tv_detail_number, item.getCityName())
                .setText(R.id.tv_detail_price, item.getMoneyMark() + CommonUtils.addComma2(item.getPrice()));
    }
}
