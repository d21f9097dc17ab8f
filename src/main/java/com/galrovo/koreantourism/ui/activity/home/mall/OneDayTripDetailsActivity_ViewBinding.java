/*
 * Connects OneDayTripDetailsActivity to its detail layout: the list, the booking bar, the fake
 * status bar, the section tabs, the navigation bar with back, title, collect and share, and the
 * two price texts. Eight views forward their clicks to the activity's single onViewClicked, which
 * receives the tapped view to tell them apart. The group and self-booking areas are click targets
 * only and are not put on the activity. unbind clears the thirteen fields, removes the eight
 * listeners and throws on a second call.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class OneDayTripDetailsActivity_ViewBinding implements Unbinder {
  private OneDayTripDetailsActivity target;

  /**
   * Views that carry a click listener, kept so unbind can detach it. The two booking areas are
   * held only here.
   */
  private View mIvBackView;
  private View mLayoutOneselfByView;
  private View mLayoutGroupByView;
  private View mIvCollectView;
  private View mIvShareView;
  private View mTvCommodityView;
  private View mTvDetailView;
  private View mTvRecommendView;

  @UiThread
  public OneDayTripDetailsActivity_ViewBinding(OneDayTripDetailsActivity target) {
    // Looks the ids up from the window's decor view, so this must be called once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDayTripDetailsActivity_ViewBinding(final OneDayTripDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mVLayoutRV = Utils.findRequiredViewAsType(source, R.id.vLayout_recyclerView, "field 'mVLayoutRV'", RecyclerView.class);
    // The booking bar is found and cast to LinearLayout without a listener, so taps on it are not
    // routed through this binding.
    target.mTvBookNow = Utils.findRequiredViewAsType(source, R.id.tv_bookNow, "field 'mTvBookNow'", LinearLayout.class);
    // Plain View lookup with no type check.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Find, cast and store the tab, keep the raw view for unbind, then attach a debounced
    // listener. The same four steps repeat for each clickable view that also has a field.
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'mTvCommodity' and method 'onViewClicked'");
    target.mTvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'mTvCommodity'", TextView.class);
    mTvCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    mTvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    mTvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    mIvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    mIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGroupMoney = Utils.findRequiredViewAsType(source, R.id.tv_groupMoney, "field 'mTvGroupMoney'", TextView.class);
    target.mTvMyselfMoney = Utils.findRequiredViewAsType(source, R.id.tv_myselfMoney, "field 'mTvMyselfMoney'", TextView.class);
    // Listener only: a missing layout_oneselfBy still throws here, even though no field is set.
    view = Utils.findRequiredView(source, R.id.layout_oneselfBy, "method 'onViewClicked'");
    mLayoutOneselfByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the self-booking area: a click target with no activity field.
    view = Utils.findRequiredView(source, R.id.layout_groupBy, "method 'onViewClicked'");
    mLayoutGroupByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayTripDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind sees null and throws, so the clearing below runs at most
    // once.
    this.target = null;

    target.mVLayoutRV = null;
    target.mTvBookNow = null;
    target.mFakeStatusBar = null;
    target.mTvCommodity = null;
    target.mTvDetail = null;
    target.mTvRecommend = null;
    target.mNavigationBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mTvGroupMoney = null;
    target.mTvMyselfMoney = null;

    // Detaching every listener removes the views' references to the anonymous classes that hold
    // target.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;

    mLayoutOneselfByView.setOnClickListener(null);
    mLayoutOneselfByView = null;

    mLayoutGroupByView.setOnClickListener(null);
    mLayoutGroupByView = null;

    mIvCollectView.setOnClickListener(null);
    mIvCollectView = null;

    mIvShareView.setOnClickListener(null);
    mIvShareView = null;

    mTvCommodityView.setOnClickListener(null);
    mTvCommodityView = null;

    mTvDetailView.setOnClickListener(null);
    mTvDetailView = null;

    mTvRecommendView.setOnClickListener(null);
    mTvRecommendView = null;
  }
}
