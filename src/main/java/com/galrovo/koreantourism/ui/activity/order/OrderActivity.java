/*
 * Shows the user's orders as five tabs over a ViewPager, with OrderPagerAdapter supplying the
 * pages and a MagicIndicator strip above them. setBadgeImageView builds the tab strip, and it is
 * built again whenever an EventBus "notAppraiseCount" event carries a non-"0" count, which puts a
 * red dot on the fourth tab. The intent extra "index" chooses the starting tab. Both the title
 * bar's left button and the back press open MainActivity and finish this screen.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.order.OrderPagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.widget.ColorTransitionPagerTitleView;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 我的订单界面
 */
public class OrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    Unbinder unbinder;
    @BindView(R.id.tab_order)
    MagicIndicator tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tb_bankpay_info)
    TitleBar mTbBankpayInfo;
    /**
     * 数据
     */
    private List<String> mDataList;
    /**
     * 订单管理adapter
     */
    private OrderPagerAdapter mOrderPagerAdpager;
    /**
     * 接收activity页面跳转过来的标识
     */
    private int tabIndex;


    /**
     * Created in initView before the first setBadgeImageView call; setBadgeImageView dereferences
     * it without a null check.
     */
    private CommonNavigator mCommonNavigator;
    /**
     * Reassigned for every title view the adapter builds, so it holds only the most recently
     * created title.
     */
    private BadgePagerTitleView badgePagerTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the content view.
        setContentView(R.layout.activity_order);
        unbinder = ButterKnife.bind(this);
        // initData and initView use the bound views, so they must run after bind.
        initData();
        initView();
        // Registration comes last, so onMyEvent cannot run before mDataList and mCommonNavigator
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps EventBus from delivering events to a destroyed
        // activity; it pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * title初始化
     */
    private void initData() {
        // Only the left button acts; title and right clicks do nothing.
        mTbBankpayInfo.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                gotoActivity(MainActivity.class);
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

    /**
     * Builds the five tab titles, the pager adapter and the navigator, draws the strip with no
     * badge, links the strip to the pager, and then selects the starting tab.
     */
    private void initView() {
        //tab数据
        mDataList = Arrays.asList(getResources().getString(R.string.gc_all),
                getResources().getString(R.string.to_be_paid),
                getResources().getString(R.string.to_be_used),
                getResources().getString(R.string.picture_completed),
                getResources().getString(R.string.refund));


        // The adapter gets the same title list as the strip, so page titles and tab titles stay in
        // the same order.
        mOrderPagerAdpager = new OrderPagerAdapter(getSupportFragmentManager(), mDataList);
        vpOrder.setAdapter(mOrderPagerAdpager);
        mCommonNavigator = new CommonNavigator(this);


        // A count of "0" leaves the fourth tab's dot unattached.
        setBadgeImageView("0");
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the highlighted tab follows swipes.
        ViewPagerHelper.bind(tabOrder, vpOrder);
        // When the extra is missing, the default 0 opens the first tab.
        tabIndex = getIntent().getIntExtra("index", 0);
        //viewPager默认fragment
        vpOrder.setCurrentItem(tabIndex);
        // Adjust mode makes the navigator divide its width among the tabs instead of scrolling;
        // only these two locale codes enable it, and every other language keeps scrollable tabs.
        if ("zh_CN".equals(LocalManageUtil.getSelectLanguageNew(BaseApplication.getContext())) || "zh_HK".equals(LocalManageUtil.getSelectLanguage(BaseApplication.getContext()))) {
            mCommonNavigator.setAdjustMode(true);
        }

    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which is required because the handler
     * rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent message) {
        LogUtils.d("getMessage ==" + message.getMessage());
        // Only "notAppraiseCount" events matter here. A count of "0" leaves the strip as it is, so
        // a dot that is already shown stays shown.
        if (message.getType().equals("notAppraiseCount")) {
            if (!message.getMessage().equals("0")) {
                setBadgeImageView(message.getMessage().toString());
            }
        }
    }

    /**
     * Installs a new adapter that captures the count and then sets the navigator on the indicator
     * again, so the whole strip is rebuilt with the new badge state.
     */
    private void setBadgeImageView(final String notAppraiseCount) {
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The fixed 5 must match the length of mDataList; a shorter list would make
                // mDataList.get(index) throw for the missing indexes.
                return 5;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each index gets a fresh badge wrapper around a text title whose color changes
                // between the normal and selected colors as pages change.
                badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(OrderActivity.this, R.color.color22));
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(OrderActivity.this, R.color.AppColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title switches the pager to its own page.
                        vpOrder.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                ImageView badgeImageView = (ImageView) LayoutInflater.from(OrderActivity.this).inflate(R.layout.simple_red_dot_badge_layout, null);
                // The dot sits 3dp left of the title's right edge (negative x offset) and 2dp
                // below the top of its content.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT_EDGE_CENTER_X, -UIUtil.dip2px(OrderActivity.this, 3)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(OrderActivity.this, 2)));
                // Only index 3, the fourth tab, can carry the dot, and only when the count is not
                // "0". With "0" the inflated dot is never attached, so hiding it changes nothing
                // on screen.
                if (index == 3) {
                    if (notAppraiseCount.equals("0")) {
                        badgeImageView.setVisibility(View.GONE);

                    } else {
                        badgeImageView.setVisibility(View.VISIBLE);
                        badgePagerTitleView.setBadgeView(badgeImageView);
                    }

                }
                // With auto-cancel off, the dot stays when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line that spans the width of the tab text, 2dp high, with 1dp rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(OrderActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2f));

                indicator.setRoundRadius(DensityUtil.dip2px(1f));

                return indicator;
            }
        });

        tabOrder.setNavigator(mCommonNavigator);
        // A limit of 5 keeps every one of the five pages alive after it is created, instead of
        // destroying pages as the user swipes away.
        vpOrder.setOffscreenPageLimit(5);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Back behaves like the title bar's left button: it goes to MainActivity and finishes this
     * screen.
     */
    @Override
    public void onBackPressedSupport() {
        gotoActivity(MainActivity.class);
        finish();
    }
}
