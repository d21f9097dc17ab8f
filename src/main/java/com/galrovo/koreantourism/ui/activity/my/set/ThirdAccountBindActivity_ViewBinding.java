/*
 * Binds the views of a third-party account settings screen to fields of ThirdAccountBindActivity,
 * and sends clicks on four account rows to its single onViewClicked handler. The two-argument
 * constructor looks up each view by resource ID under the given root, casts it and assigns it. The
 * one-argument form uses the activity window's decor view as that root. The four clickable rows
 * are also kept here so unbind can remove their listeners. unbind nulls every bound field and
 * clears those listeners, and a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ThirdAccountBindActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ThirdAccountBindActivity target;

  /**
   * Only the rows that got click listeners are kept, so unbind can remove those listeners; the
   * other bound views get no listener.
   */
  private View lineClickView;
  private View wechatClickView;
  private View googleClickView;
  private View facebookClickView;

  @UiThread
  public ThirdAccountBindActivity_ViewBinding(ThirdAccountBindActivity target) {
    // The root is the whole window, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdAccountBindActivity_ViewBinding(final ThirdAccountBindActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.mTbThirdPartyAccountBindingTitle = Utils.findRequiredViewAsType(source, R.id.tb_third_party_account_binding_title, "field 'mTbThirdPartyAccountBindingTitle'", TitleBar.class);
      // The row is found once as a plain View so the same instance can be cast into the field,
      // stored for unbind and given a listener.
      View view = Utils.findRequiredView(source, R.id.sb_setting_third_party_account_binding_line, "field 'mSbSettingThirdPartyAccountBindingLine' and method 'onViewClicked'");
      target.mSbSettingThirdPartyAccountBindingLine = Utils.castView(view, R.id.sb_setting_third_party_account_binding_line, "field 'mSbSettingThirdPartyAccountBindingLine'", LinearLayout.class);
      lineClickView = view;
      // The debouncing listener ignores rapid repeat taps; the handler gets the tapped row and
      // must tell the four rows apart by that view.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      // The local view variable is reused for each row, so its field and stored click view are set
      // before the next lookup replaces it.
      view = Utils.findRequiredView(source, R.id.sb_setting_third_party_account_binding_wechat, "field 'mSbSettingThirdPartyAccountBindingWechat' and method 'onViewClicked'");
      target.mSbSettingThirdPartyAccountBindingWechat = Utils.castView(view, R.id.sb_setting_third_party_account_binding_wechat, "field 'mSbSettingThirdPartyAccountBindingWechat'", LinearLayout.class);
      wechatClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.sb_setting_third_party_account_binding_google, "field 'mSbSettingThirdPartyAccountBindingGoogle' and method 'onViewClicked'");
      target.mSbSettingThirdPartyAccountBindingGoogle = Utils.castView(view, R.id.sb_setting_third_party_account_binding_google, "field 'mSbSettingThirdPartyAccountBindingGoogle'", LinearLayout.class);
      googleClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.sb_setting_third_party_account_binding_facebook, "field 'mSbSettingThirdPartyAccountBindingFacebook' and method 'onViewClicked'");
      target.mSbSettingThirdPartyAccountBindingFacebook = Utils.castView(view, R.id.sb_setting_third_party_account_binding_facebook, "field 'mSbSettingThirdPartyAccountBindingFacebook'", LinearLayout.class);
      facebookClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    // The icon and label views for each account row are bound only, with no click handling of
    // their own.
    target.mIvSetLine = Utils.findRequiredViewAsType(source, R.id.iv_set_line, "field 'mIvSetLine'", ImageView.class);
    target.mTvSetLine = Utils.findRequiredViewAsType(source, R.id.tv_set_line, "field 'mTvSetLine'", TextView.class);
    target.mIvSetWechat = Utils.findRequiredViewAsType(source, R.id.iv_set_wechat, "field 'mIvSetWechat'", ImageView.class);
    target.mTvSetWechat = Utils.findRequiredViewAsType(source, R.id.tv_set_wechat, "field 'mTvSetWechat'", TextView.class);
    target.mIvSetGoogle = Utils.findRequiredViewAsType(source, R.id.iv_set_google, "field 'mIvSetGoogle'", ImageView.class);
    target.mTvSetGoogle = Utils.findRequiredViewAsType(source, R.id.tv_set_google, "field 'mTvSetGoogle'", TextView.class);
    target.mIvSetFacebook = Utils.findRequiredViewAsType(source, R.id.iv_set_facebook, "field 'mIvSetFacebook'", ImageView.class);
    target.mTvSetFacebook = Utils.findRequiredViewAsType(source, R.id.tv_set_facebook, "field 'mTvSetFacebook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdAccountBindActivity target = this.target;
    // The first unbind nulls target, so a second call stops here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the activity.
    this.target = null;

    target.mTbThirdPartyAccountBindingTitle = null;
    target.mSbSettingThirdPartyAccountBindingLine = null;
    target.mSbSettingThirdPartyAccountBindingWechat = null;
    target.mSbSettingThirdPartyAccountBindingGoogle = null;
    target.mSbSettingThirdPartyAccountBindingFacebook = null;
    target.mIvSetLine = null;
    target.mTvSetLine = null;
    target.mIvSetWechat = null;
    target.mTvSetWechat = null;
    target.mIvSetGoogle = null;
    target.mTvSetGoogle = null;
    target.mIvSetFacebook = null;
    target.mTvSetFacebook = null;

      // The listeners are detached so the rows stop holding callbacks that refer to the activity,
      // and then the row references are dropped.
      lineClickView.setOnClickListener(null);
      lineClickView = null;
      wechatClickView.setOnClickListener(null);
      wechatClickView = null;
      googleClickView.setOnClickListener(null);
      googleClickView = null;
      facebookClickView.setOnClickListener(null);
      facebookClickView = null;
  }
}
