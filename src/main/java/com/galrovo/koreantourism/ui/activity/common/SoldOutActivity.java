/*
 * Shows a fixed sold-out screen whose only action is the title bar's back button, which closes the
 * activity; no data is loaded.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class SoldOutActivity extends BaseActivity {

    @BindView(R.id.tb_setting_title)
    TitleBar mTbSettingTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_out);
        // Must follow setContentView so the title bar exists when looked up.
        ButterKnife.bind(this);

        mTbSettingTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Closes the screen and returns to the previous activity.
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }
}
