/*
 * Connects UploadInfoActivity's views and click handlers to its layout, and releases them again.
 * The constructor looks up each annotated view by id, casts it to the field's type and stores it
 * on the activity. It also attaches debouncing click listeners that all forward to onViewClicked,
 * keeping the four clicked views here so unbind can detach them. unbind nulls the activity's
 * fields and listeners and may run only once; a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class UploadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks the bindings as already released.
   */
  private UploadInfoActivity target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View tvSubmitNeedView;
  private View layoutChooseCountryView;
  private View layoutCarTimeView;
  private View layoutAddDesView;

  @UiThread
  public UploadInfoActivity_ViewBinding(UploadInfoActivity target) {
    // The one-argument form searches the window's decor view, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadInfoActivity_ViewBinding(final UploadInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws, naming the field, when the id is absent or the
    // view has the wrong type.
    target.mTbContactWayTitle = Utils.findRequiredViewAsType(source, R.id.tb_contact_way_title, "field 'mTbContactWayTitle'", TitleBar.class);
    target.mEdtFristName = Utils.findRequiredViewAsType(source, R.id.edt_frist_name, "field 'mEdtFristName'", EditText.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'mEdtLastName'", EditText.class);
    target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtWechat = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'mEdtWechat'", EditText.class);
    target.mEdtLine = Utils.findRequiredViewAsType(source, R.id.edt_line, "field 'mEdtLine'", EditText.class);
    target.mEdtFacebook = Utils.findRequiredViewAsType(source, R.id.edt_facebook, "field 'mEdtFacebook'", EditText.class);
    target.mEdtWhatsapp = Utils.findRequiredViewAsType(source, R.id.edt_whatsapp, "field 'mEdtWhatsapp'", EditText.class);
    // The submit view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_submit_need, "field 'mTvSubmitNeed' and method 'onViewClicked'");
    target.mTvSubmitNeed = Utils.castView(view, R.id.tv_submit_need, "field 'mTvSubmitNeed'", TextView.class);
    tvSubmitNeedView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps a
    // double tap on submit from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarItemChooseCountry = Utils.findRequiredViewAsType(source, R.id.barItem_choose_country, "field 'mBarItemChooseCountry'", TextView.class);
    target.mTvCarPosition = Utils.findRequiredViewAsType(source, R.id.tv_carPosition, "field 'mTvCarPosition'", EditText.class);
    target.mTvCatTime = Utils.findRequiredViewAsType(source, R.id.tv_catTime, "field 'mTvCatTime'", TextView.class);
    // The three layout rows have only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_choose_country, "method 'onViewClicked'");
    layoutChooseCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_time, "method 'onViewClicked'");
    layoutCarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_des, "method 'onViewClicked'");
    layoutAddDesView = view;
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
    UploadInfoActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbContactWayTitle = null;
    target.mEdtFristName = null;
    target.mEdtLastName = null;
    target.mEdtPhoneNumber = null;
    target.mEdtEmail = null;
    target.mEdtWechat = null;
    target.mEdtLine = null;
    target.mEdtFacebook = null;
    target.mEdtWhatsapp = null;
    target.mTvSubmitNeed = null;
    target.mBarItemChooseCountry = null;
    target.mTvCarPosition = null;
    target.mTvCatTime = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvSubmitNeedView.setOnClickListener(null);
    tvSubmitNeedView = null;
    layoutChooseCountryView.setOnClickListener(null);
    layoutChooseCountryView = null;
    layoutCarTimeView.setOnClickListener(null);
    layoutCarTimeView = null;
    layoutAddDesView.setOnClickListener(null);
    layoutAddDesView = null;
  }
}
