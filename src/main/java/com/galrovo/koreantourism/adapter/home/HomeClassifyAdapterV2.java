/*
 * Binds home-page modules into horizontal cells, each showing the module's name and an icon loaded
 * through ImageLoadUtils with a default placeholder. Each cell's width is worked out again from
 * the module count every time a row is bound, then set with new layout params.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.HomePageInfoBeanV2;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.ImageLoadUtils;

import java.util.List;

public class HomeClassifyAdapterV2 extends BaseQuickAdapter<HomePageInfoBeanV2.DataBean.ModuleDataBean, BaseViewHolder> {


    public HomeClassifyAdapterV2(@Nullable List<HomePageInfoBeanV2.DataBean.ModuleDataBean> data) {
        super(R.layout.adapter_classify_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBeanV2.DataBean.ModuleDataBean item) {
        // Up to five items share the screen width; more than five show 4.5 items per screen
        int ClassifyWidth = DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 5;
        if (mData.size() <= 5) {
            // With five or fewer modules they share the width evenly; for example, 1080 pixels and
            // 3 modules give 360 each. The list holds at least the item being bound, so its size
            // is not zero here.
            ClassifyWidth = DeviceUtils.getScreenWidth(BaseApplication.getContext()) / mData.size();
        } else if (mData.size() > 5) {
            // For example, 1080 / 4.5 = 240 pixels; the int cast drops any fraction.
            ClassifyWidth = (int) (DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 4.5);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ClassifyWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        helper.getView(R.id.classifyLayout).setLayoutParams(layoutParams);
        helper.setText(R.id.tv_classifyName, item.getName());
        ImageLoadUtils.loadImage(mContext, (ImageView) helper.getView(R.id.classifyImg),R.drawable.default_mall_class, item.getIcon(),1);

    }
}
