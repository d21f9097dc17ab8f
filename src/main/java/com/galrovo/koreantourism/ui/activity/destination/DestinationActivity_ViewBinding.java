/*
 * Binds three views of the DestinationActivity layout (the recycler view, the refresh layout and
 * the title bar) into its @BindView fields, throwing if an id is missing or has the wrong type. It
 * attaches no click listeners. unbind nulls those fields and throws if called a second time.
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

public class DestinationActivity_ViewBinding implements Unbinder {
  private DestinationActivity target;

  @UiThread
  public DestinationActivity_ViewBinding(DestinationActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationActivity_ViewBinding(DestinationActivity target, View source) {
    this.target = target;

    target.mDesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_destination, "field 'mDesRecyclerView'", RecyclerView.class);
    target.mDesRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_des_refresh, "field 'mDesRefreshLayout'", SmartRefreshLayout.class);
    target.mTbDiscussList = Utils.findRequiredViewAsType(source, R.id.tb_discuss_list, "field 'mTbDiscussList'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.mDesRecyclerView = null;
    target.mDesRefreshLayout = null;
    target.mTbDiscussList = null;
  }
}
