/*
 * Displays a list of image address strings as pictures. Each item is loaded into the row's image
 * view, with def_img passed to ImageLoadUtils as the placeholder.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class SeeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SeeImgAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_see_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.fiv);
        ImageLoadUtils.loadImage(mContext,imageView,
                R.drawable.def_img,item,2);
    }
}
