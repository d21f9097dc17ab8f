/*
 * Connects EximbayPayActivity's title bar and container fields to its layout views and clears them
 * on unbind; neither view gets a click listener, so no views are stored here.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class EximbayPayActivity_ViewBinding implements Unbinder {
  private EximbayPayActivity target;

  @UiThread
  public EximbayPayActivity_ViewBinding(EximbayPayActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EximbayPayActivity_ViewBinding(final EximbayPayActivity target, View source) {
    this.target = target;

    target.mTbNewbieGuide = Utils.findRequiredViewAsType(source, R.id.tb_newbie_guide, "field 'mTbNewbieGuide'", TitleBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EximbayPayActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbNewbieGuide = null;
    target.mContainer = null;
  }
}
