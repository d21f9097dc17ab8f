/*
 * Wires the one-day trip date and headcount screen to its layout: the constructor looks up each
 * view by resource id, stores it in a field of the activity and hooks three clickable views to the
 * activity's single onViewClicked handler. unbind reverses this by clearing those fields and
 * detaching the listeners. The binder keeps the activity and the clickable views between the two
 * calls, so unbind must run once, after construction, on the same instance.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

/**
 * Binds one activity instance; the constructor fills the activity's fields, and unbind is the only
 * way to release them.
 */
public class OneDaySelectTimeOneSelfActivity_ViewBinding implements Unbinder {
  private OneDaySelectTimeOneSelfActivity target;

  /**
   * Listener-bearing views are kept here as well as in the activity, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View leftClickView;

  private View rightClickView;

  /**
   * layout_oneselfBy is bound only for its click, with no activity field, so this reference is the
   * sole handle unbind has for removing its listener.
   */
  private View oneselfByClickView;

  @UiThread
  public OneDaySelectTimeOneSelfActivity_ViewBinding(OneDaySelectTimeOneSelfActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDaySelectTimeOneSelfActivity_ViewBinding(final OneDaySelectTimeOneSelfActivity target,
      View source) {
    // Stored first so unbind can later detect whether bindings are still live.
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    // findRequiredView fails with the description text if the id is absent, and castView then
    // checks the type separately, because this view serves both a field and a click binding.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    leftClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding, and all three
    // clickable views share the activity's single onViewClicked, which must tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'mTvTravelTime'", TextView.class);
    target.mTvIndependentGroup = Utils.findRequiredViewAsType(source, R.id.tv_independentGroup, "field 'mTvIndependentGroup'", TextView.class);
    target.mCvYoung = Utils.findRequiredViewAsType(source, R.id.cv_young, "field 'mCvYoung'", CustomCarGoodsCounterView.class);
    target.mAdult = Utils.findRequiredViewAsType(source, R.id.adult, "field 'mAdult'", AdultCounterView.class);
    target.mTvMyselfMoney = Utils.findRequiredViewAsType(source, R.id.tv_myselfMoney, "field 'mTvMyselfMoney'", TextView.class);
    target.mTvAdvanceHint = Utils.findRequiredViewAsType(source, R.id.tv_advanceHint, "field 'mTvAdvanceHint'", TextView.class);
    target.mPerCapitaYang = Utils.findRequiredViewAsType(source, R.id.perCapitaYang, "field 'mPerCapitaYang'", TextView.class);
    target.mPerCapitaAdult = Utils.findRequiredViewAsType(source, R.id.perCapitaAdult, "field 'mPerCapitaAdult'", TextView.class);
    target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
    target.mCollectionLocalRange = Utils.findRequiredViewAsType(source, R.id.collectionLocalRange, "field 'mCollectionLocalRange'", TextView.class);
    target.mMeetingPlace = Utils.findRequiredViewAsType(source, R.id.meetingPlace, "field 'mMeetingPlace'", EditText.class);
    target.mSelectTripTimeScroll = Utils.findRequiredViewAsType(source, R.id.select_trip_time_scroll, "field 'mSelectTripTimeScroll'", ScrollView.class);
    // The description names only the method, matching the absence of a field for this view.
    view = Utils.findRequiredView(source, R.id.layout_oneselfBy, "method 'onViewClicked'");
    oneselfByClickView = view;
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
    OneDaySelectTimeOneSelfActivity target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvMonth = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mCalendarView = null;
    target.mTvTravelTime = null;
    target.mTvIndependentGroup = null;
    target.mCvYoung = null;
    target.mAdult = null;
    target.mTvMyselfMoney = null;
    target.mTvAdvanceHint = null;
    target.mPerCapitaYang = null;
    target.mPerCapitaAdult = null;
    target.mCollectionTime = null;
    target.mCollectionLocalRange = null;
    target.mMeetingPlace = null;
    target.mSelectTripTimeScroll = null;

    // Detaching the listeners drops the anonymous listeners that hold a reference to the activity.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    oneselfByClickView.setOnClickListener(null);
    oneselfByClickView = null;
  }
}
