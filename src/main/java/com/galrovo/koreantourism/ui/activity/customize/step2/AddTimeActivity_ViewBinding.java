/*
 * Fills AddTimeActivity's title bar and time picker fields from its layout and clears them in
 * unbind. Each lookup fails if its id is missing or the view has another type, and unbind throws
 * if the bindings were already cleared.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AddTimeActivity_ViewBinding implements Unbinder {
  private AddTimeActivity target;

  @UiThread
  public AddTimeActivity_ViewBinding(AddTimeActivity target) {
    // Without an explicit root, the lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimeActivity_ViewBinding(AddTimeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tb_add_totel_title, "field 'mTitle'", TitleBar.class);
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.dialog_pickup_time_picker, "field 'mPicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTitle = null;
    target.mPicker = null;
  }
}
