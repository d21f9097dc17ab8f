/*
 * An "account and security" settings screen. It shows whether a contact is bound and sends taps on
 * to the binding screen or the password-change screen. onResume reads the stored "userTel"
 * preference each time the screen becomes visible and sets phoneBoundFlag from it. It then
 * refreshes the label on the contact row. onViewClicked uses that same flag to choose between a
 * confirmation dialog and going straight to BindNewEmailActivity. The bound fields are filled by
 * ButterKnife.bind in onCreate and must not be touched before it.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

/**
 * 说明：账号与安全
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.tb_account_security_title)
    TitleBar mTbAccountSecurityTitle;
    @BindView(R.id.sb_account_security_phonenum)
    SettingMiddleBarItem mSbAccountSecurityPhonenum;
    @BindView(R.id.sb_account_security_changepwd)
    SettingMiddleBarItem mSbAccountSecurityChangepwd;
    /**
     * onResume recomputes this every time, so the false default only holds until the first
     * onResume.
     */
    private boolean phoneBoundFlag = false;//默认未绑定手机号标志位


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);

        mTbAccountSecurityTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(AccountSecurityActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read here rather than in onCreate so the label updates on return from
        // BindNewEmailActivity, which saves the new address under this same "userTel" key. A
        // missing value falls back to "" and counts as not bound.
        if (TextUtils.isEmpty(SharePrefUtil.getString(this,"userTel",""))){
            phoneBoundFlag=false;
        }else {
            phoneBoundFlag=true;
        }
        initPhoneBoundState();
    }

    /**
     * 初始为界面已（未）绑定状态
     */
    private void initPhoneBoundState() {
        // The grey colour is applied in both states; only the text differs.
        mSbAccountSecurityPhonenum.setRightColor(getResources().getColor(R.color.color9D));
        if (phoneBoundFlag){
            mSbAccountSecurityPhonenum.setRightText(getResources().getString(R.string.has_bound));
        }else {
            mSbAccountSecurityPhonenum.setRightText(getResources().getString(R.string.not_bound));
        }
    }



    @OnClick({R.id.sb_account_security_phonenum, R.id.sb_account_security_changepwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.sb_account_security_phonenum:
                if (phoneBoundFlag){
                    MessageDialog.show(this, "", getResources().getString(R.string.has_bound_email) + " " + SharePrefUtil.getString(this,"userTel","") + ", " + getResources().getString(R.string.if_change_email), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel))
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // When already bound, confirming leads to
                                    // SelectVerificationModeActivity rather than straight to the
                                    // binding screen.
                                    gotoActivity(SelectVerificationModeActivity.class,false);
                                    return false;
                                }
                            }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                }else {
                    // When nothing is bound, no dialog is shown and the binding screen opens
                    // directly.
                    gotoActivity(BindNewEmailActivity.class,false);
                }
                break;

            case R.id.sb_account_security_changepwd:
                // Changing the password is offered whatever the bound state.
                gotoActivity(ChangePasswordActivity.class,false);
                break;
        }
    }
}
