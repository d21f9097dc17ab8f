/*
 * Assigns the item fragment's RecyclerView and SmartRefreshLayout from the inflated view, throwing
 * if either id is missing or has another type. unbind clears both fields again.
 */
package com.galrovo.koreantourism.ui.fragment.servicehelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceHelpItemFragment_ViewBinding implements Unbinder {
  private ServiceHelpItemFragment target;

  @UiThread
  public ServiceHelpItemFragment_ViewBinding(ServiceHelpItemFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHelpItemFragment target = this.target;
    // Guards against a second unbind. After the first, the fragment's view fields are null, which
    // is the state its error callback checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.layoutOrder = null;
  }
}
