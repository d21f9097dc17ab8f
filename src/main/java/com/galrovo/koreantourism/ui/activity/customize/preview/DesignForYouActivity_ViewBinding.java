/*
 * Connects DesignForYouActivity's annotated fields to views in its layout. The one-argument
 * constructor searches the window's decor view; the two-argument one finds each required id, casts
 * it, and stores it on the target. The contact-service view also gets a debounced click listener
 * that calls onViewClicked, and it is kept in view7f090610 so unbind can detach it. unbind nulls
 * the target's fields and works only once.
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

public class DesignForYouActivity_ViewBinding implements Unbinder {
  private DesignForYouActivity target;

  private View view7f090610;

  @UiThread
  public DesignForYouActivity_ViewBinding(DesignForYouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignForYouActivity_ViewBinding(final DesignForYouActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_journey_show_titlebar, "field 'mTitleBar'", TitleBar.class);
    // One lookup serves both the field and the click handler, so this view is cast for the field
    // and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'mTvContactService' and method 'onViewClicked'");
    target.mTvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'mTvContactService'", TextView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mTripOperate = Utils.findRequiredViewAsType(source, R.id.tripOperate, "field 'mTripOperate'", LinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignForYouActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvContactService = null;
    target.mTvLeft = null;
    target.mContainer = null;
    target.mTripOperate = null;
    target.mTvAmount = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
  }
}
