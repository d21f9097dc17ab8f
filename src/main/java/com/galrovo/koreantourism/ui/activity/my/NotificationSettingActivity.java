/*
 * Shows a grid of on/off switch images for account, broadcast and notice messages over push, email
 * and SMS, with each switch's state held in a boolean flag on this activity. The two push switches
 * mirror whether the system lets the app post notifications. onResume reads that state every time
 * the screen comes back and repaints both push switches. Tapping either push switch calls
 * NotificationUtil instead of flipping a flag. The account and notice email and SMS switches are
 * toggled locally on tap, and their flags live only in memory.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.NotificationUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 通知设置
 */
public class NotificationSettingActivity extends BaseActivity {

    /**
     * Title bar whose left button closes the screen through ToolUtil; its title and right button
     * do nothing.
     */
    @BindView(R.id.tb_notification_setting_title)
    TitleBar mTbNotificationSettingTitle;
    @BindView(R.id.tv_setting_time)
    TextView mTvSettingTime;
    @BindView(R.id.sb_setting_account_push)
    ImageView mSbSettingAccountPush;
    @BindView(R.id.sb_setting_account_email)
    ImageView mSbSettingAccountEmail;
    @BindView(R.id.sb_setting_account_sms)
    ImageView mSbSettingAccountSms;
    @BindView(R.id.sb_setting_broadcast_push)
    ImageView mSbSettingBroadcastPush;
    @BindView(R.id.sb_setting_broadcast_email)
    ImageView mSbSettingBroadcastEmail;
    @BindView(R.id.sb_setting_broadcast_sms)
    ImageView mSbSettingBroadcastSms;
    @BindView(R.id.sb_setting_notice_push)
    ImageView mSbSettingNoticePush;
    @BindView(R.id.sb_setting_notice_email)
    ImageView mSbSettingNoticeEmail;
    @BindView(R.id.sb_setting_notice_sms)
    ImageView mSbSettingNoticeSms;
    //默认都是开启状态
    boolean accountPushFlag = true;
    /**
     * Each flag mirrors the image its switch shows. The two push flags are overwritten from the
     * system setting, while the email and SMS flags keep their starting value until tapped.
     */
    boolean accountEmailFlag = true;
    boolean accountSmsFlag = true;
    boolean noticepushFlag = true;
    boolean noticeEmailFlag = true;
    boolean noticeSmsFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler
        // attach to views of this layout; before this call every view field is still null.
        ButterKnife.bind(this);


        mTbNotificationSettingTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ToolUtil.finishActivity(NotificationSettingActivity.this);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Seeds both push flags from the system setting. onResume runs right after onCreate and
        // reads it again, and only there are the push images painted.
        accountPushFlag = NotificationUtil.isNotificationEnabled(mctx);
        noticepushFlag = accountPushFlag;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume so that a change to the notification permission made while
        // this screen was in the background shows up. Both push switches always get the same image
        // and flag value.
        accountPushFlag = NotificationUtil.isNotificationEnabled(mctx);
        if (accountPushFlag) {
            mSbSettingAccountPush.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on));
            accountPushFlag = true;
            mSbSettingNoticePush.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_on));
            noticepushFlag = true;
        } else {
            mSbSettingAccountPush.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off));
            accountPushFlag = false;
            mSbSettingNoticePush.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.switch_off));
            noticepushFlag = false;
        }
    }

    /**
     * One handler serves all nine switch ids, chosen by view id; the three broadcast ids land in
     * the default branch. For email and SMS the flag is inverted and the image swapped to match,
     * e.g. noticeSmsFlag true becomes false and the view shows switch_off.
     */
    @OnClick({R.id.sb_setting_account_push, R.id.sb_setting_account_email, R.id.sb_setting_account_sms,
            R.id.sb_setting_broadcast_push, R.id.sb_setting_broadcast_email, R.id.sb_setting_broadcast_sms,
            R.id.sb_setting_notice_push, R.id.sb_setting_notice_email, R.id.sb_setting_notice_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_setting_account_push:
                // The push switches are not toggled here; their image only changes when onResume
                // next reads the system setting.
                NotificationUtil.checkNotificationEnable(mctx);
                break;
            case R.id.sb_setting_account_email:
                if (accountEmailFlag) {
                    accountEmailFlag = false;
                    mSbSettingAccountEmail.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                } else {
                    accountEmailFlag = true;
                    mSbSettingAccountEmail.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));

                }
                break;
            case R.id.sb_setting_account_sms:
                if (accountSmsFlag) {
                    accountSmsFlag = false;
                    mSbSettingAccountSms.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                } else {
                    accountSmsFlag = true;
                    mSbSettingAccountSms.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));

                }
                break;
            case R.id.sb_setting_notice_push:
                NotificationUtil.checkNotificationEnable(mctx);
                break;
            case R.id.sb_setting_notice_email:
                if (noticeEmailFlag) {
                    noticeEmailFlag = false;
                    mSbSettingNoticeEmail.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                } else {
                    noticeEmailFlag = true;
                    mSbSettingNoticeEmail.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));

                }
                break;
            case R.id.sb_setting_notice_sms:
                if (noticeSmsFlag) {
                    noticeSmsFlag = false;
                    mSbSettingNoticeSms.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                } else {
                    noticeSmsFlag = true;
                    mSbSettingNoticeSms.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));

                }
                break;
            default:
                break;
        }
    }
}
