/*
 * Binds each coupon record into one row of the shared coupon layout, drawn in a greyed style whose
 * use button reads the failure string. convert first writes the validity period into two text
 * views. It then picks one of two cards by the record's isAutoUse flag. Last, it registers two
 * child views for clicks so the host screen can react through the adapter's item-child click
 * callback. The layout is the same one DiscountCouponAdapterV2 fills, so both adapters drive the
 * same view ids.
 */
package com.galrovo.koreantourism.adapter.my;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class CouponUnUseAdapterV2 extends BaseQuickAdapter<CouponListResp.DataBean.RecordsBean, BaseViewHolder> {

    public CouponUnUseAdapterV2(@Nullable List<CouponListResp.DataBean.RecordsBean> data) {
        super(R.layout.adapter_discount_coupon_v2, data);
    }

    @SuppressLint({"ResourceAsColor", "StringFormatInvalid"})
    @Override
    protected void convert(BaseViewHolder helper, CouponListResp.DataBean.RecordsBean item) {

        StringBuilder builder = new StringBuilder();

        // With no begin time, only the expiry is formatted, through valid_until. Otherwise the
        // begin and expiry times are joined by "一" and formatted through available_time; for
        // example, begin "A" and expiry "B" give "A一B". Both the card view and the details view
        // receive the same text.
        if (CommonUtils.isEmpty(item.getBeginTime())) {
            StringBuilder up = new StringBuilder(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.valid_until), up.toString()));
            helper.setText(R.id.tv_discuss_time, String.format(mContext.getResources().getString(R.string.valid_until), up.toString()));
        } else {
            builder.append(item.getBeginTime());
            builder.append("一");
            builder.append(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.available_time), builder.toString()));
            helper.setText(R.id.tv_discuss_time, String.format(mContext.getResources().getString(R.string.available_time), builder.toString()));
        }

        // "0" selects the shop voucher card: it shows that card and hides the discount card, sets
        // black text on a grey background and fills the shop name and head image. setGone(id,
        // true) shows a view and false removes it from the layout. A value other than "0" or "1"
        // touches neither card, so a recycled row keeps the visibility it had before.
        if ("0".equals(item.getIsAutoUse())) {
            helper.setGone(R.id.layout_iv_code2, true);
            helper.setTextColor(R.id.tv_discount_name2, ContextCompat.getColor(mContext, R.color.black));
            helper.setBackgroundColor(R.id.tv_2, ContextCompat.getColor(mContext, R.color.colorD9));
            helper.setBackgroundRes(R.id.layout_immediate_use, R.drawable.discuss_item_right_gray_bg);
            helper.setGone(R.id.tv_first_comingSoon2, false);
            helper.setText(R.id.tv_discount_name2, item.getCouponName());
            helper.setText(R.id.tv_shop_name, item.getShopName());
            helper.setGone(R.id.layout_experience_voucher, true);
            helper.setGone(R.id.layout_discount_coupon, false);
            ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_order_discount_coupon),
                    R.drawable.default_mall_class, item.getShopHeadImg(), 1);

            helper.setText(R.id.tv_immediate_use, mContext.getResources().getString(R.string.failure));
            helper.setGone(R.id.layout_iv_code2, true);
        } else if ("1".equals(item.getIsAutoUse())) {
            // "1" selects the discount card. Its product-limit line appears only when a limit
            // message exists. In this branch the icon is always the fixed grey toka drawable with
            // an empty URL, not a per-record image.
            if (CommonUtils.isEmpty(item.getLimitMessage())) {
                helper.setGone(R.id.tv_available_for_designated_products, false);
            } else {
                helper.setGone(R.id.tv_available_for_designated_products, true);
                helper.setText(R.id.tv_available_for_designated_products, item.getLimitMessage());
            }
            helper.setGone(R.id.layout_experience_voucher, false);
            helper.setGone(R.id.layout_discount_coupon, true);
            helper.setText(R.id.tv_discount_name, item.getCouponName());
            helper.setGone(R.id.tv_first_comingSoon, false);
            helper.setTextColor(R.id.tv_discount_name, ContextCompat.getColor(mContext, R.color.colorA1));
            helper.setGone(R.id.layout_iv_code, false);

            ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_first_order_discount_coupon),
                    R.drawable.icon_toka_grey, "", 2);
            helper.setText(R.id.tv_discuss_details, item.getUseKnow());
        }
        // Registering these ids sends taps on them to the adapter's item-child click listener
        // rather than the whole-row click.
        helper.addOnClickListener(R.id.tv_detailed_information);
        helper.addOnClickListener(R.id.tv_immediate_use);

    }
}
