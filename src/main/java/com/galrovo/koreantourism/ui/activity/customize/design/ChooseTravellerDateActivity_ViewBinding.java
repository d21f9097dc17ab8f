/*
 * Binds each view field of ChooseTravellerDateActivity by id and sends clicks on the left and
 * right arrow images to its onViewClicked. It keeps references to the two clickable views so that
 * unbind can detach their listeners and null the activity's fields. unbind works only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

public class ChooseTravellerDateActivity_ViewBinding implements Unbinder {
  private ChooseTravellerDateActivity target;

  private View view7f0901c5;

  private View view7f0901ca;

  @UiThread
  public ChooseTravellerDateActivity_ViewBinding(ChooseTravellerDateActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTravellerDateActivity_ViewBinding(final ChooseTravellerDateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type throws, and the quoted text
    // names the field in the error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'mRvYear'", RecyclerView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTravelTime = Utils.findRequiredViewAsType(source, R.id.travelTime, "field 'mTravelTime'", TextView.class);
    target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.returnTime, "field 'mReturnTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f0901c5 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not scroll the calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    view7f0901ca = view;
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
    ChooseTravellerDateActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvYear = null;
    target.mTvMonth = null;
    target.mCalendarView = null;
    target.mTravelTime = null;
    target.mReturnTime = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
