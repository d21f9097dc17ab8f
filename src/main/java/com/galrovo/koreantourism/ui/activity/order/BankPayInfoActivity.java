/*
 * Shows the bank transfer details for paying an order and lets the user copy each value. onCreate
 * inflates the layout, binds the views through ButterKnife, makes the title bar's left button
 * finish the screen, and then starts one GET request in getBankInfo. The success callback parses
 * the JSON into BankInfoBean and fills seven TextViews. Each copy icon goes through onViewClicked,
 * which reads the matching TextView's current text and passes it to copyTextViewInfo. The views
 * must be bound before getBankInfo runs, because the callbacks write into them.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.order.BankInfoBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

public class BankPayInfoActivity extends BaseActivity {

    @BindView(R.id.tb_bankpay_info)
    TitleBar mTbBankpayInfo;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.iv_account_name_copy)
    ImageView mIvAccountNameCopy;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.iv_bank_name_copy)
    ImageView mIvBankNameCopy;
    @BindView(R.id.tv_bank_address)
    TextView mTvBankAddress;
    @BindView(R.id.iv_bank_address_copy)
    ImageView mIvBankAddressCopy;
    @BindView(R.id.tv_cable)
    TextView mTvCable;
    @BindView(R.id.iv_cable_copy)
    ImageView mIvCableCopy;
    @BindView(R.id.tv_swift_code)
    TextView mTvSwiftCode;
    @BindView(R.id.iv_swift_code_copy)
    ImageView mIvSwiftCodeCopy;
    @BindView(R.id.tv_bankaccount_no)
    TextView mTvBankaccountNo;
    @BindView(R.id.iv_bankaccount_no_copy)
    ImageView mIvBankaccountNoCopy;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.iv_company_address_copy)
    ImageView mIvCompanyAddressCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankpay_info);
        ButterKnife.bind(this);
        mTbBankpayInfo.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // The request starts only after binding and listener setup, so its callbacks always find
        // bound views.
        getBankInfo();
    }

    /**
     * 查询银行卡信息
     */
    private void getBankInfo() {
        // Every request sends the selected language and a bearer token read from preferences; when
        // no token is stored the fallback is an empty token.
        HttpHeaders headers = new HttpHeaders();
        headers.put("language", LocalManageUtil.getSelectLanguage(mctx));
        headers.put("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""));
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/BankDetail/list").headers(headers).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取银行卡信息 = " + response.body());
                try {
                    BankInfoBean bankInfoBean = JSON.parseObject(response.body(), BankInfoBean.class);
                    // Only code 200 fills the fields; any other code leaves the layout's own text
                    // in place and shows no message.
                    if (200 == bankInfoBean.getCode()) {
                        mTvAccountName.setText(bankInfoBean.getData().getAccountName());
                        mTvBankName.setText(bankInfoBean.getData().getBankName());
                        mTvBankAddress.setText(bankInfoBean.getData().getBankAddress());
                        mTvCable.setText(bankInfoBean.getData().getCable());
                        mTvSwiftCode.setText(bankInfoBean.getData().getSwiftCode());
                        mTvBankaccountNo.setText(bankInfoBean.getData().getBankAccountNumber());
                        mTvCompanyAddress.setText(bankInfoBean.getData().getCompanyAddress());
                    }
                } catch (Exception w) {
                    // This catch handles a body that fastjson cannot parse and also a missing data
                    // object, whose getters would throw here; both show the server exception
                    // toast.
                    w.printStackTrace();
                    ToastUtil.showToast(getResources().getString(R.string.server_exception));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport or HTTP failures show the same toast as parse failures, so the user
                // sees one message for both.
                ToastUtil.showToast(getResources().getString(R.string.server_exception));
            }
        });
    }

    @OnClick({R.id.iv_account_name_copy, R.id.iv_bank_name_copy, R.id.iv_bank_address_copy, R.id.iv_cable_copy, R.id.iv_bankaccount_no_copy, R.id.iv_swift_code_copy, R.id.iv_company_address_copy})
    public void onViewClicked(View view) {
        // The clicked view's id picks the TextView to copy; the copy uses whatever text is shown,
        // so a tap before the response arrives copies the layout's initial text.
        switch (view.getId()) {
            case R.id.iv_account_name_copy:
                copyTextViewInfo(mTvAccountName.getText().toString());
                break;
            case R.id.iv_bank_name_copy:
                copyTextViewInfo(mTvBankName.getText().toString());
                break;
            case R.id.iv_bank_address_copy:
                copyTextViewInfo(mTvBankAddress.getText().toString());
                break;
            case R.id.iv_cable_copy:
                copyTextViewInfo(mTvCable.getText().toString());
                break;
            case R.id.iv_bankaccount_no_copy:
                copyTextViewInfo(mTvBankaccountNo.getText().toString());
                break;
            case R.id.iv_swift_code_copy:
                copyTextViewInfo(mTvSwiftCode.getText().toString());
                break;
            case R.id.iv_company_address_copy:
                copyTextViewInfo(mTvCompanyAddress.getText().toString());
                break;
        }
    }

    /**
     * 复制文本到粘贴板
     */
    private void copyTextViewInfo(String copyText) {
        // A toast appears only when ToolUtil.copyStr returns true; a failed copy gives no
        // feedback.
        boolean copyResult = ToolUtil.copyStr(mctx, copyText);
        if (copyResult) {
            ToastUtil.showToast(getResources().getString(R.string.copySuccess));
        }
    }
}
