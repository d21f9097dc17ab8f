/*
 * Payment failure screen. It copies the order and payment details from the launching intent so
 * that a retry can pass them unchanged to PaymentOrderActivity. Three buttons offer contacting
 * service, retrying the payment, or opening the order list on its first tab. The back key goes to
 * MainActivity.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.ToolUtil;

public class PayFailActivity extends BaseActivity {
    @BindView(R.id.tv_pay_success)
    TextView mTvPaySuccess;
    @BindView(R.id.tv_retry_pay)
    TextView mTvRetryPay;
    @BindView(R.id.tv_view_order)
    TextView mTvViewOrder;
    @BindView(R.id.tv_connect_service)
    TextView mTvConnectService;

    /**
     * Each of these stays null when its extra is absent, and the retry passes that null on.
     */
    private String moneyType;
    private String payAmount;
    private String orderIDStr;
    private String moneySign;
    private String payName;
    private String orderHrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Two keys differ from their fields: "orderNoStr" fills orderIDStr and "payHrefs" fills
     * orderHrefs. The retry writes them back under the same keys.
     */
    private void initData() {
        //币种
        moneyType = getIntent().getStringExtra("moneyType");
        //订单号
        orderIDStr = getIntent().getStringExtra("orderNoStr");
        //金额
        payAmount = getIntent().getStringExtra("payAmount");
        //币种符号
        moneySign = getIntent().getStringExtra("moneySign");
        //支付方式名称
        payName = getIntent().getStringExtra("payName");
        //支付方式标识
        orderHrefs = getIntent().getStringExtra("payHrefs");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed; returning true stops the default handling,
        // and the ACTION_UP and other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {//执行我们的操作
                gotoActivity(MainActivity.class, true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_connect_service, R.id.tv_retry_pay, R.id.tv_view_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_connect_service:
                ToolUtil.gotoServiceActivity(mctx);
                break;
            case R.id.tv_retry_pay:
                // Every stored extra is forwarded to PaymentOrderActivity under its original key,
                // together with "jumpType" set to "firstJump".
                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                intent.putExtra("payAmount", payAmount);
                intent.putExtra("orderNoStr", orderIDStr);
                intent.putExtra("moneyType", moneyType);
                intent.putExtra("moneySign", moneySign);
                intent.putExtra("payName", payName);
                intent.putExtra("payHrefs", orderHrefs);
                intent.putExtra("jumpType", "firstJump");
                startActivity(intent);
                // Finishing removes this failure screen from the back stack before the payment
                // screen appears.
                finish();
                break;
            case R.id.tv_view_order:
                Bundle bundle = new Bundle();
                // "index" is the key OrderActivity reads to choose its starting tab, and 0 is the
                // first tab.
                bundle.putInt("index", 0);
                gotoActivity(OrderActivity.class, bundle, true);
                break;
        }
    }

}
