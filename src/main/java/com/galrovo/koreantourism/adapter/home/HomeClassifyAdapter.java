package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * Shows module entries as equal-width cells that split the screen width between them.
 */
public class HomeClassifyAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ModuleDataBean, BaseViewHolder> {

    /**
     * Field initializers run after the super constructor has stored the data. The width is the
     * screen width over the item count, for example 1080 / 5 = 216. An empty list is
     * counted as one item here.
     */
    private int ClassifyWidth = (DeviceUtils.getScreenWidth(BaseApplication.getContext()) / Math.max(1, mData.size()));

    /**
     * The width is fixed when the adapter is built, so adding items later does not resize the
     * cells.
     */
    private RelativeLayout.LayoutParams paramSquare = new RelativeLayout.LayoutParams(ClassifyWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);

    public HomeClassifyAdapter(@Nullable List<HomePageInfoBean.DataBean.ModuleDataBean> data) {
        super(R.layout.adapter_classify_home,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ModuleDataBean item) {

        helper.getView(R.id.classifyLayout).setLayoutParams(paramSquare);
        ((FrescoImageView)helper.getView(R.id.classifyImg)).setImageURI(item.getIcon());
        helper.setText(R.id.tv_classifyName, item.getName());
    }
}
