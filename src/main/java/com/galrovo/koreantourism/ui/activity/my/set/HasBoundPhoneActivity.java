/*
 * Shows the phone verification screen with a fixed number in the phone text view, a code field and
 * a countdown view; this class makes no request. A tap on the countdown view only picks a toast
 * based on the code field. A tap on the next button matches no case in onViewClicked, so nothing
 * happens for it.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.InputTextHelper;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CountdownView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

public class HasBoundPhoneActivity extends BaseActivity {

    @BindView(R.id.tb_phone_verify_title)
    TitleBar mTbPhoneVerifyTitle;
    @BindView(R.id.tv_phone_verify_phone)
    TextView mEtPhoneVerifyPhone;
    @BindView(R.id.et_phone_verify_code)
    EditText mEtPhoneVerifyCode;
    @BindView(R.id.cv_phone_verify_countdown)
    CountdownView mCvPhoneVerifyCountdown;
    @BindView(R.id.btn_phone_verify_next_trip)
    Button mBtnPhoneVerifyNextTrip;
    private InputTextHelper mInputTextHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasbound_phone_verify);
        initTitle();
    }

    private void initTitle() {
        // Must follow setContentView so the bound fields exist before the listener and text are
        // set below.
        ButterKnife.bind(this);
        mTbPhoneVerifyTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ToolUtil.finishActivity(HasBoundPhoneActivity.this);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        mEtPhoneVerifyPhone.setText("1234567890");
        // The next button and the code field are handed to InputTextHelper, which is kept in a
        // field for the activity's lifetime.
        mInputTextHelper = new InputTextHelper(mBtnPhoneVerifyNextTrip);
        mInputTextHelper.addViews(mEtPhoneVerifyCode);

    }

    @OnClick({R.id.btn_phone_verify_next_trip, R.id.cv_phone_verify_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With text in the code field, the countdown view is reset and an input-error toast
            // shows. With an empty field, only the sent toast shows and the countdown view is left
            // as it is.
            case R.id.cv_phone_verify_countdown:
                if (!TextUtils.isEmpty(mEtPhoneVerifyCode.getText().toString())) {
                    mCvPhoneVerifyCountdown.resetState();
                    ToastUtils.show(getResources().getString(R.string.phone_input_error));
                } else {
                    ToastUtils.show(getResources().getString(R.string.countdown_code_send_succeed));
                }
                break;
        }
    }
}
