/*
 * Binds each vehicle type offered for a chartered car to a row showing its seat and baggage texts,
 * currency sign, price and cover image. Taps on the reserve button go to the adapter's child click
 * listener.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.AutoModelBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class SelectModelsAdapter extends BaseQuickAdapter<AutoModelBean.DataBean.VehicleTypesDtoBean, BaseViewHolder> {

    public SelectModelsAdapter(@Nullable List<AutoModelBean.DataBean.VehicleTypesDtoBean> data) {
        super(R.layout.adapter_select_models, data);
    }

    /**
     * The lint suppression covers the format call below, which passes getCanCarry() and then
     * getTitle() to R.string.charteredCar as its two arguments.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, AutoModelBean.DataBean.VehicleTypesDtoBean item) {
        helper.setText(R.id.tv_site_no, String.format(mContext.getResources().getString(R.string.charteredCar),item.getCanCarry(), item.getTitle()))
                .setText(R.id.tv_person_no, mContext.getResources().getString(R.string.can_take) + item.getRide() + mContext.getResources().getString(R.string.num_person2))
                .setText(R.id.tv_type, item.getCurrencySign())
                .setText(R.id.tv_canLoad, String.format(mContext.getResources().getString(R.string.carryingBaggage), item.getCanCarry()))
                .setText(R.id.tv_price, CommonUtils.addComma(item.getPrice()));
        ((FrescoImageView) (helper.getView(R.id.img_des))).setImageURI(item.getCoverImg());

        helper.addOnClickListener(R.id.tv_reservations_now);
    }
}
