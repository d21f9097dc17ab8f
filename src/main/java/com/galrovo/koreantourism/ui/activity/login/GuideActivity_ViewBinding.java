/*
 * Binds GuideActivity's five annotated views by id and forwards clicks on the use-now view to
 * onViewClicked. Construction looks up each view under the given root, or under the activity's
 * decor view in the one-argument form. It throws, naming the field, if a view is missing or has
 * the wrong type. unbind sets the fields to null and removes the click listener, and throws if it
 * is called a second time.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept apart from the activity field so that unbind can still remove the click listener after
   * that field has been set to null.
   */
  private View mImvAnfiUseNowView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mVipAnfiFunctions = Utils.findRequiredViewAsType(source, R.id.vp_guide_functions, "field 'mVipAnfiFunctions'", ViewPager.class);
    target.mLilAnfiIndicators = Utils.findRequiredViewAsType(source, R.id.layput_guide_indicators, "field 'mLilAnfiIndicators'", LinearLayout.class);
    // Looked up as a plain view first, so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_guide_use_now, "field 'mImvAnfiUseNow' and method 'onViewClicked'");
    target.mImvAnfiUseNow = Utils.castView(view, R.id.iv_guide_use_now, "field 'mImvAnfiUseNow'", TextView.class);
    mImvAnfiUseNowView = view;
    // A debouncing listener, so quick repeated taps on the button do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'mTvGuideTitle'", TextView.class);
    target.mTvGuideSecond = Utils.findRequiredViewAsType(source, R.id.tv_guide_second, "field 'mTvGuideSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // The target is cleared just below, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipAnfiFunctions = null;
    target.mLilAnfiIndicators = null;
    target.mImvAnfiUseNow = null;
    target.mTvGuideTitle = null;
    target.mTvGuideSecond = null;

    // The listener holds a reference to the activity, so it is removed together with the stored
    // view reference.
    mImvAnfiUseNowView.setOnClickListener(null);
    mImvAnfiUseNowView = null;
  }
}
