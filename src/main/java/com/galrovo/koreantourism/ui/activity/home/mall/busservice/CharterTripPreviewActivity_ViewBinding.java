/*
 * Finds the preview screen's title bar and RecyclerView by id in a source view, the window's decor
 * view by default, and assigns them to its fields. unbind sets them to null and throws
 * IllegalStateException if called again.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class CharterTripPreviewActivity_ViewBinding implements Unbinder {
  private CharterTripPreviewActivity target;

  @UiThread
  public CharterTripPreviewActivity_ViewBinding(CharterTripPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharterTripPreviewActivity_ViewBinding(CharterTripPreviewActivity target, View source) {
    this.target = target;

    target.mTbCharterTrip = Utils.findRequiredViewAsType(source, R.id.tb_charter_trip, "field 'mTbCharterTrip'", TitleBar.class);
    target.mRvCharterTrip = Utils.findRequiredViewAsType(source, R.id.rv_charter_trip, "field 'mRvCharterTrip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharterTripPreviewActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected by the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbCharterTrip = null;
    target.mRvCharterTrip = null;
  }
}
