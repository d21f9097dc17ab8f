/*
 * Binds city category entries to adapter_destinationclassify cells, each with an icon loaded
 * through Fresco and the category name. CityHotelTopLayoutAdapter places this adapter in its
 * horizontal strip and listens for its item clicks.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class DestinationClassifyAdapter extends BaseQuickAdapter<CityDetailResp.DataBean.CityTypesBean, BaseViewHolder> {
    public DestinationClassifyAdapter(@Nullable List<CityDetailResp.DataBean.CityTypesBean> data) {
        super(R.layout.adapter_destinationclassify, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CityDetailResp.DataBean.CityTypesBean item) {
        FrescoImageView imageView = helper.getView(R.id.classifyImg);
        // The icon is loaded from the URI string returned by getIcon.
        imageView.setImageURI(item.getIcon());
        helper.setText(R.id.tv_classifyName, item.getName());
    }
}
