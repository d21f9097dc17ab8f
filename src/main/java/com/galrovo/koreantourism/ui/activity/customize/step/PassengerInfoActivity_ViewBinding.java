/*
 * Connects PassengerInfoActivity to its layout. The title bar, the RecyclerView and the next-step
 * text are looked up and written into the activity's fields, and the next-step text gets a click
 * listener that calls the no-argument onViewClicked(). unbind reverses this once, clearing the
 * fields and detaching that listener.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class PassengerInfoActivity_ViewBinding implements Unbinder {
  private PassengerInfoActivity target;

  /**
   * The next-step view is kept here as well as in the activity field, because unbind sets the
   * field to null before removing the listener.
   */
  private View mNextTripView;

  @UiThread
  public PassengerInfoActivity_ViewBinding(PassengerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerInfoActivity_ViewBinding(final PassengerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mPassengerInfoBar = Utils.findRequiredViewAsType(source, R.id.passenger_info_Bar, "field 'mPassengerInfoBar'", TitleBar.class);
    target.mRvPassengerInfo = Utils.findRequiredViewAsType(source, R.id.rv_passenger_info, "field 'mRvPassengerInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_passenger_info_next_trip, "field 'mTvPassengerInfoNextTrip' and method 'onViewClicked'");
    target.mTvPassengerInfoNextTrip = Utils.castView(view, R.id.tv_passenger_info_next_trip, "field 'mTvPassengerInfoNextTrip'", TextView.class);
    mNextTripView = view;
    // Unlike the other bindings, this callback ignores the clicked view, matching onViewClicked's
    // empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassengerInfoBar = null;
    target.mRvPassengerInfo = null;
    target.mTvPassengerInfoNextTrip = null;

    mNextTripView.setOnClickListener(null);
    mNextTripView = null;
  }
}
