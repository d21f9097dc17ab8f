/*
 * Shows a customized trip as a web page inside mContainer and wraps it with trip actions chosen by
 * the intent's jumpType. initData reads the intent extras, then either loads the intent's url at
 * once or, for two jumpTypes, calls getMyTripList, whose response supplies url and shareImg before
 * loadWebUrl rebuilds the web view. The title-bar menu drives export and sharing: getPdf and
 * getImg ask one endpoint for a file link, while shareTrip and showShare reuse the current url and
 * shareImg fields. The lifecycle callbacks forward to whichever AgentWeb primWeb holds at that
 * moment, so loadWebUrl must keep that field pointing at the live instance.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.MyTripListResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.step.TripMapActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.TripSubmitOrderActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DownloadPictureUtil2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.OrderCountDownView;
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
import com.lzy.okgo.request.GetRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on BaseActivity for mctx and gotoActivity, which the network callbacks use for request
 * headers and for the login redirect.
 */
public class OptimizingActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.tb_journey_show_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_contact_service)
    TextView mTvContactService;
    @BindView(R.id.countdownView)
    OrderCountDownView mCountdownView;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.tripOperate)
    LinearLayout mTripOperate;
    @BindView(R.id.tv_copyTrip)
    TextView mTvCopyTrip;

    /**
     * Replaced on every loadWebUrl call; onResume, onPause and onDestroy act only on the instance
     * held here.
     */
    protected AgentWeb primWeb;

    /**
     * Starts as an empty string, but initData overwrites it with the extra, which is null when the
     * intent lacks it; it is sent as myTripsId or tripsId and passed on to other screens.
     */
    String tripId = "";
    /**
     * url and shareImg start from the intent and, for toBeOptimized and previewTrip, are replaced
     * by the server's trip URL and cover image; sharing and copying read whatever they hold at
     * that moment.
     */
    private String jumpType, tripType, url, shareImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_optimizing);
        // Binding must come before initData, which sets the title, toggles views and attaches the
        // web view to mContainer.
        ButterKnife.bind(this);
        initData();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(OptimizingActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title-bar button opens the export and share menu anchored to that
                // button.
                initMenu(v);
            }
        });
    }

    private void initData() {
        tripId = getIntent().getStringExtra("tripId");
        jumpType = getIntent().getStringExtra("jumpType");
        tripType = getIntent().getStringExtra("tripType");
        url = getIntent().getStringExtra("url");
        shareImg = getIntent().getStringExtra("shareImg");

        // This first instance is built with get() instead of go(url), so it loads nothing and only
        // fills mContainer until loadWebUrl replaces it.
        primWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                .createAgentWeb()
                .ready()
                .get();

        // jumpType picks the title, the visible buttons and the URL source. toBeOptimized and
        // previewTrip fetch the URL from the server, and the others load the intent's url. An
        // unknown or null jumpType loads no page.
        if ("toBeOptimized".equals(jumpType)) {
            mTitleBar.setTitle(getResources().getString(R.string.optimizationTrip));
            // A trip awaiting optimization cannot be ordered yet; its countdown is filled in once
            // getMyTripList returns.
            mTvSubmitOrder.setVisibility(View.GONE);
            getMyTripList();
        } else if ("haveOptimized".equals(jumpType)) {
            mTitleBar.setTitle(getResources().getString(R.string.optimized_trip));
            // The countdown and its label turn INVISIBLE, keeping their space in the layout, while
            // the submit button becomes available.
            mTvContactService.setText(getResources().getString(R.string.contactCustomerService));
            mTvLeft.setVisibility(View.INVISIBLE);
            mCountdownView.setVisibility(View.INVISIBLE);
            mTvSubmitOrder.setVisibility(View.VISIBLE);
            loadWebUrl();
        } else if ("haveExpired".equals(jumpType)) {
            mTitleBar.setTitle(getResources().getString(R.string.expiredTrip));
            // Expired trips drop the operate bar entirely and offer only copying the trip.
            mTripOperate.setVisibility(View.GONE);
            mTvCopyTrip.setVisibility(View.VISIBLE);
            loadWebUrl();
        } else if ("havePay".equals(jumpType)) {
            mTitleBar.setTitle(getResources().getString(R.string.my_travel));
            // Paid trips get the same layout as expired ones: no operate bar, only the copy
            // button.
            mTripOperate.setVisibility(View.GONE);
            mTvCopyTrip.setVisibility(View.VISIBLE);
            loadWebUrl();
        } else if ("previewTrip".equals(jumpType)) {
            mTitleBar.setTitle(getResources().getString(R.string.preview_journey));
            // A preview shows neither the operate bar nor the copy button, leaving just the page.
            mTripOperate.setVisibility(View.GONE);
            mTvCopyTrip.setVisibility(View.GONE);
            getMyTripList();
        }
        // For toBeOptimized and previewTrip this logs the intent's url, because the server's url
        // arrives later in the callback.
        LogUtils.d("行程 url = " + url);
    }

    @OnClick({R.id.tv_contact_service, R.id.tv_submit_order, R.id.tv_copyTrip})
    public void onViewClicked(View view) {
        // Each case forwards tripId and tripType; the submit screen is always told haveOptimized,
        // whatever jumpType this screen was opened with.
        switch (view.getId()) {
            case R.id.tv_contact_service:
                ToolUtil.gotoServiceActivity(mctx);
                break;
            case R.id.tv_copyTrip:
                Intent copyIntent = new Intent(this, CopyTripActivity.class);
                copyIntent.putExtra("tripId", tripId);
                copyIntent.putExtra("tripType", tripType);
                startActivity(copyIntent);
                break;
            case R.id.tv_submit_order:
                Intent submitOrderIntent = new Intent(this, TripSubmitOrderActivity.class);
                submitOrderIntent.putExtra("tripId", tripId);
                submitOrderIntent.putExtra("tripType", tripType);
                submitOrderIntent.putExtra("jumpType", "haveOptimized");
                startActivity(submitOrderIntent);
                break;
        }
    }

    private void loadWebUrl() {
        // The old web view is destroyed and removed first; without this each call would stack
        // another web view in mContainer and leave the previous one running.
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onDestroy();
            mContainer.removeAllViews();
        }
        // go reads the url field instead of taking a parameter, so callers must set url before
        // calling.
        primWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void initMenu(View v) {
        // Menu positions 0 to 3 follow the order of the label array; the empty int array supplies
        // no icons, and offsetX shifts the popup sideways from the anchor.
        new XPopup.Builder(this)
                .hasShadowBg(false) //去掉半透明背景
                .offsetX(38)
                .atView(v)  // 依附于所点击的View
                .asAttachList(new String[]{
                                getResources().getString(R.string.save_pdf),
                                getResources().getString(R.string.save_picture),
                                getResources().getString(R.string.map_journey),
                                getResources().getString(R.string.share_journey)},
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        getPdf();
                                        break;
                                    case 1:
                                        // Saving a picture runs getImg only after storage
                                        // permission is granted; a denial shows the save-error
                                        // toast instead.
                                        AndPermission.with(OptimizingActivity.this)
                                                .runtime()
                                                .permission(Permission.Group.STORAGE)
                                                .onGranted(permissions -> getImg())
                                                .onDenied(permissions -> ToastUtil.showToast(getResources().getString(R.string.picture_save_error)))
                                                .start();
                                        break;
                                    case 2:
                                        // The map screen receives this trip's id with jumpType
                                        // "all".
                                        Intent clockIntent = new Intent(OptimizingActivity.this, TripMapActivity.class);
                                        clockIntent.putExtra("tripId", tripId);
                                        clockIntent.putExtra("jumpType", "all");
                                        startActivity(clockIntent);
                                        break;
                                    case 3:
                                        shareTrip();
                                        break;
                                }
                            }
                        })
                .show();
    }

    /**
     * 自助定制列表
     */
    private void getMyTripList() {
        // tag(this) groups the request under this activity in OkGo; the language and Authorization
        // headers and the userId come from stored settings, and moneyType from ConstConfig.
        OkGo.<String>get("https://www.travel.example/DaHanApi/Customized/OwnDesign/trips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .params("myTripsId", tripId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(OptimizingActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取自行设计列表 = " + response.body());
                        try {
                            // The whole body is mapped onto MyTripListResp; malformed JSON throws
                            // into the catch below, which shows the server error toast.
                            MyTripListResp myTripListResp = JSON.parseObject(response.body(), MyTripListResp.class);
                            // Only code 200 loads the trip; 700 sends the user to login and any
                            // other code shows an error. A null getData() throws inside the try.
                            if (200 == myTripListResp.getCode()) {
                                // Both branches store the response's url and cover image and
                                // reload the page; only toBeOptimized also starts the countdown.
                                if ("toBeOptimized".equals(jumpType)) {
                                    //刷新倒计时
                                    if (!CommonUtils.isEmpty(myTripListResp.getData().getTimeDifference())) {
                                        // Integer division truncates: a timeDifference of "90500"
                                        // becomes 90. A non-numeric string makes Long.valueOf
                                        // throw, and the catch below shows an error, so no countdown
                                        // and no page load happen.
                                        long timeDifference = Long.valueOf(myTripListResp.getData().getTimeDifference()) / 1000;
                                        // The countdown takes seconds; hours, minutes and seconds
                                        // share text size 13 and the app colour.
                                        mCountdownView.setCountTime(timeDifference)
                                                .setHourTvTextSize(13)
                                                .setHourTvTextColorHex(ContextCompat.getColor(OptimizingActivity.this, R.color.AppColor))
                                                .setMinuteTvTextSize(13)
                                                .setMinuteTvTextColorHex(ContextCompat.getColor(OptimizingActivity.this, R.color.AppColor))
                                                .setSecondTvTextSize(13)
                                                .setSecondTvTextColorHex(ContextCompat.getColor(OptimizingActivity.this, R.color.AppColor))
                                                .startCountDown();
                                    }
                                    // url must be assigned before loadWebUrl runs, since that
                                    // method loads the field's current value.
                                    url = myTripListResp.getData().getUrl();
                                    shareImg = myTripListResp.getData().getCoverImg();
                                    loadWebUrl();
                                } else {
                                    url = myTripListResp.getData().getUrl();
                                    shareImg = myTripListResp.getData().getCoverImg();
                                    loadWebUrl();
                                }
                            } else if (700 == myTripListResp.getCode()) {
                                // Code 700 is handled as an invalid token: a toast, then
                                // gotoActivity is asked for LoginActivity.
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(getResources().getString(R.string.server_exception));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures give the same toast as a bad response code, so the
                        // user sees no difference between them.
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    final void getImg() {
        // Same endpoint as getPdf but with type img; the returned url goes to DownloadPictureUtil2
        // instead of a dialog.
        OkGo.<String>get("https://www.travel.example/DaHanApi/UserInfo/PDF/getPdfOrImg")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("tripsId", tripId)
                .params("type", "img")
                .execute(new StringDialogCallback(OptimizingActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("导出PDF = " + response.body());
                        try {
                            // The envelope is parsed by hand: a missing code reads as 0 and falls
                            // to the message branch, a code of 200 with empty data does nothing,
                            // and a parse error is only printed, with no toast.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                if (!CommonUtils.isEmpty(jsonObject.optString("data"))) {
                                    // data is read as a string and parsed again, which works
                                    // whether the server sends it as a nested object or as a JSON
                                    // string.
                                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                                    DownloadPictureUtil2.downloadPicture(OptimizingActivity.this, data.optString("url"));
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

    final void getPdf() {
        // Asks for a PDF of the same trip; on success the link goes to showDownloadDialog, so the
        // user confirms before another app opens it.
        OkGo.<String>get("https://www.travel.example/DaHanApi/UserInfo/PDF/getPdfOrImg")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("tripsId", tripId)
                .params("type", "pdf")
                .execute(new StringDialogCallback(OptimizingActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("导出PDF = " + response.body());
                        try {
                            // Handles the response exactly as getImg does, except for what is done
                            // with the returned url.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                if (!CommonUtils.isEmpty(jsonObject.optString("data"))) {
                                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                                    showDownloadDialog(data.optString("url"));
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

    /**
     * Confirming hands pdfURL to any app that handles ACTION_VIEW for it; if none can, the
     * exception is dropped and nothing visible happens.
     */
    private void showDownloadDialog(String pdfURL) {
        MessageDialog
                .show(this, "", getResources().getString(R.string.downPDF), getResources().getString(R.string.goDown), getResources().getString(R.string.dialog_cancel))
                .setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        try {
                            Intent pdfIntent = new Intent();
                            pdfIntent.setAction(Intent.ACTION_VIEW);
                            pdfIntent.setData(Uri.parse(pdfURL));
                            startActivity(pdfIntent);
                        } catch (Exception e) {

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

    final void shareTrip() {
        // The item order fixes the indices handled below: four ShareSDK platforms, then copy link,
        // then the system share sheet.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int index, ShareDialog.Item item) {
                if (0 == index) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index) {
                    // Copies the current url field, which can still be the intent's value if
                    // getMyTripList has not answered yet.
                    ToolUtil.copyString(OptimizingActivity.this, url);
                } else if (5 == index) {
                    // The plain-text share joins the share title, url and description on three
                    // lines and lets the system chooser pick the target.
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tripShareTitle) + "\n" + url + "\n" + getResources().getString(R.string.tripShareDes));
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    private void showShare(String platform) {
        // The null check leaves OnekeyShare without a fixed platform when none is given; the
        // callers in this activity always pass one of the platform NAME constants.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getResources().getString(R.string.tripShareTitle));
        oks.setText(getResources().getString(R.string.tripShareDes));
        // The image is the cover image from the intent or from getMyTripList; title and text come
        // from string resources.
        oks.setImageUrl(shareImg);
        oks.setUrl(url);
        oks.setSite("ExampleTrip");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // primWeb is assigned in initData and replaced in loadWebUrl; the null check is defensive.
        if (primWeb != null) {
            // Only the current web view is released here; earlier instances were already destroyed
            // inside loadWebUrl.
            primWeb.getWebLifeCycle().onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same null guard as onDestroy: the web view is only resumed if one was created.
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view along with the activity; skipped when no web view exists.
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onPause();
        }
    }

}
