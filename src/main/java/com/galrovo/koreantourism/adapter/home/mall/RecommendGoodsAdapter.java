/*
 * Fills one recommended-goods card and switches its layout on the kind of target that
 * ToolUtil.getJumpPHref derives from the item's hrefs: "HomeTicket", "HomeDayTrip" or
 * "HomeTourism". Cover, title, city line, currency mark, sale label and gift text are set for
 * every item. Each kind then shows its own badge views, sold-count wording, price field and
 * average-score field. Any price that is non-empty is comma-formatted and passed through
 * CommonUtils.changTVsize. When hrefs is null or matches none of the three names, the
 * kind-specific views keep whatever state the recycled holder last had.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.TravelGoodsBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<TravelGoodsBean.DataBean.RecordsBean, BaseViewHolder> {

    public RecommendGoodsAdapter(@Nullable List<TravelGoodsBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_goods_recommend, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TravelGoodsBean.DataBean.RecordsBean item) {

        FrescoImageView goodsIv = helper.getView(R.id.img_recommend);
        goodsIv.setImageURI(item.getCoverImg());

        // tv_type joins the city name returned by TextUtil.getCity with the parent module type
        // name, separated by " · ".
        helper.setText(R.id.tv_goodsName, item.getTitle()) //商品名称
                .setText(R.id.tv_type, TextUtil.getCity(item.getCityName(), mContext) + " · " + item.getModuleTypePName()) //城市
                .setText(R.id.tv_type2, item.getModuleTypeName());
        helper.setText(R.id.tv_moneyType, ConstConfig.getInstance().getMoneyMark()); //货币标记 单位
        // The sale label block shows only when the item has a non-empty label name, and then shows
        // that name.
        if (CommonUtils.isEmpty(item.getLabelName())){
            helper.setGone(R.id.layout_sale, false);
        }else {
            helper.setGone(R.id.layout_sale, true);
            helper.setText(R.id.tv_sale, item.getLabelName());
        }
        // The gift line follows the same rule, shown with the give text only when that text is
        // non-empty.
        if (CommonUtils.isEmpty(item.getGive())){
            helper.setGone(R.id.tv_goods_present,false);
        }else {
            helper.setGone(R.id.tv_goods_present, true);
            helper.setText(R.id.tv_goods_present,  item.getGive());
        }

        // Looked up once because the ticket branch must reach its Paint for the strike-through,
        // which the holder's setters do not expose.
        TextView tv_originalMoney = helper.getView(R.id.tv_originalMoney);

        if (item.getHrefs() != null){
            // Ticket cards hide both tv_begin badges and show the second type line and the
            // original price. For a sold count of 12, the count reads "(" + sold + "12" + item +
            // ")" using those localized strings.
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(item.getHrefs()))){ //门票
                helper.setGone(R.id.tv_begin, false);
                helper.setGone(R.id.tv_begin2, false);
                helper.setGone(R.id.tv_type2, true);
                helper.setGone(R.id.tv_originalMoney, true);
                helper.setText(R.id.tv_numberOfPlayers,  "(" + mContext.getResources().getString(R.string.sold) + item.getSold()
                        + mContext.getResources().getString(R.string.item) + ")");
                tv_originalMoney.setVisibility(View.VISIBLE);
                tv_originalMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(item.getOriginalPrice())); //原价
                // Strike-through is added to the paint's existing flags.
                tv_originalMoney.getPaint().setFlags(tv_originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                // A non-empty price is comma-formatted and then passed through changTVsize;
                // otherwise the bare addComma result is shown without that step.
                if (!CommonUtils.isEmpty(item.getPrice())){
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice()))); //价格
                }else {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getPrice())); //价格
                }
                // The star icon and score text appear together or not at all, driven by whether
                // the ticket average score is empty.
                if (CommonUtils.isEmpty(item.getTicketAvgScore())){
                    helper.setGone(R.id.iv_star, false); //评分星星
                    helper.setGone(R.id.tv_hotNum, false);
                }else {
                    helper.setText(R.id.tv_hotNum, item.getTicketAvgScore());
                    helper.setGone(R.id.iv_star, true); //评分星星
                    helper.setGone(R.id.tv_hotNum, true);
                }
            }else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(item.getHrefs()))){ //一日游
                helper.setGone(R.id.tv_type2, false);
                helper.setGone(R.id.tv_originalMoney, false);
                tv_originalMoney.setVisibility(View.GONE);
                helper.setGone(R.id.tv_begin, true);
                helper.setGone(R.id.tv_begin2, false);
                helper.setText(R.id.tv_numberOfPlayers, "(" + item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
                // Day trips price from the cluster adult price, using the same non-empty rule as
                // the ticket price.
                if (!CommonUtils.isEmpty(item.getClusterAdultPrice())){
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getClusterAdultPrice()))); //价格
                }else {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getClusterAdultPrice())); //价格
                }
                // The pair of star and score views depends on the one-day-tour average score for
                // this kind.
                if (CommonUtils.isEmpty(item.getOneDayTourAvgScore())){
                    helper.setGone(R.id.iv_star, false); //评分星星
                    helper.setGone(R.id.tv_hotNum, false);
                }else {
                    helper.setGone(R.id.iv_star, true); //评分星星
                    helper.setGone(R.id.tv_hotNum, true);
                    helper.setText(R.id.tv_hotNum, item.getOneDayTourAvgScore());
                }

            }else if ("HomeTourism".equals(ToolUtil.getJumpPHref(item.getHrefs()))){
                // Tourism cards choose the badge by selected language: "en_US" shows tv_begin2,
                // any other language shows tv_begin.
                if (LocalManageUtil.getSelectLanguage(mContext).equals("en_US")){
                    helper.setGone(R.id.tv_begin2, true);
                    helper.setGone(R.id.tv_begin, false);
                }else {
                    helper.setGone(R.id.tv_begin, true);
                    helper.setGone(R.id.tv_begin2, false);
                }
                helper.setGone(R.id.tv_type2, false);
                helper.setGone(R.id.tv_originalMoney, false);
                tv_originalMoney.setVisibility(View.GONE);
                helper.setText(R.id.tv_numberOfPlayers,  "(" +  item.getSold() + mContext.getResources().getString(R.string.joined) + ")");
                // Tourism rating comes from the group-tour average score and is shown or hidden as
                // one pair.
                if (CommonUtils.isEmpty(item.getGroupTourAvgScore())){
                    helper.setGone(R.id.iv_star, false); //评分星星
                    helper.setGone(R.id.tv_hotNum, false );
                }else {
                    helper.setGone(R.id.iv_star, true); //评分星星
                    helper.setGone(R.id.tv_hotNum, true);
                    helper.setText(R.id.tv_hotNum, item.getGroupTourAvgScore());
                }
                // The tourism price comes from getAdultMoney13People, with the same empty check
                // deciding whether changTVsize is applied.
                if (!CommonUtils.isEmpty(item.getAdultMoney13People())){
                    helper.setText(R.id.tv_moneyNum,  CommonUtils.changTVsize(CommonUtils.addComma(item.getAdultMoney13People()))); //价格
                }else {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getAdultMoney13People())); //价格
                }

            }
        }
    }
}
