/*
 * Shows the payment-success screen, signals that order lists should refresh, and sends the user on
 * to order details or the home screen. onCreate sets the layout and binds the views, then calls
 * initData. initData reads the order type ("payHrefs") and the order number ("orderNoStr") from
 * the launching intent and posts a RefreshOrderStatusEvent on the default EventBus. onViewClicked
 * maps the order type string to an index and opens the matching details screen with that order
 * number. The back key and the home button both go to MainActivity instead of returning to the
 * payment flow.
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
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.util.ToolUtil;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {



    /**
     * Set by PaySuccessActivity_ViewBinding when ButterKnife.bind runs below; null before that and
     * after unbind.
     */
    @BindView(R.id.tv_pay_success)
    TextView mTvPaySuccess;
    @BindView(R.id.tv_connect_service)
    TextView mTvConnectService;
    @BindView(R.id.tv_view_order)
    TextView mTvViewOrder;
    @BindView(R.id.tv_gotomain)
    TextView mTvGotomain;
    /**
     * Order type key from the intent; getStringExtra gives null when the extra is absent.
     */
    private String orderHrefs;
    private String orderIdStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder searches the decor view and
        // fails on any missing id.
        setContentView(R.layout.activity_order_submit_result);
        ButterKnife.bind(this);
    initData();

    }



    private void initData() {
        orderHrefs = getIntent().getStringExtra("payHrefs");
        orderIdStr = getIntent().getStringExtra("orderNoStr");
        RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
        // Posted once per onCreate, so a recreated activity posts it again; the event is not
        // sticky, so only subscribers registered at that moment receive it.
        event.setRefreshOrderPosition("0,1,2");
        event.setRefreshOrderType(1);
        EventBus.getDefault().post(event);

    }

    @OnClick({R.id.tv_connect_service, R.id.tv_gotomain, R.id.tv_view_order})
    public void onViewClicked(View view) {
        // Only the three ids in the @OnClick list reach this method, each through the binding
        // class's listeners.
        switch (view.getId()) {
            case R.id.tv_connect_service:
                ToolUtil.gotoServiceActivity(mctx);
                break;
            case R.id.tv_view_order:
                int i = 0;
//                "CharteredCar" 包车  "Transfer"接送机


                switch (orderHrefs){
                    case "HomeTicket":
                    //门票
                        i = 0;
                        break;
                    case "HomeDayTrip":
                    //一日游
                        i = 1;
                        break;
                    case "HomeTourism":
                    //跟团游
                        i= 2;
                        break;
                    case "CharteredCar":
                    //包车
                        i= 3;
                        break;
                    case "MyTrips":
                    //定制
                        i= 4;
                        break;
                    case "Transfer":
                    //接送机
                        i= 5;
                        break;
                    default:
                        i = -1;
                        break;
                }


                // Each matched case passes the order number and jumpStatus "payResult", then
                // finishes this screen so that going back from details does not land here.
                switch (i) {
                    case 1:
                        Intent intent = new Intent(mctx, OneDayTourOrderDetailsActivity.class);
                intent.putExtra("orderNo", orderIdStr);
                intent.putExtra("jumpStatus", "payResult");
                startActivity(intent);
                        finish();
                        break;
                    case 0:
                        Intent intent10 = new Intent(mctx, LandmarkTicketOrderDetailsActivity.class);
                        intent10.putExtra("orderNo", orderIdStr);
                        intent10.putExtra("jumpStatus", "payResult");
                        startActivity(intent10);
                        finish();
                        break;
                    case 2:
                        Intent intent1 = new Intent(mctx, GetGroupTourDetailsActivity.class);
                        intent1.putExtra("orderNo", orderIdStr);
                        intent1.putExtra("jumpStatus", "payResult");
                        startActivity(intent1);
                        finish();
                        break;

                    // Cases 3 and 5 open the same TransferOrderDetailsActivity and differ only in
                    // the carType extra they pass.
                    case 3:
                        Intent intent2 = new Intent(mctx, TransferOrderDetailsActivity.class);
                        intent2.putExtra("orderNo", orderIdStr);
                        intent2.putExtra("jumpStatus", "payResult");
                        intent2.putExtra("carType", "CharteredCar");
                        startActivity(intent2);
                        finish();
                        break;
                    case 4:
                        Intent intent3 = new Intent(mctx, CustomizationDetailsActivity.class);
                        intent3.putExtra("orderNo", orderIdStr);
                        intent3.putExtra("jumpStatus", "payResult");
                        startActivity(intent3);
                        finish();
                        break;
                    case 5:
                        Intent intent4 = new Intent(mctx, TransferOrderDetailsActivity.class);
                        intent4.putExtra("orderNo", orderIdStr);
                        intent4.putExtra("carType", "Transfer");
                        intent4.putExtra("jumpStatus", "payResult");

                        startActivity(intent4);
                        finish();
                        break;


                }
                break;
            case R.id.tv_gotomain:
                gotoActivity(MainActivity.class,true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling only ACTION_DOWN and returning true consumes the back press, so the default
        // finish does not run and the user goes home instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            gotoActivity(MainActivity.class,true);
            return true;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event);

    }


}
