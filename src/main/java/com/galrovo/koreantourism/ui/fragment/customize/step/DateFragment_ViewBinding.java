/*
 * Generated ButterKnife binder that fills DateFragment's two RecyclerView fields from the inflated
 * view and clears them when unbound.
 */
package com.galrovo.koreantourism.ui.fragment.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class DateFragment_ViewBinding implements Unbinder {
  private DateFragment target;

  @UiThread
  public DateFragment_ViewBinding(DateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so the layout must
    // contain both ids.
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeft = null;
    target.mRvRight = null;
  }
}
