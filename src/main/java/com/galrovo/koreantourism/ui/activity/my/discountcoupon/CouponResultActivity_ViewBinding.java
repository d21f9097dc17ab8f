/*
 * Connects CouponResultActivity to its layout: it looks up each bound view by id and stores it in
 * the matching field of the activity. The confirm button gets a debouncing listener that calls
 * onViewClicked. unbind reverses this by clearing the fields and removing the button's listener,
 * and it may run only once.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class CouponResultActivity_ViewBinding implements Unbinder {
  private CouponResultActivity target;

  /**
   * Keeps the confirm button so unbind can remove its listener later.
   */
  private View view7f090098;

  @UiThread
  public CouponResultActivity_ViewBinding(CouponResultActivity target) {
    // With no root view given, the window's decor view is used as the root, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponResultActivity_ViewBinding(final CouponResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception naming the field if the id is missing or the
    // view has a different type.
    target.mTbCouponCode = Utils.findRequiredViewAsType(source, R.id.tb_coupon_code, "field 'mTbCouponCode'", TitleBar.class);
    target.mIvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.iv_discount_coupon, "field 'mIvDiscountCoupon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.layout_discount_coupon, "field 'mLayoutDiscountCoupon'", LinearLayout.class);
    target.mTvAvailableTime = Utils.findRequiredViewAsType(source, R.id.tv_available_time, "field 'mTvAvailableTime'", TextView.class);
    target.mTvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'mTvTermOfValidity'", TextView.class);
    target.mTvComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon, "field 'mTvComingSoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_use, "method 'onViewClicked'");
    view7f090098 = view;
    // The debouncing listener drops further clicks arriving in the same burst, so a quick double
    // tap does not send two PUT requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponResultActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than work on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbCouponCode = null;
    target.mIvDiscountCoupon = null;
    target.mTvTitle = null;
    target.mLayoutDiscountCoupon = null;
    target.mTvAvailableTime = null;
    target.mTvTermOfValidity = null;
    target.mTvComingSoon = null;

    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
