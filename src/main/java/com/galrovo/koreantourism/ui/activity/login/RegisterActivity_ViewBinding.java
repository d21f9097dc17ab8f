/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of its layout,
 * and disconnects them later. The constructor looks up each required view by id in source, casts
 * it to the field's type and stores it in the activity. The six clickable views are also kept in
 * fields here and get a debouncing listener that forwards to onViewClicked. unbind clears the
 * activity's fields, detaches those listeners and throws if it is called a second time.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is what marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these six views.
   */
  private View viewZonecode;
  private View viewCountry;
  private View viewCountdown;
  private View viewPwdShow;
  private View viewPasswordAgainShow;
  private View viewCommit;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description naming the field if the id is missing from the layout or the
    // view has the wrong type.
    target.mTbRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tb_register_title, "field 'mTbRegisterTitle'", TitleBar.class);
    // The raw View is looked up first and cast afterwards, because that same View also needs a
    // click listener and a stored reference.
    view = Utils.findRequiredView(source, R.id.tv_reg_zonecode, "field 'mTvRegZonecode' and method 'onViewClicked'");
    target.mTvRegZonecode = Utils.castView(view, R.id.tv_reg_zonecode, "field 'mTvRegZonecode'", TextView.class);
    viewZonecode = view;
    // Filters out rapid repeat clicks and forwards the rest to onViewClicked, which dispatches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_country, "field 'mIvRegisterCountry' and method 'onViewClicked'");
    target.mIvRegisterCountry = Utils.castView(view, R.id.iv_register_country, "field 'mIvRegisterCountry'", ImageView.class);
    viewCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields have no click handler, so they are only looked up and cast.
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCvRegisterCountdown' and method 'onViewClicked'");
    target.mCvRegisterCountdown = Utils.castView(view, R.id.cv_register_countdown, "field 'mCvRegisterCountdown'", TextView.class);
    viewCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRegisterEdit1 = Utils.findRequiredViewAsType(source, R.id.ll_register_edit1, "field 'mLlRegisterEdit1'", LinearLayout.class);
    target.mEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtRegisterPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_pwd_show, "field 'mIvRegisterPwdShow' and method 'onViewClicked'");
    target.mIvRegisterPwdShow = Utils.castView(view, R.id.iv_register_pwd_show, "field 'mIvRegisterPwdShow'", ImageView.class);
    viewPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_register_password_again, "field 'mEtRegisterPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_password_again_show, "field 'mIvRegisterPasswordAgainShow' and method 'onViewClicked'");
    target.mIvRegisterPasswordAgainShow = Utils.castView(view, R.id.iv_register_password_again_show, "field 'mIvRegisterPasswordAgainShow'", ImageView.class);
    viewPasswordAgainShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mBtnRegisterCommit' and method 'onViewClicked'");
    target.mBtnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'mBtnRegisterCommit'", Button.class);
    viewCommit = view;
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
    // The target is cleared before anything else, so a repeated call reaches the exception instead
    // of touching views a second time.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbRegisterTitle = null;
    target.mTvRegZonecode = null;
    target.mIvRegisterCountry = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mCvRegisterCountdown = null;
    target.mLlRegisterEdit1 = null;
    target.mEtRegisterPassword = null;
    target.mIvRegisterPwdShow = null;
    target.mEtRegisterPasswordAgain = null;
    target.mIvRegisterPasswordAgainShow = null;
    target.mBtnRegisterCommit = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // anonymous classes.
    viewZonecode.setOnClickListener(null);
    viewZonecode = null;
    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;
    viewPwdShow.setOnClickListener(null);
    viewPwdShow = null;
    viewPasswordAgainShow.setOnClickListener(null);
    viewPasswordAgainShow = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
