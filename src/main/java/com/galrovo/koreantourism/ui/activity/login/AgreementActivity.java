/*
 * Runs the consent step before registration, with three agreement check boxes, a select-all box
 * and a continue button. onCreate binds the views, reads three string extras from the launching
 * intent and wires the listeners. The child boxes' change listeners and the select-all handlers
 * all go through setCheckAll, setUnCheckAll, checkAll and allChecked. Together these keep the box
 * states, the label colours (AppColor when ticked, color66 when not) and the button's enabled flag
 * in step. Tapping an agreement label opens NewbieGuideContentActivity with a bundle that names
 * the document.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; each CheckBox is paired with the TextView label
     * after it, whose colour follows that box's state.
     */
    @BindView(R.id.tb_login_title)
    TitleBar mTbLoginTitle;
    @BindView(R.id.tv_login)
    Button mTvLogin;
    @BindView(R.id.chk_all)
    CheckBox mChkAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.chk_userTerms)
    CheckBox mChkUserTerms;
    @BindView(R.id.tv_userTerms)
    TextView mTvUserTerms;
    @BindView(R.id.chk_privacyAgreement)
    CheckBox mChkPrivacyAgreement;
    @BindView(R.id.tv_privacyAgreement)
    TextView mTvPrivacyAgreement;
    @BindView(R.id.chk_cookiePolicy)
    CheckBox mChkCookiePolicy;
    @BindView(R.id.tv_cookiePolicy)
    TextView mTvCookiePolicy;

    private boolean isChooseAll = false;//是否选择了所有
    /**
     * Overwritten in onCreate by the intent extras of the same names; getStringExtra returns null,
     * not this empty default, when an extra is missing.
     */
    private String code = "";
    private String credential = "";
    private String identifier = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Must come after setContentView so the ids resolve, and before initClickAndListener,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        credential = getIntent().getStringExtra("credential");
        identifier = getIntent().getStringExtra("identifier");
        initClickAndListener();
    }

    private void initClickAndListener() {
        mTbLoginTitle.setOnTitleBarListener(new OnTitleBarListener() {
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
        // A click listener, not a checked-change listener, so only user taps reach it; the
        // setChecked calls made on mChkAll by the child listeners and by setCheckAll/setUnCheckAll
        // do not re-enter here. CheckBox toggles itself before onClick runs, so isChecked is
        // already the new state.
        mChkAll.setOnClickListener(new View.OnClickListener() {//全部同意
            @Override
            public void onClick(View v) {
                if (mChkAll.isChecked()) {
                    setCheckAll();
                } else {
                    setUnCheckAll();
                }
            }
        });
        // Fires on user taps and on setChecked calls from setCheckAll/setUnCheckAll, but only when
        // the state actually changes. Example: setCheckAll ticks user terms (privacy and cookie
        // still off, so checkAll is false and only this label turns AppColor), then privacy (same
        // result), then cookie, whose listener sees checkAll true and calls setCheckAll again;
        // every setChecked(true) in that call is now a no-op, so the nesting stops after one
        // level.
        mChkUserTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    if (checkAll()) {
                        setCheckAll();
                    } else {
                        mTvUserTerms.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
                    }
                } else {//未选中
                    // Select-all was on, so it and its label are cleared too; because mChkAll has
                    // only a click listener, this setChecked(false) does not untick the other
                    // boxes. During setUnCheckAll mChkAll is already false here, so the else
                    // branch runs instead.
                    if (allChecked()) {
                        mChkAll.setChecked(false);
                        mTvAll.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvUserTerms.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvLogin.setEnabled(false);
                    } else {
                        mTvUserTerms.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvLogin.setEnabled(false);
                    }
                }
            }
        });
        // Same logic as the user-terms listener, applied to the privacy box and its label.
        mChkPrivacyAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    if (checkAll()) {
                        setCheckAll();
                    } else {
                        mTvPrivacyAgreement.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
                    }
                } else {//未选中
                    if (allChecked()) {
                        mChkAll.setChecked(false);
                        mTvAll.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvPrivacyAgreement.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvLogin.setEnabled(false);
                    } else {
                        mTvPrivacyAgreement.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvLogin.setEnabled(false);
                    }
                }
            }
        });
        // Same logic for the cookie-policy box. Whichever of the three boxes is ticked last is the
        // one whose listener sees checkAll true and enables the button, so all three listeners
        // need this branch.
        mChkCookiePolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    if (checkAll()) {
                        setCheckAll();
                    } else {
                        mTvCookiePolicy.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
                    }
                } else {//未选中
                    if (allChecked()) {
                        mChkAll.setChecked(false);
                        mTvAll.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvCookiePolicy.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvLogin.setEnabled(false);
                    } else {
                        mTvCookiePolicy.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
                        mTvLogin.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 勾选所有
     */
    private void setCheckAll() {
        // Called by the select-all controls and by a child listener once all three are ticked.
        // Only the boxes that are still unticked fire their listeners, and the button is enabled
        // at the end.
        mChkAll.setChecked(true);
        mTvAll.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
        mChkUserTerms.setChecked(true);
        mTvUserTerms.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
        mChkPrivacyAgreement.setChecked(true);
        mTvPrivacyAgreement.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
        mChkCookiePolicy.setChecked(true);
        mTvCookiePolicy.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.AppColor));
        mTvLogin.setEnabled(true);
    }

    /**
     * 取消勾选所有
     */
    private void setUnCheckAll() {
        // mChkAll is cleared before the children, so when each child listener fires with isChecked
        // false, allChecked() already returns false and takes the plain branch: grey its own label
        // and disable the button. Boxes already unticked fire nothing.
        mChkAll.setChecked(false);
        mTvAll.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
        mChkUserTerms.setChecked(false);
        mTvUserTerms.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
        mChkPrivacyAgreement.setChecked(false);
        mTvPrivacyAgreement.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
        mChkCookiePolicy.setChecked(false);
        mTvCookiePolicy.setTextColor(ContextCompat.getColor(AgreementActivity.this, R.color.color66));
        mTvLogin.setEnabled(false);
    }

    /**
     * 检查所有子类是否已经被全部勾选
     */
    private boolean checkAll() {
        // True only when all three agreement boxes are ticked; the select-all box is not
        // consulted.
        if (mChkUserTerms.isChecked() &&
                mChkPrivacyAgreement.isChecked() &&
                mChkCookiePolicy.isChecked()) {
            return true;
        }
        return false;
    }

    /***
     * 检查全选框是否处于选中状态
     */
    private boolean allChecked() {
        // Child listeners use this to decide whether unticking one box must also clear select-all.
        if (mChkAll.isChecked()) {
            return true;
        }
        return false;
    }

    //点击事件
    @OnClick({R.id.tv_all, R.id.tv_login, R.id.tv_userTerms, R.id.tv_privacyAgreement, R.id.tv_cookiePolicy})
    public void onViewClicked(View view) {
        // tv_all is the select-all label. Tapping it does not toggle the box first, so the current
        // state picks the action: ticked runs setUnCheckAll, unticked runs setCheckAll.
        switch (view.getId()) {
            case R.id.tv_all://全部同意
                if (mChkAll.isChecked()) {
                    setUnCheckAll();
                } else {
                    setCheckAll();
                }
                break;
            case R.id.tv_login:
                // A disabled button receives no clicks, so this runs only while the button is
                // enabled.
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.tv_userTerms://用户协议
                // Each agreement label opens the same content screen with "type" set to
                // "agreement", a localized "title", and an "agreeType" of Membership, privacy or
                // cookie; the tap does not change the matching checkbox.
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "agreement");
                bundle1.putString("title", mctx.getResources().getString(R.string.member_policy));
                bundle1.putString("agreeType", "Membership");
                gotoActivity(NewbieGuideContentActivity.class, bundle1, false);
                break;
            case R.id.tv_privacyAgreement://隐私协议
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "agreement");
                bundle2.putString("title", mctx.getResources().getString(R.string.secret_protection));
                bundle2.putString("agreeType", "privacy");
                gotoActivity(NewbieGuideContentActivity.class, bundle2, false);
                break;
            case R.id.tv_cookiePolicy://cookie策略
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "agreement");
                bundle3.putString("title", mctx.getResources().getString(R.string.cookie_policy));
                bundle3.putString("agreeType", "cookie");
                gotoActivity(NewbieGuideContentActivity.class, bundle3, false);
                break;
        }
    }

}
