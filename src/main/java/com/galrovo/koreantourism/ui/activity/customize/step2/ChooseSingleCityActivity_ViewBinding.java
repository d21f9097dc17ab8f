/*
 * Finds the city list screen's title bar and RecyclerView under a root view and assigns them to
 * the activity. The decor view is used when no root is given, and a missing id makes the lookup
 * fail. unbind() nulls both fields and clears the target, so calling it again throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ChooseSingleCityActivity_ViewBinding implements Unbinder {
  private ChooseSingleCityActivity target;

  @UiThread
  public ChooseSingleCityActivity_ViewBinding(ChooseSingleCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSingleCityActivity_ViewBinding(ChooseSingleCityActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSingleCityActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvCity = null;
  }
}
