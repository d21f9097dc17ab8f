/*
 * Binds the eight view fields of CostBreakdownActivity to the views in its layout by id, failing
 * at once if any is missing, and clears them again in unbind. No listeners are attached, so unbind
 * only has to null the fields.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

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

public class CostBreakdownActivity_ViewBinding implements Unbinder {
	private CostBreakdownActivity target;

	@UiThread
	public CostBreakdownActivity_ViewBinding(CostBreakdownActivity target) {
		// Uses the window's decor view as the search root, so it must run after setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CostBreakdownActivity_ViewBinding(CostBreakdownActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view is not of the given class, and the
		// message names the field.
		target.mTbFeeDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTbFeeDetailTitlebar'", TitleBar.class);
		target.mRvFeeShow = Utils.findRequiredViewAsType(source, R.id.rv_fee_show, "field 'mRvFeeShow'", RecyclerView.class);
		target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
		target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
		target.mSubtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotal'", TextView.class);
		target.mLayoutSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_subtotal, "field 'mLayoutSubtotal'", LinearLayout.class);
		target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", TextView.class);
		target.mLayoutPouponPrice = Utils.findRequiredViewAsType(source, R.id.layout_poupon_price, "field 'mLayoutPouponPrice'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CostBreakdownActivity target = this.target;
		// Guards against unbinding twice; the target is dropped before its fields are cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTbFeeDetailTitlebar = null;
		target.mRvFeeShow = null;
		target.mTvTotal = null;
		target.mTvTotalPrice = null;
		target.mSubtotal = null;
		target.mLayoutSubtotal = null;
		target.mDiscount = null;
		target.mLayoutPouponPrice = null;
	}
}
