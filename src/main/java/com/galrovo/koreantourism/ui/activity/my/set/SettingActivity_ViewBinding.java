/*
 * Attaches SettingActivity's nine annotated fields to views in its layout and forwards clicks from
 * eight of them to the activity's onViewClicked. The constructor finds each view by id under
 * source, casts it to the field's type, stores it on the target, and keeps each clickable view in
 * a private field. unbind reverses this by nulling the target's fields and then detaching each
 * kept view's listener. unbind can succeed only once per binding.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeat call is detected.
   */
  private SettingActivity target;

  /**
   * This and the following seven view fields exist only so unbind can remove the click listeners;
   * they are never read anywhere else.
   */
  private View view2131297444;

  private View view2131297456;

  private View view2131297455;

  private View view2131297461;

  private View view2131297450;

  private View view2131298175;

  private View view2131297449;

  private View view2131297451;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, the window's decor view becomes the search root, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is bound without a click listener, because the activity wires its own
    // title-bar listener after binding.
    target.mTbSettingTitle = Utils.findRequiredViewAsType(source, R.id.tb_setting_title, "field 'mTbSettingTitle'", TitleBar.class);
    // findRequiredView raises an error naming the field and method from this description if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.sb_setting_account_safe, "field 'mSbSettingAccountSafe' and method 'onViewClicked'");
    target.mSbSettingAccountSafe = Utils.castView(view, R.id.sb_setting_account_safe, "field 'mSbSettingAccountSafe'", SettingMiddleBarItem.class);
    view2131297444 = view;
    // Every clickable view gets its own debouncing listener, which drops clicks that arrive before
    // the previous one has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_third_party_account_binding, "field 'mSbSettingThirdPartyAccountBinding' and method 'onViewClicked'");
    target.mSbSettingThirdPartyAccountBinding = Utils.castView(view, R.id.sb_setting_third_party_account_binding, "field 'mSbSettingThirdPartyAccountBinding'", SettingMiddleBarItem.class);
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_notification_preferences, "field 'mSbSettingNotificationPreferences' and method 'onViewClicked'");
    target.mSbSettingNotificationPreferences = Utils.castView(view, R.id.sb_setting_notification_preferences, "field 'mSbSettingNotificationPreferences'", SettingMiddleBarItem.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_video_auto_play_settings, "field 'mSbSettingVideoAutoPlaySettings' and method 'onViewClicked'");
    target.mSbSettingVideoAutoPlaySettings = Utils.castView(view, R.id.sb_setting_video_auto_play_settings, "field 'mSbSettingVideoAutoPlaySettings'", SettingMiddleBarItem.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_clear_cache, "field 'mSbSettingClearCache' and method 'onViewClicked'");
    target.mSbSettingClearCache = Utils.castView(view, R.id.sb_setting_clear_cache, "field 'mSbSettingClearCache'", SettingMiddleBarItem.class);
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The new-version label and the exit label are cast to TextView, not SettingMiddleBarItem,
    // matching the types of their fields.
    view = Utils.findRequiredView(source, R.id.tv_setting_new_version, "field 'mTvSettingNewVersion' and method 'onViewClicked'");
    target.mTvSettingNewVersion = Utils.castView(view, R.id.tv_setting_new_version, "field 'mTvSettingNewVersion'", TextView.class);
    view2131298175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_check_update, "field 'mSbSettingCheckUpdate' and method 'onViewClicked'");
    target.mSbSettingCheckUpdate = Utils.castView(view, R.id.sb_setting_check_update, "field 'mSbSettingCheckUpdate'", SettingMiddleBarItem.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit field has an sb_ name but is cast to TextView, because the cast follows the field's
    // declared type.
    view = Utils.findRequiredView(source, R.id.sb_setting_exit, "field 'mSbSettingExit' and method 'onViewClicked'");
    target.mSbSettingExit = Utils.castView(view, R.id.sb_setting_exit, "field 'mSbSettingExit'", TextView.class);
    view2131297451 = view;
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
    SettingActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields means any code in the activity that touches these views after unbind gets
    // a NullPointerException.
    target.mTbSettingTitle = null;
    target.mSbSettingAccountSafe = null;
    target.mSbSettingThirdPartyAccountBinding = null;
    target.mSbSettingNotificationPreferences = null;
    target.mSbSettingVideoAutoPlaySettings = null;
    target.mSbSettingClearCache = null;
    target.mTvSettingNewVersion = null;
    target.mSbSettingCheckUpdate = null;
    target.mSbSettingExit = null;

    // Every listener is an anonymous class that captures the activity, so detaching them stops the
    // views from keeping the activity reachable.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131298175.setOnClickListener(null);
    view2131298175 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
  }
}
