/*
 * Looks up ChooseTravelCityActivity's five view fields by id under a source view, with no click
 * wiring, and nulls them again on unbind. Every lookup is required, so the layout must contain
 * each id with a matching view type. Calling unbind a second time throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ChooseTravelCityActivity_ViewBinding implements Unbinder {
  private ChooseTravelCityActivity target;

  @UiThread
  public ChooseTravelCityActivity_ViewBinding(ChooseTravelCityActivity target) {
    // Searches from the window's decor view, which covers the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTravelCityActivity_ViewBinding(ChooseTravelCityActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
    // topLine is bound as a plain View, so no type check is applied to it.
    target.mTopLine = Utils.findRequiredView(source, R.id.topLine, "field 'mTopLine'");
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mTvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_cityNum, "field 'mTvCityNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTravelCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvTop = null;
    target.mTopLine = null;
    target.mRvCity = null;
    target.mTvCityNum = null;
  }
}
