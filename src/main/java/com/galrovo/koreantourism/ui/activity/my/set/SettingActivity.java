/*
 * Runs the settings screen. The account, third-party binding and notification rows open their own
 * screens, while the video, cache, new-version and exit rows open dialogs from the kongzue dialog
 * library. onCreate binds the views, makes the title bar's back button close the screen, and shows
 * the current cache size on the clear-cache row. The video auto-play choice is saved through
 * SharePrefUtil under "wifiPlaying" as one of three ConstConfig values and is read back each time
 * the chooser opens. Logging out blanks the stored userId, token and userAuth before returning to
 * LoginActivity.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.NotificationSettingActivity;
import com.galrovo.koreantourism.util.DataCleanManager;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.android.tpush.XGPushManager;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tb_setting_title)
    TitleBar mTbSettingTitle;
    @BindView(R.id.sb_setting_account_safe)
    SettingMiddleBarItem mSbSettingAccountSafe;
    @BindView(R.id.sb_setting_third_party_account_binding)
    SettingMiddleBarItem mSbSettingThirdPartyAccountBinding;
    @BindView(R.id.sb_setting_notification_preferences)
    SettingMiddleBarItem mSbSettingNotificationPreferences;
    @BindView(R.id.sb_setting_video_auto_play_settings)
    SettingMiddleBarItem mSbSettingVideoAutoPlaySettings;
    @BindView(R.id.sb_setting_clear_cache)
    SettingMiddleBarItem mSbSettingClearCache;
    @BindView(R.id.tv_setting_new_version)
    TextView mTvSettingNewVersion;
    @BindView(R.id.sb_setting_check_update)
    SettingMiddleBarItem mSbSettingCheckUpdate;
    @BindView(R.id.sb_setting_exit)
    TextView mSbSettingExit;

    /**
     * 视频自动播放状态
     */
    private String autoPlayFlag = "ALL";
    /**
     * Holds the auto-play chooser so that the row listeners, which are created inside the dialog's
     * bind callback, can dismiss it; it is reassigned each time the chooser opens.
     */
    CustomDialog customDialog;
    /**
     * 自定义Dialog视图
     */
    private View customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because every @BindView field stays null until the layout
        // exists.
        ButterKnife.bind(this);

        mTbSettingTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(SettingActivity.this);
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // If measuring the cache throws, the stack trace is printed and the row keeps the hint
        // from its layout, so the screen still opens.
        try {
            mSbSettingClearCache.setRightHint(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        initDialog();
    }

    /**
     * 初始视化Dialog
     */
    private void initDialog() {
    }


    /**
     * Eight clickable views share this handler; the view id picks the branch, and an id with no
     * case falls through to default and does nothing.
     */
    @OnClick({R.id.sb_setting_account_safe, R.id.sb_setting_third_party_account_binding,
            R.id.sb_setting_notification_preferences, R.id.sb_setting_video_auto_play_settings,
            R.id.sb_setting_clear_cache, R.id.tv_setting_new_version, R.id.sb_setting_check_update,R.id.sb_setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_setting_account_safe:
                //账户与安全
                gotoActivity(AccountSecurityActivity.class,false);
                break;
            case R.id.sb_setting_third_party_account_binding:
                //第三方账号绑定
                gotoActivity(ThirdAccountBindActivity.class,false);
                break;
            case R.id.sb_setting_notification_preferences:
                //消息提醒偏好设置
                gotoActivity(NotificationSettingActivity.class,false);
                break;
            case R.id.sb_setting_video_auto_play_settings:
                //视频设置
                setVideoAutoPlay();
                break;
            // Clearing happens only after the user confirms; cancelling just closes the dialog.
            case R.id.sb_setting_clear_cache:
                //清除缓存
                MessageDialog.show(SettingActivity.this, "",
                        getResources().getString(R.string.clear_cache),
                        getResources().getString(R.string.reset_confirm),
                        getResources().getString(R.string.dialog_cancel))
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The wait dialog goes up first, then a Handler made here on the
                                // main thread runs the clearing 2000 ms later, so the spinner
                                // always shows for about two seconds even when there is little to
                                // delete.
                                WaitDialog.show(SettingActivity.this, getResources().getString(R.string.clear_cache_ing));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The spinner is dismissed before clearAllCache runs, so
                                        // the clearing itself happens on the main thread with no
                                        // spinner showing.
                                        WaitDialog.dismiss();
                                        DataCleanManager.clearAllCache(getApplicationContext());
                                        ToastUtils.show(getResources().getText(R.string.clear_cache_success));
                                        try{
                                            // Measures again after clearing so the row shows the
                                            // size that is left; a failure here keeps the old
                                            // figure.
                                            mSbSettingClearCache.setRightHint(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                                        }catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, 2000);
                                // In this dialog library, returning false lets the dialog close
                                // itself after the button click.
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            // Tapping the new-version label shows a fixed message, and confirming opens
            // LoginActivity.
            case R.id.tv_setting_new_version:
                //在线升级
                MessageDialog.show(SettingActivity.this, "",
                        "测试数据，后期需要接口返回  \n 1测试数据，后期需要接口返回 \n 2测试数据，后期需要接口返回",
                        getResources().getString(R.string.experience_immediately),
                        getResources().getString(R.string.dialog_cancel))
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                gotoActivity(LoginActivity.class,true);
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            case R.id.sb_setting_exit:
                MessageDialog.show(SettingActivity.this, "",
                        getResources().getString(R.string.logOut),
                        getResources().getString(R.string.reset_confirm),
                        getResources().getString(R.string.dialog_cancel))
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // 解绑信鸽推送账号
                                XGPushManager.delAccount(getApplicationContext(),SharePrefUtil.getString(getApplicationContext(),"userId",""));
                                // The session values are overwritten with empty strings rather
                                // than removed.
                                SharePrefUtil.saveString(mctx,"userId","");
                                SharePrefUtil.saveString(mctx,"token","");
                                SharePrefUtil.saveString(mctx,"userAuth","");
                                // 退出七鱼客服
                                Unicorn.logout();

                                gotoActivity(LoginActivity.class, true);
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 视频播放设置
     */
    private void setVideoAutoPlay() {

        // CustomDialog inflates layout_custom_choose and hands its root view to onBind, where the
        // three rows and their tick images are looked up.
        customDialog = CustomDialog.show(this, R.layout.layout_custom_choose, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    RelativeLayout mRelayoutAutoPlayAll = v.findViewById(R.id.relayout_autoplay_all);
                    RelativeLayout mRelayoutAutoPlayWifi = v.findViewById(R.id.relayout_autoplay_wifi);
                    RelativeLayout mRelayoutNoAutoPlay = v.findViewById(R.id.relayout_no_autoplay);
                    ImageView mImAll = v.findViewById(R.id.iv_choose_all);
                    ImageView mImWifi = v.findViewById(R.id.iv_choose_wifi);
                    ImageView mNoPlay = v.findViewById(R.id.iv_no_autoplay);
                    // An empty stored value counts as "all": on first use nothing is saved, isPlay
                    // is "", and only the mImAll tick is shown, the same as a saved ALLPLAY.
                    String isPlay = SharePrefUtil.getString(SettingActivity.this, "wifiPlaying", "");
                    if (TextUtils.isEmpty(isPlay)){
                        mImAll.setVisibility(View.VISIBLE);
                        mImWifi.setVisibility(View.GONE);
                        mNoPlay.setVisibility(View.GONE);
                    }else if (ConstConfig.ALLPLAY.equals(isPlay)) {
                        mImAll.setVisibility(View.VISIBLE);
                        mImWifi.setVisibility(View.GONE);
                        mNoPlay.setVisibility(View.GONE);
                    } else if (ConstConfig.WIFIPLAY.equals(isPlay)) {
                        mImAll.setVisibility(View.GONE);
                        mImWifi.setVisibility(View.VISIBLE);
                        mNoPlay.setVisibility(View.GONE);
                    } else if (ConstConfig.NOPLAY.equals(isPlay)) {
                        mImAll.setVisibility(View.GONE);
                        mImWifi.setVisibility(View.GONE);
                        mNoPlay.setVisibility(View.VISIBLE);
                    }
                    // Each row sets all three ticks so that exactly one is visible, saves its
                    // constant under "wifiPlaying", and then dismisses the dialog, so the new tick
                    // shows only briefly before the dialog closes.
                    mRelayoutAutoPlayAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mImAll.setVisibility(View.VISIBLE);
                            mImWifi.setVisibility(View.GONE);
                            mNoPlay.setVisibility(View.GONE);
                            // This saved value decides which tick is shown the next time the
                            // chooser opens.
                            SharePrefUtil.saveString(SettingActivity.this, "wifiPlaying", ConstConfig.ALLPLAY);
                            customDialog.doDismiss();
                        }
                    });

                    mRelayoutAutoPlayWifi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mImWifi.setVisibility(View.VISIBLE);
                            mImAll.setVisibility(View.GONE);
                            mNoPlay.setVisibility(View.GONE);
                            SharePrefUtil.saveString(SettingActivity.this, "wifiPlaying", ConstConfig.WIFIPLAY);
                            customDialog.doDismiss();
                        }
                    });

                    mRelayoutNoAutoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mImWifi.setVisibility(View.GONE);
                            mImAll.setVisibility(View.GONE);
                            mNoPlay.setVisibility(View.VISIBLE);
                            SharePrefUtil.saveString(SettingActivity.this, "wifiPlaying", ConstConfig.NOPLAY);
                            customDialog.doDismiss();
                        }
                    });
                }
            });
    }
}
