/*
 * Fills an adapter_hot row for each HomePageInfoBeanV2 city entry, putting the cover image URI on
 * desImg and the city name on tv_desName.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomePageInfoBeanV2;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 热门城市适配器
 */
public class HotAdapterV20 extends BaseQuickAdapter<HomePageInfoBeanV2.DataBean.CityDataBean,BaseViewHolder> {

    public HotAdapterV20(@Nullable List<HomePageInfoBeanV2.DataBean.CityDataBean> data) {
        super(R.layout.adapter_hot,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBeanV2.DataBean.CityDataBean item)
    {
        ((FrescoImageView) helper.getView(R.id.desImg)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_desName,item.getCityName());
    }
}
