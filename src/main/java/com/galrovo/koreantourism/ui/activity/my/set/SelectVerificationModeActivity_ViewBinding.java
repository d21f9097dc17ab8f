/*
 * Attaches SelectVerificationModeActivity's annotated fields to views in its layout and forwards
 * clicks on the three option rows to its onViewClicked. The constructor finds each view by id
 * under source, casts it to the field's type, stores it on the target, and keeps each clickable
 * view in a private field. unbind later clears the target's fields and detaches those listeners.
 * The binding must be made after the activity's layout is set, and unbind works once; a second
 * call throws IllegalStateException.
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

public class SelectVerificationModeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private SelectVerificationModeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose for the email and staff-service rows.
   */
  private View view2131297440;

  private View view2131297439;

  private View view2131297441;

  @UiThread
  public SelectVerificationModeActivity_ViewBinding(SelectVerificationModeActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVerificationModeActivity_ViewBinding(final SelectVerificationModeActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only goes into the error that Utils raises when the id is absent or
    // the view has the wrong type.
    target.mTbSelectVerificationModeTitle = Utils.findRequiredViewAsType(source, R.id.tb_select_verification_mode_title, "field 'mTbSelectVerificationModeTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.sb_select_verification_mode_phonenum, "field 'mSbSelectVerificationModePhonenum' and method 'onViewClicked'");
    target.mSbSelectVerificationModePhonenum = Utils.castView(view, R.id.sb_select_verification_mode_phonenum, "field 'mSbSelectVerificationModePhonenum'", SettingMiddleBarItem.class);
    view2131297440 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_select_verification_mode_email, "field 'mSbSelectVerificationModeEmail' and method 'onViewClicked'");
    target.mSbSelectVerificationModeEmail = Utils.castView(view, R.id.sb_select_verification_mode_email, "field 'mSbSelectVerificationModeEmail'", SettingMiddleBarItem.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_select_verification_mode_staff_service, "field 'mSbSelectVerificationModeStaffService' and method 'onViewClicked'");
    target.mSbSelectVerificationModeStaffService = Utils.castView(view, R.id.sb_select_verification_mode_staff_service, "field 'mSbSelectVerificationModeStaffService'", SettingMiddleBarItem.class);
    view2131297441 = view;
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
    SelectVerificationModeActivity target = this.target;
    // Guards against a second unbind after target was set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above rather than writing
    // into a released activity.
    this.target = null;

    target.mTbSelectVerificationModeTitle = null;
    target.mSbSelectVerificationModePhonenum = null;
    target.mSbSelectVerificationModeEmail = null;
    target.mSbSelectVerificationModeStaffService = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
  }
}
