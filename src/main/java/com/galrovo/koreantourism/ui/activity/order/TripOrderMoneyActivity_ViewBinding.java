/*
 * Binds the eight views of TripOrderMoneyActivity from a source view into the activity's fields,
 * and unbind sets those fields back to null. There are no click listeners, so the only state this
 * object keeps is the target reference, which also guards against a second unbind.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

/**
 * 行程费用明细
 */
public class TripOrderMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value marks the bindings as cleared.
   */
  private TripOrderMoneyActivity target;

  @UiThread
  public TripOrderMoneyActivity_ViewBinding(TripOrderMoneyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripOrderMoneyActivity_ViewBinding(TripOrderMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
    target.mTvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handlingFee, "field 'mTvHandlingFee'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mLayoutCouponPrice = Utils.findRequiredViewAsType(source, R.id.layout_coupon_price, "field 'mLayoutCouponPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripOrderMoneyActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be used.
    target.mTitleBar = null;
    target.mRvRecyclerView = null;
    target.mTvSubtotal = null;
    target.mTvHandlingFee = null;
    target.mTvTotalPrice = null;
    target.mTvRate = null;
    target.mTvCouponPrice = null;
    target.mLayoutCouponPrice = null;
  }
}
