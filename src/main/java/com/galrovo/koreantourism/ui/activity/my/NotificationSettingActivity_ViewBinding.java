/*
 * Connects NotificationSettingActivity's annotated fields to the views in its layout and routes
 * taps on the nine switch images to the activity's onViewClicked. The constructor looks up each
 * view by id and casts it to the field's type. It also keeps the clickable views in its own fields
 * so unbind can detach their listeners later. unbind clears the activity fields and those
 * listeners and may run only once; a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.my;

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

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NotificationSettingActivity target;

  /**
   * Kept only so unbind can remove each switch's click listener; the activity's own fields are
   * nulled in the same call and can't be relied on for that.
   */
  private View mAccountPushView;
  private View mAccountEmailView;
  private View mAccountSmsView;
  private View mBroadcastPushView;
  private View mBroadcastEmailView;
  private View mBroadcastSmsView;
  private View mNoticePushView;
  private View mNoticeEmailView;
  private View mNoticeSmsView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found by id.
   */
  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted field name goes into that message, so a layout change that drops or retypes
    // a view fails here, at bind time.
    target.mTbNotificationSettingTitle = Utils.findRequiredViewAsType(source, R.id.tb_notification_setting_title, "field 'mTbNotificationSettingTitle'", TitleBar.class);
    target.mTvSettingTime = Utils.findRequiredViewAsType(source, R.id.tv_setting_time, "field 'mTvSettingTime'", TextView.class);
    // A clickable view is fetched once, then cast for the field, so the same object fills the
    // activity field, is kept for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.sb_setting_account_push, "field 'mSbSettingAccountPush' and method 'onViewClicked'");
    target.mSbSettingAccountPush = Utils.castView(view, R.id.sb_setting_account_push, "field 'mSbSettingAccountPush'", ImageView.class);
    mAccountPushView = view;
    // The debouncing listener ignores further clicks until the first one's handling frame has
    // passed, so a rapid double tap reaches onViewClicked once and a switch is not flipped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_account_email, "field 'mSbSettingAccountEmail' and method 'onViewClicked'");
    target.mSbSettingAccountEmail = Utils.castView(view, R.id.sb_setting_account_email, "field 'mSbSettingAccountEmail'", ImageView.class);
    mAccountEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_account_sms, "field 'mSbSettingAccountSms' and method 'onViewClicked'");
    target.mSbSettingAccountSms = Utils.castView(view, R.id.sb_setting_account_sms, "field 'mSbSettingAccountSms'", ImageView.class);
    mAccountSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The broadcast switches are wired like the others, and their taps also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.sb_setting_broadcast_push, "field 'mSbSettingBroadcastPush' and method 'onViewClicked'");
    target.mSbSettingBroadcastPush = Utils.castView(view, R.id.sb_setting_broadcast_push, "field 'mSbSettingBroadcastPush'", ImageView.class);
    mBroadcastPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_broadcast_email, "field 'mSbSettingBroadcastEmail' and method 'onViewClicked'");
    target.mSbSettingBroadcastEmail = Utils.castView(view, R.id.sb_setting_broadcast_email, "field 'mSbSettingBroadcastEmail'", ImageView.class);
    mBroadcastEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_broadcast_sms, "field 'mSbSettingBroadcastSms' and method 'onViewClicked'");
    target.mSbSettingBroadcastSms = Utils.castView(view, R.id.sb_setting_broadcast_sms, "field 'mSbSettingBroadcastSms'", ImageView.class);
    mBroadcastSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_notice_push, "field 'mSbSettingNoticePush' and method 'onViewClicked'");
    target.mSbSettingNoticePush = Utils.castView(view, R.id.sb_setting_notice_push, "field 'mSbSettingNoticePush'", ImageView.class);
    mNoticePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_notice_email, "field 'mSbSettingNoticeEmail' and method 'onViewClicked'");
    target.mSbSettingNoticeEmail = Utils.castView(view, R.id.sb_setting_notice_email, "field 'mSbSettingNoticeEmail'", ImageView.class);
    mNoticeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_notice_sms, "field 'mSbSettingNoticeSms' and method 'onViewClicked'");
    target.mSbSettingNoticeSms = Utils.castView(view, R.id.sb_setting_notice_sms, "field 'mSbSettingNoticeSms'", ImageView.class);
    mNoticeSmsView = view;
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
    NotificationSettingActivity target = this.target;
    // The first unbind nulls target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer references the activity even if a later step fails.
    this.target = null;

    target.mTbNotificationSettingTitle = null;
    target.mTvSettingTime = null;
    target.mSbSettingAccountPush = null;
    target.mSbSettingAccountEmail = null;
    target.mSbSettingAccountSms = null;
    target.mSbSettingBroadcastPush = null;
    target.mSbSettingBroadcastEmail = null;
    target.mSbSettingBroadcastSms = null;
    target.mSbSettingNoticePush = null;
    target.mSbSettingNoticeEmail = null;
    target.mSbSettingNoticeSms = null;

    // Clearing the listener releases the anonymous listener, which holds the activity through the
    // captured target. Every view field is non-null here, since the constructor either sets all
    // nine or throws.
    mAccountPushView.setOnClickListener(null);
    mAccountPushView = null;
    mAccountEmailView.setOnClickListener(null);
    mAccountEmailView = null;
    mAccountSmsView.setOnClickListener(null);
    mAccountSmsView = null;
    mBroadcastPushView.setOnClickListener(null);
    mBroadcastPushView = null;
    mBroadcastEmailView.setOnClickListener(null);
    mBroadcastEmailView = null;
    mBroadcastSmsView.setOnClickListener(null);
    mBroadcastSmsView = null;
    mNoticePushView.setOnClickListener(null);
    mNoticePushView = null;
    mNoticeEmailView.setOnClickListener(null);
    mNoticeEmailView = null;
    mNoticeSmsView.setOnClickListener(null);
    mNoticeSmsView = null;
  }
}
