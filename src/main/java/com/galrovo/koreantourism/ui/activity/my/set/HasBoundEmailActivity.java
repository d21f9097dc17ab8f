/*
 * Lets a user confirm the email already on the account before binding a new one. A tap on the
 * countdown view requests a code for the address shown on screen. A tap on the next button sends
 * the typed code with that address for checking, and opens BindNewEmailActivity when the server
 * answers with code 200. Both requests read the token and language at call time and report results
 * through toasts. The countdown helper is built in initTitle, started only after a successful
 * send, and cancelled in onDestroy.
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

public class HasBoundEmailActivity extends BaseActivity {

    @BindView(R.id.tb_email_verify_title)
    TitleBar mTbEmailVerifyTitle;
    @BindView(R.id.tv_email_verify_phone)
    TextView mTvEmailVerifyPhone;
    @BindView(R.id.et_email_verify_code)
    EditText mEtEmailVerifyCode;
    @BindView(R.id.cv_email_verify_countdown)
    TextView mCvEmailVerifyCountdown;
    @BindView(R.id.btn_email_verify_next_trip)
    Button mBtnEmailVerifyNextTrip;
    private InputTextHelper mInputTextHelper;
    private TimeCountUtil mTimeCountUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasbound_email_verify);
        initTitle();
    }

    private void initTitle() {
        // Binding must come after setContentView, since it searches the window's views; every
        // field use below depends on it.
        ButterKnife.bind(this);
        mTbEmailVerifyTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ToolUtil.finishActivity(HasBoundEmailActivity.this);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // The address is read from the saved "userTel" preference, with an empty default. This
        // TextView's text is what both requests later send as the email parameter, so the field
        // both displays and carries the address.
        mTvEmailVerifyPhone.setText(SharePrefUtil.getString(this,"userTel",""));

        mInputTextHelper = new InputTextHelper(mBtnEmailVerifyNextTrip);
        mInputTextHelper.addViews(mEtEmailVerifyCode);
        mTimeCountUtil = new TimeCountUtil(this, mCvEmailVerifyCountdown, 60000L, 1000L);
    }

    @Override
    protected void onDestroy() {
        // Relies on initTitle having run in onCreate; otherwise mTimeCountUtil would be null and
        // this call would throw.
        mTimeCountUtil.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.btn_email_verify_next_trip, R.id.cv_email_verify_countdown})
    public void onViewClicked(View view) {
        // Only the two ids bound by @OnClick reach here. An empty code field stops the check with
        // a prompt toast. The countdown id always triggers a send request.
        switch (view.getId()) {
            case R.id.btn_email_verify_next_trip:
                if (TextUtils.isEmpty(mEtEmailVerifyCode.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.inputEmailCode));
                } else {
                    CheckEmailCode();
                }
                break;
            case R.id.cv_email_verify_countdown:
                sendEmailCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendEmailCode() {
        // GET request tagged with this activity. The Authorization header is "Bearer " followed by
        // the stored token, read fresh on each call.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/UserInfo/sendEmailCode")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token",""))
                .params("email", mTvEmailVerifyPhone.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码 = " + response.body());
                        try {
                            BaseBean baseResponseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // Only code 200 counts as sent: the countdown starts and a success
                            // toast shows. Any other code, or any exception while parsing the body
                            // or reading the bean, shows the same failure toast without starting
                            // the countdown.
                            if (baseResponseBean.getCode() == 200) {
                                mTimeCountUtil.start();
                                ToastUtils.show(HasBoundEmailActivity.this.getResources().getString(R.string.countdown_code_send_succeed));
                            } else {
                                ToastUtils.show(HasBoundEmailActivity.this.getResources().getString(R.string.failure_to_obtain_authentication_code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(HasBoundEmailActivity.this.getResources().getString(R.string.failure_to_obtain_authentication_code));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取验证码失败 = " + response.body());
                        Toast.makeText(HasBoundEmailActivity.this, HasBoundEmailActivity.this.getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 提交验证码
     */
    public void CheckEmailCode() {
        // Sends the typed code and the displayed address, both trimmed, with the same headers as
        // sendEmailCode.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/UserInfo/checkEmailCode")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token",""))
                .params("code", mEtEmailVerifyCode.getText().toString().trim())
                .params("email", mTvEmailVerifyPhone.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码 = " + response.body());
                        try {
                            BaseBean baseResponseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // The server's message is shown for every parsed reply, success or
                            // not. Only code 200 moves on to BindNewEmailActivity.
                            ToastUtils.show(baseResponseBean.getMessage());
                            if (baseResponseBean.getCode() == 200) {
                                gotoActivity(BindNewEmailActivity.class);
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed, or a null bean, ends here with the
                            // server-error toast and no navigation.
                            e.printStackTrace();
                            ToastUtils.show(HasBoundEmailActivity.this.getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取验证码失败 = " + response.body());
                        Toast.makeText(HasBoundEmailActivity.this, HasBoundEmailActivity.this.getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
