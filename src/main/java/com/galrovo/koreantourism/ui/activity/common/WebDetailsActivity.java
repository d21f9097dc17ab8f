/*
 * Shows a web page inside an AgentWeb view under a title bar and connects that page to native
 * screens. onCreate reads the Intent extras, normalises the URL and calls initWebView, which
 * builds the view and registers four JavaScript objects. The WebViewClient sets the shared appPage
 * flag as each page starts. Every bridge method returns early unless that flag is set, so only
 * https pages on APP_HOSTS can open detail screens, read the user id, close the screen or start
 * sharing. Sharing starts from the right title bar button or from the page, goes through
 * shareLuckyDraw into showShare, and reports success back to the page.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.config.HttpConstant;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DownloadPictureUtil2;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WebDetailsActivity extends BaseActivity {

    @BindView(R.id.tb_use_clauses)
    TitleBar mTitle;
    @BindView(R.id.layout_web)
    LinearLayout mLayoutWeb;

    //加载地址
    private String loadUrl = "";

    //加载类型
    private String loadType = "";

    //网页界面代理
    protected AgentWeb primWeb;

    private String title = "";

    /**
     * When null or empty, back first walks the web history and closes the screen only when there
     * is none; otherwise every back goes through bootAndPushBack.
     */
    private String backType;

    //Hosts of the app's own pages; only their https pages may use the JS interfaces below
    private static final List<String> APP_HOSTS = Arrays.asList(Uri.parse(HttpConstant.BASE_H5_URL).getHost(),
            "www.travel-app.example", "www.tripsite.example");

    //Whether the page shown is one of the app's own (set as each page starts, read on the JS interfaces' thread)
    private volatile boolean appPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details);
        ButterKnife.bind(this);
        // All four values come from string extras: "text" becomes the bar title, and whether it is
        // empty also decides which client setup initWebView uses.
        title = getIntent().getStringExtra("text");
        loadUrl = getIntent().getStringExtra("loadUrl");
        loadType = getIntent().getStringExtra("loadType");
        backType = getIntent().getStringExtra("backType");
        if (CommonUtils.isNotEmpty(loadUrl)) {
            if (!loadUrl.contains("http")) {
                loadUrl = "http://" + loadUrl;
            }
        }
        if (CommonUtils.isNotEmpty(title)) {
            mTitle.setTitle("" + title);
        }
        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The same back rule as onBackPressedSupport, so the arrow and the system back key
                // behave the same.
                if (CommonUtils.isEmpty(backType)) {
                    //先尝试网页的回退 如果返回 false 说明内部没有历史可以退
                    if (!primWeb.back()) {
                        //返回false 可以进行自己的逻辑
                        finish();
                    }
                } else {
                    bootAndPushBack();
                }
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The right button asks the page for share data on demand. The share icon itself
                // is only set once the page reports loadFinish.
                getShareData2();
            }
        });
        // Must run after ButterKnife.bind, because it attaches the web view to mLayoutWeb and the
        // clients update mTitle.
        initWebView();
    }

    @Override
    public void onBackPressedSupport() {
        if (CommonUtils.isEmpty(backType)) {
            if (!primWeb.back()) {
                finish();
            }
        } else {
            bootAndPushBack();
        }
    }

    /**
     * WebView创建
     */
    private void initWebView() {
        // mWebChromeClient is attached only when no title extra was given, so the page's own title
        // then replaces the bar text; with a title extra the caller's text stays. Both branches
        // attach mWebViewClient, which the appPage checks depend on.
        if (CommonUtils.isEmpty(title)) {
            LogUtils.d("loadUrl 地址 = " + loadUrl);
            primWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLayoutWeb, new LinearLayout.LayoutParams(-1, -1))//把宽高值赋值到了 AgentWeb 容器的外层。
                    .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(loadUrl);
        } else {
            LogUtils.d("loadUrl 地址 = " + loadUrl);
            primWeb = AgentWeb.with(this)
                    .setAgentWebParent(mLayoutWeb, new LinearLayout.LayoutParams(-1, -1))//把宽高值赋值到了 AgentWeb 容器的外层。
                    .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(loadUrl);
        }
        //添加扩展接口 查看商品或资讯详情
        primWeb.getJsInterfaceHolder()
                .addJavaObject("travelMallDetail",
                        new SetResultCode());
        //添加扩展接口 赋值用户 id
        primWeb.getJsInterfaceHolder()
                .addJavaObject("getPhoneInfo",
                        new getPhoneMessage());
        //提交成功关闭界面
        primWeb.getJsInterfaceHolder()
                .addJavaObject("submitInfo",
                        new submitSuccess());
        //联系客服
        primWeb.getJsInterfaceHolder()
                .addJavaObject("contactCustom",
                        new gotoCustomeService());

        // JavaScript must be enabled for the page to reach the travelMallDetail, getPhoneInfo,
        // submitInfo and contactCustom objects registered above. DOM storage lets page scripts use
        // web storage, and wide viewport with overview mode fits the page to the screen width.
        WebSettings mWebSettings = primWeb.getWebCreator().getWebView().getSettings();
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setJavaScriptEnabled(true);//设置js可用
        mWebSettings.setSupportZoom(true); //设置是否支持变焦
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }

    /**
     * 被动获取分享数据
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getShareData() {
        // Calls the page's getShareParam function and receives its result as a string on the
        // callback. Any non-empty value other than "{}" means the page has something to share, so
        // the share icon appears on the right of the bar. It runs when the page calls loadFinish.
        primWeb.getJsAccessEntrace().quickCallJs("getShareParam", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.d("主动获取分享数据 = " + value);
                if (!CommonUtils.isEmpty(value)) {
                    if (!"{}".equals(value)) {
                        mTitle.setRightIcon(ContextCompat.getDrawable(WebDetailsActivity.this, R.drawable.share_black));
                    }
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getShareData2() {
        // Makes the same query as getShareData, but for the right button. optString gives "" for
        // any missing key, so a partial object still opens the dialog with empty fields. A value
        // that is not JSON is caught and printed, and no dialog appears.
        primWeb.getJsAccessEntrace().quickCallJs("getShareParam", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.d("主动获取分享数据 = " + value);
                if (!CommonUtils.isEmpty(value)) {
                    if (!"{}".equals(value)) {
                        //显示分享数据
                        try {
                            JSONObject json = new JSONObject(value);
                            final String title = json.optString("title");
                            final String description = json.optString("description");
                            final String url = json.optString("url");
                            final String image = json.optString("image");
                            shareLuckyDraw(title, description, url, image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mTitle != null) {
                mTitle.setTitle(title);
            }
        }
    };

    public WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recomputed at the start of every page load, so leaving an app page for an outside
            // page turns the bridges off again. Example: https on an APP_HOSTS host gives true;
            // the same host over http, or another host over https, gives false; a URL with no
            // scheme or host also gives false.
            Uri uri = Uri.parse(url);
            appPage = "https".equals(uri.getScheme()) && APP_HOSTS.contains(uri.getHost());
        }
    };

    /**
     * Exposed to the page as submitInfo so it can close this screen after a submission, with a
     * toast first.
     */
    private class submitSuccess {

        @JavascriptInterface
        public void finishActivity() {
            if (!appPage) {
                return;
            }
            ToastUtil.showToast(mctx.getResources().getString(R.string.submit_succes));
            finish();
        }

    }

    /**
     * Exposed to the page as travelMallDetail.
     */
    class SetResultCode {

        /**
         * 根据网页返回的链接类型跳转对应详情页
         */
        @JavascriptInterface
        public void seeDetail(String href, String goodsID) {
            if (!appPage) {
                return;
            }
            LogUtils.d("返回值 href = " + href + "  goodsID = " + goodsID);
            // Maps the page code that ToolUtil.getJumpPHref extracts from href to a native screen.
            // HomeTicket, HomeDayTrip and HomeTourism open product details with travelMallId set
            // to goodsID. HomeAdvisory opens information details with infoId set to goodsID and
            // empty cityId and moduleTypeId. CharteredCar opens the bus service screen with no
            // extras, and any other code does nothing.
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(href))) {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", goodsID);
                bundle.putString("hrefs", href);
                gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
            } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(href))) {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", goodsID);
                bundle.putString("hrefs", href);
                gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
            } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(href))) {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", goodsID);
                bundle.putString("hrefs", href);
                gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
            } else if ("HomeAdvisory".equals(ToolUtil.getJumpPHref(href))) {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", goodsID);
                bundle.putString("hrefs", href);
                bundle.putString("infoId", goodsID);
                bundle.putString("cityId", "");
                bundle.putString("moduleTypeId", "");
                bundle.putString("hrefs", href);
                gotoActivity(InformationDetailsActivity.class, bundle, false);
            } else if ("CharteredCar".equals(ToolUtil.getJumpPHref(href))) {
                Intent intent = new Intent(WebDetailsActivity.this, BusServiceActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Exposed to the page as getPhoneInfo. It groups the bridge calls for user id, login, sharing
     * and images.
     */
    class getPhoneMessage {

        /**
         * 返回用户id
         */
        @JavascriptInterface
        public void getQuestionnaireUserId() {
            if (!appPage) {
                return;
            }
            // Answers by calling the page's getParamsId function instead of returning a value. A
            // logged-out user gets an empty string, and so does a logged-in user with no stored
            // id.
            if (ConstConfig.getInstance().checkIsLogin()) {
                String id = SharePrefUtil.getString(WebDetailsActivity.this, "userId", "");
                primWeb.getJsAccessEntrace().quickCallJs("getParamsId", id);
            } else {
                primWeb.getJsAccessEntrace().quickCallJs("getParamsId", "");
            }
        }

        /**
         * 线上界面如果没有登陆跳转登录
         */
        @JavascriptInterface
        public void userToLogin() {
            if (!appPage) {
                return;
            }
            // When login finishes and this activity resumes, onResume pushes the user id to the
            // page again.
            gotoActivity(LoginActivity.class);
        }

        /**
         * 获取分享数据
         */
        @JavascriptInterface
        public void toShare(String title, String description, String image, String url) {
            if (!appPage) {
                return;
            }
            LogUtils.d("获取分享数据 toShare = " + title);
            // The page passes image before url, while shareLuckyDraw takes url before image; the
            // call reorders them.
            try {
                shareLuckyDraw(title, description, url, image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 加载完成后获取分享数据
         */
        @JavascriptInterface
        public void loadFinish() {
            if (!appPage) {
                return;
            }
            LogUtils.d("被动获取分享数据 loadFinish = ");
            // Starts the share-icon check once the page says it has finished loading.
            getShareData();
        }

        /**
         * 网页图片放大
         */
        @JavascriptInterface
        public void openImage(String url) {
            if (!appPage) {
                return;
            }
            // Opens a single-image preview at index 0 with a download button and drag-to-close. An
            // empty url is ignored.
            if (CommonUtils.isNotEmpty(url)) {
                ImagePreview.getInstance()
                        .setContext(WebDetailsActivity.this)
                        .setIndex(0)
                        .setImage(url)
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .start();
            }
        }

        /**
         * 保存图片
         */
        @JavascriptInterface
        public void saveImage(String url) {
            if (!appPage) {
                return;
            }
            // Shows a two-entry bottom list. Only position 0 (save) downloads, and only for a
            // non-empty url; choosing cancel does nothing.
            new XPopup.Builder(WebDetailsActivity.this)
                    .asBottomList("",
                            new String[]{getResources().getString(R.string.save_picture),
                                    getResources().getString(R.string.picture_cancel)},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (position == 0) {
                                        if (CommonUtils.isNotEmpty(url)) {
                                            DownloadPictureUtil2.downloadPicture(WebDetailsActivity.this, url);
                                        }
                                    }
                                }
                            })
                    .show();
        }

    }

    /**
     * Exposed to the page as contactCustom and opens customer service through ToolUtil.
     */
    private class gotoCustomeService {

        @JavascriptInterface
        public void toCustomeService() {
            if (!appPage) {
                return;
            }
            ToolUtil.gotoServiceActivity(WebDetailsActivity.this);
        }
    }

    /**
     * 显示分享弹窗
     */
    private void shareLuckyDraw(final String title, final String description, final String url, final String image) {
        // The order of these items fixes the index mapping below: 0 WeChat, 1 Moments, 2 Facebook,
        // 3 LINE, 4 copy link, 5 system share.
        List<ShareDialog.Item> items = new ArrayList<ShareDialog.Item>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                if (index == 0) {
                    showShare(Wechat.NAME, title, description, url, image);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME, title, description, url, image);
                } else if (2 == index) {
                    showShare(Facebook.NAME, title, description, url, image);
                } else if (3 == index) {
                    showShare(Line.NAME, title, description, url, image);
                } else if (4 == index) {

                    // Copy-link and system share both use plain text joined with single spaces.
                    // For example, title "T", description "D" and url "U" give "T D U".
                    ToolUtil.copyString(WebDetailsActivity.this, title + " " + description + " " + url);
                } else if (5 == index) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, title + " " + description + " " + url);
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    private void showShare(String name, String title, String description, String url, String image) {
        // Builds a new OnekeyShare for one platform; a null name leaves the platform unset. The
        // title, text, image URL and link come straight from the page data.
        OnekeyShare oks = new OnekeyShare();
        if (name != null) {
            oks.setPlatform(name);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setText(description);
        oks.setImageUrl(image);
        oks.setUrl(url);
        oks.setSite("TOKA");
        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
                LogUtils.d("分享成功结果 = " + platform.getName());
                // Tells the page the share succeeded by calling its shareSuccess function. Errors
                // and cancels are only logged, and the page is not told.
                primWeb.getJsAccessEntrace().quickCallJs("shareSuccess", "");
            }

            public void onError(Platform platform, int action, Throwable t) {
                LogUtils.d("分享失败");

            }

            public void onCancel(Platform platform, int action) {
                LogUtils.d("取消分享");
            }
        });
        oks.show(WebDetailsActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle hook first calls the superclass, then forwards to AgentWeb's WebLifeCycle
        // so the web view pauses, resumes and is destroyed together with the activity.
        super.onDestroy();
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onResume();
        }

        // Sends the logged-in user's id to app pages on every resume, for example after returning
        // from LoginActivity. Unlike getQuestionnaireUserId, a logged-out user gets no call here.
        if (appPage && ConstConfig.getInstance().checkIsLogin()) {
            String id = SharePrefUtil.getString(WebDetailsActivity.this, "userId", "");
            primWeb.getJsAccessEntrace().quickCallJs("getParamsId", id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onPause();
        }
    }
}
