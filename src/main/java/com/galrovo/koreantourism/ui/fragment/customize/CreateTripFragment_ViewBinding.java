/*
 * Binds CreateTripFragment's RecyclerView, SmartRefreshLayout and DragFloatActionButton fields
 * from the inflated view by id, keeping the fragment as target. unbind nulls the three fields and
 * the target, so the fragment's views can be released. A second call throws instead of repeating
 * the work.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreateTripFragment_ViewBinding implements Unbinder {
  private CreateTripFragment target;

  @UiThread
  public CreateTripFragment_ViewBinding(CreateTripFragment target, View source) {
    this.target = target;

    target.mRvCreateTrip = Utils.findRequiredViewAsType(source, R.id.rv_create_trip, "field 'mRvCreateTrip'", RecyclerView.class);
    target.mLayoutCreateTrip = Utils.findRequiredViewAsType(source, R.id.layout_create_trip, "field 'mLayoutCreateTrip'", SmartRefreshLayout.class);
    // Only this binding resolves the drag button; the layout must contain R.id.dragButton, or
    // binding throws.
    target.mDragButton = Utils.findRequiredViewAsType(source, R.id.dragButton, "field 'mDragButton'", DragFloatActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTripFragment target = this.target;
    // The target is nulled first, so a repeated unbind always reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreateTrip = null;
    target.mLayoutCreateTrip = null;
    target.mDragButton = null;
  }
}
