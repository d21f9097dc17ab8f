/*
 * Binds one search result card for each PlayBean list entry: cover, title, city and parent module,
 * popularity, module name and description. It adds a distance only when one is present, and a
 * per-capita price only for food items that have a price.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class PlayAdapter extends BaseQuickAdapter<PlayBean.DataBean.ListBean, BaseViewHolder> {

    public PlayAdapter(@Nullable List<PlayBean.DataBean.ListBean> data) {
        super(R.layout.adapter_play_result, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, PlayBean.DataBean.ListBean item) {
        // The distance and price views are looked up directly on the item view and toggled with
        // setVisibility. GONE has the same effect as the helper's setGone with false.
        TextView distance = helper.itemView.findViewById(R.id.tv_distance);
        TextView perCapita = helper.itemView.findViewById(R.id.tv_per_capita);
        FrescoImageView imageView = helper.getView(R.id.img_des);
        imageView.setImageURI(item.getCoverImg());

        helper.setText(R.id.tv_desName, item.getTitle())
                .setText(R.id.tv_city, TextUtil.getCity(item.getCityName(), mContext) + "·" + item.getModuleTypePName())
                .setText(R.id.tv_hotNum, item.getPopular())
                .setText(R.id.tv_type, item.getModuleTypeName())
                .setText(R.id.tv_detail, item.getDescription());
        if (CommonUtils.isEmpty(item.getDistance())) {
            distance.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            // The distance is trimmed before parsing, so surrounding spaces are allowed. The rest
            // must still be a number for Double.valueOf.
            distance.setText(CommonUtils.keep2DecimalPlaces(Double.valueOf(item.getDistance().trim())));
        }
        if (!CommonUtils.isEmpty(item.getPrice())) {
            if ("HomeFood".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                perCapita.setVisibility(View.VISIBLE);
                // The food price text is the per_capita string, then the currency mark, then the
                // comma-formatted price, then the remark when it is non-empty. Non-food items and
                // empty prices remove the view.
                if (CommonUtils.isNotEmpty(item.getRemark())) {
                    perCapita.setText(mContext.getResources().getString(R.string.per_capita) + ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(item.getPrice()) + item.getRemark());
                } else {
                    perCapita.setText(mContext.getResources().getString(R.string.per_capita) + ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(item.getPrice()));
                }
            } else {
                perCapita.setVisibility(View.GONE);
            }
        } else {
            perCapita.setVisibility(View.GONE);
        }
        // An empty module name makes tv_type INVISIBLE rather than GONE, which keeps the card's
        // spacing.
        if (CommonUtils.isEmpty(item.getModuleTypeName())) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
        }
    }
}
