/*
 * Fills MyTripActivity's title bar, tab indicator and ViewPager fields from views found by id, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * checks both that the id is present and that the view has the expected type.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTripActivity_ViewBinding implements Unbinder {
  private MyTripActivity target;

  @UiThread
  public MyTripActivity_ViewBinding(MyTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTripActivity_ViewBinding(MyTripActivity target, View source) {
    this.target = target;

    target.mTbTrip = Utils.findRequiredViewAsType(source, R.id.tb_trip, "field 'mTbTrip'", TitleBar.class);
    target.mTabTrip = Utils.findRequiredViewAsType(source, R.id.tab_trip, "field 'mTabTrip'", MagicIndicator.class);
    target.mVpTrip = Utils.findRequiredViewAsType(source, R.id.vp_trip, "field 'mVpTrip'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTripActivity target = this.target;
    // unbind clears the target reference first, so calling it a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbTrip = null;
    target.mTabTrip = null;
    target.mVpTrip = null;
  }
}
