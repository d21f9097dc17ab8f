/*
 * Shows a two-page tabbed editor: a date editing fragment and a city editing fragment in a
 * ViewPager, with a MagicIndicator tab strip kept in step with it. onCreate inflates the layout
 * and binds the views through ButterKnife. initData then builds the tab labels and the fragment
 * list in the same order, so index 0 is the date page and index 1 is the city page. The tab strip
 * reads its count and labels from mTabDataList, and tapping a label moves the pager to that index.
 * Leaving through the back icon or the hardware back key sets result code 1 with an empty Intent
 * before finishing.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.fragment.home.mall.CityEditFragment;
import com.galrovo.koreantourism.ui.fragment.home.mall.DateEditFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;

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

public class EditAutoServiceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tab_MagicIndicator)
    MagicIndicator mTabMagicIndicator;
    @BindView(R.id.vp_edit_trip)
    ViewPager mVpEditTrip;
    /**
     * Tab labels: label i must describe fragment i in mFragmentList, because the pager adapter and
     * the navigator both index into these lists by position.
     */
    private List<String> mTabDataList = new ArrayList<>();
    private ArrayList<SupportFragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_auto_service);
        // Binding must happen before initData, since initData uses mVpEditTrip and
        // mTabMagicIndicator right away.
        ButterKnife.bind(this);

        initData();
    }

    @OnClick({R.id.iv_back, R.id.iv_map, R.id.tv_save})
    public void onViewClicked(View view) {
        // Clicks from the three bound views are routed here by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 1 with no extras only tells the caller that the screen closed;
                // onKeyDown sets the same result for the hardware back key.
                setResult(1, new Intent());
                finish();
                break;
            case R.id.iv_map:
                break;
            case R.id.tv_save:
                break;
            default:
        }
    }

    private void initData() {

        mTabDataList.add(getResources().getString(R.string.adjustDate));
        mTabDataList.add(getResources().getString(R.string.adjustmentCity));

        mFragmentList = new ArrayList<>();
        mFragmentList.add(DateEditFragment.newInstance());
        mFragmentList.add(CityEditFragment.newInstance());

        // The adapter gets both lists, so their sizes and orders have to match.
        ViewPagePagerAdapter viewPagePagerAdapter = new ViewPagePagerAdapter(getSupportFragmentManager(), mFragmentList, mTabDataList);
        mVpEditTrip.setAdapter(viewPagePagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the two titles share the strip width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the label list, so it must equal the number of fragments.
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Normal and selected sizes are both 15, so the selected tab is shown by color
                // alone.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(EditAutoServiceActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(EditAutoServiceActivity.this, R.color.colorButtonDefault));
                simplePagerTitleView.setText(mTabDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // index is captured per title, so each title jumps to its own page.
                        mVpEditTrip.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // dip2px converts the 2dp height and 1dp radius to pixels, so the underline looks
                // the same on every screen density.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置模式，
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置颜色
                indicator.setColors(ContextCompat.getColor(EditAutoServiceActivity.this, R.color.colorButtonDefault));
                // 指示器高度
                indicator.setLineHeight(DensityUtil.dip2px(2.0f));
                //指示器圆角半径
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });

        mTabMagicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline follows swipes; the navigator is set first so there is something to update.
        ViewPagerHelper.bind(mTabMagicIndicator, mVpEditTrip);
        // A limit of 3 exceeds the two pages, so both fragments stay attached and keep their state
        // when the user switches tabs.
        mVpEditTrip.setOffscreenPageLimit(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back icon: result code 1, then finish. Other keys fall
        // through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1, new Intent());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
