/*
 * Shows the details of one car-service order, either a chartered-car order or an airport transfer
 * order, and lets the user pay, cancel, request a refund, delete or buy again. onCreate reads the
 * order number, car type and jump status from intent extras, or from the query parameters of the
 * intent's data URI when one is present. initData then picks the layout and the detail endpoint
 * for that car type. The fetched TransferOrderBean and its order status string are kept in fields;
 * setStatusData uses them to relabel the two bottom buttons, and the click handler and dialog
 * flows branch on the same fields, so those actions depend on a detail request having succeeded
 * first. Successful cancel, refund and delete calls post a RefreshOrderStatusEvent and close the
 * screen after a short delay, and leaving the screen returns to MainActivity only when it was
 * opened after a payment.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.order.TransferOrderBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.popwindow.PersonInChargePopup;
import com.galrovo.koreantourism.ui.popwindow.RefundOrderPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description: 订单  (接送机/包车 订单 共用)
 */
@SuppressLint("Registered")
public class TransferOrderDetailsActivity extends BaseActivity {

    /**
     * The title bar's left button leaves through jumpAndFinish, the same path as the back key, and
     * its right button opens the service screen through ToolUtil.
     */
    @BindView(R.id.tb_order_details_title)
    TitleBar mTbOrderDetailsTitle;//标题栏

    // 订单状态view
    @BindView(R.id.tv_view_gone)
    TextView mTvViewGone;//占位view
    @BindView(R.id.back_rule)
    TextView mBackRule;//退订规则
    @BindView(R.id.tv_order_payment_method)
    TextView mTvOrderPaymentMethod;//订单 支付方式
    @BindView(R.id.tv_order_pay_status)
    TextView mTvOrderPayStatus;//订单支付状态
    /**
     * The label and action of this button follow orderStatus: cancel for status 1, refund request
     * for 2, and delete for 3, 4 and 6. processOrderStatus branches on the same values, so the
     * label and the action stay in step.
     */
    @BindView(R.id.tv_cancel)
    TextView mCancel;//取消订单
    /**
     * Reads as pay for status 1 and as buy again for statuses 3 to 6, and is hidden for status 2.
     * payOrReBuyProcess branches on the same status values.
     */
    @BindView(R.id.tv_pay)
    TextView mPay;//支付订单
    @BindView(R.id.iv_order_itinerary)
    FrescoImageView mIvOrderItinerary;//商品图片
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;//加载动画
    @BindView(R.id.img_jumpGoods)
    ImageView mImgJumpGoods;//跳转商品详情图标
    @BindView(R.id.tv_one_day_tour_name)
    TextView mTvOneDayTourName;//商品名称
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;//旅行人数
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;//游玩时间
    /**
     * Shown for chartered orders and hidden for transfer orders by initData. mLayoutTransfer is
     * switched the other way.
     */
    @BindView(R.id.layout_charteredCar)
    LinearLayout mLayoutCharteredCar;//包车界面
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;//集合时间
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;//集合地点
    @BindView(R.id.layout_transfer)
    LinearLayout mLayoutTransfer;//接送机界面
    @BindView(R.id.pickUpTime)
    TextView mPickUpTime;//用车时间
    @BindView(R.id.pickUpArea)
    TextView mPickUpArea;//用车地点
    @BindView(R.id.send_area2)
    TextView mSendArea2;//送往地点
    @BindView(R.id.tv_passportSurname)
    TextView mTvPassportSurname;//姓氏拼音
    @BindView(R.id.tv_passportName)
    TextView mTvPassportName;//名字拼音
    @BindView(R.id.tv_passenger_passport_number)
    TextView mTvPassengerPassportNumber;//乘客护照号码
    @BindView(R.id.tv_passport_phone_number)
    TextView mTvPassportPhoneNumber;//乘客护照填写的手机号码
    @BindView(R.id.tv_passport_eMail)
    TextView mTvPassportEMail;//乘客填写的护照电子邮件
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;//订单编号
    @BindView(R.id.tv_order_creat_time)
    TextView mTvOrderCreateTime;//订单创建时间
    @BindView(R.id.layout_order_pay_time)
    LinearLayout mLayoutOrderPayTime;//订单支付时间
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;//订单付款时间
    @BindView(R.id.layout_order_payment_method)
    LinearLayout mLayoutOrderPaymentMethod;//订单支付方式
    @BindView(R.id.layout_mark)
    LinearLayout mLayoutMark;//订单备注layout
    @BindView(R.id.tv_mark)
    TextView mTvMark;//订单备注

    /**
     * setStatusData sets this row to VISIBLE only in its status-2 branch; no other line here shows
     * it.
     */
    @BindView(R.id.layout_personInCharge)
    LinearLayout mLayoutPersonInCharge;//责任人layout
    @BindView(R.id.tv_personInCharge)
    TextView mTvPersonInCharge;//责任人
    /**
     * Holds the currency mark followed by the pay amount formatted by CommonUtils.addComma2.
     */
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;//合计
    @BindView(R.id.tv_refund_details)
    TextView mTvRefundDetails;//退款详情
    /**
     * Hidden in the status-2 branch of setStatusData when the order's isRefund value is "-1".
     */
    @BindView(R.id.layout_bottomOrder)
    LinearLayout mLayoutBottomOrder;//最底部 订单时间线以上布局


    /**
     * Null until a detail request succeeds, and replaced on every successful parse. setStatusData,
     * setGoodsInfo, setTravellerInfo, setOrderInfo and most click branches dereference it without
     * a null check.
     */
    private TransferOrderBean orderBean;


    /**
     * Sent as orderId to every request made here and handed on to the price, refund and payment
     * screens.
     */
    private String orderNoStr;//订单号
    /**
     * Expected to be "CharteredCar" or "Transfer". Any other value, null included, makes initData
     * fetch nothing and leaves both layouts as inflated.
     */
    private String carType;//商品类型（接送机/包车）
    /**
     * When it equals "payResult", leaving the screen or a successful cancel opens MainActivity
     * before finishing.
     */
    private String jumpStatus;//支付完成跳转此页面 传递的状态

    /**
     * The layout must be bound by ButterKnife before initData runs, because initData toggles bound
     * views and sets a listener on mTvOrderNumber.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_order_details);
        ButterKnife.bind(this);

        // Extras are read first, then a non-null data URI overrides all three fields. Android's
        // getQueryParameter returns null for a missing key, so a URI without, say, carType clears
        // the value that came from the extra.
        try {
            orderNoStr = getIntent().getStringExtra("orderNo");
            carType = getIntent().getStringExtra("carType");//包车和接送机区分
            jumpStatus = getIntent().getStringExtra("jumpStatus");
            Uri data = getIntent().getData();
            if (data != null) {
                orderNoStr = data.getQueryParameter("orderNo");
                carType = data.getQueryParameter("carType");//包车和接送机区分
                jumpStatus = data.getQueryParameter("jumpStatus");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The detail request starts here and its result arrives later in a callback, so the title
        // bar listener below is in place long before any data is shown.
        initData();
        // Paint.setFlags replaces the whole flag set, so anti-aliasing has to be switched back on
        // in the next line.
        mTvPersonInCharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvPersonInCharge.getPaint().setAntiAlias(true);//抗锯齿

        //标题栏点击事件
        mTbOrderDetailsTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                jumpAndFinish();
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


    /**
     * Picks the chartered-car or transfer branch: each hides the other car type's layout, shows
     * its own and starts its own detail request.
     */
    public void initData() {
        if ("CharteredCar".equals(carType)) {//包车
            mLayoutTransfer.setVisibility(View.GONE);
            mLayoutCharteredCar.setVisibility(View.VISIBLE);
            charteredCarOrderDetail();
        } else if ("Transfer".equals(carType)) {//接送机
            mLayoutCharteredCar.setVisibility(View.GONE);
            mLayoutTransfer.setVisibility(View.VISIBLE);
            transferOrderDetail();
        }

        // A long press on the order number copies its current text. Returning false reports the
        // long press as not consumed.
        mTvOrderNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyTextViewInfo(mTvOrderNumber.getText().toString());
                return false;
            }
        });
    }

    /**
     * Every branch except the refund details one reads orderBean or orderStatus, so those buttons
     * act as intended only after a detail request has succeeded.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_pay, R.id.tv_price_details, R.id.tv_refund_details, R.id.tv_personInCharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                processOrderStatus();
                break;
            case R.id.tv_pay://支付订单
                payOrReBuyProcess();
                break;
            case R.id.tv_price_details://价格详情
                // For chartered orders only the order number and car type are sent; the pricing
                // extras below are added only for transfer orders.
                Intent intent = new Intent(mctx, CarMoneyDetailActivity.class);
                intent.putExtra("ordersId", orderNoStr);
                intent.putExtra("carType", carType);
                if ("Transfer".equals(carType)) {
                    intent.putExtra("moneyMark", orderBean.getData().getOrdersInfoDto().getMoneyMark());
                    intent.putExtra("originalPrice", orderBean.getData().getOrdersInfoDto().getAmount());
                    intent.putExtra("reducePrice", orderBean.getData().getOrdersInfoDto().getReducePrice());
                    intent.putExtra("allMoney", orderBean.getData().getOrdersInfoDto().getPayAmount());
                    intent.putExtra("beginDate", orderBean.getData().getOrdersInfoDto().getBeginDate());
                    intent.putExtra("title", mTvOneDayTourName.getText().toString());
                    // Joins the start and end locations with " - ", so a start of "Airport" and an
                    // end of "Hotel" gives "Airport - Hotel".
                    intent.putExtra("address", orderBean.getData().getBeginLocation() + " - " + orderBean.getData().getEndLocation());
                    intent.putExtra("moneyType", orderBean.getData().getOrdersInfoDto().getMoneyType());
                }
                startActivity(intent);
                break;
            case R.id.tv_refund_details://查阅退款状态
                Intent intent2 = new Intent(this, RefundDetailsActivity.class);
                intent2.putExtra("orderNoStr", orderNoStr);
                startActivity(intent2);
                break;
            case R.id.tv_personInCharge://责任人
                // When the order has no guide data the user is told the entry is still in progress
                // and no popup opens.
                if (CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getSiDaoDto())) {
                    ToastUtil.showToast(getResources().getString(R.string.entryInProgress));
                    return;
                }
                if (CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getSiDaoDto())) {
                    ToastUtil.showToast(getResources().getString(R.string.entryInProgress));
                    return;
                }
                // The popup receives the guide's name, phone, line, WeChat and WhatsApp values in
                // that order, all taken from the order's SiDaoDto.
                new XPopup.Builder(this).asCustom(new PersonInChargePopup(this,
                        orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideName(),
                        orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuidePhone(),
                        orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideLine(),
                        orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWechat(),
                        orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWhatsapp())).show();
                break;
        }
    }

    /**
     * 去支付/再次购买
     */
    private void payOrReBuyProcess() {
        // Status 1 opens the payment screen for this order, and statuses 3 to 6 open
        // BusServiceActivity to buy again. Status 2, null or any other value does nothing, which
        // matches the pay button being hidden for status 2.
        if ("1".equals(orderStatus)) {//去支付
            Intent intent = new Intent(mctx, PaymentOrderActivity.class);
            intent.putExtra("moneyType", orderBean.getData().getOrdersInfoDto().getMoneyType());//购买货币类型
            intent.putExtra("orderNoStr", orderNoStr);
            // String.valueOf turns whatever getPayAmount returns into its text form, because the
            // payment screen receives the amount as a string extra.
            intent.putExtra("payAmount", String.valueOf(orderBean.getData().getOrdersInfoDto().getPayAmount()));
            intent.putExtra("moneySign", orderBean.getData().getOrdersInfoDto().getMoneyMark());
            intent.putExtra("payName", orderBean.getData().getOrdersInfoDto().getTitle());//商品名称
            intent.putExtra("jumpType", "orderJump");
            // payHrefs mirrors carType. For any other carType the extra is left unset.
            if ("CharteredCar".equals(carType)) {//包车
                intent.putExtra("payHrefs", "CharteredCar");
            } else if ("Transfer".equals(carType)) {//接送机
                intent.putExtra("payHrefs", "Transfer");
            }
            startActivity(intent);
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus)
                || "5".equals(orderStatus) || "6".equals(orderStatus)) {
            gotoActivity(BusServiceActivity.class);//再次购买
        }
    }


    /**
     * 复制文本框内容
     *
     * @param content 文本框内容
     */
    private void copyTextViewInfo(String content) {
        //复制内容
        if (ToolUtil.copyStr(mctx, content)) {
            ToastUtil.showToast(getResources().getString(R.string.copySuccess));
        }
    }

    /**
     * 处理订单状态
     */
    private void processOrderStatus() {
        // Each status gets a confirmation dialog, and its request runs only from the OK button;
        // the cancel button does nothing beyond returning false.
        if ("1".equals(orderStatus)) {//取消订单
            MessageDialog.show(this, "", getResources().getString(R.string.cancelOrder), getResources().getString(R.string.cancelOrder4),
                    getResources().getString(R.string.letMeThinkAgain2))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            cancelOrder();
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });

        } else if ("2".equals(orderStatus)) {//申请退款
            // Refund takes two steps: this confirmation dialog, then a RefundOrderPop where the
            // user chooses a reason.
            MessageDialog.show(this, "", getResources().getString(R.string.refundOrder), getResources().getString(R.string.requestRefund2),
                    getResources().getString(R.string.letMeThinkAgain2))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The callback closes the popup before sending the chosen reason, so
                            // only one refund request follows each choice.
                            RefundOrderPop mRefundOrderPop = (RefundOrderPop) new XPopup.Builder(mctx)
                                    .asCustom(new RefundOrderPop(mctx))
                                    .show();
                            mRefundOrderPop.setPopDismissCallback(new CancelOrderPopCallback() {
                                @Override
                                public void chooseCancelReason(String reason) {
                                    mRefundOrderPop.dismiss();
                                    LogUtils.d("选择内容 = " + reason);
                                    applyRefund(reason);//申请退款
                                }
                            });
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus) || "6".equals(orderStatus)) {
            // 删除订单
            MessageDialog.show(this, "", getResources().getString(R.string.deleteOrder), getResources().getString(R.string.delete_order2),
                    getResources().getString(R.string.letMeThinkAgain2))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            deleteOrder();
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        }
    }


    /**
     * Assigned from the transfer detail response and read only in the status-3 branch of
     * setStatusData, where 0 hides the payment method and payment time rows and any other value
     * shows them.
     */
    private int payStatus;//支付状态（0,1）
    /**
     * Null until a detail request succeeds. setStatusData, processOrderStatus and
     * payOrReBuyProcess all compare it against these string codes.
     */
    private String orderStatus;//订单状态：1.待付款；2.已付款；3.已完成；4.退款成功；5.退款中；6.已取消

    /**
     * 设置 状态
     */
    private void setStatusData() {
        // Each branch changes only the views it names, so whatever a branch does not touch keeps
        // its inflated state or a value set earlier. A status outside 1 to 6 changes no labels but
        // still fills in the payment method below.
        if ("1".equals(orderStatus)) {

            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTvRefundDetails.setVisibility(View.GONE);

            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_paid));
            mCancel.setText(getResources().getString(R.string.cancelOrder3));
            mCancel.setVisibility(View.VISIBLE);
            mPay.setText(getResources().getString(R.string.payment));
        } else if ("2".equals(orderStatus)) {
            // The person-in-charge row is shown only here, so the guide popup can be reached only
            // on status-2 orders.
            mLayoutPersonInCharge.setVisibility(View.VISIBLE);
            mTvRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mPay.setVisibility(View.GONE);
            mCancel.setText(getResources().getString(R.string.requestRefund));
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_used));
            // Compares the order's isRefund value with "-1"; a null value simply fails the
            // comparison and leaves the bottom layout visible.
            if ("-1".equals(orderBean.getData().getOrdersInfoDto().getIsRefund())) {
                mLayoutBottomOrder.setVisibility(View.GONE);
            }
        } else if ("3".equals(orderStatus)) {
            // For a completed order, a payStatus of 0 hides both payment rows; any other value
            // shows them.
            if (payStatus == 0) {
                mLayoutOrderPaymentMethod.setVisibility(View.GONE);
                mLayoutOrderPayTime.setVisibility(View.GONE);
            } else {
                mLayoutOrderPaymentMethod.setVisibility(View.VISIBLE);
                mLayoutOrderPayTime.setVisibility(View.VISIBLE);
            }
            mTvRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("4".equals(orderStatus)) {
            // Statuses 4 and 5 both show the refund details link, which opens
            // RefundDetailsActivity with the order number.
            mTvRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund_success));
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("5".equals(orderStatus)) {
            mTvRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund_of));
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("6".equals(orderStatus)) {

            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTvRefundDetails.setVisibility(View.GONE);

            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.cancelled));
            mPay.setText(getResources().getString(R.string.buy_again));
        }
        //1.PayPal付款方式 2.支付宝 3.微信 4.银行 5.Eximbay
        if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPayType())) {
            if ("1".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                mTvOrderPaymentMethod.setText(getResources().getString(R.string.PayPal));
            } else if ("2".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                mTvOrderPaymentMethod.setText(getResources().getString(R.string.alipay));
            } else if ("3".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                mTvOrderPaymentMethod.setText(getResources().getString(R.string.setting_wechat));
            } else if ("4".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                mTvOrderPaymentMethod.setText(getResources().getString(R.string.bank));
            } else if ("5".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                mTvOrderPaymentMethod.setText(getResources().getString(R.string.pay_eximbay));
            }
        }
    }


    /**
     * 设置商品信息
     */
    private void setGoodsInfo() {
        // The cover image is loaded from the order's URI, and the jump-to-goods arrow is always
        // hidden on this screen.
        mIvOrderItinerary.setImageURI(orderBean.getData().getOrdersInfoDto().getCoverImg());
        mImgJumpGoods.setVisibility(View.GONE);//跳转商品详情图标

        // Empty counts default to one adult and zero children. A non-numeric count makes
        // Integer.parseInt throw, and the catch in the calling callback switches to the error
        // layout. For example, adults "2" and children "1" give the total 3, then the young label,
        // 1, the adult label, and 2.
        int adultNum = Integer.parseInt(TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getAdultsNumber()) ? "1" : orderBean.getData().getOrdersInfoDto().getAdultsNumber());
        int childNum = Integer.parseInt(TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getChildrenNumber()) ? "0" : orderBean.getData().getOrdersInfoDto().getChildrenNumber());
        mNumberOfPeopleTraveling.setText((adultNum + childNum) + getResources().getString(R.string.person_young)
                + childNum + getResources().getString(R.string.person_adult) + adultNum);

        if ("CharteredCar".equals(carType)) {//包车
            mTvOneDayTourName.setText(orderBean.getData().getOrdersInfoDto().getTitle());
            // For chartered orders the travel time shows beginDate, a tilde, then travelEndDate,
            // and the meeting time and place come from the vehicle fields.
            mTravelTime2.setText(orderBean.getData().getOrdersInfoDto().getBeginDate() + "~" + orderBean.getData().getTravelEndDate());
            mCollectionTime.setText(orderBean.getData().getVehicleTime());
            mCollectionDes.setText(orderBean.getData().getVehicleLocation());
        } else if ("Transfer".equals(carType)) {//接送机
            mTvOneDayTourName.setText(orderBean.getData().getOrdersInfoDto().getTitle());
            // For transfer orders beginTime fills both the travel time and the pick-up time.
            mTravelTime2.setText(orderBean.getData().getBeginTime());
            mPickUpTime.setText(orderBean.getData().getBeginTime());
            mPickUpArea.setText(orderBean.getData().getBeginLocation());
            mSendArea2.setText(orderBean.getData().getEndLocation());
        }
        // The refund-rule text comes from the order's return notice for both car types.
        mBackRule.setText(orderBean.getData().getOrdersInfoDto().getReturnNotice());
    }

    /**
     * 设置乘客信息
     */
    private void setTravellerInfo() {
        // Fills the passenger rows from PassengerDto: the given name comes from getUsername and
        // the surname from getFamilyName.
        mTvPassportName.setText(orderBean.getData().getPassengerDto().getUsername());
        mTvPassportSurname.setText(orderBean.getData().getPassengerDto().getFamilyName());
        mTvPassengerPassportNumber.setText(orderBean.getData().getPassengerDto().getPpn());
        mTvPassportPhoneNumber.setText(orderBean.getData().getPassengerDto().getPhone());
        mTvPassportEMail.setText(orderBean.getData().getPassengerDto().getEmail());
    }


    /*
     * 设置订单信息
     */
    private void setOrderInfo() {
        // Called only from the chartered-car success path; the transfer callback repeats these
        // steps inline.
        mTvOrderNumber.setText(orderBean.getData().getOrdersInfoDto().getOrderNo());
        mTvOrderCreateTime.setText(orderBean.getData().getOrdersInfoDto().getCreateTime());

        // An empty payment time leaves the row's previous text in place. Whether the row is
        // visible is decided in setStatusData.
        if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPaymentTime())) {
            mTvOrderPayTime.setText(orderBean.getData().getOrdersInfoDto().getPaymentTime());
        }

        // The remark row appears only when the remark is non-empty. TextUtils.isEmpty treats null
        // as empty.
        if (!TextUtils.isEmpty(orderBean.getData().getRemark())) {
            mLayoutMark.setVisibility(View.VISIBLE);
            mTvMark.setText(orderBean.getData().getRemark());
        } else {
            mLayoutMark.setVisibility(View.GONE);
        }
        //设置合计金额
        mTvTotalPrice.setText(orderBean.getData().getOrdersInfoDto().getMoneyMark()
                + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));
    }


    /**
     * 加载接送机订单详情信息
     */
    private void transferOrderDetail() {
        // Sends a GET with the selected language, a bearer token read from preferences, and the
        // order and user ids. The request is tagged with this activity. A missing token still
        // sends the header, as "Bearer " followed by an empty string.
        OkGo.<String>get("https://api.example/DaHanApi/OrderDetails/transferOrderDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("接送机/包车 订单详情 -== " + response.body());
                        try {
                            orderBean = JSON.parseObject(response.body(), TransferOrderBean.class);
                            // Only a body code of 200 counts as success; any other code shows the
                            // error layout with no toast.
                            if (orderBean.getCode() == 200) {
                                mLoadLayout.setStatus(LoadingLayout.Success);
                                // orderStatus and payStatus must both be set before setStatusData
                                // runs, because it reads both of them.
                                orderStatus = orderBean.getData().getOrdersInfoDto().getOrderStatus();
                                payStatus = orderBean.getData().getOrdersInfoDto().getStatus();
                                setStatusData();
                                //订单支付时间
                                if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPaymentTime())) {
                                    mTvOrderPayTime.setText(orderBean.getData().getOrdersInfoDto().getPaymentTime());
                                }
                                //订单支付方式
                                //1.PayPal付款方式 2.支付宝 3.微信 4.银行 5.Eximbay
                                if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                    if ("1".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.PayPal));
                                    } else if ("2".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.alipay));
                                    } else if ("3".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.setting_wechat));
                                    } else if ("4".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.bank));
                                    } else if ("5".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.pay_eximbay));
                                    }
                                }
                                //订单备注
                                if (!TextUtils.isEmpty(orderBean.getData().getRemark())) {
                                    mLayoutMark.setVisibility(View.VISIBLE);
                                    mTvMark.setText(orderBean.getData().getRemark());
                                } else {
                                    mLayoutMark.setVisibility(View.GONE);
                                }
                                // The goods and traveller rows come after the status data, and the
                                // order number, creation time and total are filled last.
                                setGoodsInfo();
                                setTravellerInfo();
                                mTvOrderNumber.setText(orderBean.getData().getOrdersInfoDto().getOrderNo());
                                mTvOrderCreateTime.setText(orderBean.getData().getOrdersInfoDto().getCreateTime());
                                //设置合计金额
                                mTvTotalPrice.setText(orderBean.getData().getOrdersInfoDto().getMoneyMark()
                                        + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));
                            } else {
                                mLoadLayout.setStatus(LoadingLayout.Error);
                            }
                        } catch (Exception e) {
                            // A parse or runtime failure here is logged and switches to the error
                            // layout.
                            e.printStackTrace();
                            mLoadLayout.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport or HTTP failure the body is logged, the error layout is
                        // shown and a server-exception toast follows.
                        LogUtils.d("接送机 订单详情 error= " + response.body());
                        // Errors are toasted and the loading layout is switched to its error
                        // state.
                        mLoadLayout.setStatus(LoadingLayout.Error);
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 加载包车订单详情信息
     */
    private void charteredCarOrderDetail() {
        // Uses the same headers and parameters as the transfer request but calls the chartered-car
        // endpoint. On success it fills the screen through setOrderInfo, and payStatus is not set
        // here.
        OkGo.<String>get("https://api.example/DaHanApi/OrderDetails/charteredCarOrderDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("包车 订单详情 -== " + response.body());
                        try {
                            orderBean = JSON.parseObject(response.body(), TransferOrderBean.class);
                            if (orderBean.getCode() == 200) {
                                mLoadLayout.setStatus(LoadingLayout.Success);
                                orderStatus = orderBean.getData().getOrdersInfoDto().getOrderStatus();
                                // The status data comes first, then goods, traveller and order
                                // info. A runtime exception in any of these is caught below and
                                // shows the error layout.
                                setStatusData();
                                setGoodsInfo();
                                setTravellerInfo();
                                setOrderInfo();
                            } else {
                                mLoadLayout.setStatus(LoadingLayout.Error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadLayout.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("包车 订单详情 = " + response.body());
                        mLoadLayout.setStatus(LoadingLayout.Error);
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Sends a GET with the order and user ids and handles the reply through
        // StringDialogCallback.
        OkGo.<String>get("https://api.example/DaHanApi/Order/cancelOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("取消订单结果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt returns 0 when "code" is missing, so such a reply falls
                            // through to the message toast.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                // The refresh position string and refresh type 1 are passed
                                // unchanged to whoever subscribes to RefreshOrderStatusEvent.
                                event.setRefreshOrderPosition("0,1,3");//刷新三个界面
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);

                                ToastUtil.showToast(getResources().getString(R.string.cancelOrderSuccess));
                                // The Handler is created on the main thread inside this callback,
                                // so the exit runs there 800 ms after the success toast.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Leaves the same way jumpAndFinish does: MainActivity
                                        // comes first only when the screen was opened after a
                                        // payment.
                                        if ("payResult".equals(jumpStatus)) {//支付完成后跳转过来
                                            gotoActivity(MainActivity.class);
                                            finish();
                                        } else {
                                            finish();
                                        }
                                    }
                                }, 800);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse is only printed; the user sees no toast
                            // and the screen stays open.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("取消订单失败结果 = " + response.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 申请退款
     */
    private void applyRefund(String reason) {
        // The reason chosen in RefundOrderPop, the order number and the stored user id are sent as
        // a JSON body.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("message", reason);//原因
        paramsMap.put("orderId", orderNoStr);//订单号
        paramsMap.put("userId", SharePrefUtil.getString(this, "userId", ""));

        //创建一个JSONObject
        JSONObject jsonLogin = new JSONObject(paramsMap);
        // The refund is sent as a PUT with a JSON body, unlike the other calls here, which pass
        // query parameters.
        OkGo.<String>put("https://api.example/DaHanApi/OrderRefunds/refund")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonLogin)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("申请退款结果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On success, listeners are told to refresh with positions "0,2,4", a
                            // toast is shown and the screen closes after 800 ms. It does not check
                            // jumpStatus, unlike the cancel path.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,2,4");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                ToastUtil.showToast(getResources().getString(R.string.refundOderSuccess));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 800);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("申请退款失败 = " + response.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // The order is deleted with an HTTP DELETE that carries the order and user ids as
        // parameters.
        OkGo.<String>delete("https://api.example/DaHanApi/Order/delOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除订单结果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On success, listeners are told to refresh with positions "0,3,4",
                            // and the screen finishes 800 ms after the toast. Any other code shows
                            // the server's message.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,3,4");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                ToastUtil.showToast(getResources().getString(R.string.deleteOrderSuccess));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 800);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("删除订单失败 = " + response.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The system back action takes the same exit path as the title bar's left button.
     */
    @Override
    public void onBackPressedSupport() {
        jumpAndFinish();
    }

    /**
     * When the screen was opened after a payment, MainActivity is started first so that finishing
     * does not return to the payment flow. In every other case the activity only finishes.
     */
    private void jumpAndFinish() {
        if ("payResult".equals(jumpStatus)) {//支付完成后跳转过来
            gotoActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

}
