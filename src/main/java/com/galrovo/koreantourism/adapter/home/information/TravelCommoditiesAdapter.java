/*
 * Fills one goods-recommendation card per product record with the cover, title, city-and-category
 * line, sales count and price in the configured currency mark. The sale label, gift text and
 * average score each hide their own view when empty. A plain-price default is applied next. Then
 * the product kind, taken from the record's hrefs through ToolUtil.getJumpPHref, picks one of
 * three layouts: tickets add a second category and a struck-through original price, day trips show
 * only the price, and tours show a "from" marker chosen by app language.
 */
package com.galrovo.koreantourism.adapter.home.information;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.TravelCommoditiesBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class TravelCommoditiesAdapter extends BaseQuickAdapter<TravelCommoditiesBean.DataBean.RecordsBean, BaseViewHolder> {
    public TravelCommoditiesAdapter(@Nullable List<TravelCommoditiesBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_goods_recommend, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TravelCommoditiesBean.DataBean.RecordsBean item) {
        FrescoImageView imageView = helper.getView(R.id.img_recommend);
        imageView.setImageURI(item.getCover_img());
        // The popularity count set into tv_hotNum here is always replaced below, either by the
        // average score or by hiding the view, so the score check decides what this view finally
        // shows.
        helper.setText(R.id.tv_goodsName, item.getTitle())
                .setText(R.id.tv_type, TextUtil.getCity(item.getCityName(), mContext) + " · " + item.getModuleTypePName())
                .setText(R.id.tv_type2, item.getModuleTypeName())
                .setText(R.id.tv_hotNum, String.valueOf(item.getPopular()))
                .setText(R.id.tv_numberOfPlayers, "(" + item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
        helper.setText(R.id.tv_moneyType, ConstConfig.getInstance().getMoneyMark());
        // setGone(id, false) collapses the view to GONE and true makes it visible, so each
        // optional field is filled and shown in one branch and collapsed in the other, as a
        // recycled row needs.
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
            helper.setText(R.id.tv_goods_present,  item.getGive());
        }
        if (CommonUtils.isEmpty(item.getAvgScore())) {
            helper.setGone(R.id.iv_star, false);
            helper.setGone(R.id.tv_hotNum, false);
        } else {
            helper.setText(R.id.tv_hotNum, item.getAvgScore());
            helper.setGone(R.id.iv_star, true);
            helper.setGone(R.id.tv_hotNum, true);
        }
        // The original-price TextView is held directly because the ticket branch needs its Paint
        // to add the strike-through flag.
        TextView tv_moneyNum2 = helper.getView(R.id.tv_originalMoney);

        // With null hrefs or an unmatched type, the plain-price defaults set here stay.
        helper.setGone(R.id.tv_type2, false);
        helper.setGone(R.id.tv_originalMoney, false);
        helper.setGone(R.id.tv_begin, false);
        helper.setGone(R.id.tv_begin2, false);
        // The price is comma-grouped by addComma and then passed through changTVsize; each branch
        // below either repeats this or swaps in a different amount.
        helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));
        if(item.getHrefs() != null){
            // Ticket rows change the joined-count wording to the sold wording. For example, 12
            // sales reads as the localized sold text, then 12, then the item text, all in
            // parentheses.
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(item.getHrefs()) )){
                //门票
                helper.setGone(R.id.tv_type2, true);
                if (CommonUtils.isEmpty(item.getOriginalPrice())) {
                    helper.setGone(R.id.tv_originalMoney, false);
                } else {
                    helper.setGone(R.id.tv_originalMoney, true);
                }
                helper.setGone(R.id.tv_begin, false);
                helper.setGone(R.id.tv_begin2, false);

                helper.setText(R.id.tv_numberOfPlayers, "(" + mContext.getResources().getString(R.string.sold) + item.getSold() + mContext.getResources().getString(R.string.item) + ")");
                // This repeats, on the same view, the original-price test used by setGone above;
                // the strike-through flag is OR-ed in so that other paint flags on the text are
                // kept.
                tv_moneyNum2.setVisibility(CommonUtils.isEmpty(item.getOriginalPrice()) ? View.GONE : View.VISIBLE);
                tv_moneyNum2.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(item.getOriginalPrice()));
                tv_moneyNum2.getPaint().setFlags(tv_moneyNum2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));

            }else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(item.getHrefs()) )){
                // 一日游
                helper.setGone(R.id.tv_type2, false);
                helper.setGone(R.id.tv_originalMoney, false);
                tv_moneyNum2.setVisibility(View.GONE);
                helper.setGone(R.id.tv_begin, false);
                helper.setGone(R.id.tv_begin2, false);
                helper.setText(R.id.tv_numberOfPlayers, "(" + item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
                helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));
            }else if ("HomeTourism".equals(ToolUtil.getJumpPHref(item.getHrefs()) )){
                // 旅游
                helper.setGone(R.id.tv_type2, false);
                helper.setGone(R.id.tv_originalMoney, false);
                tv_moneyNum2.setVisibility(View.GONE);
                helper.setGone(R.id.tv_begin, true);
                helper.setText(R.id.tv_numberOfPlayers, "(" + item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
                // Tours use the adult amount when the record has one and otherwise fall back to
                // the general price; for example, an empty adult amount shows getPrice.
                if(CommonUtils.isEmpty(item.getAdultMoney13People())){
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));
                }else {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getAdultMoney13People())));
                }
                // Only the exact tag en_US selects tv_begin2, and any other language shows
                // tv_begin. Both views are set in each branch, which overrides the tv_begin
                // setting made a few lines above.
                if(LocalManageUtil.getSelectLanguage(mContext).equals("en_US")){
                    helper.setGone(R.id.tv_begin2, true);
                    helper.setGone(R.id.tv_begin, false);
                }else {
                    helper.setGone(R.id.tv_begin, true);
                    helper.setGone(R.id.tv_begin2, false);
                }
            }
        }
    }
}
