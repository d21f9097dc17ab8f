/*
 * Binds one travel-information list row per record. The cover image and the author avatar load
 * into Fresco-backed image views, and the title, summary, author, view count and a "city·category"
 * line are set as text.
 */
package com.galrovo.koreantourism.adapter.home.information;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.TravelInfoBean;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class TravelInformationListAdapter extends BaseQuickAdapter<TravelInfoBean.DataBean.RecordsBean, BaseViewHolder> {

    public TravelInformationListAdapter(@Nullable List<TravelInfoBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_travel_information_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelInfoBean.DataBean.RecordsBean item) {
        FrescoImageView imageView = helper.getView(R.id.img_travel_information_list);
        imageView.setImageURI(item.getCoverImg());

        FrescoImageView img_user_icon = helper.getView(R.id.img_user_icon);
        img_user_icon.setImageURI(item.getAvatar());
        // The browse count goes through String.valueOf so that setText receives text rather than
        // an int, which would be read as a string resource id; the city name is passed through
        // TextUtil.getCity before it is joined with the category.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDepict())
                .setText(R.id.tv_user_name, item.getCreateUser())
                .setText(R.id.tv_reading_number, String.valueOf(item.getBrowse()))
                .setText(R.id.tv_travel_type, TextUtil.getCity(item.getCityName(), mContext) + "·" + item.getModuleTypeName());
    }
}
