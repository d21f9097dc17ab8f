/*
 * Wires a ChangePasswordActivity to its layout. The constructor finds nine views by id under a
 * root view and stores them in the activity's fields. It also attaches a debouncing click listener
 * to four of them, and each listener forwards the click to the activity's single
 * onViewClicked(View), which must tell the four apart by id. Those four views are also kept in
 * this object so that unbind can detach their listeners and null every field. unbind can succeed
 * only once per binding.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ChangePasswordActivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners; the activity's own
     * fields are simply nulled.
     */
    private View view7f0900e9;
    private View view7f090245;
    private View view7f0901f6;
    private View view7f090096;
    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * before this runs; otherwise the required lookups find nothing and throw.
     */
    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing under source or the view is
        // not of the given class. The quoted string only names the field in that error message.
        target.mTbChangePasswordTitle = Utils.findRequiredViewAsType(source, R.id.tb_change_password_title, "field 'mTbChangePasswordTitle'", TitleBar.class);
        target.mTvBbindEmail = Utils.findRequiredViewAsType(source, R.id.tv_bindEmail, "field 'mTvBbindEmail'", TextView.class);
        target.mEtChangePasswordVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_change_password_verify_code, "field 'mEtChangePasswordVerifyCode'", EditText.class);
        // Clickable views take two steps: findRequiredView fetches the plain View, then castView
        // checks its type for the field. The same object is therefore both stored on the activity
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.cv_change_password_countdown, "field 'mCvChangePasswordCountdown' and method 'onViewClicked'");
        target.mCvChangePasswordCountdown = Utils.castView(view, R.id.cv_change_password_countdown, "field 'mCvChangePasswordCountdown'", TextView.class);
        view7f0900e9 = view;
        // The debouncing listener ignores any click on any such listener that arrives before the
        // re-enable posted by the previous click has run on the main thread. This keeps a fast
        // double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtChangePassword = Utils.findRequiredViewAsType(source, R.id.et_change_password, "field 'mEtChangePassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_rchange_password_pwd_show, "field 'mIvRchangePasswordPwdShow' and method 'onViewClicked'");
        target.mIvRchangePasswordPwdShow = Utils.castView(view, R.id.iv_rchange_password_pwd_show, "field 'mIvRchangePasswordPwdShow'", ImageView.class);
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtChangePasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_change_password_again, "field 'mEtChangePasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_change_password_again_show, "field 'mIvChangePasswordAgainShow' and method 'onViewClicked'");
        target.mIvChangePasswordAgainShow = Utils.castView(view, R.id.iv_change_password_again_show, "field 'mIvChangePasswordAgainShow'", ImageView.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_password_commit, "field 'mBtnChangePasswordCommit' and method 'onViewClicked'");
        target.mBtnChangePasswordCommit = Utils.castView(view, R.id.btn_change_password_commit, "field 'mBtnChangePasswordCommit'", Button.class);
        view7f090096 = view;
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
        ChangePasswordActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of
        // dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbChangePasswordTitle = null;
        target.mTvBbindEmail = null;
        target.mEtChangePasswordVerifyCode = null;
        target.mCvChangePasswordCountdown = null;
        target.mEtChangePassword = null;
        target.mIvRchangePasswordPwdShow = null;
        target.mEtChangePasswordAgain = null;
        target.mIvChangePasswordAgainShow = null;
        target.mBtnChangePasswordCommit = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // the anonymous listeners, which capture the activity.
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
    }
}
