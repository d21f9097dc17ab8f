/*
 * Binds each coupon record into a row of the coupon layout in one fixed muted style: it loads the
 * shop image, hides the expiring-soon label, applies the grey background and text colours, and
 * joins the start times into one text block. Unlike DiscountCouponAdapter, no field of the record
 * changes the styling.
 */
package com.galrovo.koreantourism.adapter.my;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class CouponUnUseAdapter extends BaseQuickAdapter<CouponListResp.DataBean.RecordsBean, BaseViewHolder> {

    public CouponUnUseAdapter(@Nullable List<CouponListResp.DataBean.RecordsBean> data) {
        super(R.layout.adapter_discount_coupon, data);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder helper, CouponListResp.DataBean.RecordsBean item) {
        ImageView imageView = helper.getView(R.id.iv_discount_coupon);
        ImageLoadUtils.loadImage(mContext, imageView,
                R.drawable.default_mall_class, item.getShopHeadImg(), 1);
        // Every row gets the same grey styling, so nothing from a previously bound record survives
        // when a row view is recycled.
        helper.setGone(R.id.tv_comingSoon, false)
                .setBackgroundColor(R.id.layout_discount_coupon, mContext.getResources().getColor(R.color.colorf7))
                .setText(R.id.tv_title, item.getCouponName())
                .setText(R.id.tv_shop_name, item.getShopName())
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorA1))
                .setTextColor(R.id.tv_shop_name, mContext.getResources().getColor(R.color.colorA1));
        String timeStr = "";
        // Joins the start-time entries with line breaks and adds none after the last: ["09:00",
        // "18:00"] gives "09:00\n18:00". An empty list leaves the text empty, and the list itself
        // must not be null.
        for (int i = 0; i < item.getStartTime().size(); i++) {
            if (i == item.getStartTime().size() - 1) {
                timeStr = timeStr + item.getStartTime().get(i);
            } else {
                timeStr = timeStr + item.getStartTime().get(i) + "\n";
            }
        }
        helper.setText(R.id.tv_available_time, timeStr)
                .setText(R.id.tv_term_of_validity, item.getExpTime());
    }
}
