/*
 * Binds TripMallActivity's title bar, list and refresh layout by id from a source view, the
 * window's decor view by default, and clears those fields again on unbind.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TripMallActivity_ViewBinding implements Unbinder {
  private TripMallActivity target;

  @UiThread
  public TripMallActivity_ViewBinding(TripMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripMallActivity_ViewBinding(TripMallActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.travellerBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripMallActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
