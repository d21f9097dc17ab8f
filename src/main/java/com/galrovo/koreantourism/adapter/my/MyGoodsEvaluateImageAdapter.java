/*
 * Shows each picture URL of a review as one Fresco image cell.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class MyGoodsEvaluateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyGoodsEvaluateImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_goods_discuss_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((FrescoImageView) helper.getView(R.id.img_notice)).setImageURI(item);
    }
}
