/*
 * Runs the sign-up screen: the user enters an email, a code mailed to that address and a password
 * twice, and the account is then created on the server. onCreate binds the views and collects the
 * system version, country, device brand and model, and network type once for later use.
 * onViewClicked routes every tap: the zone code picker, whose answer comes back in
 * onActivityResult, the two password visibility toggles, the code request and the final submit.
 * getVerifyCode starts the 60-second countdown only when the server answers 200. Register hashes
 * the password and posts everything as JSON, then moves to LoginActivity on success.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galrovo.koreantourism.util.IPUtils;
import com.galrovo.koreantourism.util.InputTextHelper;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.SystemUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.TimeCountUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.tb_register_title)
    TitleBar mTbRegisterTitle;
    @BindView(R.id.tv_reg_zonecode)
    TextView mTvRegZonecode;
    @BindView(R.id.iv_register_country)
    ImageView mIvRegisterCountry;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.cv_register_countdown)
    TextView mCvRegisterCountdown;
    @BindView(R.id.ll_register_edit1)
    LinearLayout mLlRegisterEdit1;
    @BindView(R.id.et_register_password)
    EditText mEtRegisterPassword;
    @BindView(R.id.iv_register_pwd_show)
    ImageView mIvRegisterPwdShow;
    @BindView(R.id.et_register_password_again)
    EditText mEtRegisterPasswordAgain;
    @BindView(R.id.iv_register_password_again_show)
    ImageView mIvRegisterPasswordAgainShow;
    @BindView(R.id.btn_register_commit)
    Button mBtnRegisterCommit;
    private InputTextHelper mInputTextHelper;
    /**
     * Ticks for 60000 ms in 1000 ms steps, i.e. 60 ticks, on the get-code view. It is started only
     * after a successful code request and is cancelled in onDestroy.
     */
    private TimeCountUtil mTimeCountUtil;
    /**
     * True means the field is currently masked, so the next tap reveals it. Each password field
     * has its own flag and they change independently.
     */
    private boolean isPwdShowFlag = true;
    private boolean isPwdShowAgainFlag = true;
    /**
     * Filled only from the CountryCodeActivity result and shown in mTvRegZonecode. Register does
     * not put it into the payload.
     */
    String  countryCode;
    private static final int REQUESTCODE = 1; // 请求码
    private String system;
    /**
     * Stays null when SystemUtil reports no network at all, since only the branches below assign
     * it.
     */
    private String network;
    /**
     * Start as "" so Register sends empty strings rather than null if the try block in onCreate
     * throws before assigning them.
     */
    private String type = "";
    private String countries = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Left button closes this screen through ToolUtil. The right button goes to LoginActivity.
        mTbRegisterTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(RegisterActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
               gotoActivity(LoginActivity.class,true);
            }
        });
        // Given the submit button plus the four fields that must be filled for registration.
        mInputTextHelper = new InputTextHelper(mBtnRegisterCommit);
        mInputTextHelper.addViews(mEtRegisterPhone,mEtRegisterCode,mEtRegisterPassword,mEtRegisterPasswordAgain);
        // 60000L total with a 1000L interval, so the countdown shows 60 one-second steps.
        mTimeCountUtil = new TimeCountUtil(this, mCvRegisterCountdown,60000L,1000L);
        //获取系统版本号
        system = SystemUtil.getSystemVersion();
        //获取地理位置(二字码和国家)
        try {
            // Any exception in these lookups is printed and skipped. Values assigned before the
            // throw are kept; for example, countries is kept if only getDeviceBrand fails.
            countries = IPUtils.getCountryZipCode(this);
            String deviceBrand = SystemUtil.getDeviceBrand(); //手机品牌
            String systemModel = SystemUtil.getSystemModel(); //手机型号
            // Example: brand "Acme" and model "X1" give type "Acme X1".
            type=deviceBrand+" "+systemModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取网络类型
        if (SystemUtil.isNetworkAvailable(getApplicationContext())) {
            // Wi-Fi is tested before mobile data, so a device reporting both is recorded as
            // "WiFi".
            if (SystemUtil.isWifiConnected(getApplicationContext())) {
                network="WiFi";
            } else if (SystemUtil.isMobileConnected(getApplicationContext())) {
                network="WWAN";
            }else {
                network="Unknown";
            }
        }
    }

    @OnClick({R.id.iv_register_country, R.id.btn_register_commit, R.id.iv_register_password_again_show, R.id.iv_register_pwd_show, R.id.cv_register_countdown, R.id.tv_reg_zonecode})
    public void onViewClicked(View view) {
        // Both the zone code text and the flag image open the same picker under REQUESTCODE.
        switch (view.getId()) {
            case R.id.iv_register_country://国际电话代码
                startActivityForResult(new Intent(this,CountryCodeActivity.class),REQUESTCODE);
                break;
            case R.id.tv_reg_zonecode://国际电话代码
                startActivityForResult(new Intent(this, CountryCodeActivity.class), REQUESTCODE);
                break;
            case R.id.iv_register_pwd_show: //是否显示密码
                // HideReturnsTransformationMethod shows the text in plain form and
                // PasswordTransformationMethod masks it. The cursor is then placed at the end, and
                // the eye icon shows the new state.
                if (isPwdShowFlag){
                    mEtRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtRegisterPassword.setSelection(mEtRegisterPassword.getText().length());
                    mIvRegisterPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    isPwdShowFlag=false;
                }else {
                    mEtRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtRegisterPassword.setSelection(mEtRegisterPassword.getText().length());
                    mIvRegisterPwdShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    isPwdShowFlag=true;
                }
                break;
            case R.id.iv_register_password_again_show://是否显示确认密码
                if (isPwdShowAgainFlag){
                    mEtRegisterPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtRegisterPasswordAgain.setSelection(mEtRegisterPasswordAgain.getText().length());
                    mIvRegisterPasswordAgainShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_open));
                    isPwdShowAgainFlag=false;
                }else {
                    mEtRegisterPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtRegisterPasswordAgain.setSelection(mEtRegisterPasswordAgain.getText().length());
                    mIvRegisterPasswordAgainShow.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.eye_close));
                    isPwdShowAgainFlag=true;
                }
                break;

            case R.id.cv_register_countdown: //验证码倒计时
              // The value of mEtRegisterPhone is used as an email address. Blank input or input
              // rejected by checkEmail stops here, before any request is sent.
              if (TextUtil.isEmpty(mEtRegisterPhone.getText().toString())){
                  ToastUtils.show(getResources().getString(R.string.email_isnot_null));
                  return;
              }
              if (!checkEmail(mEtRegisterPhone.getText().toString())){
                  ToastUtils.show(getResources().getString(R.string.email_input_error));
                  return;
              }
              //获取验证码
              getVerifyCode();
                break;
            case R.id.btn_register_commit: //提交
                // The checks run in order, and the first one that fails shows its toast and
                // returns without registering. The two entries are compared exactly as typed,
                // without trimming.
                if (!mEtRegisterPassword.getText().toString().equals(mEtRegisterPasswordAgain.getText().toString())){
                    ToastUtils.show(getResources().getString(R.string.two_password_input_error));
                    return;
                }
                if (!ToolUtil.checkPassword(mEtRegisterPassword.getText().toString())){
                    ToastUtils.show(getResources().getString(R.string.input_pwd));
                    return;
                }
                if (!ToolUtil.checkPassword(mEtRegisterPassword.getText().toString())){
                    ToastUtils.show(getResources().getString(R.string.input_pwd_short));
                    return;
                }
                //注册
                Register();
                break;

        }
    }
    /**
     * Sends a GET with the trimmed email as a parameter, the selected language header and a bearer
     * header built from the stored "token" preference, which gives "Bearer " when none is saved.
     * The request is tagged with this activity. Server code 200 starts the countdown, 500 shows
     * the server's own message, and any other code or a parse error shows the generic failure
     * text. A transport error shows the server exception toast.
     */
    private void getVerifyCode() {
        GetRequest<String> request = OkGo.<String>get("https://www.travelapp.example/DaHanApi/UserInfo/sendRegisterEmailCode")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("email", mEtRegisterPhone.getText().toString().trim());
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取验证码 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 200) {
                        mTimeCountUtil.start();
                        ToastUtils.show(getResources().getString(R.string.countdown_code_send_succeed));
                    } else if (baseBean.getCode() == 500) {
                        ToastUtils.show(baseBean.getMessage());
                    }else {
                        ToastUtils.show(getResources().getString(R.string.failure_to_obtain_authentication_code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getResources().getString(R.string.failure_to_obtain_authentication_code));
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("获取验证码失败 = " + response.body());
                Toast.makeText(RegisterActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
            }

        });
    }
    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, so no more ticks update its view.
        mTimeCountUtil.cancel();
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for REQUESTCODE is used. data is read without a null check, so a
        // picker returning 2 must supply an intent carrying a "countryCode" extra.
        if(resultCode==2 && requestCode==REQUESTCODE){
           countryCode = data.getStringExtra("countryCode");
           mTvRegZonecode.setText(countryCode);
        }
    }
    /**
     * 验证邮箱 (the log-in screen's rule)
     */
    public static boolean checkEmail(String email) {
        // Delegates to LoginActivity.checkEmail, so any change to that rule also applies to
        // sign-up.
        return LoginActivity.checkEmail(email);
    }
    /**
     * Builds a flat string map and sends it as a JSON body with the language header. The password
     * is trimmed and then salted and hashed through ToolUtil.getSaltMD5, so only the digest leaves
     * the device. The email goes in as identifier with identityType "email", and userId is empty.
     * Server code 200 shows the success toast and opens LoginActivity; any other code shows the
     * server's message. A parse failure or a transport error shows the server exception text.
     */
    private void Register() {
        Map<String,String> map=new HashMap<>();
        map.put("code",mEtRegisterCode.getText().toString().trim());
        map.put("credential", ToolUtil.getSaltMD5(mEtRegisterPassword.getText().toString().trim()));
        map.put("countries",countries);
        map.put("language",LocalManageUtil.getSelectLanguage(mctx));
        map.put("identifier",mEtRegisterPhone.getText().toString().trim());
        map.put("identityType","email");
        map.put("network",network);
        map.put("system",system);
        map.put("type",type);
        // Looked up at submit time rather than in onCreate, so the address reflects the current
        // connection.
        map.put("regIp",IPUtils.getIPAddress(mctx));
        map.put("userId","");
        JSONObject jsonObj=new JSONObject(map);
        PostRequest<String> registerRequest=OkGo.<String>post("https://www.travelapp.example/DaHanApi/UserInfo/register")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(mctx))
                .upJson(jsonObj);
        registerRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("注册信息 = " + response.body());
                try {
                    BaseBean instance = JSON.parseObject(response.body(), BaseBean.class);
                    if (instance.getCode() == 200) {
                        ToastUtils.show(getResources().getString(R.string.login_was_successful));
                        gotoActivity(LoginActivity.class,true);
                    }else {
                        ToastUtils.show(instance.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getResources().getString(R.string.server_exception));
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("注册失败失败 = " + response.body());
                Toast.makeText(RegisterActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
