/*
 * Shows one hot city per adapter_hot row, loading its cover image into the FrescoImageView by URI
 * and writing its city name under it. Both views are set on every bind, so a reused row never
 * keeps the previous city's image or name.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 热门城市适配器
 */
public class HotAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.CityDataBean,BaseViewHolder> {

    public HotAdapter(@Nullable List<HomePageInfoBean.DataBean.CityDataBean> data) {
        super(R.layout.adapter_hot,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.CityDataBean item)
    {
        ((FrescoImageView) helper.getView(R.id.desImg)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_desName,item.getCityName());
    }
}
