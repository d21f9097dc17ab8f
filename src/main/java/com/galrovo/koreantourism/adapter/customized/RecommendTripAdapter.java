/*
 * Renders the recommended trip list with two item types: 1 is a package card and 2 a create-trip
 * card, each with an image sized from the screen width. All texts and images are fixed strings,
 * and the bean only selects the layout through its item type. The package row at layout position 0
 * also gets a top margin.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.RecommendTripMultiBean;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 行程列表
 */
public class RecommendTripAdapter extends BaseMultiItemQuickAdapter<RecommendTripMultiBean, BaseViewHolder> {

    public RecommendTripAdapter(@Nullable List<RecommendTripMultiBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_recommend_package);
        addItemType(2, R.layout.adapter_create_trip);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTripMultiBean item) {
        switch (helper.getItemViewType()) {
          case 1:
              if (helper.getLayoutPosition() == 0) {
                  // The image height is 48 percent of the screen width, truncated to an int: a
                  // 1080-pixel-wide screen gives 518.4, so 518 pixels.
                  int pHeight = (int)(DeviceUtils.getScreenWidth(BaseApplication.getContext())*0.48);
                  ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pHeight);
                  // setMargins exists only on MarginLayoutParams, so the params are wrapped in one
                  // if they are not already that type, which keeps the cast below valid.
                  if (!(params instanceof ViewGroup.MarginLayoutParams)) {
                      params = new ViewGroup.MarginLayoutParams(params);
                  }
                  ((ViewGroup.MarginLayoutParams) params).setMargins(0, DensityUtil.dip2px(10f), 0, 0);
                  helper.setText(R.id.packageTitle, "家庭游");
                  helper.getView(R.id.createTripImg).setLayoutParams(params);
                  ((FrescoImageView) (helper.getView(R.id.createTripImg))).setImageURI("https://picsum.photos/320/220/");

              } else {
                  int pHeight = (int)(DeviceUtils.getScreenWidth(BaseApplication.getContext())*0.48);
                  // Fresh params without margins replace whatever a recycled holder had, so a view
                  // that was last bound at position 0 loses its top margin here.
                  RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pHeight);
                  helper.setText(R.id.packageTitle, "家庭游");
                  helper.getView(R.id.createTripImg).setLayoutParams(linearParams);
                  ((FrescoImageView) (helper.getView(R.id.createTripImg))).setImageURI("https://picsum.photos/320/220/");
              }
            break;
            case 2:
                // Create-trip cards use the same 0.48 width ratio for the image height as the
                // package cards.
                int pHeight = (int)(DeviceUtils.getScreenWidth(BaseApplication.getContext())*0.48);
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pHeight);
                helper.getView(R.id.createTripImg).setLayoutParams(linearParams);
                ((FrescoImageView) (helper.getView(R.id.createTripImg))).setImageURI("https://picsum.photos/320/220/");
                helper.setText(R.id.tv_userName,"韩国七日游")
                        .setText(R.id.tv_seeNum,"7天");

                break;
        }
    }
}
