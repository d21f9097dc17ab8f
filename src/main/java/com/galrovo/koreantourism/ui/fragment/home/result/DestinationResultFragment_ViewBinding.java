/*
 * Attaches the two views of DestinationResultFragment to its fields and detaches them again. The
 * constructor looks up rv_destination and layout_des_refresh in the inflated view and fails if
 * either is missing or of another type. unbind nulls both fields and forgets the target, so a
 * second call throws IllegalStateException.
 */
package com.galrovo.koreantourism.ui.fragment.home.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DestinationResultFragment_ViewBinding implements Unbinder {
  private DestinationResultFragment target;

  @UiThread
  public DestinationResultFragment_ViewBinding(DestinationResultFragment target, View source) {
    this.target = target;

    target.mDesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_destination, "field 'mDesRecyclerView'", RecyclerView.class);
    target.mDesRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_des_refresh, "field 'mDesRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesRecyclerView = null;
    target.mDesRefreshLayout = null;
  }
}
