/*
 * Attaches four views of the failed-coupon screen to fields of a FailureDiscountCouponActivity and
 * clears them again. A constructor looks each view up by id under a root view and assigns it, and
 * unbind() sets those same four fields back to null.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FailureDiscountCouponActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind() sets it to null, so a second unbind()
   * call can be detected.
   */
  private FailureDiscountCouponActivity target;

  @UiThread
  public FailureDiscountCouponActivity_ViewBinding(FailureDiscountCouponActivity target) {
    // The search root is the window's decor view, so the activity must call setContentView before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailureDiscountCouponActivity_ViewBinding(FailureDiscountCouponActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type. The quoted field name is only used in that error message.
    target.mDiscountBar = Utils.findRequiredViewAsType(source, R.id.discountBar, "field 'mDiscountBar'", TitleBar.class);
    target.mRvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'mRvDiscount'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mLayoutDiscount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailureDiscountCouponActivity target = this.target;
    // unbind() may run only once per binding, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountBar = null;
    target.mRvDiscount = null;
    target.mRefreshLayout = null;
    target.mLayoutDiscount = null;
  }
}
