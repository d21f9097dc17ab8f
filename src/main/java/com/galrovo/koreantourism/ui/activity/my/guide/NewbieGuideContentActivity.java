/*
 * Shows one piece of web content picked by the "type" value: a newbie guide, terms, an agreement
 * or a notice, each fetched from the server as HTML, or one of two remote pages opened by address.
 * onCreate reads the intent extras, lets query parameters of a data Uri override some of them,
 * then dispatches to a fetch method or builds the web view at once. Each fetch method creates the
 * AgentWeb inside mContainer only when the response code is 200. Until then primWeb stays null, so
 * every back and lifecycle handler checks it first. For notices, the parsed noticeInfoBean is the
 * state that the title bar's share icon, shareTrip and showShare all read. A WebViewClient injects
 * a script after each page load that sends image taps to the "imageListener" JavaScript object.
 */
package com.galrovo.koreantourism.ui.activity.my.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.base.BaseBean;
import com.galrovo.koreantourism.bean.home.NewbieGuideContentBean;
import com.galrovo.koreantourism.bean.my.message.NoticeInfoBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.ImageJavascriptInterface;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DownloadPictureUtil2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手指引、条款、协议、公告等网页内容
 */
public class NewbieGuideContentActivity extends BaseActivity {
    /**
     * Title bar whose left button steps back through web history. Its right icon is set only for
     * notices, where a tap opens the share dialog.
     */
    @BindView(R.id.tb_newbie_guide)
    TitleBar mTbNewbieGuide;
    /**
     * Parent view that every AgentWeb instance is placed into. The -1, -1 layout parameters make
     * the web view fill it in both directions.
     */
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * type picks the branch in onCreate. id is sent to the guide, terms, notice and readOne
     * requests, while agreeType is sent in place of id for the agreement request. A noticeType of
     * "noticeFr" also marks the notice as read.
     */
    private String type, id, title, agreeType, noticeType;
    /**
     * Built at once for the two direct-address types. For the other types it is built inside the
     * success callback of a request whose response code is 200.
     */
    protected AgentWeb primWeb;
    /**
     * Filled by getNoticeInfo. Read later by the share icon handler, shareTrip and showShare.
     */
    private NoticeInfoBean noticeInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_guide_content);
        ButterKnife.bind(this);

        // Extras are read first. When the activity is opened with a data Uri, its type, id and
        // title query parameters replace those extras, while noticeType and agreeType keep their
        // extra values.
        try {
            type = getIntent().getStringExtra("type");
            noticeType = getIntent().getStringExtra("noticeType");
            id = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            agreeType = getIntent().getStringExtra("agreeType");
            Uri data = getIntent().getData();
            if (data != null) {
                type = data.getQueryParameter("type");
                id = data.getQueryParameter("id");
                title = data.getQueryParameter("title");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTbNewbieGuide.setTitle(title);
        mTbNewbieGuide.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // back() returns false when the web view has no history to go back to, and only
                // then, or when no web view exists yet, is the activity closed.
                if (primWeb == null || !primWeb.back()) {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if (noticeInfoBean != null && noticeInfoBean.getData() != null) {
                    shareTrip();
                }


            }
        });

        // The guide, terms, notice and agreement branches wait for a server answer before creating
        // the web view. selectModel and customizeTravel build it at once and load a remote page,
        // adding the selected language as the lang parameter. Any other type leaves the container
        // empty.
        switch (type) {
            case "newbieGuide":
                getGuideInfo();
                break;
            case "useClauses":
                getTermsInfo();
                break;
            case "activityNotice":
                // The readOne request runs alongside getNoticeInfo below, and neither one waits
                // for the other.
                if (!CommonUtils.isEmpty(noticeType)&&noticeType.equals("noticeFr")){
                    setReadOne(id);
                }

                // The icon is shown before any notice data arrives. A tap before a successful load
                // does nothing, because onRightClick requires noticeInfoBean and its data to be
                // present.
                mTbNewbieGuide.setRightIcon(ContextCompat.getDrawable(this, R.drawable.share_black));
                getNoticeInfo();
                break;
            case "agreement":
                getAgreeInfo();
                break;
            case "selectModel":
                LogUtils.d("URL = https://www.tour-app.example/h5/pages/mall/rentcar_service.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                // ready().go() loads the address straight away, so primWeb is non-null as soon as
                // onCreate returns.
                primWeb = AgentWeb.with(this)
                        .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                        .createAgentWeb()
                        .ready()
                        .go("https://www.tour-app.example/h5/pages/mall/rentcar_service.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                break;
            case "customizeTravel":
                primWeb = AgentWeb.with(this)
                        .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                        .createAgentWeb()
                        .ready()
                        .go("https://www.tour-app.example/h5/pages/trip/create_trip.html?lang=" + LocalManageUtil.getSelectLanguage(mctx));
                break;
        }
    }

    /**
     * System back follows the same rule as the title bar's left button: web history is used first,
     * and the activity closes only when there is none.
     */
    @Override
    public void onBackPressedSupport() {
        if (primWeb == null || !primWeb.back()) {
            super.onBackPressedSupport();
        }
    }

    /**
     * Requests the guide by id, sending the selected language and a bearer token read from stored
     * preferences. A parse failure or a non-200 code is swallowed by the empty catch or the if,
     * which leaves the screen blank with no error shown.
     */
    public void getGuideInfo() {
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/DaHanConfig/guide/getGuideInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("id", id)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("新手指引详情 == " + response.body());
                        try {
                            NewbieGuideContentBean bean = JSON.parseObject(response.body(), NewbieGuideContentBean.class);
                            if (bean.getCode() == 200) {
                                // get() builds the AgentWeb without loading an address, because
                                // the content is injected as a string on the next line.
                                primWeb = AgentWeb.with(NewbieGuideContentActivity.this)
                                        .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                                        .useDefaultIndicator(ContextCompat.getColor(NewbieGuideContentActivity.this, R.color.AppColor))
                                        .createAgentWeb()
                                        .get();
                                // The server's content is wrapped by ToolUtil.getHtmlData and
                                // loaded as inline HTML. Because the base URL is null, relative
                                // links and image paths in the content have no origin to resolve
                                // against.
                                primWeb.getUrlLoader().loadDataWithBaseURL(null, ToolUtil.getHtmlData(bean.getData().getContent()), "text/html;charset=utf-8", "utf-8", null);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }


    /**
     * Works like getGuideInfo but fetches terms, keyed by id and sent with getSelectLanguage.
     * getAgreeInfo calls the same endpoint keyed by type and uses getSelectLanguageNew instead.
     */
    public void getTermsInfo() {
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/DaHanConfig/terms/getTermsInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("id", id)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取使用条款 - 隐私 - 政策等详情 == " + response.body());
                        try {
                            NewbieGuideContentBean bean = JSON.parseObject(response.body(), NewbieGuideContentBean.class);
                            if (bean.getCode() == 200) {
                                primWeb = AgentWeb.with(NewbieGuideContentActivity.this)
                                        .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                                        .useDefaultIndicator(ContextCompat.getColor(NewbieGuideContentActivity.this, R.color.AppColor))
                                        .createAgentWeb()
                                        .get();

                                primWeb.getUrlLoader().loadDataWithBaseURL(null, ToolUtil.getHtmlData(bean.getData().getContent()), "text/html;charset=utf-8", "utf-8", null);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }


    /**
     * Fetches an agreement by its agreeType rather than by id. On code 200 it renders the returned
     * content the same way as the guide and terms pages.
     */
    public void getAgreeInfo() {
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/DaHanConfig/terms/getTermsInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguageNew(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("type", agreeType)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取注册协议 - 隐私 - 政策等详情 == " + response.body());
                        try {
                            NewbieGuideContentBean bean = JSON.parseObject(response.body(), NewbieGuideContentBean.class);
                            if (200 == bean.getCode()) {
                                primWeb = AgentWeb.with(NewbieGuideContentActivity.this)
                                        .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                                        .useDefaultIndicator(ContextCompat.getColor(NewbieGuideContentActivity.this, R.color.AppColor))
                                        .createAgentWeb()
                                        .get();

                                primWeb.getUrlLoader().loadDataWithBaseURL(null, ToolUtil.getHtmlData(bean.getData().getContent()), "text/html;charset=utf-8", "utf-8", null);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * Differs from the other fetches in three ways. It attaches mWebViewClient so images become
     * tappable, adds a title and send-time header above the content, and registers the
     * imageListener object.
     */
    public void getNoticeInfo() {
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/UserInfo/message/getNoticeInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguageNew(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("id", id)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取获取消息公告 == " + response.body());
                        try {
                            // noticeInfoBean is assigned before its code is checked, so any
                            // response that parses makes it non-null; onRightClick shares only
                            // when it also holds the notice's data.
                            noticeInfoBean = JSON.parseObject(response.body(), NoticeInfoBean.class);
                            if (noticeInfoBean.getCode() == 200) {
                                // setWebViewClient must come before createAgentWeb so that the
                                // client is in place for the page loaded just below.
                                primWeb = AgentWeb.with(NewbieGuideContentActivity.this)
                                        .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                                        .useDefaultIndicator(ContextCompat.getColor(NewbieGuideContentActivity.this, R.color.AppColor))
                                        .setWebViewClient(mWebViewClient)
                                        .createAgentWeb()
                                        .get();
                                // Builds a header with the title in 18px dark text and the send
                                // time in 12px grey above a bottom border. It is joined to the
                                // notice content so both render as one page.
                                String title = "<div\"><p style=\"color:#222;font-size:18px;margin-bottom:5px;margin-top: 10px;\">" + noticeInfoBean.getData().getTitle() + "</p><p style=\"color:#808080;font-size:12px;margin-bottom: 20px;padding-bottom: 20px;border-bottom:1px solid #eee;\">" + noticeInfoBean.getData().getSendTime() + "</p></div>";
                                primWeb.getUrlLoader().loadDataWithBaseURL(null, ToolUtil.getHtmlData(title + noticeInfoBean.getData().getContent()), "text/html;charset=utf-8", "utf-8", null);

                                //ImageView 设置点击监听事件
                                String[] imageUrls = CommonUtils.returnImageUrlsFromHtml(ToolUtil.getHtmlData(noticeInfoBean.getData().getContent()));
                                // The injected script passes each img element's position in the
                                // page to imageListener.openImage. The header above contains no
                                // img tag, so those positions count only the content's images,
                                // which is the same content this array is built from.
                                primWeb.getJsInterfaceHolder().addJavaObject("imageListener", new ImageJavascriptInterface(mctx, imageUrls));

                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }


    /**
     * 为图片添加点击事件
     *
     * @param view
     */
    private void setWebImageClick(WebView view) {

        //ImageView 设置点击监听事件
        String script = "javascript:(function(){var imgs = document.getElementsByTagName(\"img\");var imgUrl='';"
                + "for(var i=0;i<imgs.length;i++){  imgs[i].pos = i;    imgs[i].onclick=function(){"
                + "          imageListener.openImage(this.pos);      }  }})()";
        // A javascript: URL runs the script in the current page. The script gives each img a pos
        // equal to its index and an onclick that calls imageListener.openImage(pos); for example,
        // the third image gets pos 2.
        view.loadUrl(script);
    }

    /**
     * Attached only to the notice web view. Every time a page finishes loading, it injects the
     * image click script again.
     */
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setWebImageClick(view);
        }

    };

    /**
     * 网页本地方法
     */
    class getPhoneMessage {
        @JavascriptInterface
        public void openImage(String index) {
            if (CommonUtils.isNotEmpty(index)) {
                ImagePreview
                        .getInstance()
                        .setContext(NewbieGuideContentActivity.this)
                        .setIndex(0) // 打开ImagePreview时加载第几张图片
                        .setImage(index)
                        .setShowDownButton(true)//开启下载显示
                        .setEnableDragClose(true)//开启图片拖拽返回
                        .start();
            }

        }

        /**
         * Shows a bottom list with two entries, save and cancel. Only position 0 downloads the
         * image, and position 1 matches no case, so the list simply closes.
         */
        @JavascriptInterface
        public void saveImage(String img) {
            new XPopup.Builder(NewbieGuideContentActivity.this)
                    .asBottomList("", new String[]{NewbieGuideContentActivity.this.getResources().getString(R.string.save_picture),
                                    NewbieGuideContentActivity.this.getResources().getString(R.string.picture_cancel)},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    switch (position) {
                                        case 0:
                                            if (CommonUtils.isNotEmpty(img)) {
                                                DownloadPictureUtil2.downloadPicture(NewbieGuideContentActivity.this, img);
                                            }
                                            break;
                                    }
                                }
                            })
                    .show();

        }

    }

    /**
     * Marks one notice as read. It uses a plain StringCallback rather than StringDialogCallback,
     * and any error is swallowed.
     */
    public void setReadOne(String id) {
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/UserInfo/message/readOne")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguageNew(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.d("修改阅读状态 == " + response.body());
                            // Only the response code is read from the parsed BaseBean. On 200,
                            // ConstConfig.getMessageSize is called with the application context.
                            BaseBean code = JSON.parseObject(response.body(), BaseBean.class);
                            if (code.getCode() == 200) {
                                ConstConfig.getMessageSize(BaseApplication.getContext());

                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * The web view's lifecycle is forwarded before super. The null check covers a screen whose
     * request has not yet succeeded.
     */
    @Override
    protected void onPause() {
        if (null != primWeb) {
            primWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * Resume is forwarded to the web view in the same way, again only when one exists.
     */
    @Override
    protected void onResume() {
        if (null != primWeb) {
            primWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Destroy is forwarded to the web view, if one was created, before the activity itself is torn
     * down.
     */
    @Override
    public void onDestroy() {
        if (null != primWeb) {
            primWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Builds six share items in a fixed order. The click index selects the action: 0 WeChat, 1
     * Moments, 2 Facebook, 3 Line, 4 copies the notice URL, 5 opens the system chooser with that
     * URL as plain text.
     */
    private void shareTrip() {
        List<ShareDialog.Item> data = new ArrayList<>();
        data.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        data.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        data.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        data.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        data.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        data.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));

        ShareDialog dialog = ShareDialog.show(this, data, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // The indices must stay in step with the order of the data list above. Inserting
                // an item there would shift every action after it.
                if (0 == index) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index) {
                    ToolUtil.copyString(NewbieGuideContentActivity.this, noticeInfoBean.getData().getUrl());//复制链接
                } else if (5 == index) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, noticeInfoBean.getData().getUrl());
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        });
        // The title is set on the dialog returned by show, after it has been displayed.
        dialog.setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Fills a OnekeyShare with the notice's title, its introduction with HTML removed, its picture
     * and its URL. A non-null platform sends the share straight to that platform; every caller in
     * this class passes a NAME constant.
     */
    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        //指定分享平台，直接分享该平台，而不再选择平台
        if (platform != null) {
            // Without this call, OnekeyShare would show its own platform picker instead of sharing
            // directly.
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(noticeInfoBean.getData().getTitle());
        //分享文本
        oks.setText(ToolUtil.deleteHtml(noticeInfoBean.getData().getIntroduce()));
        //网络图片的url
        oks.setImageUrl(noticeInfoBean.getData().getPicture());
        //分享链接
        oks.setUrl(noticeInfoBean.getData().getUrl());
        // The site label is a fixed string, the same for every notice.
        oks.setSite("TOKA");
        //启动分享GUI
        oks.show(this);
    }
}
