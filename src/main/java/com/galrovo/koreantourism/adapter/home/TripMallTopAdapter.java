/*
 * Fills each category item row with its name and a bundled drawable icon. The icon is picked by
 * matching the item's href against four fixed keys: HomeDayTrip, HomeTicket, CharteredCar and
 * HomeTourism.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.common.HomeTopScrollBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 首页顶部头部分类滚动项
 */
public class TripMallTopAdapter extends BaseQuickAdapter<HomeTopScrollBean,BaseViewHolder> {

    public TripMallTopAdapter(@Nullable List<HomeTopScrollBean> data) {
        super(R.layout.adapter_tripmall_category,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopScrollBean item)
    {
        helper.setText(R.id.tv_classifyName,item.getName());
        FrescoImageView classifyImg=helper.getView(R.id.classifyImg);
        // A Java switch on a String calls hashCode on it, so a null href throws
        // NullPointerException here. Hrefs other than the four cases set no image and leave the
        // view as it was.
        switch (item.getHref())
        {
            //- 一日游
            case "HomeDayTrip":
                classifyImg.setImageURI("res://drawable/" + R.drawable.mall_classify_daytrip);
                break;
            //- 当地门票
            case "HomeTicket":
                classifyImg.setImageURI("res://drawable/" + R.drawable.mall_classify_ticket);
                break;
            //- 包车
            case "CharteredCar":
                classifyImg.setImageURI("res://drawable/" + R.drawable.mall_classify_charteredcar);
                break;
            //- 跟团游
            case "HomeTourism":
                classifyImg.setImageURI("res://drawable/" + R.drawable.mall_classify_tourism);
                break;
        }
    }
}
