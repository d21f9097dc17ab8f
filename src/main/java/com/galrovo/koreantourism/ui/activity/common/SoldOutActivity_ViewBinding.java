/*
 * Finds the title bar by ID and writes it into the activity's field; a missing view or wrong type
 * makes the lookup fail and names the field. unbind clears it once.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class SoldOutActivity_ViewBinding implements Unbinder {
  private SoldOutActivity target;

  @UiThread
  public SoldOutActivity_ViewBinding(SoldOutActivity target) {
    // Searches the window's decor view, which contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoldOutActivity_ViewBinding(SoldOutActivity target, View source) {
    this.target = target;

    target.mTbSettingTitle = Utils.findRequiredViewAsType(source, R.id.tb_setting_title, "field 'mTbSettingTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldOutActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSettingTitle = null;
  }
}
