/*
 * Fills TripMoneyDetailActivity's eight bound fields from views found by id: the title bar, the
 * RecyclerView, five TextViews and the coupon row layout. unbind nulls them again. The
 * one-argument constructor uses the window's decor view as the root, so it only works after the
 * content view is set. The two-argument constructor accepts any view that contains all eight ids.
 * Each lookup checks the view's type as well as its presence.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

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

public class TripMoneyDetailActivity_ViewBinding implements Unbinder {
  private TripMoneyDetailActivity target;

  @UiThread
  public TripMoneyDetailActivity_ViewBinding(TripMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripMoneyDetailActivity_ViewBinding(TripMoneyDetailActivity target, View source) {
    this.target = target;

    // The id and the field names here must stay in step with the @BindView annotations in
    // TripMoneyDetailActivity.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
    target.mTvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handlingFee, "field 'mTvHandlingFee'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    // The coupon row is bound as a LinearLayout so the activity can show or hide it as a whole.
    target.mLayoutCouponPrice = Utils.findRequiredViewAsType(source, R.id.layout_coupon_price, "field 'mLayoutCouponPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripMoneyDetailActivity target = this.target;
    // A binding can be cleared only once; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
