/*
 * Loads one ticket order from the server by its order number, shows it, and offers the actions
 * that fit its status. onCreate reads the order number and a return marker, either from intent
 * extras or from a URI query. ticketOrderDetail runs on create and on every resume. It caches the
 * response and its status fields, then setStatusData, setGoodsInfo and setTravellerInfo fill the
 * screen. The two bottom buttons go through payOrReBuyProcess and processOrderStatus, which branch
 * on the same status strings to open payment, evaluation or product screens, or to send cancel or
 * delete requests. A successful cancel or delete posts a refresh event and then closes the page.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.galrovo.koreantourism.bean.home.mall.MoneyDetailBean;
import com.galrovo.koreantourism.bean.order.TicketOrderBean;
import com.galrovo.koreantourism.ui.activity.home.mall.MoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.popwindow.CancelOrderPop;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 景点门票订单详情
 */
@SuppressLint("Registered")
public class LandmarkTicketOrderDetailsActivity extends BaseActivity {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.tb_order_details_title)
    TitleBar mTbOrderDetailsTitle;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_order_pay_status)
    TextView mTvOrderPayStatus;
    @BindView(R.id.iv_order_itinerary)
    FrescoImageView mIvOrderItinerary;
    @BindView(R.id.tv_one_day_tour_name)
    TextView mTvOneDayTourName;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.layout_travelTime2)
    LinearLayout mLayoutTravelTime2;
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.layout_numberOfPeopleTraveling)
    LinearLayout mLayoutNumberOfPeopleTraveling;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.layout_collectionTime)
    LinearLayout mLayoutCollectionTime;
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.exchangeAddress)
    TextView mExchangeAddress;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.tv_usemethod)
    TextView mTvUsemethod;
    @BindView(R.id.tv_passportName)
    TextView mTvPassportName;
    @BindView(R.id.tv_passportSurname)
    TextView mTvPassportSurname;
    @BindView(R.id.tv_passport_eMail)
    TextView mTvPassportEMail;
    @BindView(R.id.tv_passport_phone_number)
    TextView mTvPassportPhoneNumber;
    @BindView(R.id.layout_seeGoodsDetail)
    LinearLayout mLayoutSeeGoodsDetail;
    /**
     * Tapping this opens TicketsActivity with the order number and title. setStatusData shows its
     * container only for status "2".
     */
    @BindView(R.id.tv_electronic_coupon_code)
    TextView mTvElectronicCouponCode;
    @BindView(R.id.tv_passenger_passport_number)
    TextView mTvPassengerPassportNumber;
    @BindView(R.id.layout_electronic_coupon_code)
    LinearLayout mLayoutElectronicCouponCode;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_creat_time)
    TextView mTvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.layout_order_pay_time)
    LinearLayout mLayoutOrderPayTime;
    @BindView(R.id.tv_order_payment_method)
    TextView mTvOrderPaymentMethod;
    @BindView(R.id.layout_order_payment_method)
    LinearLayout mLayoutOrderPaymentMethod;
    @BindView(R.id.tv_price_details)
    TextView mTvPriceDetails;
    @BindView(R.id.tv_refund_details)
    TextView mTvRefundDetails;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_view_gone)
    TextView mTvViewGone;
    /**
     * This is the secondary bottom button. setStatusData sets its label and processOrderStatus
     * picks its action, so the label and the action must change together.
     */
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    /**
     * This is made visible only for a completed order whose appraise status is empty, and hidden
     * once that order has been appraised.
     */
    @BindView(R.id.view_evaluate_red)
    View mViewEvaluateRed;
    /**
     * This is the primary bottom button. Its label is set in setStatusData and its action is
     * chosen in payOrReBuyProcess.
     */
    @BindView(R.id.tv_pay)
    TextView mPay;
    /**
     * This holds both bottom buttons and is hidden for status "2", so no bottom action can be
     * tapped in that state.
     */
    @BindView(R.id.layout_bottomOrder)
    LinearLayout mLayoutBottomOrder;

    /**
     * This is the orderId parameter of every request in this class. It comes from the intent extra
     * or, when the activity is opened with a URI, from that URI's query.
     */
    private String orderNoStr;
    /**
     * Holds the server status code as a string, labelled by setStatusData as "1" to be paid, "2"
     * to be used, "3" completed and "6" cancelled. It stays null until the first successful
     * response, so before then every status branch falls through and does nothing.
     */
    private String orderStatus;
    /**
     * An empty or null value marks a completed order that has not yet been evaluated.
     */
    private String appraiseStatus;
    /**
     * Holds the last response with code 200. Each successful reload replaces it, and the click
     * handlers read from it.
     */
    private TicketOrderBean ticketBean;
    /**
     * When this equals "payResult", leaving the page opens MainActivity first.
     */
    private String jumpStatus;
    private int payStatus;
    /**
     * Holds the order title that is passed to TicketsActivity. It is null until a response has
     * loaded.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_order_details);
        ButterKnife.bind(this);

        try {
            // The extras are read first. A non-null URI then overrides both values, so a URI whose
            // query lacks orderNo leaves the order number null.
            orderNoStr = getIntent().getStringExtra("orderNo");
            jumpStatus = getIntent().getStringExtra("jumpStatus");
            Uri data = getIntent().getData();
            if (data != null) {
                orderNoStr = data.getQueryParameter("orderNo");
                jumpStatus = data.getQueryParameter("jumpStatus");
            }
        } catch (Exception e) {
            // A failure here is only printed, and the request then runs with whatever values were
            // already read.
            e.printStackTrace();
        }

        // initData sends the first detail request. onResume always follows onCreate, so the same
        // request is sent again right after this.
        initData();
        // Both exits share one path: the left title button and the back key call jumpAndFinish.
        // The right title button is handed to ToolUtil.gotoServiceActivity.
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
     * Starts the detail load and makes the order number copyable by long press.
     */
    public void initData() {
        ticketOrderDetail();
        mTvOrderNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copyTextViewInfo(mTvOrderNumber.getText().toString());
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    /**
     * The success toast appears only when ToolUtil.copyStr returns true.
     */
    private void copyTextViewInfo(String text) {
        if (ToolUtil.copyStr(mctx, text)) {
            ToastUtil.showToast(getResources()
                    .getString(R.string.copySuccess));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the status and button labels current after returning
        // from screens opened here, such as payment or evaluation.
        ticketOrderDetail();
    }

    /**
     * One handler serves five click targets. The bundle stays null in the branches that navigate
     * without extras.
     */
    @OnClick({R.id.tv_price_details, R.id.tv_pay, R.id.layout_seeGoodsDetail, R.id.tv_cancel, R.id.tv_electronic_coupon_code})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_price_details:
                seeDetail();
                break;
            case R.id.tv_pay:
                payOrReBuyProcess();
                break;
            case R.id.layout_seeGoodsDetail:
                // This is guarded because the block can be tapped before the detail response has
                // arrived.
                if (!CommonUtils.isEmpty(ticketBean)) {
                    bundle = new Bundle();
                    bundle.putString("hrefs", ticketBean.getData().getOrdersInfoDto().getHrefs());
                    bundle.putString("travelMallId", ticketBean.getData().getOrdersInfoDto().getDetailsId());
                    gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
                }
                break;
            case R.id.tv_cancel:
                processOrderStatus();
                break;
            case R.id.tv_electronic_coupon_code:
                // Passes the order number and the cached title; the title is null if nothing has
                // loaded yet.
                bundle = new Bundle();
                bundle.putString("orderId", orderNoStr);
                bundle.putString("title", title);
                gotoActivity(TicketsActivity.class, bundle, false);
                break;
        }
    }

    /**
     * 待支付-支付按钮   已完成-评价或再次购买   其他-再次购买
     */
    private void payOrReBuyProcess() {
        // These branches match the labels setStatusData gives mPay: "1" pays, "3" either evaluates
        // or rebuys, and "4" to "6" rebuy. ticketBean is read without a null check, because
        // orderStatus is only ever non-null after ticketBean has been set.
        if ("1".equals(orderStatus)) {
            //待支付-支付按钮
            Intent intent = new Intent(mctx, PaymentOrderActivity.class);
            // PaymentOrderActivity receives the money type, pay amount, title and money mark from
            // the loaded order. "orderJump" and "HomeTicket" are fixed marker values for that
            // screen.
            intent.putExtra("moneyType", ticketBean.getData().getOrdersInfoDto().getMoneyType());
            intent.putExtra("orderNoStr", orderNoStr);
            intent.putExtra("payAmount", ticketBean.getData().getOrdersInfoDto().getPayAmount());
            intent.putExtra("payName", ticketBean.getData().getOrdersInfoDto().getTitle());
            intent.putExtra("moneySign", ticketBean.getData().getOrdersInfoDto().getMoneyMark());
            intent.putExtra("jumpType", "orderJump");
            intent.putExtra("payHrefs", "HomeTicket");
            startActivity(intent);
        } else if ("3".equals(orderStatus)) {
            Bundle bundle = new Bundle();
            // This reads the appraise status from the bean rather than from the cached field. Both
            // come from the same response, so they agree.
            if (CommonUtils.isEmpty(ticketBean.getData().getOrdersInfoDto().getAppraiseStatus())) {
                //待评价-评价按钮
                bundle.putString("orderId", ticketBean.getData().getOrdersInfoDto().getOrderId());
                bundle.putString("title", ticketBean.getData().getOrdersInfoDto().getTitle());
                bundle.putString("coverImg", ticketBean.getData().getOrdersInfoDto().getCoverImg());
                bundle.putString("hrefs", ticketBean.getData().getOrdersInfoDto().getHrefs());
                bundle.putString("travelMallId", ticketBean.getData().getOrdersInfoDto().getDetailsId());
                gotoActivity(EvaluationOrderActivity.class, bundle, false);
            } else {
                //已评价-再次购买
                bundle.putString("hrefs", ticketBean.getData().getOrdersInfoDto().getHrefs());
                bundle.putString("travelMallId", ticketBean.getData().getOrdersInfoDto().getDetailsId());
                gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
            }
        } else if ("4".equals(orderStatus) || "5".equals(orderStatus) || "6".equals(orderStatus)) {
            //再次购买
            Bundle bundle = new Bundle();
            // Rebuying opens the product page with the same hrefs and detailsId pair that the
            // goods block uses.
            bundle.putString("hrefs", ticketBean.getData().getOrdersInfoDto().getHrefs());
            bundle.putString("travelMallId", ticketBean.getData().getOrdersInfoDto().getDetailsId());
            gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
        }
    }

    /**
     * Gives mCancel its action, following its labels. Status "1" asks for confirmation and
     * cancels. Status "3" with no evaluation rebuys. An evaluated "3", a "4" or a "6" asks for
     * confirmation and deletes. The unevaluated-"3" test has to come before the general "3"
     * branch, or unevaluated orders would be offered deletion instead.
     */
    private void processOrderStatus() {
        if ("1".equals(orderStatus)) {
            // The confirmation dialog has an empty title, and the network call runs only from the
            // OK listener.
            MessageDialog.show(this, "", getResources().getString(R.string.cancelOrder)
                    , getResources().getString(R.string.cancelOrder4), getResources()
                            .getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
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
        } else if ("3".equals(orderStatus) && CommonUtils.isEmpty(appraiseStatus)) {
            //已完成-再次购买
            Bundle bundle = new Bundle();
            bundle.putString("hrefs", ticketBean.getData().getOrdersInfoDto().getHrefs());
            bundle.putString("travelMallId", ticketBean.getData().getOrdersInfoDto().getDetailsId());
            gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus) || "6".equals(orderStatus)) {
            // This uses the same dialog pattern as cancelling, but the OK button runs deleteOrder.
            MessageDialog.show(this, "", getResources().getString(R.string.deleteOrder)
                    , getResources().getString(R.string.delete_order2), getResources()
                            .getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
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
     * Builds the price breakdown shown by MoneyDetailActivity: a child line, then an adult line,
     * each titled with its count and priced with the money mark plus the comma-formatted amount.
     * For example, mark "₩" and children number "2" give the title child2 text + " *2", priced "₩"
     * + addComma2 of the children amount. Nothing happens until a response has loaded.
     */
    private void seeDetail() {
        if (ticketBean == null || ticketBean.getData() == null) {
            return;
        }
        List<MoneyDetailBean> moneyDetail = new ArrayList<>();
        MoneyDetailBean detailBean1 = new MoneyDetailBean();
        detailBean1.setTitle(getResources().getString(R.string.child2) + " *" + ticketBean.getData().getOrdersInfoDto().getChildrenNumber());
        detailBean1.setPrice(ticketBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(ticketBean.getData().getOrdersInfoDto().getChildrenAmount()));
        moneyDetail.add(detailBean1);
        MoneyDetailBean detailBean2 = new MoneyDetailBean();
        detailBean2.setTitle(getResources().getString(R.string.adult) + " *" + ticketBean.getData().getOrdersInfoDto().getAdultsNumber());
        detailBean2.setPrice(ticketBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(ticketBean.getData().getOrdersInfoDto().getAdultsAmount()));
        moneyDetail.add(detailBean2);

        // A missing reduction is sent as "0", so the coupon line still shows a formatted amount.
        String couponMoney = CommonUtils.isEmpty(ticketBean.getData().getOrdersInfoDto().getReducePrice()) ? "0" : ticketBean.getData().getOrdersInfoDto().getReducePrice();

        Intent dialogIntent = new Intent(this, MoneyDetailActivity.class);
        dialogIntent.putExtra("tripTitle", ticketBean.getData().getOrdersInfoDto().getTitle());
        // The list is cast to Serializable so it can travel as an extra. Its MoneyDetailBean
        // elements must also serialize when the intent is marshalled.
        dialogIntent.putExtra("moneyDetail", (Serializable) moneyDetail);
        // The subtotal appends the raw amount string, while the coupon and total lines pass
        // through addComma2.
        dialogIntent.putExtra("subtotalMoney", ticketBean.getData().getOrdersInfoDto().getMoneyMark() + ticketBean.getData().getOrdersInfoDto().getAmount());
        dialogIntent.putExtra("couponMoney", ticketBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(couponMoney));
        dialogIntent.putExtra("allMoney", ticketBean.getData().getOrdersInfoDto().getMoneyMark() +
                CommonUtils.addComma2(ticketBean.getData().getOrdersInfoDto().getPayAmount()));
        startActivity(dialogIntent);
    }

    /**
     * Fetches the order detail and, when the code is 200, caches it and fills the whole screen.
     * Any other code, an exception while filling, or a transport error sets the loading layout to
     * status 2.
     */
    private void ticketOrderDetail() {
        // The request is tagged with this activity so OkGo can cancel it by tag. The token and
        // userId come from shared preferences and default to empty strings, giving a bare "Bearer
        // " header when no token is stored.
        OkGo.<String>get("https://api.travel-app.example/DaHanApi/OrderDetails/getTicketOrderDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        LogUtils.d("景点门票订单详情 -== " + result.body());
                        try {
                            // Any exception while parsing or filling the views is printed and
                            // the loading layout then shows its error status.
                            TicketOrderBean bean = JSON.parseObject(result.body(), TicketOrderBean.class);
                            // A body that fastjson parses to null makes getCode throw, and the
                            // catch then turns that into status 2.
                            if (bean.getCode() == 200) {
                                ticketBean = bean;
                                // Status 0 is set before any view is filled, so a later exception
                                // in this block still replaces it with status 2.
                                mLoadLayout.setStatus(0);
                                // The status fields are cached before the fill methods run,
                                // because setStatusData reads orderStatus and appraiseStatus.
                                orderStatus = ticketBean.getData().getOrdersInfoDto().getOrderStatus();
                                appraiseStatus = ticketBean.getData().getOrdersInfoDto().getAppraiseStatus();
                                payStatus = ticketBean.getData().getOrdersInfoDto().getStatus();
                                title = ticketBean.getData().getOrdersInfoDto().getTitle();
                                setStatusData();
                                setGoodsInfo();
                                setTravellerInfo();
                                // The order number shown here is the copy source for the
                                // long-press handler set in initData.
                                mTvOrderNumber.setText(ticketBean.getData().getOrdersInfoDto().getOrderNo());
                                mTvOrderCreateTime.setText(ticketBean.getData().getOrdersInfoDto().getCreateTime());
                                // The payment time and method are written only when present;
                                // otherwise the views keep their previous text. For status "1"
                                // setStatusData hides both rows anyway.
                                if (!CommonUtils.isEmpty(ticketBean.getData().getOrdersInfoDto().getPaymentTime())) {
                                    mTvOrderPayTime.setText(ticketBean.getData().getOrdersInfoDto().getPaymentTime());
                                }
                                if (!CommonUtils.isEmpty(ticketBean.getData().getOrdersInfoDto().getPayType())) {
                                    // Pay type codes "1" to "5" map in order to five
                                    // payment-method strings. Any other code leaves the method
                                    // text unchanged.
                                    if ("1".equals(ticketBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.PayPal));
                                    } else if ("2".equals(ticketBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.alipay));
                                    } else if ("3".equals(ticketBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.setting_wechat));
                                    } else if ("4".equals(ticketBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.bank));
                                    } else if ("5".equals(ticketBean.getData().getOrdersInfoDto().getPayType())) {
                                        mTvOrderPaymentMethod.setText(getResources().getString(R.string.pay_eximbay));
                                    }
                                }
                                // The total uses the pay amount, the same value seeDetail sends as
                                // allMoney.
                                mTvTotalPrice.setText(ticketBean.getData().getOrdersInfoDto().getMoneyMark()
                                        + CommonUtils.addComma2(ticketBean.getData().getOrdersInfoDto().getPayAmount()));

                            } else {
                                mLoadLayout.setStatus(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadLayout.setStatus(2);
                        }

                    }

                    @Override
                    public void onError(Response<String> result) {
                        LogUtils.d("景点门票订单详情 = " + result.body());
                        // A transport failure shows status 2 and a server-exception toast. The
                        // cached order, if any, stays as it was.
                        mLoadLayout.setStatus(2);
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sets row visibility and button labels for each status. Only "1", "2", "3" and "6" are
     * handled; any other code leaves the views as the layout or an earlier load left them.
     */
    private void setStatusData() {
        if ("1".equals(orderStatus)) {
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);//支付方式
            mLayoutOrderPayTime.setVisibility(View.GONE);//支付时间
            mTvRefundDetails.setVisibility(View.GONE);//申请退款
            //待支付
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_paid));
            mPay.setText(getResources().getString(R.string.payment));
            mCancel.setText(getResources().getString(R.string.cancelOrder3));
            mCancel.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderStatus)) {
            //待使用
            mLayoutElectronicCouponCode.setVisibility(View.VISIBLE);//电子凭证码
            // For status "2" the electronic coupon row is made visible and only the status text is
            // set, because the bottom bar is hidden below.
            mTvRefundDetails.setVisibility(View.GONE);//申请退款
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_used));
            mLayoutBottomOrder.setVisibility(View.GONE);
        } else if ("3".equals(orderStatus)) {
            //已完成
            mLayoutOrderPaymentMethod.setVisibility(View.VISIBLE);//支付方式
            mLayoutOrderPayTime.setVisibility(View.VISIBLE);//支付时间
            mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));
            // An unevaluated completed order shows evaluate on mPay and buy-again on mCancel,
            // matching the unevaluated branches of payOrReBuyProcess and processOrderStatus.
            if (CommonUtils.isEmpty(appraiseStatus)) {
                mTvRefundDetails.setVisibility(View.GONE);//申请退款
                mCancel.setVisibility(View.VISIBLE);
                mCancel.setText(getResources().getString(R.string.buy_again));
                mViewEvaluateRed.setVisibility(View.VISIBLE);
                //待评价-评价按钮
                mPay.setText(getResources().getString(R.string.evaluate));
            } else {
                mTvRefundDetails.setVisibility(View.GONE);//申请退款
                mCancel.setVisibility(View.VISIBLE);
                // An evaluated completed order gets delete on mCancel and buy-again on mPay, which
                // again matches the two click handlers.
                mCancel.setText(getResources().getString(R.string.delete_order));//删除订单
                mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));
                mPay.setText(getResources().getString(R.string.buy_again));
                mViewEvaluateRed.setVisibility(View.GONE);
            }
        } else if ("6".equals(orderStatus)) {
            //已取消
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);//支付方式
            mLayoutOrderPayTime.setVisibility(View.GONE);//支付时间
            mTvRefundDetails.setVisibility(View.GONE);//申请退款
            // A cancelled order offers delete and buy-again, handled by the "6" branches of
            // processOrderStatus and payOrReBuyProcess.
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));//删除订单
            mTvOrderPayStatus.setText(getResources().getString(R.string.cancelled));
            mPay.setText(getResources().getString(R.string.buy_again));
        }
    }

    /**
     * Fills the product and usage text. An empty adult count defaults to "1" and an empty child
     * count to "0". A non-numeric count makes parseInt throw, and that exception reaches the catch
     * in ticketOrderDetail.
     */
    private void setGoodsInfo() {
        mIvOrderItinerary.setImageURI(ticketBean.getData().getOrdersInfoDto().getCoverImg());
        mTvOneDayTourName.setText(ticketBean.getData().getOrdersInfoDto().getTitle());
        mTravelTime2.setText(ticketBean.getData().getOrdersInfoDto().getBeginDate());
        int adultsNumber = Integer.parseInt(TextUtils.isEmpty(ticketBean.getData().getOrdersInfoDto().getAdultsNumber()) ? "1" : ticketBean.getData().getOrdersInfoDto().getAdultsNumber());
        int chileNumber = Integer.parseInt(TextUtils.isEmpty(ticketBean.getData().getOrdersInfoDto().getChildrenNumber()) ? "0" : ticketBean.getData().getOrdersInfoDto().getChildrenNumber());
        // The two ints are added before any string is joined. For example, 2 adults and 1 child
        // give "3" + person_young + "1" + person_adult + "2".
        mNumberOfPeopleTraveling.setText(adultsNumber + chileNumber + getResources().getString(R.string.person_young) + chileNumber + getResources().getString(R.string.person_adult) + adultsNumber);
        // The collection time, collection place, entrance address and use method come from the
        // data object itself, not from ordersInfoDto.
        mCollectionTime.setText(ticketBean.getData().getChangeTicketTime());
        mCollectionDes.setText(ticketBean.getData().getChangeTicketAddress());
        mExchangeAddress.setText(ticketBean.getData().getEntranceAddress());
        mTvUsemethod.setText(ticketBean.getData().getUseMethod());
        mBackRule.setText(ticketBean.getData().getOrdersInfoDto().getReturnNotice());
    }

    /**
     * A null passenger object throws here into the catch of ticketOrderDetail, which sets status
     * 2.
     */
    private void setTravellerInfo() {
        mTvPassportName.setText(ticketBean.getData().getPassengerDto().getUsername());
        mTvPassportSurname.setText(ticketBean.getData().getPassengerDto().getFamilyName());
        mTvPassengerPassportNumber.setText(ticketBean.getData().getPassengerDto().getPpn());
        mTvPassportPhoneNumber.setText(ticketBean.getData().getPassengerDto().getPhone());
        mTvPassportEMail.setText(ticketBean.getData().getPassengerDto().getEmail());
    }

    private CancelOrderPop mCancelOrderPop;

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Requests cancellation by order number and user id. On code 200 it posts a refresh event,
        // shows a success toast and closes; any other code toasts the server message.
        OkGo.<String>get("https://api.travel-app.example/DaHanApi/Order/cancelOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> result) {
                        LogUtils.d("取消订单结果 = " + result.body());
                        try {
                            JSONObject jsonObject = new JSONObject(result.body());
                            // optInt returns 0 when code is missing, so such a body counts as
                            // failure and its message, or an empty string, is toasted.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                // The position string "0,1,3" and type 1 are interpreted by the
                                // event's subscribers. deleteOrder sends "0,3" instead.
                                event.setRefreshOrderPosition("0,1,3");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                ToastUtil.showToast(getResources().getString(R.string.cancelOrderSuccess));
                                // finish is delayed 800 ms through a Handler on the calling
                                // thread, so the page stays up briefly with the success toast.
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
                            // A body that is not JSON is only printed, and no toast is shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> result) {
                        LogUtils.d("取消订单失败结果 = " + result.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 申请退款
     */
    private void applyRefund(String refundReason) {
        Map<String, String> map = new HashMap<>();
        map.put("message", refundReason);
        map.put("orderId", orderNoStr);
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>put("https://api.travel-app.example/DaHanApi/OrderRefunds/refund")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> result) {
                        LogUtils.d("申请退款结果 = " + result.body());
                        try {
                            JSONObject jsonObject = new JSONObject(result.body());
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
                    public void onError(Response<String> result) {
                        LogUtils.d("申请退款失败 = " + result.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //删除订单
    private void deleteOrder() {
        // Sent as HTTP DELETE with orderId and userId. On success it posts a refresh event with
        // positions "0,3" and closes after 800 ms, the same way cancelOrder does.
        OkGo.<String>delete("https://api.travel-app.example/DaHanApi/Order/delOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> result) {
                        LogUtils.d("删除订单结果 = " + result.body());
                        try {
                            JSONObject jsonObject = new JSONObject(result.body());
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,3");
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
                    public void onError(Response<String> result) {
                        LogUtils.d("删除订单失败 = " + result.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The back key takes the same exit as the left title button.
     */
    @Override
    public void onBackPressedSupport() {
        jumpAndFinish();
    }

    private void jumpAndFinish() {
        // When the page was reached with "payResult", MainActivity is opened before this page
        // finishes. Otherwise the page simply finishes and returns to the screen below it.
        if ("payResult".equals(jumpStatus)) {
            gotoActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }
}
