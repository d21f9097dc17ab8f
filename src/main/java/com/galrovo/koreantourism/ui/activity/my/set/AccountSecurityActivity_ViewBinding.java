/*
 * Fills AccountSecurityActivity's view fields from a source view and routes clicks on its two
 * setting rows to onViewClicked. unbind reverses both. The constructor looks up each view by id
 * and fails with the quoted field description if the view is missing or of another type. It keeps
 * the two clickable rows in private fields so unbind can later remove their listeners. A binding
 * can be unbound only once.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.TitleBar;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View view7f09049e;

  private View view7f09049d;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mTbAccountSecurityTitle = Utils.findRequiredViewAsType(source, R.id.tb_account_security_title, "field 'mTbAccountSecurityTitle'", TitleBar.class);
    // The view is found first and cast separately so the same instance can be both assigned to the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.sb_account_security_phonenum, "field 'mSbAccountSecurityPhonenum' and method 'onViewClicked'");
    target.mSbAccountSecurityPhonenum = Utils.castView(view, R.id.sb_account_security_phonenum, "field 'mSbAccountSecurityPhonenum'", SettingMiddleBarItem.class);
    view7f09049e = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_account_security_changepwd, "field 'mSbAccountSecurityChangepwd' and method 'onViewClicked'");
    target.mSbAccountSecurityChangepwd = Utils.castView(view, R.id.sb_account_security_changepwd, "field 'mSbAccountSecurityChangepwd'", SettingMiddleBarItem.class);
    view7f09049d = view;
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
    AccountSecurityActivity target = this.target;
    // A second call throws. target is cleared before the fields are nulled, so a repeat call
    // always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbAccountSecurityTitle = null;
    target.mSbAccountSecurityPhonenum = null;
    target.mSbAccountSecurityChangepwd = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
  }
}
