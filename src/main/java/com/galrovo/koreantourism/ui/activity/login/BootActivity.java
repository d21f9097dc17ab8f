/*
 * Runs the splash screen. On a first launch it shows a privacy popup, and only after the user
 * agrees does it fetch a boot advert and start a six-second countdown; otherwise it does both at
 * once. A Timer updates the skip label once a second, while a Handler posts the jump to the guide
 * or main screen after 6000 ms. The skip button, a handled advert tap and onDestroy each cancel
 * both the timer and the pending jump. The advert response is kept in bootBean, and an advert tap
 * reads it to choose a detail screen.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.login.BootADBean;
import com.galrovo.koreantourism.callback.AgreePrivacyCallback;
import com.galrovo.koreantourism.callback.CancelPrivacyCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.popwindow.PrivacyPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */

public class BootActivity extends BaseActivity{

    @BindView(R.id.ad_image)
    ImageView mAdImage;
    @BindView(R.id.tv_to_next)
    TextView mToNextTv;
    @BindView(R.id.img_start_logo)
    ImageView mImgStartLogo;
    @BindView(R.id.layout_start)
    LinearLayout mLayoutStart;
    /**
     * Runs the delayed jump on the main thread; onDestroy clears every message on it so a pending
     * jump cannot start a screen after this one is gone.
     */
    private Handler handler = new Handler();
    /**
     * Null until initSchedule posts the delayed jump; the skip handler and advert tap test it
     * before cancelling.
     */
    private Runnable runnable;
    /**
     * Read from "isFirst" before the popup can change that preference, so after agreeing in the
     * same session the jump still goes to GuideActivity.
     */
    private boolean firstFlag;
    /**
     * Set by getAppAd's success callback even when the response code is not 200, and stays null
     * until a response body parses.
     */
    private BootADBean bootBean;
    /**
     * Reads the same "isFirst" key as firstFlag, so the privacy popup shows on exactly the
     * launches that will also lead to the guide.
     */
    private boolean agreePrivacy;
    PrivacyPop mPrivacyPop;
    private boolean googleSharesdk;

    /**
     * Once a java.util.Timer is cancelled it cannot schedule again, so the countdown can start
     * only once per activity.
     */
    Timer timer = new Timer();// 实例化Timer类
    /**
     * Decremented before display: the first tick at 0 ms shows 5, the tick at 5 s shows 0, and the
     * tick at about 6 s drops it to -1, which cancels the timer and hides the label.
     */
    private int recLen = 6; //显示的倒计时秒数
    final TimerTask task = new TimerTask() {
        public void run() {
            // TimerTask runs on the Timer's background thread, and views may only be touched on
            // the UI thread, hence runOnUiThread.
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    mToNextTv.setText(getResources().getString(R.string.jump_over) + " " + recLen);
                    if (recLen < 0) {
                        timer.cancel();//倒计时结束停止计时器
                        mToNextTv.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        firstFlag = SharePrefUtil.getBoolean(this, "isFirst", true);
        agreePrivacy = SharePrefUtil.getBoolean(this, "isFirst", true);
        googleSharesdk = SharePrefUtil.getBoolean(this, "isFirst", false);
        if (agreePrivacy) {
            showPolicyDialog();
        }else{
            getAppAd();
            initSchedule();
        }

        // The listener is set on every launch, but clickToGoodsDetail reads bootBean, which is
        // filled only after the advert request succeeds.
        mAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickToGoodsDetail();
            }
        });
    }

    /**
     * 提交隐私协议授权结果
     */
    private void submitPrivacyGrantResult(boolean granted) {
        // Reports the user's privacy decision to MobSDK; on success it stores "googleSharesdk" as
        // true, and on failure it only logs.
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            /**
             * 成功回调
             */
            public void onComplete(Void arg0) {
                LogUtils.d("隐私协议授权结果提交：成功");
                SharePrefUtil.saveBoolean(mctx, "googleSharesdk", true);
            }

            /**
             * 失败回调
             * @param throwable
             */
            public void onFailure(Throwable throwable) {
                LogUtils.d("隐私协议授权结果提交：失败");
            }
        });
    }

    private void showPolicyDialog() {
        mPrivacyPop = new PrivacyPop(mctx);

        // The popup cannot be dismissed by touching outside it or pressing back, so the user must
        // pick agree or cancel.
        new XPopup.Builder(mctx)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(mPrivacyPop)
                .show();

        // Cancelling closes the splash without starting any other screen.
        mPrivacyPop.setPopDismissCancelCallback(new CancelPrivacyCallback() {
            @Override
            public void chooseCancelReason() {
                finish();
            }
        });

        mPrivacyPop.setPopDismissAgreeCallback(new AgreePrivacyCallback() {
            @Override
            public void chooseAgreeReason() {
                // Storing false means later launches skip the popup and go to MainActivity; the
                // in-memory firstFlag is not changed here.
                SharePrefUtil.saveBoolean(BootActivity.this, "isFirst", false);
                getAppAd();
                initSchedule();
            }
        });
    }

    private void initSchedule() {
        // A zero delay and a 1000 ms period make the label tick immediately and then once per
        // second; scheduling this task a second time, or after the timer is cancelled, throws
        // IllegalStateException.
        timer.schedule(task, 0, 1000);
        // The 6000 ms delay matches the countdown, so the jump happens close to the tick that
        // hides the label.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                gotoLogin();
            }
        }, 6000);//广告时间是6s
    }

    private void gotoLogin() {
        // Both branches finish the splash, so back navigation cannot return to it.
        if (firstFlag) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // Passing 0 for both animations switches off the transition between the splash and the
        // next screen.
        overridePendingTransition(0, 0);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user on the splash until the countdown, skip or privacy choice
        // moves on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // handler is assigned when the activity is constructed and never reset here; passing null
        // removes every pending callback, including the delayed jump.
        if (handler != null) {
            timer.cancel();
            handler.removeCallbacksAndMessages(null);
        }
        //全局移除Activity所有标记为tag的请求
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_to_next})
    public void onViewClicked() {
        // Cancelling after the jump stops the posted runnable from opening a second screen before
        // onDestroy runs.
        gotoLogin();
        // runnable is still null if skip is tapped before the privacy popup is accepted, and the
        // timer is then left to onDestroy.
        if (runnable != null) {
            timer.cancel();
            handler.removeCallbacks(runnable);
        }
    }

    private void clickToGoodsDetail() {
        Bundle bundle;
        // Only the first carousel item is used, the same item whose image getAppAd loaded.
        if (CommonUtils.isNotEmpty(bootBean.getData().getCarousels())) {
            if (bootBean.getData().getCarousels().size() > 0) {
                bundle = new Bundle();
                // projectId is the item id for the ticket, day-trip and tour screens, and it is
                // reused as the URL in the web-page branches below.
                bundle.putString("travelMallId", bootBean.getData().getCarousels().get(0).getProjectId());
                bundle.putString("backType", "BootOrPush");
                bundle.putString("hrefs", bootBean.getData().getCarousels().get(0).getHref());
                // getJumpPHref turns the href into a type keyword; for example, "HomeTicket" opens
                // the scenic-spot screen and "Link" opens a web page.
                if ("HomeTicket".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))) {
                    //门票
                    gotoActivity(ScenicSpotDetailActivityV2.class, bundle, true);
                } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))) {
                    //一日游
                    gotoActivity(OneDayTripDetailsActivityV2.class, bundle, true);
                } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))) {
                    //跟团游
                    gotoActivity(GroupTripDetailsActivityV2.class, bundle, true);
                } else if ("Link".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))) {
                    //Web
                    bundle.putString("loadUrl", bootBean.getData().getCarousels().get(0).getProjectId());
                    gotoActivity(WebDetailsActivity.class, bundle, true);
                } else if ("Wifi".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))
                        || "AirTicket".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))
                        || "FlowCard".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))
                        || "Visa".equals(ToolUtil.getJumpPHref(bootBean.getData().getCarousels().get(0).getHref()))
                ) {
                    //wifi 机票往返 流量卡 签证 用网页加载
                    bundle.putString("loadUrl", bootBean.getData().getCarousels().get(0).getProjectId());
                    gotoActivity(WebDetailsActivity.class, bundle, true);
                } else {
                    // Unknown types fall back to the main screen, so the tap still leaves the
                    // splash.
                    gotoActivity(MainActivity.class, true);
                }
                // Stops the countdown and the pending jump so the automatic navigation does not
                // open a second screen over the chosen one.
                if (runnable != null) {
                    timer.cancel();
                    handler.removeCallbacks(runnable);
                }
            }
        }
    }

    public void getAppAd() {
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag; when
        // no token is stored the header is "Bearer " followed by an empty token.
        GetRequest request = OkGo.get("https://www.travel-app.example/DaHanApi/Home/AppHome/appAd")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("启动页广告 = "+ response.body());
                try {
                    if (!CommonUtils.isEmpty(response.body())) {
                        bootBean = JSON.parseObject(response.body(), BootADBean.class);

                        // A non-200 code or an empty carousel list leaves mLayoutStart's
                        // visibility unchanged, and no advert image is loaded.
                        if (bootBean.getCode() == 200 && bootBean.getData().getCarousels().size() > 0) {
                            mLayoutStart.setVisibility(View.VISIBLE);
                            ImageLoadUtils.loadImage(BootActivity.this, mAdImage, R.color.white, bootBean.getData().getCarousels().get(0).getAddress());
                        }
                    }
                } catch (Exception e) {
                    // Parse failures or missing data are only printed, and the splash still moves
                    // on when the timer fires.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network errors get only the default handling, and the countdown carries on
                // without an advert.
                super.onError(response);
            }
        });
    }

}
