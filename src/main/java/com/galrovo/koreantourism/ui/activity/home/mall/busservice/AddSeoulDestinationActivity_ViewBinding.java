/*
 * Binds AddSeoulDestinationActivity's views by id: it looks up the title bar, city label,
 * destination field and list under a root view, and routes clicks on the search icon to
 * onViewClicked through a debouncing listener. unbind clears those fields and that listener, and
 * it may be called only once.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AddSeoulDestinationActivity_ViewBinding implements Unbinder {
  private AddSeoulDestinationActivity target;

  /**
   * Holds the search icon view so unbind can detach its listener.
   */
  private View view2131296715;

  @UiThread
  public AddSeoulDestinationActivity_ViewBinding(AddSeoulDestinationActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSeoulDestinationActivity_ViewBinding(final AddSeoulDestinationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name goes into the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tb_add_totel_title, "field 'mTitle'", TitleBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEtDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'mEtDestination'", EditText.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view2131296715 = view;
    // The debouncing listener drops taps that follow one another too closely.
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
    AddSeoulDestinationActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCity = null;
    target.mEtDestination = null;
    target.mRvRecyclerView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
