/*
 * Finds the two views by id in the inflated layout and assigns them to the fragment's fields;
 * unbind nulls those fields and drops the fragment reference.
 */
package com.galrovo.koreantourism.ui.fragment.my.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignTripListFragment_ViewBinding implements Unbinder {
  private DesignTripListFragment target;

  @UiThread
  public DesignTripListFragment_ViewBinding(DesignTripListFragment target, View source) {
    this.target = target;

    target.mRvTrip = Utils.findRequiredViewAsType(source, R.id.rv_trip, "field 'mRvTrip'", RecyclerView.class);
    target.mLayoutTrip = Utils.findRequiredViewAsType(source, R.id.layout_trip, "field 'mLayoutTrip'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignTripListFragment target = this.target;
    // A second unbind call throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTrip = null;
    target.mLayoutTrip = null;
  }
}
