/*
 * Builds the order confirmation screen for one saved trip, identified by the tripId extra, and
 * submits it as an order. On create it requests the trip's bill info, which fills the trip details
 * and the price. When that succeeds it requests the number of coupons usable for that price. Each
 * time the screen resumes with jumpToTraveler at 0, it reloads the passengers and preselects the
 * first one. Picking a coupon on the coupon page comes back through onActivityResult, stores
 * couponUserId and asks the server for a new total. Submitting posts tripId, passengerId and
 * couponUserId, then opens the payment page with the order id and amount the server returns.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.ChooseTravellerAdapter;
import com.galrovo.koreantourism.adapter.home.mall.OneDayTripCalculationResp;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.my.DesignForYouBean;
import com.galrovo.koreantourism.bean.my.PassengerBean;
import com.galrovo.koreantourism.bean.order.CouponOrderBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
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

/**
 * 订单填写页
 */
public class TripSubmitOrderActivityV2 extends BaseActivity {


    /**
     * Views bound by ButterKnife in onCreate; none of them can be used before ButterKnife.bind has
     * run.
     */
    @BindView(R.id.tb_title)
    TitleBar mTbTitle;
    @BindView(R.id.iv_commodity_img)
    FrescoImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.layout_travelTime2)
    LinearLayout mLayoutTravelTime2;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.layout_numberOfPeopleTraveling)
    LinearLayout mLayoutNumberOfPeopleTraveling;
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.layout_collectionTime)
    LinearLayout mLayoutCollectionTime;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.layout_collectionDes)
    LinearLayout mLayoutCollectionDes;
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;

    /**
     * 旅客列表
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();
    /**
     * 旅客适配器
     */
    private ChooseTravellerAdapter mAdapter;
    /**
     * 被选出来要下单的乘客的id
     */
    private String passengerId = "";
    /**
     * 要提交的行程 id
     */
    private String tripId = "";
    /**
     * 要提交的行程类型 0 我的行程
     */
    private String tripType;
    /**
     * 返回时是否刷新旅客列表 0 刷新
     */
    private int jumpToTraveler = 0;
    /**
     * Serves as both the request code for the coupon page and the result code that
     * onActivityResult requires from it.
     */
    private static final int REQUESTCODE = 2;
    /**
     * 儿童数量
     */
    private String childNum = "";
    /**
     * 成人数量
     */
    private String adultNum = "";
    /**
     * 游玩时间
     */
    private String beginDate = "";
    /**
     * 类型
     */
    private String moneyType;
    /**
     * 图片链接
     */
    private String coverImg = "";
    /**
     * 集合地点
     */
    private String meetingPlace = "";

    /**
     * 金额符号
     */
    private String moneyMark;
    /**
     * 费用明细
     */
    @BindView(R.id.tv_fee_detail)
    TextView mTvFeeDetail;
    /**
     * 优惠券
     */
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;
    /**
     * Empty means no coupon is applied. It is set only from the coupon page result and is sent
     * with the coupon page request, the fee detail request, the price recalculation and the order.
     */
    private String couponUserId = "";
    /**
     * Price string from the bill info response. calculatePrice never overwrites it, so every
     * recalculation starts from the undiscounted trip price rather than from a previously
     * discounted total.
     */
    private String allMoney = "";
    /**
     * Last count from the coupon list request, kept so onActivityResult can show it again without
     * another request. It stays 0 if that request has not succeeded yet.
     */
    private int availableCount = 0;
    /**
     * Binding has to come before anything touches the views, because initData hides the fee detail
     * view and sets up the RecyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_submit_order);
        ButterKnife.bind(this);
        // Only the left (back) button of the title bar acts; it closes the screen without
        // submitting.
        mTbTitle.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Runs the adapter setup and the bill info request. The passenger list is not requested
        // here; onResume does that.
        initData();
    }

    /**
     * Reads the extras and starts the first load. The adapter must exist before getPassengerList
     * can hand data to it, and onResume, which calls getPassengerList, runs after this.
     */
    private void initData() {
        // The same id is sent as myTripsId in the bill info and order requests, and as
        // travelMallId to the coupon list and coupon page.
        tripId = getIntent().getStringExtra("tripId");
        /**我的行程 -> 切团 0 为你设计 -> 切团 1*/
        tripType = getIntent().getStringExtra("tripType");
        LogUtils.d("submit type 0 我的行程 1 为你设计-->" + tripType);
        // The fee detail entry starts hidden, and nothing in this class shows it again, so its
        // click case can only run if the layout or other code makes it visible.
        mTvFeeDetail.setVisibility(View.GONE);
        initAdapter();
        customTripsBillInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so with the initial 0 the passenger list loads
        // on first show. Opening the fee detail sets 1, so coming back keeps the chosen passenger.
        // Opening the coupon page sets 1 too. Opening the traveller page sets 0, so edits made
        // there are reloaded.
        if (jumpToTraveler == 0) {
            getPassengerList();
        }
    }

    /**
     * One handler for all clickable rows. Setting jumpToTraveler before leaving decides whether
     * onResume reloads passengers on return.
     */
    @OnClick({R.id.tv_submit_order, R.id.layout_addTraveller,
            R.id.layout_addTravellerInfo, R.id.layout_coupon_child,
            R.id.tv_fee_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The current couponUserId goes with the request so the coupon page can show the
            // coupon now applied. It is started for a result so the choice comes back through
            // onActivityResult.
            case R.id.layout_coupon_child:
                jumpToTraveler = 1;
                Intent intent = new Intent(this, CouponOrderActivity.class);
                intent.putExtra("couponUserId", couponUserId);
                intent.putExtra("href", "MyTrips");
                intent.putExtra("moneyMark", moneyMark);
                // Sends the undiscounted price and the currency symbol so the coupon page can
                // check coupons against the same amount the coupon list request used.
                intent.putExtra("totalAmount", allMoney);
                intent.putExtra("travelMallId", tripId);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_fee_detail:
                jumpToTraveler = 1;
                // Started without a result, so nothing on this screen changes when the detail page
                // closes.
                Intent i = new Intent(this, TripMoneyDetailActivity.class);
                i.putExtra("tripId", tripId);
                i.putExtra("couponUserId", couponUserId);
                startActivity(i);
                break;
            case R.id.tv_submit_order:
                //确认需要出行的人
                if (TextUtils.isEmpty(mTvFirstName.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseTravellerInfo2));
                    return;
                }
                //提交行程
                uploadTripInfo();
                break;
            // Both the add button and the empty-list prompt open the traveller page.
            // jumpToTraveler 0 makes onResume refetch the list when the user returns.
            case R.id.layout_addTraveller:
            case R.id.layout_addTravellerInfo:
                jumpToTraveler = 0;
                gotoActivity(TravellerActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Horizontal list of passenger cards. The click handler keeps exactly one card marked and
     * copies that passenger into the detail fields and passengerId.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChooseTravellerAdapter(mList);
        // Load-more is off because the whole passenger list comes back in one response.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every mark before setting one, so at most one passenger shows as chosen.
                // The full refresh redraws every card's mark.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChooseOrNot(0);
                }
                // The click position indexes mList directly. getPassengerList replaces mList and
                // passes the new list to the adapter, so both hold the same entries in the same
                // order.
                mList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                mTvFirstName.setText(mList.get(position).getName());//名字
                mTvLastName.setText(mList.get(position).getSurname());//姓
                mTvPassportNumber.setText(mList.get(position).getPpn());//护照号
                mTvPhoto.setText(mList.get(position).getPhone());//电话
                mTvMail.setText(mList.get(position).getEmail());//邮件
                // This id is what uploadTripInfo sends. The text fields above are only for display
                // and for the submit gate.
                passengerId = mList.get(position).getId();
            }
        });
    }


    /**
     * 获取用户出行人
     */
    public void getPassengerList() {
        // Requests the user's passengers with the saved token and language. With no saved token
        // the header is just "Bearer " and the server's reply decides the outcome.
        OkGo.<String>get("https://api.tour-app.example/DaHanApi/UserInfo/Passenger/getPassengerList").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            // A body that cannot be parsed, or a missing data list, throws and
                            // lands in the catch below. Nothing on screen changes in that case.
                            PassengerBean bean = JSON.parseObject(response.body(), PassengerBean.class);
                            if (bean.getCode() == 200) {
                                // A non-empty list replaces mList, marks the first entry and shows
                                // the passenger panel instead of the add prompt.
                                if (bean.getData().size() > 0) {
                                    mList = bean.getData();
                                    //设置选中图标的显示
                                    mList.get(0).setChooseOrNot(1);
                                    // The first entry is marked before setNewData, so the card
                                    // shows as selected on its first draw.
                                    mAdapter.setNewData(mList);
                                    mLayoutAddTravellerInfo.setVisibility(View.GONE);
                                    mLayoutTraveler.setVisibility(View.VISIBLE);
                                    //保存乘客 id
                                    passengerId = mList.get(0).getId();
                                    //把默认选择的旅客信息呈现出来
                                    mTvFirstName.setText(mList.get(0).getName());//名字
                                    mTvLastName.setText(mList.get(0).getSurname());//姓
                                    mTvPassportNumber.setText(mList.get(0).getPpn());//护照号
                                    mTvPhoto.setText(mList.get(0).getPhone());//电话
                                    mTvMail.setText(mList.get(0).getEmail());//邮件
                                } else {
                                    // With no passengers the layouts switch and passengerId and
                                    // the detail fields are cleared.
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                    passengerId = "";
                                    mTvFirstName.setText("");
                                    mTvLastName.setText("");
                                    mTvPassportNumber.setText("");
                                    mTvPhoto.setText("");
                                    mTvMail.setText("");
                                }
                            } else {
                                // Code 700 shows the token error message and opens the login page.
                                // Any other non-200 code only shows the server's message.
                                if (700 == bean.getCode()) {
                                    ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                    gotoActivity(LoginActivity.class);
                                } else {
                                    ToastUtils.show(bean.getMessage() + "");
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
     * 获取行程付账信息
     */
    @SuppressLint("SetTextI18n")
    private void customTripsBillInfo() {
        // Loads the trip's bill info by myTripsId. The fields it fills, above all allMoney and
        // moneyMark, are needed by the coupon list, the coupon page and calculatePrice.
        OkGo.<String>get("https://api.tour-app.example/DaHanApi/Customized/customTripsBillInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(TripSubmitOrderActivityV2.this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("myTripsId", tripId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("为您设计行程信息 = " + response.body());
                        try {
                            // If parsing fails or a field read throws, the catch skips every step
                            // after the failure, including the coupon count request.
                            DesignForYouBean bean = JSON.parseObject(response.body(),
                                    DesignForYouBean.class);
                            if (bean.getCode() == 200) {
                                //行程图片
                                mIvGoodsImg.setImageURI(bean.getData().getCoverImg());
                                //行程标题
                                mTvGoodsName.setText(bean.getData().getTitle());
                                //游玩时间
                                mTravelTime2.setText(bean.getData().getTravelDate() +
                                        TripSubmitOrderActivityV2.this.getResources().getString(R.string.local_time));
                                // Party size is children plus adults, both parsed from strings.
                                // For childrenNum "1" and num "2" this gives 3. A non-numeric
                                // value throws NumberFormatException and stops the fill here.
                                int i = Integer.valueOf(bean.getData().getChildrenNum()) +
                                        Integer.valueOf(bean.getData().getNum());
                                //出行人数
                                mNumberOfPeopleTraveling.setText("" + i +
                                        TripSubmitOrderActivityV2.this.getResources().getString(R.string.person_young) +
                                        bean.getData().getChildrenNum() +
                                        TripSubmitOrderActivityV2.this.getResources().getString(R.string.person_adult) +
                                        bean.getData().getNum());
                                //集合时间
                                mCollectionTime.setText(bean.getData().getCollectionTime());
                                //集合地点
                                mCollectionDes.setText(bean.getData().getMeetingPlace());
                                //退回规则
                                mBackRule.setText(bean.getData().getReturnNotice());
                                //货币类型
                                moneyMark = bean.getData().getMoneyMark();
                                // moneyType is sent by calculatePrice and passed to the payment
                                // page. It stays null until this response arrives.
                                moneyType = bean.getData().getMoneyType();
                                //总付款
                                mTvAllMoney.setText(moneyMark + CommonUtils.addComma2(bean.getData().getPrice()));
                                // Stored before getDiscountList is called, because that request
                                // sends it as totalAmount. Calling it earlier would send an empty
                                // amount.
                                allMoney = bean.getData().getPrice();
                                //获取优惠券列表数量
                                getDiscountList();
                            } else {
                                // Code 700 again means a login redirect. Other codes only show the
                                // server's message, leaving the trip fields empty.
                                if (700 == bean.getCode()) {
                                    ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                    gotoActivity(LoginActivity.class);
                                } else {
                                    ToastUtils.show(bean.getMessage() + "");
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
     * 提交行程信息
     */
    private void uploadTripInfo() {
        // The request body is a flat JSON object. Only myTripsId, passengerId, couponUserId,
        // userId and orderType "1" carry values here; every other key is sent as an empty string.
        Map<String, Object> map = new HashMap<>();
        //成人数量
        map.put("adultsNumber", "");
        //儿童数量
        map.put("childrenNumber", "");
        //出行时间
        map.put("beginDate", "");
        //集合时间
        map.put("collectionTime", "");
        //行程图片
        map.put("coverImg", "");
        //集合地点
        map.put("meetingPlace", "");
        //币种
        map.put("moneyType", "");
        //货币类型
        map.put("moneyMark","");
        //行程 id
        map.put("myTripsId", tripId);
        //乘客 id
        map.put("passengerId", passengerId);
        //优惠券 id
        map.put("couponUserId", couponUserId);
        //订单备注
        map.put("remark", "");
        //行程标题
        map.put("title", "");
        //用户 id
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));
        //订单类型
        map.put("orderType", "1");

        // org.json turns the map into the JSON object that upJson sends as the body.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://api.tour-app.example/DaHanApi/Order/v2/createMyTripsOrder")
                .tag(this)
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response is read with org.json rather than a bean, so a missing code
                        // reads as 0 and falls to the message toast.
                        LogUtils.d("提交客制化订单 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On success, an order status refresh event is posted first, then the
                            // payment page opens. The event goes out even if reading the data
                            // object below throws.
                            if (200 == jsonObject.optInt("code")) {
                                //刷新我的界面订单状态
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                // Position "0,1" and type 1 are given to whoever receives
                                // RefreshOrderStatusEvent on the EventBus; this class does not
                                // read them.
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,1");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);
                                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                                intent.putExtra("moneyType", moneyType);
                                // data must be a JSON object string holding orderId and
                                // orderAmount. If it is not, JSONException is caught and the
                                // payment page does not open.
                                intent.putExtra("orderNoStr", new JSONObject(jsonObject.optString("data"))
                                        .optString("orderId"));
                                intent.putExtra("payAmount", new JSONObject(jsonObject.optString("data"))
                                        .optString("orderAmount"));
                                // The payment page is given the trip title as shown, the currency
                                // type and symbol from the bill info, and "MyTrips" as the
                                // purchase type.
                                intent.putExtra("payName",mTvGoodsName.getText().toString());
                                intent.putExtra("moneySign", moneyMark);
                                intent.putExtra("jumpType", "firstJump");
                                //订单购买类型 行程
                                intent.putExtra("payHrefs", "MyTrips");
                                startActivity(intent);
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only this request shows a server exception toast on transport failure;
                        // the other requests just defer to the callback's own handling.
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 优惠券金额计算
     */
    public void calculatePrice() {
        // Asks the server for the payable total of allMoney with the chosen coupon in moneyType.
        // It runs even when couponUserId is empty, so clearing the coupon also refreshes the shown
        // total.
        OkGo.<String>get("https://api.tour-app.example/DaHanApi/price/getTripPrice").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("couponUserId", couponUserId)
                .params("moneyType", moneyType)
                .params("price", allMoney)
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一日游计算金额 = " + response.body());
                        try {
                            OneDayTripCalculationResp resp = JSON.parseObject(response.body(),
                                    OneDayTripCalculationResp.class);
                            // Only the displayed total changes. allMoney and the amount sent with
                            // the order are not touched; the order carries couponUserId instead of
                            // a price.
                            if (200 == resp.getCode()) {
                                //设置总的付款设置
                                mTvAllMoney.setText(moneyMark + CommonUtils.addComma(resp.getData().getTotalMoney()));

                            } else if (700 == resp.getCode()) {
                                gotoActivity(LoginActivity.class);
                            } else {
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
     * 获取优惠券列表
     */
    public void getDiscountList() {
        // Fetches how many coupons can be used for this trip and price. moneyType here comes from
        // ConstConfig's default, not from the bill info's moneyType.
        OkGo.<String>get("https://api.tour-app.example/DaHanApi/Coupon/couponListForOrder").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("href", "MyTrips")
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("totalAmount", allMoney)
                .params("travelMallId", tripId)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            CouponOrderBean bean = JSON.parseObject(response.body(), CouponOrderBean.class);
                            if (bean.getCode() == 200) {
                                // The count is kept in availableCount so onActivityResult can show
                                // it again after the user removes a coupon.
                                availableCount = bean.getData().getAvailableCount();
                                //如果还有可用的优惠券
                                if (availableCount > 0) {
                                    mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                    // The count is put into the available_coupon_number string and
                                    // shown only when at least one coupon can be used.
                                    mTvComingSoonNumber.setText(String.format(getResources()
                                            .getString(R.string.available_coupon_number, availableCount)));
                                } else {
                                    mTvComingSoonNumber.setVisibility(View.GONE);
                                }
                            } else {
                                if (700 == bean.getCode()) {
                                    ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                    gotoActivity(LoginActivity.class);
                                } else {
                                    // Any other failure hides the count rather than showing an
                                    // error.
                                    mTvComingSoonNumber.setVisibility(View.GONE);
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
     * 优惠券选择页面返回金额更新
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both codes must equal REQUESTCODE, so the coupon page has to finish with setResult(2,
        // data). Any other result, such as backing out, leaves the coupon and total unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            //用户利用的优惠券 id
            couponUserId = data.getStringExtra("couponUserId");
            //优惠券名字
            String couponName = data.getStringExtra("couponName");
            //调用计算金额接口,重新去加载金额
            calculatePrice();
            //没有选中的优惠券
            if (CommonUtils.isEmpty(couponUserId)) {
                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.color22));
                // Shows the last fetched count, if any, because the coupon list is not
                // requested again here.
                mTvComingSoonNumber.setText(String.format(getResources().
                        getString(R.string.available_coupon_number, availableCount)));
                mTvComingSoonNumber.setVisibility(availableCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                // With a coupon applied, its name replaces the prompt in the highlight color and
                // the available count is hidden.
                mTvChooseCoupon.setText(couponName);
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorFF6200));
                mTvComingSoonNumber.setVisibility(View.GONE);
            }
        }
    }
}
