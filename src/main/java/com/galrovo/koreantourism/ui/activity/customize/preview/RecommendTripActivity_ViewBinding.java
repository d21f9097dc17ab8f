/*
 * Connects RecommendTripActivity's annotated fields and its copy-trip click handler to views in
 * the layout, and disconnects them again. The one-argument constructor searches the window's decor
 * view. The two-argument constructor finds each required id, casts it to the field's type and puts
 * a debouncing click listener on the copy-trip view that calls onViewClicked. unbind clears those
 * fields and that listener.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class RecommendTripActivity_ViewBinding implements Unbinder {
  private RecommendTripActivity target;

  /**
   * Keeps the copy-trip view so that unbind can remove its click listener.
   */
  private View view7f090614;

  @UiThread
  public RecommendTripActivity_ViewBinding(RecommendTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTripActivity_ViewBinding(final RecommendTripActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_journey_show_titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_copyTrip, "field 'mTvCopyTrip' and method 'onViewClicked'");
    target.mTvCopyTrip = Utils.castView(view, R.id.tv_copyTrip, "field 'mTvCopyTrip'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTripActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCopyTrip = null;
    target.mContainer = null;

    view7f090614.setOnClickListener(null);
    view7f090614 = null;
  }
}
