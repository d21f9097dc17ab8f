/*
 * Shows a list of image addresses, loading each string straight into the FrescoImageView of one
 * row; the string is the whole item, and no other data is bound.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class BrowseImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public BrowseImgAdapter(@Nullable  List<String> data) {
        super(R.layout.adapter_browse_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FrescoImageView frescoImageView = (FrescoImageView) helper.getView(R.id.classifyImg);
        frescoImageView.setImageURI(item);
    }
}
