/*
 * ButterKnife view binding for the activity. The constructors look up the four required views in
 * the given root, which defaults to the window's decor view, and assign them to the activity's
 * fields; unbind sets those fields back to null.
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

public class FailureDiscountCouponActivityV2_ViewBinding implements Unbinder {
  private FailureDiscountCouponActivityV2 target;

  @UiThread
  public FailureDiscountCouponActivityV2_ViewBinding(FailureDiscountCouponActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailureDiscountCouponActivityV2_ViewBinding(FailureDiscountCouponActivityV2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.mDiscountBar = Utils.findRequiredViewAsType(source, R.id.discountBar, "field 'mDiscountBar'", TitleBar.class);
    target.mRvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'mRvDiscount'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mLayoutDiscount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailureDiscountCouponActivityV2 target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountBar = null;
    target.mRvDiscount = null;
    target.mRefreshLayout = null;
    target.mLayoutDiscount = null;
  }
}
