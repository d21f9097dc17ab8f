/*
 * Binds CommonChooseDateActivity's view fields to the views in its layout and sends clicks on the
 * two arrows and the confirm button to its onViewClicked. The constructor looks up each id under
 * the source view and fails at once if one is missing, and unbind reverses that work in a single
 * pass.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.haibin.calendarview.CalendarView;

public class CommonChooseDateActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, which also marks the bindings as cleared.
	 */
	private CommonChooseDateActivity target;

	@UiThread
	public CommonChooseDateActivity_ViewBinding(CommonChooseDateActivity target) {
		// The single-argument form searches the whole window through the decor view, so it only
		// works after setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommonChooseDateActivity_ViewBinding(CommonChooseDateActivity target, View source) {
		this.target = target;

		target.mRvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'mRvYear'", RecyclerView.class);
		target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
		target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
		View view;
		// Required lookups throw when the id is absent, and the message names the field and the
		// method.
		view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
		target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
		imgLeftView = view;
		// The debouncing listener ignores further clicks until the first one has been handled, so
		// a quick double tap on confirm does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
		target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
		imgRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
		target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
		tvConfirmView = view;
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
		CommonChooseDateActivity target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvYear = null;
		target.mTvMonth = null;
		target.mCalendarView = null;
		target.mImgLeft = null;
		target.mImgRight = null;
		target.mTvConfirm = null;

		// Listeners are detached through the stored views because the target's fields were already
		// nulled above.
		imgLeftView.setOnClickListener(null);
		imgLeftView = null;
		imgRightView.setOnClickListener(null);
		imgRightView = null;
		tvConfirmView.setOnClickListener(null);
		tvConfirmView = null;
	}

	/**
	 * Kept only so unbind can remove the click listeners.
	 */
	private View imgLeftView;
	private View imgRightView;
	private View tvConfirmView;
}
