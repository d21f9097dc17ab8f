/*
 * Renders the HTML from the paymentContent extra in an AgentWeb view filling the container, and
 * waits for the page to report a result. The page calls getReturnCode.setResultCode: the string
 * "0000" posts a RefreshOrderStatusEvent for order positions "0,1,2" with type 1 and moves to
 * MainActivity, while any other value just closes this screen. onDestroy ends the web view's
 * lifecycle before the activity's own.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.EventBus;

public class EximbayPayActivity extends BaseActivity {


    @BindView(R.id.tb_newbie_guide)
    TitleBar mTbNewbieGuide;
    @BindView(R.id.container)
    LinearLayout mContainer;
    protected AgentWeb primWeb;

    private String paymentContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_guide_content);
        ButterKnife.bind(this);
        paymentContent=getIntent().getStringExtra("paymentContent");
        LogUtils.d("paymentContent = "+paymentContent);
        mTbNewbieGuide.setTitle(getResources().getString(R.string.to_pay));
        mTbNewbieGuide.setOnTitleBarListener(new OnTitleBarListener() {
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

        primWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.AppColor))
                .createAgentWeb()
                .get();

        // 页面通过 getReturnCode.setResultCode(code) 回传支付结果
        primWeb.getJsInterfaceHolder().addJavaObject("getReturnCode", new SetResultCode());

        // The bridge object is registered before this load so the page script can reach it. The
        // HTML from ToolUtil.getHtmlData is loaded as data with a null base URL.
        primWeb.getUrlLoader().loadDataWithBaseURL(null, ToolUtil.getHtmlData(paymentContent), "text/html;charset=utf-8", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // primWeb is null if onCreate did not get as far as building the web view.
        if (primWeb != null) {
            primWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }


    public class SetResultCode {
        @JavascriptInterface
        public void setResultCode(String Code) {
            LogUtils.d("支付返回值 = " + Code);
            if ("0000".equals(Code)){
                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                event.setRefreshOrderPosition("0,1,2");
                event.setRefreshOrderType(1);
                EventBus.getDefault().post(event);

                gotoActivity(MainActivity.class,true);
            }else {
                finish();
            }
        }
    }



}
