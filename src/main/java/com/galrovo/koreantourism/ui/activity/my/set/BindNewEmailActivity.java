/*
 * Binds a new email address to the account through two server calls. Tapping the countdown label
 * validates the typed address and calls sendEmailCode. On a 200 reply that call starts a 60-second
 * countdown on the same label. Tapping Next with a non-empty code calls ReplaceEmail, which
 * submits the code, the address and the stored userId. On success the address is saved under the
 * "userTel" preference that AccountSecurityActivity reads for its bound state, and that screen is
 * opened. Both requests send the stored token as a bearer header and the selected language, and
 * are tagged with this activity.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 绑定新的邮箱
 */
public class BindNewEmailActivity extends BaseActivity {
    @BindView(R.id.tb_bound_new_phone_title)
    TitleBar mTbBoundNewPhoneTitle;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_email_verify_phone)
    EditText mTvEmailVerifyPhone;
    @BindView(R.id.et_email_verify_code)
    EditText mEtEmailVerifyCode;
    @BindView(R.id.cv_email_verify_countdown)
    TextView mCvEmailVerifyCountdown;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private InputTextHelper mInputTextHelper;
    private TimeCountUtil mTimeCountUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_email);
        ButterKnife.bind(this);

        mTbBoundNewPhoneTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(BindNewEmailActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The helper receives the Next button and, on the next line, the address and code inputs.
        mInputTextHelper = new InputTextHelper(mBtnNext);
        mInputTextHelper.addViews(mTvEmailVerifyPhone,mEtEmailVerifyCode );
        // 60000 ms total with a 1000 ms tick gives sixty one-second steps shown on the countdown
        // label.
        mTimeCountUtil = new TimeCountUtil(this, mCvEmailVerifyCountdown, 60000L, 1000L);

    }

    @Override
    protected void onDestroy() {
        // The timer is created in onCreate and is cancelled before the activity is torn down, so
        // it stops driving the label.
        mTimeCountUtil.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.cv_email_verify_countdown, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_email_verify_countdown:
                //提示框
                if (TextUtils.isEmpty(mTvEmailVerifyPhone.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.email_isnot_null));
                } else if (!ToolUtil.checkEmail(mTvEmailVerifyPhone.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                } else {
                    sendEmailCode();
                }
                break;
            case R.id.btn_next:
                // Only the code is checked here. The address sent is whatever the email field
                // holds at this moment.
                if (TextUtils.isEmpty(mEtEmailVerifyCode.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.input_email_auth_code));
                } else {
                    ReplaceEmail();
                }
                break;
        }
    }

    public void sendEmailCode() {
        // The address goes as a query parameter of a GET request. Tagging with this activity
        // groups the request under the activity for OkGo.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/UserInfo/sendEmailCode")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("email", mTvEmailVerifyPhone.getText().toString().trim())
                .execute(new StringDialogCallback(this) {


                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码 = " + response.body());
                        try {
                            // A body that fails to parse throws into the catch below, which only
                            // prints the trace, so no toast appears and the countdown does not
                            // start.
                            BaseBean responseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // The countdown starts only once the server answers 200. Any other
                            // code shows the failure toast instead.
                            if (responseBean.getCode() == 200) {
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
                        // Reached on network or HTTP failure; the user sees the generic
                        // server-exception toast.
                        LogUtils.d("获取验证码失败 = " + response.body());
                        Toast.makeText(BindNewEmailActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public void ReplaceEmail() {
        // Also a GET: the code, the trimmed address and the stored "userId" all go as query
        // parameters.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/UserInfo/replaceEmail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("code", mEtEmailVerifyCode.getText().toString().trim())
                .params("email", mTvEmailVerifyPhone.getText().toString().trim())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("绑定新的邮箱 = " + response.body());
                        try {
                            BaseBean responseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // The server's message is shown whatever the result code.
                            ToastUtils.show(responseBean.getMessage());
                            if (responseBean.getCode()==200){
                                // The address is stored under "userTel". AccountSecurityActivity's
                                // onResume treats any non-empty value there as bound.
                                SharePrefUtil.saveString(mctx,"userTel",mTvEmailVerifyPhone.getText().toString().trim());
                                gotoActivity(AccountSecurityActivity.class,true);
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, so the user stays on this screen
                            // with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("绑定新的邮箱失败 = " + response.body());
                        Toast.makeText(BindNewEmailActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
