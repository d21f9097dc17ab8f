/*
 * Binds the seven views of the fee-detail screen to fields of CarMoneyDetailActivity, and later
 * releases them. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id under the given root. unbind clears every field and
 * may run only once.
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

public class CarMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here means the bindings are
   * already released.
   */
  private CarMoneyDetailActivity target;

  @UiThread
  public CarMoneyDetailActivity_ViewBinding(CarMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarMoneyDetailActivity_ViewBinding(CarMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mRvFeeShow = Utils.findRequiredViewAsType(source, R.id.rv_fee_show, "field 'mRvFeeShow'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
    target.mLayoutSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_subtotal, "field 'mLayoutSubtotal'", LinearLayout.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
    target.mLayoutPouponPrice = Utils.findRequiredViewAsType(source, R.id.layout_poupon_price, "field 'mLayoutPouponPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarMoneyDetailActivity target = this.target;
    // The reference is cleared before the fields are nulled, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvFeeShow = null;
    target.mTvTotalPrice = null;
    target.mSubtotal = null;
    target.mLayoutSubtotal = null;
    target.mDiscount = null;
    target.mLayoutPouponPrice = null;
  }
}
