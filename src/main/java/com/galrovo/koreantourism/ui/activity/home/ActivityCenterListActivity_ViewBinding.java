/*
 * Connects the three annotated view fields of ActivityCenterListActivity to views looked up by id,
 * and sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view, and the lookup fails if an id is missing or has the wrong view type. unbind works only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.galrovo.koreantourism.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCenterListActivity_ViewBinding implements Unbinder {
  private ActivityCenterListActivity target;

  @UiThread
  public ActivityCenterListActivity_ViewBinding(ActivityCenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCenterListActivity_ViewBinding(ActivityCenterListActivity target, View source) {
    this.target = target;

    target.mRvPassengerInfo = Utils.findRequiredViewAsType(source, R.id.rv_passenger_info, "field 'mRvPassengerInfo'", RecyclerView.class);
    target.mSmartrefreshDiscussList = Utils.findRequiredViewAsType(source, R.id.smartrefresh_discuss_list, "field 'mSmartrefreshDiscussList'", SmartRefreshLayout.class);
    target.mTbDiscussList = Utils.findRequiredViewAsType(source, R.id.tb_discuss_list, "field 'mTbDiscussList'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCenterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first so the binding no longer holds the activity.
    this.target = null;

    target.mRvPassengerInfo = null;
    target.mSmartrefreshDiscussList = null;
    target.mTbDiscussList = null;
  }
}
