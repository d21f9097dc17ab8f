/*
 * Shows a customized trip fetched from the server. initData reads tripId and jumpType from the
 * launching Intent, sets whether the bottom operate bar is visible, and requests the trip's bill
 * info. A code-200 response fills the price, title and image fields, loads the trip page into an
 * AgentWeb view inside mContainer, and relabels the contact button by jumpType. The title bar's
 * right button opens a menu that saves the trip image or shares the trip; both depend on fields
 * that response set. Pause, resume and destroy are passed on to the web view's lifecycle once it
 * exists.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.DesignForYouBean;
import com.galrovo.koreantourism.ui.activity.my.trip.TripSubmitOrderActivityV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DownloadPictureUtil2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class DesignForYouActivity extends BaseActivity {

    @BindView(R.id.tb_journey_show_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_contact_service)
    TextView  mTvContactService;
    @BindView(R.id.tv_left)
    TextView  mTvLeft;

    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.tripOperate)
    LinearLayout mTripOperate;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    /**
     * Null until the first successful bill-info response creates it, which is why each lifecycle
     * callback checks it first.
     */
    protected AgentWeb primWeb;
    /**
     * Cover image from the response, handed to the one-key share sheet.
     */
    private String shareImg;
    /**
     * Trip image from the response, downloaded by the save-picture menu item.
     */
    String imageUrl;
    /**
     * Replaced by the Intent extra in initData, so it can become null; it is sent as myTripsId and
     * forwarded to the order screen.
     */
    private String tripId = "";
    private String jumpType;
    /**
     * Trip page address from the response; it stays null until a successful response, and that
     * keeps the title-bar menu closed.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_for_you);
        // Binding has to happen before initData, because initData changes mTripOperate's
        // visibility and the response handler writes to the other bound views.
        ButterKnife.bind(this);
        initData();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(DesignForYouActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Before the bill info arrives there is nothing to save or share, so the right
                // button does nothing.
                if (url == null) {
                    return;
                }
                initMenu(v);
            }
        });
    }

    private void initData() {
        tripId = getIntent().getStringExtra("tripId");
        jumpType = getIntent().getStringExtra("jumpType");

        // Only "previewTrip" hides the operate bar; any other value, including a missing extra
        // (null), shows it.
        if ("previewTrip".equals(jumpType)){
        mTripOperate.setVisibility(View.GONE);
        }else {
            mTripOperate.setVisibility(View.VISIBLE);
        }

        // Asynchronous; the views are filled later in the request callback, not here.
        customTripsBillInfo();

    }


    @OnClick({R.id.tv_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_service:
                //联系客服
                if ("haveOptimized".equals(jumpType)){
                // The button's behavior follows jumpType, matching the label set in the response
                // handler. "haveOptimized" opens order submission with tripType "1", "haveExpired"
                // and "havePay" open customer service, and any other value, null included, leaves
                // the click without effect.
                Intent intent = new Intent(this,TripSubmitOrderActivityV2.class);
                intent.putExtra("tripId",tripId);
                intent.putExtra("tripType","1");
                intent.putExtra("jumpType","haveOptimized");
                startActivity(intent);
                }else if ("haveExpired".equals(jumpType)){
                    ToolUtil.gotoServiceActivity(mctx);
                }else if ("havePay".equals(jumpType)){
                    ToolUtil.gotoServiceActivity(mctx);
                }
                break;
            default:
                break;
        }

    }
    /**
     * Places the web view in mContainer with match-parent (-1, -1) size and an AppColor progress
     * indicator. Each call builds a new AgentWeb and replaces primWeb.
     */
    private void loadWebUrl(String url){
        primWeb= AgentWeb.with(this)
                .setAgentWebParent(mContainer,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(ContextCompat.getColor(this,R.color.AppColor))
                .createAgentWeb()
                .ready()
                .go(url);
    }
    private  void  initMenu(View view){
        // Drops a two-item list down from the pressed title-bar button, shifted 38 px along x. The
        // position passed to onSelect follows the order of the string array: 0 saves the picture,
        // 1 shares.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .offsetX(38)
                .atView(view)
                .asAttachList(new String[]{getResources().getString(R.string.save_picture), getResources().getString(R.string.share_journey),}, new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    //保存图片
                                    case 0:
                                        // Storage permission is requested at runtime. The trip
                                        // image is downloaded only if it is granted; a refusal
                                        // shows the save-error toast.
                                        AndPermission.with(DesignForYouActivity.this)
                                                .runtime()
                                                .permission(Permission.Group.STORAGE)
                                                .onGranted(permissions -> {
                                                    DownloadPictureUtil2.downloadPicture(DesignForYouActivity.this,imageUrl);
                                                })
                                                .onDenied(permissions -> {
                                                    ToastUtil.showToast(getResources().getString(R.string.picture_save_error));
                                                })
                                                .start();
                                        break;
                                    //分享游记
                                    case 1:
                                        shareTrip();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();

    }

    private void customTripsBillInfo() {
        // Sends the current UI language and a bearer token from preferences, which is empty if
        // none is stored, and tags the request with this activity.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Customized/customTripsBillInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("myTripsId", tripId)
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("为您设计 = " + response.body());
                        try {
                            DesignForYouBean bean = JSON.parseObject(response.body(), DesignForYouBean.class);
                            // Only code 200 updates the screen. Any other code leaves every field
                            // unchanged, and a parse or null failure is caught and printed.
                            if (bean.getCode() == 200) {
                                // The amount label is the money mark with the comma-formatted
                                // price appended to it.
                                mTvAmount.setText(bean.getData().getMoneyMark()+CommonUtils.addComma(bean.getData().getPrice()));
                                imageUrl = bean.getData().getTripImg();
                                url = bean.getData().getTripsUrl();
                                shareImg = bean.getData().getCoverImg();
                                mTitleBar.setTitle(bean.getData().getTitle());
                                // Runs after url is assigned, so the page that loads is the one
                                // this response returned.
                                loadWebUrl(url);

                                // Label text matches what onViewClicked does for the same
                                // jumpType. Other values keep the layout's default text.
                                if ("haveOptimized".equals(jumpType)){
                                    mTvContactService.setText(getResources().getString(R.string.reservations_now));
                                }else if ("haveExpired".equals(jumpType)){
                                    mTvContactService.setText(getResources().getString(R.string.online_service));
                                }else if ("havePay".equals(jumpType)){
                                    mTvContactService.setText(getResources().getString(R.string.online_service));
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, so url stays null and the menu cannot open.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * 分享行程
     */
    final void shareTrip() {
        // The order these items are added in sets the index the listener receives: 0 WeChat, 1
        // Moments, 2 Facebook, 3 LINE, 4 copy link, 5 system share.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                if (0 == index) {
                    showShare(Wechat.NAME);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME);
                } else if (2 == index) {
                    showShare(Facebook.NAME);
                } else if (3 == index) {
                    showShare(Line.NAME);
                } else if (4 == index) {
                    // Copies the bare trip page url with no title or description.
                    ToolUtil.copyString(DesignForYouActivity.this, url);
                } else if (5 == index) {
                    // For index 5 the shared text is three lines: the share title string, the url,
                    // then the description string, shown in a "share to" chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tripShareTitle) + "\n" + url + "\n" + getResources().getString(R.string.tripShareDes));
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Builds a one-key share of the trip page. A non-null platform name sends it to that platform;
     * a null one sets no platform.
     */
    private void showShare(String share) {
        OnekeyShare oks = new OnekeyShare();
        if (share != null) {
            oks.setPlatform(share);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Title, text, image and link all come from resources and from fields the bill-info
        // response set, so sharing before that response would send null image and link values.
        oks.setTitle(getResources().getString(R.string.tripShareTitle));
        oks.setText(getResources().getString(R.string.tripShareDes));
        oks.setImageUrl(shareImg);
        oks.setUrl(url);
        // Fixed site label attached to the share.
        oks.setSite("TOKA");
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed only when the activity has created one.
        super.onDestroy();
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onDestroy();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming the web view together with the activity keeps its page active after it returns
        // to the foreground.
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the web view together with the activity puts its page on hold while the screen
        // is hidden.
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onPause();
        }
    }
}
