/*
 * Shows the fee breakdown for a chartered-car booking, taken entirely from the extras of the
 * launching Intent: a vehicle-type bean, the pickup and drop-off locations, and the coupon amount
 * and total as strings. onCreate binds the views, copies the extras into fields, then initData
 * formats them into the labels. The subtotal shows the vehicle price, and the total shows the
 * caller's string as given; nothing is calculated here. The title bar's left button closes the
 * screen and the right one opens the service screen.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.AutoModelBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class AirCostActivity extends BaseActivity {

    @BindView(R.id.tb_fee_detail_titlebar)
    TitleBar mTbFeeDetailTitlebar;
    @BindView(R.id.tv_item_name)
    TextView mTvItemName;
    @BindView(R.id.tv_detail_number)
    TextView mTvDetailNumber;
    @BindView(R.id.tv_detail_price)
    TextView mTvDetailPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.subtotal)
    TextView mSubtotal;
    @BindView(R.id.discount)
    TextView mDiscount;

    /**
     * Starts as an empty bean so initData can call its getters even when the "auto" extra is
     * missing or null.
     */
    AutoModelBean.DataBean.VehicleTypesDtoBean data = new AutoModelBean.DataBean.VehicleTypesDtoBean();
    private String upLocation;
    private String sendLocation;
    private String couponPrice;
    private String totalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_cost);
        ButterKnife.bind(this);
        // Any exception while reading extras is swallowed, for example getExtras() returning null
        // or a failed cast. Fields that were not reached keep their defaults, and the screen still
        // renders.
        try {
            //获取行程预约包车详情
            AutoModelBean.DataBean.VehicleTypesDtoBean auto=(AutoModelBean.DataBean.VehicleTypesDtoBean)getIntent().getExtras().getSerializable("auto");
            if (auto != null) {
                data = auto;
            }
            upLocation=getIntent().getExtras().getString("upLocation");
            sendLocation=getIntent().getExtras().getString("sendLocation");
            couponPrice=getIntent().getExtras().getString("couponPrice");
            totalMoney=getIntent().getExtras().getString("totalMoney");
        }catch (Exception ignored){

        }
        // Runs after ButterKnife.bind because it writes into the bound views, and after the extras
        // are read because it formats those fields.
        initData();
        mTbFeeDetailTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(AirCostActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                ToolUtil.gotoServiceActivity(mctx);
            }
        });
    }

    private void initData() {
        mTvItemName.setText(String.format(
                mctx.getResources().getString(R.string.charteredCar),
                data.getCanCarry(), data.getTitle()));
        // Both locations are joined with a hyphen, so "A" and "B" show as "A-B"; string
        // concatenation turns a missing location into the text "null".
        mTvDetailNumber.setText(upLocation+"-"+sendLocation);
        // The currency prefix is the vehicle's own sign when it is non-empty, and otherwise the
        // app-wide money mark; every price line below uses the same rule.
        mTvDetailPrice.setText((TextUtils.isEmpty(data.getCurrencySign()) ? ConstConfig.getInstance().getMoneyMark() : data.getCurrencySign() ) +
                CommonUtils.addComma(data.getPrice()));
        //小计
        mSubtotal.setText((TextUtils.isEmpty(data.getCurrencySign()) ? ConstConfig.getInstance().getMoneyMark() : data.getCurrencySign()) +
                CommonUtils.addComma(data.getPrice()));
        //优惠券
        mDiscount.setText("- " +(TextUtils.isEmpty(data.getCurrencySign()) ? ConstConfig.getInstance().getMoneyMark() : data.getCurrencySign()) +
                CommonUtils.addComma(couponPrice));
        // Shows the caller's totalMoney string, not the price minus the coupon.
        mTvTotalPrice.setText((TextUtils.isEmpty(data.getCurrencySign()) ? ConstConfig.getInstance().getMoneyMark() : data.getCurrencySign()) +
                CommonUtils.addComma(totalMoney));
    }
}
