/*
 * Binds the title bar and RecyclerView of UseClausesActivity by resource ID, and releases them
 * again. The one-argument constructor searches the activity window's decor view, so the content
 * view must be set first. Each lookup throws if its view is missing or has another type. unbind
 * nulls both fields and throws if it is called again.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class UseClausesActivity_ViewBinding implements Unbinder {
  private UseClausesActivity target;

  @UiThread
  public UseClausesActivity_ViewBinding(UseClausesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseClausesActivity_ViewBinding(UseClausesActivity target, View source) {
    this.target = target;

    target.mTbUseClauses = Utils.findRequiredViewAsType(source, R.id.tb_use_clauses, "field 'mTbUseClauses'", TitleBar.class);
    target.mRvUseClauses = Utils.findRequiredViewAsType(source, R.id.rv_use_clauses, "field 'mRvUseClauses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseClausesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.mTbUseClauses = null;
    target.mRvUseClauses = null;
  }
}
