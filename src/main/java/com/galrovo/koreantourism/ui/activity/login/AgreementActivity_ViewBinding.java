/*
 * Connects AgreementActivity's fields to the views under a root and routes clicks to the activity.
 * The constructor finds each id, casts it to the field's type and stores it on the activity. The
 * five views in onViewClicked's id list also get a DebouncingOnClickListener that forwards to that
 * method. unbind undoes this by nulling the activity's fields and detaching the stored click
 * views. The check boxes and title bar get no listeners here, since AgreementActivity attaches
 * those itself.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AgreementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which is how a second unbind is detected.
   */
  private AgreementActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View loginClickView;
  private View allClickView;
  private View userTermsClickView;
  private View privacyAgreementClickView;
  private View cookiePolicyClickView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Searches from the window's decor view, so setContentView must already have run when this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw, naming the field, when the id is absent or has the wrong
    // type, instead of leaving the field null.
    target.mTbLoginTitle = Utils.findRequiredViewAsType(source, R.id.tb_login_title, "field 'mTbLoginTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", Button.class);
    loginClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives too soon, so a quick double
    // tap on a label opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChkAll = Utils.findRequiredViewAsType(source, R.id.chk_all, "field 'mChkAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChkUserTerms = Utils.findRequiredViewAsType(source, R.id.chk_userTerms, "field 'mChkUserTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_userTerms, "field 'mTvUserTerms' and method 'onViewClicked'");
    target.mTvUserTerms = Utils.castView(view, R.id.tv_userTerms, "field 'mTvUserTerms'", TextView.class);
    userTermsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChkPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.chk_privacyAgreement, "field 'mChkPrivacyAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacyAgreement, "field 'mTvPrivacyAgreement' and method 'onViewClicked'");
    target.mTvPrivacyAgreement = Utils.castView(view, R.id.tv_privacyAgreement, "field 'mTvPrivacyAgreement'", TextView.class);
    privacyAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChkCookiePolicy = Utils.findRequiredViewAsType(source, R.id.chk_cookiePolicy, "field 'mChkCookiePolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cookiePolicy, "field 'mTvCookiePolicy' and method 'onViewClicked'");
    target.mTvCookiePolicy = Utils.castView(view, R.id.tv_cookiePolicy, "field 'mTvCookiePolicy'", TextView.class);
    cookiePolicyClickView = view;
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
    AgreementActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mTbLoginTitle = null;
    target.mTvLogin = null;
    target.mChkAll = null;
    target.mTvAll = null;
    target.mChkUserTerms = null;
    target.mTvUserTerms = null;
    target.mChkPrivacyAgreement = null;
    target.mTvPrivacyAgreement = null;
    target.mChkCookiePolicy = null;
    target.mTvCookiePolicy = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    userTermsClickView.setOnClickListener(null);
    userTermsClickView = null;
    privacyAgreementClickView.setOnClickListener(null);
    privacyAgreementClickView = null;
    cookiePolicyClickView.setOnClickListener(null);
    cookiePolicyClickView = null;
  }
}
