/*
 * Connects CustomizedTripListFragment's trip RecyclerView and SmartRefreshLayout to the inflated
 * layout and clears them again. The constructor looks both views up by ID and fails if either is
 * missing or of the wrong type. unbind nulls its own target first, so a second call throws
 * IllegalStateException.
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

public class CustomizedTripListFragment_ViewBinding implements Unbinder {
  private CustomizedTripListFragment target;

  @UiThread
  public CustomizedTripListFragment_ViewBinding(CustomizedTripListFragment target, View source) {
    this.target = target;

    target.mRvTrip = Utils.findRequiredViewAsType(source, R.id.rv_trip, "field 'mRvTrip'", RecyclerView.class);
    target.mLayoutTrip = Utils.findRequiredViewAsType(source, R.id.layout_trip, "field 'mLayoutTrip'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedTripListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks the binding as spent for any later unbind
    // call.
    this.target = null;

    target.mRvTrip = null;
    target.mLayoutTrip = null;
  }
}
