/*
 * Connects BootActivity's view fields and its skip click to the inflated layout, and releases them
 * later. The single-argument constructor uses the window's decor view as the root, so it needs
 * setContentView to have run first. Each lookup names its field, so a missing id fails with a
 * message that says which binding broke. unbind clears the fields and the skip listener, and it
 * may run only once.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class BootActivity_ViewBinding implements Unbinder {
  private BootActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View mToNextView;

  @UiThread
  public BootActivity_ViewBinding(BootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootActivity_ViewBinding(final BootActivity target, View source) {
    this.target = target;

    View view;
    target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
    // tv_to_next backs both a field and the onViewClicked handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'mToNextTv' and method 'onViewClicked'");
    target.mToNextTv = Utils.castView(view, R.id.tv_to_next, "field 'mToNextTv'", TextView.class);
    mToNextView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgStartLogo = Utils.findRequiredViewAsType(source, R.id.img_start_logo, "field 'mImgStartLogo'", ImageView.class);
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'mLayoutStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdImage = null;
    target.mToNextTv = null;
    target.mImgStartLogo = null;
    target.mLayoutStart = null;

    mToNextView.setOnClickListener(null);
    mToNextView = null;
  }
}
