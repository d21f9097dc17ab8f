/*
 * Connects EnterCouponCodeActivity's title bar and code input fields to their views by id. It also
 * routes clicks on the submit button to onViewClicked. The button is kept in a field so unbind can
 * detach its listener along with clearing the two view fields.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class EnterCouponCodeActivity_ViewBinding implements Unbinder {
    private EnterCouponCodeActivity target;

    /**
     * Holds the submit button between binding and unbind, because only unbind needs it again.
     */
    private View view7f09009a;

    @UiThread
    public EnterCouponCodeActivity_ViewBinding(EnterCouponCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterCouponCodeActivity_ViewBinding(final EnterCouponCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mTbEnterCouponCode = Utils.findRequiredViewAsType(source, R.id.tb_enter_coupon_code, "field 'mTbEnterCouponCode'", TitleBar.class);
        target.mEdtEnterCouponCode = Utils.findRequiredViewAsType(source, R.id.edt_enter_coupon_code, "field 'mEdtEnterCouponCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_enter_coupon_code, "method 'onViewClicked'");
        view7f09009a = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap triggers
        // onViewClicked once.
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
        EnterCouponCodeActivity target = this.target;
        // Calling unbind a second time throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbEnterCouponCode = null;
        target.mEdtEnterCouponCode = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbind.
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
    }
}
