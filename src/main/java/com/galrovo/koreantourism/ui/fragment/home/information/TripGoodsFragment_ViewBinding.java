/*
 * Binds the RecyclerView and SmartRefreshLayout fields of a TripGoodsFragment from its inflated
 * view, and clears them again on unbind.
 */
package com.galrovo.koreantourism.ui.fragment.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TripGoodsFragment_ViewBinding implements Unbinder {
  private TripGoodsFragment target;

  @UiThread
  public TripGoodsFragment_ViewBinding(TripGoodsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view has no such id or the view
    // found has another type.
    target.mRvTripGoods = Utils.findRequiredViewAsType(source, R.id.rv_trip_goods, "field 'mRvTripGoods'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripGoodsFragment target = this.target;
    // Nulling this.target first makes any second call throw, while the local copy still lets the
    // fragment's fields be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTripGoods = null;
    target.mLayoutRefresh = null;
  }
}
