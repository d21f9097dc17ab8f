/*
 * Connects DiscountCouponActivityV2's view fields to views found by id under the activity's
 * window. Clicks on the redeem button and the layout_discount row go to the activity's
 * onViewClicked through debounced listeners. Both clickable views are kept in fields so that
 * unbind can detach their listeners and clear every field again.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountCouponActivityV2_ViewBinding implements Unbinder {
  private DiscountCouponActivityV2 target;

  private View view7f090639;

  private View view7f0902ba;

  @UiThread
  public DiscountCouponActivityV2_ViewBinding(DiscountCouponActivityV2 target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivityV2_ViewBinding(final DiscountCouponActivityV2 target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view id is missing, and the message names the field or
    // method that needed it.
    target.mDiscountBar = Utils.findRequiredViewAsType(source, R.id.discountBar, "field 'mDiscountBar'", TitleBar.class);
    target.mEditDiscuontCode = Utils.findRequiredViewAsType(source, R.id.edit_discuont_code, "field 'mEditDiscuontCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_discuont_code, "field 'mTvDiscuontCode' and method 'onViewClicked'");
    target.mTvDiscuontCode = Utils.castView(view, R.id.tv_discuont_code, "field 'mTvDiscuontCode'", TextView.class);
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'mRecyclerDiscount'", RecyclerView.class);
    target.mRefreshDiscuont = Utils.findRequiredViewAsType(source, R.id.refresh_discuont, "field 'mRefreshDiscuont'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_discount, "method 'onViewClicked'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivityV2 target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountBar = null;
    target.mEditDiscuontCode = null;
    target.mTvDiscuontCode = null;
    target.mRecyclerDiscount = null;
    target.mRefreshDiscuont = null;

    // Detaching the listeners stops clicks from reaching the released activity.
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
