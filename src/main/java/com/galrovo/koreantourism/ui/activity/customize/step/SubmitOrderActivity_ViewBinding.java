/*
 * Connects all 21 of SubmitOrderActivity's view fields to views found under a root view, and sends
 * clicks on the check-schedule and next-trip texts to onViewClicked. The constructor does every
 * lookup and listener attachment in one pass. unbind nulls the same 21 fields, removes both
 * listeners and throws if called again.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private SubmitOrderActivity target;

  /**
   * Keeps the two clickable texts so that unbind can remove their listeners.
   */
  private View view7f090798;
  private View view7f09079b;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // The decor view is the root of the whole window, so this constructor must only run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTbSubmitOrderTitle = Utils.findRequiredViewAsType(source, R.id.tb_submit_order_title, "field 'mTbSubmitOrderTitle'", TitleBar.class);
    // The type check requires a FrescoImageView at this id; if the view has a different type,
    // binding throws.
    target.mIvSubmitOrderItinerary = Utils.findRequiredViewAsType(source, R.id.iv_submit_order_itinerary, "field 'mIvSubmitOrderItinerary'", FrescoImageView.class);
    target.mTvSubmitOrderName = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_name, "field 'mTvSubmitOrderName'", TextView.class);
    target.mTvSubmitOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_time, "field 'mTvSubmitOrderTime'", TextView.class);
    target.mTvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'mTvTotalDay'", TextView.class);
    target.mTvTotalCity = Utils.findRequiredViewAsType(source, R.id.tv_total_city, "field 'mTvTotalCity'", TextView.class);
    target.mTvTotalActivity = Utils.findRequiredViewAsType(source, R.id.tv_total_activity, "field 'mTvTotalActivity'", TextView.class);
    target.mTvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'mTvTotalPeople'", TextView.class);
    // A view that is both a field and a click target is found once, type-checked with castView,
    // and saved for listener removal; the description names both roles so that a failure message
    // points to each of them.
    view = Utils.findRequiredView(source, R.id.tv_submit_order_check_schedule, "field 'mTvSubmitOrderCheckSchedule' and method 'onViewClicked'");
    target.mTvSubmitOrderCheckSchedule = Utils.castView(view, R.id.tv_submit_order_check_schedule, "field 'mTvSubmitOrderCheckSchedule'", TextView.class);
    view7f090798 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot open the order
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call one method, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.mTvSubmitOrderInfant = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_infant, "field 'mTvSubmitOrderInfant'", TextView.class);
    target.mTvSubmitOrderAdult = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_adult, "field 'mTvSubmitOrderAdult'", TextView.class);
    target.mTvSubmitOrderOld = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_old, "field 'mTvSubmitOrderOld'", TextView.class);
    target.mRvSubmitOrderTicket = Utils.findRequiredViewAsType(source, R.id.rv_submit_order_ticket, "field 'mRvSubmitOrderTicket'", RecyclerView.class);
    target.mTvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'mTvPassengerName'", TextView.class);
    target.mTvPassengerPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_passport_number, "field 'mTvPassengerPassportNumber'", TextView.class);
    target.mTvPassportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_passport_phone_number, "field 'mTvPassportPhoneNumber'", TextView.class);
    target.mTvPassportEMail = Utils.findRequiredViewAsType(source, R.id.tv_passport_eMail, "field 'mTvPassportEMail'", TextView.class);
    target.mTvChangeRefundPolicy = Utils.findRequiredViewAsType(source, R.id.tv_change_refund_policy, "field 'mTvChangeRefundPolicy'", TextView.class);
    target.mTvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    target.mLayoutCustomizeItinerary = Utils.findRequiredViewAsType(source, R.id.layout_customize_itinerary, "field 'mLayoutCustomizeItinerary'", LinearLayout.class);
    // Same pattern as the check-schedule text: the next-trip text is bound as a field and as a
    // click target with a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_submit_order_next_trip, "field 'mTvSubmitOrderNextTrip' and method 'onViewClicked'");
    target.mTvSubmitOrderNextTrip = Utils.castView(view, R.id.tv_submit_order_next_trip, "field 'mTvSubmitOrderNextTrip'", TextView.class);
    view7f09079b = view;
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
    SubmitOrderActivity target = this.target;
    // Throwing here stops a second unbind from running against a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSubmitOrderTitle = null;
    target.mIvSubmitOrderItinerary = null;
    target.mTvSubmitOrderName = null;
    target.mTvSubmitOrderTime = null;
    target.mTvTotalDay = null;
    target.mTvTotalCity = null;
    target.mTvTotalActivity = null;
    target.mTvTotalPeople = null;
    target.mTvSubmitOrderCheckSchedule = null;
    target.mTvSubmitOrderInfant = null;
    target.mTvSubmitOrderAdult = null;
    target.mTvSubmitOrderOld = null;
    target.mRvSubmitOrderTicket = null;
    target.mTvPassengerName = null;
    target.mTvPassengerPassportNumber = null;
    target.mTvPassportPhoneNumber = null;
    target.mTvPassportEMail = null;
    target.mTvChangeRefundPolicy = null;
    target.mTvPayTotal = null;
    target.mLayoutCustomizeItinerary = null;
    target.mTvSubmitOrderNextTrip = null;

    // Removing the listeners releases the anonymous listeners that capture the activity.
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
  }
}
