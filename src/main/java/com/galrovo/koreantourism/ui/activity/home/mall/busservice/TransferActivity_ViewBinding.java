/*
 * Binds TransferActivity's title bar, tab indicator and view pager by id into its fields. unbind
 * nulls all three and throws IllegalStateException if the binding was already cleared.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type, so a layout
    // mismatch fails here rather than at first use.
    target.mTbTrip = Utils.findRequiredViewAsType(source, R.id.tb_trip, "field 'mTbTrip'", TitleBar.class);
    target.mTabTrip = Utils.findRequiredViewAsType(source, R.id.tab_trip, "field 'mTabTrip'", MagicIndicator.class);
    target.mVpTrip = Utils.findRequiredViewAsType(source, R.id.vp_trip, "field 'mVpTrip'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbTrip = null;
    target.mTabTrip = null;
    target.mVpTrip = null;
  }
}
