/*
 * Connects OrderItemFragment's rvOrder and layoutOrder fields to the RecyclerView and
 * SmartRefreshLayout with ids rv_order and layout_order. The constructor fails at once, naming the
 * field, if either view is absent or of another type.
 */
package com.galrovo.koreantourism.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderItemFragment_ViewBinding implements Unbinder {
  private OrderItemFragment target;

  @UiThread
  public OrderItemFragment_ViewBinding(OrderItemFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above instead of
    // running twice.
    this.target = null;

    target.rvOrder = null;
    target.layoutOrder = null;
  }
}
