/*
 * Binds each entry of a String list to a destination result card, filling its image through
 * FrescoImageView and seven text fields.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class ResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ResultAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_filter_result, data);
    }

    /**
     * Every row gets the same image address and the same name, city, rating, visitor count,
     * currency sign, price and distance text, so all rows look alike whatever strings the list
     * holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // imageview 设置
        ((FrescoImageView) helper.getView(R.id.img_des)).setImageURI("https://picsum.photos/220/210/");

        // setText returns the helper, which lets all seven text fields be set in one chained
        // statement.
        helper.setText(R.id.tv_desName,"爱来魔相4D艺术馆")
                .setText(R.id.tv_city,"首尔")
                .setText(R.id.tv_hotNum,"5.0")
                .setText(R.id.tv_numberOfPlayers,"(10008人去过)")
                .setText(R.id.moneyTag,"¥")
                .setText(R.id.tv_moneyNum,"168")
                .setText(R.id.tv_distance,">100km");

    }
}
