/*
 * Shows one day-tour order loaded from the server and lets the user act on it according to its
 * status code. The order id and a jumpStatus flag arrive as intent extras or URI query parameters.
 * getOneDayTourOrderDetail loads the order on create and on every resume, stores it in orderBean
 * along with the cached orderStatus and appraiseStatus, then fills the screen through
 * setStatusData, setGoodsInfo and setTravellerInfo. The two bottom buttons get their labels per
 * status, and their clicks go to processOrderStatus and payOrReBuyProcess, which read the same
 * cached status to pay, evaluate, buy again, cancel, refund or delete. Cancel, refund and delete
 * each post a RefreshOrderStatusEvent on success and close the screen after a short delay.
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
import com.galrovo.koreantourism.bean.order.OneDayOrderBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.ui.activity.home.mall.MoneyDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("Registered")
public class OneDayTourOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.view_evaluate_red)
    View mViewEvaluateRed;
    @BindView(R.id.tb_order_details_title)
    TitleBar mTbOrderDetailsTitle;
    @BindView(R.id.tv_order_payment_method)
    TextView mTvOrderPaymentMethod;
    @BindView(R.id.layout_order_payment_method)
    LinearLayout mLayoutOrderPaymentMethod;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.layout_order_pay_time)
    LinearLayout mLayoutOrderPayTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_creat_time)
    TextView mTvOrderCreateTime;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_passportName)
    TextView mTvPassportName;
    @BindView(R.id.tv_passportSurname)
    TextView mTvPassportSurname;
    @BindView(R.id.tv_passport_phone_number)
    TextView mTvPassportPhoneNumber;
    @BindView(R.id.tv_passport_eMail)
    TextView mTvPassportEMail;
    @BindView(R.id.tv_passenger_passport_number)
    TextView mTvPassengerPassportNumber;
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.tv_pay)
    TextView mPay;
    @BindView(R.id.layout_bottomOrder)
    LinearLayout mLayoutBottomOrder;
    @BindView(R.id.iv_order_itinerary)
    FrescoImageView mIvOrderItinerary;
    @BindView(R.id.tv_one_day_tour_name)
    TextView mTvOneDayTourName;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_order_pay_status)
    TextView mTvOrderPayStatus;
    @BindView(R.id.tv_price_details)
    TextView mTvPriceDetails;
    @BindView(R.id.tv_refund_details)
    TextView mTvRefundDetails;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.groupingMethod)
    TextView mGroupingMethod;
    @BindView(R.id.tv_view_gone)
    TextView mTvViewGone;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.layout_personInCharge)
    LinearLayout mLayoutPersonInCharge;
    @BindView(R.id.tv_personInCharge)
    TextView mTvPersonInCharge;
    /**
     * The last order that loaded with code 200; it stays null until such a response arrives, and
     * every click handler and view setter that reads it depends on that load having happened
     * first.
     */
    private OneDayOrderBean orderBean;
    /**
     * orderNoStr is sent as orderId with every request; jumpStatus equal to "payResult" makes
     * leaving this screen start MainActivity first; orderStatus and appraiseStatus copy the loaded
     * order's fields on each successful load and drive the status and click logic.
     */
    private String orderNoStr, jumpStatus, orderStatus, appraiseStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneday_order_details);
        ButterKnife.bind(this);
        // Extras are read first, and a launching URI then overrides both values; a URI without one
        // of the query parameters sets that field to null even if the extra carried it.
        try {
            orderNoStr = getIntent().getStringExtra("orderNo");
            jumpStatus = getIntent().getStringExtra("jumpStatus");
            Uri data = getIntent().getData();
            if (null != data) {
                orderNoStr = data.getQueryParameter("orderNo");
                jumpStatus = data.getQueryParameter("jumpStatus");
            }
        } catch (Exception e) {
            // A failure while reading the intent is only printed; loading still goes ahead with
            // whatever values were read before it.
            e.printStackTrace();
        }

        initData();

        // The back arrow goes through jumpAndFinish, the same exit path as the system back key,
        // and the right-hand title action opens the service screen.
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

    @Override
    protected void onResume() {
        super.onResume();
        getOneDayTourOrderDetail();
    }

    /**
     * Starts a detail load and makes the order number copyable by long press.
     */
    public void initData() {
        getOneDayTourOrderDetail();
        mTvOrderNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyTextViewInfo(mTvOrderNumber.getText().toString());
                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling can still run.
                return false;
            }
        });
    }

    /**
     * Hands the text to ToolUtil.copyStr and shows the copied toast only when that call reports
     * success.
     */
    private void copyTextViewInfo(String content) {
        if (ToolUtil.copyStr(mctx, content)) {
            ToastUtil.showToast(getResources().getString(R.string.copySuccess));
        }
    }

    /**
     * One handler for all the views bound here; the two bottom buttons delegate to status-aware
     * methods because their meaning changes with orderStatus, while the other views do the same
     * thing in every status.
     */
    @OnClick({R.id.tv_price_details, R.id.tv_pay, R.id.tv_cancel, R.id.layout_seeGoodsDetail, R.id.tv_refund_details, R.id.tv_personInCharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personInCharge:
                // An empty guide record shows a toast instead of the popup; otherwise the guide's
                // name, phone, line, WeChat and WhatsApp values are passed to PersonInChargePopup
                // in that order.
                if (CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getSiDaoDto())) {
                    ToastUtil.showToast(getResources().getString(R.string.entryInProgress));
                    return;
                } else {
                    new XPopup.Builder(OneDayTourOrderDetailsActivity.this)
                            .asCustom(new PersonInChargePopup(OneDayTourOrderDetailsActivity.this,
                                    orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideName(),
                                    orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuidePhone(),
                                    orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideLine(),
                                    orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWechat(),
                                    orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWhatsapp()
                            )).show();
                }
                break;
            // Opens the product page for this order, identified by its detailsId and hrefs values,
            // the same pair every buy-again path in this class sends.
            case R.id.layout_seeGoodsDetail: {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
                bundle.putString("hrefs", orderBean.getData().getOrdersInfoDto().getHrefs());
                gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);

                break;
            }
            case R.id.tv_price_details:
                seeDetail();
                break;
            case R.id.tv_cancel:
                processOrderStatus();
                break;
            case R.id.tv_pay:
                payOrReBuyProcess();
                break;
            // Refund details need only the order number from the intent, so this link does not
            // depend on orderBean.
            case R.id.tv_refund_details:
                Intent intent = new Intent(this, RefundDetailsActivity.class);
                intent.putExtra("orderNoStr", orderNoStr);
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles the right-hand button, whose label setStatusData sets per status. Status "1" starts
     * payment with the order's amount, title, currency type and currency sign; status "3" opens
     * evaluation when appraiseStatus is empty and the product page otherwise; statuses "4", "5"
     * and "6" open the product page to buy again. Status "2" has no branch here, and setStatusData
     * hides this button for it.
     */
    private void payOrReBuyProcess() {
        if ("1".equals(orderStatus)) {//待付款
            Intent intent = new Intent(mctx, PaymentOrderActivity.class);
            intent.putExtra("payAmount", orderBean.getData().getOrdersInfoDto().getPayAmount());
            intent.putExtra("orderNoStr", orderNoStr);
            intent.putExtra("payName", orderBean.getData().getOrdersInfoDto().getTitle());
            intent.putExtra("moneyType", orderBean.getData().getOrdersInfoDto().getMoneyType());
            intent.putExtra("moneySign", orderBean.getData().getOrdersInfoDto().getMoneyMark());
            intent.putExtra("jumpType", "orderJump");
            intent.putExtra("payHrefs", "HomeDayTrip");
            startActivity(intent);
        } else if ("3".equals(orderStatus)) {//已完成
            Bundle bundle = new Bundle();
            // Reads appraiseStatus from orderBean rather than from the cached field; both are
            // assigned from the same response, so they agree.
            if (CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getAppraiseStatus())) {//评价
                bundle.putString("orderId", orderBean.getData().getOrdersInfoDto().getOrderId());
                bundle.putString("title", orderBean.getData().getOrdersInfoDto().getTitle());
                bundle.putString("coverImg", orderBean.getData().getOrdersInfoDto().getCoverImg());
                bundle.putString("hrefs", orderBean.getData().getOrdersInfoDto().getHrefs());
                bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
                gotoActivity(EvaluationOrderActivity.class, bundle, false);
            } else {
                bundle.putString("hrefs", orderBean.getData().getOrdersInfoDto().getHrefs());
                bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
                gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
            }
        } else if ("4".equals(orderStatus) || "5".equals(orderStatus) || "6".equals(orderStatus)) {//已取消/退款中/退款成功
            Bundle bundle = new Bundle();
            bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
            bundle.putString("hrefs", orderBean.getData().getOrdersInfoDto().getHrefs());
            gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
        }
    }

    /**
     * Handles the left-hand button, again keyed by orderStatus: "1" confirms and cancels, "2"
     * confirms and then asks for a refund reason, "3" without an evaluation opens the product page
     * to buy again, and evaluated "3", "4" or "6" confirm and delete. Status "5" does nothing, and
     * setStatusData hides this button for it.
     */
    private void processOrderStatus() {
        if ("1".equals(orderStatus)) {//待付款
            MessageDialog
                    .show(OneDayTourOrderDetailsActivity.this, "", getResources().getString(R.string.cancelOrder), getResources().getString(R.string.cancelOrder4), getResources().getString(R.string.letMeThinkAgain2))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            cancelOrder();
                            return false;
                        }
                    })
                    .setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        } else if ("2".equals(orderStatus)) {//待使用
            // For status "2" the confirmation only opens the refund-reason popup; the refund
            // itself is sent once a reason is chosen there.
            MessageDialog
                    .show(OneDayTourOrderDetailsActivity.this, "", getResources().getString(R.string.refundOrder), getResources().getString(R.string.requestRefund2), getResources().getString(R.string.letMeThinkAgain2))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The popup is kept in a local so its callback can dismiss it; the
                            // chosen text is sent unchanged as the refund message by applyRefund.
                            RefundOrderPop mRefundOrderPop = (RefundOrderPop) new XPopup.Builder(mctx)
                                    .asCustom(new RefundOrderPop(mctx))
                                    .show();
                            mRefundOrderPop.setPopDismissCallback(new CancelOrderPopCallback() {
                                @Override
                                public void chooseCancelReason(String content) {
                                    mRefundOrderPop.dismiss();
                                    applyRefund(content);
                                }
                            });
                            return false;
                        }
                    })
                    .setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        } else if ("3".equals(orderStatus) && CommonUtils.isEmpty(appraiseStatus)) {//已完成
            Bundle bundle = new Bundle();
            bundle.putString("hrefs", orderBean.getData().getOrdersInfoDto().getHrefs());
            bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
            gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus) || "6".equals(orderStatus)) {//已完成已评价/已取消/退款成功
            MessageDialog
                    .show(OneDayTourOrderDetailsActivity.this, "", getResources().getString(R.string.deleteOrder), getResources().getString(R.string.delete_order2), getResources().getString(R.string.letMeThinkAgain2))
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            deleteOrder();
                            return false;
                        }
                    })
                    .setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        } else if ("5".equals(orderStatus)) {//退款中

        }
    }

    /**
     * Builds the price breakdown for MoneyDetailActivity: a child line and an adult line, each
     * titled with its label, " *" and the count, and priced with the currency mark followed by the
     * addComma2 amount, plus subtotal, coupon and paid totals. For example, a childrenNumber of
     * "2" gives the child label followed by " *2". The subtotal uses amount as given, without
     * addComma2.
     */
    private void seeDetail() {
        List<MoneyDetailBean> moneyDetailBeans = new ArrayList<>();
        String couponPrice;
        //儿童
        MoneyDetailBean moneyDetailBean = new MoneyDetailBean();
        moneyDetailBean.setTitle(getResources().getString(R.string.child2) + " *" + orderBean.getData().getOrdersInfoDto().getChildrenNumber());
        moneyDetailBean.setPrice(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getChildrenAmount()));
        moneyDetailBeans.add(moneyDetailBean);
        //成人
        MoneyDetailBean moneyDetailBean1 = new MoneyDetailBean();
        moneyDetailBean1.setTitle(getResources().getString(R.string.adult) + " *" + orderBean.getData().getOrdersInfoDto().getAdultsNumber());
        moneyDetailBean1.setPrice(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getAdultsAmount()));
        moneyDetailBeans.add(moneyDetailBean1);

        // An empty reducePrice becomes "0", so addComma2 never receives an empty coupon value and
        // the coupon line still shows the currency mark with a zero.
        couponPrice = CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getReducePrice()) ? "0" : orderBean.getData().getOrdersInfoDto().getReducePrice();

        Intent intent = new Intent(this, MoneyDetailActivity.class);
        intent.putExtra("tripTitle", orderBean.getData().getOrdersInfoDto().getTitle());
        // The cast holds because the list is an ArrayList, which is Serializable; the
        // MoneyDetailBean items must also be serializable for the extra to be written.
        intent.putExtra("moneyDetail", (Serializable) moneyDetailBeans);
        intent.putExtra("subtotalMoney", orderBean.getData().getOrdersInfoDto().getMoneyMark() + orderBean.getData().getOrdersInfoDto().getAmount());
        intent.putExtra("couponMoney", orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(couponPrice));
        intent.putExtra("allMoney", orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));
        startActivity(intent);
    }

    /**
     * Sets the status label and the two bottom buttons for the current orderStatus. mPay is made
     * visible first because status "2" hides it, and this method runs again with the same views on
     * every reload. A status outside "1" to "6" leaves every view as the layout or an earlier run
     * left it.
     */
    private void setStatusData() {
        mPay.setVisibility(View.VISIBLE);
        if ("1".equals(orderStatus)) {//待付款
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTvRefundDetails.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_paid));
            mCancel.setText(getResources().getString(R.string.cancelOrder3));
            mCancel.setVisibility(View.VISIBLE);
            mPay.setText(getResources().getString(R.string.payment));
        } else if ("2".equals(orderStatus)) {//待使用
            mLayoutPersonInCharge.setVisibility(View.VISIBLE);
            mTvRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mPay.setVisibility(View.GONE);
            mCancel.setText(getResources().getString(R.string.requestRefund));
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_used));
            // When isRefund is "-1" the whole bottom bar is hidden, so no refund request or other
            // bottom action is offered for this order.
            if ("-1".equals(orderBean.getData().getOrdersInfoDto().getIsRefund())) {
                mLayoutBottomOrder.setVisibility(View.GONE);
            }
        } else if ("3".equals(orderStatus)) {//已完成
            mLayoutOrderPaymentMethod.setVisibility(View.VISIBLE);
            mLayoutOrderPayTime.setVisibility(View.VISIBLE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));
            // An unevaluated completed order shows the red marker with evaluate on one button and
            // buy-again on the other; once evaluated it switches to delete and buy-again, matching
            // the branches in processOrderStatus and payOrReBuyProcess.
            if (CommonUtils.isEmpty(appraiseStatus)) {//未评价
                mTvRefundDetails.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
                mCancel.setText(getResources().getString(R.string.buy_again));
                mViewEvaluateRed.setVisibility(View.VISIBLE);
                mPay.setText(getResources().getString(R.string.evaluate));
            } else {
                mTvRefundDetails.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
                mCancel.setText(getResources().getString(R.string.delete_order));
                mPay.setText(getResources().getString(R.string.buy_again));
                mViewEvaluateRed.setVisibility(View.GONE);
            }
        } else if ("4".equals(orderStatus)) {//退款成功
            mTvRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund_success));
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("5".equals(orderStatus)) {//退款中
            mTvRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund_of));
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("6".equals(orderStatus)) {//已取消
            // Status "6" hides payment method and time, like status "1", while still offering
            // delete and buy-again.
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTvRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.cancelled));
            mPay.setText(getResources().getString(R.string.buy_again));
        }
    }

    //设置产品信息
    private void setGoodsInfo() {
        // Grouping, meeting time and meeting place are read from the order data itself; image,
        // title, start date, head counts and refund notice come from its ordersInfoDto.
        mGroupingMethod.setText(orderBean.getData().getGroupStatusName());
        //设置图片
        mIvOrderItinerary.setImageURI(orderBean.getData().getOrdersInfoDto().getCoverImg());
        //标题
        mTvOneDayTourName.setText(orderBean.getData().getOrdersInfoDto().getTitle());
        mTravelTime2.setText(orderBean.getData().getOrdersInfoDto().getBeginDate());
        // Empty counts default to one adult and zero children. A non-numeric value throws
        // NumberFormatException, which the caller's catch turns into load status 2. With
        // adultsNumber "2" and childrenNumber "1" the text is "3", the young-person label, "1",
        // the adult label, then "2".
        int adultsNumber = Integer.parseInt(TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getAdultsNumber()) ? "1" : orderBean.getData().getOrdersInfoDto().getAdultsNumber());
        int childrenNumber = Integer.parseInt(TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getChildrenNumber()) ? "0" : orderBean.getData().getOrdersInfoDto().getChildrenNumber());
        mNumberOfPeopleTraveling.setText((adultsNumber + childrenNumber) + getResources().getString(R.string.person_young) + childrenNumber + getResources().getString(R.string.person_adult) + adultsNumber);
        mCollectionTime.setText(orderBean.getData().getSetTime());
        //地址
        mCollectionDes.setText(orderBean.getData().getSetPlace());
        //退款规则
        mBackRule.setText(orderBean.getData().getOrdersInfoDto().getReturnNotice());
    }

    //设置旅客信息
    private void setTravellerInfo() {
        // Copies the passenger's given name, family name, passport number, phone and email into
        // their views with no formatting or empty checks.
        mTvPassportName.setText(orderBean.getData().getPassengerDto().getUsername());
        mTvPassportSurname.setText(orderBean.getData().getPassengerDto().getFamilyName());
        mTvPassengerPassportNumber.setText(orderBean.getData().getPassengerDto().getPpn());
        mTvPassportPhoneNumber.setText(orderBean.getData().getPassengerDto().getPhone());
        mTvPassportEMail.setText(orderBean.getData().getPassengerDto().getEmail());
    }

    /*
     * 获取一日游订单详情
     * */
    private void getOneDayTourOrderDetail() {
        // GET request with the selected language and a Bearer token from shared preferences as
        // headers, and the order id and user id as query parameters; a missing token or user id is
        // sent as an empty string. The request is tagged with this activity.
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/OrderDetails/getOneDayTourOrderDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一日游订单详情 -== " + response.body());
                        try {
                            // A body that fails to parse ends in the catch below, which shows the
                            // error layout.
                            OneDayOrderBean bean = JSON.parseObject(response.body(), OneDayOrderBean.class);

                            // Only code 200 replaces orderBean and the cached status fields and
                            // then fills the views; setStatusData needs orderStatus and
                            // appraiseStatus assigned before it runs. Code 201 sets load status 1
                            // and any other code status 2, leaving any earlier order and its views
                            // in place.
                            if (200 == bean.getCode()) {
                                orderBean = bean;
                                // Load status 0 is set before the views are filled, so an
                                // exception in a later setter still switches the layout to status
                                // 2 in the catch.
                                mLoadLayout.setStatus(0);
                                orderStatus = orderBean.getData().getOrdersInfoDto().getOrderStatus();
                                appraiseStatus = orderBean.getData().getOrdersInfoDto().getAppraiseStatus();
                                setStatusData();//设置总状态
                                setGoodsInfo();//设置商品信息
                                setTravellerInfo();//设置旅客信息
                                // Payment time and method are written only when present, so on a
                                // reload without them those views keep their previous text.
                                if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPaymentTime())) {
                                    mTvOrderPayTime.setText(orderBean.getData().getOrdersInfoDto().getPaymentTime());//设置支付时间
                                }
                                if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                    if ("1".equals(orderBean.getData().getOrdersInfoDto().getPayType())) {//支付方式  1.PayPal 2.支付宝 3.微信 4.银行 5.Eximbay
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
                                // The order number shown here is the text the long-press handler
                                // copies; the total uses the same mark-plus-addComma2 format as
                                // the paid line in seeDetail.
                                mTvOrderNumber.setText(orderBean.getData().getOrdersInfoDto().getOrderNo());//订单编号
                                mTvOrderCreateTime.setText(orderBean.getData().getOrdersInfoDto().getCreateTime());//创建时间
                                mTvTotalPrice.setText(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));//总价格
                            } else if (201 == bean.getCode()) {
                                mLoadLayout.setStatus(1);
                            } else {
                                mLoadLayout.setStatus(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadLayout.setStatus(2);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("一日游订单详情 = " + response.body());
                        // Network or HTTP failure sets load status 2 and shows the server-error
                        // toast; orderBean keeps any earlier order.
                        mLoadLayout.setStatus(2);
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
     * 取消订单
     * */
    private void cancelOrder() {
        // GET to the cancel endpoint with the same headers and query parameters as the detail
        // load; the callback is a StringDialogCallback bound to this activity.
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/Order/cancelOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(OneDayTourOrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("取消订单结果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On code 200, posts a RefreshOrderStatusEvent with position list
                            // "0,1,3" and type 1 for other subscribers, shows a toast, then
                            // finishes 800 ms later, while the toast is still visible. Any other
                            // code shows the server's message; a body that is not JSON is only
                            // printed.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,1,3");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);
                                ToastUtil.showToast(getResources().getString(R.string.cancelOrderSuccess));
                                // The Handler takes the looper of the thread running this
                                // callback, and the delayed finish runs on that same thread.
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
                        LogUtils.d("取消订单失败结果 = " + response.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
     * 申请退款
     * */
    private void applyRefund(String reason) {
        // Unlike the other calls, the refund is a PUT with a JSON body that holds the reason as
        // message, the order id and the user id, rather than query parameters.
        Map<String, String> params = new HashMap<>();
        params.put("message", reason);
        params.put("orderId", orderNoStr);
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>put("https://www.tour-app.example/DaHanApi/OrderRefunds/refund")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(OneDayTourOrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("申请退款结果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Same success handling as cancel but with position list "0,2,4", and
                            // the delayed close follows jumpStatus: "payResult" starts
                            // MainActivity before finishing, and any other value only finishes.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,2,4");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);

                                ToastUtil.showToast(getResources().getString(R.string.refundOderSuccess));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("payResult".equals(jumpStatus)) {
                                            gotoActivity(MainActivity.class);
                                            finish();
                                        } else {
                                            finish();
                                        }
                                    }
                                }, 800);
                            } else {
                                // A non-200 code keeps the screen open and shows the server's
                                // message, so the user can retry from the same button.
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

    /*
     * 删除订单
     * */
    private void deleteOrder() {
        // DELETE request with the order id and user id as query parameters and the same language
        // and token headers as the other calls.
        OkGo.<String>delete("https://www.tour-app.example/DaHanApi/Order/delOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(OneDayTourOrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除订单结果 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On code 200, posts position list "0,3,4" with type 1, shows a toast
                            // and finishes after 800 ms; a failure shows the server's message or
                            // the generic error toast and leaves the screen open.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,3,4");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);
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
     * System back takes the same exit path as the title bar's back arrow.
     */
    @Override
    public void onBackPressedSupport() {
        jumpAndFinish();
    }

    /**
     * With jumpStatus "payResult", MainActivity is started before this screen finishes; any other
     * value, including null when no flag was passed, only finishes.
     */
    private void jumpAndFinish() {
        if ("payResult".equals(jumpStatus)) {
            gotoActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }
}
