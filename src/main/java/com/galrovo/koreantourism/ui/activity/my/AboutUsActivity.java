/*
 * Shows a fixed About screen: the title bar's left button closes it, a text shows the build's
 * version name, and three links open agreement documents. Each link click goes through onClick,
 * which picks a title string and an agreement type. openAgreement puts them in a bundle and
 * launches the shared content screen with it.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.BuildConfig;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 关于我们：应用名称、版本号，以及会员条款、隐私政策和 Cookie 政策（与注册协议页打开同样的内容页）
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBar titleBar = findViewById(R.id.tb_about_us_title);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(AboutUsActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        TextView version = findViewById(R.id.tv_about_us_version);
        // ui_about_version is a format pattern; VERSION_NAME from the build configuration fills
        // its placeholder.
        version.setText(String.format(getResources().getString(R.string.ui_about_version), BuildConfig.VERSION_NAME));
        findViewById(R.id.tv_about_us_terms).setOnClickListener(this);
        findViewById(R.id.tv_about_us_privacy).setOnClickListener(this);
        findViewById(R.id.tv_about_us_cookie).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored, so a new link needs both a setOnClickListener call in
        // onCreate and a case here.
        switch (v.getId()) {
            case R.id.tv_about_us_terms://会员条款
                openAgreement(R.string.member_policy, "Membership");
                break;
            case R.id.tv_about_us_privacy://隐私政策
                openAgreement(R.string.secret_protection, "privacy");
                break;
            case R.id.tv_about_us_cookie://cookie策略
                openAgreement(R.string.cookie_policy, "cookie");
                break;
        }
    }

    /**
     * Opens the terms document of agreeType with the extras AgreementActivity sends.
     */
    private void openAgreement(int titleRes, String agreeType) {
        Bundle bundle = new Bundle();
        // All three links share the type value "agreement"; only title and agreeType differ. For
        // example, the privacy link sends the secret_protection text with agreeType "privacy".
        bundle.putString("type", "agreement");
        bundle.putString("title", getResources().getString(titleRes));
        bundle.putString("agreeType", agreeType);
        gotoActivity(NewbieGuideContentActivity.class, bundle, false);
    }
}
