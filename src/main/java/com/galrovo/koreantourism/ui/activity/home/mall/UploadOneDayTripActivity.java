/*
 * Shows the booking form for a one-day tour and turns it into an order. The trip detail, fee
 * breakdown, travel date and meeting place come from the launching Intent; they fill the summary
 * rows, and any row whose value is empty is hidden. The passenger list is fetched when the screen
 * resumes, the first passenger is preselected, and tapping another card switches the choice. A
 * chosen coupon comes back through onActivityResult, which asks the server to recalculate the
 * price; that reply rewrites mFeeDetail and the shown total. Submitting posts an order built from
 * mFeeDetail, mDataBean, passengerId and couponUserId, then opens the payment screen; a reply code
 * of 700 sends the user to login.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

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
import com.galrovo.koreantourism.bean.home.FeeDetailBean;
import com.galrovo.koreantourism.bean.home.mall.MoneyDetailBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 上传信息-购买一日游
 */
public class UploadOneDayTripActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate injects the views below, so they are null until setContentView
     * and bind have run.
     */
    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbTitle;
    @BindView(R.id.tv_book_ticket_itinerary_name)
    TextView mTvBookTicketItineraryName;
    @BindView(R.id.iv_book_ticket_itinerary)
    FrescoImageView mIvBookTicketItinerary;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_fee_detail)
    TextView mTvFeeDetail;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    /**
     * The name, passport, phone and mail fields show the selected passenger. Submission treats an
     * empty first name as meaning that no passenger has been chosen.
     */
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
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;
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
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    /**
     * Shows how many coupons can be used. It is hidden when the server reports none, and also
     * while a coupon is selected.
     */
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;


    private ChooseTravellerAdapter mAdapter;
    /**
     * The list shown by the adapter. The item click handler reads mList by position, so it must
     * stay the same list the adapter holds; getPassengerList keeps them in step by passing the new
     * list to setNewData.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();
    /**
     * travellerTime is sent as both travelDate and beginDate. localTime and localName are the
     * meeting time and meeting place shown on screen and sent with the order.
     */
    private String travellerTime, localTime, localName;
    private OneDaySpotDetailResp.DataBean mDataBean;
    /**
     * Fee breakdown from the Intent. calculatePrice overwrites its fee fields, and seeDetail, the
     * coupon screen and the order submission all read from it, so they use the recalculated values
     * only once that reply has arrived.
     */
    private FeeDetailBean mFeeDetail;
    /**
     * passengerId stays empty until a passenger is loaded or tapped. type is copied into status
     * during setup and is not read anywhere else.
     */
    private String passengerId = "", type = "", discountNum = "1";
    private String status = "";
    /**
     * Kept so that onActivityResult can restore the coupon count hint when the user clears the
     * coupon.
     */
    private int availableCount = 0;
    //优惠券的ID
    private String couponUserId = "";
    /**
     * Serves as both the request code and the result code the coupon screen must return.
     */
    private static final int REQUESTCODE = 2;//选择优惠券

    /**
     * Controls whether onResume reloads the passenger list. 0 reloads it. 1 is set before opening
     * the fee detail or coupon screen, so coming back keeps the current choice. 2 is set when the list
     * request reports an expired token, so coming back from login does not send the same request
     * again straight away.
     */
    private int jumpToTraveler = 0;//去同行人添加界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_one_day_trip);
        // Binding has to run after setContentView and before initData, because initData writes
        // into the bound views.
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
        // Runs before the first onResume, so the adapter already exists when the passenger list
        // reply calls setNewData.
        initData();
    }

    @OnClick({R.id.layout_addTraveller, R.id.tv_fee_detail, R.id.layout_addTravellerInfo, R.id.tv_submit_order,
            R.id.layout_coupon_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_coupon_child:
                Intent orderIntent = new Intent(UploadOneDayTripActivity.this, CouponOrderActivity.class);
                // The current coupon id is passed on so the coupon screen can show which coupon is
                // selected. The subtotal it receives is whatever the latest price calculation
                // stored.
                orderIntent.putExtra("couponUserId", couponUserId);//优惠券ID
                orderIntent.putExtra("href", "HomeDayTrip");//首页一日游模块
                orderIntent.putExtra("totalAmount", mFeeDetail.getSubtotalMoney());//小计的钱
                orderIntent.putExtra("travelMallId", mDataBean.getTravelMallId());
                // Keeps the passenger choice when coming back from the coupon screen.
                jumpToTraveler = 1;
                startActivityForResult(orderIntent, REQUESTCODE);
                break;
            case R.id.layout_addTraveller:
            case R.id.layout_addTravellerInfo:
                // Resetting the flag to 0 makes onResume reload the list when the user comes back,
                // so newly added passengers appear. The reload also moves the selection back to
                // the first passenger.
                jumpToTraveler = 0;
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.tv_fee_detail:
                jumpToTraveler = 1;
                seeDetail();
                break;
            case R.id.tv_submit_order:
                // The first name is empty when the list has no passengers or has not loaded yet,
                // so no order is sent without a passengerId.
                if (TextUtils.isEmpty(mTvFirstName.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseTravellerInfo2));
                    return;
                }
                uploadTickets();
                break;
        }
    }

    private void initData() {
        initBaseData();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first list load happens here. Values 1
        // and 2 stay set until an add-passenger click resets the flag, so later resumes skip the
        // reload as well.
        if (jumpToTraveler == 0) {
            getPassengerList();
        }
    }

    //获取初始默认的数据
    private void initBaseData() {
        // All setup runs inside one try block, so an exception, such as a missing Intent extra,
        // stops the remaining rows from being filled and is only printed.
        try {
            travellerTime = getIntent().getStringExtra("travellerTime");
            mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");
            mFeeDetail = (FeeDetailBean) getIntent().getSerializableExtra("peopleInfo");
            type = getIntent().getStringExtra("type");
            localName = getIntent().getStringExtra("localName");
            localTime = getIntent().getStringExtra("localTime");
            // status is sent with both the price calculation and the order submission.
            status = type;
            // getDiscountList reads mFeeDetail and mDataBean while building its request, so it
            // must come after both have been read from the Intent.
            getDiscountList();
            mTvBookTicketItineraryName.setText(mDataBean.getTitle());
            mIvBookTicketItinerary.setImageURI(mDataBean.getCoverImg());
            mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getAllMoney()));
            // Each optional row below is hidden as a whole when its source value is empty, so no
            // label is left without a value.
            if (CommonUtils.isEmpty(travellerTime)) {
                mLayoutTravelTime2.setVisibility(View.GONE);
            } else {
                mTravelTime2.setText(travellerTime + getResources().getString(R.string.local_time));
            }
            if (CommonUtils.isEmpty(mFeeDetail.getAllPeople())) {
                mLayoutNumberOfPeopleTraveling.setVisibility(View.GONE);
            } else {
                // Builds one line: the total number of people, then the young-person label
                // followed by the child count, then the adult label followed by the adult count.
                mNumberOfPeopleTraveling.setText(mFeeDetail.getAllPeople() + getResources().getString(R.string.person_young) + mFeeDetail.getChild() + getResources().getString(R.string.person_adult) + mFeeDetail.getAdult());
            }
            if (CommonUtils.isEmpty(localTime)) {
                mLayoutCollectionTime.setVisibility(View.GONE);
            } else {
                mCollectionTime.setText(localTime);
            }
            if (CommonUtils.isEmpty(localName)) {
                mLayoutCollectionDes.setVisibility(View.GONE);
            } else {
                mCollectionDes.setText(localName);
            }


            if (CommonUtils.isEmpty(mDataBean.getReturnNotice())) {
                mLayoutBackRule.setVisibility(View.GONE);
            } else {
                mBackRule.setText(mDataBean.getReturnNotice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Passenger cards scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChooseTravellerAdapter(mList);
        // Load-more is turned off because the whole passenger list arrives in one reply.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one means exactly one card is
                // marked as chosen.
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
                // Only passengerId is sent with the order; the text fields are for display only.
                passengerId = mList.get(position).getId();
            }
        });
    }

    //查看详情
    private void seeDetail() {
        // Builds two rows for the price detail screen: child count with the child fee, then adult
        // count with the adult fee. Each fee is shown as stored in mFeeDetail and is not
        // multiplied by the count here.
        List<MoneyDetailBean> array = new ArrayList<>();
        MoneyDetailBean bean = new MoneyDetailBean();
        bean.setTitle(getResources().getString(R.string.child2) + " *" + mFeeDetail.getChild());
        bean.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getChileFee()));
        array.add(bean);
        MoneyDetailBean bean1 = new MoneyDetailBean();
        bean1.setTitle(getResources().getString(R.string.adult) + " *" + mFeeDetail.getAdult());
        bean1.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getAdultFee()));
        array.add(bean1);
        Intent intent = new Intent(UploadOneDayTripActivity.this, MoneyDetailActivity.class);
        intent.putExtra("tripTitle", mTvBookTicketItineraryName.getText().toString());
        // The cast picks the Serializable overload of putExtra; ArrayList is serializable, so the
        // whole list can travel in the Intent.
        intent.putExtra("moneyDetail", (Serializable) array);
        intent.putExtra("allMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getAllMoney()));
        intent.putExtra("couponMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getCouponMoney()));
        intent.putExtra("subtotalMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getSubtotalMoney()));
        startActivity(intent);
    }


    //获取同行人列表
    public void getPassengerList() {
        // The request sends the chosen language, the bearer token and the userId taken from shared
        // preferences. It is tagged with this activity.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/UserInfo/Passenger/getPassengerList")//
                .tag(this)  //
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))  //
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", "")) //
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            PassengerBean bean = JSON.parseObject(response.body(), PassengerBean.class);
                            // Code 200 fills the list, code 700 means the session has expired, and
                            // any other code shows the server's message.
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    // The field is replaced rather than appended to, so each
                                    // reload shows exactly what the server returned.
                                    mList = bean.getData();
                                    // Every reload preselects the first passenger, which replaces
                                    // any card the user tapped earlier.
                                    mList.get(0).setChooseOrNot(1);
                                    mAdapter.setNewData(mList);
                                    mLayoutAddTravellerInfo.setVisibility(View.GONE);
                                    mLayoutTraveler.setVisibility(View.VISIBLE);
                                    passengerId = mList.get(0).getId();
                                    mTvFirstName.setText(mList.get(0).getName());
                                    mTvLastName.setText(mList.get(0).getSurname());
                                    mTvPassportNumber.setText(mList.get(0).getPpn());
                                    mTvPhoto.setText(mList.get(0).getCountryCode() + " " + mList.get(0).getPhone());
                                    mTvMail.setText(mList.get(0).getEmail());
                                } else {
                                    // With no passengers, the add prompt is shown instead of the
                                    // list. passengerId and the first name are cleared, so
                                    // submission stays blocked.
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                    passengerId = "";
                                    mTvFirstName.setText("");
                                }
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                // Flag 2 stops the onResume after login from sending this same
                                // request again straight away.
                                jumpToTraveler = 2;
                                gotoActivity(LoginActivity.class);
                            } else {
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

    //提交一日游
    private void uploadTickets() {
        // All values are strings. JSONObject turns the map into the JSON request body.
        Map<String, String> params = new HashMap<String, String>();
        params.put("adultsNumber", String.valueOf(mFeeDetail.getAdult()));//成人人数
        params.put("childrenNumber", String.valueOf(mFeeDetail.getChild()));//儿童人数
        params.put("coverImg", mDataBean.getCoverImg());//封面图
        // The order amount is the subtotal; after a coupon recalculation this holds the server's
        // original price.
        params.put("orderAmount", mFeeDetail.getSubtotalMoney());//订单金额
        //一日游 ID
        params.put("oneDayTourId", mDataBean.getOneDayTourId());
        params.put("status", status);
        params.put("personNumber", String.valueOf(mFeeDetail.getAllPeople()));//人数
        //集合地点
        params.put("setPlace", localName);
        //同行人id
        params.put("passengerId", passengerId);
        //集合时间
        params.put("setTime", localTime);
        //优惠券的ID
        params.put("couponUserId", couponUserId);


        params.put("title", mTvBookTicketItineraryName.getText().toString());
        params.put("travelDate", travellerTime);
        params.put("beginDate", travellerTime);
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));
        //用户币种
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        //商品币种
        params.put("moneyMark", ConstConfig.getInstance().getMoneyMark());
        params.put("adultsAmount", mFeeDetail.getAdultFee());//成人金额
        params.put("childrenAmount", mFeeDetail.getChileFee());//儿童金额
        // A fixed order type is sent with every order created here.
        params.put("orderType", "1");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.trip-service.example/DaHanApi/Order/createOneDayTourOrder")//
                .tag(this)  //
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))  //
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", "")) //
                .upJson(jsonObject)//
                .execute(new StringDialogCallback(UploadOneDayTripActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交一日游 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // On code 200, an event is posted to refresh the order lists at
                            // positions "0,1" with type 1, and then the payment screen opens.
                            if (200 == jsonObject.optInt("code")) {
                                //刷新订单状态
                                RefreshOrderStatusEvent refreshOrderStatusEvent = new RefreshOrderStatusEvent();
                                refreshOrderStatusEvent.setRefreshOrderPosition("0,1");
                                refreshOrderStatusEvent.setRefreshOrderType(1);
                                EventBus.getDefault().post(refreshOrderStatusEvent);

                                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                                intent.putExtra("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
                                // The data field is read as a string and parsed into its own JSON
                                // object, once for the order id and once for the amount.
                                intent.putExtra("orderNoStr", new JSONObject(jsonObject.optString("data")).optString("orderId"));
                                intent.putExtra("payAmount", new JSONObject(jsonObject.optString("data")).optString("orderAmount"));
                                intent.putExtra("payName", mTvBookTicketItineraryName.getText().toString());
                                intent.putExtra("moneySign", ConstConfig.getInstance().getMoneyMark());
                                intent.putExtra("jumpType", "firstJump");//从其他界面直接跳转到支付界面的标志
                                intent.putExtra("payHrefs", "HomeDayTrip");
                                startActivity(intent);
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + UploadOneDayTripActivity.this.getResources().getString(R.string.token_error));
                                // Unlike the passenger list, this path does not change
                                // jumpToTraveler before sending the user to login.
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
                        super.onError(response);
                        // After the callback's own error handling, a server-error toast is added.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    //获取优惠券
    public void getDiscountList() {
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Coupon/couponListForOrder")//
                .tag(this)  //
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))  //
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", "")) //
                .params("href", "HomeDayTrip")
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("totalAmount", mFeeDetail.getAllMoney())
                .params("travelMallId", mDataBean.getTravelMallId())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            CouponOrderBean couponOrderBean = JSON.parseObject(response.body(), CouponOrderBean.class);
                            if (couponOrderBean.getCode() == 200) {
                                // Stored so that onActivityResult can show the count again when
                                // the user clears the coupon.
                                availableCount = couponOrderBean.getData().getAvailableCount();
                                // A count of zero hides the hint; a positive count shows it with
                                // the formatted number.
                                if (availableCount > 0) {
                                    mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                    mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                                } else {
                                    mTvComingSoonNumber.setVisibility(View.GONE);
                                }
                            } else if (700 == couponOrderBean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other reply code hides the hint without showing a message.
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


    //计算金额
    public void calculatePrice() {
        // Sends the adult and child counts, the coupon id (empty when none is chosen), the user's
        // currency, the tour id and the status. The reply holds the recalculated prices.
        Map<String, String> params = new HashMap<String, String>();
        params.put("adultsNumber", String.valueOf(mFeeDetail.getAdult()));//成人人数
        params.put("childNumber", String.valueOf(mFeeDetail.getChild()));//儿童人数
        params.put("couponUserId", couponUserId);//优惠券的ID
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());//币种
        params.put("oneDayTourId", mDataBean.getOneDayTourId());
        params.put("status", status);


        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.trip-service.example/DaHanApi/price/getOneDayTourPrice")//
                .tag(this)  //
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))  //
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", "")) //
                .upJson(jsonObject)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一日游计算金额 = " + response.body());
                        try {
                            OneDayTripCalculationResp bean = JSON.parseObject(response.body(), OneDayTripCalculationResp.class);
                            if (200 == bean.getCode()) {
                                // The shown total and mFeeDetail are both updated. The subtotal
                                // takes the original price, and the coupon amount takes the
                                // reduced price.
                                mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(bean.getData().getTotalMoney()));
                                //儿童金额
                                mFeeDetail.setChileFee(bean.getData().getChildPrice());
                                //成人金额
                                mFeeDetail.setAdultFee(bean.getData().getAdultPrice());
                                //总金额
                                mFeeDetail.setAllMoney(bean.getData().getTotalMoney());
                                //小计
                                mFeeDetail.setSubtotalMoney(bean.getData().getOriginalPrice());
                                // An empty reduced price is stored as "0", so the detail screen
                                // shows a zero discount rather than a blank.
                                if (CommonUtils.isEmpty(bean.getData().getReducePrice())) {
                                    mFeeDetail.setCouponMoney("0");
                                } else {
                                    mFeeDetail.setCouponMoney(bean.getData().getReducePrice());
                                }

                            } else if (700 == bean.getCode()) {
                                // Code 700 opens login without a toast, unlike the other requests.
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

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2. Any other result, such as RESULT_CANCELED (0) from pressing
        // back, leaves the coupon unchanged. This runs before onResume, and the coupon click set
        // jumpToTraveler to 1, so the passenger choice is kept.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            couponUserId = data.getStringExtra("couponUserId");
            String couponName = data.getStringExtra("couponName");
            // The recalculation is asynchronous. The labels below change at once, but the total
            // and mFeeDetail change only when the reply arrives.
            calculatePrice();
            // An empty id means the coupon was cleared: the label and its colour go back to the
            // prompt, and the count hint is restored from availableCount. A chosen coupon shows
            // its name in the highlight colour and hides the hint.
            if (CommonUtils.isEmpty(couponUserId)) {
                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.color22));
                mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                mTvComingSoonNumber.setVisibility(availableCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                mTvChooseCoupon.setText(couponName);
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorFF6200));
                mTvComingSoonNumber.setVisibility(View.GONE);
            }
        }
    }
}
