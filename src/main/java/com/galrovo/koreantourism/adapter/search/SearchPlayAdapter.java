/*
 * Binds leisure search results. Each row gets a cover image, title, city with parent type,
 * popularity, type and description, plus two optional views. Distance appears only when present
 * and is formatted to two decimals. A per-capita price appears only for food entries that have a
 * price. The type label is made invisible when its name is empty.
 */
package com.galrovo.koreantourism.adapter.search;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.search.PlayResultBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 玩乐搜索结果列表
 */

public class SearchPlayAdapter extends BaseQuickAdapter<PlayResultBean.DataBean.ListBean, BaseViewHolder> {

    public SearchPlayAdapter(@Nullable List<PlayResultBean.DataBean.ListBean> data) {
        super(R.layout.adapter_play_result, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, PlayResultBean.DataBean.ListBean item) {
        TextView tv_distance = helper.itemView.findViewById(R.id.tv_distance);
        TextView tv_per_capita = helper.itemView.findViewById(R.id.tv_per_capita);
        ((FrescoImageView) helper.getView(R.id.img_des)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_desName, item.getTitle())
                .setText(R.id.tv_city, TextUtil.getCity(item.getCityName(), mContext) + "·" + item.getModuleTypePName())
                .setText(R.id.tv_hotNum, String.valueOf(item.getPopular()))
                .setText(R.id.tv_type, item.getModuleTypeName())
                .setText(R.id.tv_detail, item.getDescription());

        if (CommonUtils.isEmpty(item.getDistance())) {
            tv_distance.setVisibility(View.GONE);
        } else {
            tv_distance.setVisibility(View.VISIBLE);
            // The distance string is trimmed and parsed as a double, so non-numeric text throws
            // NumberFormatException. For example, " 1.5 " becomes 1.5 and is then passed to
            // keep2DecimalPlaces.
            tv_distance.setText(CommonUtils.keep2DecimalPlaces(Double.valueOf(item.getDistance().trim())));
        }

        // The per-capita price appears only for food entries. When the price is empty the view is
        // hidden.
        if (!CommonUtils.isEmpty(item.getPrice())) {
            if ("HomeFood".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                tv_per_capita.setVisibility(View.VISIBLE);
                // The text is the per-capita label, then the currency mark, then the comma-grouped
                // price, joined with no separators.
                tv_per_capita.setText(mContext.getResources().getString(R.string.per_capita) + ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(item.getPrice()));
            } else {
                tv_per_capita.setVisibility(View.GONE);
            }
        } else {
            tv_per_capita.setVisibility(View.GONE);
        }
        // setVisible hides with INVISIBLE, so an empty type label keeps its space, unlike the GONE
        // used above for distance and price.
        if (CommonUtils.isEmpty(item.getModuleTypeName())) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
        }
    }
}
