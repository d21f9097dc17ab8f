/*
 * Wires BindEmailActivity to its layout. Each annotated field is looked up under a root view and
 * cast to its declared type. The five clickable views (avatar, both eye icons, next button and
 * countdown) get debouncing listeners that forward to onViewClicked. References to those five
 * views are kept so that unbind can detach their listeners. unbind clears every field and listener
 * and may run only once per instance.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here makes a second unbind call throw.
   */
  private BindEmailActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners it attached.
   */
  private View headView;
  private View pwdShowView;
  private View passwordAgainShowView;
  private View nextView;
  private View countdownView;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // The one-argument form searches the window's decor view, so it needs the layout to be set
    // already; BindEmailActivity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_bind_head, "field 'mIvBindHead' and method 'onViewClicked'");
    target.mIvBindHead = Utils.castView(view, R.id.iv_bind_head, "field 'mIvBindHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only looked up and cast; findRequiredViewAsType fails if
    // the id is missing or the view is of another type.
    target.mTvBindName = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'mTvBindName'", TextView.class);
    target.mEtBindEmail = Utils.findRequiredViewAsType(source, R.id.et_bind_email, "field 'mEtBindEmail'", EditText.class);
    target.mEtBindCode = Utils.findRequiredViewAsType(source, R.id.et_bindemail_code, "field 'mEtBindCode'", EditText.class);
    target.mEtBindPassword = Utils.findRequiredViewAsType(source, R.id.et_bind_password, "field 'mEtBindPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_pwd_show, "field 'mIvBindPwdShow' and method 'onViewClicked'");
    target.mIvBindPwdShow = Utils.castView(view, R.id.iv_bind_pwd_show, "field 'mIvBindPwdShow'", ImageView.class);
    pwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtBindPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_bind_password_again, "field 'mEtBindPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_password_again_show, "field 'mIvBindPasswordAginShow' and method 'onViewClicked'");
    target.mIvBindPasswordAginShow = Utils.castView(view, R.id.iv_bind_password_again_show, "field 'mIvBindPasswordAginShow'", ImageView.class);
    passwordAgainShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_next, "field 'mBtnBindNext' and method 'onViewClicked'");
    target.mBtnBindNext = Utils.castView(view, R.id.btn_bind_next, "field 'mBtnBindNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTbBind = Utils.findRequiredViewAsType(source, R.id.tb_bind, "field 'mTbBind'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cv_bind_countdown, "field 'mCvBindCountdown' and method 'onViewClicked'");
    target.mCvBindCountdown = Utils.castView(view, R.id.cv_bind_countdown, "field 'mCvBindCountdown'", TextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call meets the guard above.
    this.target = null;

    target.mIvBindHead = null;
    target.mTvBindName = null;
    target.mEtBindEmail = null;
    target.mEtBindCode = null;
    target.mEtBindPassword = null;
    target.mIvBindPwdShow = null;
    target.mEtBindPasswordAgain = null;
    target.mIvBindPasswordAginShow = null;
    target.mBtnBindNext = null;
    target.mTbBind = null;
    target.mCvBindCountdown = null;

    // Removing the listeners drops the anonymous classes that still point at the activity; the
    // view fields are then nulled as well.
    headView.setOnClickListener(null);
    headView = null;
    pwdShowView.setOnClickListener(null);
    pwdShowView = null;
    passwordAgainShowView.setOnClickListener(null);
    passwordAgainShowView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
  }
}
