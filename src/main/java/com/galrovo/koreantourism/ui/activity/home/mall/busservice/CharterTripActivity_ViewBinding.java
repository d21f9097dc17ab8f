/*
 * Connects CharterTripActivity's annotated fields to views found in a source view, which defaults
 * to the window's decor view. Clicks on the choose-car-type view are routed to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener, and it can run once; a
 * second call throws IllegalStateException.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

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

public class CharterTripActivity_ViewBinding implements Unbinder {
  private CharterTripActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view2131297780;

  @UiThread
  public CharterTripActivity_ViewBinding(CharterTripActivity target) {
    // Uses the activity's whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharterTripActivity_ViewBinding(final CharterTripActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the quoted field.
    target.mTbCharterTrip = Utils.findRequiredViewAsType(source, R.id.tb_charter_trip, "field 'mTbCharterTrip'", TitleBar.class);
    target.mRvCharterTrip = Utils.findRequiredViewAsType(source, R.id.rv_charter_trip, "field 'mRvCharterTrip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_car_type, "field 'mTvChooseCarType' and method 'onViewClicked'");
    target.mTvChooseCarType = Utils.castView(view, R.id.tv_choose_car_type, "field 'mTvChooseCarType'", TextView.class);
    view2131297780 = view;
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
    CharterTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbCharterTrip = null;
    target.mRvCharterTrip = null;
    target.mTvChooseCarType = null;

    view2131297780.setOnClickListener(null);
    view2131297780 = null;
  }
}
