/*
 * Shows NameIdBean names in a drag-sortable list that reuses the adjust-city row layout. Only the
 * name is displayed in tv_city, and iv_sort is the drag handle.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.NameIdBean;

import java.util.List;

public class CityEditRightAdapter extends BaseItemDraggableAdapter<NameIdBean,BaseViewHolder> {
    public CityEditRightAdapter(@Nullable List<NameIdBean> data){
        super(R.layout.adapter_adjust_city_right,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameIdBean item) {
        helper.setText(R.id.tv_city,item.getName());

        // 设置拖动手柄Id
        setToggleViewId(R.id.iv_sort);
    }
}
