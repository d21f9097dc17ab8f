/*
 * Connects HasBoundPhoneActivity to its layout. Five views are found by id under a root view and
 * stored in the activity's fields, with the countdown view cast to CountdownView. The countdown
 * view and next button get debouncing listeners that call onViewClicked. Both clickable views are
 * also held here so unbind can detach their listeners and null all five fields.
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
import com.galrovo.koreantourism.widget.CountdownView;
import com.hjq.bar.TitleBar;

public class HasBoundPhoneActivity_ViewBinding implements Unbinder {
    private HasBoundPhoneActivity target;

    private View view7f0900ed;
    private View view7f0900a1;
    @UiThread
    public HasBoundPhoneActivity_ViewBinding(HasBoundPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HasBoundPhoneActivity_ViewBinding(final HasBoundPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent under source or the view is not of the
        // requested class.
        target.mTbPhoneVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tb_phone_verify_title, "field 'mTbPhoneVerifyTitle'", TitleBar.class);
        target.mEtPhoneVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_verify_phone, "field 'mEtPhoneVerifyPhone'", TextView.class);
        target.mEtPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_phone_verify_code, "field 'mEtPhoneVerifyCode'", EditText.class);
        // The layout must provide a CountdownView for this id; castView throws otherwise, with the
        // quoted field name in the message.
        view = Utils.findRequiredView(source, R.id.cv_phone_verify_countdown, "field 'mCvPhoneVerifyCountdown' and method 'onViewClicked'");
        target.mCvPhoneVerifyCountdown = Utils.castView(view, R.id.cv_phone_verify_countdown, "field 'mCvPhoneVerifyCountdown'", CountdownView.class);
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_phone_verify_next_trip, "field 'mBtnPhoneVerifyNextTrip' and method 'onViewClicked'");
        target.mBtnPhoneVerifyNextTrip = Utils.castView(view, R.id.btn_phone_verify_next_trip, "field 'mBtnPhoneVerifyNextTrip'", Button.class);
        view7f0900a1 = view;
        // The next button's clicks also reach onViewClicked, where its id matches no case.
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
        HasBoundPhoneActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbPhoneVerifyTitle = null;
        target.mEtPhoneVerifyPhone = null;
        target.mEtPhoneVerifyCode = null;
        target.mCvPhoneVerifyCountdown = null;
        target.mBtnPhoneVerifyNextTrip = null;

        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
    }
}
