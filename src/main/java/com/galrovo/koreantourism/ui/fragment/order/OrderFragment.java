/*
 * Shows the order screen as five swipeable pages under a tab strip, and can put a red-dot badge on
 * the fourth tab when an event bus message brings a nonzero count. onCreateView inflates and binds
 * the layout, builds the pager and tabs, then registers for events. onDestroyView unregisters
 * before unbinding. setBadgeImageView is the only place the tab strip is built, and each call
 * gives the same navigator a fresh adapter: initView calls it with "0" to start, and onMyEvent
 * calls it again with the count it receives.
 */
package com.galrovo.koreantourism.ui.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.order.OrderPagerAdapter;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.widget.ColorTransitionPagerTitleView;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.gyf.immersionbar.ImmersionBar;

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

public class OrderFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_order)
    MagicIndicator tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Holds the binding made in onCreateView; calling unbind on it sets tabOrder and vpOrder to
     * null, so nothing may touch them after onDestroyView.
     */
    Unbinder unbinder;
    private View parentView;
    private OrderPagerAdapter mOrderPagerAdpager;
    /**
     * Created once in initView and then kept; later badge updates replace only its adapter, so its
     * adjust mode stays as initView set it.
     */
    private CommonNavigator mCommonNavigator;
    private SimplePagerTitleView mSimplePagerTitleView;
    /**
     * Every getTitleView call overwrites this, so once the strip is built it refers to the last
     * title created.
     */
    private BadgePagerTitleView badgePagerTitleView;

    /**
     * Set to a tab's index only when that title is tapped; swiping between pages does not change
     * it.
     */
    private int tabIndex;
    private String notAppraiseCount = "0";
    /**
     * Holds the five localized labels in page order. OrderPagerAdapter and getTitleView both index
     * into this list, so its size must stay equal to getCount's fixed 5.
     */
    private List<String> mDataList;

    /**
     * Attaches an empty argument bundle, so getArguments returns a bundle rather than null for
     * instances made here.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.view, parentView)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        initData();
        // initView must run after ButterKnife.bind because it reads vpOrder and tabOrder straight
        // away.
        initView();
        // Registering only once the tabs exist means onMyEvent always finds a built navigator to
        // replace.
        EventBus.getDefault().register(this);
        return parentView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops event delivery before tabOrder and vpOrder are set to
        // null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        // Index 3 here is the tab that can carry the badge, so reordering these labels moves the
        // dot to a different tab.
        mDataList = Arrays.asList(getContext().getResources().getString(R.string.gc_all)
                , getContext().getResources().getString(R.string.to_be_paid)
                , getContext().getResources().getString(R.string.to_be_used)
                , getContext().getResources().getString(R.string.picture_completed)
                , getContext().getResources().getString(R.string.refund));
        // The child fragment manager makes the five pages belong to this fragment.
        mOrderPagerAdpager = new OrderPagerAdapter(getChildFragmentManager(), mDataList);
        vpOrder.setAdapter(mOrderPagerAdpager);
        mCommonNavigator = new CommonNavigator(getContext());
        // "0" is the value that leaves the badge off, so the tabs start with no dot.
        setBadgeImageView("0");
        ViewPagerHelper.bind(tabOrder, vpOrder);
        // Under a zh_CN or zh_HK setting, adjust mode spreads the five titles across the strip's
        // width; other languages keep the default layout.
        if ("zh_CN".equals(LocalManageUtil.getSelectLanguageNew(BaseApplication.getContext())) || "zh_HK".equals(LocalManageUtil.getSelectLanguage(BaseApplication.getContext()))) {
            mCommonNavigator.setAdjustMode(true);
        }
    }
    /**
     * message is the count as text, and only the exact string "0" means no badge; any other text,
     * such as "3", attaches the red dot to the tab at index 3.
     */
    private void setBadgeImageView(final String message) {
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 5 to match mDataList and the pager's pages; change it together with the
                // label list.
                return 5;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color22));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.AppColor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpOrder.setCurrentItem(index);
                        // Only taps record the index here; the pager move on the line above is
                        // what changes the page.
                        tabIndex = index;
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Inflated without a parent; it is attached only when passed to setBadgeView
                // below.
                ImageView badgeImageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.simple_red_dot_badge_layout, null);
                // Puts the dot 3dp to the left of the title's right edge and 2dp below the top of
                // its content.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT_EDGE_CENTER_X,
                        -UIUtil.dip2px(getContext(), 3)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP,
                        UIUtil.dip2px(getContext(), 2)));
                // Only index 3 can ever get a badge view. With "0" the inflated dot is hidden and
                // never attached, so that tab shows no dot; the other tabs never attach one.
                if (index == 3) {
                    if (message.equals("0")) {
                        badgeImageView.setVisibility(View.GONE);
                    } else {
                        badgeImageView.setVisibility(View.VISIBLE);
                        badgePagerTitleView.setBadgeView(badgeImageView);
                    }
                }
                // don't cancel badge when tab selected
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.colorTabBlue));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(1));
                return linePagerIndicator;
            }
        });
        tabOrder.setNavigator(mCommonNavigator);
        // A limit of 5 covers all four neighbours of any of the five pages, so every page stays
        // created once the pager has loaded them.
        vpOrder.setOffscreenPageLimit(5);
    }
    private void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 收到待评价数量时刷新角标
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        LogUtils.d("getMessage ==" + event.getMessage());
        // Only events typed "notAppraiseCount" are acted on; other event types are just logged.
        if (event.getType().equals("notAppraiseCount")) {
            // A "0" count is skipped here, so the tab strip is rebuilt only for nonzero counts.
            if (!event.getMessage().equals("0")) {
                // Each rebuild creates all five title views again from the new adapter, with the
                // dot on index 3.
                setBadgeImageView(event.getMessage().toString());
            }
        }
    }



}
