/*
 * Connects the views of the OneDaySelectTimeGroupActivity layout to that activity's fields and
 * sends clicks on four of them to its onViewClicked method. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and stores it on the activity. The
 * four clickable views are also kept here so that unbind can remove their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class OneDaySelectTimeGroupActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind treats null as "already cleared".
   */
  private OneDaySelectTimeGroupActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View view7f0901c5;

  private View view7f0901ca;

  private View view7f0900d5;

  private View view7f0902cb;

  @UiThread
  public OneDaySelectTimeGroupActivity_ViewBinding(OneDaySelectTimeGroupActivity target) {
    // The decor view is the root of the activity window, so the content view must already be set,
    // since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDaySelectTimeGroupActivity_ViewBinding(final OneDaySelectTimeGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    // The view is found once and then cast, because the same view fills the field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    view7f0901c5 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity has to tell the clicked view
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'mTvTravelTime'", TextView.class);
    target.mTvFightWithPeople = Utils.findRequiredViewAsType(source, R.id.tv_fightWithPeople, "field 'mTvFightWithPeople'", TextView.class);
    target.mCvYoung = Utils.findRequiredViewAsType(source, R.id.cv_young, "field 'mCvYoung'", CustomCarGoodsCounterView.class);
    target.mAdult = Utils.findRequiredViewAsType(source, R.id.adult, "field 'mAdult'", AdultCounterView.class);
    target.mTvGroupMoney = Utils.findRequiredViewAsType(source, R.id.tv_groupMoney, "field 'mTvGroupMoney'", TextView.class);
    target.mTvAdvanceHint = Utils.findRequiredViewAsType(source, R.id.tv_advanceHint, "field 'mTvAdvanceHint'", TextView.class);
    target.mPerCapitaYang = Utils.findRequiredViewAsType(source, R.id.perCapitaYang, "field 'mPerCapitaYang'", TextView.class);
    target.mPerCapitaAdult = Utils.findRequiredViewAsType(source, R.id.perCapitaAdult, "field 'mPerCapitaAdult'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mSelectTripTimeScroll = Utils.findRequiredViewAsType(source, R.id.select_trip_time_scroll, "field 'mSelectTripTimeScroll'", ScrollView.class);
    // This view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.collectionTimeLayout, "method 'onViewClicked'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_groupBy, "method 'onViewClicked'");
    view7f0902cb = view;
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
    OneDaySelectTimeGroupActivity target = this.target;
    // A second unbind, or an unbind after one that already ran, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches every later call.
    this.target = null;

    target.mTitleBar = null;
    target.mTvMonth = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mCalendarView = null;
    target.mTvTravelTime = null;
    target.mTvFightWithPeople = null;
    target.mCvYoung = null;
    target.mAdult = null;
    target.mTvGroupMoney = null;
    target.mTvAdvanceHint = null;
    target.mPerCapitaYang = null;
    target.mPerCapitaAdult = null;
    target.mTvLocation = null;
    target.mSelectTripTimeScroll = null;

    // The listeners hold the activity, so detaching them keeps views that outlive it from holding
    // on to it.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
