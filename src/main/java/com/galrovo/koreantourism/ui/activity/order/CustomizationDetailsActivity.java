/*
 * Shows one custom-trip order and lets the user act on it according to its status. onCreate reads
 * the order number and the source screen from intent extras or a data URI, then getOrderDetail
 * fetches the order; on a 200 code the reply is kept in orderBean, orderStatus, payStatus and
 * myTripsState are copied out of it, and setStatusData, setGoodsInfo, setTravellerInfo and
 * setOrderInfo fill the bound views. The two bottom buttons go through processOrderStatus and
 * payOrReBuyProcess, which choose cancel, refund, delete, pay or rebuy from orderStatus. Cancel,
 * refund and delete each post a RefreshOrderStatusEvent on success and close the screen 800 ms
 * later. Back and the title bar's left button share jumpAndFinish, which opens MainActivity first
 * when jumpStatus is "payResult".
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
import com.galrovo.koreantourism.bean.order.CustomizationDetailResp;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.ui.activity.customize.preview.DesignForYouActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.OptimizingActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.popwindow.PersonInChargePopup;
import com.galrovo.koreantourism.ui.popwindow.RefundOrderPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.calendar.CalendarEvent;
import com.galrovo.koreantourism.widget.calendar.CalendarProviderManager;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能：客制化订单详情页
 */
@SuppressLint("Registered")
public class CustomizationDetailsActivity extends BaseActivity {

    /**
     * The left button leaves through jumpAndFinish, the same path as the back key, and the right
     * button opens the service screen; title clicks do nothing.
     */
    @BindView(R.id.tb_order_details_title)
    TitleBar mTbOrderDetailsTitle;
    /**
     * Loading state of the page: getOrderDetail sets 0 after a 200 reply and 2 on a non-200 code,
     * a transport error or any exception while filling the views.
     */
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    //标题
    @BindView(R.id.iv_order_itinerary)
    FrescoImageView mIvOrderItinerary;
    @BindView(R.id.tv_one_day_tour_name)
    TextView mTvOneDayTourName;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.layout_travelTime2)
    LinearLayout mLayoutTravelTime2;
    //集合时间
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.layout_collectionTime)
    LinearLayout mLayoutCollectionTime;
    //集合点
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.layout_collectionDes)
    LinearLayout mLayoutCollectionDes;
    //人数
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.layout_numberOfPeopleTraveling)
    LinearLayout mLayoutNumberOfPeopleTraveling;
    //取消规则
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.img_jumpGoods)
    ImageView mImgJumpGoods;
    @BindView(R.id.layout_seeGoodsDetail)
    LinearLayout mLayoutSeeGoodsDetail;

    /**
     * Left bottom button. setStatusData sets its label and processOrderStatus picks its action,
     * both from orderStatus: cancel for "1", refund for "2", delete for "3", "4" and "6".
     */
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    /**
     * Right bottom button. It is labelled for payment only when orderStatus is "1" and hidden for
     * "2", "3", "4" and "6"; its click goes to payOrReBuyProcess.
     */
    @BindView(R.id.tv_pay)
    TextView mPay;
    /**
     * Whole bottom bar. It is hidden for status "5", and for status "2" when the order's isRefund
     * value is "-1", which removes both buttons.
     */
    @BindView(R.id.layout_bottomOrder)
    LinearLayout mLayoutBottomOrder;
    //旅客信息
    @BindView(R.id.tv_passportName)
    TextView mTvPassportName;
    @BindView(R.id.tv_passportSurname)
    TextView mTvPassportSurname;
    @BindView(R.id.tv_passport_eMail)
    TextView mTvPassportEMail;
    @BindView(R.id.tv_passport_phone_number)
    TextView mTvPassportPhoneNumber;
    @BindView(R.id.tv_passenger_passport_number)
    TextView mTvPassengerPassportNumber;

    //订单信息
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_order_creat_time)
    TextView mTvOrderCreateTime;
    /**
     * Link to refund progress, shown only for statuses "4" and "5"; its click passes orderNoStr to
     * RefundDetailsActivity.
     */
    @BindView(R.id.tv_refund_details)
    TextView mTitleRefundDetails;
    @BindView(R.id.tv_order_pay_status)
    TextView mTvOrderPayStatus;
    /**
     * Filled by setOrderInfo. A long press copies whatever text it holds, so the copy is only the
     * order number after a successful load.
     */
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_payment_method)
    TextView mTvOrderPaymentMethod;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;

    /**
     * Parsed reply of getOrderDetail. It is assigned before the code check, so a non-200 reply
     * also replaces it. It stays null until the first reply arrives, and the click handlers that
     * read it need a loaded order.
     */
    private CustomizationDetailResp orderBean;
    /**
     * Comes from the "orderNo" extra or URI parameter. It is sent as orderId by every request here
     * and passed on to the price, refund and payment screens.
     */
    private String orderNoStr;//订单编号
    @BindView(R.id.layout_order_payment_method)
    LinearLayout mLayoutOrderPaymentMethod;
    @BindView(R.id.layout_order_pay_time)
    LinearLayout mLayoutOrderPayTime;
    /**
     * Guide contact row. Only the status "2" branch of setStatusData makes it visible.
     */
    @BindView(R.id.layout_personInCharge)
    LinearLayout mLayoutPersonInCharge;
    @BindView(R.id.tv_view_gone)
    TextView mTvViewGone;
    /**
     * Shown when myTripsState is "0" and hidden when it is "1"; other values leave the layout's
     * default visibility.
     */
    @BindView(R.id.tv_price_details)
    TextView mTvPriceDetails;
    /**
     * Made visible only when orderStatus is "2"; it starts the calendar-reminder flow.
     */
    @BindView(R.id.iv_add_calendar)
    ImageView mIvAddCalendar;
    @BindView(R.id.tv_personInCharge)
    TextView mTvPersonInCharge;

    /**
     * Only the value "payResult" is tested. With it, leaving the screen, and finishing after a
     * cancel, opens MainActivity first.
     */
    private String jumpStatus;// 跳转来源
    /**
     * Copied from the order's status field. Only the completed branch of setStatusData reads it,
     * hiding the payment rows when it is 0.
     */
    private int payStatus;
    /**
     * Trip kind from the reply. "0" and "1" choose the preview screen and whether the
     * price-details link shows.
     */
    private String myTripsState;
    /**
     * Status string from the reply. Null before a successful load, and then no branch of the
     * status-driven methods matches.
     */
    private String orderStatus;//订单状态

    /**
     * Views must be bound before initData, because the long-click listener and the detail callback
     * write to the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Extras are read first. When the intent carries a data URI, its query parameters
        // overwrite both fields, and getQueryParameter returns null for a missing key, so a URI
        // without orderNo leaves orderNoStr null. Any exception here is only printed, and loading
        // still starts.
        try {
            orderNoStr = getIntent().getStringExtra("orderNo");
            jumpStatus = getIntent().getStringExtra("jumpStatus");
            Uri uri = getIntent().getData();
            if (uri != null) {
                orderNoStr = uri.getQueryParameter("orderNo");
                jumpStatus = uri.getQueryParameter("jumpStatus");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing, so the next line turns it back on.
        mTvPersonInCharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPersonInCharge.getPaint().setAntiAlias(true);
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
     * The detail request runs asynchronously and fills the page later, so the long-click listener
     * is attached before any data exists.
     */
    public void initData() {
        getOrderDetail();
        mTvOrderNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyTextViewInfo(mTvOrderNumber.getText().toString());
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling still runs after the copy.
                return false;
            }
        });
    }

    /**
     * The success toast appears only when ToolUtil.copyStr returns true; a false result gives the
     * user no message.
     */
    private void copyTextViewInfo(String copyStr) {
        if (ToolUtil.copyStr(mctx, copyStr)) {
            ToastUtil.showToast(getResources().getString(R.string.copySuccess));
        }
    }

    /**
     * 功能：页面点击事件
     */
    @OnClick({R.id.iv_add_calendar, R.id.layout_seeGoodsDetail, R.id.tv_cancel, R.id.tv_pay, R.id.tv_personInCharge, R.id.tv_price_details, R.id.tv_refund_details})
    public void onViewClicked(View view) {
        Intent intent;
        // Each id in the @OnClick list has a case here. Apart from the calendar case, the handlers
        // read state set by onCreate or by a successful getOrderDetail.
        switch (view.getId()) {
            case R.id.iv_add_calendar://添加日历
                // Confirming the dialog requests the runtime CALENDAR permission group, and
                // setNotice runs only when it is granted. A denial does nothing and shows no
                // message.
                MessageDialog.show(this, "", getResources().getString(R.string.add_calendar), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        AndPermission.with(CustomizationDetailsActivity.this).runtime().permission(Permission.Group.CALENDAR//CALENDAR 日历权限组。
                        ).onGranted((List<String> permissions) -> {
                            setNotice();
                        }).onDenied((List<String> permissions) -> {
                        }).start();
                        return false;
                    }
                }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            case R.id.layout_seeGoodsDetail://查看详情
                // myTripsState "0" opens OptimizingActivity and "1" opens DesignForYouActivity,
                // both with the trip id and jumpType "previewTrip". Any other value, including
                // null before loading, makes the tap do nothing.
                if ("0".equals(myTripsState)) {
                    intent = new Intent(this, OptimizingActivity.class);
                    intent.putExtra("tripId", orderBean.getData().getMyTripsId());
                    intent.putExtra("jumpType", "previewTrip");
                    startActivity(intent);
                } else if ("1".equals(myTripsState)) {
                    intent = new Intent(this, DesignForYouActivity.class);
                    intent.putExtra("tripId", orderBean.getData().getMyTripsId());
                    intent.putExtra("jumpType", "previewTrip");
                    startActivity(intent);
                }
                break;
            case R.id.tv_cancel://取消订单  已完成 已退款  已取消  代付款
                processOrderStatus();
                break;
            case R.id.tv_pay://支付
                payOrReBuyProcess();
                break;
            case R.id.tv_personInCharge://查看负责人信息
                // When the order has no guide details (CommonUtils.isEmpty on getSiDaoDto), only a
                // toast appears. Otherwise the popup receives the guide's name, phone, Line,
                // WeChat and WhatsApp values in that order.
                if (CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getSiDaoDto())) {
                    ToastUtil.showToast(getResources().getString(R.string.entryInProgress));
                    return;
                }
                new XPopup.Builder(CustomizationDetailsActivity.this).asCustom(new PersonInChargePopup(CustomizationDetailsActivity.this, orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideName(), orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuidePhone(), orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideLine(), orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWechat(), orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWhatsapp())).show();
                break;
            case R.id.tv_price_details://价格详情
                // The price screen receives the order number under the key "orderId", while the
                // refund screen below receives it under "orderNoStr".
                intent = new Intent(CustomizationDetailsActivity.this, TripOrderMoneyActivity.class);
                intent.putExtra("orderId", orderNoStr);
                startActivity(intent);
                break;
            case R.id.tv_refund_details://查看退款进度
                intent = new Intent(CustomizationDetailsActivity.this, RefundDetailsActivity.class);
                intent.putExtra("orderNoStr", orderNoStr);
                startActivity(intent);
                break;
        }
    }


    /**
     * 功能：设置提醒
     */
    final void setNotice() {
        // Three reminders are built from the order's begin date shifted by
        // getSpecifiedDayAfterAddDay with -2, -1 and no shift. Each starts 9 * 3600 * 1000 =
        // 32,400,000 ms (9 hours) after the timestamp parseStrToLong2 returns for that date, and
        // ends 60 * 60 * 1000 = 3,600,000 ms (one hour) later. The int products fit easily before
        // they are added to the long timestamp.
        Long startTime = TimeUtil.parseStrToLong2(TimeUtil.getSpecifiedDayAfterAddDay(orderBean.getData().getOrdersInfoDto().getBeginDate(), -2)) + 9 * 3600 * 1000;
        Long endTime = startTime + 60 * 60 * 1000;
        Long startTime2 = TimeUtil.parseStrToLong2(TimeUtil.getSpecifiedDayAfterAddDay(orderBean.getData().getOrdersInfoDto().getBeginDate(), -1)) + 9 * 3600 * 1000;
        Long endTime2 = startTime2 + 60 * 60 * 1000;

        Long startTime3 = TimeUtil.parseStrToLong2(orderBean.getData().getOrdersInfoDto().getBeginDate()) + 9 * 3600 * 1000;
        Long endTime3 = startTime3 + 60 * 60 * 1000;
        // Logs all six timestamps so the computed reminder windows can be checked against the
        // begin date.
        LogUtils.d("开始时间1 = " + startTime + "  结束时间1 = " + endTime + "\n" + "开始时间2 = " + startTime2 + "  结束时间2 = " + endTime2 + "\n" + "开始时间3= " + startTime3 + "  结束时间3 = " + endTime3 + "\n");
        //添加事件到日历
        CalendarProviderManager.addCalendarEvent(CustomizationDetailsActivity.this, new CalendarEvent(orderBean.getData().getOrdersInfoDto().getTitle(),
                orderBean.getData().getOrdersInfoDto().getTitle(),//日历事件的描述
                orderBean.getData().getMeetingPlace(),//日历事件的地点
                startTime,//日历事件开始的时间戳
                endTime,//日历事件结束的时间戳
                0,
                null));
        //添加事件到日历
        CalendarProviderManager.addCalendarEvent(CustomizationDetailsActivity.this, new CalendarEvent(orderBean.getData().getOrdersInfoDto().getTitle(),
                orderBean.getData().getOrdersInfoDto().getTitle(),//日历事件的描述
                orderBean.getData().getMeetingPlace(),//日历事件的地点
                startTime2,//日历事件开始的时间戳
                endTime2,//日历事件结束的时间戳
                0,
                null));
        //添加事件到日历
        int calendarResult3 = CalendarProviderManager.addCalendarEvent(CustomizationDetailsActivity.this, new CalendarEvent(orderBean.getData().getOrdersInfoDto().getTitle(),
                orderBean.getData().getOrdersInfoDto().getTitle(),//日历事件的描述
                orderBean.getData().getMeetingPlace(),//日历事件的地点
                startTime3,//日历事件开始的时间戳
                endTime3,//日历事件结束的时间戳
                0,
                null));
        // Only the day-of event's return value decides the toast, which appears when it is 0. The
        // first two calls' results are discarded, and any other result shows nothing.
        if (calendarResult3 == 0) {
            ToastUtil.showToast(getResources().getString(R.string.addSuccess));
        }

    }

    /**
     * 功能：支付或者再次购买流程
     */
    private void payOrReBuyProcess() {
        // Status "1" opens PaymentOrderActivity with the currency type, amount, title and currency
        // mark of the loaded order. It also passes jumpType "orderJump" and payHrefs "MyTrips" to
        // the payment flow.
        if ("1".equals(orderStatus)) {//去支付
            Intent intent = new Intent(mctx, PaymentOrderActivity.class);
            intent.putExtra("moneyType", orderBean.getData().getOrdersInfoDto().getMoneyType());
            intent.putExtra("orderNoStr", orderNoStr);
            intent.putExtra("payAmount", orderBean.getData().getOrdersInfoDto().getPayAmount());
            intent.putExtra("payName", orderBean.getData().getOrdersInfoDto().getTitle());
            intent.putExtra("moneySign", orderBean.getData().getOrdersInfoDto().getMoneyMark());
            intent.putExtra("jumpType", "orderJump");
            intent.putExtra("payHrefs", "MyTrips");
            startActivity(intent);
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus) || "5".equals(orderStatus) || "6".equals(orderStatus)) {//重新购买
            startActivity(new Intent(CustomizationDetailsActivity.this, MyTripActivity.class));
        }
    }

    /**
     * 功能：取消订单流程
     */
    private void processOrderStatus() {
        // Status "1" asks for confirmation and then calls cancelOrder. The dialog only starts the
        // request; the screen closes later, from cancelOrder's success callback.
        if ("1".equals(orderStatus)) {//代付款
            MessageDialog.show(this, "", getResources().getString(R.string.cancelOrder), getResources().getString(R.string.cancelOrder3), getResources().getString(R.string.letMeThinkAgain)).setOkButton(new OnDialogButtonClickListener() {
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
        } else if ("2".equals(orderStatus)) {//待出行退款
            // Status "2" confirms first and then shows RefundOrderPop. The reason arrives through
            // chooseCancelReason, which dismisses the popup before passing the reason text to
            // applyRefund.
            MessageDialog.show(this, "", getResources().getString(R.string.refundOrder), getResources().getString(R.string.requestRefund2), getResources().getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    RefundOrderPop mRefundOrderPop = (RefundOrderPop) new XPopup.Builder(mctx).asCustom(new RefundOrderPop(mctx)).show();
                    mRefundOrderPop.setPopDismissCallback(new CancelOrderPopCallback() {
                        @Override
                        public void chooseCancelReason(String result) {
                            mRefundOrderPop.dismiss();
                            applyRefund(result);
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
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus) || "6".equals(orderStatus)) {//已完成已退款已取消
            // Statuses "3", "4" and "6" share one delete confirmation leading to deleteOrder; no
            // other status reaches the delete request.
            MessageDialog.show(this, "", getResources().getString(R.string.deleteOrder), getResources().getString(R.string.delete_order2), getResources().getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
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
        } else if ("5".equals(orderStatus)) {//退款中
        }
    }

    /**
     * 功能：设置订单状态
     */
    private void setStatusData() {
        // Each branch changes only the views it names, and views it skips keep their layout
        // defaults. Nothing resets views from an earlier status, and getOrderDetail is only called
        // from initData, so this runs at most once per screen.
        if ("1".equals(orderStatus)) {//代付款
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTitleRefundDetails.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_paid));
            mCancel.setText(getResources().getString(R.string.cancelOrder3));
            mCancel.setVisibility(View.VISIBLE);
            mPay.setText(getResources().getString(R.string.payment));
        } else if ("2".equals(orderStatus)) {//待出行
            // Status "2" is the only state that shows the guide row. It swaps the pay button for
            // the refund button.
            mLayoutPersonInCharge.setVisibility(View.VISIBLE);
            mTitleRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mPay.setVisibility(View.GONE);
            mCancel.setText(getResources().getString(R.string.requestRefund));
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_used));
            // When the order's isRefund value is "-1", the whole bottom bar is hidden, so no
            // refund can be started from this screen.
            if ("-1".equals(orderBean.getData().getOrdersInfoDto().getIsRefund())) {
                mLayoutBottomOrder.setVisibility(View.GONE);
            }
        } else if ("3".equals(orderStatus)) {//已完成
            // A completed order with payStatus 0 hides the payment method and time rows; any other
            // payStatus shows both.
            if (payStatus == 0) {
                mLayoutOrderPaymentMethod.setVisibility(View.GONE);
                mLayoutOrderPayTime.setVisibility(View.GONE);
            } else {
                mLayoutOrderPaymentMethod.setVisibility(View.VISIBLE);
                mLayoutOrderPayTime.setVisibility(View.VISIBLE);
            }
            mTitleRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));

            mPay.setVisibility(View.GONE);
        } else if ("4".equals(orderStatus)) {//已退款
            // A refunded order shows the refund-progress link and offers only deletion.
            mTitleRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund));
            mPay.setVisibility(View.GONE);
        } else if ("5".equals(orderStatus)) {//退款中
            // During a refund the bottom bar is hidden, so the user has no action here apart from
            // the refund-progress link.
            mTitleRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund));
            mLayoutBottomOrder.setVisibility(View.GONE);
        } else if ("6".equals(orderStatus)) {//已取消
            // A cancelled order hides the payment rows and the refund link, and offers only
            // deletion.
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTitleRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.cancelled));
            mPay.setVisibility(View.GONE);
        }
    }

    /**
     * 功能：设置商品信息
     */
    private void setGoodsInfo() {
        // The cover address string goes straight to the Fresco view.
        mIvOrderItinerary.setImageURI(orderBean.getData().getOrdersInfoDto().getCoverImg());
        mTvOneDayTourName.setText(orderBean.getData().getOrdersInfoDto().getTitle());

        // The end date is optional. With begin "2024-05-01" and no end date, the text is the begin
        // date plus the local-time suffix. With an end date it becomes "begin~end" plus the same
        // suffix.
        if (TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getEndDate())) {
            mTravelTime2.setText(orderBean.getData().getOrdersInfoDto().getBeginDate() + getResources().getString(R.string.local_time));
        } else {
            mTravelTime2.setText(orderBean.getData().getOrdersInfoDto().getBeginDate() + "~" + orderBean.getData().getOrdersInfoDto().getEndDate() + getResources().getString(R.string.local_time));
        }

        // Empty counts default to one adult and zero children. A non-numeric value makes
        // Integer.parseInt throw, which getOrderDetail's catch turns into the failure state.
        int adultsNumber = Integer.parseInt(TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getAdultsNumber()) ? "1" : orderBean.getData().getOrdersInfoDto().getAdultsNumber());
        int childrenNumber = Integer.parseInt(TextUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getChildrenNumber()) ? "0" : orderBean.getData().getOrdersInfoDto().getChildrenNumber());

        // The text is built as total, then the person_young label with the child count, then the
        // person_adult label with the adult count. For 2 adults and 1 child it reads 3,
        // person_young, 1, person_adult, 2.
        mNumberOfPeopleTraveling.setText((adultsNumber + childrenNumber) + getResources().getString(R.string.person_young) + childrenNumber + getResources().getString(R.string.person_adult) + adultsNumber);
        mCollectionTime.setText(orderBean.getData().getCollectionTime());
        mCollectionDes.setText(orderBean.getData().getMeetingPlace());
        mBackRule.setText(orderBean.getData().getOrdersInfoDto().getReturnNotice());
    }


    /**
     * 功能：设置旅客信息
     */
    private void setTravellerInfo() {
        // Copies the passenger's given name, family name, passport number, phone and e-mail
        // unchanged from the reply.
        mTvPassportName.setText(orderBean.getData().getPassengerDto().getUsername());
        mTvPassportSurname.setText(orderBean.getData().getPassengerDto().getFamilyName());
        mTvPassengerPassportNumber.setText(orderBean.getData().getPassengerDto().getPpn());
        mTvPassportPhoneNumber.setText(orderBean.getData().getPassengerDto().getPhone());
        mTvPassportEMail.setText(orderBean.getData().getPassengerDto().getEmail());
    }

    /**
     * The price is the currency mark followed by the amount formatted by CommonUtils.addComma2.
     */
    private void setOrderInfo() {
        mTvOrderNumber.setText(orderBean.getData().getOrdersInfoDto().getOrderNo());
        mTvOrderCreateTime.setText(orderBean.getData().getOrdersInfoDto().getCreateTime());
        mTvTotalPrice.setText(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));

        // The payment time is written only when it is present; otherwise the view keeps its layout
        // text. setStatusData may also hide its row.
        if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPaymentTime())) {
            mTvOrderPayTime.setText(orderBean.getData().getOrdersInfoDto().getPaymentTime());
        }
        // Pay types "1" to "5" map to five string resources. Any other non-empty value leaves the
        // method text as it was.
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
     * 功能：获取订单详情
     */
    private void getOrderDetail() {
        // Sends the chosen UI language as a header from LocalManageUtil, and also a stored
        // "language" preference as a parameter, so the two can differ. The stored token goes in
        // the Authorization header. The request is tagged with this activity.
        GetRequest<String> request = OkGo.<String>get("https://www.travelapp.example/DaHanApi/OrderDetails/tripOrderDetails")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .params("language", SharePrefUtil.getString(mctx, "language", ""))//
                .params("orderId", orderNoStr)//
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("客制化订单详情 = " + response.body());
                try {
                    // fastjson maps the whole body into CustomizationDetailResp. A malformed body
                    // throws and lands in the catch below.
                    orderBean = JSON.parseObject(response.body(), CustomizationDetailResp.class);
                    if (orderBean.getCode() == 200) {
                        mLoadLayout.setStatus(0);//加载成功
                        // orderStatus, payStatus and myTripsState must be assigned before
                        // setStatusData and the click handlers read them. Statuses other than "2"
                        // hide the calendar icon.
                        orderStatus = orderBean.getData().getOrdersInfoDto().getOrderStatus();
                        if ("2".equals(orderStatus)) {
                            mIvAddCalendar.setVisibility(View.VISIBLE);
                        } else {
                            mIvAddCalendar.setVisibility(View.GONE);
                        }
                        payStatus = orderBean.getData().getOrdersInfoDto().getStatus();
                        myTripsState = orderBean.getData().getMyTripsState();

                        if ("0".equals(myTripsState)) {
                            mTvPriceDetails.setVisibility(View.VISIBLE);
                        } else if ("1".equals(myTripsState)) {
                            mTvPriceDetails.setVisibility(View.GONE);
                        }

                        // setStatusData runs first and the three fillers follow. If one filler
                        // throws, the views filled before it keep their new values, while the page
                        // switches to the failure state.
                        setStatusData();
                        setGoodsInfo();
                        setTravellerInfo();
                        setOrderInfo();
                    } else {
                        mLoadLayout.setStatus(2);//加载失败
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadLayout.setStatus(2);//加载失败
                }
            }

            // A transport error shows a toast and, like a non-200 code, the failure state.
            @Override
            public void onError(Response<String> response) {
                LogUtils.d("客制化订单详情失败 = " + response.body());
                mLoadLayout.setStatus(2);//加载失败
                Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Cancellation is a GET with orderId and userId. The same language header and
        // Authorization header as the detail request are sent.
        GetRequest<String> request = OkGo.<String>get("https://www.travelapp.example/DaHanApi/Order/cancelOrder")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .params("orderId", orderNoStr)//
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""));
        request.execute(new StringDialogCallback(CustomizationDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("取消订单结果 = " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt returns 0 when "code" is missing, so such a reply takes the error
                    // branch and shows the server's message.
                    if (200 == (jsonObject.optInt("code"))) {
                        // Posts refresh position "0,1,3" with type 1 to EventBus subscribers.
                        // Refund and delete post "0,2,4" and "0,3,4" with the same type.
                        RefreshOrderStatusEvent msg = new RefreshOrderStatusEvent();
                        msg.setRefreshOrderPosition("0,1,3");
                        msg.setRefreshOrderType(1);
                        EventBus.getDefault().post(msg);
                        ToastUtil.showToast(getResources().getString(R.string.cancelOrderSuccess));
                        // Closing waits 800 ms after the toast. As in jumpAndFinish, a "payResult"
                        // source opens MainActivity first.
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
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON is only printed, so the user sees neither success
                    // nor an error message.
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
        // The reason and the order number are sent as a JSON body in a PUT. Unlike cancel and
        // delete, no userId is sent.
        Map<String, String> map = new HashMap<>();
        map.put("message", reason);//退款原因
        map.put("orderId", orderNoStr);//订单编号
        JSONObject jsonObject = new JSONObject(map);
        PutRequest<String> request = OkGo.<String>put("https://www.travelapp.example/DaHanApi/OrderRefunds/refund")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .upJson(jsonObject);
        request.execute(new StringDialogCallback(CustomizationDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("申请退款结果 = " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Same success rule as cancelOrder: only code 200 refreshes lists and closes
                    // the screen. Other codes show the server's message.
                    if (200 == (jsonObject.optInt("code"))) {
                        RefreshOrderStatusEvent msg = new RefreshOrderStatusEvent();
                        msg.setRefreshOrderPosition("0,2,4");
                        msg.setRefreshOrderType(1);
                        EventBus.getDefault().post(msg);
                        ToastUtil.showToast(getResources().getString(R.string.refundOderSuccess));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After a refund the screen just finishes; there is no
                                // MainActivity redirect, even for a "payResult" source.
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
        // Deletion is an HTTP DELETE that carries orderId and userId as parameters, with the same
        // headers as the other requests.
        DeleteRequest<String> request = OkGo.<String>delete("https://www.travelapp.example/DaHanApi/Order/delOrder")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .params("orderId", orderNoStr)//
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""));
        request.execute(new StringDialogCallback(CustomizationDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("删除订单结果 = " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // On code 200 the other order lists are refreshed and the screen closes after
                    // 800 ms. Other codes show the server's message.
                    if (200 == (jsonObject.optInt("code"))) {
                        RefreshOrderStatusEvent msg = new RefreshOrderStatusEvent();
                        msg.setRefreshOrderPosition("0,3,4");
                        msg.setRefreshOrderType(1);
                        EventBus.getDefault().post(msg);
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
     * 重写返回键
     */
    @Override
    public void onBackPressedSupport() {
        // Routes the back key through jumpAndFinish, so it behaves like the title bar's left
        // button.
        jumpAndFinish();
    }

    /**
     * 跳转并销毁页面
     */
    private void jumpAndFinish() {
        // Opening from a payment result returns to MainActivity before finishing; any other
        // source, including null, only finishes.
        if ("payResult".equals(jumpStatus)) {
            gotoActivity(MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

}
