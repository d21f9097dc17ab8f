/*
 * Binds BusServiceActivity's title bar and routes clicks on the bus service and pick-up layouts to
 * onViewClicked through debouncing listeners. unbind clears the title bar field and both
 * listeners, and throws if it is called a second time.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class BusServiceActivity_ViewBinding implements Unbinder {
  private BusServiceActivity target;

  /**
   * Bus service layout, kept so unbind can detach its listener.
   */
  private View view2131296910;

  /**
   * Pick-up layout, kept so unbind can detach its listener.
   */
  private View view2131297266;

  @UiThread
  public BusServiceActivity_ViewBinding(BusServiceActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusServiceActivity_ViewBinding(final BusServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a TitleBar, naming the field in the message.
    target.mBusServiceBar = Utils.findRequiredViewAsType(source, R.id.busServiceBar, "field 'mBusServiceBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.layout_bus_service, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_up_service, "method 'onViewClicked'");
    view2131297266 = view;
    // Both layouts share onViewClicked, which chooses the screen to open by view id.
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
    BusServiceActivity target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusServiceBar = null;

    // Detaching each listener drops its captured reference to the activity.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
  }
}
