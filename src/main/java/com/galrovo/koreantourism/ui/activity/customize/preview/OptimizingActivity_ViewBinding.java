/*
 * Connects OptimizingActivity's annotated fields to views found by id and routes clicks on the
 * three action views to onViewClicked. Construction looks each view up in source, casts it and
 * stores it in the activity; unbind clears those fields and the click listeners and may run only
 * once.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.OrderCountDownView;
import com.hjq.bar.TitleBar;

public class OptimizingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private OptimizingActivity target;

  /**
   * These three fields keep the contact-service, submit-order and copy-trip views, in that order,
   * so unbind can remove their click listeners.
   */
  private View view7f090610;

  private View view7f090796;

  private View view7f090614;

  @UiThread
  public OptimizingActivity_ViewBinding(OptimizingActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimizingActivity_ViewBinding(final OptimizingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing or the view has another type;
    // the quoted text names the field for that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_journey_show_titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'mTvContactService' and method 'onViewClicked'");
    target.mTvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'mTvContactService'", TextView.class);
    view7f090610 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountdownView'", OrderCountDownView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
    view7f090796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mTripOperate = Utils.findRequiredViewAsType(source, R.id.tripOperate, "field 'mTripOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copyTrip, "field 'mTvCopyTrip' and method 'onViewClicked'");
    target.mTvCopyTrip = Utils.castView(view, R.id.tv_copyTrip, "field 'mTvCopyTrip'", TextView.class);
    view7f090614 = view;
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
    OptimizingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvContactService = null;
    target.mCountdownView = null;
    target.mTvSubmitOrder = null;
    target.mTvLeft = null;
    target.mContainer = null;
    target.mTripOperate = null;
    target.mTvCopyTrip = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // handlers.
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f090796.setOnClickListener(null);
    view7f090796 = null;
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
  }
}
