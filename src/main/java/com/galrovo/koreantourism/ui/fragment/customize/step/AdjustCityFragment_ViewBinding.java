/*
 * Binds the two RecyclerView fields of AdjustCityFragment when ButterKnife.bind runs, and clears
 * them again when the returned Unbinder is called.
 */
package com.galrovo.koreantourism.ui.fragment.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class AdjustCityFragment_ViewBinding implements Unbinder {
  private AdjustCityFragment target;

  @UiThread
  public AdjustCityFragment_ViewBinding(AdjustCityFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView, naming the field
    // in the message.
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustCityFragment target = this.target;
    // A second unbind throws, since the target reference is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeft = null;
    target.mRvRight = null;
  }
}
