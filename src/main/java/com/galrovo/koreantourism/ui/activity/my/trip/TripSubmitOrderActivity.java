/*
 * Runs the order confirmation screen for a custom trip. It reads the trip id and type from the
 * launching intent, fetches the trip details, and then fetches the coupon count. Separately, it
 * reloads the user's traveller list whenever the screen resumes with the reload flag at 0. The
 * trip values returned by the details request are cached in fields. On submit they are posted as a
 * JSON body together with the chosen traveller id and coupon id. A coupon picked on the coupon
 * screen comes back through onActivityResult, which stores its id and asks the server for the new
 * total. A successful order posts a refresh event and opens the payment screen.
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
import com.galrovo.koreantourism.bean.my.PassengerBean;
import com.galrovo.koreantourism.bean.my.TripSubmitInfo;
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
 * Each request is tagged with this activity and sends the selected language and a bearer token
 * read from shared preferences. Response code 200 is handled as success. Code 700 opens the login
 * screen, and every request except calculatePrice first shows the token error toast. Parse
 * failures are caught and only printed, so the screen keeps whatever it showed before.
 */
public class TripSubmitOrderActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar mTbTitle;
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
    @BindView(R.id.iv_commodity_img)
    FrescoImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
    @BindView(R.id.layout_collectionTime)
    LinearLayout mLayoutCollectionTime;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.layout_travelTime2)
    LinearLayout mLayoutTravelTime2;
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;
    @BindView(R.id.layout_numberOfPeopleTraveling)
    LinearLayout mLayoutNumberOfPeopleTraveling;
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.layout_collectionDes)
    LinearLayout mLayoutCollectionDes;
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.tv_fee_detail)
    TextView mTvFeeDetail;

    /**
     * Backs the traveller adapter. getPassengerList replaces this reference with the server list
     * and passes it to setNewData, so the click listener and the adapter read the same objects.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();
    private ChooseTravellerAdapter mAdapter;

    /**
     * Id of the selected traveller sent with the order. It is cleared if a later reload returns no
     * travellers.
     */
    private String passengerId = "";
    /**
     * Taken from the "tripId" extra. It is sent as tripsId for details, travelMallId for coupons,
     * myTripsId for the order and tripId for the fee detail screen.
     */
    private String tripId = "";
    /**
     * Read from the intent and only logged here.
     */
    private String tripType;
    /**
     * Controls whether onResume reloads the traveller list. 0 reloads it, which also resets the
     * selection to the first traveller. 1 keeps the current selection. It starts at 0, so the
     * first onResume loads the list. It is set to 1 before opening the fee detail or the coupon
     * screen, and back to 0 only before opening the traveller screen.
     */
    private int jumpToTraveler = 0;

    /**
     * 儿童
     */
    private String childNum = "";
    /**
     * 成人人数
     */
    private String adultNum = "";
    /**
     * 行程出发时间
     */
    private String beginDate = "";
    /**
     * Cover image and meeting place are cached from the details response only to be copied into
     * the order body. The meeting place comes from the car location field.
     */
    private String coverImg = "";
    private String meetingPlace = "";
    /**
     * Empty until the coupon screen returns an id. Sent to the coupon screen, fee detail, price
     * calculation and the order.
     */
    private String couponUserId = "";
    /**
     * Raw total price string from the details response, not the comma-formatted text on screen.
     * calculatePrice never overwrites it, so it stays the undiscounted amount.
     */
    private String allMoney = "";
    /**
     * Kept from the coupon list response so onActivityResult can restore the badge when the coupon
     * is cleared.
     */
    private int availableCount = 0;
    /**
     * Used both as the request code and as the result code onActivityResult expects back.
     */
    private static final int REQUESTCODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_submit_order);
        // Binding must come before the title listener and initData, because both touch bound
        // views.
        ButterKnife.bind(this);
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
        // Runs once per creation. The traveller list is loaded from onResume instead, which
        // Android calls right after this.
        initData();
    }

    private void initData() {
        tripId = getIntent().getStringExtra("tripId");
        tripType = getIntent().getStringExtra("tripType");
        LogUtils.d("submit type 0 我的行程 1 为你设计-->" + tripType);
        mTvFeeDetail.setVisibility(View.VISIBLE);
        // The adapter is created here, before the first onResume, because getPassengerList calls
        // setNewData on it.
        initAdapter();
        // Starts the chain of details then coupon count. The traveller request runs independently,
        // so the two responses may arrive in either order.
        getTripInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the coupon or fee screens the flag stays 1. Every later resume then skips the
        // reload until a traveller screen is opened again.
        if (jumpToTraveler == 0) {
            getPassengerList();
        }
    }

    @OnClick({R.id.layout_addTraveller, R.id.layout_addTravellerInfo, R.id.layout_coupon_child, R.id.tv_fee_detail, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both add-traveller entries set the flag to 0, so returning reloads the possibly
            // edited list and reselects the first traveller.
            case R.id.layout_addTravellerInfo:
            case R.id.layout_addTraveller:
                jumpToTraveler = 0;
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.layout_coupon_child:
                // Set to 1 so returning from the coupon screen keeps the chosen traveller.
                jumpToTraveler = 1;
                Intent intent = new Intent(this, CouponOrderActivity.class);
                intent.putExtra("couponUserId", couponUserId);
                intent.putExtra("href", "MyTrips");
                intent.putExtra("totalAmount", allMoney);
                intent.putExtra("travelMallId", tripId);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_fee_detail:
                // Set to 1 so coming back from the fee breakdown keeps the current traveller
                // selection.
                jumpToTraveler = 1;
                Intent intent1 = new Intent(this, TripMoneyDetailActivity.class);
                intent1.putExtra("tripId", tripId);
                intent1.putExtra("couponUserId", couponUserId);
                startActivity(intent1);
                break;
            case R.id.tv_submit_order: //提交订单
                // The first name field stands in for a selected traveller. It is cleared when the
                // list comes back empty, so an order cannot be submitted without a loaded
                // traveller.
                if (TextUtils.isEmpty(mTvFirstName.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseTravellerInfo2));
                    return;
                }
                uploadTripInfo();
                break;
        }
    }

    /**
     * 乘客信息列表
     */
    private void initAdapter() {
        // Builds a horizontal single-selection traveller strip. Load more is disabled because the
        // whole list comes from one request.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChooseTravellerAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item before marking the tapped one, so only one traveller has
                // chooseOrNot set to 1. The whole list is then redrawn to update the marks.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChooseOrNot(0);
                }
                mList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                // Copies the tapped traveller into the detail fields and passengerId. These are
                // the values uploadTripInfo and the submit check read.
                mTvFirstName.setText(mList.get(position).getName());
                mTvLastName.setText(mList.get(position).getSurname());
                mTvPassportNumber.setText(mList.get(position).getPpn());
                mTvPhoto.setText(mList.get(position).getPhone());
                mTvMail.setText(mList.get(position).getEmail());
                passengerId = mList.get(position).getId();
            }
        });
    }

    /**
     * 获取旅客列表
     */
    public void getPassengerList() {
        // Loads the user's saved travellers by userId from preferences. It uses
        // StringDialogCallback, unlike the plain StringCallback used for the details request.
        OkGo.<String>get("https://api.travel.example/DaHanApi/UserInfo/Passenger/getPassengerList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TripSubmitOrderActivity.this, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(TripSubmitOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            PassengerBean bean = JSON.parseObject(response.body(), PassengerBean.class);
                            if (bean.getCode() == 200) {
                                // A non-empty list preselects the first traveller and fills the
                                // detail fields from it. An empty list shows the add-traveller
                                // panel instead. In that case passengerId and the text fields are
                                // cleared.
                                if (bean.getData().size() > 0) {
                                    // The server list replaces the local one. Any earlier tap
                                    // selection is lost, and index 0 becomes the chosen traveller.
                                    mList = bean.getData();
                                    mList.get(0).setChooseOrNot(1);
                                    mAdapter.setNewData(mList);
                                    mLayoutAddTravellerInfo.setVisibility(View.GONE);
                                    mLayoutTraveler.setVisibility(View.VISIBLE);

                                    passengerId = mList.get(0).getId();
                                    mTvFirstName.setText(mList.get(0).getName());
                                    mTvLastName.setText(mList.get(0).getSurname());
                                    mTvPassportNumber.setText(mList.get(0).getPpn());
                                    mTvPhoto.setText(mList.get(0).getPhone());
                                    mTvMail.setText(mList.get(0).getEmail());

                                } else {
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                    passengerId = "";
                                    mTvFirstName.setText("");
                                    mTvLastName.setText("");
                                    mTvPassportNumber.setText("");
                                    mTvPhoto.setText("");
                                    mTvMail.setText("");
                                }
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Other codes show the server message as a toast and leave the
                                // current list and fields untouched.
                                ToastUtils.show("" + bean.getMessage());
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
     * 获取待下单信息
     */
    public void getTripInfo() {
        // Fetches the trip being ordered in the default money type. It fills the product card,
        // counts, pickup info and return notice, and caches the values the order body needs.
        OkGo.<String>get("https://api.travel.example/DaHanApi/Customized/myTrips/info")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TripSubmitOrderActivity.this, "token", ""))
                .params("tripsId", tripId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取行程信息 = " + response.body());
                        try {
                            TripSubmitInfo info = JSON.parseObject(response.body(), TripSubmitInfo.class);
                            if (info.getCode() == 200) {
                                mIvGoodsImg.setImageURI(info.getData().getCoverImg());
                                mTvGoodsName.setText(info.getData().getTitle());
                                mTravelTime2.setText(info.getData().getDepartureDate() + getResources().getString(R.string.local_time));
                                // Counts arrive as strings and are parsed only to show the total.
                                // For example, children "1" and adults "2" display 3, then the
                                // young label and 1, then the adult label and 2. A count that
                                // Integer.valueOf cannot parse throws, and the catch skips every
                                // later step, including the coupon fetch.
                                int childrenNumber = Integer.valueOf(info.getData().getChildrenNumber());
                                int adultNumber = Integer.valueOf(info.getData().getAdultsNumber());
                                int totalNumber = childrenNumber + adultNumber;

                                childNum = info.getData().getChildrenNumber();
                                adultNum = info.getData().getAdultsNumber();
                                beginDate = info.getData().getDepartureDate();
                                coverImg = info.getData().getCoverImg();
                                meetingPlace = info.getData().getCarLocation();
                                mNumberOfPeopleTraveling.setText(String.valueOf(totalNumber) + getResources().getString(R.string.person_young) + info.getData().getChildrenNumber()
                                        + getResources().getString(R.string.person_adult) + info.getData().getAdultsNumber());
                                mCollectionTime.setText(info.getData().getCarTime());
                                mCollectionDes.setText(info.getData().getCarLocation());
                                mBackRule.setText(info.getData().getReturnNotice());

                                // Display uses the money mark and addComma2, while allMoney keeps
                                // the raw string for later requests.
                                mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(info.getData().getTotalCountPrice()));
                                allMoney = info.getData().getTotalCountPrice();

                                // Chained here because the coupon request needs allMoney as its
                                // totalAmount, and allMoney is only known after this response.
                                getDiscountList();

                            } else if (700 == info.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show("" + info.getMessage());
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
     * 提交订单
     */
    private void uploadTripInfo() {
        // Builds the order body from the cached trip values and the current selection. Collection
        // time and title are read back from the screen text rather than from fields. The remark is
        // always empty and orderType is always "1".
        Map<String, String> params = new HashMap<>();
        params.put("adultsNumber", adultNum);
        params.put("childrenNumber", childNum);
        params.put("beginDate", beginDate);

        params.put("collectionTime", mCollectionTime.getText().toString());
        params.put("coverImg", coverImg);
        params.put("meetingPlace", meetingPlace);
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        params.put("moneyMark", ConstConfig.getInstance().getMoneyMark());
        params.put("myTripsId", tripId);
        params.put("passengerId", passengerId);
        params.put("couponUserId", couponUserId);
        params.put("remark", "");
        params.put("title", mTvGoodsName.getText().toString());
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));
        params.put("orderType", "1");

        // The map is wrapped in an org.json JSONObject and sent as the JSON request body through
        // upJson.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.travel.example/DaHanApi/Order/createMyTripsOrder")
                .tag(this)
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(TripSubmitOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交客制化订单 = " + response.body());
                        try {
                            JSONObject jObj = new JSONObject(response.body());
                            if (200 == jObj.optInt("code")) {
                                // Posts a RefreshOrderStatusEvent with position "0,1" and type 1
                                // before leaving, so subscribers can refresh order lists.
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,1");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                                intent.putExtra("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
                                // The data field is read as a string and parsed again as JSON. Its
                                // orderId becomes orderNoStr and its orderAmount becomes payAmount
                                // for the payment screen.
                                intent.putExtra("orderNoStr", new JSONObject(jObj.optString("data")).optString("orderId"));
                                intent.putExtra("payAmount", new JSONObject(jObj.optString("data")).optString("orderAmount"));
                                intent.putExtra("payName", mTvGoodsName.getText().toString());
                                intent.putExtra("moneySign", ConstConfig.getInstance().getMoneyMark());
                                intent.putExtra("jumpType", "firstJump");
                                intent.putExtra("payHrefs", "MyTrips");
                                startActivity(intent);
                            } else if (700 == jObj.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jObj.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike the other requests, a failed order request also shows a server
                        // exception toast after the callback's own handling.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }


    /**
     * 金额计算
     */
    public void calculatePrice() {
        // Asks the server for the total after applying the chosen coupon. The price sent is always
        // the undiscounted allMoney, so switching coupons recomputes from the original total
        // instead of discounting twice.
        OkGo.<String>get("https://api.travel.example/DaHanApi/price/getTripPrice") // 请求方式和请求url
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TripSubmitOrderActivity.this, "token", ""))
                .params("couponUserId", couponUserId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("price", allMoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一日游计算金额 = " + response.body());
                        try {
                            OneDayTripCalculationResp resp = JSON.parseObject(response.body(), OneDayTripCalculationResp.class);
                            if (200 == resp.getCode()) {
                                // The discounted total is formatted with addComma, not addComma2
                                // as in getTripInfo. Only the text changes; allMoney keeps the
                                // original value.
                                mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getTotalMoney()));
                            } else if (700 == resp.getCode()) {
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Other codes show a generic no-data toast rather than the server
                                // message.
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
     * 获取客制化优惠券列表
     */
    public void getDiscountList() {
        // Counts coupons usable for this trip and total. The "MyTrips" href matches the one passed
        // to the coupon screen.
        OkGo.<String>get("https://api.travel.example/DaHanApi/Coupon/couponListForOrder") // 请求方式和请求url
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TripSubmitOrderActivity.this, "token", ""))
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
                                availableCount = bean.getData().getAvailableCount();
                                if (availableCount > 0) {
                                    mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                    // The count is inserted into the available coupon string
                                    // resource, and the badge shows only when at least one coupon
                                    // applies.
                                    mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                                } else {
                                    mTvComingSoonNumber.setVisibility(View.GONE);
                                }
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code hides the badge, the same as a count of zero.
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

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the coupon screen's result, and only when it also returns REQUESTCODE as
        // the result code. Other returns leave the coupon state unchanged.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            couponUserId = data.getStringExtra("couponUserId");
            String couponName = data.getStringExtra("couponName");
            // Runs in both branches. Clearing the coupon therefore also refreshes the total, sent
            // with an empty couponUserId.
            calculatePrice();
            // An empty id means no coupon. The prompt text and its normal color come back, and the
            // badge is restored from the count kept by getDiscountList.
            if (CommonUtils.isEmpty(couponUserId)) {
                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.color22));
                mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                mTvComingSoonNumber.setVisibility(availableCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                // A chosen coupon shows its name in the highlight color and hides the available
                // count badge.
                mTvChooseCoupon.setText(couponName);
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorFF6200));
                mTvComingSoonNumber.setVisibility(View.GONE);
            }

        }
    }
}
