/*
 * Entry screen for two transport services: tapping the bus service layout opens
 * UseCarInfoActivity, and tapping the pick-up service opens TransferActivity. The title bar's left
 * button closes the screen. Its right button opens NewbieGuideContentActivity with a bundle of
 * type, title and agreeType, the title taken from the service_details string.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 首页--商城--巴士和机场接送服务页面
 */
public class BusServiceActivity extends BaseActivity {

    @BindView(R.id.busServiceBar)
    TitleBar mBusServiceBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_service);
        // Binding must come before the listener setup, which uses mBusServiceBar.
        ButterKnife.bind(this);
        mBusServiceBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Both type and agreeType carry "selectModel"; the title is read from resources
                // through mctx.
                Bundle bundle = new Bundle();
                bundle.putString("type", "selectModel");
                bundle.putString("title", mctx.getResources().getString(R.string.service_details));
                bundle.putString("agreeType", "selectModel");
                gotoActivity(NewbieGuideContentActivity.class, bundle, false);
            }
        });
    }

    @OnClick({R.id.layout_bus_service,R.id.pick_up_service})
    public void onViewClicked(View view) {
        // Any id other than the two listed does nothing.
        switch (view.getId()) {
            case R.id.layout_bus_service:
                gotoActivity(UseCarInfoActivity.class);
                break;
            case R.id.pick_up_service:
                gotoActivity(TransferActivity.class);
                break;
        }
    }
}
