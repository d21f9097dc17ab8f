/*
 * Shows a recommended trip's web page in an embedded AgentWeb view and offers actions on that
 * trip. onCreate reads title, img, url and tripId from the launching Intent into fields, then
 * loads url into the container. The title-bar menu, the copy button and the share paths all reuse
 * those fields later. The menu leads to a PDF export, an image export that first needs storage
 * permission, a map screen or a share sheet. Both exports call the same endpoint, differ only in
 * the type parameter and handle the same response codes, while the lifecycle overrides pass pause,
 * resume and destroy on to the web view.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DownloadPictureUtil2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecommendTripActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate through RecommendTripActivity_ViewBinding and null
     * before that call.
     */
    @BindView(R.id.tb_journey_show_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_copyTrip)
    TextView mTvCopyTrip;
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * These four values come from Intent extras with no null check, so whatever arrives is passed
     * straight to the web view, the share calls and the export requests.
     */
    private String title; // 标题
    private String url; // 分享地址
    private String img; // 分享图片
    String tripId;

    /**
     * Assigned only in initData, which is why each lifecycle override checks it for null before
     * use.
     */
    protected AgentWeb primWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_trip);
        // Must follow setContentView, because the binding looks views up in the inflated layout;
        // without it mTitleBar is still null when the listener is set below.
        ButterKnife.bind(this);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // 导出Pdf、图片、查看地图、分享
                initMenu(v);
            }
        });

        // Read before initData, because initData loads url straight away.
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        url = getIntent().getStringExtra("url");
        tripId = getIntent().getStringExtra("tripId");

        initData();
    }

    /**
     * Builds a popup attached to the tapped title-bar view. The switch position follows the string
     * array order: 0 save PDF, 1 save picture, 2 map, 3 share. Reordering the array without
     * changing the switch would run the wrong action, and no icon ids are passed.
     */
    private void initMenu(View v) {
        new XPopup.Builder(this)
                .hasShadowBg(false) // 去掉半透明背景
                .offsetX(38)
                .atView(v) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{getResources().getString(R.string.save_pdf), getResources().getString(R.string.save_picture), getResources().getString(R.string.map_journey), getResources().getString(R.string.share_journey)},
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position){
                                    case 0:
                                        getPdf();
                                        break;
                                    case 1:
                                        // The image export request is only sent after the STORAGE
                                        // permission group is granted; on denial the user sees a
                                        // toast and nothing else happens.
                                        AndPermission.with(RecommendTripActivity.this)
                                                .runtime()
                                                .permission(Permission.Group.STORAGE)
                                                .onGranted(permissions -> {
                                                    getImg();
                                                })
                                                .onDenied(permissions -> {
                                                    ToastUtil.showToast(getResources().getString(R.string.picture_save_error));
                                                })
                                                .start();
                                        break;
                                    case 2:
                                        // The map screen gets this trip's id together with
                                        // jumpType "all".
                                        Intent intentRecmdTrip = new Intent(RecommendTripActivity.this, RecommendTripMapActivity.class);
                                        intentRecmdTrip.putExtra("tripId", tripId);
                                        intentRecmdTrip.putExtra("jumpType", "all");
                                        startActivity(intentRecmdTrip);
                                        break;
                                    case 3:
                                        shareTrip();
                                        break;
                                        default:
                                            break;
                                }
                            }
                        })
                .show();
    }

    /**
     * Reached through the debouncing click listener that the binding class puts on tv_copyTrip,
     * and passes tripId with tripType "2" to the copy screen.
     */
    @OnClick(R.id.tv_copyTrip)
    public void onViewClicked() {
        //复制旅程
        Intent intent = new Intent(this, CopyTripActivity.class);
        intent.putExtra("tripId", tripId);
        intent.putExtra("tripType", "2");
        startActivity(intent);
    }

    private void initData() {
        // Attaches the web view to mContainer so that it fills it (-1 is MATCH_PARENT for both
        // sizes), tints the progress bar with AppColor and loads url.
        primWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
    }

    // 导出pdf
    final void getPdf() {
        // The request is tagged with this activity, so OkGo can cancel it by tag, and it carries
        // the selected language as a header.
        OkGo.<String>get("https://api.travel.example/DaHanApi/UserInfo/PDF/getPdfOrImg")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .params("tripsId", tripId)
                .params("type", "pdf")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("导出PDF = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // With code 200 the data field is read as a string and parsed again,
                            // so a nested object such as {"code":200,"data":{"url":"x"}} yields
                            // url "x" and opens the download dialog. A 200 with no data or an
                            // empty url does nothing; 700 shows the token error and opens login;
                            // any other code toasts the server's message.
                            if (200 == jsonObject.optInt("code")) {
                                if (!CommonUtils.isEmpty(jsonObject.optString("data")) && !CommonUtils.isEmpty(new JSONObject(jsonObject.optString("data")).optString("url"))) {
                                    String pdfURL = new JSONObject(jsonObject.optString("data")).optString("url");
                                    showDownloadDialog(pdfURL);
                                }
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    // 导出图片
    final void getImg() {
        // Same request as getPdf except type "img"; on success the url goes to
        // DownloadPictureUtil2 instead of a dialog.
        OkGo.<String>get("https://api.travel.example/DaHanApi/UserInfo/PDF/getPdfOrImg")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .params("tripsId", tripId)
                .params("type", "img")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("导出img = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                // Follows the same code handling as the PDF callback: only code
                                // 200 with a non-empty nested url leads to a download.
                                if (!CommonUtils.isEmpty(jsonObject.optString("data")) && !CommonUtils.isEmpty(jsonObject.optString("data")) && !CommonUtils.isEmpty(new JSONObject(jsonObject.optString("data")).optString("url"))) {
                                    // This local url shadows the field, so the page address used
                                    // for sharing stays unchanged.
                                    String url = new JSONObject(jsonObject.optString("data")).optString("url");
                                    DownloadPictureUtil2.downloadPicture(RecommendTripActivity.this, url);
                                }
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    // 显示下载对话框
    private void showDownloadDialog(String pdfURL) {
        // Asks with an empty title before leaving the app; confirming hands pdfURL to whichever
        // app handles ACTION_VIEW for it.
        MessageDialog.show(this, "", getResources().getString(R.string.downPDF), getResources().getString(R.string.goDown), getResources().getString(R.string.dialog_cancel))
                .setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri contentUrl = Uri.parse(pdfURL);
                            intent.setData(contentUrl);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
    }

    // 分享推荐的旅程
    final void shareTrip() {
        // The click index follows this list order (0 WeChat friends through 5 more), so adding or
        // reordering items means changing the index checks below.
        List<ShareDialog.Item> list = new ArrayList<>();
        list.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        list.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, list, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int index, ShareDialog.Item item) {
                if (index == 0) { // 微信好友
                    showShare(Wechat.NAME);
                } else if (1 == index) { // 微信朋友圈
                    showShare(WechatMoments.NAME);
                } else if (2 == index) { // Facebook
                    showShare(Facebook.NAME);
                } else if (3 == index) { // Line
                    showShare(Line.NAME);
                } else if (4 == index) { // 复制链接
                    // Copies the page url field, not the exported file url.
                    ToolUtil.copyString(RecommendTripActivity.this, url);
                } else if (5 == index) { // 更多
                    // Builds plain text from the formatted title, a newline, url, a newline and
                    // the closing share line, then opens the system chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String sHareTitle = String.format(getResources().getString(R.string.tripShareTitle2), title);
                    sHareTitle = sHareTitle + "\n" + url + "\n" + getResources().getString(R.string.tripShareTitle);
                    intent.putExtra(Intent.EXTRA_TEXT,sHareTitle);
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Configures a one-key share with the formatted title, the description string, img as the
     * image and url as the link. Every caller here passes a platform NAME constant, so the null
     * branch is never skipped from this class.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(String.format(getResources().getString(R.string.tripShareTitle2), title));
        oks.setText(getResources().getString(R.string.tripShareDes));
        oks.setImageUrl(img);
        oks.setUrl(url);
        oks.setSite("TRAVELAPP");
        //启动分享GUI
        oks.show(RecommendTripActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes destroy on to the web view so that it is released together with the activity.
        if (null != primWeb) {
            primWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the web view that was paused in onPause.
        if (null != primWeb) {
            primWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view together with the activity.
        if (null != primWeb) {
            primWeb.getWebLifeCycle().onPause();
        }
    }
}
