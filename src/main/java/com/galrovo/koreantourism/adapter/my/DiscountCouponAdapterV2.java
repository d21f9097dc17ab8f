/*
 * Binds coupon records into the same row layout as CouponUnUseAdapterV2, but in the usable style.
 * It writes the validity text first, then shows one of two cards chosen by isAutoUse, then
 * registers the details and use buttons for clicks. Unlike the unused adapter, it leaves the
 * layout's default colours and button text in place and shows a coming-soon marker driven by the
 * record's exp flag.
 */
package com.galrovo.koreantourism.adapter.my;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class DiscountCouponAdapterV2 extends BaseQuickAdapter<CouponListResp.DataBean.RecordsBean, BaseViewHolder> {
    public DiscountCouponAdapterV2(@Nullable List<CouponListResp.DataBean.RecordsBean> data) {
        super(R.layout.adapter_discount_coupon_v2, data);
    }

    @SuppressLint({"ResourceAsColor", "StringFormatInvalid"})
    @Override
    protected void convert(BaseViewHolder helper, CouponListResp.DataBean.RecordsBean item) {
        StringBuilder builder = new StringBuilder();

        // With no begin time, valid_until is filled with the expiry alone. Otherwise the begin and
        // expiry times are joined by " - ", for example "A - B", and fill available_time. Both
        // views get the same text.
        if (CommonUtils.isEmpty(item.getBeginTime())) {
            StringBuilder up = new StringBuilder(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.valid_until), up.toString()));
            helper.setText(R.id.tv_discuss_time, String.format(mContext.getResources().getString(R.string.valid_until), up.toString()));
        } else {
            builder.append(item.getBeginTime());
            builder.append(" - ");
            builder.append(item.getExpTime());
            helper.setText(R.id.tv_term_of_validity, String.format(mContext.getResources().getString(R.string.available_time), builder.toString()));
            helper.setText(R.id.tv_discuss_time, String.format(mContext.getResources().getString(R.string.available_time), builder.toString()));
        }

        // "0" shows the shop voucher card with the shop name and head image, and hides the code
        // area. A value other than "0" or "1" changes neither card.
        if ("0".equals(item.getIsAutoUse())) {

            helper.setText(R.id.tv_discount_name2, item.getCouponName());
            helper.setGone(R.id.layout_iv_code2, false);

            // exp "1" shows the marker. Any other value, null included, hides it, because calling
            // equals on the literal tolerates null.
            if ("1".equals(item.getExp())) {
                helper.setGone(R.id.tv_first_comingSoon2, true);
            } else {
                helper.setGone(R.id.tv_first_comingSoon2, false);
            }
            helper.setText(R.id.tv_shop_name, item.getShopName());
            helper.setGone(R.id.layout_experience_voucher, true);
            helper.setGone(R.id.layout_discount_coupon, false);

            ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_order_discount_coupon),
                    R.drawable.default_mall_class, item.getShopHeadImg(), 1);
        } else if ("1".equals(item.getIsAutoUse())) {
            // "1" shows the discount card. Its product-limit line appears only when a limit
            // message exists, and the usage notes fill the details text.
            if (CommonUtils.isEmpty(item.getLimitMessage())) {
                helper.setGone(R.id.tv_available_for_designated_products, false);
            } else {
                helper.setGone(R.id.tv_available_for_designated_products, true);
                helper.setText(R.id.tv_available_for_designated_products, item.getLimitMessage());
            }
            helper.setGone(R.id.layout_experience_voucher, false);
            helper.setGone(R.id.layout_discount_coupon, true);
            helper.setText(R.id.tv_discount_name, item.getCouponName());
            helper.setGone(R.id.layout_iv_code, false);

            helper.setText(R.id.tv_discuss_details, item.getUseKnow());
            if ("1".equals(item.getExp())) {
                helper.setGone(R.id.tv_first_comingSoon, true);
            } else {
                helper.setGone(R.id.tv_first_comingSoon, false);
            }
        }
        // Taps on these ids go to the item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.tv_detailed_information);
        helper.addOnClickListener(R.id.tv_immediate_use);
    }
}
