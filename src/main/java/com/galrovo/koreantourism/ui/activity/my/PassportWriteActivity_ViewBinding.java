/*
 * Links PassportWriteActivity's fields to its layout by id and sends taps on the two clickable
 * rows, expiry date and place of issue, to the activity's onViewClicked. Plain fields are looked
 * up and type-checked in one step. The two rows are also kept here so that unbind can detach their
 * listeners. unbind nulls everything it set and refuses a second call.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class PassportWriteActivity_ViewBinding implements Unbinder {
  private PassportWriteActivity target;

  /**
   * Held only so unbind can remove the click listeners from the two rows.
   */
  private View mLayoutValidUntilView;
  private View mLayoutPlaceOfIssueView;

  @UiThread
  public PassportWriteActivity_ViewBinding(PassportWriteActivity target) {
    // The decor view is the search root, so every view of the activity's content is reachable by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassportWriteActivity_ViewBinding(final PassportWriteActivity target, View source) {
    this.target = target;

    View view;
    target.mPassportInformation = Utils.findRequiredViewAsType(source, R.id.passport_information, "field 'mPassportInformation'", TitleBar.class);
    // Each lookup throws at bind time if the id is missing or the view is not of the expected
    // type, naming the field in the message.
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'mEdtLastName'", EditText.class);
    target.mEdtFristName = Utils.findRequiredViewAsType(source, R.id.edt_frist_name, "field 'mEdtFristName'", EditText.class);
    target.mEdtPassportNumber = Utils.findRequiredViewAsType(source, R.id.edt_passport_number, "field 'mEdtPassportNumber'", EditText.class);
    target.mTvValidUntil = Utils.findRequiredViewAsType(source, R.id.tv_valid_until, "field 'mTvValidUntil'", TextView.class);
    // The row is fetched once and used both for the field and for the listener; the message names
    // the field and the click method in case the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_valid_until, "field 'mLayoutValidUntil' and method 'onViewClicked'");
    target.mLayoutValidUntil = Utils.castView(view, R.id.layout_valid_until, "field 'mLayoutValidUntil'", LinearLayout.class);
    mLayoutValidUntilView = view;
    // Debounced, so a fast double tap on the row opens one date popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlaceOfIssue = Utils.findRequiredViewAsType(source, R.id.tv_place_of_issue, "field 'mTvPlaceOfIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_place_of_issue, "field 'mLayoutPlaceOfIssue' and method 'onViewClicked'");
    target.mLayoutPlaceOfIssue = Utils.castView(view, R.id.layout_place_of_issue, "field 'mLayoutPlaceOfIssue'", LinearLayout.class);
    mLayoutPlaceOfIssueView = view;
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
    PassportWriteActivity target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassportInformation = null;
    target.mEdtLastName = null;
    target.mEdtFristName = null;
    target.mEdtPassportNumber = null;
    target.mTvValidUntil = null;
    target.mLayoutValidUntil = null;
    target.mTvPlaceOfIssue = null;
    target.mLayoutPlaceOfIssue = null;

    // Removing the listeners lets go of the anonymous listeners and, through them, the activity.
    mLayoutValidUntilView.setOnClickListener(null);
    mLayoutValidUntilView = null;
    mLayoutPlaceOfIssueView.setOnClickListener(null);
    mLayoutPlaceOfIssueView = null;
  }
}
