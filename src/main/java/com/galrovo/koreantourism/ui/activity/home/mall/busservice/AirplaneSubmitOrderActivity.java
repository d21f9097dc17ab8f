/*
 * Collects one traveller for an airport pick-up or drop-off booking, shows the trip passed in by
 * intent, and submits the transfer order. onCreate reads the intent extras, fills the trip
 * summary, builds the passenger strip and fetches the count of usable coupons; onResume reloads
 * saved passengers when logged in, or opens login. Loading the list or tapping a card fills the
 * name, passport, phone and mail views and sets passengerID. A coupon picked on another screen
 * returns through onActivityResult, which stores couponUserId and asks the server to recompute
 * couponPrice and totalMoney. Submitting posts the order, broadcasts a refresh event and opens
 * payment.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.ChooseTravellerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.AutoModelBean;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.home.mall.AirportCalculationResp;
import com.galrovo.koreantourism.bean.home.mall.AutoTripBean;
import com.galrovo.koreantourism.bean.my.PassengerBean;
import com.galrovo.koreantourism.bean.order.CouponOrderBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.AirCostActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
 * @Description 接送机填写旅客信息
 */
public class AirplaneSubmitOrderActivity extends BaseActivity {

    /**
     * Request code for the coupon screen; onActivityResult also requires the result code to equal
     * this value, so the coupon screen must return it as its result code too.
     */
    private static final int REQUESTCODE = 2;
    @BindView(R.id.tb_pick_up_submit_order_title)
    TitleBar mTbPickUpSubmitOrderTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
    @BindView(R.id.iv_submit_order_itinerary)
    FrescoImageView mIvSubmitOrderItinerary;
    @BindView(R.id.tv_submit_order_name)
    TextView mTvSubmitOrderName;
    @BindView(R.id.tv_pick_up_pay_total)
    TextView mTvPickUpPayTotal;
    @BindView(R.id.tv_sendarea)
    TextView mTvSendarea;
    @BindView(R.id.tv_piak_up_travel_num)
    TextView mTvPiakUpTravelNum;
    @BindView(R.id.tv_piak_up_charter_date)
    TextView mTvPiakUpCharterDate;
    @BindView(R.id.tv_piak_up_time)
    TextView mTvPiakUpTime;
    @BindView(R.id.tv_piak_up_area)
    TextView mTvPiakUpArea;
    @BindView(R.id.tv_piak_up_back_rule)
    TextView mTvPiakUpBackRule;
    @BindView(R.id.tv_firstName)
    TextView mTvFirstName;
    @BindView(R.id.tv_lastName)
    TextView mTvLastName;
    @BindView(R.id.tv_passportNumber)
    TextView mTvPassportNumber;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_mail)
    TextView mTvMail;
    @BindView(R.id.tv_pick_up_submit_order)
    TextView mTvPickUpSubmitOrder;
    @BindView(R.id.tv_pick_up_pay_detail)
    TextView mTvPickUpPayDetail;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    @BindView(R.id.layout_passenger_passport_info)
    LinearLayout mLayoutPassengerPassportInfo;
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;
    @BindView(R.id.layout_pick_up_order_detail)
    RelativeLayout mLayoutPickUpOrderDetail;
    //剩余优惠券张数
    private int canUseCouponNum = 0;
    //优惠券金额
    private String couponPrice = "0";
    //总价
    private String totalMoney = "";
    //优惠券对应唯一id
    private String couponUserId = "";
    /**
     * Vehicle type chosen on the previous screen; initData replaces this empty instance with the
     * "auto" extra. Its price, currency sign, cover image, capacity and mall id feed the summary,
     * the coupon query, the price recalculation and the order.
     */
    AutoModelBean.DataBean.VehicleTypesDtoBean data = new AutoModelBean.DataBean.VehicleTypesDtoBean();
    /*平日机场接送机*/
    //人头数
    private int youngNo, adultNo;
    /**
     * chooseTime is expected as a date part and a time part separated by one space; flag picks
     * stateStr; remark and returnNotice come straight from the intent.
     */
    private String chooseTime, flag, upLocation, sendLocation, remark, returnNotice;
    /**
     * "1" when flag is "send", "0" when it is "pick"; any other flag leaves it null and it is sent
     * as that.
     */
    private String stateStr;
    private ChooseTravellerAdapter mAdapter;
    /**
     * Shared by the adapter and the click listener; getPassengerList swaps in the server's list
     * and hands the same reference to the adapter.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<PassengerBean.DataBean>();
    //选择旅客id
    private String passengerID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_submit_order);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
        // Only the left title button does anything: it closes this screen.
        mTbPickUpSubmitOrderTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(AirplaneSubmitOrderActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initData() {
        /*平日机场接送机传值*/
        youngNo = getIntent().getExtras().getInt("youngNo");
        adultNo = getIntent().getExtras().getInt("adultNo");
        chooseTime = getIntent().getExtras().getString("chooseTime");
        flag = getIntent().getExtras().getString("flag");
        upLocation = getIntent().getExtras().getString("upLocation");
        sendLocation = getIntent().getExtras().getString("sendLocation");
        remark = getIntent().getExtras().getString("remark");
        returnNotice = getIntent().getExtras().getString("returnNotice");
        mTvPiakUpBackRule.setText(returnNotice);
        // A wrong "auto" type or a chooseTime without a space throws here and is silently caught,
        // leaving the date and time views unset and totalMoney empty.
        try {
            data = (AutoModelBean.DataBean.VehicleTypesDtoBean) getIntent().getExtras().getSerializable("auto");
            // For chooseTime "A B", index 0 gives "A" for the date view and index 1 gives "B" for
            // the time view; anything after a second space is dropped.
            mTvPiakUpCharterDate.setText(chooseTime.split(" ")[0] + getResources().getString(R.string.local_time));
            mTvPiakUpTime.setText(chooseTime.split(" ")[1] + "");
            totalMoney = data.getPrice();
        } catch (Exception e) {

        }
        // Total first, then each count after its label: with 2 adults and 1 child it shows 3, the
        // first label, 1, the second label, 2.
        mTvPiakUpTravelNum.setText((adultNo + youngNo) + getResources().getString(R.string.person_young) + youngNo + getResources().getString(R.string.person_adult) + adultNo);
        mTvPiakUpArea.setText(upLocation + "");
        mTvSendarea.setText(sendLocation + "");
        // flag must be present; only the exact strings "send" and "pick" set stateStr.
        if (flag.equals("send")) {
            stateStr = "1";
        } else if (flag.equals("pick")) {
            stateStr = "0";
        }
        mIvSubmitOrderItinerary.setImageURI(data.getCoverImg());
        // The format string takes the vehicle's capacity and then its title.
        mTvSubmitOrderName.setText(String.format(mctx.getResources().getString(R.string.charteredCar3), data.getCanCarry(), data.getTitle()));
        mTvPickUpPayTotal.setText(data.getCurrencySign() + CommonUtils.addComma(data.getPrice()));
        // The adapter is set up before any network call so that the passenger response has a
        // target.
        initAdapter();
        //获取优惠券数量
        getDiscountList();
    }

    /**
     * Horizontal strip of saved passengers, at most one marked as chosen through setChooseOrNot.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ChooseTravellerAdapter(mList);
        // Load-more is off because the whole passenger list arrives in one response.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every card is cleared before the tapped one is marked.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChooseOrNot(0);
                }
                // position indexes mList directly, which holds because the adapter was handed this
                // same list.
                mList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                mTvFirstName.setText(mList.get(position).getName());
                mTvLastName.setText(mList.get(position).getSurname());
                mTvPassportNumber.setText(mList.get(position).getPpn());
                mTvPhoto.setText(mList.get(position).getCountryCode() + " " + mList.get(position).getPhone());
                mTvMail.setText(mList.get(position).getEmail());
                // Submit checks the first-name view rather than this id, so the two are kept in
                // step here and in getPassengerList.
                passengerID = mList.get(position).getId();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, including from TravellerActivity or login, so
        // a passenger added there appears without extra wiring. A logged-out user is sent to login
        // while this screen stays open.
        if (ConstConfig.getInstance().checkIsLogin()) {
            getPassengerList();
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    @OnClick({R.id.layout_addTraveller, R.id.tv_pick_up_pay_detail, R.id.tv_pick_up_submit_order, R.id.layout_addTravellerInfo, R.id.layout_coupon_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the add button and the empty-list prompt open the traveller screen; the list
            // then reloads in onResume.
            case R.id.layout_addTraveller:
            case R.id.layout_addTravellerInfo:
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.tv_pick_up_pay_detail:
                // The cost screen gets the current totalMoney and couponPrice, which are the base
                // price and "0" until calculatePrice has run after a coupon choice.
                Bundle bundle = new Bundle();
                bundle.putSerializable("auto", data);
                bundle.putString("upLocation", upLocation);
                bundle.putString("sendLocation", sendLocation);
                bundle.putString("totalMoney", totalMoney);
                bundle.putString("couponPrice", couponPrice);
                gotoActivity(AirCostActivity.class, bundle, false);
                break;
            case R.id.tv_pick_up_submit_order:
                // The first-name view is filled only when a passenger is selected, and cleared
                // when the list is empty, so it works as the readiness check.
                if (TextUtils.isEmpty(mTvFirstName.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseTravellerInfo2));
                    return;
                } else {
                    //提交接送机订单
                    addAirportSchedule();
                }
                break;
            case R.id.layout_coupon_child:
                // The current couponUserId is passed so the coupon screen can show the present
                // choice; the pick comes back in onActivityResult.
                Intent intent = new Intent(AirplaneSubmitOrderActivity.this, CouponOrderActivity.class);
                intent.putExtra("couponUserId", couponUserId);
                intent.putExtra("href", "Transfer");
                intent.putExtra("totalAmount", data.getPrice());
                intent.putExtra("travelMallId", data.getTravelMallId());
                startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    /**
     * @Description 列出用户全部的常用旅客 /UserInfo/Passenger/getPassengerList
     */
    public void getPassengerList() {
        // Tagged with the activity and sent with the selected language and the stored bearer
        // token; the user id comes from shared preferences.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/UserInfo/Passenger/getPassengerList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(mctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            PassengerBean travellerBean = JSON.parseObject(response.body(), PassengerBean.class);
                            // 200 means success, 700 means the token was rejected and login opens,
                            // and any other code shows the server's message.
                            if (travellerBean.getCode() == 200) {
                                // A missing data list or a parse error lands in the catch below,
                                // which only prints the trace and leaves the views unchanged.
                                if (travellerBean.getData().size() > 0) {
                                    // The list reference is replaced, not refilled. The item click
                                    // listener reads mList, so it sees the same list the adapter
                                    // was given by setNewData. The passenger chosen before, if still
                                    // listed, or else the first one is preselected and its fields
                                    // filled in, so an order can be submitted without tapping a card.
                                    mList = travellerBean.getData();
                                    // The returned index is used both to mark the card and to fill
                                    // the detail views, so they always show the same passenger.
                                    int selected = ChooseTravellerAdapter.positionOf(mList, passengerID);
                                    mList.get(selected).setChooseOrNot(1);
                                    mAdapter.setNewData(mList);
                                    mLayoutAddTravellerInfo.setVisibility(View.GONE);
                                    mLayoutTraveler.setVisibility(View.VISIBLE);
                                    passengerID = mList.get(selected).getId();
                                    mTvFirstName.setText(mList.get(selected).getName());
                                    mTvLastName.setText(mList.get(selected).getSurname());
                                    mTvPassportNumber.setText(mList.get(selected).getPpn());
                                    mTvPhoto.setText(mList.get(selected).getCountryCode() + " " + mList.get(selected).getPhone());
                                    mTvMail.setText(mList.get(selected).getEmail());
                                } else {
                                    // With no passengers the selection and first name are cleared,
                                    // which blocks submit, and the add-traveller prompt replaces
                                    // the strip.
                                    passengerID = null;
                                    mTvFirstName.setText("");
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                }
                            } else if (700 == travellerBean.getCode()) {
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(travellerBean.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Errors only go through the base callback; the list keeps its previous
                    // contents.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * @Description 获取订单可使用优惠券列表
     * @url: /Coupon/couponListForOrder
     */
    public void getDiscountList() {
        // Same href, total and mall id that are passed to the coupon screen, all based on the
        // vehicle's undiscounted price.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/Coupon/couponListForOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("href", "Transfer")
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("totalAmount", data.getPrice())
                .params("travelMallId", data.getTravelMallId())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            // An empty body hides the available-coupon badge.
                            if (CommonUtils.isEmpty(response.body())) {
                                mTvComingSoonNumber.setVisibility(View.GONE);
                            } else {
                                CouponOrderBean couponOrderBean = JSON.parseObject(response.body(), CouponOrderBean.class);
                                if (couponOrderBean.getCode() == 200) {
                                    // The badge shows only when the available list has entries,
                                    // but the number shown comes from getAvailableCount.
                                    if (couponOrderBean.getData().getAvailableCouponUserList().size() > 0) {
                                        mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                        // Kept so onActivityResult can restore the badge when the
                                        // user clears a coupon.
                                        canUseCouponNum = couponOrderBean.getData().getAvailableCount();
                                        mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, String.valueOf(couponOrderBean.getData().getAvailableCount()))));
                                    } else {
                                        mTvComingSoonNumber.setVisibility(View.GONE);
                                    }

                                } else if (700 == couponOrderBean.getCode()) {
                                    gotoActivity(LoginActivity.class);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * @Description 计算金额 /price/getCarPrice
     */
    private void calculatePrice() {
        // Sends the base vehicle price and the current couponUserId, which is empty after a coupon
        // is removed, so the server returns the undiscounted total.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/price/getCarPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("carPrice", data.getPrice())
                .params("couponUserId", couponUserId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("接送机价格 计算金额 = " + response.body());
                        try {
                            AirportCalculationResp resp = JSON.parseObject(response.body(), AirportCalculationResp.class);
                            if (200 == resp.getCode()) {
                                // An empty reduction is stored as "0" so the cost screen always
                                // has a number to show.
                                if (CommonUtils.isEmpty(resp.getData().getReducePrice())) {
                                    couponPrice = "0";
                                } else {
                                    couponPrice = resp.getData().getReducePrice();
                                }
                                // The total is taken from the server, not computed here, and
                                // becomes both totalMoney and the displayed price.
                                totalMoney = resp.getData().getTotalMoney();
                                mTvPickUpPayTotal.setText(data.getCurrencySign() + CommonUtils.addComma(resp.getData().getTotalMoney()));
                            } else if (700 == resp.getCode()) {
                                //重新登录
                                gotoActivity(LoginActivity.class);
                            } else {
                                // On other codes couponPrice and totalMoney keep their previous
                                // values.
                                ToastUtils.show(getResources().getString(R.string.noDataService));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * @Description 接送机下单
     * @url: /Order/createTransferOrder
     */
    private void addAirportSchedule() {
        // orderAmount below is the vehicle's base price, not totalMoney; the coupon goes
        // separately as couponUserId.
        Map<String, Object> params = new HashMap<>();
        params.put("adultsNumber", adultNo);
        // Date and time are split from chooseTime the same way initData does for display.
        params.put("beginDate", chooseTime.split(" ")[0]);
        params.put("beginLocation", upLocation);
        params.put("beginTime", chooseTime.split(" ")[1]);
        params.put("childrenNumber", youngNo);
        params.put("coverImg", data.getCoverImg());
        params.put("endLocation", sendLocation);
        // moneyMark is the currency sign and moneyType the default currency code, both from
        // ConstConfig.
        params.put("moneyMark", ConstConfig.getInstance().getMoneyMark());
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        params.put("orderAmount", data.getPrice());
        params.put("orderType", "1");
        params.put("travelMallId", data.getTravelMallId());
        params.put("passengerId", passengerID);
        params.put("remark", remark);
        //送机为"1",接机为"0"
        params.put("state", stateStr);
        // Built with the same format as payName below, so the order title and the payment label
        // match.
        params.put("title", String.format(mctx.getResources().getString(R.string.dayAirportTransportation), data.getCanCarry()));
        params.put("userId", SharePrefUtil.getString(mctx, "userId", ""));
        params.put("couponUserId", couponUserId);
        // The map becomes the JSON request body posted below.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.travelshop.example/DaHanApi/Order/createTransferOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交接送机订单 = " + response.body());
                        try {
                            AutoTripBean orderBean = JSON.parseObject(response.body(), AutoTripBean.class);
                            // On success a refresh event goes out, payment opens with the server's
                            // order id and amount, and this screen finishes so back does not
                            // return to the filled form.
                            if (orderBean.getCode() == 200) {
                                /*刷新订单*/
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                // Concatenation gives the string "0,1".
                                event.setRefreshOrderPosition("0," + 1);
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                                intent.putExtra("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
                                intent.putExtra("orderNoStr", orderBean.getData().getOrderId());
                                // The payable amount comes from the response, not from the local
                                // totalMoney.
                                intent.putExtra("payAmount", orderBean.getData().getOrderAmount());
                                intent.putExtra("payName", String.format(mctx.getResources().getString(R.string.dayAirportTransportation), data.getCanCarry()));
                                intent.putExtra("moneySign", ConstConfig.getInstance().getMoneyMark());
                                intent.putExtra("jumpType", "firstJump");
                                intent.putExtra("payHrefs", "Transfer");
                                startActivity(intent);
                                finish();
                            } else if (700 == orderBean.getCode()) {
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.noDataService));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Unlike the other requests, a failed submit also shows a server-error toast.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });

    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal REQUESTCODE, so a cancelled or unrelated result changes nothing.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            // Inside this method data is the returned Intent, which hides the vehicle field of the
            // same name.
            couponUserId = data.getStringExtra("couponUserId");
            String couponName = data.getStringExtra("couponName");
            // An empty id means the coupon was removed: the label and its color are reset, and the
            // badge comes back from canUseCouponNum, shown only if it is above zero.
            if (CommonUtils.isEmpty(couponUserId)) {
                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.color22));
                mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, String.valueOf(canUseCouponNum))));
                mTvComingSoonNumber.setVisibility(canUseCouponNum > 0 ? View.VISIBLE : View.GONE);
                // Both branches recompute the price, so the total moves back to undiscounted or to
                // the new discount.
                calculatePrice();
            } else {
                mTvChooseCoupon.setText(couponName);
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorFF6200));
                // While a coupon is chosen its name replaces the label, so the count badge is
                // hidden.
                mTvComingSoonNumber.setVisibility(View.GONE);
                calculatePrice();
            }
        }
    }
}
