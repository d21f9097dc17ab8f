/*
 * Connects LoginActivity's annotated fields and click handler to its inflated views. The
 * constructor finds each required view and casts it to its field type. For each of the seven
 * clickable views it installs a debouncing listener that forwards to onViewClicked. It keeps every
 * clickable view in a field of its own so that unbind can detach those listeners, and unbind may
 * run only once.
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
import com.galrovo.koreantourism.widget.edittext.ClearEditText;
import com.hjq.bar.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second call.
   */
  private LoginActivity target;

  /**
   * This and the fields below keep the clickable views so their listeners can be removed in
   * unbind.
   */
  private View view7f09009d;

  private View view7f090225;

  private View view7f090228;

  private View view7f0906a9;

  private View view7f090229;

  private View view7f090226;

  private View view7f090227;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception that names the field.
    target.mTbLoginTitle = Utils.findRequiredViewAsType(source, R.id.tb_login_title, "field 'mTbLoginTitle'", TitleBar.class);
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", ClearEditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_show, "field 'mIvLoginPwdShow' and method 'onViewClicked'");
    target.mIvLoginPwdShow = Utils.castView(view, R.id.iv_login_pwd_show, "field 'mIvLoginPwdShow'", ImageView.class);
    view7f090228 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // single click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tapping the commit button starts validation and the salt request in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mBtnLoginCommit' and method 'onViewClicked'");
    target.mBtnLoginCommit = Utils.castView(view, R.id.btn_login_commit, "field 'mBtnLoginCommit'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget' and method 'onViewClicked'");
    target.mTvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four social icons are wired the same way, and each selects its platform inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_login_facebook, "field 'mIvLoginFacebook' and method 'onViewClicked'");
    target.mIvLoginFacebook = Utils.castView(view, R.id.iv_login_facebook, "field 'mIvLoginFacebook'", ImageView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'mIvLoginWechat' and method 'onViewClicked'");
    target.mIvLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'mIvLoginWechat'", ImageView.class);
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_google, "field 'mIvLoginGoogle' and method 'onViewClicked'");
    target.mIvLoginGoogle = Utils.castView(view, R.id.iv_login_google, "field 'mIvLoginGoogle'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_line, "field 'mIvLoginLine' and method 'onViewClicked'");
    target.mIvLoginLine = Utils.castView(view, R.id.iv_login_line, "field 'mIvLoginLine'", ImageView.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mTbLoginTitle = null;
    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mIvLoginPwdShow = null;
    target.mBtnLoginCommit = null;
    target.mTvLoginForget = null;
    target.mIvLoginFacebook = null;
    target.mIvLoginWechat = null;
    target.mIvLoginGoogle = null;
    target.mIvLoginLine = null;

    // Each anonymous listener captures target, so removing the listeners drops those references to
    // the activity.
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
