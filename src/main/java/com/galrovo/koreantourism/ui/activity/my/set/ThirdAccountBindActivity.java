/*
 * Shows which third-party accounts (LINE, WeChat, Google, Facebook) are linked to the signed-in
 * user and lets the user link or unlink each one. On create it asks the server for the current
 * link state, keeps it in four boolean flags and repaints each row's icon and label from those
 * flags. Tapping a row reads its flag: a linked row asks for confirmation and sends an unbind
 * request, while an unlinked row authorizes through ShareSDK, reads the platform's user data and
 * posts a bind request. A successful server reply changes only the matching flag and then redraws
 * all four rows, so the flags are what the screen is drawn from. Every request sends the stored
 * token and the selected language as headers, plus the stored userId.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.ThirdBindBean;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.AppUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
* 第三方账号绑定*/
public class ThirdAccountBindActivity extends BaseActivity {
    /**
     * ButterKnife fills this and the following view fields during the bind call in onCreate; they
     * are null until then. The title bar's left action closes the screen.
     */
    @BindView(R.id.tb_third_party_account_binding_title)
    TitleBar mTbThirdPartyAccountBindingTitle;
    @BindView(R.id.iv_set_line)
    ImageView mIvSetLine;
    @BindView(R.id.tv_set_line)
    TextView mTvSetLine;
    @BindView(R.id.iv_set_wechat)
    ImageView mIvSetWechat;
    @BindView(R.id.tv_set_wechat)
    TextView mTvSetWechat;
    @BindView(R.id.iv_set_google)
    ImageView mIvSetGoogle;
    @BindView(R.id.tv_set_google)
    TextView mTvSetGoogle;
    @BindView(R.id.iv_set_facebook)
    ImageView mIvSetFacebook;
    @BindView(R.id.tv_set_facebook)
    TextView mTvSetFacebook;
    /**
     * The four row containers are the click targets routed to onViewClicked; the image and text
     * pairs above them are what initBoundState repaints.
     */
    @BindView(R.id.sb_setting_third_party_account_binding_line)
    LinearLayout mSbSettingThirdPartyAccountBindingLine;
    @BindView(R.id.sb_setting_third_party_account_binding_wechat)
    LinearLayout mSbSettingThirdPartyAccountBindingWechat;
    @BindView(R.id.sb_setting_third_party_account_binding_google)
    LinearLayout mSbSettingThirdPartyAccountBindingGoogle;
    @BindView(R.id.sb_setting_third_party_account_binding_facebook)
    LinearLayout mSbSettingThirdPartyAccountBindingFacebook;
    /**
     * Linked state per platform. Each starts false and stays false until getUnBind's reply
     * arrives, so a tap before then always takes the linking path.
     */
    private boolean lineBoundFlag = false;
    private boolean wechatBoundflag = false;
    private boolean googleBoundFlag = false;
    private boolean facebookBoundflag = false;
    /**
     * Platform last chosen in onViewClicked; the completion listener in getUserInfo reads this
     * field again to clear the authorization after binding.
     */
    private Platform plat;
    /**
     * Written by the authorization listener just before they are passed to bind.
     */
    private String userId,avatar,nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_account_bind);
        // Must run before the listener is attached below, because the title bar field is null
        // until views are bound.
        ButterKnife.bind(this);
        // Only the left click does anything; title and right clicks are left empty.
        mTbThirdPartyAccountBindingTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ToolUtil.finishActivity(ThirdAccountBindActivity.this);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Runs after view binding because its reply calls initBoundState, which writes to the
        // bound views.
        getUnBind();
    }

    /*
     * 初始化绑定状态*/
    private void initBoundState(boolean lineBoundState, boolean wechatBoundstate, boolean googleBoundstate, boolean facebookBoundstate) {
        // For each platform, true selects the coloured icon and the "unbundle" label, meaning a
        // tap will unlink; false selects the grey icon and the "not bound" label, meaning a tap
        // will link.
        if (lineBoundState) {
            mIvSetLine.setImageDrawable(getResources().getDrawable(R.drawable.set_line));
            mTvSetLine.setText(getResources().getString(R.string.unbundle));
        } else {
            mIvSetLine.setImageDrawable(getResources().getDrawable(R.drawable.set_linehui));
            mTvSetLine.setText(getResources().getString(R.string.not_bound));
        }

        if (wechatBoundstate) {
            mIvSetWechat.setImageDrawable(getResources().getDrawable(R.drawable.set_wechat));
            mTvSetWechat.setText(getResources().getString(R.string.unbundle));
        } else {
            mIvSetWechat.setImageDrawable(getResources().getDrawable(R.drawable.set_wechathui));
            mTvSetWechat.setText(getResources().getString(R.string.not_bound));
        }

        if (googleBoundstate) {
            mIvSetGoogle.setImageDrawable(getResources().getDrawable(R.drawable.set_google));
            mTvSetGoogle.setText(getResources().getString(R.string.unbundle));
        } else {
            mIvSetGoogle.setImageDrawable(getResources().getDrawable(R.drawable.set_googlehui));
            mTvSetGoogle.setText(getResources().getString(R.string.not_bound));
        }

        if (facebookBoundstate) {
            mIvSetFacebook.setImageDrawable(getResources().getDrawable(R.drawable.set_facebook));
            mTvSetFacebook.setText(getResources().getString(R.string.unbundle));
        } else {
            mIvSetFacebook.setImageDrawable(getResources().getDrawable(R.drawable.set_facebookhui));
            mTvSetFacebook.setText(getResources().getString(R.string.not_bound));
        }
    }

    @OnClick({R.id.sb_setting_third_party_account_binding_line, R.id.sb_setting_third_party_account_binding_wechat, R.id.sb_setting_third_party_account_binding_google, R.id.sb_setting_third_party_account_binding_facebook})
    public void onViewClicked(View view) {
        // Each case follows one pattern: when the flag is true, a confirmation dialog is shown
        // whose OK button calls unBind; otherwise the platform is stored in plat and getUserInfo
        // starts authorization. The identity strings used here ("line", "wx", "google",
        // "facebook") must match the ones unBind and bind compare against, or the flag will not
        // change after a successful reply.
        switch (view.getId()) {
            case R.id.sb_setting_third_party_account_binding_line:
                if (lineBoundFlag) {
                    // Only the OK button sends a request; the cancel button's handler does nothing
                    // besides returning.
                    MessageDialog.show(this, "", getResources().getString(R.string.are_you_sure_unbind_the_account)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            unBind("line");
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                } else {
                    plat = ShareSDK.getPlatform(Line.NAME);
                    getUserInfo(plat, "line");
                }


                break;
            case R.id.sb_setting_third_party_account_binding_wechat:

                if (wechatBoundflag) {
                    MessageDialog.show(this, "", getResources().getString(R.string.are_you_sure_unbind_the_account)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            unBind("wx");
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                } else {
                    //检查微信是否安装
                    if (AppUtils.isWeixinAvilible(mctx)) {
                        // 获取微信Platform对象
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                        getUserInfo(plat, "wx");
                    } else {
                        // WeChat is the only platform checked for installation first; when it is
                        // absent, only a toast is shown and no authorization starts.
                        ToastUtils.show(mctx.getResources().getString(R.string.wechat_not_install));
                    }
                }
                break;
            case R.id.sb_setting_third_party_account_binding_google:
                if (googleBoundFlag) {
                    MessageDialog.show(this, "", getResources().getString(R.string.are_you_sure_unbind_the_account)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {

                            unBind("google");

                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                } else {
                    plat = ShareSDK.getPlatform(GooglePlus.NAME);
                    getUserInfo(plat, "google");
                }
                break;
            case R.id.sb_setting_third_party_account_binding_facebook:
                if (facebookBoundflag) {
                    MessageDialog.show(this, "", getResources().getString(R.string.are_you_sure_unbind_the_account)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {

                            unBind("facebook");

                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                } else {
                    plat = ShareSDK.getPlatform(Facebook.NAME);
                    getUserInfo(plat, "facebook");
                }
                break;
        }
    }

    /*
     * 获取绑定状态
     * 识别类型identityType
    facebook
    微信 wx
    line
    google*/
    public void getUnBind() {
        // Logs the stored user id, which is an empty string if none was saved.
        LogUtils.d("userid  = " + SharePrefUtil.getString(mctx,"userId",""));
        // GET request with the user id as a query parameter; the reply body is parsed in
        // onSuccess.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/UserInfo/getUnBind")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId",SharePrefUtil.getString(mctx,"userId",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取三方绑定状态  = " + response.body());

                        try {
                            // A parse failure or a missing data object throws into the catch
                            // below, which only prints the trace, so the flags and views stay as
                            // they were.
                            ThirdBindBean thirdBindBean = JSON.parseObject(response.body(), ThirdBindBean.class);

                            if (thirdBindBean.getCode() == 200) {
                                // Only 0 and 1 are mapped to a flag. Any other value keeps the
                                // earlier value; for example, a line value of 2 on the first load
                                // leaves lineBoundFlag false.
                                if (thirdBindBean.getData().getLine() == 0) {
                                    lineBoundFlag = false;
                                } else if (thirdBindBean.getData().getLine() == 1) {
                                    lineBoundFlag = true;
                                }

                                if (thirdBindBean.getData().getWx() == 0) {
                                    wechatBoundflag = false;
                                } else if (thirdBindBean.getData().getWx() == 1) {
                                    wechatBoundflag = true;
                                }

                                if (thirdBindBean.getData().getGoogle() == 0) {
                                    googleBoundFlag = false;
                                } else if (thirdBindBean.getData().getGoogle() == 1) {
                                    googleBoundFlag = true;
                                }

                                if (thirdBindBean.getData().getFacebook() == 0) {
                                    facebookBoundflag = false;
                                } else if (thirdBindBean.getData().getFacebook() == 1) {
                                    facebookBoundflag = true;
                                }

                                // All four rows are repainted together from the updated flags.
                                initBoundState(lineBoundFlag, wechatBoundflag, googleBoundFlag, facebookBoundflag);
                            } else if (thirdBindBean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged, and the rows keep whatever they last
                        // showed.
                        LogUtils.d("获取三方绑定状态失败 = " + response.body());
                    }
                });

    }

    /**
     * 解绑
     */
    public void unBind(String identityType) {
        // identityType tells the server which link to remove for the stored user id.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/UserInfo/unBind")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("identityType", identityType)
                .params("userId",SharePrefUtil.getString(mctx,"userId",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取三方绑定状态  = " + response.body());

                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);

                            if (submitBean.getCode() == 200) {

                                // Only the matching flag is cleared. An identityType outside the
                                // four strings clears none, but the rows are still repainted.
                                if (identityType.equals("wx")) {
                                    wechatBoundflag = false;

                                } else if (identityType.equals("google")) {
                                    googleBoundFlag = false;
                                } else if (identityType.equals("facebook")) {
                                    facebookBoundflag = false;
                                } else if (identityType.equals("line")) {
                                    lineBoundFlag = false;
                                }

                                initBoundState(lineBoundFlag, wechatBoundflag, googleBoundFlag, facebookBoundflag);
                            } else if (submitBean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; the flag stays true, so the row still offers to unlink.
                        LogUtils.d("获取三方绑定状态失败 = " + response.body());
                    }
                });

    }

    /**
     * @param identifier     用户ID
     * @param identityType   证书类型(微信：wx、Facebook：facebook、Line：line、google：google)
     * @param avatar         用户头像
     * @param nickName       用户昵称
     */
    public void bind(String identifier, String identityType, String avatar, String nickName) {
        // The request body is built from a map, and the language is sent both here and as a
        // header.
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("identifier", identifier);
        params.put("identityType", identityType);
        params.put("language", LocalManageUtil.getSelectLanguage(this));
        params.put("nickName", nickName);
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));

        // The map becomes the JSON object sent as the POST body below.
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("jsonObject == " + jsonObject);

        // POST with the JSON body set through upJson, unlike the two GET requests above, which use
        // query parameters.
        OkGo.<String>post("https://www.travel-api.example/DaHanApi/UserInfo/bind")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("三方绑定  = " + response.body());

                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);

                            // A 200 reply sets only the flag for this identityType to true, then
                            // repaints all rows.
                            if (submitBean.getCode() == 200) {

                                if (identityType.equals("wx")) {
                                    wechatBoundflag = true;

                                } else if (identityType.equals("google")) {
                                    googleBoundFlag = true;
                                } else if (identityType.equals("facebook")) {
                                    facebookBoundflag = true;
                                } else if (identityType.equals("line")) {
                                    lineBoundFlag = true;
                                }

                                initBoundState(lineBoundFlag, wechatBoundflag, googleBoundFlag, facebookBoundflag);
                            } else if (submitBean.getCode() == 700) {
                                // Unlike getUnBind and unBind, code 700 opens the login screen
                                // without the token toast; any other non-200 code shows the
                                // server's own message.
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(submitBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; the row stays shown as not bound.
                        LogUtils.d("三方绑定 = " + response.body());
                    }
                });

    }

    /**
     * 获取第三方用户信息并绑定
     *
     * @param platform     第三方平台
     * @param identityType 识别类型
     */
    public void getUserInfo(Platform platform, String identityType) {
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // For WeChat the identifier comes from the "unionid" entry of the result map. The
                // other three platforms use the user id that the platform database holds after
                // authorization.
                if ("wx".equals(identityType)){
                    userId = hashMap.get("unionid").toString();
                }else {
                    userId = platform.getDb().getUserId();
                }

                // Avatar and nickname come from the platform database for every platform, and are
                // stored in the fields before being passed on.
                avatar = platform.getDb().getUserIcon();
                nickName = platform.getDb().getUserName();

                LogUtils.d("avatar == "+avatar+" ;; "+nickName+" ;; "+userId+" ;; ");

                // bind receives the values as arguments, so clearing the authorization afterward
                // does not change what is sent.
                bind(userId,identityType,avatar,nickName);

                // When the platform still holds a valid authorization, removeAccount(true) clears
                // it, so the next tap on an unlinked row goes through authorization again.
                if (plat.isAuthValid()){
                    plat.removeAccount(true);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // Asks the platform for the current user's information, authorizing first if needed; the
        // result arrives in onComplete above.
        platform.showUser(null);
    }

}
