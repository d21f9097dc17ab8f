/*
 * Shows search results for a query passed in the intent under "searchText", split across four
 * tabbed fragments: information, mall, play and destination. onCreate puts the query in the search
 * box and builds the tabs, creating each fragment with that initial query. After that, searches
 * are pushed straight into the fragments. Pressing the keyboard search action reloads the tab
 * currently showing, and tapping a tab title switches to it and reloads it; both use the box's
 * text at that moment. Tab order is shared by the title list, the fragment list and both index
 * switches, so all of them must change together.
 */
package com.galrovo.koreantourism.ui.activity.home.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.fragment.home.result.DestinationResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.result.InformationResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.result.MallResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.result.PlayResultFragment;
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

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.tb_search)
    TitleBar mTbSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.tab_MagicIndicator)
    MagicIndicator mTabMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab titles, in the same order as mFragmentList and the switch cases.
     */
    private List<String> mTabDataList = new ArrayList<>();
    private ArrayList<SupportFragment> mFragmentList;
    /**
     * Typed references kept beside the list so the search handlers can call each fragment's own
     * load method.
     */
    private InformationResultFragment mInformationResultFragment;
    private MallResultFragment mMallResultFragment;
    private PlayResultFragment mPlayResultFragment;
    private DestinationResultFragment mDestinationResultFragment;

    /**
     * Overwritten in onCreate by the intent extra; getStringExtra returns null when the caller did
     * not supply it.
     */
    private String searchText = "";
    /**
     * Holds the tab the ViewPager was showing when the search key was last pressed; it is written
     * only in that handler.
     */
    private int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        searchText = getIntent().getStringExtra("searchText");
        mEtSearch.setText(searchText);
        // Must run after binding and after searchText is read, because initTab passes searchText
        // to each fragment's factory.
        initData();

        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @OnClick(R.id.iv_clear_content)
    public void onViewClicked() {
        // Clears only the box; the fragments keep their current results until a new search or a
        // tab tap.
        mEtSearch.setText("");
    }

    private void initData() {
        initTab();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed (returns true); other editor actions return
                // false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tabIndex = mViewPager.getCurrentItem();
                    LogUtils.d("mEtSearch == " + mEtSearch.getText().toString());
                    // Maps index to fragment as 0 information, 1 mall, 2 play, 3 destination,
                    // matching the order in initTab. For example, with the mall tab showing and
                    // "seoul" typed, this calls mMallResultFragment.getMallList("seoul").
                    switch (tabIndex) {
                        case 0:
                            mInformationResultFragment.getInformationList(mEtSearch.getText().toString());
                            break;
                        case 1:
                            mMallResultFragment.getMallList(mEtSearch.getText().toString());
                            break;
                        case 2:
                            mPlayResultFragment.getPlay(mEtSearch.getText().toString());
                            break;
                        case 3:
                            mDestinationResultFragment.getDestination(mEtSearch.getText().toString());
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initTab() {
        mInformationResultFragment = InformationResultFragment.newInstance(searchText);
        mMallResultFragment = MallResultFragment.newInstance(searchText);
        mPlayResultFragment = PlayResultFragment.newInstance(searchText);
        mDestinationResultFragment = DestinationResultFragment.newInstance(searchText);

        mTabDataList.add(getResources().getString(R.string.travel_information));
        mTabDataList.add(getResources().getString(R.string.travelMall));
        mTabDataList.add(getResources().getString(R.string.play));
        mTabDataList.add(getResources().getString(R.string.destination));

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mInformationResultFragment);
        mFragmentList.add(mMallResultFragment);
        mFragmentList.add(mPlayResultFragment);
        mFragmentList.add(mDestinationResultFragment);

        // The adapter receives both lists, so page titles and pages line up by index.
        ViewPagePagerAdapter adapter = new ViewPagePagerAdapter(getSupportFragmentManager(), mFragmentList, mTabDataList);
        mViewPager.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        mViewPager.setBackgroundColor(Color.WHITE);
        // The navigator builds the tab strip from mTabDataList, asking for one title view per
        // index and one shared indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title has the same text size when normal and when selected, so only the
                // colour marks the selected tab.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(SearchResultActivity.this,R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(SearchResultActivity.this,R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                // A title tap both switches the page and reloads that tab with the current box
                // text; changing pages by swiping makes no reload call here.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        LogUtils.d("mEtSearch == " + mEtSearch.getText().toString());
                        switch (index) {
                            case 0:
                                mInformationResultFragment.getInformationList(mEtSearch.getText().toString());
                                break;
                            case 1:
                                mMallResultFragment.getMallList(mEtSearch.getText().toString());
                                break;
                            case 2:
                                mPlayResultFragment.getPlay(mEtSearch.getText().toString());
                                break;
                            case 3:
                                mDestinationResultFragment.getDestination(mEtSearch.getText().toString());
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(SearchResultActivity.this, R.color.colorTabBlue));
                // Uses a 2 dp line with a 1 dp corner radius, converted to pixels for the screen
                // density.
                indicator.setLineHeight(DensityUtil.dip2px(2.0F));
                indicator.setRoundRadius(DensityUtil.dip2px(1.0F));
                return indicator;
            }
        });
        mTabMagicIndicator.setNavigator(commonNavigator);
        // With four pages, a limit of 4 covers every other page from any position, so the
        // ViewPager keeps all of them instantiated.
        mViewPager.setOffscreenPageLimit(4);
        // Keeps the indicator's selection and scroll position in step with the ViewPager as it is
        // swiped.
        ViewPagerHelper.bind(mTabMagicIndicator, mViewPager);
    }
}
