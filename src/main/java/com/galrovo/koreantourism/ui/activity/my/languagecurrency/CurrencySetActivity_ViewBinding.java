/*
 * Binds the title bar and list views of CurrencySetActivity to its fields by view id and clears
 * them again in unbind.
 */
package com.galrovo.koreantourism.ui.activity.my.languagecurrency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class CurrencySetActivity_ViewBinding implements Unbinder {
  private CurrencySetActivity target;

  @UiThread
  public CurrencySetActivity_ViewBinding(CurrencySetActivity target) {
    // Uses the window's decor view as the root, so both ids are searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencySetActivity_ViewBinding(CurrencySetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.mTbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'mTbCurrencySetTitle'", TitleBar.class);
    target.mRvCurrencySet = Utils.findRequiredViewAsType(source, R.id.rv_currency_set, "field 'mRvCurrencySet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencySetActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbCurrencySetTitle = null;
    target.mRvCurrencySet = null;
  }
}
