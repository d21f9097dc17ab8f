/*
 * Attaches the sixteen views of the traveller detail screen to the matching
 * TravellerInfoDetailActivity fields and clears them later. One constructor takes the activity's
 * decor view as the root, and the other looks each view up by id under a given root and assigns
 * it. unbind() is allowed once, and it nulls every field that was assigned.
 */
package com.galrovo.koreantourism.ui.activity.my.traveller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class TravellerInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being filled. Setting it to null in unbind() marks the binding as spent.
   */
  private TravellerInfoDetailActivity target;

  @UiThread
  public TravellerInfoDetailActivity_ViewBinding(TravellerInfoDetailActivity target) {
    // Searching from the decor view needs the activity's layout to be set already.
    // TravellerInfoDetailActivity does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravellerInfoDetailActivity_ViewBinding(TravellerInfoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name appears in that error message.
    target.mAddTravellerInfo = Utils.findRequiredViewAsType(source, R.id.addTravellerInfo, "field 'mAddTravellerInfo'", TitleBar.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'mLastName'", TextView.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'mFirstName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mDateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'mDateOfBirth'", TextView.class);
    target.mNationality = Utils.findRequiredViewAsType(source, R.id.nationality, "field 'mNationality'", TextView.class);
    target.mTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.telephoneNumber, "field 'mTelephoneNumber'", TextView.class);
    target.mEMail = Utils.findRequiredViewAsType(source, R.id.eMail, "field 'mEMail'", TextView.class);
    target.mSettingWechat = Utils.findRequiredViewAsType(source, R.id.setting_wechat, "field 'mSettingWechat'", TextView.class);
    target.mEtLine = Utils.findRequiredViewAsType(source, R.id.et_line, "field 'mEtLine'", TextView.class);
    target.mEtFaceBook = Utils.findRequiredViewAsType(source, R.id.et_faceBook, "field 'mEtFaceBook'", TextView.class);
    target.mEtWhatsApp = Utils.findRequiredViewAsType(source, R.id.et_whatsApp, "field 'mEtWhatsApp'", TextView.class);
    target.mPassportNumber = Utils.findRequiredViewAsType(source, R.id.passportNumber, "field 'mPassportNumber'", TextView.class);
    target.mValidUntil = Utils.findRequiredViewAsType(source, R.id.validUntil, "field 'mValidUntil'", TextView.class);
    target.mPlaceOfIssue = Utils.findRequiredViewAsType(source, R.id.placeOfIssue, "field 'mPlaceOfIssue'", TextView.class);
    // The photo grid must be a RecyclerView, because the activity sets a layout manager and
    // adapter on it.
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellerInfoDetailActivity target = this.target;
    // A second unbind() call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no references to its views after unbinding. Any
    // use of them afterwards sees null.
    target.mAddTravellerInfo = null;
    target.mLastName = null;
    target.mFirstName = null;
    target.mGender = null;
    target.mDateOfBirth = null;
    target.mNationality = null;
    target.mTelephoneNumber = null;
    target.mEMail = null;
    target.mSettingWechat = null;
    target.mEtLine = null;
    target.mEtFaceBook = null;
    target.mEtWhatsApp = null;
    target.mPassportNumber = null;
    target.mValidUntil = null;
    target.mPlaceOfIssue = null;
    target.mRvPhoto = null;
  }
}
