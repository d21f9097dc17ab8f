/*
 * Sets up the app's libraries once per process. A static initializer registers the default refresh
 * header and footer. onCreate then sets the static context, language, storage, push, networking,
 * image loading, logging, dialogs, toasts, placeholder pages, analytics and customer service, in
 * that fixed order. The static context is exposed through getContext for code that has no Context
 * of its own. Language is applied through LocalManageUtil both to the base context and on
 * configuration changes.
 */
package com.galrovo.koreantourism.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.FrescoImageLoader;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.refresh.MaterialHeader;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.mob.MobSDK;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

public class BaseApplication extends MultiDexApplication {
    /**
     * Set at the start of onCreate and null before then; a field initializer or static code that
     * runs earlier would get null.
     */
    private static Context mContext;

    static {
        //下拉刷新 -- Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each SmartRefreshLayout that needs a default header, and sets that
                // layout's theme colors before the MaterialHeader is created.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        //上拉加载 -- Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because options() and other helpers call getContext() later in this
        // method.
        mContext = getApplicationContext();
        LocalManageUtil.setApplicationLanguage(this);
        //MobSDK初始化
        MobSDK.init(this);
        //初始化存储数据方法
        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .build();
        //信鸽
        initXinGe();
        //OKGO初始化
        initOkGo();
        //Fresco图片加载框架初始化
        initFresco();
        //打印log
        initLogs();
        //提示弹窗
        initDialog();
        //Toast类
        ToastUtils.init(this);
        //缺省占位图
        initLoadView();
        //友盟
        initUmeng();
        //七鱼
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", options(),
                new FrescoImageLoader(this));
    }

    /**
     * Builds the customer-service SDK options: the notification icon, sound and entry activity,
     * the handling of URLs that bot messages send, and the chat UI styling.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
        // Builds an android.resource URI from the process name and the raw resource id; in the
        // default process, the process name is the package name.
        options.statusBarNotificationConfig.notificationSound = "android.resource://" + CommonUtils.getAppProcessName(getContext()) + "/" + R.raw.notification_sound;
        options.statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        //自动跳url
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                // Opens any URL the bot sends with ACTION_VIEW. If no app can handle it, the
                // exception is logged instead of thrown, and the method returns true either way.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(url));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.d("no activity for url-->" + url);
                }
                return true;
            }
        };
        UICustomization customization = new UICustomization();
        customization.titleCenter = true;
        customization.msgBackgroundUri = "file:///android_asset/msg_back_img.png";
        customization.msgItemBackgroundRight = R.drawable.my_message_item_right_selector;
        // Read once, when options() runs, so an avatar saved later is not picked up by this
        // options object.
        customization.rightAvatar = SharePrefUtil.getString(getContext(), "avator", "");
        customization.textMsgColorRight = Color.BLACK;
        options.uiCustomization = customization;
        return options;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the selected language after the system configuration changes, since a new
        // configuration can reset the locale.
        LocalManageUtil.onConfigurationChanged(getApplicationContext());
    }

    /**
     * 日志初始化
     */
    private void initLogs() {
        // Logging is turned on only when ToolUtil reports a debug app; configLevel(1) sets the
        // lowest level that is shown.
        LogUtils.getLogConfig()
                .configAllowLog(ToolUtil.isDebugApp(getApplicationContext())) //是否输出日志
                .configTagPrefix("TOKA-Log") //设置标签前缀
                .configShowBorders(true) //是否排版显示
                .configLevel(1);//(调试模式开启有效)设置要显示的日志等级：verbose、debug、info、warn、error,assert
        AutoSizeConfig.getInstance().setLog(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalManageUtil.setLocal(base));
    }

    /**
     * 信鸽初始化
     */
    private void initXinGe() {
        //启用FCM推送
        XGPushConfig.enableFcmPush(getApplicationContext(), true);
        //启用其它平台推送
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // Binding and tagging happen only for a logged-in user. The account is the stored
                // userId, and the tag is the selected language.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    //绑定账号
                    XGPushManager.bindAccount(getApplicationContext(), SharePrefUtil.getString(getApplicationContext(), "userId", ""));
                    //设置语言标签
                    XGPushManager.setTag(getApplicationContext(), LocalManageUtil.getSelectLanguage(getApplicationContext()));
                    LogUtils.d("account-->" + SharePrefUtil.getString(getApplicationContext(), "userId", ""));
                    LogUtils.d("tag-->" + LocalManageUtil.getSelectLanguage(getApplicationContext()));
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Logs the error code and message; registration is not retried here.
                LogUtils.d("信鸽 注册成功注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    /**
     * Fresco初始化
     */
    private void initFresco() {
        // Keeps the image disk cache under the app's cache directory, capped at 10 MB (10 *
        // ByteConstants.MB).
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(getCacheDir())//缓存图片基路径
                .setMaxCacheSize(10 * ByteConstants.MB)//默认缓存的最大大小
                .build();
        // Downsampling lets Fresco decode large images at a reduced size, and the disk cache above
        // becomes the main one.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getApplicationContext())
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
        Fresco.initialize(getApplicationContext(), config);
    }

    /**
     * 缺省图初始化
     */
    private void initLoadView() {
        //配置加载页面
        LoadingLayout.getConfig().setNoNetworkText("")
                .setErrorImage(R.drawable.empty_service)
                .setEmptyImage(R.drawable.empty_service)
                .setNoNetworkImage(R.drawable.empty_service)
                .setAllTipTextColor(R.color.gray)
                .setEmptyText(getResources().getString(R.string.serviceConnectError))
                .setErrorText(getResources().getString(R.string.serviceConnectError))
                .setReloadButtonText(getResources().getString(R.string.noDataCheck2))
                .setAllTipTextSize(14)
                .setReloadButtonTextSize(14)
                .setAllPageBackgroundColor(R.color.white)
                .setLoadingPageLayout(R.layout.loader_layout);
    }

    /**
     * 友盟初始化
     */
    private void initUmeng() {
        // The third argument is the push secret, passed as null.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 弹窗初始化
     */
    private void initDialog() {
        // These are static settings shared by every dialog the library shows afterwards, so they
        // are set before any dialog can appear.
        DialogSettings.isUseBlur = false;
        DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.LIGHT;
        DialogSettings.contentTextInfo = new TextInfo().setFontColor(ContextCompat.getColor(this, R.color.color80));
        DialogSettings.buttonTextInfo = new TextInfo().setFontColor(ContextCompat.getColor(this, R.color.AppColor));
    }

    /**
     * OkGo网络请求初始化
     */
    private void initOkGo() {
        // Request and response bodies are logged only in debug builds; release builds log nothing.
        final HttpLoggingInterceptor.Level loggingLevel = ToolUtil.isDebugApp(getApplicationContext()) ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        HttpHeaders headers = new HttpHeaders();
        // Sent as a common header on every OkGo request.
        headers.put("platform", "android");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("TOKA-Log");
        loggingInterceptor.setPrintLevel(loggingLevel);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // 200000 ms is 200 seconds, used for each of the read, write and connect timeouts.
        builder.readTimeout(200000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(200000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(200000, TimeUnit.MILLISECONDS);
        // Cookies are kept in SharedPreferences through SPCookieStore, so they persist across app
        // restarts.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // Responses are not cached, and a failed request is retried up to 3 times through OkGo's
        // retry setting.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }
}
