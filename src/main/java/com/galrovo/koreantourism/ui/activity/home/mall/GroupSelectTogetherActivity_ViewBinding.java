/*
 * Wires a GroupSelectTogetherActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners to three views
 * that all forward to the activity's single onViewClicked(View). The three clickable views are
 * also held in this object's own fields so unbind can later detach their listeners. Construction
 * must follow the activity's setContentView, and unbind may run only once, after which every bound
 * field in the activity is null.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

public class GroupSelectTogetherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private GroupSelectTogetherActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for the other clickable views.
   */
  private View view2131296926;

  private View view2131296908;

  private View view2131296971;

  @UiThread
  public GroupSelectTogetherActivity_ViewBinding(GroupSelectTogetherActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is covered; before
    // setContentView every required lookup would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectTogetherActivity_ViewBinding(final GroupSelectTogetherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a broken layout fails here instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    view2131296926 = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before its re-enable has been
    // posted back to the main thread, so a quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view2131296908 = view;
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
    target.mPerCapitaYangNoBed = Utils.findRequiredViewAsType(source, R.id.perCapitaYangNoBed, "field 'mPerCapitaYangNoBed'", TextView.class);
    target.mCvYoungNoBed = Utils.findRequiredViewAsType(source, R.id.cv_youngNoBed, "field 'mCvYoungNoBed'", CustomCarGoodsCounterView.class);
    // No activity field exists for this view; it is looked up only to receive the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.layout_groupBy, "method 'onViewClicked'");
    view2131296971 = view;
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
    GroupSelectTogetherActivity target = this.target;
    // Nulling target before the fields means a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mPerCapitaYangNoBed = null;
    target.mCvYoungNoBed = null;

    // Each anonymous listener captures the activity, so clearing them stops these views from
    // keeping it reachable.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
