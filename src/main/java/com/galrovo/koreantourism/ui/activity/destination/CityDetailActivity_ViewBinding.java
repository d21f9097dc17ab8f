/*
 * Looks up the title bar, recycler view and refresh layout of a CityDetailActivity by resource id
 * and writes them into its fields, then nulls those fields again on unbind. Every lookup is
 * required, so a missing or wrongly typed view throws while binding. A binding can be unbound only
 * once.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityDetailActivity_ViewBinding implements Unbinder {
  private CityDetailActivity target;

  @UiThread
  public CityDetailActivity_ViewBinding(CityDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityDetailActivity_ViewBinding(CityDetailActivity target, View source) {
    this.target = target;

    target.mDestinationBar = Utils.findRequiredViewAsType(source, R.id.destinationBar, "field 'mDestinationBar'", TitleBar.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailActivity target = this.target;
    // A second unbind throws rather than passing silently; clearing target first is what marks
    // this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDestinationBar = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
