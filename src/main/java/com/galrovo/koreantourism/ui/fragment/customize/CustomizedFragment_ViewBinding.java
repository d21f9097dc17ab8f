/*
 * Assigns CustomizedFragment's tab indicator and view pager fields from a given root view and
 * nulls them in unbind; no click handlers are wired.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class CustomizedFragment_ViewBinding implements Unbinder {
  private CustomizedFragment target;

  /**
   * This is the only constructor. The caller passes the root the fragment inflated, and the search
   * covers only that root and its descendants.
   */
  @UiThread
  public CustomizedFragment_ViewBinding(final CustomizedFragment target, View source) {
    this.target = target;

    target.mTabCustomize = Utils.findRequiredViewAsType(source, R.id.tab_customize, "field 'mTabCustomize'", MagicIndicator.class);
    target.mVpCustomize = Utils.findRequiredViewAsType(source, R.id.vp_customize, "field 'mVpCustomize'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTabCustomize = null;
    target.mVpCustomize = null;
  }
}
