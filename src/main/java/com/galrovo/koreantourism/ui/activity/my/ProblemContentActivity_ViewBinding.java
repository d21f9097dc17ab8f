/*
 * Links ProblemContentActivity's title bar and its two text views to the layout by id, failing at
 * bind time if any is missing or of another type. It sets no listeners, so unbind only nulls the
 * three fields and its target, and throws if called a second time.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ProblemContentActivity_ViewBinding implements Unbinder {
  private ProblemContentActivity target;

  @UiThread
  public ProblemContentActivity_ViewBinding(ProblemContentActivity target) {
    // The decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemContentActivity_ViewBinding(ProblemContentActivity target, View source) {
    this.target = target;

    target.mTbCommonProblemTitle = Utils.findRequiredViewAsType(source, R.id.tb_common_problem_title, "field 'mTbCommonProblemTitle'", TitleBar.class);
    target.mTvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'mTvProblem'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbCommonProblemTitle = null;
    target.mTvProblem = null;
    target.mTvAnswer = null;
  }
}
