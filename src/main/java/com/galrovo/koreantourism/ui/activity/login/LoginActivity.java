/*
 * Signs a user in either with an email and password or through a social platform, then loads their
 * profile and closes the screen. An email login first checks the address with a regex. It then
 * fetches a time and salt from the server, hashes the password with them and posts the result. A
 * social login asks ShareSDK for the user's profile and posts the platform user id with an empty
 * credential. Both paths meet in loginApp, which also sends device details read once in onCreate.
 * On success the token and user id are saved to shared preferences, and the profile request reads
 * them back before finishing the activity.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.login.LoginBean;
import com.galrovo.koreantourism.bean.login.SaltBean;
import com.galrovo.koreantourism.bean.my.PersonalDataBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.AppUtils;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.EncryptUtils;
import com.galrovo.koreantourism.util.IPUtils;
import com.galrovo.koreantourism.util.InputTextHelper;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.SystemUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.edittext.ClearEditText;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tb_login_title)
    TitleBar mTbLoginTitle;
    @BindView(R.id.et_login_phone)
    ClearEditText mEtLoginPhone;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.iv_login_pwd_show)
    ImageView mIvLoginPwdShow;
    @BindView(R.id.btn_login_commit)
    Button mBtnLoginCommit;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.iv_login_facebook)
    ImageView mIvLoginFacebook;
    @BindView(R.id.iv_login_wechat)
    ImageView mIvLoginWechat;
    @BindView(R.id.iv_login_google)
    ImageView mIvLoginGoogle;
    @BindView(R.id.iv_login_line)
    ImageView mIvLoginLine;

    /**
     * True while the password is masked; each tap on the eye icon flips it and swaps the
     * transformation and icon to match.
     */
    private boolean pwdShowFlag = true;
    /**
     * Built around the commit button and given the phone and password fields in onCreate;
     * onDestroy removes those views again.
     */
    private InputTextHelper mInputTextHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        mTbLoginTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(LoginActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title action opens the agreement screen without finishing this one.
                gotoActivity(AgreementActivity.class, false);
            }
        });

        mInputTextHelper = new InputTextHelper(mBtnLoginCommit);
        mInputTextHelper.addViews(mEtLoginPhone, mEtLoginPassword);

        // Device details are read once here and added to every request body that loginApp builds.
        system = SystemUtil.getSystemVersion();
        type = SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        // Without any connection network is never assigned and stays null.
        if (SystemUtil.isNetworkAvailable(getApplicationContext())) {
            if (SystemUtil.isWifiConnected(getApplicationContext())) {
                network = "WiFi";
            } else if (SystemUtil.isMobileConnected(getApplicationContext())) {
                network = "WWAN";
            } else {
                network = "Unknown";
            }
        }
        // A failed country lookup is swallowed, leaving countries null rather than stopping the
        // screen from opening.
        try {
            countries = IPUtils.getCountryZipCode(this);
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onDestroy() {
        mInputTextHelper.removeViews();
        super.onDestroy();
    }

    @OnClick({R.id.iv_login_pwd_show, R.id.btn_login_commit, R.id.tv_login_forget, R.id.iv_login_facebook, R.id.iv_login_wechat, R.id.iv_login_google, R.id.iv_login_line})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_login_commit:
                String phone = mEtLoginPhone.getText().toString();
                // The phone field is validated as an email address; a failing value shows a toast
                // and returns before any network call.
                if (!checkEmail(phone)) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                    return;
                }
                // Starts the email chain: getSalt, then loginApp, then the profile request.
                getSalt();
                break;
            case R.id.tv_login_forget:
                gotoActivity(ResetPwdActivity.class, false);
                break;
            case R.id.iv_login_facebook:
                // The chosen platform is kept in plat, and the string passed along becomes
                // identityType in the login body.
                plat = ShareSDK.getPlatform(Facebook.NAME);
                getUserInfo(plat, "facebook");
                break;
            case R.id.iv_login_wechat:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                getUserInfo(plat, "wx");
                break;
            case R.id.iv_login_google:
                plat = ShareSDK.getPlatform(GooglePlus.NAME);
                getUserInfo(plat, "google");
                break;
            case R.id.iv_login_line:
                plat = ShareSDK.getPlatform(Line.NAME);
                getUserInfo(plat, "line");
                break;
            case R.id.iv_login_pwd_show:
                if (pwdShowFlag) {
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().length());
                    mIvLoginPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    pwdShowFlag = false;
                } else {
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().length());
                    mIvLoginPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    pwdShowFlag = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Filled in onCreate and read each time loginApp builds its request body.
     */
    private String countries;
    private String system;
    private String type;
    private String network;


    /**
     * Posts one login attempt for both paths: passwd is the salted hash for email or empty for
     * social, and account is the email or the platform user id. The TreeMap iterates its keys in
     * sorted order when the JSON body is built from it.
     */
    private void loginApp(String passwd, String account, String identifierType, String iconUrl, String nickName) {
        Map<String, Object> params = new TreeMap<>();
        params.put("avatar", iconUrl);
        params.put("credential", passwd);
        params.put("identifier", account);
        params.put("identityType", identifierType);
        params.put("language", LocalManageUtil.getSelectLanguage(mctx));
        params.put("lastLoginIp", IPUtils.getIPAddress(mctx));
        params.put("nickName", nickName);
        params.put("regIp", IPUtils.getIPAddress(mctx));

        params.put("countries", countries);
        params.put("language", LocalManageUtil.getSelectLanguage(mctx));
        params.put("network", network);
        params.put("system", system);
        params.put("type", type);

        JSONObject jsonObject = new JSONObject(params);

        // Tagging with this activity groups the request under that tag; the language header
        // matches the language field in the body.
        PostRequest<String> request = OkGo.<String>post("https://www.travel-service.example/DaHanApi/UserInfo/auth").tag(this).headers("language", LocalManageUtil.getSelectLanguage(mctx)).upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("登录信息 response received");
                try {
                    // An empty body is treated as a server fault and only shows a toast.
                    if (CommonUtils.isEmpty(response.body())) {
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    } else {
                        LoginBean loginModel = JSON.parseObject(response.body(), LoginBean.class);
                        // The outer code is for the request and the inner data code decides the
                        // outcome: 200 means signed in and 401 means an email must be bound. Any
                        // other inner code does nothing visible.
                        if (loginModel.getCode() == 200) {
                            if (loginModel.getData().getCode() == 200) {
                                ConstConfig.refreshUserInfo = 1;
                                ConstConfig.getMessageSize(BaseApplication.getContext());
                                ToolUtil.setQIYUInfo(loginModel.getData().getUserId(), loginModel.getData().getUserId()
                                        , "", "", iconUrl);
                                // Binds the push account to the returned user id so pushes can
                                // target this user.
                                XGPushManager.bindAccount(getApplicationContext(),loginModel.getData().getUserId());

                                LogUtils.d("account-->"+SharePrefUtil.getString(getApplicationContext(),"userId",""));
                                // userId and token must be stored before getUserInfo() runs,
                                // because it reads both back for its userId param and its
                                // Authorization header.
                                SharePrefUtil.saveString(LoginActivity.this, "userId", loginModel.getData().getUserId());
                                SharePrefUtil.saveString(LoginActivity.this, "token", loginModel.getData().getToken());
                                SharePrefUtil.saveString(LoginActivity.this, "userTel", mEtLoginPhone.getText().toString().trim());

                                getUserInfo();
                            } else if (loginModel.getData().getCode() == 401) {
                                // The 401 case hands the new user id and profile fields to
                                // BindEmailActivity and leaves this screen open.
                                Intent intent = new Intent(LoginActivity.this, BindEmailActivity.class);
                                intent.putExtra("userId", loginModel.getData().getUserId());
                                intent.putExtra("iconUrl", iconUrl);
                                intent.putExtra("nickName", nickName.trim());
                                intent.putExtra("identifierType", identifierType);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtil.showToast(loginModel.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getResources().getString(R.string.server_exception));
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("登录信息失败 = " + response.body());
            }
        });
    }


    /**
     * Fetches a fresh time and salt pair and, on code 200, turns the typed password into the
     * credential that loginApp sends.
     */
    private void getSalt() {
        LogUtils.d("salt");
        GetRequest<String> request = OkGo.<String>get("https://www.travel-service.example/DaHanApi/UserInfo/UserSalt/getUserSalt").tag(this).headers("language", LocalManageUtil.getSelectLanguage(mctx)).params("user", "YOUR_SALT_API_USER").params("pass", "YOUR_SALT_API_PASS");
        request.execute(new StringDialogCallback(LoginActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SaltBean saltBean = JSON.parseObject(response.body(), SaltBean.class);
                    if (saltBean.getCode() == 200) {
                        // credential = md5(time + salt + salted md5 of the password), lower case
                        String password = EncryptUtils.encryptMD5ToString(saltBean.getData().getTime() + saltBean.getData().getSalt() + ToolUtil.getSaltMD5(mEtLoginPassword.getText().toString().trim())).toLowerCase();
                        // Email login sends an empty avatar and nickname, so the server keeps or
                        // supplies its own.
                        loginApp(password, mEtLoginPhone.getText().toString().trim(), "email", "", "");
                    } else {
                        ToastUtils.show(saltBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getResources().getString(R.string.server_exception));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed salt request is only logged, so the user sees no login attempt.
                LogUtils.d("加盐信息失败 = " + response.body());

            }
        });
    }

    /**
     * Holds the platform picked in onViewClicked; the listener in getUserInfo clears its account
     * after reading the profile.
     */
    private Platform plat;
    private String iconUrl;
    private String nickName;
    private String nickName2;
    private String userIdThird;

    /**
     * Asks the platform for the current user's profile and, when it arrives, logs in with that
     * identity; the result comes back asynchronously through the listener set below.
     */
    public void getUserInfo(Platform pf, final String identifierType) {
        pf.SSOSetting(false);
        pf.showUser(null);
        pf.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // WeChat users are keyed by the unionid in the returned map, while other platforms
                // use the user id stored in the platform's local db.
                if ("wx".equals(identifierType)) {
                    userIdThird = hashMap.get("unionid").toString();
                } else {
                    userIdThird = pf.getDb().getUserId();
                }
                iconUrl = pf.getDb().getUserIcon();
                nickName = pf.getDb().getUserName();
                // The nickname is sent Base64 encoded; with DEFAULT flags the output ends in a
                // newline, so "Tom" becomes "VG9t\n", which the 401 branch trims to "VG9t".
                nickName = android.util.Base64.encodeToString(nickName.getBytes(), Base64.DEFAULT);
                // Clears the platform's stored account once its data has been copied into the
                // fields above.
                plat.removeAccount(true);

                loginApp("", userIdThird, identifierType, iconUrl, nickName);

            }

            // Errors and cancels are ignored, leaving the screen as it was.
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            public void onCancel(Platform platform, int action) {

            }
        });
    }

    public static boolean checkEmail(String email) {
        String RULE_EMAIL = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(RULE_EMAIL);
        return p.matcher(email).matches();
    }

    /**
     * Loads the stored user's profile after a successful login, caches parts of it and hands it to
     * the customer-service SDK. Every outcome finishes the activity except an exception while
     * parsing.
     */
    private void getUserInfo() {
        GetRequest<String> request = OkGo.<String>get("https://www.travel-service.example/DaHanApi/UserInfo/details")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(LoginActivity.this, "token", ""))
                .params("userId", SharePrefUtil.getString(LoginActivity.this, "userId", ""));
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取个人信息 -== " + response.body());
                try {
                    // An empty body still closes the screen, since the login itself already
                    // succeeded.
                    if (CommonUtils.isEmpty(response.body())) {
                        finish();
                    } else {
                        PersonalDataBean bean = JSON.parseObject(response.body(), PersonalDataBean.class);
                        if (bean.getCode() == 200) {

                            // Cached under the keys userNickname, avator and userAuth for other
                            // screens to read.
                            SharePrefUtil.saveString(mctx, "userNickname", bean.getData().getNickName());
                            SharePrefUtil.saveString(mctx, "avator", bean.getData().getAvatar());
                            SharePrefUtil.saveString(mctx, "userAuth", bean.getData().getUserAuthType());
                            YSFUserInfo userInfo = new YSFUserInfo();
                            userInfo.userId = bean.getData().getUserId();
                            // Sex "0" maps to the male label; any other value, including null,
                            // maps to female.
                            userInfo.data = AppUtils.userInfoData(bean.getData().getNickName(),bean.getData().getPhone(),bean.getData().getEmail(),bean.getData().getAvatar()
                                    ,"0".equals(bean.getData().getSex())?getResources().getString(R.string.male):getResources().getString(R.string.female)
                                    ,bean.getData().getRegTime(),bean.getData().getLastLoginTime()).toJSONString();
                            // Registers the profile with the Unicorn customer-service SDK so
                            // support sessions show this user.
                            Unicorn.setUserInfo(userInfo);
                            ConstConfig.getMessageSize(LoginActivity.this);
                            finish();
                        } else {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("获取个人信息 = " + response.body());
                // A failed profile request still closes the screen after a toast.
                Toast.makeText(LoginActivity.this,getResources().getString(R.string.server_exception),Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
