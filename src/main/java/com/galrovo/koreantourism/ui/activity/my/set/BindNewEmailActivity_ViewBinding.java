/*
 * Fills seven view fields of BindNewEmailActivity by id and routes clicks on the countdown label
 * and the Next button to onViewClicked. Each lookup fails fast with the quoted field description
 * if the id is missing or the view has another type. The two clickable views are kept privately so
 * unbind can detach their listeners after clearing all seven fields. A second unbind throws.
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

public class BindNewEmailActivity_ViewBinding implements Unbinder {
  private BindNewEmailActivity target;

  private View view7f0900ec;

  private View view7f09009e;

  @UiThread
  public BindNewEmailActivity_ViewBinding(BindNewEmailActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewEmailActivity_ViewBinding(final BindNewEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mTbBoundNewPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tb_bound_new_phone_title, "field 'mTbBoundNewPhoneTitle'", TitleBar.class);
    // These five views get no listeners and are bound by type only.
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvEmailVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_email_verify_phone, "field 'mTvEmailVerifyPhone'", EditText.class);
    target.mEtEmailVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_email_verify_code, "field 'mEtEmailVerifyCode'", EditText.class);
    // Found and cast in two steps so one instance gets both the field assignment and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cv_email_verify_countdown, "field 'mCvEmailVerifyCountdown' and method 'onViewClicked'");
    target.mCvEmailVerifyCountdown = Utils.castView(view, R.id.cv_email_verify_countdown, "field 'mCvEmailVerifyCountdown'", TextView.class);
    view7f0900ec = view;
    // The debouncing listener swallows quick repeat taps, which keeps one tap from firing more
    // than one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f09009e = view;
    // The Next button shares the same handler; onViewClicked tells the two views apart by id.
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
    BindNewEmailActivity target = this.target;
    // target is nulled right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbBoundNewPhoneTitle = null;
    target.mTvEmail = null;
    target.mTvCode = null;
    target.mTvEmailVerifyPhone = null;
    target.mEtEmailVerifyCode = null;
    target.mCvEmailVerifyCountdown = null;
    target.mBtnNext = null;

    // Removing both listeners releases their references to the activity before the view fields
    // themselves are dropped.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
