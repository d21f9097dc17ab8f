/*
 * Binds coupon records into rows whose look depends on the record. Status "0" gives the grey,
 * muted style with the expiring-soon label hidden. Any other status gives a background colour
 * chosen by type, white text, and an expiring-soon label driven by the exp flag. Start times and
 * expiry text are filled the same way for every row.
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

public class DiscountCouponAdapter extends BaseQuickAdapter<CouponListResp.DataBean.RecordsBean, BaseViewHolder> {

    public DiscountCouponAdapter(@Nullable List<CouponListResp.DataBean.RecordsBean> data) {
        super(R.layout.adapter_discount_coupon, data);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder helper, CouponListResp.DataBean.RecordsBean item) {
        ImageView imageView = helper.getView(R.id.iv_discount_coupon);
        ImageLoadUtils.loadImage(mContext,imageView,
                R.drawable.default_mall_class,item.getShopHeadImg(),1);
        // Status "0" hides the coming-soon label whatever exp says. The other branch sets the
        // label explicitly either way, so a recycled row never keeps a label from its previous
        // record.
        if ("0".equals(item.getStatus())){
            helper.setGone(R.id.tv_comingSoon,false)
                    .setBackgroundColor(R.id.layout_discount_coupon,mContext.getResources().getColor(R.color.colorf7))
                    .setText(R.id.tv_title,item.getCouponName())
                    .setText(R.id.tv_shop_name,item.getShopName())
                    .setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.colorA1))
                    .setTextColor(R.id.tv_shop_name,mContext.getResources().getColor(R.color.colorA1));
        }else{

            if ("1".equals(item.getExp())){//即将过期
                helper.setGone(R.id.tv_comingSoon,true);
            }else{ helper.setGone(R.id.tv_comingSoon,false);}

            // Types "1", "2" and "3" each map to their own colour resource. Any other type sets no
            // background, so the row keeps the background it last had.
            if ("1".equals(item.getType())) {
                helper.setBackgroundColor(R.id.layout_discount_coupon,mContext.getResources().getColor(R.color.color00A762));
            }else if ("2".equals(item.getType())){
                helper.setBackgroundColor(R.id.layout_discount_coupon,mContext.getResources().getColor(R.color.color764BA5));
            }else if ("3".equals(item.getType())){
                helper.setBackgroundColor(R.id.layout_discount_coupon, mContext.getResources().getColor(R.color.color0193E6));
            }
            helper.setText(R.id.tv_title,item.getCouponName())
                    .setText(R.id.tv_shop_name,item.getShopName())
                    .setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.tv_shop_name,mContext.getResources().getColor(R.color.white));
        }
        // Start times are joined with a line break between entries and none after the last, so a
        // one-element list yields that element unchanged. The list must not be null.
        String timeStr = "";
        for (int i = 0;i<item.getStartTime().size();i++){
            if (i == item.getStartTime().size()-1){
                timeStr = timeStr + item.getStartTime().get(i);
            }else {timeStr = timeStr + item.getStartTime().get(i) + "\n";}
        }
        helper.setText(R.id.tv_available_time,timeStr)
                .setText(R.id.tv_term_of_validity,item.getExpTime());
    }
}
