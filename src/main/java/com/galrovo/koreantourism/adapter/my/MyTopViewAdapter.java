/*
 * Shows a single row of icon-and-label tiles that split the screen width equally. Each tile's root
 * layout gets a width of screen width divided by the item count. Its image comes from a local
 * drawable resource id held in the item.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.my.PicStringBean;
import com.galrovo.koreantourism.util.DeviceUtils;

import java.util.List;

public class MyTopViewAdapter extends BaseQuickAdapter<PicStringBean, BaseViewHolder> {

    /**
     * Field initialisers run after the super constructor, so mData already holds the list here.
     * The list must be non-empty at construction, since zero items would divide by zero. A 1080 px
     * screen with 4 items gives 270 px per tile, and later list changes do not resize the tiles.
     */
    private int ClassifyWidth = DeviceUtils.getScreenWidth(BaseApplication.getContext()) / mData.size();
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(
            ClassifyWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    public MyTopViewAdapter(@Nullable List<PicStringBean> data) {
        super(R.layout.adapter_picview_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicStringBean item) {
        // One params object is shared by every tile, which works because all tiles get the same
        // width and height rule.
        helper.getView(R.id.classifyLayout).setLayoutParams(paramSquare);
        ImageView imageView = helper.getView(R.id.view_img);
        imageView.setImageResource(item.getPicStr());
        helper.setText(R.id.tv_name,item.getNameStr());
    }
}
