/*
 * Builds a detail screen with a web page, an image banner and a two-tab pager of fragments inside
 * a scrollable layout, and fades the top navigation bar in as the user scrolls. onCreate binds the
 * views, then initData wires the web view, the tabs, the scroll listener and the banner in that
 * order. The tab title list and the fragment list are index-aligned and shared by the pager
 * adapter, the indicator and the scroll helper. The scroll helper is always handed the fragment of
 * the visible page as its scrollable container.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter2;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.fragment.home.information.RelatedInformationFragment;
import com.galrovo.koreantourism.ui.fragment.home.information.ScrollAbleFragment;
import com.galrovo.koreantourism.ui.fragment.home.information.TripGoodsFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;
import com.galrovo.koreantourism.widget.scrolllayout.ScrollableLayout;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommonDetailsActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.navigationBar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;
    @BindView(R.id.tv_numberOfPlayers)
    TextView mTvNumberOfPlayers;
    @BindView(R.id.tv_travelDes)
    TextView mTvTravelDes;
    @BindView(R.id.layout_travelDes)
    LinearLayout mLayoutTravelDes;
    @BindView(R.id.tv_moneyType)
    TextView mTvMoneyType;
    @BindView(R.id.tv_moneyNum)
    TextView mTvMoneyNum;
    @BindView(R.id.tv_hotNum)
    TextView mTvHotNum;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.linkURL)
    TextView mLinkURL;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.flow_type)
    TagFlowLayout mFlowType;
    @BindView(R.id.flow_rule)
    TagFlowLayout mFlowRule;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.vp_customize)
    ViewPager mVpCustomize;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.flayout_main)
    FrameLayout mFlayoutMain;
    @BindView(R.id.pfl_root)
    FrameLayout mPflRoot;
    /**
     * Tab titles. The indicator takes its count and labels from this list, so its order must match
     * mFragmentList.
     */
    private List<String> mTabDataList = new ArrayList<>();
    /**
     * Fragments in the same order as mTabDataList. Each one is handed to the scroll helper
     * whenever its page becomes current.
     */
    private ArrayList<ScrollAbleFragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_details);
        // Binding must come before initData, because every step there dereferences the @BindView
        // fields.
        ButterKnife.bind(this);
        getIntentData();
        initData();
    }

    private void getIntentData() {

    }

    /**
     * Each step touches different views, but setScrollListener reads the navigation bar's measured
     * height, which it obtains by measuring the bar itself.
     */
    private void initData() {
        initWebView();
        initRecommend();
        setScrollListener();
        ArrayList<Integer> imgs = new ArrayList<>();
        // The page list is empty here, so the banner starts with no pages. Auto-play is configured
        // with a 4000 ms delay between pages.
        mBanner.setPages(imgs, new CustomViewHolder())
                .setAutoPlay(true)
                .setDelayTime(4000)
                .start();
    }

    /**
     * Wide viewport plus overview mode fits the page to the view width, with zoom turned off.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webSettings.setSupportZoom(false);//设置不支持缩放
        webSettings.setBuiltInZoomControls(false);//设置不出现缩放工具
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        //在WebView内加载需要显示的网页
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        mWebView.loadUrl("http://big5chinese.visitkorea.or.kr/cht/ATT/3_3_view.jsp?cid=2601222");
    }

    private void initRecommend() {

        mTabDataList.add(getResources().getString(R.string.more_recommend));
        mTabDataList.add(getResources().getString(R.string.travel_goods));

        // Fragment order must match the titles added above: index 0 is related information and
        // index 1 is travel goods.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(RelatedInformationFragment.newInstance("", "", ""));
        mFragmentList.add(TripGoodsFragment.newInstance(""));
        ViewPagePagerAdapter2 viewPagePagerAdapter2 = new ViewPagePagerAdapter2(getSupportFragmentManager(), mFragmentList, mTabDataList);
        mVpCustomize.setAdapter(viewPagePagerAdapter2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their natural widths instead of being stretched to fill
        // the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CommonDetailsActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CommonDetailsActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching the page and the scroll container together keeps the
                        // scrollable layout tracking the fragment now shown. onPageSelected does
                        // the same for swipes.
                        mVpCustomize.setCurrentItem(index);
                        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(index));
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the tab text. It is 2 dp high
                // with a 1 dp corner radius.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(CommonDetailsActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards pager scroll and selection events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVpCustomize);

        // The first page is the one shown at start, so its fragment is registered before any page
        // change occurs.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(0));
        mVpCustomize.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragmentList.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setScrollListener() {
        //NavigationBar 颜色渐变的设置
        //1、设置透明度
        final int statusBarMeasuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int statusBarMeasuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs yields the bar's natural height now. Before layout has
        // run, getMeasuredHeight would otherwise still be zero.
        mNavigationBar.measure(statusBarMeasuredWidth, statusBarMeasuredHeight);

        final int statusBarHeight = mFakeStatusBar.getResources().getDimensionPixelOffset(R.dimen.statusbar_bar_height);
        final int navigationBarHeight = mNavigationBar.getMeasuredHeight();
        // The title height is the bar plus the status bar dimension: for example, 56 px plus 24 px
        // gives 80 px.
        mScrollableLayout.setTitleHeight(navigationBarHeight + statusBarHeight);

        // mutate() gives each view its own drawable state, so changing the alpha does not alter
        // other views that share the same background resource. Both backgrounds start fully
        // transparent.
        mNavigationBar.getBackground().mutate().setAlpha(0);
        mFakeStatusBar.getBackground().mutate().setAlpha(0);

        //将160dp转换为px
        final int alphaDistance = DensityUtil.dip2px(160);

        // The fade runs over 160 dp of scroll, converted to pixels once and captured by the
        // listener.
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // currentY falls into three bands. At or above the top, everything is transparent
                // with white icons. Inside alphaDistance, the alpha grows with the scroll. From
                // alphaDistance onward, the bar is opaque and shows the title and the dark icons.
                if (currentY <= 0) {//当scrollLayout滑到顶部的时候 隐藏顶部导航栏
                    mTitle.setVisibility(View.GONE);
                    mFakeStatusBar.getBackground().mutate().setAlpha(0);
                    mNavigationBar.getBackground().mutate().setAlpha(0);
                    mIvBack.setImageResource(R.drawable.back_white);
                    mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                    mIvShare.setImageResource(R.drawable.share_white);
                } else if (currentY > 0 && alphaDistance > currentY) {
                    // Alpha grows linearly with scroll: with an alphaDistance of 480 px, currentY
                    // 240 gives 240*255/480 = 127, about half opaque. Multiplying before dividing
                    // keeps integer precision.
                    int alpha = (currentY * 255) / alphaDistance;
                    if (alpha >= 255) {
                        mTitle.setVisibility(View.VISIBLE);
                        mFakeStatusBar.getBackground().mutate().setAlpha(0);
                        mNavigationBar.getBackground().mutate().setAlpha(0);
                        mIvBack.setImageResource(R.drawable.back);
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                        mIvShare.setImageResource(R.drawable.share_black);
                    } else {//当整个导航栏完全透明或者半透明的时候
                        // While the bar is partly transparent, the title stays hidden and the
                        // white icons remain, so they stay readable over the content behind.
                        mTitle.setVisibility(View.GONE);
                        mFakeStatusBar.getBackground().mutate().setAlpha(alpha);
                        mNavigationBar.getBackground().mutate().setAlpha(alpha);
                        mIvBack.setImageResource(R.drawable.back_white);
                        mIvCollect.setImageResource(R.drawable.icon_not_collected_white);
                        mIvShare.setImageResource(R.drawable.share_white);
                    }
                } else if (currentY >= alphaDistance) {

                    // From the fade distance onward, both backgrounds are fully opaque, the title
                    // appears and the icons switch to their dark variants.
                    mTitle.setVisibility(View.VISIBLE);
                    mFakeStatusBar.getBackground().mutate().setAlpha(255);
                    mNavigationBar.getBackground().mutate().setAlpha(255);
                    mIvBack.setImageResource(R.drawable.back);
                    mIvCollect.setImageResource(R.drawable.icon_not_collected_black);
                    mIvShare.setImageResource(R.drawable.share_black);
                }
            }
        });
    }

    @OnClick({R.id.travelTime, R.id.layout_travelDes, 2131296725, R.id.iv_share})
    public void onViewClicked(View view) {
        view.getId();
    }

}
