/*
 * Binds SelectModelsActivity's title bar and list view by id into its fields, and unbind clears
 * both fields; a second unbind throws IllegalStateException.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class SelectModelsActivity_ViewBinding implements Unbinder {
  private SelectModelsActivity target;

  @UiThread
  public SelectModelsActivity_ViewBinding(SelectModelsActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectModelsActivity_ViewBinding(SelectModelsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mTbSelectModel = Utils.findRequiredViewAsType(source, R.id.tb_select_model, "field 'mTbSelectModel'", TitleBar.class);
    target.mRvSelectModel = Utils.findRequiredViewAsType(source, R.id.rv_select_model, "field 'mRvSelectModel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectModelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSelectModel = null;
    target.mRvSelectModel = null;
  }
}
