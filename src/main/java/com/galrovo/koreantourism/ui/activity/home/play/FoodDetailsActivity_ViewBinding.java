/*
 * Connects FoodDetailsActivity's view fields to the views in its layout and sends clicks on eight
 * of those views to the activity's single onViewClicked method, using ButterKnife's lookup
 * helpers. The constructor finds each id under a root view, casts it to the field's declared type
 * and assigns it on the activity. It throws at the first id that is missing or of the wrong type.
 * The eight clickable views are also held in this object, so unbind can detach their listeners
 * after it has cleared every activity field. unbind may run only once.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.galrovo.koreantourism.widget.ObservableScrollView;
import com.ms.banner.Banner;

public class FoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private FoodDetailsActivity target;

  /**
   * Each clickable view is held here as well as in the activity. unbind nulls the activity fields
   * first, so only these references can still reach the views to remove their listeners.
   */
  private View layoutPlayPlaceView;

  private View layoutPlayPhoneView;

  private View ivBackView;

  private View ivCollectView;

  private View ivShareView;

  private View layoutPlayWebsiteView;

  private View editDiscussView;

  private View tvDiscussNumberTopView;

  /**
   * Binds against the window's decor view as the root. The activity's content view must therefore
   * already be set, or the first required lookup (banner) finds nothing and throws.
   */
  @UiThread
  public FoodDetailsActivity_ViewBinding(FoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up under source in the order written below. If a lookup throws partway, fields
   * assigned before it stay set and later ones stay unset. Runs on the UI thread, as the
   * annotation requires.
   */
  @UiThread
  public FoodDetailsActivity_ViewBinding(final FoodDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View, and that single
    // result feeds both the typed activity field and the stored reference used for the listener.
    View view;
    // The description string only feeds the exception message raised when the id is absent or the
    // cast fails.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'mTvPlayName'", TextView.class);
    target.mTvPlayEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_play_english_name, "field 'mTvPlayEnglishName'", TextView.class);
    target.mTvPlayHeat = Utils.findRequiredViewAsType(source, R.id.tv_play_heat, "field 'mTvPlayHeat'", TextView.class);
    target.mLayoutTravelDes = Utils.findRequiredViewAsType(source, R.id.layout_travelDes, "field 'mLayoutTravelDes'", LinearLayout.class);
    target.mTvPlayCity = Utils.findRequiredViewAsType(source, R.id.tv_play_city, "field 'mTvPlayCity'", TextView.class);
    target.mTvConstructType = Utils.findRequiredViewAsType(source, R.id.tv_construct_type, "field 'mTvConstructType'", TextView.class);
    target.mTvPlayMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_play_money_type, "field 'mTvPlayMoneyType'", TextView.class);
    target.mTvPlayPerCapitaPrice = Utils.findRequiredViewAsType(source, R.id.tv_play_per_capita_price, "field 'mTvPlayPerCapitaPrice'", TextView.class);
    target.mLayoutPlayPerCapita = Utils.findRequiredViewAsType(source, R.id.layout_play_per_capita, "field 'mLayoutPlayPerCapita'", LinearLayout.class);
    target.mTvPlayPlace = Utils.findRequiredViewAsType(source, R.id.tv_play_place, "field 'mTvPlayPlace'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings in one message.
    view = Utils.findRequiredView(source, R.id.layout_play_place, "field 'mLayoutPlayPlace' and method 'onViewClicked'");
    target.mLayoutPlayPlace = Utils.castView(view, R.id.layout_play_place, "field 'mLayoutPlayPlace'", LinearLayout.class);
    layoutPlayPlaceView = view;
    // The debouncing base class ignores a click that arrives before the main-thread post queued by
    // the previous click has run, across all such listeners. Every bound view calls the same
    // onViewClicked with the clicked view, so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlayTraffic = Utils.findRequiredViewAsType(source, R.id.tv_play_traffic, "field 'mTvPlayTraffic'", TextView.class);
    target.mLayoutPlayTraffic = Utils.findRequiredViewAsType(source, R.id.layout_play_traffic, "field 'mLayoutPlayTraffic'", LinearLayout.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mLayoutPlayTime = Utils.findRequiredViewAsType(source, R.id.layout_play_time, "field 'mLayoutPlayTime'", LinearLayout.class);
    target.mTvPlayPhone = Utils.findRequiredViewAsType(source, R.id.tv_play_phone, "field 'mTvPlayPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_play_phone, "field 'mLayoutPlayPhone' and method 'onViewClicked'");
    target.mLayoutPlayPhone = Utils.castView(view, R.id.layout_play_phone, "field 'mLayoutPlayPhone'", LinearLayout.class);
    layoutPlayPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebPlay = Utils.findRequiredViewAsType(source, R.id.web_play, "field 'mWebPlay'", WebView.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ObservableScrollView.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable here, so no listener is attached and no reference is kept for unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    target.mFlayoutMain = Utils.findRequiredViewAsType(source, R.id.flayout_main, "field 'mFlayoutMain'", FrameLayout.class);
    target.mLayoutFoodHeader = Utils.findRequiredViewAsType(source, R.id.layout_food_header, "field 'mLayoutFoodHeader'", LinearLayout.class);
    target.mTvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'mTvImgNum'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTvPlayWebsite = Utils.findRequiredViewAsType(source, R.id.tv_play_website, "field 'mTvPlayWebsite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_play_website, "field 'mLayoutPlayWebsite' and method 'onViewClicked'");
    target.mLayoutPlayWebsite = Utils.castView(view, R.id.layout_play_website, "field 'mLayoutPlayWebsite'", LinearLayout.class);
    layoutPlayWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This TextView is bound with a click handler. Its clicks go to the same onViewClicked as the
    // other seven clickable views.
    view = Utils.findRequiredView(source, R.id.edit_discuss, "field 'mEditDiscuss' and method 'onViewClicked'");
    target.mEditDiscuss = Utils.castView(view, R.id.edit_discuss, "field 'mEditDiscuss'", TextView.class);
    editDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only located here. Its adapter and layout manager are left to the
    // activity.
    target.mRvDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_discuss, "field 'mRvDiscuss'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_discuss_number_top, "field 'mTvDiscussNumberTop' and method 'onViewClicked'");
    target.mTvDiscussNumberTop = Utils.castView(view, R.id.tv_discuss_number_top, "field 'mTvDiscussNumberTop'", TextView.class);
    tvDiscussNumberTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Single use. The first call clears the target and every field the constructor set. A second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call even if a reset
    // below throws.
    this.target = null;

    // Every field assigned in the constructor is reset, so the activity keeps no view references
    // after unbinding.
    target.mBanner = null;
    target.mTvPlayName = null;
    target.mTvPlayEnglishName = null;
    target.mTvPlayHeat = null;
    target.mLayoutTravelDes = null;
    target.mTvPlayCity = null;
    target.mTvConstructType = null;
    target.mTvPlayMoneyType = null;
    target.mTvPlayPerCapitaPrice = null;
    target.mLayoutPlayPerCapita = null;
    target.mTvPlayPlace = null;
    target.mLayoutPlayPlace = null;
    target.mTvPlayTraffic = null;
    target.mLayoutPlayTraffic = null;
    target.mTvPlayTime = null;
    target.mLayoutPlayTime = null;
    target.mTvPlayPhone = null;
    target.mLayoutPlayPhone = null;
    target.mWebPlay = null;
    target.mScrollableLayout = null;
    target.mPflRoot = null;
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mTitleLine = null;
    target.mNavigationBar = null;
    target.mFlayoutMain = null;
    target.mLayoutFoodHeader = null;
    target.mTvImgNum = null;
    target.mLayoutEmpty = null;
    target.mTvPlayWebsite = null;
    target.mLayoutPlayWebsite = null;
    target.mEditDiscuss = null;
    target.mRvDiscuss = null;
    target.mTvDiscussNumberTop = null;

    // Each anonymous listener captures target, so removing the listeners cuts the views' path back
    // to the activity. The stored view references are then dropped.
    layoutPlayPlaceView.setOnClickListener(null);
    layoutPlayPlaceView = null;
    layoutPlayPhoneView.setOnClickListener(null);
    layoutPlayPhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layoutPlayWebsiteView.setOnClickListener(null);
    layoutPlayWebsiteView = null;
    editDiscussView.setOnClickListener(null);
    editDiscussView = null;
    tvDiscussNumberTopView.setOnClickListener(null);
    tvDiscussNumberTopView = null;
  }
}
