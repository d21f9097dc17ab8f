/*
 * Binds CreateTripFragment2's RecyclerView and SmartRefreshLayout fields from the inflated view by
 * id, and keeps the fragment as target. unbind nulls those fields and the target, so a second
 * unbind fails fast.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreateTripFragment2_ViewBinding implements Unbinder {
  private CreateTripFragment2 target;

  @UiThread
  public CreateTripFragment2_ViewBinding(CreateTripFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mRvCreateTrip = Utils.findRequiredViewAsType(source, R.id.rv_create_trip, "field 'mRvCreateTrip'", RecyclerView.class);
    target.mLayoutCreateTrip = Utils.findRequiredViewAsType(source, R.id.layout_create_trip, "field 'mLayoutCreateTrip'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTripFragment2 target = this.target;
    // The target is cleared before the fields, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreateTrip = null;
    target.mLayoutCreateTrip = null;
  }
}
