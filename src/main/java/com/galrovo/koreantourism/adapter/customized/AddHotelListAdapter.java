/*
 * Binds hotel beans to rows of a hotel-picking list. For each row, convert loads the cover image
 * and fills the name, English name, type, distance and price text. It hides the distance when that
 * is empty and swaps the choose icon according to the item's chooseOrNot flag. Taps on that icon
 * go to the adapter's child-click listener, so the hosting screen can react to selection.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.hotel.HotelListBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 定制之 通用 添加酒店 适配器
 */

public class AddHotelListAdapter extends BaseQuickAdapter<HotelListBean.DataBean.ListBean, BaseViewHolder> {
    public AddHotelListAdapter(@Nullable List<HotelListBean.DataBean.ListBean> data) {
        // Every row inflates adapter_add_hotel_item, and the base adapter keeps the passed list as
        // its data.
        super(R.layout.adapter_add_hotel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListBean.DataBean.ListBean item) {
        FrescoImageView img_hotel = helper.getView(R.id.img_hotel);
        img_hotel.setImageURI(item.getCoverImg());
        // The per-capita text is the currency mark, then the price, then the localized begin
        // string; a price of 5000 gives the mark, then 5000, then that suffix.
        helper.setText(R.id.tv_hotel_name, item.getTitle())
                .setText(R.id.tv_hotel_english_name, item.getEnglishTitle())
                .setText(R.id.tv_hotel_type, item.getModuleTypeName())
                .setText(R.id.tv_hotel_distance, item.getDistance())
                .setText(R.id.tv_hptel_per_capita,ConstConfig.getInstance().getMoneyMark() + item.getPrice()+ mContext.getResources().getString(R.string.begin));
        // Visibility is set on both branches because rows are recycled, so a row that hid its
        // distance must show it again for the next item.
        if (CommonUtils.isEmpty(item.getDistance())) helper.setVisible(R.id.tv_hotel_distance, false);
        else helper.setVisible(R.id.tv_hotel_distance, true);
        //判断 选中 或者未选中
        if (item.getChooseOrNot() == 0) {
            // A chooseOrNot of 0 means unchosen; any other value shows the chosen icon.
            helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext, R.drawable.trip_city_un_choose));
        } else {
            helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext, R.drawable.trip_city_choose));
        }
        // Registering iv_choose routes its taps to the OnItemChildClickListener rather than to the
        // row click.
        helper.addOnClickListener(R.id.iv_choose); //选中 与 未选中
    }
}
