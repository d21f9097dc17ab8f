/*
 * Receives the intents WeChat sends back after a payment, both when the activity is created and
 * when a running instance is reused, and hands each one to the SDK's handleIntent, which calls
 * back onReq or onResp on this object. onResp turns only payment answers into a PayFinishPage on
 * the default EventBus, and closes the screen after every answer.
 */
package com.galrovo.koreantourism.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.PayFinishPage;
import com.galrovo.koreantourism.config.ConstConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this activity with the answer to a payment PaymentOrderActivity sent; the answer
 * goes back to PaymentOrderActivity as a PayFinishPage (1: paid, 2: failed or cancelled).
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before onNewIntent runs, since that method reuses it without a null
        // check.
        api = WXAPIFactory.createWXAPI(this, ConstConfig.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return this answer rather than the first
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayFinishPage event = new PayFinishPage();
            // An errCode of 0 maps to 1; every other code, cancellation included, maps to 2.
            event.setPaySuccess(resp.errCode == 0 ? 1 : 2);
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
