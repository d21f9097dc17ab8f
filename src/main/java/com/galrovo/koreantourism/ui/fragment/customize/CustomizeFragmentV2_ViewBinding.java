/*
 * Binds CustomizeFragmentV2's two @BindView fields from its inflated view and clears them again on
 * unbind.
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

public class CustomizeFragmentV2_ViewBinding implements Unbinder {
  private CustomizeFragmentV2 target;

  @UiThread
  public CustomizeFragmentV2_ViewBinding(CustomizeFragmentV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so binding fails at
    // once instead of leaving a null field.
    target.mRvCreateTrip = Utils.findRequiredViewAsType(source, R.id.rv_create_trip, "field 'mRvCreateTrip'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_create_trip, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeFragmentV2 target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreateTrip = null;
    target.mRefreshLayout = null;
  }
}
