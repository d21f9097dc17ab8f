/*
 * Binds the hotel detail screen's views to fields of a HotelDetailActivity and sends clicks on
 * four of those views to its onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under one root view. It assigns the activity's fields as it
 * goes and keeps each of the four clickable views in a field of its own. Later, unbind nulls every
 * field the constructor assigned and detaches those four click listeners. An instance can be
 * unbound only once; a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private HotelDetailActivity target;

  /**
   * Holds the place layout so unbind can remove its click listener. The three View fields below do
   * the same for the back, collect and share icons, as assigned in the constructor.
   */
  private View view7f0902d4;

  private View view7f0901e8;

  private View view7f0901fe;

  private View view7f090257;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched in the
   * activity's whole window hierarchy. Construct this only after the content view is set, or the
   * required lookups fail and throw.
   */
  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not found under source or the view is not of
    // the given class. The quoted text names the field in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'mTvImgNum'", TextView.class);
    target.mTvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'mTvHotelName'", TextView.class);
    target.mTvPlayEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_play_english_name, "field 'mTvPlayEnglishName'", TextView.class);
    target.mTvHotelCity = Utils.findRequiredViewAsType(source, R.id.tv_hotel_city, "field 'mTvHotelCity'", TextView.class);
    target.mTvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'mTvHotelType'", TextView.class);
    target.mTvHotelMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_money_type, "field 'mTvHotelMoneyType'", TextView.class);
    target.mTvHotelPerCapitaPrice = Utils.findRequiredViewAsType(source, R.id.tv_hotel_per_capita_price, "field 'mTvHotelPerCapitaPrice'", TextView.class);
    target.mLayoutHotelPerCapita = Utils.findRequiredViewAsType(source, R.id.layout_hotel_per_capita, "field 'mLayoutHotelPerCapita'", LinearLayout.class);
    target.mTvHotelPlace = Utils.findRequiredViewAsType(source, R.id.tv_hotel_place, "field 'mTvHotelPlace'", TextView.class);
    // A view that is both a field and a click target is found once untyped, then cast for the
    // field, then stored so unbind can reach it after the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.layout_hotel_place, "field 'mLayoutHotelPlace' and method 'onViewClicked'");
    target.mLayoutHotelPlace = Utils.castView(view, R.id.layout_hotel_place, "field 'mLayoutHotelPlace'", LinearLayout.class);
    view7f0902d4 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one. Otherwise it passes the clicked view to
    // onViewClicked, as do the other three listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHotelTraffic = Utils.findRequiredViewAsType(source, R.id.tv_hotel_traffic, "field 'mTvHotelTraffic'", TextView.class);
    target.mLayoutHotelTraffic = Utils.findRequiredViewAsType(source, R.id.layout_hotel_traffic, "field 'mLayoutHotelTraffic'", LinearLayout.class);
    target.mWebHotel = Utils.findRequiredViewAsType(source, R.id.web_hotel, "field 'mWebHotel'", WebView.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ObservableScrollView.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", FrameLayout.class);
    target.mLayoutFoodHeader = Utils.findRequiredViewAsType(source, R.id.layout_food_header, "field 'mLayoutFoodHeader'", LinearLayout.class);
    // Bound as a plain View with no class check, as mTitleLine is below.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    target.mFlayoutMain = Utils.findRequiredViewAsType(source, R.id.flayout_main, "field 'mFlayoutMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field before any other work makes a repeated call
    // fail at the null check instead of clearing the fields a second time.
    HotelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvImgNum = null;
    target.mTvHotelName = null;
    target.mTvPlayEnglishName = null;
    target.mTvHotelCity = null;
    target.mTvHotelType = null;
    target.mTvHotelMoneyType = null;
    target.mTvHotelPerCapitaPrice = null;
    target.mLayoutHotelPerCapita = null;
    target.mTvHotelPlace = null;
    target.mLayoutHotelPlace = null;
    target.mTvHotelTraffic = null;
    target.mLayoutHotelTraffic = null;
    target.mWebHotel = null;
    target.mScrollableLayout = null;
    target.mPflRoot = null;
    target.mLayoutFoodHeader = null;
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mTitleLine = null;
    target.mNavigationBar = null;
    target.mFlayoutMain = null;

    // The anonymous listeners capture the final activity reference, so detaching them ends the
    // link from these views to the activity. The stored view fields are used here because the
    // activity's own fields were nulled just above.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
