/*
 * Finds MyGoodsEvaluateActivity's title bar, review list and refresh layout by id under a root
 * view and stores them in its fields. unbind sets those fields back to null and throws
 * IllegalStateException if called a second time.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodsEvaluateActivity_ViewBinding implements Unbinder {
  private MyGoodsEvaluateActivity target;

  @UiThread
  public MyGoodsEvaluateActivity_ViewBinding(MyGoodsEvaluateActivity target) {
    // With no root given, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodsEvaluateActivity_ViewBinding(MyGoodsEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvMyDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_my_discuss, "field 'mRvMyDiscuss'", RecyclerView.class);
    target.mRefreshMyDiscuss = Utils.findRequiredViewAsType(source, R.id.refresh_my_discuss, "field 'mRefreshMyDiscuss'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvMyDiscuss = null;
    target.mRefreshMyDiscuss = null;
  }
}
