/*
 * Shows one row per string in the list. Every row gets the same fixed image address and the same
 * fixed name, area, score, tag, description and distance texts, so the data decides only how many
 * rows there are.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class ParkLandAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ParkLandAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_pakland_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((FrescoImageView) helper.getView(R.id.img_parkland_des)).setImageURI("https://picsum.photos/220/210/");
        helper.setText(R.id.tv_parkland_name,"爱来魔相4D艺术馆")
                .setText(R.id.tv_parkland_area,"首尔")
                .setText(R.id.tv_parkland_hotNum,"5.0")
                .setText(R.id.tv_parkland_mark,"地标建筑")
                .setText(R.id.tv_parkland_content,"某美食标题最长展示长度某美食标题最长展示长度某美食标题最长展示长度某美食标题最长展示长度")
                .setText(R.id.tv_parkland_distance,">100km");
    }
}
