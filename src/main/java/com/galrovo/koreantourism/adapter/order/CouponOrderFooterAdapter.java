/*
 * Binds coupons that cannot be used for the current order, using the same row layout as the
 * usable-coupon list but greyed out. Validity and restriction text are built as in the usable
 * rows. Then the selection icon is removed, a grey picture is loaded into the coupon image and the
 * coupon name is recoloured. Only the detail link is registered for child clicks, so these rows
 * offer no selection.
 */
package com.galrovo.koreantourism.adapter.order;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.order.CouponOrderBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class CouponOrderFooterAdapter extends BaseQuickAdapter<CouponOrderBean.DataBean.UnavailableCouponUserListBean, BaseViewHolder> {

    public CouponOrderFooterAdapter(@Nullable List<CouponOrderBean.DataBean.UnavailableCouponUserListBean> data) {
        super(R.layout.adapter_coupon_order, data);
    }

    @SuppressLint({"ResourceAsColor", "StringFormatInvalid"})
    @Override
    protected void convert(BaseViewHolder helper, CouponOrderBean.DataBean.UnavailableCouponUserListBean item) {

        ImageView iv_coupon_choose = helper.getView(R.id.iv_coupon_choose);
        StringBuilder itemsStartTime = new StringBuilder();
        StringBuilder itemsEndTime;
        // Same validity rule as the usable list, except that begin and expiry are joined with " -
        // ", so "A" and "B" give "A - B".
        if(CommonUtils.isEmpty(item.getBeginTime())){
            itemsEndTime = new StringBuilder(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.valid_until), itemsEndTime.toString()));
        }else {
            itemsEndTime = itemsStartTime.append(item.getBeginTime()).append(" - ").append(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.available_time), itemsEndTime.toString()));
        }
        if (CommonUtils.isEmpty(item.getLimitMessage())) {
            helper.setGone(R.id.tv_available_for_designated_products, false);
        } else {
            helper.setGone(R.id.tv_available_for_designated_products, true);
            helper.setText(R.id.tv_available_for_designated_products, item.getLimitMessage());
        }
        helper.setGone(R.id.layout_discount_coupon, true);
        helper.setText(R.id.tv_discount_name, item.getCouponName());
        helper.setText(R.id.tv_discuss_details, item.getUseKnow());

        helper.setGone(R.id.layout_iv_code,false);
        // GONE removes the choose icon from the layout, so an unavailable coupon never shows a
        // check mark.
        iv_coupon_choose.setVisibility(View.GONE);
        // The coupon picture comes from the icon_toka_grey drawable resource, replacing whatever
        // image the shared layout would otherwise show.
        ImageLoadUtils.loadImage(mContext,helper.<ImageView>getView(R.id.iv_first_order_discount_coupon), R.drawable.icon_toka_grey,"", 2);
        // Recolouring the name with colorA1 sets these rows apart from usable rows, which keep the
        // layout's default name colour.
        helper.setTextColor(R.id.tv_discount_name, mContext.getResources().getColor(R.color.colorA1));
        helper.addOnClickListener(R.id.tv_detailed_information);
    }
}
