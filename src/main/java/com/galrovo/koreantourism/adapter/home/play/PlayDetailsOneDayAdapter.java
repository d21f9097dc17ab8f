/*
 * Binds one product card for each PlayDetailsBean product. The common fields (cover, title, sold
 * count, city and parent module, module name and original price) are set first. The label, gift
 * and score views are then shown or removed depending on whether their values are empty. Last, the
 * product kind read from its hrefs decides which price fills tv_moneyNum and which start labels
 * and extras appear.
 */
package com.galrovo.koreantourism.adapter.home.play;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.play.PlayDetailsBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class PlayDetailsOneDayAdapter extends BaseQuickAdapter<PlayDetailsBean.DataBean.ProductsBean, BaseViewHolder> {

    public PlayDetailsOneDayAdapter(@Nullable List<PlayDetailsBean.DataBean.ProductsBean> data) {
        super(R.layout.adapter_play_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayDetailsBean.DataBean.ProductsBean item) {
        FrescoImageView imageView = helper.getView(R.id.img_recommend);
        imageView.setImageURI(item.getCoverImg());
        // tv_numberOfPlayers reads "(" + sold text + count + ")". The currency mark comes from the
        // ConstConfig singleton, so every price on the card follows its current value.
        helper.setText(R.id.tv_goodsName, item.getTitle())
                .setText(R.id.tv_numberOfPlayers, "(" + mContext.getResources().getString(R.string.sold) + item.getSold() + ")")
                .setText(R.id.tv_play_city_name, TextUtil.getCity(item.getCityName(), mContext) + "·" + item.getModuleTypePName())
                .setText(R.id.tv_play_moudle_type, item.getModuleTypeName())
                .setText(R.id.tv_play_original_price, ConstConfig.getInstance().getMoneyMark() + item.getOriginalPrice());
        // setGone removes the view from layout (GONE) rather than hiding it, so an empty label,
        // gift or score leaves no gap in the card.
        if (CommonUtils.isEmpty(item.getLabelName())) {
            helper.setGone(R.id.layout_sale, false);
        } else {
            helper.setGone(R.id.layout_sale, true);
            helper.setText(R.id.tv_sale, item.getLabelName());
        }
        if (CommonUtils.isEmpty(item.getGive())) {
            helper.setGone(R.id.tv_goods_present, false);
        } else {
            helper.setGone(R.id.tv_goods_present, true);
            helper.setText(R.id.tv_goods_present, item.getGive());
        }
        // The star icon and the score are toggled together, so the star never appears without a
        // number.
        if (CommonUtils.isEmpty(item.getAvgScore())) {
            helper.setGone(R.id.iv_star, false);
            helper.setGone(R.id.tv_hotNum, false);
        } else {
            helper.setText(R.id.tv_hotNum, item.getAvgScore());
            helper.setGone(R.id.iv_star, true);
            helper.setGone(R.id.tv_hotNum, true);
        }
        // Each kind shows a different price: a ticket uses getPrice, a day trip uses
        // getClusterAdultPrice and a tour uses getAdultMoney13People, each formatted by
        // CommonUtils.addComma. If getJumpPHref returns none of the three kinds, these views and
        // tv_moneyNum keep whatever the recycled row last set.
        if ("HomeTicket".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            helper.setGone(R.id.tv_begin, false);
            helper.setGone(R.id.tv_begin2, false);
            helper.setGone(R.id.tv_start, false);
            // Only tickets show the module type and the original price. In the other branches
            // setVisible(false) makes them INVISIBLE, so they keep their space.
            helper.setVisible(R.id.tv_play_moudle_type, true);
            helper.setVisible(R.id.tv_play_original_price, true);
            helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getPrice()));
        } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            helper.setGone(R.id.tv_begin, false);
            helper.setGone(R.id.tv_begin2, false);
            helper.setGone(R.id.tv_start, false);
            helper.setVisible(R.id.tv_play_moudle_type, false);
            helper.setVisible(R.id.tv_play_original_price, false);
            helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getClusterAdultPrice()));
        } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
            // Tours show a start label. tv_begin2 is used only when the selected language is
            // exactly "en_US", and tv_begin for any other language.
            if (LocalManageUtil.getSelectLanguage(mContext).equals("en_US")) {
                helper.setGone(R.id.tv_begin2, true);
                helper.setGone(R.id.tv_begin, false);
            } else {
                helper.setGone(R.id.tv_begin, true);
                helper.setGone(R.id.tv_begin2, false);
            }
            helper.setGone(R.id.tv_start, true);
            helper.setVisible(R.id.tv_play_moudle_type, false);
            helper.setVisible(R.id.tv_play_original_price, false);
            helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getAdultMoney13People()));
        }
        // The currency mark is set whichever branch ran, including when no kind matched.
        helper.setText(R.id.tv_moneyType, ConstConfig.getInstance().getMoneyMark());
        // The flag is set on every bind, even on rows where the original price is invisible.
        // OR-ing a flag that is already set changes nothing, so rebinding leaves the text as it
        // was.
        TextView tvOriginalPrice = helper.getView(R.id.tv_play_original_price);
        // Strike-through is added to the paint's existing flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
