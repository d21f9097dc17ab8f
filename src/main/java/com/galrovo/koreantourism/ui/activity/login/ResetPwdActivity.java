/*
 * Runs the forgotten-password screen: the user requests an email verification code, enters a new
 * password twice, and submits a reset. The field bound as mEtResetpwdPhone holds the email
 * address. It is validated before getVerifyCode sends it, and the 60-second countdown starts only
 * when the server replies with code 200. Submitting first checks that the two password fields
 * match and pass ToolUtil.checkPassword. ResetPwd then posts the code, a salted MD5 of the
 * password and the email as JSON, and opens LoginActivity on code 200. Two boolean flags track the
 * show/hide state of each password field, one per eye icon.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseBean;
import com.galrovo.koreantourism.util.InputTextHelper;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.TimeCountUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity {


    @BindView(R.id.tb_resetpwd_title)
    TitleBar mTbResetpwdTitle;
    @BindView(R.id.tv_resetpwd_zonecode)
    TextView mTvResetpwdZonecode;
    @BindView(R.id.iv_resetpwd_country)
    ImageView mIvResetpwdCountry;
    @BindView(R.id.et_resetpwd_phone)
    EditText mEtResetpwdPhone;
    @BindView(R.id.et_resetpwd_code)
    EditText mEtResetpwdCode;
    @BindView(R.id.cv_resetpwd_countdown)
    TextView mCvResetpwdCountdown;
    @BindView(R.id.et_resetpwd_password)
    EditText mEtResetpwdPassword;
    @BindView(R.id.iv_resetpwd_pwd_show)
    ImageView mIvResetpwdPwdShow;
    @BindView(R.id.et_resetpwd_password_again)
    EditText mEtResetpwdPasswordAgain;
    @BindView(R.id.iv_resetpwd_password_again_show)
    ImageView mIvResetpwdPasswordAgainShow;
    @BindView(R.id.btn_resetpwd_commit)
    Button mBtnResetpwdCommit;
    @BindView(R.id.tv_connect_service)
    TextView mTvConnectService;


    private InputTextHelper mInputTextHelper;//关联控件过滤
    private TimeCountUtil mTimeCountUtil;//获取验证码
    /**
     * True means the password field is masked, so the next tap on its eye icon reveals the text.
     * It starts true, so the first tap reveals.
     */
    private boolean isPwdShowFlag = true;
    /**
     * Same show/hide state as isPwdShowFlag, but for the confirmation field and its own eye icon.
     */
    private boolean isPwdShowAgainFlag = true;
    private String staffServiceNum = "13011111111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up the
        // @BindView ids in it. Until then every bound field is null.
        setContentView(R.layout.activity_resetpwd);
        ButterKnife.bind(this);
        mTbResetpwdTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(ResetPwdActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The commit button and the four input fields are registered together with
        // InputTextHelper.
        mInputTextHelper = new InputTextHelper(mBtnResetpwdCommit);
        mInputTextHelper.addViews(mEtResetpwdPhone, mEtResetpwdCode, mEtResetpwdPassword, mEtResetpwdPasswordAgain);

        // 60000 ms total with a 1000 ms tick gives sixty one-second steps on the countdown text
        // view. The countdown starts only after a successful send-code reply.
        mTimeCountUtil = new TimeCountUtil(this, mCvResetpwdCountdown, 60000, 1000);

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in getVerifyCode so it does not keep running after the
        // activity is torn down.
        mTimeCountUtil.cancel();
        super.onDestroy();
    }


    /**
     * A single handler serves all six clickable views and switches on the view id. The country
     * icon case does nothing.
     */
    @OnClick({R.id.iv_resetpwd_country, R.id.cv_resetpwd_countdown, R.id.iv_resetpwd_pwd_show, R.id.iv_resetpwd_password_again_show, R.id.btn_resetpwd_commit, R.id.tv_connect_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_resetpwd_country:
                break;
            case R.id.cv_resetpwd_countdown:
                // The email validator runs on the untrimmed text. If it fails, a toast appears and
                // no request is sent.
                if (!ToolUtil.emailValidation(mEtResetpwdPhone.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                    return;
                }
                getVerifyCode();
                break;
            case R.id.iv_resetpwd_pwd_show:
                if (isPwdShowFlag) {
                    // HideReturnsTransformationMethod shows the characters as typed. setSelection
                    // then puts the caret back at the end of the existing text after the
                    // transformation is swapped.
                    mEtResetpwdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtResetpwdPassword.setSelection(mEtResetpwdPassword.getText().length());
                    mIvResetpwdPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    isPwdShowFlag = false;
                } else {
                    mEtResetpwdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtResetpwdPassword.setSelection(mEtResetpwdPassword.getText().length());
                    mIvResetpwdPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    isPwdShowFlag = true;
                }
                break;
            case R.id.iv_resetpwd_password_again_show:
                if (isPwdShowAgainFlag) {
                    mEtResetpwdPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtResetpwdPasswordAgain.setSelection(mEtResetpwdPasswordAgain.getText().length());
                    mIvResetpwdPasswordAgainShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    isPwdShowAgainFlag = false;
                } else {
                    mEtResetpwdPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtResetpwdPasswordAgain.setSelection(mEtResetpwdPasswordAgain.getText().length());
                    mIvResetpwdPasswordAgainShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    isPwdShowAgainFlag = true;
                }
                break;
            case R.id.btn_resetpwd_commit:
                // The match is checked on trimmed text, so "abc1 " and "abc1" count as equal. A
                // mismatch is reported before the strength rule is tried.
                if (!mEtResetpwdPassword.getText().toString().trim().equals(mEtResetpwdPasswordAgain.getText().toString().trim())) {

                    ToastUtils.show(getResources().getString(R.string.two_password_input_error));
                    return;
                } else if (!ToolUtil.checkPassword(mEtResetpwdPassword.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.input_pwd));
                    return;
                }
                ResetPwd();
                break;
            case R.id.tv_connect_service:
                ToolUtil.gotoServiceActivity(mctx);
                break;
        }
    }

    /*
     * 获取验证码
     * */
    private void getVerifyCode() {
        // The request is tagged with this activity so it can be cancelled by tag. The language
        // header comes from LocalManageUtil, and the bearer token is read from shared preferences
        // with an empty default.
        OkGo.<String>get("https://api.tourguide.example/DaHanApi/UserInfo/sendEmailCode")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("email", mEtResetpwdPhone.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码 = " + response.body());
                        try {
                            BaseBean mRegBean = JSON.parseObject(response.body(), BaseBean.class);
                            // The server message is shown for every parsed reply before the code
                            // is checked. A success therefore shows two toasts: the message, then
                            // countdown_code_send_succeed.
                            ToastUtils.show("" + mRegBean.getMessage());
                            // Only code 200 starts the countdown. Any other code shows the failure
                            // toast and leaves the countdown idle.
                            if (mRegBean.getCode() == 200) {
                                mTimeCountUtil.start();
                                ToastUtils.show(getResources().getString(R.string.countdown_code_send_succeed));
                            } else {
                                ToastUtils.show(getResources().getString(R.string.failure_to_obtain_authentication_code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取验证码失败 = " + response.body());
                        // Transport or HTTP failures show the same server_exception text as a
                        // parse failure.
                        Toast.makeText(ResetPwdActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /*
     *
     * 重置密码
     * */
    private void ResetPwd() {
        // The body has three keys: code, credential and identifier. The code and identifier are
        // taken untrimmed, while getVerifyCode sent the email trimmed.
        Map<String, Object> map = new HashMap<>();
        map.put("code", mEtResetpwdCode.getText().toString());
        // The password is trimmed and then passed through ToolUtil.getSaltMD5, so the server
        // receives that hash rather than the typed text.
        map.put("credential", ToolUtil.getSaltMD5(mEtResetpwdPassword.getText().toString().trim()));
        map.put("identifier", mEtResetpwdPhone.getText().toString());
        // The map is wrapped in an org.json JSONObject, which upJson sends as the JSON request
        // body.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.tourguide.example/DaHanApi/UserInfo/reset")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("重置密码 = " + response.body());
                        try {
                            BaseBean mBaseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // The server message is toasted for any parsed reply, whatever its
                            // code.
                            ToastUtils.show("" + mBaseBean.getMessage());
                            if (mBaseBean.getCode() == 200) {
                                // Only code 200 leaves this screen, calling BaseActivity's
                                // gotoActivity with LoginActivity and true. Other codes leave the
                                // user here with the message shown.
                                gotoActivity(LoginActivity.class, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("重置密码失败 = " + response.body());
                        Toast.makeText(ResetPwdActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
