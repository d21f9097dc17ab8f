/*
 * Hosts the app's main screen. On creation it installs MainFragment as the root fragment unless
 * one already exists, then fires two asynchronous OkGo GET requests, and each callback may show
 * its own custom dialog. The version request prompts for an update when the server's first entry
 * carries a higher version number than the installed build. The activity request shows a
 * promotional image once per distinct image address, which it remembers in shared preferences.
 * Back presses go through a two-press exit guarded by a static flag and a timer, and intents
 * carrying the customer-service notification extra open the Unicorn service screen, both at
 * creation and in onNewIntent.
 */
package com.galrovo.koreantourism;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.ActivityBean;
import com.galrovo.koreantourism.bean.my.VersionBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.fragment.MainFragment;
import com.galrovo.koreantourism.util.AppManager;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.zzhoujay.richtext.RichText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The mctx context used for requests and dialogs is not declared in this class, so it comes from
 * BaseActivity, as do findFragment and loadRootFragment.
 */
public class MainActivity extends BaseActivity
{
    /**
     * Static, so it is shared across instances. It is true only during the 2000 ms window after a
     * first back press, and the timer task clears it.
     */
    private static Boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /**
         * 如果容器内的fragment为空，则加载MainFragment
         */
        if (findFragment(MainFragment.class) == null)
        {
            // After recreation the fragment manager restores the existing MainFragment, so this
            // check keeps a second copy from being stacked on top of it.
            loadRootFragment(R.id.content, MainFragment.newInstance());
        }

        // Both requests are asynchronous, so their dialogs appear whenever the responses arrive,
        // possibly after the rest of onCreate has run.
        getVersionInfo();

        getActivityDialog();
        RichText.initCacheDir(this);
        // Handles a launch that came from a customer-service notification. Later deliveries arrive
        // through onNewIntent instead.
        parseIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back key, so the default handling that would finish this
        // activity never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            exitBy2Click();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitBy2Click()
    {
        if (!isExit)
        {
            isExit = true;
            ToastUtil.showToast(getResources().getString(R.string.exit_app));
            // The task runs on the Timer's own thread after 2000 ms. Presses at 0 ms and 1500 ms
            // exit the app, while presses at 0 ms and 2500 ms each just show the toast again.
            new Timer().schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    isExit = false;
                }
            }, 2000);

        }
        else
        {
            // Second press inside the window: AppManager's exit routine is called instead of only
            // finishing this screen.
            AppManager.getAppManager().AppExit();
        }
    }

    /**
     * 获取版本信息
     */
    public void getVersionInfo()
    {
        // Sends the selected language and the stored token as headers; with no saved token the
        // value is just "Bearer ". The type parameter is the build's channel value.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/VersionManage/list").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("type", BuildConfig.baseChannel)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        LogUtils.d("获取版本信息 = " + response.body());
                        try
                        {
                            int vsersion = ToolUtil.getVersionCode(mctx);
                            LogUtils.d("获取本地版本号 ==> " + vsersion);
                            VersionBean mVersionBean = JSON.parseObject(response.body(), VersionBean.class);
                            // Only the first data entry is compared. For example, an installed
                            // version code of 45 against a server versionNumber of 46 shows the
                            // dialog, while 45 against 45 does not.
                            if (mVersionBean.getCode() == 200 && mVersionBean.getData().size() > 0 && vsersion < mVersionBean.getData().get(0).getVersionNumber())
                            {
                                customDialog = CustomDialog.show((AppCompatActivity) mctx, R.layout.layout_update_dialog, new CustomDialog.OnBindView()
                                {
                                    @Override
                                    public void onBind(CustomDialog dialog, View v)
                                    {
                                        TextView tv_version_name = (TextView) v.findViewById(R.id.tv_version_name);
                                        TextView tv_dialog_flower_content = (TextView) v.findViewById(R.id.tv_dialog_flower_content);
                                        // Lets long release notes scroll inside the fixed-size
                                        // text view.
                                        tv_dialog_flower_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                                        TextView tv_update = (TextView) v.findViewById(R.id.tv_update);
                                        tv_version_name.setText(mVersionBean.getData().get(0).getVersionName() + "");
                                        tv_dialog_flower_content.setText(mVersionBean.getData().get(0).getContent() + "");
                                        tv_update.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View view)
                                            {
                                                //前往评分
                                                ToolUtil.gotoRate(mctx);
                                            }
                                        });
                                        ImageView iv_version_close = (ImageView) v.findViewById(R.id.iv_version_close);
                                        // An isUpdate of "2" hides the close icon and makes the
                                        // dialog non-cancelable, so the rate button is the only
                                        // control left. "1" shows the icon.
                                        if ("2".equals(mVersionBean.getData().get(0).getIsUpdate()))
                                        {
                                            iv_version_close.setVisibility(View.GONE);
                                            customDialog.setCancelable(false);
                                        }
                                        else if ("1".equals(mVersionBean.getData().get(0).getIsUpdate()))
                                        {
                                            iv_version_close.setVisibility(View.VISIBLE);
                                        }
                                        iv_version_close.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View view)
                                            {
                                                customDialog.doDismiss();
                                            }
                                        });
                                    }
                                });

                            }
                        }
                        catch (Exception e)
                        {
                            // A malformed body, or a null data field that throws while the
                            // condition is checked, lands here, and no dialog is shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        // Failures only get the default callback handling, so the screen simply
                        // shows no update prompt.
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取活动弹框
     */
    public void getActivityDialog()
    {
        // Sends the same language and token headers as the version request, plus the default
        // currency marker from ConstConfig.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Home/AppHome/v2/appActivity").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())//币种标识
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        LogUtils.d("获取活动弹窗 = " + response.body());
                        try
                        {
                            ActivityBean mActivityBean = JSON.parseObject(response.body(), ActivityBean.class);
                            // Requires code 200 and at least one carousel. Only the first carousel
                            // is ever used.
                            if (mActivityBean.getCode() == 200 && mActivityBean.getData().getCarousels().size() > 0)
                            {
                                String activityid = SharePrefUtil.getString(MainActivity.this, "activityid", "");
                                // The first carousel's image address acts as the key. With "a.jpg"
                                // stored, a response with "a.jpg" shows nothing, while "b.jpg" (or
                                // nothing stored yet) shows the dialog.
                                if (TextUtils.isEmpty(activityid) || !activityid.equals(mActivityBean.getData().getCarousels().get(0).getAddress()))
                                {
                                    // The address is saved before the dialog is built, so the same
                                    // image is not offered again even if the user dismisses it at
                                    // once.
                                    SharePrefUtil.saveString(MainActivity.this, "activityid", mActivityBean.getData().getCarousels().get(0).getAddress());
                                    customActivityDialog = CustomDialog.show((AppCompatActivity) mctx, R.layout.layout_activity_dialog, new CustomDialog.OnBindView()
                                    {
                                        @Override
                                        public void onBind(CustomDialog dialog, View v)
                                        {
                                            //加载活动图片
                                            ImageView activity_img = (ImageView) v.findViewById(R.id.activity_img);
                                            // Transparent placeholder until the image loads,
                                            // center-cropped, with every cache level enabled so a
                                            // repeat load can come from disk.
                                            RequestOptions options = new RequestOptions().placeholder(R.color.trans).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                                            Glide.with(MainActivity.this).load(mActivityBean.getData().getCarousels().get(0).getAddress())
                                                    .transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(activity_img);
                                            activity_img.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View view)
                                                {
                                                    //如果项目id不为空,跳转详情页
                                                    if (!TextUtils.isEmpty(mActivityBean.getData().getCarousels().get(0).getProjectId()))
                                                    {
                                                        // Opens the detail page only when a projectId
                                                        // exists. The depict text goes in as "text" and the
                                                        // projectId as "loadUrl".
                                                        Intent intent = new Intent(MainActivity.this, WebDetailsActivity.class);
                                                        intent.putExtra("text", mActivityBean.getData().getCarousels().get(0).getDepict());
                                                        intent.putExtra("loadUrl", mActivityBean.getData().getCarousels().get(0).getProjectId());
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                            //关闭按钮显示
                                            ImageView iv_activity_close = (ImageView) v.findViewById(R.id.iv_activity_close);
                                            iv_activity_close.setVisibility(View.VISIBLE);
                                            //关闭按钮点击事件
                                            iv_activity_close.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View view)
                                                {
                                                    customActivityDialog.doDismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);
                    }
                });

    }

    /**
     * Each field holds the dialog returned by CustomDialog.show so that close buttons and onResume
     * can dismiss it. Each stays null until its response actually shows a dialog.
     */
    CustomDialog customActivityDialog;
    CustomDialog customDialog;

    //处理intent事件
    @Override
    protected void onNewIntent(Intent intent)
    {
        // Replaces the stored intent so that parseIntent reads the new extras rather than those of
        // the launch intent.
        setIntent(intent);
        parseIntent();
    }

    private void parseIntent()
    {
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN"))
        {
            consultService(this, null, null, null);
            // Swapping in an empty intent ensures a later parseIntent call on the same activity
            // does not open the service screen a second time.
            setIntent(new Intent());
        }
    }

    /**
     * Static, so other screens can open the customer-service page with their own source URL, title
     * and product. parseIntent passes nulls for all three.
     */
    public static void consultService(Context context, String sourceUrl, String sourceTitle, ProductDetail productDetail)
    {
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, null);
        source.productDetail = productDetail;

        Unicorn.openServiceActivity(context, null, source);

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Closes a promotional dialog that is still open when the activity resumes, such as on
        // returning from the detail page its image opened.
        if (customActivityDialog != null && customActivityDialog.isShow)
        {
            customActivityDialog.doDismiss();
        }
    }
}
