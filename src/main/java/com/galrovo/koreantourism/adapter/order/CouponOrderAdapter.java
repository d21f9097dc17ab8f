/*
 * Binds each usable coupon to a row of the coupon-selection list in an order flow. Each row shows
 * a validity line, an optional product-restriction note, the coupon name and usage notes, and a
 * check icon whose image follows the item's chosen flag. convert registers the detail link for
 * child clicks, so the hosting screen receives those taps through the adapter's child-click
 * listener.
 */
package com.galrovo.koreantourism.adapter.order;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.order.CouponOrderBean;
import com.galrovo.koreantourism.util.CommonUtils;

import java.util.List;

public class CouponOrderAdapter extends BaseQuickAdapter<CouponOrderBean.DataBean.AvailableCouponUserListBean, BaseViewHolder> {


    public CouponOrderAdapter(@Nullable List<CouponOrderBean.DataBean.AvailableCouponUserListBean> data) {
        super(R.layout.adapter_coupon_order, data);
    }

    @SuppressLint({"ResourceAsColor", "StringFormatMatches", "StringFormatInvalid"})
    @Override
    protected void convert(BaseViewHolder helper, CouponOrderBean.DataBean.AvailableCouponUserListBean item) {

        ImageView iv_coupon_choose = helper.getView(R.id.iv_coupon_choose);
        StringBuilder itemsStartTime = new StringBuilder();
        StringBuilder itemsEndTime;
        // With no begin time the row shows only the expiry through the valid_until format.
        // Otherwise begin and expiry are joined by "一", so begin "A" and expiry "B" give "A一B",
        // passed to the available_time format.
        if(CommonUtils.isEmpty(item.getBeginTime())){
            itemsEndTime = new StringBuilder(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.valid_until), itemsEndTime.toString()));
        }else {
            itemsEndTime = itemsStartTime.append(item.getBeginTime()).append("一").append(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.available_time), itemsEndTime.toString()));
        }
        // setGone(id, false) hides the view, so the restriction note appears only when the item
        // has limit text.
        if (CommonUtils.isEmpty(item.getLimitMessage())) {
            helper.setGone(R.id.tv_available_for_designated_products, false);
        } else {
            helper.setGone(R.id.tv_available_for_designated_products, true);
            helper.setText(R.id.tv_available_for_designated_products, item.getLimitMessage());
        }
        helper.setGone(R.id.layout_discount_coupon, true);
        helper.setText(R.id.tv_discount_name, item.getCouponName());
        helper.setText(R.id.tv_discuss_details, item.getUseKnow());

        // The code layout is hidden and the discount layout shown on every bind, because the same
        // row layout also serves the unavailable-coupon list.
        helper.setGone(R.id.layout_iv_code,false);
        // Rows are recycled, so both branches set the icon explicitly; a reused row would
        // otherwise keep the previous item's check image.
        if (item.isChoose()){
            iv_coupon_choose.setImageResource(R.drawable.icon_coupon_order_choose);
        }else {
            iv_coupon_choose.setImageResource(R.drawable.icon_coupon_order_choose_grey);
        }
        helper.addOnClickListener(R.id.tv_detailed_information);
    }
}
