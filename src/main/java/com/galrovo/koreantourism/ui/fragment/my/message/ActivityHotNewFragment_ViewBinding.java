/*
 * Looks up the RecyclerView and SmartRefreshLayout of ActivityHotNewFragment by id in the inflated
 * view and stores them in its fields. unbind sets both fields back to null. findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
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

public class ActivityHotNewFragment_ViewBinding implements Unbinder {
  private ActivityHotNewFragment target;

  @UiThread
  public ActivityHotNewFragment_ViewBinding(ActivityHotNewFragment target, View source) {
    this.target = target;

    target.mRvActivityHotNew = Utils.findRequiredViewAsType(source, R.id.rv_activity_hot_new, "field 'mRvActivityHotNew'", RecyclerView.class);
    target.mLayoutActivityHotNew = Utils.findRequiredViewAsType(source, R.id.layout_activity_hot_new, "field 'mLayoutActivityHotNew'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotNewFragment target = this.target;
    // target is cleared after the first call, so a second unbind is caught here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvActivityHotNew = null;
    target.mLayoutActivityHotNew = null;
  }
}
