/*
 * Connects MoneyDetailActivity's eight view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails on a missing or wrongly typed view and names the
 * quoted field in its message.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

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

public class MoneyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a second
     * call.
     */
    private MoneyDetailActivity target;

    @UiThread
    public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
        this.target = target;

        target.mTbFeeDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTbFeeDetailTitlebar'", TitleBar.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
        target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
        target.mLayoutPouponPrice = Utils.findRequiredViewAsType(source, R.id.layout_poupon_price, "field 'mLayoutPouponPrice'", LinearLayout.class);
        target.mLayoutSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_subtotal, "field 'mLayoutSubtotal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the activity no longer points at its views.
        target.mTbFeeDetailTitlebar = null;
        target.mTvTotalPrice = null;
        target.mRvRecyclerView = null;
        target.mTvTitle = null;
        target.mSubtotal = null;
        target.mDiscount = null;
        target.mLayoutPouponPrice = null;
        target.mLayoutSubtotal = null;
    }
}
