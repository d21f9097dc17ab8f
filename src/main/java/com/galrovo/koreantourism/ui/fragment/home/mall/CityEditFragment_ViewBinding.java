/*
 * Binds CityEditFragment's two RecyclerView fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.galrovo.koreantourism.ui.fragment.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class CityEditFragment_ViewBinding implements Unbinder {
  private CityEditFragment target;

  @UiThread
  public CityEditFragment_ViewBinding(CityEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or of another type; the string names the
    // field in that error.
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityEditFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeft = null;
    target.mRvRight = null;
  }
}
