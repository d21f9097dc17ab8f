/*
 * Binds the views of a details screen to fields of CommonDetailsActivity through ButterKnife and
 * routes clicks on four views to its onViewClicked method. The two-argument constructor looks up
 * each id under a root view, casts it, stores it on the activity and attaches a debounced click
 * listener where one is needed. unbind reverses this: it clears every field and detaches the
 * listeners. It may be called only once per binding.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;
import com.galrovo.koreantourism.widget.scrolllayout.ScrollableLayout;
import com.ms.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; becoming null is also how a repeated unbind is detected.
   */
  private CommonDetailsActivity target;

  /**
   * This and the next three fields keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View layoutTravelDesView;

  private View ivCollectView;

  private View ivShareView;

  private View travelTimeView;

  @UiThread
  public CommonDetailsActivity_ViewBinding(CommonDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDetailsActivity_ViewBinding(final CommonDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mFlowType = Utils.findRequiredViewAsType(source, R.id.flow_type, "field 'mFlowType'", TagFlowLayout.class);
    target.mFlowRule = Utils.findRequiredViewAsType(source, R.id.flow_rule, "field 'mFlowRule'", TagFlowLayout.class);
    target.mTvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hotNum, "field 'mTvHotNum'", TextView.class);
    target.mTvNumberOfPlayers = Utils.findRequiredViewAsType(source, R.id.tv_numberOfPlayers, "field 'mTvNumberOfPlayers'", TextView.class);
    target.mTvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_moneyType, "field 'mTvMoneyType'", TextView.class);
    target.mTvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_moneyNum, "field 'mTvMoneyNum'", TextView.class);
    target.mTvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'mTvTravelTime'", TextView.class);
    target.mTvTravelDes = Utils.findRequiredViewAsType(source, R.id.tv_travelDes, "field 'mTvTravelDes'", TextView.class);
    // Clickable views are found once as plain Views, cast for the field, kept for unbind, and then
    // given a listener; the description names both uses so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.layout_travelDes, "field 'mLayoutTravelDes' and method 'onViewClicked'");
    target.mLayoutTravelDes = Utils.castView(view, R.id.layout_travelDes, "field 'mLayoutTravelDes'", LinearLayout.class);
    layoutTravelDesView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; the activity must tell the four sources apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpCustomize = Utils.findRequiredViewAsType(source, R.id.vp_customize, "field 'mVpCustomize'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", FrameLayout.class);
    target.mLinkURL = Utils.findRequiredViewAsType(source, R.id.linkURL, "field 'mLinkURL'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    target.mFlayoutMain = Utils.findRequiredViewAsType(source, R.id.flayout_main, "field 'mFlayoutMain'", FrameLayout.class);
    // This view only gets a click handler; no activity field receives it, so the activity can
    // reach it only through the clicked view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.travelTime, "method 'onViewClicked'");
    travelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDetailsActivity target = this.target;
    // A second call fails here, because the line below has already cleared target on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a later call fails at the
    // check above instead of running again.
    this.target = null;

    target.mBanner = null;
    target.mFlowType = null;
    target.mFlowRule = null;
    target.mTvHotNum = null;
    target.mTvNumberOfPlayers = null;
    target.mTvMoneyType = null;
    target.mTvMoneyNum = null;
    target.mTvTravelTime = null;
    target.mTvTravelDes = null;
    target.mLayoutTravelDes = null;
    target.mWebView = null;
    target.mMagicIndicator = null;
    target.mVpCustomize = null;
    target.mScrollableLayout = null;
    target.mPflRoot = null;
    target.mLinkURL = null;
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mNavigationBar = null;
    target.mFlayoutMain = null;

    // Each anonymous listener captures the activity, so removing it keeps the views from holding
    // the activity after unbind; after this step the views are no longer held by the binding.
    layoutTravelDesView.setOnClickListener(null);
    layoutTravelDesView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    travelTimeView.setOnClickListener(null);
    travelTimeView = null;
  }
}
