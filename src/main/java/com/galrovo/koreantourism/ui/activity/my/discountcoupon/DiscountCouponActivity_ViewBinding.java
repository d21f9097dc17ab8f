/*
 * Connects DiscountCouponActivity's annotated fields to views found under a source view and
 * attaches the click handler for the header row; unbind undoes both. The one-argument constructor
 * uses the activity window's decor view as the source. unbind clears the fields and the listener
 * and can run only once.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  private View view7f090280;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    // The decor view contains the activity's content, so every ID in its layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(final DiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mDiscountBar = Utils.findRequiredViewAsType(source, R.id.discountBar, "field 'mDiscountBar'", TitleBar.class);
    target.mRvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'mRvDiscount'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler. The view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_discount, "field 'mLayoutDiscount' and method 'onViewClicked'");
    target.mLayoutDiscount = Utils.castView(view, R.id.layout_discount, "field 'mLayoutDiscount'", LinearLayout.class);
    view7f090280 = view;
    // Taps are passed on to onViewClicked, and a debouncing listener ignores rapid repeat clicks.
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
    DiscountCouponActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountBar = null;
    target.mRvDiscount = null;
    target.mRefreshLayout = null;
    target.mLayoutDiscount = null;

    view7f090280.setOnClickListener(null);
    view7f090280 = null;
  }
}
