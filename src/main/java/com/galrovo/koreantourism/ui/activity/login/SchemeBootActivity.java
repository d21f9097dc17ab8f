/*
 * Runs the launch splash screen, which may show an advertisement image and a skip countdown before
 * opening MainActivity. onCreate requests the ad and starts two schedules. A Timer ticks every
 * second to update the skip label on the UI thread, and a Handler posts the move to MainActivity
 * after five seconds. Tapping the label moves on at once and removes the pending post. onDestroy
 * cancels the timer, the handler callbacks and any ad request tagged with this activity.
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
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 展示广告的启动页
 */
public class SchemeBootActivity extends BaseActivity {

    @BindView(R.id.ad_image)
    ImageView mAdImage;
    @BindView(R.id.img_start_logo)
    ImageView mImgStartLogo;
    @BindView(R.id.layout_start)
    LinearLayout mLayoutStart;
    @BindView(R.id.tv_to_next)
    TextView mToNextTv;

    /**
     * Created when the activity is constructed on the main thread, so the posted runnable also
     * runs there.
     */
    private Handler handler = new Handler();
    /**
     * Kept so that the skip tap can remove exactly this pending navigation.
     */
    private Runnable runnable;

    /**
     * Timer runs its task on a background thread, which is why the task hops to the UI thread
     * before touching views.
     */
    Timer timer = new Timer();
    /**
     * Trace: the first tick fires at once and brings 5 down to 4. Ticks at 1 to 5 s give 3, 2, 1,
     * 0 and -1. At -1 the timer is cancelled and the label hidden, so "5" is never displayed.
     */
    private int recLen = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        getAppAd();
        initSchedule();
    }

    private void initSchedule() {

        // No initial delay and a 1000 ms period.
        timer.schedule(task, 0, 1000);

        /**
         * 延迟五秒执行
         */
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // Fires 5000 ms after onCreate unless the skip tap removed it first.
                gotoLogin();
            }
        }, 5000);
    }

    private void gotoLogin() {
        // Opens MainActivity and finishes this screen. overridePendingTransition(0, 0) after
        // finish suppresses the transition animation.
        Intent intent = new Intent(SchemeBootActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the splash cannot be left with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // handler is initialised at construction, so this branch runs on every destroy and stops
        // both the timer and any pending navigation.
        if (handler != null) {
            timer.cancel();
            handler.removeCallbacksAndMessages(null);
        }
        // Cancels the ad request so its callback does not touch views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    TimerTask task = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    // The label is the jump_over string, a space, and the remaining count.
                    mToNextTv.setText(getResources().getString(R.string.jump_over) + " " + recLen);
                    if (recLen < 0) {
                        timer.cancel();
                        mToNextTv.setVisibility(View.GONE);//倒计时结束隐藏文字
                    }
                }
            });
        }
    };

    @OnClick(R.id.tv_to_next)
    public void onViewClicked() {
        // 跳过
        gotoLogin();
        // gotoLogin has already called finish, but the posted runnable would still fire. Removing
        // it keeps MainActivity from being started a second time.
        if (runnable != null) {
            timer.cancel();
            handler.removeCallbacks(runnable);
        }
    }

    public void getAppAd() {
        OkGo.<String>get("https://api.tourguide.example/DaHanApi/Home/AppHome/appAd")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("启动页广告 = " + response.body());
                        try {
                            // An empty body skips parsing, leaving the ad layout unchanged.
                            if (!CommonUtils.isEmpty(response.body())) {
                                BootADBean mADBean = JSON.parseObject(response.body(), BootADBean.class);
                                // The ad appears only for code 200 with at least one carousel, and
                                // only the first carousel's address is used. A missing data object
                                // throws and is caught below.
                                if (mADBean.getCode() == 200 && mADBean.getData().getCarousels().size() > 0) {
                                    mLayoutStart.setVisibility(View.VISIBLE);
                                    // R.color.white is passed to ImageLoadUtils together with the
                                    // image address.
                                    ImageLoadUtils.loadImage(SchemeBootActivity.this, mAdImage, R.color.white, mADBean.getData().getCarousels().get(0).getAddress());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors fall through to StringCallback's default handling. The splash
                        // still moves on when its timer fires.
                        super.onError(response);
                    }
                });
    }

}
