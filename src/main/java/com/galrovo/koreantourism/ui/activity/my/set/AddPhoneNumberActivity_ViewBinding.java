/*
 * Fills AddPhoneNumberActivity's title bar, country-code label and number input by id, and sends
 * clicks on the label to onViewClicked. unbind clears all three fields. The label is the only view
 * with a listener, so it is the only view kept in its own field for unbind to detach. Each lookup
 * fails with the quoted description if the id is missing or the type differs.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AddPhoneNumberActivity_ViewBinding implements Unbinder {
  private AddPhoneNumberActivity target;

  private View view7f090615;

  @UiThread
  public AddPhoneNumberActivity_ViewBinding(AddPhoneNumberActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhoneNumberActivity_ViewBinding(final AddPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAddTelPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_tel_phone_number, "field 'mTvAddTelPhoneNumber'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onViewClicked'");
    target.mTvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'", TextView.class);
    view7f090615 = view;
    // The debouncing listener ignores rapid repeat taps, so the picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input gets no listener, so it is bound by type alone and is not stored for unbind.
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhoneNumberActivity target = this.target;
    // Guards against a second unbind; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddTelPhoneNumber = null;
    target.mTvCountryCode = null;
    target.mEdtPhoneNumber = null;

    // Detaching the listener drops its reference to the activity.
    view7f090615.setOnClickListener(null);
    view7f090615 = null;
  }
}
