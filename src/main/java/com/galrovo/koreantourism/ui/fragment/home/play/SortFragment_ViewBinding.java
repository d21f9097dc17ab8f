/*
 * Binds SortFragment's RecyclerView field to the layout_sort view in the constructor and nulls it
 * in unbind, which throws if called again.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.mLayoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'mLayoutSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSort = null;
  }
}
