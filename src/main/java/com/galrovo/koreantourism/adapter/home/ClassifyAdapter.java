/*
 * Binds page module types into cells of equal width, each showing the type's icon and name. The
 * cell width is a quarter of the screen width, so four cells fill one screen row.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.PageMoudleTypeBean;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<PageMoudleTypeBean.DataBean, BaseViewHolder> {
    /**
     * Computed once, when the adapter is created, from the application context. For example, a
     * screen 1080 pixels wide gives 270 pixels per cell.
     */
    int ClassifyWidth = DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 4;
    /**
     * The height wraps the content; only the width is fixed, and this one params object is applied
     * to every row in convert.
     */
    LinearLayout.LayoutParams paramSquare = new LinearLayout.LayoutParams(ClassifyWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    public ClassifyAdapter(@Nullable List<PageMoudleTypeBean.DataBean> data) {
        super(R.layout.adapter_classify_mall, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PageMoudleTypeBean.DataBean item) {
        helper.getView(R.id.classifyLayout).setLayoutParams(paramSquare);
        FrescoImageView frescoImageView = (FrescoImageView) helper.getView(R.id.classifyImg);
        frescoImageView.setImageURI(item.getIcon());
        helper.setText(R.id.tv_classifyName,item.getName());

    }
}
