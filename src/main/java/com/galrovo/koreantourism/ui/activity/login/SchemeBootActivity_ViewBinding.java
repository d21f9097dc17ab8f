/*
 * Looks up the views of a SchemeBootActivity inside a root view and stores them in the activity's
 * fields. It also sends clicks on the tv_to_next text to the activity's no-argument onViewClicked.
 * unbind undoes both: it clears those fields and the click listener, and it can succeed only once
 * per binding.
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

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class SchemeBootActivity_ViewBinding implements Unbinder {
  private SchemeBootActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field for this view is
   * cleared separately.
   */
  private View mTvToNextView;

  @UiThread
  public SchemeBootActivity_ViewBinding(SchemeBootActivity target) {
    // Using the decor view as the root searches the whole window, so any id in the activity's
    // content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeBootActivity_ViewBinding(final SchemeBootActivity target, View source) {
    this.target = target;

    View view;
    target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
    target.mImgStartLogo = Utils.findRequiredViewAsType(source, R.id.img_start_logo, "field 'mImgStartLogo'", ImageView.class);
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'mLayoutStart'", LinearLayout.class);
    // One lookup serves both the field and the listener, so the same view instance gets the field
    // assignment and the debounced click handler, which ignores a click that follows another too
    // quickly.
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'mToNextTv' and method 'onViewClicked'");
    target.mToNextTv = Utils.castView(view, R.id.tv_to_next, "field 'mToNextTv'", TextView.class);
    mTvToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeBootActivity target = this.target;
    // target is cleared first, so a second unbind fails at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdImage = null;
    target.mImgStartLogo = null;
    target.mLayoutStart = null;
    target.mToNextTv = null;

    mTvToNextView.setOnClickListener(null);
    mTvToNextView = null;
  }
}
