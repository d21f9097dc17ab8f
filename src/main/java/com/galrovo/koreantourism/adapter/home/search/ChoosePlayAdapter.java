/*
 * Binds one selectable play item for each PlayBean entry in a picker list. Each row shows a chosen
 * or unchosen check image from setChoose, the days already picked, city and module, title,
 * popularity, description, an optional distance and a price line that depends on the item kind.
 * Taps on the cover image go to the adapter's item-child click listener.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class ChoosePlayAdapter extends BaseQuickAdapter<PlayBean.DataBean.ListBean, BaseViewHolder> {

    public ChoosePlayAdapter(@Nullable List<PlayBean.DataBean.ListBean> data) {
        super(R.layout.adapter_choose_play, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBean.DataBean.ListBean item) {
        FrescoImageView imageView = helper.getView(R.id.img_des);
        imageView.setImageURI(item.getCoverImg());
        // Only a setChoose of exactly 1 shows the chosen drawable; any other value shows the
        // unchosen one.
        if (1 == item.getSetChoose()) {
            helper.setImageDrawable(R.id.img_choose, ContextCompat.getDrawable(mContext, R.drawable.trip_city_choose));
        } else {
            helper.setImageDrawable(R.id.img_choose, ContextCompat.getDrawable(mContext, R.drawable.trip_city_un_choose));
        }
        if (CommonUtils.isEmpty(item.getChooseDay())) {
            helper.setGone(R.id.tv_haveChoose, false);
        } else {
            helper.setGone(R.id.tv_haveChoose, true);
            // The last character of chooseDay is dropped before the haveChoose text is appended. A
            // one-character value therefore leaves only that text.
            helper.setText(R.id.tv_haveChoose, item.getChooseDay().substring(0, item.getChooseDay().length() - 1) + mContext.getResources().getString(R.string.haveChoose));
        }
        helper.setText(R.id.tv_city, item.getCityName() + "·" + item.getModuleTypePName());
        helper.setText(R.id.tv_type, item.getModuleTypeName());
        helper.setText(R.id.tv_desName, item.getTitle())
                .setText(R.id.tv_hotNum, String.valueOf(item.getPopular()))
                .setText(R.id.tv_detail,item.getDescription());
        if (CommonUtils.isEmpty(item.getDistance())) {
            helper.setGone(R.id.layout_distance, false);
        } else {
            helper.setGone(R.id.layout_distance, true);
            // The distance is parsed with Double.valueOf, so it must be a numeric string. It is
            // then formatted by keep2DecimalPlaces.
            helper.setText(R.id.tv_distance, CommonUtils.keep2DecimalPlaces(Double.valueOf(item.getDistance())));
        }

        // When the price is empty, tv_perCapita is hidden. Food adds a per-capita suffix,
        // attractions show the bare price, and other kinds hide it.
        if (!CommonUtils.isEmpty(item.getPrice())) {
            // getJumpPHref is evaluated again for each test, so a non-food item parses its hrefs
            // twice on each bind.
            if ("HomeFood".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                helper.setText(R.id.tv_perCapita, ConstConfig.getInstance().getMoneyMark() + item.getPrice() + "/" + mContext.getResources().getString(R.string.per_capita));
                helper.setGone(R.id.tv_perCapita, true);
            } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                helper.setGone(R.id.tv_perCapita, true);
                helper.setText(R.id.tv_perCapita, ConstConfig.getInstance().getMoneyMark() + item.getPrice());
            } else {
                helper.setGone(R.id.tv_perCapita, false);
            }
        } else {
            helper.setGone(R.id.tv_perCapita, false);
        }
        // With no module name, tv_type becomes INVISIBLE rather than GONE, so the row keeps its
        // spacing.
        if (CommonUtils.isEmpty(item.getModuleTypeName())) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
        }
        // A tap on the cover reaches the adapter's OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.img_des);
    }
}
