/*
 * Binds PaySuccessActivity's four text views from a view tree and wires its three clickable ones,
 * for contacting service, viewing the order, and going home, to the activity's onViewClicked. The
 * views it wires match the ids in that method's @OnClick list. Lookups cast each view and store it
 * on the target. A private reference to each clickable view lets unbind detach its listener.
 * unbind may run only once, since it clears target first.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard there uses this to reject a second call.
     */
    private PaySuccessActivity target;

    /**
     * Held only so unbind can clear the listeners on these three views.
     */
    private View view2131297806;
    private View view2131298271;
    private View view2131297887;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // The decor view covers the whole window, so setContentView must already have run, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        // Bound with no listener: the activity reads this view but never receives clicks from it.
        target.mTvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'mTvPaySuccess'", TextView.class);
        View view;
        // The same view becomes both a field and a click source; the error text for a missing view
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_connect_service, "field 'mTvConnectService' and method 'onViewClicked'");
        target.mTvConnectService = Utils.castView(view, R.id.tv_connect_service, "field 'mTvConnectService'", TextView.class);
        view2131297806 = view;
        // Debouncing drops a click that arrives while another is pending, so a fast double tap
        // cannot start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity tells the three views apart by the view id in its switch.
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
        view = Utils.findRequiredView(source, R.id.tv_gotomain, "field 'mTvGotomain' and method 'onViewClicked'");
        target.mTvGotomain = Utils.castView(view, R.id.tv_gotomain, "field 'mTvGotomain'", TextView.class);
        view2131297887 = view;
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
        PaySuccessActivity target = this.target;
        // Calling unbind twice throws instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPaySuccess = null;
        target.mTvConnectService = null;
        target.mTvViewOrder = null;
        target.mTvGotomain = null;

        // Detaching the listeners drops their captured reference to the activity.
        view2131297806.setOnClickListener(null);
        view2131297806 = null;
        view2131298271.setOnClickListener(null);
        view2131298271 = null;
        view2131297887.setOnClickListener(null);
        view2131297887 = null;
    }
}
