/*
 * Connects the RecyclerView and TitleBar fields of DiscountCouponDetailsActivity to the views with
 * matching ids, and later clears them again. Binding searches the window's decor view unless a
 * root view is given. unbind may run only once.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class DiscountCouponDetailsActivity_ViewBinding implements Unbinder {
    private DiscountCouponDetailsActivity target;

    @UiThread
    public DiscountCouponDetailsActivity_ViewBinding(DiscountCouponDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountCouponDetailsActivity_ViewBinding(DiscountCouponDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.mRvDetailsList = Utils.findRequiredViewAsType(source, R.id.rv_details_list, "field 'mRvDetailsList'", RecyclerView.class);
        target.mDiscountBar = Utils.findRequiredViewAsType(source, R.id.discountBar, "field 'mDiscountBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCouponDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvDetailsList = null;
        target.mDiscountBar = null;
    }
}
