/*
 * Shows a screen offering three ways to verify the user (phone number, email or staff service) and
 * sends each tap to the matching next screen. onCreate sets the layout, binds the annotated views
 * through ButterKnife, makes the title bar's left button close the screen, and then labels the
 * phone row. Both the label and the click routing read the same two boolean flags, so they agree
 * on whether phone and email count as bound.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class SelectVerificationModeActivity extends BaseActivity {

    @BindView(R.id.tb_select_verification_mode_title)
    TitleBar mTbSelectVerificationModeTitle;
    @BindView(R.id.sb_select_verification_mode_phonenum)
    SettingMiddleBarItem mSbSelectVerificationModePhonenum;
    @BindView(R.id.sb_select_verification_mode_email)
    SettingMiddleBarItem mSbSelectVerificationModeEmail;
    @BindView(R.id.sb_select_verification_mode_staff_service)
    SettingMiddleBarItem mSbSelectVerificationModeStaffService;

    /**
     * 手机号和邮箱是否绑定的标识
     */
    private boolean phoneBoundflag = true,emailBoundflag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_verification_mode);
        // Binding must come after setContentView, because the lookups search the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);

        mTbSelectVerificationModeTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(SelectVerificationModeActivity.this);
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // Runs after binding, since it writes into mSbSelectVerificationModePhonenum, which is
        // null before ButterKnife.bind.
        initBoundState();
    }

    /**
     * 初始化绑定状态
     */
    private void initBoundState() {
        // Only the phone row's right text is set here, from has_bound or not_bound; the email row
        // keeps whatever text the layout gives it.
        if (phoneBoundflag){
            mSbSelectVerificationModePhonenum.setRightText( getResources().getString(R.string.has_bound));
        }else{
            mSbSelectVerificationModePhonenum.setRightText( getResources().getString(R.string.not_bound));
        }
    }


    /**
     * All three rows share this handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.sb_select_verification_mode_phonenum, R.id.sb_select_verification_mode_email, R.id.sb_select_verification_mode_staff_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_select_verification_mode_phonenum:
                // A bound phone opens the screen that shows the existing number, and an unbound
                // one opens the add-number screen; the email branch below follows the same pattern
                // with emailBoundflag.
                if (phoneBoundflag){
                    //手机号已绑定
                    gotoActivity(HasBoundPhoneActivity.class,false);
                }else {
                    //手机号未绑定
                    gotoActivity(AddPhoneNumberActivity.class,false);
                }
                break;
            case R.id.sb_select_verification_mode_email:
                if (emailBoundflag){
                    //邮箱已绑定
                    gotoActivity(HasBoundEmailActivity.class,false);
                }else {
                    //邮箱未绑定
                    gotoActivity(BindNewEmailActivity.class,false);
                }
                break;
            case R.id.sb_select_verification_mode_staff_service:
                //人工服务
                ToolUtil.gotoServiceActivity(mctx);
                break;
            default:
                break;
        }
    }
}
