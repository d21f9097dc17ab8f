/*
 * Connects PersonalDataActivity's annotated fields to views in its layout and sends clicks from
 * six views to its onViewClicked through debouncing listeners. Each clickable view is also kept in
 * a field of its own, so that unbind can remove its listener and clear every reference.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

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

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private PersonalDataActivity target;

  /**
   * Holds the iv_avatar view so unbind can detach its click listener; the other five view fields
   * do the same for their own ids.
   */
  private View view2131296743;

  private View view2131296503;

  private View view2131297066;

  private View view2131297222;

  private View view2131298060;

  private View view2131296925;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Looks views up from the window's decor view, so it only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing from the layout or the view has a
    // different type.
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TitleBar.class);
    // The avatar is both a field and a click target, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296743 = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap opens a single list or
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_of_birth, "field 'dateOfBirth' and method 'onViewClicked'");
    target.dateOfBirth = Utils.castView(view, R.id.date_of_birth, "field 'dateOfBirth'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.tvTelPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_telPhone_number, "field 'tvTelPhoneNumber'", TextView.class);
    target.tvEMail = Utils.findRequiredViewAsType(source, R.id.tv_eMail, "field 'tvEMail'", TextView.class);
    // nickNameLayout is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "method 'onViewClicked'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passport_information, "method 'onViewClicked'");
    view2131298060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_sex, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_telPhone_number, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonalData = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.dateOfBirth = null;
    target.mTvSex = null;
    target.tvTelPhoneNumber = null;
    target.tvEMail = null;

    // Detaching the listeners removes the views' references to the activity.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131298060.setOnClickListener(null);
    view2131298060 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
