/*
 * Binds the three InputLocationActivity fields to views in its layout, throwing during
 * construction if any id is missing or of the wrong type. unbind clears them and may run only
 * once.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class InputLocationActivity_ViewBinding implements Unbinder {
  private InputLocationActivity target;

  @UiThread
  public InputLocationActivity_ViewBinding(InputLocationActivity target) {
    // The decor view is the search root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLocationActivity_ViewBinding(InputLocationActivity target, View source) {
    this.target = target;

    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBar.class);
    target.mTvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'mTvChooseTime'", TextView.class);
    target.mEtChooseArea = Utils.findRequiredViewAsType(source, R.id.et_choose_area, "field 'mEtChooseArea'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLocationActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbTitle = null;
    target.mTvChooseTime = null;
    target.mEtChooseArea = null;
  }
}
