/*
 * Lists the shops a coupon applies to, one row per shop, with name, address and phone.
 */
package com.galrovo.koreantourism.adapter.my;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CouponListResp;

import java.util.List;

public class DiscountCouponDetailsAdapter extends BaseQuickAdapter<CouponListResp.DataBean.RecordsBean.CouponShopDtosBean, BaseViewHolder> {


    public DiscountCouponDetailsAdapter(@Nullable List<CouponListResp.DataBean.RecordsBean.CouponShopDtosBean> data) {
        super(R.layout.adapter_discount_coupon_details, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, CouponListResp.DataBean.RecordsBean.CouponShopDtosBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        // ">" is appended to the address and phone text, and a null value prints as "null>"
        // because string concatenation converts null that way. Both views are registered so that
        // taps reach the adapter's item-child click listener.
        helper.setText(R.id.tv_adress, item.getAddress() + ">");
        helper.setText(R.id.tv_contact_way, item.getPhone() + ">");

        helper.addOnClickListener(R.id.tv_adress);
        helper.addOnClickListener(R.id.tv_contact_way);

    }

}
