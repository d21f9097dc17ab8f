/*
 * Fills adapter_cate_item rows with one fixed image address and fixed name, area, rating, tag,
 * description, distance and price texts. The string item is never read, so the list decides only
 * how many identical rows appear.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class CateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CateAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_cate_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FrescoImageView imageView = helper.getView(R.id.img_cate_des);
        // Every bind asks the Fresco-backed view to load the same remote image.
        imageView.setImageURI("https://picsum.photos/220/210/");

        helper.setText(R.id.tv_cate_name, "芙之家")
                .setText(R.id.tv_cate_area, "首尔。美食")
                .setText(R.id.tv_cate_hotNum, "5.0")
                .setText(R.id.tv_cate_mark, "咖啡甜品")
                .setText(R.id.tv_cate_content, "某美食标题最长展示长度某美食标题最长展示长度某美食标题最长展示长度某美食标题最长展示长度")
                .setText(R.id.tv_cate_distance, ">100km")
                .setText(R.id.tv_cate_price, "人均 114.00");
    }
}
