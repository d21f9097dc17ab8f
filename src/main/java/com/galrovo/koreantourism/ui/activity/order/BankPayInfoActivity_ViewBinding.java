/*
 * Connects BankPayInfoActivity's @BindView fields and its @OnClick method to the views in its
 * layout. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the activity. For the seven copy icons it also keeps the View in a private field and installs a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by nulling the activity
 * fields and detaching each stored listener. The constructor must run before any bound field is
 * read, and unbind may run only once per instance.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class BankPayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and makes a second unbind throw.
   */
  private BankPayInfoActivity target;

  /**
   * These references exist so that unbind can remove the click listeners it installed.
   */
  private View accountNameCopyView;
  private View bankNameCopyView;
  private View bankAddressCopyView;
  private View cableCopyView;
  private View swiftCodeCopyView;
  private View bankAccountNoCopyView;
  private View companyAddressCopyView;

  @UiThread
  public BankPayInfoActivity_ViewBinding(BankPayInfoActivity target) {
    // Using the window's decor view as the root lets the lookup search the whole content, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPayInfoActivity_ViewBinding(final BankPayInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and it
    // puts the quoted field description into the error message.
    target.mTbBankpayInfo = Utils.findRequiredViewAsType(source, R.id.tb_bankpay_info, "field 'mTbBankpayInfo'", TitleBar.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    // The lookup and cast are separate steps because this view is both a field and a click target,
    // and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_account_name_copy, "field 'mIvAccountNameCopy' and method 'onViewClicked'");
    target.mIvAccountNameCopy = Utils.castView(view, R.id.iv_account_name_copy, "field 'mIvAccountNameCopy'", ImageView.class);
    accountNameCopyView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // and it passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_name_copy, "field 'mIvBankNameCopy' and method 'onViewClicked'");
    target.mIvBankNameCopy = Utils.castView(view, R.id.iv_bank_name_copy, "field 'mIvBankNameCopy'", ImageView.class);
    bankNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'mTvBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_address_copy, "field 'mIvBankAddressCopy' and method 'onViewClicked'");
    target.mIvBankAddressCopy = Utils.castView(view, R.id.iv_bank_address_copy, "field 'mIvBankAddressCopy'", ImageView.class);
    bankAddressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCable = Utils.findRequiredViewAsType(source, R.id.tv_cable, "field 'mTvCable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cable_copy, "field 'mIvCableCopy' and method 'onViewClicked'");
    target.mIvCableCopy = Utils.castView(view, R.id.iv_cable_copy, "field 'mIvCableCopy'", ImageView.class);
    cableCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSwiftCode = Utils.findRequiredViewAsType(source, R.id.tv_swift_code, "field 'mTvSwiftCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_swift_code_copy, "field 'mIvSwiftCodeCopy' and method 'onViewClicked'");
    target.mIvSwiftCodeCopy = Utils.castView(view, R.id.iv_swift_code_copy, "field 'mIvSwiftCodeCopy'", ImageView.class);
    swiftCodeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBankaccountNo = Utils.findRequiredViewAsType(source, R.id.tv_bankaccount_no, "field 'mTvBankaccountNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bankaccount_no_copy, "field 'mIvBankaccountNoCopy' and method 'onViewClicked'");
    target.mIvBankaccountNoCopy = Utils.castView(view, R.id.iv_bankaccount_no_copy, "field 'mIvBankaccountNoCopy'", ImageView.class);
    bankAccountNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_company_address_copy, "field 'mIvCompanyAddressCopy' and method 'onViewClicked'");
    target.mIvCompanyAddressCopy = Utils.castView(view, R.id.iv_company_address_copy, "field 'mIvCompanyAddressCopy'", ImageView.class);
    companyAddressCopyView = view;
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
    // Reading target into a local and then nulling the field makes a second call fail the null
    // check.
    BankPayInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the activity's fields drops its references to the views after unbind.
    target.mTbBankpayInfo = null;
    target.mTvAccountName = null;
    target.mIvAccountNameCopy = null;
    target.mTvBankName = null;
    target.mIvBankNameCopy = null;
    target.mTvBankAddress = null;
    target.mIvBankAddressCopy = null;
    target.mTvCable = null;
    target.mIvCableCopy = null;
    target.mTvSwiftCode = null;
    target.mIvSwiftCodeCopy = null;
    target.mTvBankaccountNo = null;
    target.mIvBankaccountNoCopy = null;
    target.mTvCompanyAddress = null;
    target.mIvCompanyAddressCopy = null;

    // These references are never null here, because the constructor set all seven and a cleared
    // instance already threw above.
    accountNameCopyView.setOnClickListener(null);
    accountNameCopyView = null;
    bankNameCopyView.setOnClickListener(null);
    bankNameCopyView = null;
    bankAddressCopyView.setOnClickListener(null);
    bankAddressCopyView = null;
    cableCopyView.setOnClickListener(null);
    cableCopyView = null;
    swiftCodeCopyView.setOnClickListener(null);
    swiftCodeCopyView = null;
    bankAccountNoCopyView.setOnClickListener(null);
    bankAccountNoCopyView = null;
    companyAddressCopyView.setOnClickListener(null);
    companyAddressCopyView = null;
  }
}
