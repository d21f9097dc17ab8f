/*
 * Fills each hotel list row with the cover image, title, English title, type name and distance. It
 * also builds a price line that joins the configured money mark, the comma-formatted price and the
 * begin string.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.hotel.HotelListBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class HotelListAdapter extends BaseQuickAdapter<HotelListBean.DataBean.ListBean, BaseViewHolder> {
    public HotelListAdapter(@Nullable List<HotelListBean.DataBean.ListBean> data) {
        super(R.layout.adapter_hotellist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListBean.DataBean.ListBean item) {
        ((FrescoImageView)helper.getView(R.id.img_hotel)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_hotel_name,item.getTitle())
                .setText(R.id.tv_hotel_english_name,item.getEnglishTitle())
                .setText(R.id.tv_hotel_type,item.getModuleTypeName())
                .setText(R.id.tv_hotel_distance,item.getDistance())
                .setText(R.id.tv_hptel_per_capita, ConstConfig.getInstance().getMoneyMark()+CommonUtils.addComma(item.getPrice())+
                        mContext.getResources().getString(R.string.begin));
        // Visibility is set in both branches because rows are recycled. A row hidden for a missing
        // distance must be shown again when it is rebound to a hotel that has one.
        if (CommonUtils.isEmpty(item.getDistance())){
            helper.setVisible(R.id.tv_hotel_distance,false);
        }else {
            helper.setVisible(R.id.tv_hotel_distance,true);
        }
    }
}
