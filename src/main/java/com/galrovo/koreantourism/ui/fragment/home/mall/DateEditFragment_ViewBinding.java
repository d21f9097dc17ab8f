/*
 * On construction, looks up the two RecyclerViews by id in the inflated view and stores them in
 * the fragment's fields, failing if either is missing or of the wrong type. unbind nulls those
 * fields and drops the fragment reference, so a second unbind throws IllegalStateException.
 */
package com.galrovo.koreantourism.ui.fragment.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class DateEditFragment_ViewBinding implements Unbinder {
  private DateEditFragment target;

  @UiThread
  public DateEditFragment_ViewBinding(DateEditFragment target, View source) {
    this.target = target;

    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeft = null;
    target.mRvRight = null;
  }
}
