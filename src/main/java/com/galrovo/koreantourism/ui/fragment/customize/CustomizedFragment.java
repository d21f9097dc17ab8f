/*
 * Hosts a two-tab screen: a ViewPager holding CreateTripFragment and CustomizeFragmentV2, with a
 * MagicIndicator tab bar above it. onCreateView binds the views and calls initData, which fills
 * parallel lists of tab titles and fragments and hands both to the pager adapter. It then builds a
 * navigator whose titles and indicator line follow the pager. Titles and pages line up by index,
 * so both lists must be filled in the same order.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.gyf.immersionbar.ImmersionBar;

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

public class CustomizedFragment extends BaseFragment {

    @BindView(R.id.tab_customize)
    MagicIndicator mTabCustomize;
    @BindView(R.id.vp_customize)
    ViewPager mVpCustomize;
    Unbinder unbinder;

    private ArrayList<SupportFragment> mFragmentList;
    private View parentView;
    /**
     * Tab titles read by both the pager adapter and the navigator; index i titles page i of
     * mFragmentList.
     */
    private List<String> mTabDataList = new ArrayList<>();

    public static CustomizedFragment newInstance() {
        Bundle args = new Bundle();
        CustomizedFragment fragment = new CustomizedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.view, parentView)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_customize, container, false);
        unbinder = ButterKnife.bind(this, parentView);

        initData();

        return parentView;
    }

    private void initData() {
        // This list is a field that outlives the view, and onCreateView can run again on the same
        // instance, so clearing it first keeps a recreated view from getting duplicate tabs.
        mTabDataList.clear();
        mTabDataList.add(getResources().getString(R.string.createATrip));
        mTabDataList.add(getResources().getString(R.string.recommendedTrip));
        mFragmentList = new ArrayList<>();
        mFragmentList.add(CreateTripFragment.newInstance());
        mFragmentList.add(CustomizeFragmentV2.newInstance());
        // The pager's fragments are managed by this fragment's child fragment manager.
        ViewPagePagerAdapter adapter = new ViewPagePagerAdapter(getChildFragmentManager(), mFragmentList, mTabDataList);
        mVpCustomize.setAdapter(adapter);


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles across the whole bar width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, so it must match the number of pages in
                // mFragmentList.
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index));
                // Both states use size 15, so only the colour and the bold typeface mark the
                // selected tab.
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setNormalType(Typeface.DEFAULT);
                simplePagerTitleView.setSelectedType(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; the indicator then follows through the
                        // ViewPagerHelper.bind call below.
                        mVpCustomize.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line is as wide as the title text, 2dp thick, with 1dp rounded
                // ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });

        mTabCustomize.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the tab bar, so swiping and
        // tapping keep the two in step.
        ViewPagerHelper.bind(mTabCustomize, mVpCustomize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
