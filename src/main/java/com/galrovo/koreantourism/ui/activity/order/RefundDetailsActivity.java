/*
 * Shows the refund details of one order. onCreate binds the views, reads the order id passed in
 * the intent as "orderNoStr", wires the title bar's back action and starts getOrderRefund. That
 * request sends the order id with language and bearer-token headers; on a 200 reply its callback
 * fills the amount, the return account and up to three step times, then passes the refund status
 * and business type to initLineStatus. initLineStatus decides which time labels are visible and
 * paints the progress circles and lines, so it runs after the texts it reveals have been filled. A
 * parsing failure or a network error ends in a server-exception toast.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.RefundMoneyResp;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

@SuppressLint("Registered")
public class RefundDetailsActivity extends BaseActivity {
    @BindView(R.id.tb_order_details_title)
    TitleBar mTitle;
    @BindView(R.id.tv_refund_title)
    TextView mTvRefundTitle;
    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;
    @BindView(R.id.tv_return_account)
    TextView mTvReturnAccount;
    @BindView(R.id.tv_payment_date)
    TextView mTvPaymentDate;

    /**
     * mStep1, mStep2 and mStep3 are the connector lines between steps, and mStepCircle2 and
     * mStepCircle3 the step markers; initLineStatus swaps their backgrounds to the refund
     * drawables as the status advances.
     */
    @BindView(R.id.step1)                   //申请退款时间
            View mStep1;
    @BindView(R.id.applyTime)
    TextView mApplyTime;

    @BindView(R.id.step2)
    View mStep2;
    @BindView(R.id.step2Time)
    TextView mStep2Time;

    @BindView(R.id.step3)
    View mStep3;
    @BindView(R.id.refund)
    TextView mRefund;
    @BindView(R.id.step3Time)
    TextView mStep3Time;

    @BindView(R.id.stepCircle2)
    View mStepCircle2;
    @BindView(R.id.stepCircle3)
    View mStepCircle3;

    /**
     * Read once in onCreate and sent as the orderId query parameter of the refund-details request.
     */
    private String orderNoStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for each id.
        ButterKnife.bind(this);
        orderNoStr = getIntent().getStringExtra("orderNoStr");
        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Started only after the views are bound and the title listener is set, since the callback
        // writes straight into those views.
        getOrderRefund();
    }

    private void getOrderRefund() {
        // The request is tagged with this activity. The language header comes from
        // LocalManageUtil, and the Authorization header puts "Bearer " before the token stored in
        // shared preferences.
        OkGo.<String>get("https://www.tour-api.example/DaHanApi/OrderRefunds/details")  //退款详情接口
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("退款详情结果 = " + response.body());
                        try {
                            RefundMoneyResp refundMoneyResp = JSON.parseObject(response.body(), RefundMoneyResp.class);
                            // Any code other than 200 leaves every view as the layout set it, with
                            // no message shown.
                            if (200 == refundMoneyResp.getCode()) {
                                // The amount text is the currency type followed directly by
                                // backMoney as formatted by CommonUtils.addComma2, with no space
                                // between them.
                                mTvRefundAmount.setText(refundMoneyResp.getData().getCurrencyType() + CommonUtils.addComma2(refundMoneyResp.getData().getBackMoney()));
                                // refundType picks the account label: 1 PayPal, 2 alipay, 3
                                // setting_wechat, 4 bank and 5 pay_eximbay. Any other value keeps
                                // the layout's text.
                                if (1 == refundMoneyResp.getData().getRefundType()) {
                                    mTvReturnAccount.setText(getResources().getString(R.string.PayPal));//退回账户
                                } else if (2 == refundMoneyResp.getData().getRefundType()) {
                                    mTvReturnAccount.setText(getResources().getString(R.string.alipay));//退回账户
                                } else if (3 == refundMoneyResp.getData().getRefundType()) {
                                    mTvReturnAccount.setText(getResources().getString(R.string.setting_wechat));//退回账户
                                } else if (4 == refundMoneyResp.getData().getRefundType()) {
                                    mTvReturnAccount.setText(getResources().getString(R.string.bank));//退回账户
                                } else if (5 == refundMoneyResp.getData().getRefundType()) {
                                    mTvReturnAccount.setText(getResources().getString(R.string.pay_eximbay));//退回账户
                                }
                                //申请退款时间
                                if (!CommonUtils.isEmpty(refundMoneyResp.getData().getApplyTime())) {
                                    mApplyTime.setText(refundMoneyResp.getData().getApplyTime());
                                }
                                //订单审核通过时间
                                if (!CommonUtils.isEmpty(refundMoneyResp.getData().getReviewTime())) {
                                    mStep2Time.setText(refundMoneyResp.getData().getReviewTime());
                                }
                                //镖局接受时间
                                if (!CommonUtils.isEmpty(refundMoneyResp.getData().getAcceptTime())) {
                                    mStep3Time.setText(refundMoneyResp.getData().getAcceptTime());
                                    // Reads the return-account label set just above, so the
                                    // refundType branch must run first; for an unknown type the
                                    // layout's text goes into the message. After the three times,
                                    // initLineStatus is called with the refund status and bizType.
                                    mRefund.setText(String.format(getResources().getString(R.string.paymentAcceptsRefunds2), mTvReturnAccount.getText().toString()));
                                }

                                //设置三个进度条是否显示红色
                                initLineStatus(refundMoneyResp.getData().getRefundStatus(),refundMoneyResp.getData().getBizType());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling views is caught, printed
                            // and reported with a toast. Views set before the failure keep their new values.
                            e.printStackTrace();
                            Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logs the body and shows the same server-exception toast as a parse
                        // failure; no view is changed.
                        LogUtils.d("取消订单失败结果 = " + response.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 设置三个进度条是否显示红色
     */
    private void initLineStatus(int refundStatus,int bizType) {
        // bizType 1 selects the spellGroupFailure title; every other value selects
        // submitRefundTime.
        if (1==bizType){//拼团退款标题
            mTvRefundTitle.setText(mctx.getResources().getString(R.string.spellGroupFailure));
        }else {
            mTvRefundTitle.setText(mctx.getResources().getString(R.string.submitRefundTime));
        }



        if (refundStatus == 0) {//退款申请状态
            mApplyTime.setVisibility(View.VISIBLE);
            mStep2Time.setVisibility(View.GONE);
            mStep3Time.setVisibility(View.GONE);
            mRefund.setVisibility(View.GONE);


        } else if (1 == refundStatus) {//订单已审核
            mApplyTime.setVisibility(View.VISIBLE);
            mStep2Time.setVisibility(View.VISIBLE);
            mStep3Time.setVisibility(View.GONE);
            mRefund.setVisibility(View.GONE);

            // Backgrounds are only ever set to the highlighted drawables here and never reset.
            // This holds because initLineStatus runs once, from the single request made in
            // onCreate.
            mStepCircle2.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_circle));//第二步设置红色
            mStep1.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_line));//第一条线设置红色
        } else if (2 == refundStatus) {
            mApplyTime.setVisibility(View.VISIBLE);
            mStep2Time.setVisibility(View.VISIBLE);
            mStep3Time.setVisibility(View.VISIBLE);
            mRefund.setVisibility(View.VISIBLE);

            mStepCircle2.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_circle));//第二步设置红色
            mStepCircle3.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_circle));//第三步设置红色
            mStep1.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_line));//第一条线设置红色
            mStep2.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_line));//第二条线设置红色

        } else if (3 == refundStatus) {
            mApplyTime.setVisibility(View.VISIBLE);
            mStep2Time.setVisibility(View.VISIBLE);
            mStep3Time.setVisibility(View.VISIBLE);
            mRefund.setVisibility(View.VISIBLE);

            mStepCircle2.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_circle));//第二步设置红色
            mStepCircle3.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_circle));//第三步设置红色
            mStep1.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_line));//第一条线设置红色
            mStep2.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_line));//第二条线设置红色
            mStep3.setBackground(ContextCompat.getDrawable(this, R.drawable.order_refund_line));//第三条线设置红色
        }
    }

}
