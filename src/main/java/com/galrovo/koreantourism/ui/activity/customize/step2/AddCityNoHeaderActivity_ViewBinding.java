/*
 * Binds the title bar and the city recycler view of AddCityNoHeaderActivity from a view tree into
 * its fields, and nulls those fields in unbind.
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

public class AddCityNoHeaderActivity_ViewBinding implements Unbinder {
  private AddCityNoHeaderActivity target;

  @UiThread
  public AddCityNoHeaderActivity_ViewBinding(AddCityNoHeaderActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCityNoHeaderActivity_ViewBinding(AddCityNoHeaderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Each lookup is required, so a missing id or a view of another type fails at bind time.
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCityNoHeaderActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvCity = null;
  }
}
