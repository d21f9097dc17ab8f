/*
 * Lists products on the filter screen. Whatever its string item holds, each row shows the same
 * fixed image, name, city, rating, visitor count, price and distance texts.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 产品筛选
 */
public class ProductAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_filter_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
            ((FrescoImageView) (helper.getView(R.id.img_des))).setImageURI("https://picsum.photos/220/210/");
            // Taps on the add button reach the adapter's OnItemChildClickListener along with the
            // row position, which lets the caller tell which row was picked.
            helper.addOnClickListener(R.id.iv_product_add);
            helper.setText(R.id.tv_desName,"爱来魔盘4D艺术馆")
                    .setText(R.id.tv_city,"首尔")
                    .setText(R.id.tv_hotNum,"5.0")
                    .setText(R.id.tv_numberOfPlayers,"(10008人去过)")
                    .setText(R.id.moneyTag, "¥")
                    .setText(R.id.tv_moneyNum,"168")
                    .setText(R.id.tv_distance,">100km");

    }
}
