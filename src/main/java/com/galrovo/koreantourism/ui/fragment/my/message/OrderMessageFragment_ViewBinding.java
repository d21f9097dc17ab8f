/*
 * Connects OrderMessageFragment's RecyclerView and SmartRefreshLayout to the inflated layout and
 * clears them again. The constructor looks both views up by ID and fails if either is missing or
 * of the wrong type. unbind nulls its own target first, so a second call throws
 * IllegalStateException.
 */
package com.galrovo.koreantourism.ui.fragment.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMessageFragment_ViewBinding implements Unbinder {
  private OrderMessageFragment target;

  @UiThread
  public OrderMessageFragment_ViewBinding(OrderMessageFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks the binding as spent for any later unbind
    // call.
    this.target = null;

    target.rvMessage = null;
    target.mRefreshLayout = null;
  }
}
