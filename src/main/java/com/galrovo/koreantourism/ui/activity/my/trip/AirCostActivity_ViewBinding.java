/*
 * Fills AirCostActivity's seven bound view fields from views found by id, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the source, so it needs
 * setContentView to have run first. The two-argument constructor looks up each id and checks its
 * type. unbind drops the target reference before nulling the fields, so a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AirCostActivity_ViewBinding implements Unbinder {
  private AirCostActivity target;

  @UiThread
  public AirCostActivity_ViewBinding(AirCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirCostActivity_ViewBinding(AirCostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // given field name is used in the error.
    target.mTbFeeDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTbFeeDetailTitlebar'", TitleBar.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
    target.mTvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'mTvDetailNumber'", TextView.class);
    target.mTvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'mTvDetailPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirCostActivity target = this.target;
    // Allows only one unbind per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbFeeDetailTitlebar = null;
    target.mTvItemName = null;
    target.mTvDetailNumber = null;
    target.mTvDetailPrice = null;
    target.mTvTotalPrice = null;
    target.mSubtotal = null;
    target.mDiscount = null;
  }
}
