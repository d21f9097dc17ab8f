/*
 * Renders city cards for choosing trip cities: image, name, how many people picked the city,
 * suggested play days, and a choose icon driven by chooseOrNot. The English-name line is shown
 * only when the app is not in English mode. Taps on iv_choose go to the host's child-click
 * listener.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 定制之 城市卡dp
 */

public class CityListAdapter extends BaseQuickAdapter<PlanCityListResp, BaseViewHolder> {
    public CityListAdapter(@Nullable List<PlanCityListResp> data) {
        super(R.layout.adapter_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanCityListResp item) {
        ((FrescoImageView) helper.getView(R.id.img_des)).setImageURI(item.getCityImg());
        helper.setText(R.id.tv_desName, item.getCityName())
                .setText(R.id.tv_chooseNum,item.getPersonNumber() + mContext.getResources().getString(R.string.peopleChoose))
                .setText(R.id.tv_tripDay,mContext.getResources().getString(R.string.playTime) +item.getTotalDay() + mContext.getResources().getString(R.string.gc_day));
        //判断 选中 或者未选中
        if (1 == item.getChooseOrNot()) {
            helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext, R.drawable.trip_city_choose));
        } else {
            helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext, R.drawable.trip_city_un_choose));
        }
        // Visibility is set on both branches so that a recycled card follows the current language
        // setting.
        if (ConstConfig.getInstance().getIsEnglish())
            helper.setVisible(R.id.tv_desNameEn, false);
        else{
            helper.setVisible(R.id.tv_desNameEn, true);
            helper.setText(R.id.tv_desNameEn, item.getCityNameEn());
        }
        helper.addOnClickListener(R.id.iv_choose); //选中 与 未选中
    }
}
