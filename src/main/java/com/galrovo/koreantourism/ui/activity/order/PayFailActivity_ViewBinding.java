/*
 * Binds PayFailActivity's four text views from a view tree and sends clicks on three of them to
 * the activity's onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root given to it. For
 * each id the constructor looks up the view, casts it, and stores it on the target. It also keeps
 * a private reference to each clickable view so unbind can later detach that view's listener.
 * unbind may run only once, because it clears target before anything else.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class PayFailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private PayFailActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target's own fields are nulled
     * separately.
     */
    private View view2131297806;
    private View view2131298141;
    private View view2131298271;

    @UiThread
    public PayFailActivity_ViewBinding(PayFailActivity target) {
        // Searching the decor view covers the whole window, so the activity's content must already
        // be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the description string names
        // the field in that error.
        target.mTvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'mTvPaySuccess'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener, so the error text for a missing
        // view names both uses.
        view = Utils.findRequiredView(source, R.id.tv_connect_service, "field 'mTvConnectService' and method 'onViewClicked'");
        target.mTvConnectService = Utils.castView(view, R.id.tv_connect_service, "field 'mTvConnectService'", TextView.class);
        view2131297806 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share one handler, which tells them apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retry_pay, "field 'mTvRetryPay' and method 'onViewClicked'");
        target.mTvRetryPay = Utils.castView(view, R.id.tv_retry_pay, "field 'mTvRetryPay'", TextView.class);
        view2131298141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_order, "field 'mTvViewOrder' and method 'onViewClicked'");
        target.mTvViewOrder = Utils.castView(view, R.id.tv_view_order, "field 'mTvViewOrder'", TextView.class);
        view2131298271 = view;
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
        PayFailActivity target = this.target;
        // A second unbind fails loudly instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPaySuccess = null;
        target.mTvConnectService = null;
        target.mTvRetryPay = null;
        target.mTvViewOrder = null;

        // Removing the listeners releases the anonymous classes, which capture target, from the
        // views.
        view2131297806.setOnClickListener(null);
        view2131297806 = null;
        view2131298141.setOnClickListener(null);
        view2131298141 = null;
        view2131298271.setOnClickListener(null);
        view2131298271 = null;
    }
}
