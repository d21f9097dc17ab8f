/*
 * Runs the first-launch guide: a pager of four images, with a row of indicator dots and two
 * captions that change with the page. onCreate binds the views, registers the page listener and
 * sets the adapter, whose constructor builds the images and the dots, then sets the first page's
 * captions directly. Each later page change goes through setIndicaterIndex. On the last page the
 * dots hide and the use-now button shows; tapping it stores isFirst as false and opens
 * MainActivity.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新功能功能介绍
 */
public class GuideActivity extends BaseActivity {


    @BindView(R.id.vp_guide_functions)
    ViewPager mVipAnfiFunctions;
    @BindView(R.id.layput_guide_indicators)
    LinearLayout mLilAnfiIndicators;
    @BindView(R.id.iv_guide_use_now)
    TextView mImvAnfiUseNow;
    @BindView(R.id.tv_guide_title)
    TextView mTvGuideTitle;
    @BindView(R.id.tv_guide_second)
    TextView mTvGuideSecond;

    private ImageView[] indicaterViews;
    /**
     * Shared by every page image so each image takes its own size.
     */
    private final ViewGroup.LayoutParams params_WRAP_CONTENT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mVipAnfiFunctions.addOnPageChangeListener(new PageChangeListener());
        mVipAnfiFunctions.setAdapter(new NewFunctionIntroductionAdapter(this));
        mTvGuideTitle.setText(getResources().getString(R.string.lucency_price));
        mTvGuideSecond.setText(getResources().getString(R.string.low_price));
    }

    private class NewFunctionIntroductionAdapter extends PagerAdapter {

        /**
         * Four pages. setIndicaterIndex picks captions for indices 0 to 2 and gives the last index
         * the use-now captions and the button.
         */
        private final int[] IMAGE_RES_IDS = {R.drawable.img_guide_2, R.drawable.img_guide_3,
                R.drawable.img_guide_4,R.drawable.img_guide_5};

        /**
         * Each page view is built once and reused, so instantiateItem and destroyItem only add and
         * remove the same view.
         */
        private List<ImageView> images = new ArrayList<ImageView>();

        public NewFunctionIntroductionAdapter(Context context) {
            ImageView imv;
            for (int resImageId : IMAGE_RES_IDS) {
                imv = new ImageView(context);
                imv.setLayoutParams(params_WRAP_CONTENT);
                imv.setImageResource(resImageId);
                images.add(imv);
            }
            // Building the adapter also appends one dot per image to the indicator row, so each
            // new adapter adds another set of dots.
            initIndicaterDots(images.size());
            mLilAnfiIndicators.setVisibility(View.VISIBLE);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so checking identity is enough.
            return arg0 == arg1;
        }

    }

    /**
     * 初始化指示点
     */
    private void initIndicaterDots(int length) {
        indicaterViews = new ImageView[length];
        for (int i = 0; i < length; ++i) {
            // Each dot takes 30 by 35 dp, with 8 dp of padding on the left and right and 5 raw
            // pixels above and below; all dots start disabled, and only the current one is
            // enabled.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(30.0f), DensityUtil.dip2px(35.0f));
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.ic_indicator_circle);
            dot.setEnabled(false);
            dot.setPadding(DensityUtil.dip2px(8.0f), 5, DensityUtil.dip2px(8.0f), 5);
            dot.setLayoutParams(lp);
            indicaterViews[i] = dot;
            indicaterViews[i].setTag(i);
            mLilAnfiIndicators.addView(dot);
        }
        // The first dot is marked current because the pager opens on page 0.
        if (indicaterViews.length > 0) {
            indicaterViews[0].setEnabled(true);
        }
    }

    /**
     * 设置当前圆点的引导索引
     */
    private void setIndicaterIndex(int curIndex) {
        // Negative or too-large indices, and calls made before the dots exist, are ignored.
        if (curIndex < 0 || null == indicaterViews || curIndex > indicaterViews.length - 1) {
            return;
        }
        for (int i = 0; i < indicaterViews.length; i++) {
            // 不管是不是最后一页，将当前索引的引导点设置为可见
            if (i == curIndex) {
                indicaterViews[i].setEnabled(true);
            } else {
                indicaterViews[i].setEnabled(false);
            }
        }
        // 如果是最后一页，就显示“使用”按钮
        if (curIndex == indicaterViews.length - 1) {
            mImvAnfiUseNow.setVisibility(View.VISIBLE);
            mLilAnfiIndicators.setVisibility(View.GONE);
            mTvGuideTitle.setText(getResources().getString(R.string.new_ui));
            mTvGuideSecond.setText(getResources().getString(R.string.surprise_you));
        } else {
            mImvAnfiUseNow.setVisibility(View.GONE);
            mLilAnfiIndicators.setVisibility(View.VISIBLE);
            // Page 0 repeats the texts set in onCreate, so swiping back to it restores them.
            if (curIndex == 0) {
                mTvGuideTitle.setText(getResources().getString(R.string.lucency_price));
                mTvGuideSecond.setText(getResources().getString(R.string.low_price));
            } else if (curIndex == 1) {
                mTvGuideTitle.setText(getResources().getString(R.string.custom_travel));
                mTvGuideSecond.setText(getResources().getString(R.string.say_go));
            } else if (curIndex == 2){
                mTvGuideTitle.setText(getResources().getString(R.string.travel_information));
                mTvGuideSecond.setText(getResources().getString(R.string.anytime_anywhere));
            }
        }
    }

    /**
     * 页卡切换监听
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            setIndicaterIndex(position);
        }

    }

    @OnClick(R.id.iv_guide_use_now)
    public void onViewClicked() {
        // Clears the isFirst flag in shared preferences before moving on to MainActivity.
        SharePrefUtil.saveBoolean(this,"isFirst",false);
        gotoActivity(MainActivity.class,true);
    }
}
