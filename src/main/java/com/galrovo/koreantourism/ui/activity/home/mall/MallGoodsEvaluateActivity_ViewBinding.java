/*
 * Connects the activity's three annotated view fields to views from its layout and releases them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * fills the fields from the given root. unbind nulls the fields and the target, and it rejects a
 * second call.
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

public class MallGoodsEvaluateActivity_ViewBinding implements Unbinder {
  private MallGoodsEvaluateActivity target;

  @UiThread
  public MallGoodsEvaluateActivity_ViewBinding(MallGoodsEvaluateActivity target) {
    // The decor view covers all content set by setContentView, so binding must happen after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsEvaluateActivity_ViewBinding(MallGoodsEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the description string names the
    // field in the resulting error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvMyDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_my_discuss, "field 'mRvMyDiscuss'", RecyclerView.class);
    target.mRefreshMyDiscuss = Utils.findRequiredViewAsType(source, R.id.refresh_my_discuss, "field 'mRefreshMyDiscuss'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsEvaluateActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvMyDiscuss = null;
    target.mRefreshMyDiscuss = null;
  }
}
