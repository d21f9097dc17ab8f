/*
 * Lists the cities already chosen for a custom trip, putting only each PlanCityListResp's city
 * name into tv_city. It keeps no selection state and registers no clicks.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;

import java.util.List;

/**
 * 定制 已选 城市 适配器
 */

public class ChooseCityAdapter extends BaseQuickAdapter<PlanCityListResp,BaseViewHolder> {

    public ChooseCityAdapter(@Nullable List<PlanCityListResp> data) {
        super(R.layout.adapter_has_choose_city,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanCityListResp item) {
        helper.setText(R.id.tv_city,item.getCityName());
    }
}
