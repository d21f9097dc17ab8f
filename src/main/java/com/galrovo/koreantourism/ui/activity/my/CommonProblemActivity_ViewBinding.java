/*
 * Connects CommonProblemActivity's two annotated view fields to the matching views in its layout,
 * and clears them again. The one-argument constructor searches the window's decor view. A lookup
 * fails if an id is missing or the view has another type.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    target.mTbCommonProblemTitle = Utils.findRequiredViewAsType(source, R.id.tb_common_problem_title, "field 'mTbCommonProblemTitle'", TitleBar.class);
    target.mRvCommonProblem = Utils.findRequiredViewAsType(source, R.id.rv_common_problem, "field 'mRvCommonProblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    // unbind works only once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbCommonProblemTitle = null;
    target.mRvCommonProblem = null;
  }
}
