/*
 * Renders one row per day of a chartered-car order's expense breakdown: day heading, car
 * description, city and price.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CostDownBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;

import java.util.List;

public class FeeDetailAdapter extends BaseQuickAdapter<CostDownBean.DataBean.CharteredCarOrderExpensesDtosBean, BaseViewHolder> {


    public FeeDetailAdapter(@Nullable List<CostDownBean.DataBean.CharteredCarOrderExpensesDtosBean> data) {
        super(R.layout.adapter_fee_details, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CostDownBean.DataBean.CharteredCarOrderExpensesDtosBean item) {

        // The heading is "D", then the day, then the travel date in parentheses; for example, day
        // 2 gives "D2(" plus the date plus ")". The price starts with the record's money mark, or
        // with ConstConfig's global mark when TextUtils.isEmpty finds the record's mark null or
        // empty. It is followed by the result of CommonUtils.addComma applied to the price.
        helper.setText(R.id.tv_item_title, "D" + item.getDay() + "(" + item.getTravelDate() + ")")
                .setText(R.id.tv_item_name, String.format(mContext.getResources().getString(R.string.charteredCar), item.getCanCarry(), item.getTitle()))
                .setText(R.id.tv_detail_number, item.getCityName())
                .setText(R.id.tv_detail_price, new StringBuilder().append(TextUtils.isEmpty(item.getMoneyMark()) ? ConstConfig.getInstance().getMoneyMark() :  item.getMoneyMark()).append(CommonUtils.addComma(item.getPrice())).toString());
    }
}
