/*
 * Shows one group-tour order fetched from the server and offers the actions that fit its status.
 * The order number and an optional jumpStatus come from intent extras, or from the query of a data
 * URI when one is present. The detail request runs on create and again on every resume. A response
 * with code 200 is stored in orderBean, its status and evaluation flag are copied into fields, and
 * setStatusData, setTravellerInfo and setGoodsInfo fill the views from it. The two bottom buttons
 * go through processOrderStatus and payOrReBuyProcess, which read the same fields to confirm a
 * cancel, refund or delete request, or to open the payment, evaluation or tour pages.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.galrovo.koreantourism.bean.order.GroupPOrderBean;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MoneyDetailActivity;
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
public class GetGroupTourDetailsActivity extends BaseActivity {

    /**
     * Every view field is bound by ButterKnife.bind in onCreate, so none of them may be used
     * before that call.
     */
    @BindView(R.id.tv_price_details)
    TextView mTvPriceDetails;
    @BindView(R.id.tb_order_details_title)
    TitleBar mTbOrderDetailsTitle;
    @BindView(R.id.iv_order_itinerary)
    FrescoImageView mIvOrderItinerary;
    @BindView(R.id.groupingMethod)
    TextView mGroupingMethod;
    @BindView(R.id.tv_one_day_tour_name)
    TextView mTvOneDayTourName;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.tv_passportName)
    TextView mTvPassportName;
    @BindView(R.id.tv_passportSurname)
    TextView mTvPassportSurname;
    @BindView(R.id.tv_passenger_passport_number)
    TextView mTvPassengerPassportNumber;
    @BindView(R.id.tv_passport_phone_number)
    TextView mTvPassportPhoneNumber;
    @BindView(R.id.tv_passport_eMail)
    TextView mTvPassportEMail;
    @BindView(R.id.tv_personInCharge)
    TextView mTvPersonInCharge;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_pay_status)
    TextView mTvOrderPayStatus;
    @BindView(R.id.tv_order_creat_time)
    TextView mTvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.tv_order_payment_method)
    TextView mTvOrderPaymentMethod;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    /**
     * setStatusData shows this only for status 3 without an evaluation and hides it for an
     * evaluated status 3. Other statuses leave it as it was.
     */
    @BindView(R.id.view_evaluate_red)
    View mViewEvaluateRed;
    @BindView(R.id.tv_view_gone)
    TextView mTvViewGone;
    /**
     * mCancel and mPay are the two bottom buttons. setStatusData sets their labels per status, and
     * processOrderStatus and payOrReBuyProcess must pick actions that match those labels.
     */
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.tv_pay)
    TextView mPay;
    @BindView(R.id.layout_order_payment_method)
    LinearLayout mLayoutOrderPaymentMethod;
    @BindView(R.id.layout_order_pay_time)
    LinearLayout mLayoutOrderPayTime;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    /**
     * Only the status 2 branch of setStatusData makes this row visible.
     */
    @BindView(R.id.layout_personInCharge)
    LinearLayout mLayoutPersonInCharge;
    @BindView(R.id.tv_refund_details)
    TextView mTvRefundDetails;

    /**
     * The last response whose code was 200. It is null until a load succeeds, and the click
     * handlers, seeDetail and payOrReBuyProcess read it directly, so those actions expect a loaded
     * order.
     */
    private GroupPOrderBean orderBean;
    /**
     * Sent as orderId to the detail, cancel, refund and delete endpoints, and passed on to the
     * payment and refund-details screens.
     */
    private String orderNoStr;
    /**
     * Only the value "payResult" changes behaviour: leaving the screen then opens MainActivity
     * before finishing.
     */
    private String jumpStatus;
    /**
     * Holds a status code string from "1" to "7". Every branch compares it with equals, so a null
     * or unknown value matches no branch and leaves the buttons as they were.
     */
    private String orderStatus;
    /**
     * moneySign, moneyType and payAmount are copied in setGoodsInfo and are only forwarded to
     * PaymentOrderActivity for status 1.
     */
    private String moneySign;
    private String moneyType;
    /**
     * Empty, as CommonUtils.isEmpty judges it, means the order has not been evaluated yet. For
     * status 3 this splits the buttons into evaluate/rebuy and rebuy/delete.
     */
    private String appraiseStatus;
    private String payAmount;
    private int payStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneday_order_details);
        ButterKnife.bind(this);
        // When a data URI is present, its query values replace the extras. A URI that lacks one of
        // the parameters sets that field to null, because getQueryParameter returns null for a
        // missing key.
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
        // initData sends the first detail request. onResume runs after onCreate and sends another,
        // so a fresh launch issues two.
        initData();
        mTvPersonInCharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPersonInCharge.getPaint().setAntiAlias(true);
        // The left title button leaves through jumpAndFinish, the same path as the back key. The
        // right button opens the service screen.
        mTbOrderDetailsTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //退出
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
        //查询跟团游订单详情
        getGroupTourOrderDetail();
    }

    public void initData() {
        //查询跟团游订单详情
        getGroupTourOrderDetail();
        //订单号长按复制
        mTvOrderNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //订单号复制
                copyTextViewInfo(mTvOrderNumber.getText().toString());
                // Returning false leaves the long click unconsumed, so any other long-click
                // handling on the view still runs.
                return false;
            }
        });

    }

    /**
     * The toast appears only when ToolUtil.copyStr reports success. A failed copy gives no
     * feedback.
     */
    private void copyTextViewInfo(String orderNum) {
        boolean b = ToolUtil.copyStr(mctx, orderNum);
        if (b) {
            ToastUtil.showToast(getResources().getString(R.string.copySuccess));
        }
    }

    /**
     * Every case except tv_refund_details reads orderBean, so these clicks rely on a completed
     * load.
     */
    @OnClick({R.id.layout_seeGoodsDetail, R.id.tv_cancel, R.id.tv_pay, R.id.tv_personInCharge, R.id.tv_price_details,R.id.tv_refund_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_seeGoodsDetail: //see the tour details
                // Opens the tour page with the order's detailsId under the key travelMallId, plus
                // its hrefs.
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
                bundle.putString("hrefs", orderBean.getData().getOrdersInfoDto().getHrefs());
                gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
                break;
            case R.id.tv_cancel: //Cancel the order
                //1-取消订单 2-申请退款 3-再次购买, 4-删除订单 6-删除订单
                processOrderStatus();
                break;
            case R.id.tv_pay: //re buy or pay
                //1-去付款 3-评价或再次购买 4/5/6-再次购买
                payOrReBuyProcess();
                break;
            case R.id.tv_personInCharge:
                //点击导游
                if (CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getSiDaoDto())) {
                    ToastUtil.showToast(getResources().getString(R.string.entryInProgress));
                    return;
                }
                new XPopup.Builder(this).
                        asCustom(new PersonInChargePopup(this
                                , orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideName()
                                , orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuidePhone()
                                , orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideLine()
                                , orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWechat()
                                , orderBean.getData().getOrdersInfoDto().getSiDaoDto().getGuideWhatsapp())).show();
                break;
            case R.id.tv_price_details:
                //点击价格明细
                seeDetail();
                break;
            case R.id.tv_refund_details:
                //跳转退款详情页面
                Intent intent = new Intent(this, RefundDetailsActivity.class);
                intent.putExtra("orderNoStr",orderNoStr);
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles the left bottom button. The order of checks matters. Status 3 without an evaluation
     * is caught first and leads to rebuying, so the later delete branch gets status 3 only when an
     * evaluation exists, along with statuses 4 and 6. Statuses 5 and 7 do nothing here, and
     * setStatusData hides this button for them.
     */
    private void processOrderStatus() {
        //1-取消订单 2-申请退款 3-再次购买, 4-删除订单 5-退款详情 6-删除订单 7-退款详情
        if ("1".equals(orderStatus)) {
            //todo 取消待支付的订单
            MessageDialog.show(this, "", getResources().getString(R.string.cancelOrder)
                    , getResources().getString(R.string.cancelOrder4), getResources().getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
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
        } else if ("2".equals(orderStatus)) {
            //todo 申请退款
            MessageDialog.show(this, "", getResources().getString(R.string.refundOrder)
                    , getResources().getString(R.string.requestRefund2), getResources().getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // Confirming opens RefundOrderPop. applyRefund is called only when the popup
                    // reports a chosen reason through its callback, and the popup is dismissed
                    // before the request starts.
                    RefundOrderPop mRefundOrderPop = (RefundOrderPop) new XPopup.Builder(mctx)
                            .asCustom(new RefundOrderPop(mctx)).show();
                    mRefundOrderPop.setPopDismissCallback(new CancelOrderPopCallback() {
                        @Override
                        public void chooseCancelReason(String reason) {
                            mRefundOrderPop.dismiss();
                            applyRefund(reason);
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
        } else if ("3".equals(orderStatus) && CommonUtils.isEmpty(appraiseStatus)) {
            //todo 再次购买
            Bundle bundle = new Bundle();
            // Rebuying sends no request. It only opens the tour page with the same two keys used
            // elsewhere.
            bundle.putString("hrefs",orderBean.getData().getOrdersInfoDto().getHrefs());
            bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
            gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
        } else if ("3".equals(orderStatus) || "4".equals(orderStatus) || "6".equals(orderStatus)) {
            //todo 删除订单
            MessageDialog.show(this, "", getResources().getString(R.string.deleteOrder)
                    , getResources().getString(R.string.delete_order2), getResources().getString(R.string.letMeThinkAgain2)).setOkButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // The delete request is sent only after the user confirms in the dialog.
                    deleteOrder();
                    return false;
                }
            }).setCancelButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else if ("5".equals(orderStatus)) {
            //todo 退款详情
        } else if ("7".equals(orderStatus)) {
            //todo 退款详情
        }
    }

    private void payOrReBuyProcess() {
        // The tv_pay button. Status 1 resumes payment with amount, currency and title from the
        // last load. Status 3 chooses between evaluation and rebuying. Statuses 4 to 7 open
        // the tour page. Other values do nothing.
        if ("1".equals(orderStatus)) {
            //todo 继续付款
            Intent intent = new Intent(mctx, PaymentOrderActivity.class);
            // payAmount, moneyType and moneySign come from setGoodsInfo during the last load. The
            // title is read from orderBean at click time. jumpType and payHrefs are fixed strings.
            intent.putExtra("payAmount", payAmount);
            intent.putExtra("orderNoStr", orderNoStr);
            intent.putExtra("moneyType", moneyType);
            intent.putExtra("moneySign", moneySign);
            intent.putExtra("payName", orderBean.getData().getOrdersInfoDto().getTitle());
            intent.putExtra("jumpType", "orderJump");
            intent.putExtra("payHrefs", "HomeTourism");
            startActivity(intent);
        } else if ("3".equals(orderStatus)) {
            //todo 评价注释，或者再次购买
            Bundle bundle = new Bundle();
            // This reads the evaluation flag from orderBean instead of the appraiseStatus field.
            // Both are set from the same response, so they agree. The evaluation page also gets
            // orderId, title and coverImg besides the two tour keys.
            if (CommonUtils.isEmpty(this.orderBean.getData().getOrdersInfoDto().getAppraiseStatus())) {
                bundle.putString("orderId", orderBean.getData().getOrdersInfoDto().getOrderId());
                bundle.putString("title", orderBean.getData().getOrdersInfoDto().getTitle());
                bundle.putString("coverImg", orderBean.getData().getOrdersInfoDto().getCoverImg());
                bundle.putString("hrefs",orderBean.getData().getOrdersInfoDto().getHrefs());
                bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
                //Jump to the evaluation page
                gotoActivity(EvaluationOrderActivity.class, bundle, false);
            } else {
                bundle.putString("hrefs",orderBean.getData().getOrdersInfoDto().getHrefs());
                bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
                gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
            }
        } else if ("4".equals(orderStatus) || "5".equals(orderStatus) || "6".equals(orderStatus) || "7".equals(orderStatus)) {
            //todo 旅行产品详情
            Intent intent = new Intent(GetGroupTourDetailsActivity.this, GroupTripDetailsActivityV2.class);
            Bundle bundle = new Bundle();
            bundle.putString("travelMallId", orderBean.getData().getOrdersInfoDto().getDetailsId());
            bundle.putString("hrefs",orderBean.getData().getOrdersInfoDto().getHrefs());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void seeDetail() {
        // Builds three rows: children with a bed, children without a bed, and adults. Each title
        // is a label plus " *" plus the count, and each price is moneyMark plus addComma2 of that
        // amount. For example, adultsNumber "2" gives the adult label followed by " *2".
        List<MoneyDetailBean> moneyDetail = new ArrayList<>();
        MoneyDetailBean moneyDetailBean = new MoneyDetailBean();
        moneyDetailBean.setTitle(getResources().getString(R.string.infant_youngBed2) + " *" + orderBean.getData().getOrdersInfoDto().getChildrenBedNum());
        moneyDetailBean.setPrice(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getChildrenBedMoney()));
        moneyDetail.add(moneyDetailBean);

        MoneyDetailBean moneyDetailBean1 = new MoneyDetailBean();
        moneyDetailBean1.setTitle(getResources().getString(R.string.infant_youngNoBed2) + " *" + orderBean.getData().getOrdersInfoDto().getChildrenNum());
        moneyDetailBean1.setPrice(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getChildrenMoney()));
        moneyDetail.add(moneyDetailBean1);

        MoneyDetailBean moneyDetailBean2 = new MoneyDetailBean();
        moneyDetailBean2.setTitle(getResources().getString(R.string.adult) + " *" + orderBean.getData().getOrdersInfoDto().getAdultsNumber());
        moneyDetailBean2.setPrice(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getAdultsAmount()));
        moneyDetail.add(moneyDetailBean2);

        // An empty reducePrice becomes "0" before formatting, so the coupon line always carries a
        // number. For example, a null reducePrice is passed to addComma2 as "0".
        String couponMoney = CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getReducePrice())?"0":orderBean.getData().getOrdersInfoDto().getReducePrice();

        Intent intent = new Intent(this, MoneyDetailActivity.class);
        intent.putExtra("tripTitle", orderBean.getData().getOrdersInfoDto().getTitle());
        // The list goes in as a Serializable extra, and the cast holds because ArrayList
        // implements Serializable.
        intent.putExtra("moneyDetail", (Serializable) moneyDetail);
        // The subtotal uses amount as received and does not pass it through addComma2, unlike the
        // coupon and total lines.
        intent.putExtra("subtotalMoney", orderBean.getData().getOrdersInfoDto().getMoneyMark() + orderBean.getData().getOrdersInfoDto().getAmount());
        intent.putExtra("couponMoney", orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(couponMoney));
        intent.putExtra("allMoney", orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));
        startActivity(intent);
    }

    /**
     * Each branch sets only some views. The rest keep what the layout or an earlier call left, and
     * onResume calls this again on every return. mPay is shown first and hidden again only for
     * status 2.
     */
    private void setStatusData() {
        mPay.setVisibility(View.VISIBLE);
        if ("1".equals(orderStatus)) {
            //待付款
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTvRefundDetails.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_paid));
            mCancel.setText(getResources().getString(R.string.cancelOrder3));
            mCancel.setVisibility(View.VISIBLE);
            mPay.setText(getResources().getString(R.string.payment));
        } else if ("2".equals(orderStatus)) {
            //已付款
            mLayoutPersonInCharge.setVisibility(View.VISIBLE);
            mTvRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mPay.setVisibility(View.GONE);
            //显示申请退款
            mCancel.setText(getResources().getString(R.string.requestRefund));
            //待使用
            mTvOrderPayStatus.setText(getResources().getString(R.string.to_be_used));

        } else if ("3".equals(orderStatus)) {
            // Status 3 shows the payment rows. The evaluation flag then decides the labels: rebuy
            // on the left and evaluate on the right when there is no evaluation, and delete on the
            // left and rebuy on the right when there is one.
            mLayoutOrderPaymentMethod.setVisibility(View.VISIBLE);
            mLayoutOrderPayTime.setVisibility(View.VISIBLE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));
            if (CommonUtils.isEmpty(appraiseStatus)) {
                //已使用--没有评价
                mTvRefundDetails.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
                //再次购买
                mCancel.setText(getResources().getString(R.string.buy_again));
                mViewEvaluateRed.setVisibility(View.VISIBLE);
                mPay.setText(getResources().getString(R.string.evaluate));
            } else {
                //已使用--已评价
                mTvRefundDetails.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
                //删除订单
                mCancel.setText(getResources().getString(R.string.delete_order));
                mTvOrderPayStatus.setText(getResources().getString(R.string.picture_completed));
                //再次购买
                mPay.setText(getResources().getString(R.string.buy_again));
                mViewEvaluateRed.setVisibility(View.GONE);
            }
        } else if ("4".equals(orderStatus)) {
            //已退款
            mTvRefundDetails.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            //删除订单
            mCancel.setText(getResources().getString(R.string.delete_order));
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund_success));
            //再次购买
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("5".equals(orderStatus)) {
            //退款中
            mTvRefundDetails.setVisibility(View.VISIBLE);
            // Status 5 hides the left button and shows the refund details link. Only rebuy
            // remains, on the right.
            mCancel.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.refund_of));
            mPay.setText(getResources().getString(R.string.buy_again));
        } else if ("6".equals(orderStatus)) {
            //已取消：底部为删除订单+再次购买，交易明细和支付信息不显示
            mLayoutOrderPaymentMethod.setVisibility(View.GONE);
            mLayoutOrderPayTime.setVisibility(View.GONE);
            mTvRefundDetails.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText(getResources().getString(R.string.delete_order));
            //再次购买
            mPay.setText(getResources().getString(R.string.buy_again));
            mTvOrderPayStatus.setText(getResources().getString(R.string.cancelled));
        } else if ("7".equals(orderStatus)) {
            //已退款
            mTvRefundDetails.setVisibility(View.VISIBLE);
            // Status 7 matches status 5 apart from the status label.
            mCancel.setVisibility(View.GONE);
            mTvOrderPayStatus.setText(getResources().getString(R.string.refunded));
            mPay.setText(getResources().getString(R.string.buy_again));
        }
    }

    private void setGoodsInfo() {
        //拼团方式：0-独立成团，其他-跟团
        if ("0".equals(orderBean.getData().getGroupStatus())) {
            mGroupingMethod.setText(R.string.independentGroup);
        } else {
            //跟团
            mGroupingMethod.setText(R.string.fightWithPeople);
        }
        mIvOrderItinerary.setImageURI(orderBean.getData().getOrdersInfoDto().getCoverImg());
        mTvOneDayTourName.setText(orderBean.getData().getOrdersInfoDto().getTitle());
        mTravelTime2.setText(orderBean.getData().getOrdersInfoDto().getBeginDate());
        // These three values feed the payment Intent in payOrReBuyProcess, so they stay stale
        // until this line is reached on a later load.
        moneySign = orderBean.getData().getOrdersInfoDto().getMoneyMark();
        moneyType = orderBean.getData().getOrdersInfoDto().getMoneyType();
        payAmount = orderBean.getData().getOrdersInfoDto().getPayAmount();
        //总人数=占床儿童数+成人数+不占床儿童数
        int allPerson = Integer.valueOf(orderBean.getData().getOrdersInfoDto().getChildrenBedNum())
                + Integer.valueOf(orderBean.getData().getOrdersInfoDto().getAdultsNumber())
                + Integer.valueOf(orderBean.getData().getOrdersInfoDto().getChildrenNum());
        // The format arguments come in the order total, children with bed, children without bed,
        // adults, which differs from the order of the sum. For example, childrenBed "0", adults
        // "2" and children "1" give the arguments "3", "0", "1", "2".
        mNumberOfPeopleTraveling.setText(String.format(getResources().getString(R.string.person_allShow)
                , String.valueOf(allPerson)
                , orderBean.getData().getOrdersInfoDto().getChildrenBedNum()
                , orderBean.getData().getOrdersInfoDto().getChildrenNum()
                , orderBean.getData().getOrdersInfoDto().getAdultsNumber()));

        // Meeting time, meeting place and return notice are shown as received.
        mCollectionTime.setText(orderBean.getData().getOrdersInfoDto().getSetTime());
        mCollectionDes.setText(orderBean.getData().getOrdersInfoDto().getSetPlace());
        mBackRule.setText(orderBean.getData().getOrdersInfoDto().getReturnNotice());
    }

    private void setTravellerInfo() {
        // A null passengerDto throws here, inside the caller's try. That skips the remaining fill
        // steps and shows the error layout.
        mTvPassportName.setText(orderBean.getData().getPassengerDto().getUsername());
        mTvPassportSurname.setText(orderBean.getData().getPassengerDto().getFamilyName());
        mTvPassengerPassportNumber.setText(orderBean.getData().getPassengerDto().getPpn());
        mTvPassportPhoneNumber.setText(orderBean.getData().getPassengerDto().getPhone());
        mTvPassportEMail.setText(orderBean.getData().getPassengerDto().getEmail());
    }

    /**
     * 查询跟团游订单详情
     */
    private void getGroupTourOrderDetail() {
        // Sends a GET with the selected language and a Bearer token read from preferences.
        // tag(this) groups the request under this activity for OkGo's cancel-by-tag.
        OkGo.<String>get("https://www.tour-api.example/DaHanApi/OrderDetails/getGroupTourOrderDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("orderId", orderNoStr)
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("跟团游订单详情 -== " + response.body());
                        try {
                            // The whole handler sits in one try block. A parse failure, a missing
                            // nested object or a non-numeric head count in setGoodsInfo stops the
                            // remaining steps and shows the error layout.
                            GroupPOrderBean bean = JSON.parseObject(response.body(), GroupPOrderBean.class);
                            // Only code 200 replaces orderBean. Any other code keeps the previous
                            // bean and fields and switches the loading layout to status 2.
                            if (bean.getCode() == 200) {
                                orderBean = bean;
                                mLoadLayout.setStatus(0);
                                // These two fields must be set before setStatusData, which
                                // branches on them.
                                orderStatus = orderBean.getData().getOrdersInfoDto().getOrderStatus();
                                appraiseStatus = orderBean.getData().getOrdersInfoDto().getAppraiseStatus();
                                setStatusData();
                                setTravellerInfo();
                                mTvOrderNumber.setText(orderBean.getData().getOrdersInfoDto().getOrderNo());
                                mTvOrderCreateTime.setText(orderBean.getData().getOrdersInfoDto().getCreateTime());
                                // The payment time is written only when present, so an empty value
                                // leaves whatever the view already shows.
                                if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPaymentTime())) {
                                    mTvOrderPayTime.setText(orderBean.getData().getOrdersInfoDto().getPaymentTime());
                                }
                                //付款方式
                                if (!CommonUtils.isEmpty(orderBean.getData().getOrdersInfoDto().getPayType())) {
                                    // Pay types "1" to "5" map to labels. Any other value leaves
                                    // the payment method text unchanged.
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
                                // The total shown is moneyMark plus addComma2 of payAmount, the
                                // same value forwarded to payment.
                                mTvTotalPrice.setText(orderBean.getData().getOrdersInfoDto().getMoneyMark() + CommonUtils.addComma2(orderBean.getData().getOrdersInfoDto().getPayAmount()));
                                // This runs last because its Integer.valueOf calls can throw.
                                // Status, traveller, order number, times, payment method and total
                                // price are already set by then. For example, counts "1", "2"
                                // and "1" give a total of 4.
                                setGoodsInfo();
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
                        LogUtils.d("跟团游订单详情 = " + response.body());
                        // A network or HTTP failure shows a toast and the error layout.
                        mLoadLayout.setStatus(2);
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Sends a GET with orderId and userId as query parameters. On code 200 it posts a refresh
        // event for EventBus subscribers, shows a toast and closes the screen 800 ms later. Any
        // other code shows the server's message. A parse failure is only printed.
        OkGo.<String>get("https://www.tour-api.example/DaHanApi/Order/cancelOrder")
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
                            // optInt returns 0 when "code" is missing or not numeric, so such a
                            // response counts as a failure.
                            if (200 == jsonObject.optInt("code")) {
                                //刷新订单列表数据
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,1,3");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);
                                ToastUtil.showToast(getResources().getString(R.string.cancelOrderSuccess));
                                // After the 800 ms delay it follows the same routing as
                                // jumpAndFinish: MainActivity first when jumpStatus is
                                // "payResult", otherwise a plain finish.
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
                                }, 800L);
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
    /**
     * 申请退款
     */
    private void applyRefund(String reason) {

        // The request body is a JSON object with the chosen reason as message, plus orderId and
        // userId. It is sent by PUT through upJson.
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("message", reason);
        dataMap.put("orderId", orderNoStr);
        dataMap.put("userId", SharePrefUtil.getString(this, "userId", ""));
        JSONObject jsonObject = new JSONObject(dataMap);
        OkGo.<String>put("https://www.tour-api.example/DaHanApi/OrderRefunds/refund")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("申请退款结果 = " + response.body());
                        try {
                            // This inner jsonObject holds the parsed response and hides the
                            // request body of the same name.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                //刷新订单列表数据
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                // On success it posts its own position string, then finishes after
                                // 800 ms without checking jumpStatus, unlike cancelOrder.
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,2,4");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);
                                ToastUtil.showToast(getResources().getString(R.string.refundOderSuccess));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 800L);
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
        // Uses HTTP DELETE with orderId and userId as query parameters. On code 200 it posts its
        // own refresh position, shows a toast and finishes after 800 ms.
        OkGo.<String>delete("https://www.tour-api.example/DaHanApi/Order/delOrder")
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
                            if (200 == jsonObject.optInt("code")) {
                                //刷新订单列表数据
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
                                }, 800L);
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
     * The back key takes the same exit path as the left title button.
     */
    @Override
    public void onBackPressedSupport() {
        jumpAndFinish();
    }

    /**
     * When the screen was opened with jumpStatus "payResult" it opens MainActivity before
     * finishing. Any other value, including null, only finishes.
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
