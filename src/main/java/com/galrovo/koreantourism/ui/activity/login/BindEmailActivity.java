/*
 * Lets a user named by intent extras (userId, iconUrl, a Base64 nickName and identifierType)
 * register an email address and password against that userId. onCreate decodes and shows the
 * nickname and a circular avatar. It also stores the OS version, brand and model, network kind and
 * country code in fields that the registration sends. A click on the countdown view requests an
 * email code. A click on the next button validates the form and runs getSalt then Register; the
 * last step saves userId, token and email in shared preferences and opens LoginActivity.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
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

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseBean;
import com.galrovo.koreantourism.bean.login.LoginBean;
import com.galrovo.koreantourism.bean.login.SaltBean;
import com.galrovo.koreantourism.util.EncryptUtils;
import com.galrovo.koreantourism.util.IPUtils;
import com.galrovo.koreantourism.util.InputTextHelper;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.SystemUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.TimeCountUtil;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 没有账号的进行绑定邮箱
 */
public class BindEmailActivity extends BaseActivity{
    @BindView(R.id.iv_bind_head)
    ImageView mIvBindHead;
    @BindView(R.id.tv_bind_name)
    TextView mTvBindName;
    @BindView(R.id.et_bind_email)
    EditText mEtBindEmail;
    @BindView(R.id.et_bind_password)
    EditText mEtBindPassword;
    @BindView(R.id.btn_bind_next)
    Button mBtnBindNext;
    @BindView(R.id.tb_bind)
    Toolbar mTbBind;
    @BindView(R.id.et_bindemail_code)
    EditText mEtBindCode;
    @BindView(R.id.cv_bind_countdown)
    TextView mCvBindCountdown;
    @BindView(R.id.et_bind_password_again)
    EditText mEtBindPasswordAgain;
    @BindView(R.id.iv_bind_pwd_show)
    ImageView mIvBindPwdShow;
    @BindView(R.id.iv_bind_password_again_show)
    ImageView mIvBindPasswordAginShow;
    /**
     * Both flags start true, meaning the matching field is masked; each eye-icon click flips only
     * its own flag, so the two password fields toggle independently.
     */
    private boolean isPwdShowFlag = true,isPwdShowAgainFlag = true;
    private InputTextHelper mInputTextHelper;
    /**
     * State shared between the click handler and the request chain: code is set only when the next
     * button passes validation, while countries, network, system and type are set once in onCreate
     * and sent with the registration.
     */
    private String userId, iconUrl,nickName,identifierType,code,countries,network,system,type;
    /**
     * Created in onCreate but started only after the server confirms a code was sent; onDestroy
     * cancels it.
     */
    private TimeCountUtil mTimeCountUtil;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        ButterKnife.bind(this);
        //密码框的监听
        mInputTextHelper = new InputTextHelper(mBtnBindNext);
        // Ties the email, code, password and repeated-password fields to the next button through
        // InputTextHelper.
        mInputTextHelper.addViews(mEtBindEmail,mEtBindCode,mEtBindPassword,mEtBindPasswordAgain);
        // Bound to the countdown view with the arguments 60000 and 1000; nothing starts it until
        // sendEmailCode gets a 200 reply.
        mTimeCountUtil = new TimeCountUtil(BindEmailActivity.this, mCvBindCountdown,60000,1000);
        userId = getIntent().getStringExtra("userId");
        iconUrl = getIntent().getStringExtra("iconUrl");
        nickName = getIntent().getStringExtra("nickName");
        identifierType = getIntent().getStringExtra("identifierType");
        // The nickname extra arrives Base64-encoded and is turned back into text with new
        // String(bytes), that is, the platform default charset, before it is shown after "HI，".
        byte[] s = Base64.decode(nickName,Base64.DEFAULT);
        nickName = new String(s);
        mTvBindName.setText("HI，" + nickName);
        Glide.with(BindEmailActivity.this)
                .load(iconUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvBindHead);
        setSupportActionBar(mTbBind);
        mTbBind.setNavigationIcon(R.drawable.back);
        // The toolbar back arrow only finishes this activity, so no request is sent.
        mTbBind.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //系统版本
        system = SystemUtil.getSystemVersion();
        //手机型号
        type = SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        //网络类型
        if (SystemUtil.isNetworkAvailable(getApplicationContext())) {
            if (SystemUtil.isWifiConnected(getApplicationContext())) {
                network = "WiFi";
            } else if (SystemUtil.isMobileConnected(getApplicationContext())) {
                network = "WWAN";
            } else {
                network = "Unknown";
            }
        }
        //国家地区
        try{
            countries = IPUtils.getCountryZipCode(this);
        }catch (Exception e){
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown tied to this activity's view before the activity is destroyed; the
        // null check covers a destroy that comes before onCreate has created it.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.cv_bind_countdown, R.id.iv_bind_head, R.id.btn_bind_next,R.id.iv_bind_pwd_show,R.id.iv_bind_password_again_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A code is requested only if ToolUtil.checkEmail accepts the raw text of the email
            // field; otherwise a toast reports the email error and nothing is sent.
            case R.id.cv_bind_countdown:
                if(!ToolUtil.checkEmail(mEtBindEmail.getText().toString())){
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                }else{
                    sendEmailCode();
                }
                break;
            // Avatar clicks are received but do nothing.
            case R.id.iv_bind_head:
                break;
            // Checks run in order: first ToolUtil.emailValidation on the email, then an exact,
            // untrimmed match of the two password fields. Only when both pass is the code trimmed
            // and stored and the salt request started. Two empty password fields still pass the
            // match check.
            case R.id.btn_bind_next:
                if(!ToolUtil.emailValidation(mEtBindEmail.getText().toString())){
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                }else if(!mEtBindPassword.getText().toString().equals(mEtBindPasswordAgain.getText().toString())){
                    ToastUtils.show(getResources().getString(R.string.two_password_input_error));
                }else{
                    nickName = Base64.encodeToString(nickName.getBytes(), Base64.DEFAULT);
                    code = mEtBindCode.getText().toString().trim();
                    getSalt();
                }
                break;
            case R.id.iv_bind_pwd_show:
                // While shown, the field uses HideReturnsTransformationMethod and the icon is
                // eye_open; while masked, it uses PasswordTransformationMethod and eye_close.
                // Setting the selection to the text length puts the cursor after the last
                // character.
                if (isPwdShowFlag) {
                    mEtBindPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtBindPassword.setSelection(mEtBindPassword.getText().length());//将光标置于自父字符串末尾
                    mIvBindPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    isPwdShowFlag = false;
                } else {
                    mEtBindPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtBindPassword.setSelection(mEtBindPassword.getText().length());
                    mIvBindPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    isPwdShowFlag = true;
                }
                break;
            case R.id.iv_bind_password_again_show:
                // The same toggle for the repeated-password field, driven by isPwdShowAgainFlag
                // and its own icon.
                if (isPwdShowAgainFlag) {
                    mEtBindPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtBindPasswordAgain.setSelection(mEtBindPasswordAgain.getText().length());//将光标置于自父字符串末尾
                    mIvBindPasswordAginShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    isPwdShowAgainFlag = false;
                } else {
                    mEtBindPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtBindPasswordAgain.setSelection(mEtBindPasswordAgain.getText().length());
                    mIvBindPasswordAginShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    isPwdShowAgainFlag = true;
                }
                break;
                default:
                    break;
        }
    }

    /**
     * 发送邮箱验证码
     */

    public void sendEmailCode() {
        // Requests a registration code for the trimmed email. The Authorization header carries any
        // stored token, or just "Bearer " when none is saved. Code 200 starts the countdown and
        // confirms the send, 500 shows the server's message, any other code shows a generic
        // failure toast, and a parse exception is only printed.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/UserInfo/sendRegisterEmailCode")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization","Bearer " + SharePrefUtil.getString(this,"token",""))
                .params("email", mEtBindEmail.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                mTimeCountUtil.start();
                                ToastUtil.showToast(getResources().getString(R.string.countdown_code_send_succeed));
                            } else if (baseBean.getCode() == 500) {
                                ToastUtils.show(baseBean.getMessage());
                            } else {
                                ToastUtil.showToast(getResources().getString(R.string.failure_to_obtain_authentication_code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取验证码失败 = " + response.body());
                        Toast.makeText(BindEmailActivity.this,getResources().getString(R.string.server_exception),Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * The first step of registration fetches a time value and a salt. On code 200 it builds the
     * credential and calls Register; any other code shows the server's message. A parse exception,
     * or a missing data object, shows the server-exception toast instead.
     */
    private void getSalt(){
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/UserInfo/UserSalt/getUserSalt")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(mctx))
                .params("user","admin")
                .params("pass","admin")
                .execute(new StringDialogCallback(BindEmailActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("加盐信息 = " + response.body());
                        try{
                            SaltBean saltBean = JSON.parseObject(response.body(),SaltBean.class);
                            if(saltBean.getCode() == 200){
                                // The credential is the lowercase MD5 of a string concatenation:
                                // time + salt + ToolUtil.getSaltMD5 of the trimmed password. For
                                // example, a time of 1000 and a salt of "ab" give "1000ab"
                                // followed by the password digest. The password is trimmed here,
                                // though the match check in onViewClicked compared untrimmed text.
                                String credential = EncryptUtils.encryptMD5ToString(saltBean.getData().getTime() + saltBean.getData().getSalt() + ToolUtil.getSaltMD5(mEtBindPassword.getText().toString().trim())).toLowerCase();
                                Register(credential);
                            }else{
                                ToastUtils.show(saltBean.getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("加盐信息失败 = " + response.body());
                        ToastUtils.show(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * The final step posts the registration as a JSON body. The email is the identifier,
     * identityType is fixed to "email", code is the value stored when next was clicked, and userId
     * is the intent extra. The device fields set in onCreate go with it, along with the selected
     * language and the device IP address.
     */
    private void Register(String credential){
        Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        map.put("credential",credential);
        map.put("identifier",mEtBindEmail.getText().toString().trim());
        map.put("identityType","email");
        map.put("language", LocalManageUtil.getSelectLanguage(mctx));
        map.put("regIp",IPUtils.getIPAddress(mctx));
        map.put("userId",userId);
        map.put("countries",countries);
        map.put("network",network);
        map.put("system",system);
        map.put("type",type);

        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/UserInfo/register")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(mctx))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(BindEmailActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // the body carries the login token, so only the status is logged
                        LogUtils.d("登录信息 = " + response.code());
                        try{
                            LoginBean loginBean =JSON.parseObject(response.body(),LoginBean.class);
                            // On code 200, ToolUtil.setQIYUInfo gets the returned userId and the
                            // avatar URL, and then the session is saved. The "token" saved here is
                            // what sendEmailCode reads for its Authorization header.
                            if(loginBean.getCode() == 200){
                                //七鱼储存
                                ToolUtil.setQIYUInfo(loginBean.getData().getUserId(), loginBean.getData().getUserId(),"","",iconUrl);

                                //登录成功储存信息
                                SharePrefUtil.saveString(BindEmailActivity.this,"userId", loginBean.getData().getUserId());
                                SharePrefUtil.saveString(BindEmailActivity.this,"token",loginBean.getData().getToken());
                                // The email is saved under the key "userTel".
                                SharePrefUtil.saveString(BindEmailActivity.this,"userTel",mEtBindEmail.getText().toString().trim());

                                // finish closes this activity once LoginActivity has been
                                // requested, so back does not return to the binding form.
                                gotoActivity(LoginActivity.class);
                                finish();
                            }else{
                                ToastUtil.showToast(loginBean.getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("登录信息失败 = " + response.body());
                        ToastUtils.show(getResources().getString(R.string.server_exception));
                    }
                });
    }
}
