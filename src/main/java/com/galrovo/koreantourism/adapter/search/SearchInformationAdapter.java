/*
 * Binds article search results to rows. Each row gets a cover image and an author avatar by URI,
 * then a title, description, author name, view count and a label joining city and module type. No
 * field is conditional, so every view is rewritten on each bind and recycled rows carry nothing
 * over.
 */
package com.galrovo.koreantourism.adapter.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.search.InformationResultBean;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 资讯搜索结果列表
 */

public class SearchInformationAdapter extends BaseQuickAdapter<InformationResultBean.DataBean.ListBean, BaseViewHolder> {

    public SearchInformationAdapter(@Nullable List<InformationResultBean.DataBean.ListBean> data) {
        super(R.layout.adapter_travel_information_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationResultBean.DataBean.ListBean item) {
        ((FrescoImageView) helper.getView(R.id.img_travel_information_list)).setImageURI(item.getCoverImg());
        ((FrescoImageView) helper.getView(R.id.img_user_icon)).setImageURI(item.getAvatar());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_reading_number, String.valueOf(item.getBrowse()))
                .setText(R.id.tv_travel_type, TextUtil.getCity(item.getCityName(), mContext)+"·"+item.getModuleTypeName());
    }
}
