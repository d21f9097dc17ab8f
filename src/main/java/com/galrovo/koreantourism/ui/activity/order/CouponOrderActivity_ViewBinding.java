/*
 * Connects the five view fields of CouponOrderActivity to its layout, and routes clicks on the
 * redeem-code and "not use" views to onViewClicked. Each view is looked up under the given root,
 * and the lookup fails if the view is missing or of the wrong type. The two clickable views are
 * kept so unbind can detach their listeners. unbind clears the fields and listeners, and throws if
 * called twice.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class CouponOrderActivity_ViewBinding implements Unbinder {
  private CouponOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View viewTvDiscuontCode;

  private View viewTvNotUseCoupons;

  @UiThread
  public CouponOrderActivity_ViewBinding(CouponOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponOrderActivity_ViewBinding(final CouponOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mDiscountBar = Utils.findRequiredViewAsType(source, R.id.discountBar, "field 'mDiscountBar'", TitleBar.class);
    target.mEditDiscuontCode = Utils.findRequiredViewAsType(source, R.id.edit_discuont_code, "field 'mEditDiscuontCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_discuont_code, "field 'mTvDiscuontCode' and method 'onViewClicked'");
    target.mTvDiscuontCode = Utils.castView(view, R.id.tv_discuont_code, "field 'mTvDiscuontCode'", TextView.class);
    viewTvDiscuontCode = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not send two
    // redeem requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_use_coupons, "field 'mTvNotUseCoupons' and method 'onViewClicked'");
    target.mTvNotUseCoupons = Utils.castView(view, R.id.tv_not_use_coupons, "field 'mTvNotUseCoupons'", TextView.class);
    viewTvNotUseCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'mRecyclerDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountBar = null;
    target.mEditDiscuontCode = null;
    target.mTvDiscuontCode = null;
    target.mTvNotUseCoupons = null;
    target.mRecyclerDiscount = null;

    // Removing the listeners drops their references to the activity along with the field bindings.
    viewTvDiscuontCode.setOnClickListener(null);
    viewTvDiscuontCode = null;
    viewTvNotUseCoupons.setOnClickListener(null);
    viewTvNotUseCoupons = null;
  }
}
