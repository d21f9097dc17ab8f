/*
 * Connects ResetPwdActivity's annotated fields to views in its layout and sends clicks on six of
 * those views to target.onViewClicked. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor does the lookups, casts and listener setup. Each
 * clickable view is also kept in its own field so that unbind can detach its listener. unbind
 * nulls the target's view fields and clears those listeners, and it can succeed only once.
 */
package com.galrovo.koreantourism.ui.activity.login;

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

public class ResetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value tells a later unbind call that
     * bindings were already cleared.
     */
    private ResetPwdActivity target;

    /**
     * These six fields hold the views that received click listeners, so unbind can remove each
     * listener.
     */
    private View view7f09024a;
    private View view7f0900ef;
    private View view7f09024c;
    private View view7f09024b;
    private View view7f0900a3;
    private View view7f09060e;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // The decor view is the root of the activity window, so every id from the content layout
        // can be found under it. The activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TitleBar. The
        // quoted text names the field in that error.
        target.mTbResetpwdTitle = Utils.findRequiredViewAsType(source, R.id.tb_resetpwd_title, "field 'mTbResetpwdTitle'", TitleBar.class);
        target.mTvResetpwdZonecode = Utils.findRequiredViewAsType(source, R.id.tv_resetpwd_zonecode, "field 'mTvResetpwdZonecode'", TextView.class);
        // Clickable views use findRequiredView followed by castView because the same view object
        // is needed both for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.iv_resetpwd_country, "field 'mIvResetpwdCountry' and method 'onViewClicked'");
        target.mIvResetpwdCountry = Utils.castView(view, R.id.iv_resetpwd_country, "field 'mIvResetpwdCountry'", ImageView.class);
        view7f09024a = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward to the same target method, which tells the views apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        target.mEtResetpwdPhone = Utils.findRequiredViewAsType(source, R.id.et_resetpwd_phone, "field 'mEtResetpwdPhone'", EditText.class);
        target.mEtResetpwdCode = Utils.findRequiredViewAsType(source, R.id.et_resetpwd_code, "field 'mEtResetpwdCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_resetpwd_countdown, "field 'mCvResetpwdCountdown' and method 'onViewClicked'");
        target.mCvResetpwdCountdown = Utils.castView(view, R.id.cv_resetpwd_countdown, "field 'mCvResetpwdCountdown'", TextView.class);
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtResetpwdPassword = Utils.findRequiredViewAsType(source, R.id.et_resetpwd_password, "field 'mEtResetpwdPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_resetpwd_pwd_show, "field 'mIvResetpwdPwdShow' and method 'onViewClicked'");
        target.mIvResetpwdPwdShow = Utils.castView(view, R.id.iv_resetpwd_pwd_show, "field 'mIvResetpwdPwdShow'", ImageView.class);
        view7f09024c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtResetpwdPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_resetpwd_password_again, "field 'mEtResetpwdPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_resetpwd_password_again_show, "field 'mIvResetpwdPasswordAgainShow' and method 'onViewClicked'");
        target.mIvResetpwdPasswordAgainShow = Utils.castView(view, R.id.iv_resetpwd_password_again_show, "field 'mIvResetpwdPasswordAgainShow'", ImageView.class);
        view7f09024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_resetpwd_commit, "field 'mBtnResetpwdCommit' and method 'onViewClicked'");
        target.mBtnResetpwdCommit = Utils.castView(view, R.id.btn_resetpwd_commit, "field 'mBtnResetpwdCommit'", Button.class);
        view7f0900a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_connect_service, "field 'mTvConnectService' and method 'onViewClicked'");
        target.mTvConnectService = Utils.castView(view, R.id.tv_connect_service, "field 'mTvConnectService'", TextView.class);
        view7f09060e = view;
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
        ResetPwdActivity target = this.target;
        // Calling unbind a second time finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTbResetpwdTitle = null;
        target.mTvResetpwdZonecode = null;
        target.mIvResetpwdCountry = null;
        target.mEtResetpwdPhone = null;
        target.mEtResetpwdCode = null;
        target.mCvResetpwdCountdown = null;
        target.mEtResetpwdPassword = null;
        target.mIvResetpwdPwdShow = null;
        target.mEtResetpwdPasswordAgain = null;
        target.mIvResetpwdPasswordAgainShow = null;
        target.mBtnResetpwdCommit = null;
        target.mTvConnectService = null;

        // Each stored view loses its listener, and the anonymous listener held a reference to the
        // target activity.
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f09060e.setOnClickListener(null);
        view7f09060e = null;
    }
}
