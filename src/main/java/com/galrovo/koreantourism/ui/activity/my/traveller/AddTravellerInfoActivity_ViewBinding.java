/*
 * Binds the traveller-entry form's views in AddTravellerInfoActivity to the activity's fields,
 * sends clicks on four of them to its single onViewClicked handler, and undoes all of this on
 * unbind. The one-argument constructor searches the window's decor view and passes it to the
 * two-argument one. That constructor looks up each view by id, casts it to the declared type and
 * stores it on the target. The four clickable views are also kept here so unbind can detach their
 * listeners. unbind may run only once, since a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.my.traveller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AddTravellerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddTravellerInfoActivity target;

  /**
   * Holds the dateOfBirth view so unbind can clear its listener; the other three view fields do
   * the same for placeOfIssue, validUntil and serialNumber.
   */
  private View view2131296461;

  private View view2131296486;

  private View view2131297048;

  private View view2131296927;

  @UiThread
  public AddTravellerInfoActivity_ViewBinding(AddTravellerInfoActivity target) {
    // Because the whole window is searched, the activity's content view must already be set, or
    // the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTravellerInfoActivity_ViewBinding(final AddTravellerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.mAddTravellerInfo = Utils.findRequiredViewAsType(source, R.id.addTravellerInfo, "field 'mAddTravellerInfo'", TitleBar.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'mLastName'", EditText.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'mFirstName'", EditText.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.male, "field 'mMale'", RadioButton.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.female, "field 'mFemale'", RadioButton.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'mUserSex'", RadioGroup.class);
    // Clickable views are first fetched untyped, so the same View can be cast into the field,
    // remembered in a view field and given a listener.
    view = Utils.findRequiredView(source, R.id.dateOfBirth, "field 'mDateOfBirth' and method 'onViewClicked'");
    target.mDateOfBirth = Utils.castView(view, R.id.dateOfBirth, "field 'mDateOfBirth'", TextView.class);
    view2131296461 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has been
    // posted through, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serialNumber, "field 'mSerialNumber' and method 'onViewClicked'");
    target.mSerialNumber = Utils.castView(view, R.id.serialNumber, "field 'mSerialNumber'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'mLayoutNum'", LinearLayout.class);
    target.mTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.telephoneNumber, "field 'mTelephoneNumber'", EditText.class);
    target.mEMail = Utils.findRequiredViewAsType(source, R.id.eMail, "field 'mEMail'", EditText.class);
    target.mPassportNumber = Utils.findRequiredViewAsType(source, R.id.passportNumber, "field 'mPassportNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.validUntil, "field 'mValidUntil' and method 'onViewClicked'");
    target.mValidUntil = Utils.castView(view, R.id.validUntil, "field 'mValidUntil'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingWechat = Utils.findRequiredViewAsType(source, R.id.setting_wechat, "field 'mSettingWechat'", EditText.class);
    target.mEtLine = Utils.findRequiredViewAsType(source, R.id.et_line, "field 'mEtLine'", EditText.class);
    target.mEtFaceBook = Utils.findRequiredViewAsType(source, R.id.et_faceBook, "field 'mEtFaceBook'", EditText.class);
    target.mEtWhatsApp = Utils.findRequiredViewAsType(source, R.id.et_whatsApp, "field 'mEtWhatsApp'", EditText.class);
    target.mRvFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.rv_feedback_photo, "field 'mRvFeedbackPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.placeOfIssue, "field 'mPlaceOfIssue' and method 'onViewClicked'");
    target.mPlaceOfIssue = Utils.castView(view, R.id.placeOfIssue, "field 'mPlaceOfIssue'", TextView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTravellerInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // would hit null.
    target.mAddTravellerInfo = null;
    target.mLastName = null;
    target.mFirstName = null;
    target.mMale = null;
    target.mFemale = null;
    target.mUserSex = null;
    target.mDateOfBirth = null;
    target.mSerialNumber = null;
    target.mLayoutNum = null;
    target.mTelephoneNumber = null;
    target.mEMail = null;
    target.mPassportNumber = null;
    target.mValidUntil = null;
    target.mSettingWechat = null;
    target.mEtLine = null;
    target.mEtFaceBook = null;
    target.mEtWhatsApp = null;
    target.mRvFeedbackPhoto = null;
    target.mPlaceOfIssue = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // activity through the captured target.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
