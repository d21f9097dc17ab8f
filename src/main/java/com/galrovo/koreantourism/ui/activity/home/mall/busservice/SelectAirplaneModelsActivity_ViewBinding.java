/*
 * Assigns SelectAirplaneModelsActivity's title bar and recycler view fields from views found by id
 * in its layout. unbind nulls them and refuses a second call.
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

public class SelectAirplaneModelsActivity_ViewBinding implements Unbinder {
  private SelectAirplaneModelsActivity target;

  @UiThread
  public SelectAirplaneModelsActivity_ViewBinding(SelectAirplaneModelsActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAirplaneModelsActivity_ViewBinding(SelectAirplaneModelsActivity target, View source) {
    this.target = target;

    target.mTbSelectModel = Utils.findRequiredViewAsType(source, R.id.tb_select_model, "field 'mTbSelectModel'", TitleBar.class);
    target.mRvSelectModel = Utils.findRequiredViewAsType(source, R.id.rv_select_model, "field 'mRvSelectModel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAirplaneModelsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSelectModel = null;
    target.mRvSelectModel = null;
  }
}
