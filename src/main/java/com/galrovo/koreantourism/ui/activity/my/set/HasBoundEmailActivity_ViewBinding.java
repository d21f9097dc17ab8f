/*
 * Connects HasBoundEmailActivity to its layout. Five views are found by id under the given root
 * and stored in the activity's fields. The countdown view and next button get debouncing click
 * listeners that call the activity's onViewClicked. Those two views are also held here so unbind
 * can detach their listeners. unbind clears the target first, so it can succeed only once.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class HasBoundEmailActivity_ViewBinding implements Unbinder {
    private HasBoundEmailActivity target;

    private View view7f0900ec;
    private View view7f090099;
    @UiThread
    public HasBoundEmailActivity_ViewBinding(HasBoundEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HasBoundEmailActivity_ViewBinding(final HasBoundEmailActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing under source or the view has another type.
        // The quoted text is used only in that message.
        target.mTbEmailVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tb_email_verify_title, "field 'mTbEmailVerifyTitle'", TitleBar.class);
        target.mTvEmailVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_email_verify_phone, "field 'mTvEmailVerifyPhone'", TextView.class);
        target.mEtEmailVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_email_verify_code, "field 'mEtEmailVerifyCode'", EditText.class);
        // The countdown view is fetched as a plain View for the listener and then cast to TextView
        // for the field, so both hold the same object.
        view = Utils.findRequiredView(source, R.id.cv_email_verify_countdown, "field 'mCvEmailVerifyCountdown' and method 'onViewClicked'");
        target.mCvEmailVerifyCountdown = Utils.castView(view, R.id.cv_email_verify_countdown, "field 'mCvEmailVerifyCountdown'", TextView.class);
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_email_verify_next_trip, "field 'mBtnEmailVerifyNextTrip' and method 'onViewClicked'");
        target.mBtnEmailVerifyNextTrip = Utils.castView(view, R.id.btn_email_verify_next_trip, "field 'mBtnEmailVerifyNextTrip'", Button.class);
        view7f090099 = view;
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
        HasBoundEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbEmailVerifyTitle = null;
        target.mTvEmailVerifyPhone = null;
        target.mEtEmailVerifyCode = null;
        target.mCvEmailVerifyCountdown = null;
        target.mBtnEmailVerifyNextTrip = null;

        // Removing the listeners releases the anonymous objects that capture the activity.
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
    }
}
