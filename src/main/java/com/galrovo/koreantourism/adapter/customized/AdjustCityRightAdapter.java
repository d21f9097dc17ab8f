/*
 * Lists city names in a drag-sortable list. Each row shows one CityCommonList's name and uses
 * iv_sort as the drag handle, so a drag starts only from that view.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.CityCommonList;

import java.util.List;

public class AdjustCityRightAdapter extends BaseItemDraggableAdapter<CityCommonList,BaseViewHolder> {
    public AdjustCityRightAdapter( @Nullable List<CityCommonList> data){
        super(R.layout.adapter_adjust_city_right,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityCommonList item) {
        helper.setText(R.id.tv_city,item.getCityName());

        // 设置拖动手柄Id
        setToggleViewId(R.id.iv_sort);
    }
}
