/*
 * Collects the last details of a chartered-car booking and submits it as an order. onCreate reads
 * the trip days, vehicle, party size, dates and base price from the launching Intent, fills the
 * summary views, builds an hour-and-minute picker and asks the server how many coupons fit this
 * order; every onResume reloads the user's passengers or opens login. The pick-up place comes from
 * an EventBus "chooseArea" message, the time from the picker and the coupon from
 * CouponOrderActivity's result, which triggers a discounted-price request. On submit, after three
 * checks, addAutoSchedule posts the order as JSON and, on code 200, posts a refresh event, opens
 * PaymentOrderActivity and finishes.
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
import android.widget.EditText;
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
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.home.mall.AutoTripBean;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.bean.home.mall.CharterCouponPriceBean;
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
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnDateSetListener so the activity itself can be passed to the picker builder's
 * setCallBack and receive the chosen time in onDateSet.
 */
public class CharterSubmitOrderActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.tb_pick_up_submit_order_title)
    TitleBar mTbPickUpSubmitOrderTitle;
    @BindView(R.id.iv_submit_order_itinerary)
    FrescoImageView mIvSubmitOrderItinerary;
    @BindView(R.id.tv_submit_order_name)
    TextView mTvSubmitOrderName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.barItem_pick_up_time)
    TextView mBarItemPickUpTime;
    @BindView(R.id.et_pick_up_remark)
    EditText mEtPickUpRemark;
    @BindView(R.id.tv_pick_up_pay_total)
    TextView mTvPickUpPayTotal;
    @BindView(R.id.tv_pick_up_pay_detail)
    TextView mTvPickUpPayDetail;
    @BindView(R.id.tv_pick_up_submit_order)
    TextView mTvPickUpSubmitOrder;
    @BindView(R.id.tv_carPosition)
    EditText mTvCarPosition;

    /**
     * Travel-mall id of the vehicle, copied from the "auto" extra in initData and passed on to the
     * coupon picker and the cost-breakdown screen.
     */
    String autoId;
    @BindView(R.id.layout_pick_up_order_detail)
    RelativeLayout mLayoutPickUpOrderDetail;
    @BindView(R.id.tv_piak_up_charter_date)
    TextView mTvPiakUpCharterDate;
    @BindView(R.id.tv_piak_up_travel_num)
    TextView mTvPiakUpTravelNum;
    /**
     * One entry per trip day, replaced in initData by the "TripList" extra; addAutoSchedule turns
     * each entry into one charterTourDtos item, and it is also forwarded to the preview and cost
     * screens.
     */
    private List<CharterAutoBean> mTripList = new ArrayList<>();
    /**
     * The starting instance is only a placeholder; initData overwrites it with the "auto" extra
     * before any getter is used.
     */
    AutoModelBean.DataBean.VehicleTypesDtoBean data = new AutoModelBean.DataBean.VehicleTypesDtoBean();
    /**
     * Start and end dates come from the Intent as strings and are sent unchanged as
     * travelBeginDate, travelEndDate and beginDate.
     */
    private String ChooseStartTime;
    private String ChooseEndTime;
    /**
     * Stays null until onDateSet runs, so the submit check on it is what forces the user to pick a
     * time first.
     */
    String chooseTime;
    private int adultNo;
    private int youngNo;
    @BindView(R.id.layout_add_des)
    LinearLayout mLayoutAddDes;
    @BindView(R.id.tv_piak_up_back_rule)
    TextView mTvPiakUpBackRule;

    /**
     * Base price string from the Intent; it is shown with commas, sent as totalAmount for the
     * coupon list and as carPrice for the discounted-price request.
     */
    String priceStr;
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
    private ChooseTravellerAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so the click handler can change selection
     * flags and call notifyDataSetChanged; getPassengerList swaps in a new list and passes it
     * through setNewData.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();

    private TimePickerDialog mDialogMonthDayHourMinute;
    String returnNotice;
    @BindView(R.id.layout_passenger_passport_info)
    LinearLayout mLayoutPassengerPassportInfo;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    /**
     * Id of the selected passenger, sent as passengerId with the order; set by a tap, by the
     * automatic choice after loading, or null when the user has no passengers.
     */
    String passengerID;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;

    /**
     * Used both as the request code for the coupon picker and as the result code onActivityResult
     * expects back.
     */
    private static final int REQUESTCODE = 2;
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_submit_order);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so "chooseArea" messages are received for
        // as long as this screen exists.
        EventBus.getDefault().register(this);

        initData();

        mTbPickUpSubmitOrderTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(CharterSubmitOrderActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * Empty string means no coupon is chosen; it is sent with the price request, the coupon
     * picker, the cost breakdown and the order body.
     */
    private String couponUserId = "";

    @SuppressLint("SetTextI18n")
    private void initData() {
        // getExtras() is used without a null check, so the screen must be started with a Bundle;
        // absent int keys read as 0.
        youngNo = getIntent().getExtras().getInt("youngNo");
        adultNo = getIntent().getExtras().getInt("adultNo");
        ChooseStartTime = getIntent().getExtras().getString("ChooseStartTime");
        ChooseEndTime = getIntent().getExtras().getString("ChooseEndTime");
        // Unchecked cast of the serialized extra; the sender must have put a List of
        // CharterAutoBean under "TripList".
        mTripList = (List<CharterAutoBean>) getIntent().getExtras().getSerializable("TripList");
        data = (AutoModelBean.DataBean.VehicleTypesDtoBean) getIntent().getExtras().getSerializable("auto");
        priceStr = getIntent().getExtras().getString("price");
        returnNotice = getIntent().getExtras().getString("returnNotice");
        mTvPiakUpBackRule.setText(returnNotice);
        mTvPiakUpCharterDate.setText(ChooseStartTime + getResources().getString(R.string.local_time));
        // Total first, then each count after its label: youngNo 1 and adultNo 2 give "3" +
        // person_young + "1" + person_adult + "2".
        mTvPiakUpTravelNum.setText((youngNo + adultNo) + getResources().getString(R.string.person_young) + youngNo + getResources().getString(R.string.person_adult) + adultNo);
        autoId = data.getTravelMallId();
        mIvSubmitOrderItinerary.setImageURI(data.getCoverImg());
        mTvSubmitOrderName.setText(String.format(mctx.getResources().getString(R.string.dayCharteredCar), data.getCanCarry()));
        // Shows the base price until getCarPriceV2 replaces it with a discounted total after a
        // coupon result.
        mTvPickUpPayTotal.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(priceStr));

        // HOURS_MINS means only an hour and minute are picked; the date comes from
        // ChooseStartTime, and the chosen time arrives in onDateSet through setCallBack(this).
        mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.dialog_cancel))
                .setSureStringId(getResources().getString(R.string.reset_confirm))
                .setTitleStringId(getResources().getString(R.string.chooseTime))
                .setHourText(getResources().getString(R.string.gc_hour))
                .setMinuteText(getResources().getString(R.string.gc_minute))
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(12)
                .build();

        initAdapter();
        // Must follow the extras being read, since the coupon request uses priceStr and
        // data.getTravelMallId().
        getDiscountList();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal layout so the passengers are shown as one scrollable row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ChooseTravellerAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single choice: every flag is cleared, then only the tapped row is marked and the
                // list redrawn.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChooseOrNot(0);
                }
                mList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();

                mTvFirstName.setText(mList.get(position).getName());
                mTvLastName.setText(mList.get(position).getSurname());
                mTvPassportNumber.setText(mList.get(position).getPpn());
                mTvPhoto.setText(mList.get(position).getCountryCode() + " " + mList.get(position).getPhone());
                mTvMail.setText(mList.get(position).getEmail());
                // Updating passengerID here is what makes a tapped passenger the one sent with the
                // order.
                passengerID = mList.get(position).getId();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when returning from TravellerActivity, so passengers added there show
        // up without extra code.
        if (ConstConfig.getInstance().checkIsLogin())
            getPassengerList();
        else
            gotoActivity(LoginActivity.class);
    }

    @OnClick({R.id.barItem_pick_up_time, R.id.layout_addTraveller, R.id.layout_addTravellerInfo, R.id.tv_pick_up_submit_order,
            R.id.layout_pick_up_order_detail, R.id.layout_add_des, R.id.tv_pick_up_pay_detail, R.id.layout_coupon_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barItem_pick_up_time:
                // The picker reports back through onDateSet, not through a return value.
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_pick_up_submit_order:
                // Checks run in order (pick-up place, pick-up time, a passenger's first name) and
                // stop at the first one that fails, so the order is never sent with any of them
                // empty.
                if (TextUtils.isEmpty(mTvCarPosition.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.choose_pick_area));
                    return;
                }
                if (TextUtils.isEmpty(chooseTime)) {
                    ToastUtil.showToast(getResources().getString(R.string.choose_pick_time));
                    return;
                }
                // The first-name view is filled only when a passenger is selected and cleared when
                // the list is empty, so this checks that a passenger exists.
                if (TextUtils.isEmpty(mTvFirstName.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.choose_pick_time));
                    return;
                }

                addAutoSchedule();

                break;

            case R.id.layout_addTraveller:
                // Both add-traveller layouts open TravellerActivity; on return, onResume reloads
                // the passenger list.
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.layout_addTravellerInfo:
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.layout_pick_up_order_detail:
                Bundle mBundle = new Bundle();
                // The cast to Serializable works only because the list object that arrived as a
                // Serializable extra is passed on as-is.
                mBundle.putSerializable("TripList", (Serializable) mTripList);
                gotoActivity(CharterTripPreviewActivity.class, mBundle, false);
                break;
            case R.id.layout_add_des:
                Intent intent = new Intent(mctx, AddSeoulDestinationActivity.class);
                String cityStr = "";//城市
                String cityId = "";//城市
                // Takes the city of the first trip day that has one and stops; if no day has a
                // city both values stay empty strings.
                for (int i = 0; i < mTripList.size(); i++) {
                    if (!CommonUtils.isEmpty(mTripList.get(i).getCityStr())) {
                        cityStr = mTripList.get(i).getCityStr();
                        cityId = mTripList.get(i).getCityIdStr();
                        break;
                    }
                }
                // Only the part before the first hyphen is passed, so a city string "A-B" is sent
                // as "A"; one with no hyphen is sent whole.
                intent.putExtra("cityStr", cityStr.contains("-") ? cityStr.split("-")[0] : cityStr);
                intent.putExtra("cityIDStr", cityId);
                startActivity(intent);
                break;
            case R.id.layout_coupon_child:
                Intent couponIntent = new Intent(this, CouponOrderActivity.class);
                couponIntent.putExtra("couponUserId", couponUserId);
                couponIntent.putExtra("href", "CharteredCar");
                couponIntent.putExtra("totalAmount", priceStr);
                couponIntent.putExtra("travelMallId", autoId);
                // Sends the current coupon id so the picker can show the choice; the result comes
                // back in onActivityResult with REQUESTCODE.
                startActivityForResult(couponIntent, REQUESTCODE);
                break;

            case R.id.tv_pick_up_pay_detail:
                Bundle bundle = new Bundle();
                bundle.putSerializable("TripList", (Serializable) mTripList);
                bundle.putString("autoId", autoId);
                bundle.putString("couponUserId",couponUserId);
                // The cost screen gets the trip days, vehicle id and coupon id, so its breakdown
                // reflects the coupon chosen here.
                gotoActivity(CostBreakdownActivity.class, bundle, false);
                break;
        }
    }

    /**
     * 获取旅客列表
     */
    public void getPassengerList() {
        // GET with the app language and a Bearer token read from preferences; a missing token or
        // user id is sent as an empty string.
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/UserInfo/Passenger/getPassengerList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(mctx) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            PassengerBean bean = JSON.parseObject(response.body(), PassengerBean.class);
                            // Server codes: 200 is success, 700 means the token was rejected and
                            // sends the user to login, any other code shows the server message.
                            if (bean.getCode() == 200) { //请求成功状态
                                if (bean.getData().size() > 0) {
                                    mList = bean.getData();
                                    // The passenger chosen before, if still listed, or else the
                                    // first one is selected automatically so that passengerID is
                                    // set even if the user never taps one. This runs on every
                                    // onResume, so coming back to this screen keeps the choice.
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
                                    // With no passengers the first name is cleared, which makes
                                    // the submit check fail until one is added.
                                    passengerID = null;
                                    mTvFirstName.setText("");
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                }
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else ToastUtils.show("" + bean.getMessage());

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

    private void addAutoSchedule() {

        // Builds one JSON object per trip day with its city id, city name, day number and date.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mTripList.size(); i++) {
            try {
                JSONObject object = new JSONObject();
                object.put("cityId", mTripList.get(i).getCityIdStr());
                object.put("cityName", mTripList.get(i).getCityStr());
                // The day label has its "D" removed before parsing, so "D3" is sent as 3; a label
                // that is still not a number throws and that day's object is not stored.
                object.put("day", Integer.parseInt(mTripList.get(i).getDayNoStr().replace("D", "")));
                object.put("travelDate", mTripList.get(i).getDayYearStr());
                jsonArray.put(i, object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            new JSONObject().put("charterTourDtos", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("adultsNumber", adultNo);
        map.put("charterTourDtos", jsonArray);
        map.put("childrenNumber", youngNo);
        map.put("coverImg", data.getCoverImg());
        // orderAmount is the vehicle's own price; the coupon is sent separately as couponUserId
        // rather than folded into this amount.
        map.put("orderAmount", data.getPrice());

        map.put("orderType", 1 + "");

        // Falls back to the app's default money type when the vehicle has none.
        map.put("moneyType", TextUtils.isEmpty(data.getMoneyType()) ? ConstConfig.getInstance().getMoneyMarkDefault() : data.getMoneyType());

        map.put("moneyMark", data.getCurrencySign());
        map.put("passengerId", passengerID);

        map.put("remark", mEtPickUpRemark.getText().toString());
        map.put("title", String.format(mctx.getResources().getString(R.string.dayCharteredCar), data.getCanCarry()));
        map.put("travelBeginDate", ChooseStartTime);
        map.put("travelEndDate", ChooseEndTime);
        map.put("travelMallId", data.getTravelMallId());

        map.put("userId", SharePrefUtil.getString(mctx, "userId", ""));
        map.put("vehicleLocation", mTvCarPosition.getText().toString());
        // Sends the text of the time view, which onDateSet fills with the same string it stores in
        // chooseTime.
        map.put("vehicleTime", mBarItemPickUpTime.getText().toString());
        map.put("beginDate", ChooseStartTime);
        map.put("couponUserId", couponUserId);
        //把 map 转成 JSONObject
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://api.tourapp.example/DaHanApi/Order/createByDayCharterOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", "")).upJson(jsonObject)
                .execute(new StringDialogCallback(CharterSubmitOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交包车订单 = " + response.body());
                        try {
                            AutoTripBean bean = JSON.parseObject(response.body(), AutoTripBean.class);
                            if (bean.getCode() == 200) { //请求成功状态
                                RefreshOrderStatusEvent bean2 = new RefreshOrderStatusEvent();
                                // A RefreshOrderStatusEvent with position "0,1" and type 1 is
                                // posted on EventBus before leaving, for any subscriber that
                                // refreshes order views.
                                bean2.setRefreshOrderPosition("0,1");
                                bean2.setRefreshOrderType(1);
                                EventBus.getDefault().post(bean2);

                                /**提交订单成功跳转支付界面*/
                                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                                // The payment screen is given the order id and amount returned by
                                // the server, not the values computed on this screen.
                                intent.putExtra("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
                                intent.putExtra("orderNoStr", bean.getData().getOrderId());
                                intent.putExtra("payAmount", bean.getData().getOrderAmount());
                                intent.putExtra("payName", String.format(mctx.getResources().getString(R.string.dayCharteredCar), data.getCanCarry()));
                                intent.putExtra("moneySign", ConstConfig.getInstance().getMoneyMark());
                                intent.putExtra("jumpType", "firstJump");
                                intent.putExtra("payHrefs", "CharteredCar");
                                startActivity(intent);
                                // finish() takes this screen off the back stack, so leaving the
                                // payment screen does not return to a form for an order already
                                // created.
                                finish();
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any code other than 200 or 700 shows a generic no-data message
                                // instead of the server's own message.
                                ToastUtils.show(getResources().getString(R.string.noDataService));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The parent callback handles its own error work first; this adds a
                        // server-exception toast.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 获取包车优惠后的价格
     */
    public void getCarPriceV2() {
        // Asks for the price after the coupon in couponUserId is applied to priceStr, in the app's
        // default money type.
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/price/getCarPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("href", "CharteredCar") //包车
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault()) //默认类型
                .params("carPrice", priceStr) //车辆价格
                .params("couponUserId", couponUserId) //优惠卷id
                .execute(new StringDialogCallback(CharterSubmitOrderActivity.this) {
                    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取包车优惠后的价格 = " + response.body());
                        try {
                            CharterCouponPriceBean bean = JSON.parseObject(response.body(), CharterCouponPriceBean.class);
                            if (bean.getCode() == 200) { //请求成功状态
                                // The server's totalMoney is shown as given, without the comma
                                // formatting used for the base price in initData.
                                mTvPickUpPayTotal.setText(ConstConfig.getInstance().getMoneyMark() + bean.getData().getTotalMoney());
                            }else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any code other than 200 or 700 hides the available-coupon count
                                // and leaves the shown price unchanged.
                                mTvComingSoonNumber.setVisibility(View.GONE);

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
     * Kept after getDiscountList so onActivityResult can restore the count badge when the user
     * clears a coupon.
     */
    private int availableCount = 0;

    /**
     * 获取优惠卷列表
     */
    public void getDiscountList() {
        // Asks how many coupons fit this order, for the base price and this vehicle, and shows the
        // count beside the coupon row.
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/Coupon/couponListForOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("href", "CharteredCar") //包车
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault()) //默认类型
                .params("totalAmount", priceStr) //车辆价格
                .params("travelMallId", data.getTravelMallId())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠卷列表 = " + response.body());
                        try {
                            CouponOrderBean orderBean = JSON.parseObject(response.body(), CouponOrderBean.class);
                            if (orderBean.getCode() == 200) { //请求成功状态
                                availableCount = orderBean.getData().getAvailableCount();
                                if (availableCount > 0) {
                                    mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                    // With availableCount 3 the badge shows the
                                    // available_coupon_number text for 3; with 0 the badge is
                                    // hidden.
                                    mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                                } else
                                    mTvComingSoonNumber.setVisibility(View.GONE);

                            } else if (700 == orderBean.getCode())
                                gotoActivity(LoginActivity.class);
                            else
                                mTvComingSoonNumber.setVisibility(View.GONE);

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {

        // Only "chooseArea" messages are handled; the message text becomes the pick-up place that
        // submit requires.
        if (event.getType().equals("chooseArea")) {
            String chosenArea = event.getMessage().toString();
            mTvCarPosition.setText("" + chosenArea);
        }
    }

    /**
     * 预约接机时间
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time is converted by TimeUtil and stored; a non-empty chooseTime is what lets
        // the submit check pass.
        chooseTime = TimeUtil.getTimeToString(millseconds);
        mBarItemPickUpTime.setText(chooseTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would still hold this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data_intent) {
        super.onActivityResult(requestCode, resultCode, data_intent);
        //requestCode标识请求的标志  resultCode表示有数据
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {

            // data_intent is read without a null check, so the picker must return an Intent
            // whenever it uses this result code.
            couponUserId = data_intent.getStringExtra("couponUserId");
            String couponName = data_intent.getStringExtra("couponName");
            // The price is requested again whether a coupon was chosen or cleared, so the total
            // follows the current couponUserId.
            getCarPriceV2();
            // An empty id means the coupon was cleared: the placeholder text and its colour return
            // and the badge is shown again from the stored availableCount.
            if (CommonUtils.isEmpty(couponUserId)) {
                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.color22));
                mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                mTvComingSoonNumber.setVisibility(availableCount > 0 ? View.VISIBLE : View.GONE);

            } else {
                // With a coupon chosen its name is shown in the highlight colour and the count
                // badge is hidden.
                mTvChooseCoupon.setText(couponName);
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorFF6200));
                mTvComingSoonNumber.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.layout_add_des)
    public void onViewClicked() {
    }
}
