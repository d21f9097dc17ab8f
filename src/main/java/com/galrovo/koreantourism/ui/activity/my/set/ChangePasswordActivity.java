/*
 * Changes the signed-in account's password in two network steps. A click on the countdown view
 * sends a verification code to the stored email and, on success, starts a 60-second countdown. A
 * click on commit checks that both password entries match and pass ToolUtil.checkPassword. It then
 * posts the code, the salted MD5 of the new password and the email. Two eye icons toggle whether
 * each password field is masked, and onDestroy cancels the countdown and releases the input
 * helper.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseBean;
import com.galrovo.koreantourism.config.HttpConstant;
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

/**
 * 修改密码：向已绑定的邮箱发送验证码，再用验证码设置新密码（与重置密码同一接口、同样的加盐密码）
 */
public class ChangePasswordActivity extends BaseActivity {

    TitleBar mTbChangePasswordTitle;
    TextView mTvBbindEmail;
    EditText mEtChangePasswordVerifyCode;
    TextView mCvChangePasswordCountdown;
    EditText mEtChangePassword;
    ImageView mIvRchangePasswordPwdShow;
    EditText mEtChangePasswordAgain;
    ImageView mIvChangePasswordAgainShow;
    Button mBtnChangePasswordCommit;

    private InputTextHelper mInputTextHelper;
    private TimeCountUtil mTimeCountUtil;
    /**
     * True means the field is masked. Both start true, so the first tap on an eye icon reveals
     * that field's text; each flag is then replaced by the value togglePasswordShown returns.
     */
    private boolean isPwdShowFlag = true;
    private boolean isPwdShowAgainFlag = true;
    /**
     * The account's bound email ("userTel", as saved by login and BindNewEmailActivity); the code
     * is sent there and it identifies the account on commit.
     */
    private String mEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mTbChangePasswordTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(ChangePasswordActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mEmail = SharePrefUtil.getString(this, "userTel", "");
        // An empty stored value shows not_bound instead of the formatted address.
        if (TextUtils.isEmpty(mEmail)) {
            mTvBbindEmail.setText(getResources().getString(R.string.not_bound));
        } else {
            mTvBbindEmail.setText(String.format(getResources().getString(R.string.ui_change_password_email), mEmail));
        }

        // The commit button is handed to InputTextHelper together with the code field and both
        // password fields; onDestroy calls removeViews to undo addViews.
        mInputTextHelper = new InputTextHelper(mBtnChangePasswordCommit);
        mInputTextHelper.addViews(mEtChangePasswordVerifyCode, mEtChangePassword, mEtChangePasswordAgain);
        // 60000 ms in total with a 1000 ms step gives 60 one-second ticks in the countdown view.
        // The countdown is started only after the server accepts a send-code request.
        mTimeCountUtil = new TimeCountUtil(this, mCvChangePasswordCountdown, 60000L, 1000L);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_change_password_countdown:
                // The address is validated before any request, so a malformed email produces a
                // toast instead of a network call.
                if (!ToolUtil.emailValidation(mEmail)) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                    return;
                }
                sendEmailCode();
                break;
            case R.id.iv_rchange_password_pwd_show:
                isPwdShowFlag = togglePasswordShown(mEtChangePassword, mIvRchangePasswordPwdShow, isPwdShowFlag);
                break;
            case R.id.iv_change_password_again_show:
                isPwdShowAgainFlag = togglePasswordShown(mEtChangePasswordAgain, mIvChangePasswordAgainShow, isPwdShowAgainFlag);
                break;
            case R.id.btn_change_password_commit:
                // Both entries are compared after trimming, so surrounding spaces do not cause a
                // mismatch. The strength check then runs on the untrimmed first entry, while
                // changePassword hashes the trimmed one.
                if (!mEtChangePassword.getText().toString().trim().equals(mEtChangePasswordAgain.getText().toString().trim())) {
                    ToastUtils.show(getResources().getString(R.string.two_password_input_error));
                    return;
                } else if (!ToolUtil.checkPassword(mEtChangePassword.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.input_pwd));
                    return;
                }
                changePassword();
                break;
        }
    }

    /**
     * Shows the password in plain text when it is hidden (hiddenFlag true) and hides it otherwise.
     *
     * @return the new hidden flag
     */
    private boolean togglePasswordShown(EditText editText, ImageView eye, boolean hiddenFlag) {
        if (hiddenFlag) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
        }
        // Puts the cursor back after the last character once the transformation has changed, so
        // typing continues at the end.
        editText.setSelection(editText.getText().length());
        // Example: when called with true, the text is shown, the icon becomes eye_open and false
        // is returned for the caller to store.
        return !hiddenFlag;
    }

    /*
     * 获取验证码
     * */
    private void sendEmailCode() {
        // Sends a GET with the email as a query parameter. tag(this) labels the request with this
        // activity for OkGo's tag-based lookup. Both requests here send the selected language and
        // the saved token as a Bearer Authorization header.
        OkGo.<String>get(HttpConstant.SendEmailCode)
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("email", mEmail.trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码 = " + response.body());
                        try {
                            BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                            // Only code 200 starts the countdown; any other code shows a failure
                            // toast instead. A body that fastjson cannot parse throws into the
                            // catch, which only prints the stack trace.
                            if (bean.getCode() == 200) {
                                mTimeCountUtil.start();
                                ToastUtils.show(getResources().getString(R.string.countdown_code_send_succeed));
                            } else {
                                ToastUtils.show(getResources().getString(R.string.failure_to_obtain_authentication_code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs the base callback's error handling before the
                        // server_exception toast is shown.
                        super.onError(response);
                        Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
     * 修改密码：code + 加盐后的新密码 + 邮箱
     * */
    private void changePassword() {
        Map<String, Object> map = new HashMap<>();
        // The JSON body has code, credential and identifier. credential is ToolUtil.getSaltMD5 of
        // the trimmed new password, so the plain text is not sent; identifier is the bound email.
        map.put("code", mEtChangePasswordVerifyCode.getText().toString().trim());
        map.put("credential", ToolUtil.getSaltMD5(mEtChangePassword.getText().toString().trim()));
        map.put("identifier", mEmail.trim());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post(HttpConstant.Reset)
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("修改密码 = " + response.body());
                        try {
                            BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                            // The server's message is shown for every reply that parses, success
                            // or not; only code 200 closes the screen.
                            ToastUtils.show("" + bean.getMessage());
                            if (bean.getCode() == 200) {
                                ToolUtil.finishActivity(ChangePasswordActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown created in onCreate and detaches the helper from its views as the
        // screen goes away.
        mTimeCountUtil.cancel();
        mInputTextHelper.removeViews();
    }
}
