/*
 * Hosts two trip lists in a swipeable ViewPager, with a MagicIndicator tab strip above it.
 * onCreate binds the views, makes the left title button finish the activity, and then calls
 * initView. initView builds a list of titles and a list of fragments, gives both to the pager
 * adapter, and builds a navigator whose tabs are created from the titles. Position i in the titles
 * list matches position i in the fragments list. The pager and tab strip are then linked both
 * ways: tapping a tab moves the pager, and the pager's scroll callbacks move the highlight.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.fragment.my.trip.CustomizedTripListFragment;
import com.galrovo.koreantourism.ui.fragment.my.trip.DesignTripListFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyTripActivity extends BaseActivity {

    @BindView(R.id.tb_trip)
    TitleBar mTbTrip;
    @BindView(R.id.tab_trip)
    MagicIndicator mTabTrip;
    @BindView(R.id.vp_trip)
    ViewPager mVpTrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trip);
        ButterKnife.bind(this);
        mTbTrip.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        initView();
    }

    private void initView() {
        // Declared final because the anonymous navigator adapter below reads it for the tab count
        // and each tab's text.
        final List<String> mTabDataList = new ArrayList<>();
        mTabDataList.add(getResources().getString(R.string.design_youerself));
        mTabDataList.add(getResources().getString(R.string.design_for_you));

        // The order must match the titles: index 0 pairs the first title with
        // CustomizedTripListFragment, and index 1 pairs the second with DesignTripListFragment.
        ArrayList<SupportFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(CustomizedTripListFragment.newInstance());
        mFragmentList.add(DesignTripListFragment.newInstance());

        ViewPagePagerAdapter mAdapter = new ViewPagePagerAdapter(getSupportFragmentManager(), mFragmentList, mTabDataList);
        mVpTrip.setAdapter(mAdapter);

        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        //自适应数量少于屏幕
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles alone, so titles and fragments must be added
                // together.
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index. The normal and selected sizes are both
                // 15, so selection changes only the color, from color22 to colorTabBlue.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyTripActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyTripActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each tab moves the pager to its own page.
                        mVpTrip.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line uses the same blue as the selected tab text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //指示器宽度与标题内容一致
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(MyTripActivity.this, R.color.colorTabBlue));
                // A 2 dp line height and 1 dp corner radius, converted to pixels for the current
                // screen density.
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mTabTrip.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and page-selection callbacks to the indicator, so swiping
        // moves the highlight to match.
        ViewPagerHelper.bind(mTabTrip, mVpTrip);
    }
}
