/*
 * Binds shopping search results, with a layout that changes by product kind. Common fields are set
 * first: image, title, city and category, popularity, currency mark, and the optional sale label
 * and gift text. Then the kind, read from the item's hrefs by ToolUtil.getJumpPHref, picks one of
 * three branches: tickets, day trips or tours. Each branch sets the price, sold count and rating,
 * and the visibility of the secondary type, original price and "begin" labels, because a recycled
 * row may hold another kind's settings.
 */
package com.galrovo.koreantourism.adapter.search;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.search.MallResultBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 购物搜索结果
 */

public class SearchMallAdapter extends BaseQuickAdapter<MallResultBean.DataBean.ListBean, BaseViewHolder> {

    public SearchMallAdapter(@Nullable List<MallResultBean.DataBean.ListBean> data) {
        super(R.layout.adapter_goods_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallResultBean.DataBean.ListBean item) {
        ((FrescoImageView) helper.getView(R.id.img_recommend)).setImageURI(item.getCoverImg());
        helper.setText(R.id.tv_goodsName, item.getTitle())
                .setText(R.id.tv_type, TextUtil.getCity(item.getCityName(), mContext) + " · " + item.getModuleTypePName())
                .setText(R.id.tv_type2, item.getModuleTypeName())
                .setText(R.id.tv_hotNum, item.getPopular());
        // The currency mark is read from the ConstConfig singleton on every bind, not passed to
        // the adapter.
        helper.setText(R.id.tv_moneyType, ConstConfig.getInstance().getMoneyMark());
        if (CommonUtils.isEmpty(item.getLabelName())) {
            // In this helper, setGone(id, false) hides the view with GONE and setGone(id, true)
            // shows it. The boolean is the visible state.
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

        TextView tv_originalMoney = helper.getView(R.id.tv_originalMoney);
        // With null hrefs, or a kind other than the three below, no branch runs. The price, rating
        // and badge views then keep whatever an earlier bind left in them.
        if (item.getHrefs() != null) {
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                helper.setGone(R.id.tv_type2, true);
                helper.setGone(R.id.tv_originalMoney, true);
                // The original-price view is shown both through the helper and directly on the
                // same TextView.
                tv_originalMoney.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_begin, false);
                helper.setGone(R.id.tv_begin2, false);
                // The ticket sold text puts the sold label before the count and the item unit
                // after it, all inside parentheses. For example: "(" + sold label + 120 + item
                // unit + ")".
                helper.setText(R.id.tv_numberOfPlayers, "(" + mContext.getResources().getString(R.string.sold)
                        + item.getSold() + mContext.getResources().getString(R.string.item) + ")");
                tv_originalMoney.setText(ConstConfig.getInstance().getMoneyMark() + item.getOriginalPrice());
                // The strike-through marks the original price as struck out. It is added to the
                // paint's existing flags.
                tv_originalMoney.getPaint().setFlags(tv_originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The price gets thousands separators from addComma, then passes through
                // changTVsize before it is displayed.
                helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));

                // The rating star and its value are hidden together when the ticket score is
                // empty.
                if (CommonUtils.isEmpty(item.getTicketAvgScore())) {
                    helper.setGone(R.id.iv_star, false);
                    helper.setGone(R.id.tv_hotNum, false);
                } else {
                    helper.setText(R.id.tv_hotNum, item.getTicketAvgScore());
                    helper.setGone(R.id.iv_star, true);
                    helper.setGone(R.id.tv_hotNum, true);
                }
            } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                helper.setGone(R.id.tv_type2, false);
                helper.setGone(R.id.tv_originalMoney, false);
                tv_originalMoney.setVisibility(View.GONE);
                helper.setGone(R.id.tv_begin, false);
                helper.setGone(R.id.tv_begin2, false);
                helper.setText(R.id.tv_numberOfPlayers, "(" + item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
                helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getClusterAdultPrice())));
                // The score is written before the empty check. An empty score is therefore set and
                // then hidden.
                helper.setText(R.id.tv_hotNum, item.getOneDayTourAvgScore());
                if (TextUtil.isEmpty(item.getOneDayTourAvgScore())) {
                    helper.setGone(R.id.iv_star, false);
                    helper.setGone(R.id.tv_hotNum, false);
                } else {
                    helper.setGone(R.id.iv_star, true);
                    helper.setGone(R.id.tv_hotNum, true);
                }
            } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(item.getHrefs()))) {
                helper.setGone(R.id.tv_type2, false);
                helper.setGone(R.id.tv_originalMoney, false);
                tv_originalMoney.setVisibility(View.GONE);
                helper.setGone(R.id.tv_begin, true);
                helper.setText(R.id.tv_numberOfPlayers, "(" + item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
                // Tours show the value from getAdultMoney13People when it is present. Otherwise
                // they fall back to the group cluster adult price.
                if (CommonUtils.isEmpty(item.getAdultMoney13People())) {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getGroupClusterAdultPrice())));
                } else {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getAdultMoney13People())));
                }
                helper.setText(R.id.tv_hotNum, item.getGroupTourAvgScore());
                if (TextUtil.isEmpty(item.getGroupTourAvgScore())) {
                    helper.setGone(R.id.iv_star, false);
                    helper.setGone(R.id.tv_hotNum, false);
                } else {
                    helper.setGone(R.id.iv_star, true);
                    helper.setGone(R.id.tv_hotNum, true);
                }
                // Only one of the two "begin" labels stays visible: tv_begin2 for the en_US
                // selection, tv_begin otherwise. This overrides the tv_begin setting made above.
                if (LocalManageUtil.getSelectLanguage(mContext).equals("en_US")) {
                    helper.setGone(R.id.tv_begin2, true);
                    helper.setGone(R.id.tv_begin, false);
                } else {
                    helper.setGone(R.id.tv_begin, true);
                    helper.setGone(R.id.tv_begin2, false);
                }
            }
        }
    }
}
