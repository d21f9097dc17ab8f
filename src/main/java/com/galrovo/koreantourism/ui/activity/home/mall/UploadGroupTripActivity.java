/*
 * Lets a signed-in user confirm a group tour booking, pick a traveller and a coupon, and submit
 * the order. Trip details, the fee breakdown, the travel date and the meeting time and place
 * arrive as intent extras and are shown once. The coupon count is fetched at start, and the saved
 * travellers are fetched each time the screen resumes unless a flag says otherwise. Choosing a
 * coupon on another screen returns a coupon id, which triggers a server price recalculation that
 * rewrites the fee bean in place. Submitting posts the order as JSON, broadcasts an order-list
 * refresh event and opens the payment screen with the server's order id and amount. Every request
 * sends the selected language and a bearer token from shared preferences.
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
import com.galrovo.koreantourism.adapter.home.mall.GroupTripCalculationResp;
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

public class UploadGroupTripActivity extends BaseActivity {

    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbTitle;
    @BindView(R.id.iv_book_ticket_itinerary)
    FrescoImageView mIvBookTicketItinerary;
    @BindView(R.id.tv_book_ticket_itinerary_name)
    TextView mTvBookTicketItineraryName;
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_fee_detail)
    TextView mTvFeeDetail;
    @BindView(R.id.travelTime2)
    TextView mTravelTime2;
    @BindView(R.id.layout_travelTime2)
    LinearLayout mLayoutTravelTime2;
    @BindView(R.id.numberOfPeopleTraveling)
    TextView mNumberOfPeopleTraveling;
    @BindView(R.id.layout_numberOfPeopleTraveling)
    LinearLayout mLayoutNumberOfPeopleTraveling;
    @BindView(R.id.layout_collectionTime)
    LinearLayout mLayoutCollectionTime;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.collectionDes)
    TextView mCollectionDes;
    @BindView(R.id.layout_collectionDes)
    LinearLayout mLayoutCollectionDes;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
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
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Trip detail from the "detailInfo" extra; supplies the title, cover image, return notice,
     * groupTourId and travelMallId used by the views and requests below.
     */
    private OneDaySpotDetailResp.DataBean mDataBean;
    private ChooseTravellerAdapter mAdapter;
    /**
     * Backing list of the traveller adapter. getPassengerList replaces this reference and hands
     * the same list to setNewData, so the item click listener, which reads this field, and the
     * adapter work on one list.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();
    /**
     * Id of the selected traveller sent with the order; set from the first passenger after loading
     * or from a tapped item, and cleared to "" when the user has no travellers.
     */
    private String passengerId = "";
    /**
     * Booking kind from the "type" extra; uploadGroupTrip maps "oneSelf" to status "0" and "Group"
     * to "1".
     */
    private String type = "";
    private String travellerTime, localName, localTime;
    /**
     * Fee breakdown from the "peopleInfo" extra: head counts per category, per-category fees and
     * the totals. calculatePrice overwrites its subtotal, total and coupon amounts, and later
     * reads in seeDetail, the coupon click and uploadGroupTrip use the updated values.
     */
    private FeeDetailBean mFeeDetail;
    /**
     * 0 lets onResume reload travellers and 1 suppresses it. The traveller buttons set 0; the
     * coupon and fee detail clicks set 1, so returning from those screens keeps the traveller the
     * user picked instead of resetting to the first one. The value stays until another of these
     * clicks changes it.
     */
    private int jumpToTraveler = 0;
    /**
     * Used both as the request code for the coupon screen and as the result code onActivityResult
     * expects back.
     */
    private static final int REQUESTCODE = 2;
    /**
     * Id of the chosen coupon, "" when none; sent to the coupon screen, the price calculation and
     * the order.
     */
    private String couponUserId = "";
    /**
     * Count of usable coupons from getDiscountList, kept so onActivityResult can show it again
     * when the user clears the coupon; stays 0 until that response arrives.
     */
    private int availableCount = 0;
    private String hrefs, travelMallId;

    /**
     * Binds the views, wires the title bar and loads the intent data before the first onResume, so
     * the adapter already exists when getPassengerList fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_one_day_trip);
        ButterKnife.bind(this);
        mTbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left (back) button acts; title and right clicks are ignored.
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        initData();
    }

    @OnClick({R.id.layout_addTraveller, R.id.layout_addTravellerInfo, R.id.tv_submit_order, R.id.tv_fee_detail, R.id.layout_coupon_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_addTravellerInfo:
            case R.id.layout_addTraveller:
                // Reset to 0 so that returning from the traveller screen reloads the list and
                // shows any traveller just added.
                jumpToTraveler = 0;
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.layout_coupon_child:
                // Sends the current coupon id, the subtotal as the amount to check coupons
                // against, and the tour's travelMallId; the chosen coupon comes back through
                // onActivityResult under REQUESTCODE.
                Intent intent = new Intent(UploadGroupTripActivity.this, CouponOrderActivity.class);
                intent.putExtra("couponUserId", couponUserId);
                intent.putExtra("href", "HomeTourism");
                // Set before leaving so onResume will not reload travellers and reset the
                // selection to the first one on return.
                jumpToTraveler = 1;
                intent.putExtra("totalAmount", mFeeDetail.getSubtotalMoney());
                intent.putExtra("travelMallId", mDataBean.getTravelMallId());
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_fee_detail:
                jumpToTraveler = 1;
                seeDetail();
                break;
            case R.id.tv_submit_order:
                // The first-name view is filled when a traveller is selected and cleared when the
                // list comes back empty, so its text serves as the check that a traveller is
                // chosen.
                if (TextUtils.isEmpty(mTvFirstName.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseTravellerInfo2));
                    return;
                } else {
                    uploadGroupTrip();
                }
                break;
        }
    }

    private void initData() {
        initBaseData();
        initAdapter();

    }

    //初始化基础数据
    private void initBaseData() {
        // All setup runs inside one try block: if an extra is missing and a getter throws, the
        // exception is printed and the remaining rows keep their layout defaults.
        try {
            localName = getIntent().getStringExtra("localName");
            localTime = getIntent().getStringExtra("localTime");
            travellerTime = getIntent().getStringExtra("travellerTime");
            mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");
            mFeeDetail = (FeeDetailBean) getIntent().getSerializableExtra("peopleInfo");
            type = getIntent().getStringExtra("type");
            mTvBookTicketItineraryName.setText(mDataBean.getTitle());
            mIvBookTicketItinerary.setImageURI(mDataBean.getCoverImg());
            // Started only after mDataBean and mFeeDetail are read, because its query uses their
            // travelMallId and total.
            getDiscountList();
            mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(mFeeDetail.getAllMoney()));

            // Each optional row follows the same rule: hidden when its value is empty, otherwise
            // filled. Example: no "localTime" extra hides the meeting-time row.
            if (CommonUtils.isEmpty(travellerTime)) {
                mLayoutTravelTime2.setVisibility(View.GONE);
            } else {
                // Travel date followed by the local-time label suffix.
                mTravelTime2.setText(travellerTime + getResources().getString(R.string.local_time));
            }

            if (CommonUtils.isEmpty(mFeeDetail.getAllPeople())) {
                mLayoutNumberOfPeopleTraveling.setVisibility(View.GONE);
            } else {
                // Fills the person_allShow template with the total head count first, then children
                // with bed, children without bed, and adults.
                mNumberOfPeopleTraveling.setText(String.format(getResources().getString(R.string.person_allShow), String.valueOf(mFeeDetail.getAllPeople()), String.valueOf(mFeeDetail.getChild()), String.valueOf(mFeeDetail.getChildNoBed()), String.valueOf(mFeeDetail.getAdult())));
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

    /**
     * Horizontal list of saved travellers; load-more paging is off, and getPassengerList loads the
     * whole list in one request.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ChooseTravellerAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every item's flag, then mark the tapped one. Example
                // with three travellers: tapping position 2 leaves flags 0, 0, 1.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChooseOrNot(0);
                }
                mList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                // Copies the tapped traveller's details into the summary fields and records its id
                // for the order; the phone shows as country code, a space, then number.
                mTvFirstName.setText(mList.get(position).getName());
                mTvLastName.setText(mList.get(position).getSurname());
                mTvPassportNumber.setText(mList.get(position).getPpn());
                mTvPhoto.setText(mList.get(position).getCountryCode() + " " + mList.get(position).getPhone());
                mTvMail.setText(mList.get(position).getEmail());
                passengerId = mList.get(position).getId();
            }
        });
    }

    //显示金额明细
    private void seeDetail() {
        // Builds three price rows in fixed order, child with bed, child without bed, adult, each
        // titled "label *count" and priced with the currency mark. Example: two adults give the
        // title "<adult label> *2".
        List<MoneyDetailBean> list = new ArrayList<>();
        MoneyDetailBean bean1 = new MoneyDetailBean();
        bean1.setTitle(getResources().getString(R.string.infant_youngBed2) + " " + "*" + mFeeDetail.getChild());
        bean1.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(mFeeDetail.getChileFee()));
        list.add(bean1);

        MoneyDetailBean bean2 = new MoneyDetailBean();
        bean2.setTitle(getResources().getString(R.string.infant_youngNoBed2) + " " + "*" + mFeeDetail.getChildNoBed());
        bean2.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(mFeeDetail.getChileNoBedFee()));
        list.add(bean2);

        MoneyDetailBean bean3 = new MoneyDetailBean();
        bean3.setTitle(getResources().getString(R.string.adult) + " " + "*" + mFeeDetail.getAdult());
        bean3.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(mFeeDetail.getAdultFee()));
        list.add(bean3);

        Intent intent = new Intent(this, MoneyDetailActivity.class);
        intent.putExtra("tripTitle", mTvBookTicketItineraryName.getText().toString());
        // ArrayList is Serializable, so the cast lets the list travel as one extra.
        intent.putExtra("moneyDetail", (Serializable) list);
        // The total uses addComma2 like the header, while coupon and subtotal amounts use
        // addComma; all three come from mFeeDetail, so they reflect any recalculation after a
        // coupon was picked.
        intent.putExtra("allMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(mFeeDetail.getAllMoney()));
        intent.putExtra("couponMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getCouponMoney()));
        intent.putExtra("subtotalMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getSubtotalMoney()));
        startActivity(intent);
    }

    //获取旅客列表
    public void getPassengerList() {
        // Fetches the user's saved travellers with the user id from shared preferences.
        OkGo.<String>get("https://www.tourbooking.example/DaHanApi/UserInfo/Passenger/getPassengerList").
                tag(this).
                headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            PassengerBean bean = JSON.parseObject(response.body(), PassengerBean.class);
                            // Code 200 with at least one traveller preselects the first one, shows
                            // the traveller panel and fills the summary from it; an empty list
                            // shows the add-traveller prompt instead.
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    // Replaces the field reference so the click listener reads the
                                    // same list the adapter now holds.
                                    mList = bean.getData();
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
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                    // Clearing passengerId and the first-name text makes the
                                    // submit button refuse until a traveller is added.
                                    passengerId = "";
                                    mTvFirstName.setText("");
                                }
                            } else if (700 == bean.getCode()) {
                                // Code 700 shows the token_error message and opens login.
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(bean.getMessage() + "");
                            }
                        } catch (Exception e) {
                            // A malformed body or a missing data field ends here and leaves the
                            // panel as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //提交跟团游订单
    private void uploadGroupTrip() {
        // Status stays "" when type is neither known value, while calculatePrice sends "0" in that
        // case.
        String status = "";
        if ("oneSelf".equals(type)) {
            status = "0";
        } else if ("Group".equals(type)) {
            status = "1";
        }

        Map<String, Object> params = new HashMap<>();
        // Counts are sent as strings. Children with bed go under childrenBedNum, and children
        // without bed under childrenNum.
        params.put("adultsNumber", String.valueOf(mFeeDetail.getAdult()));//成人人数
        params.put("childrenBedNum", String.valueOf(mFeeDetail.getChild()));//小孩占床人数
        params.put("childrenNum", String.valueOf(mFeeDetail.getChildNoBed()));//小孩不占床人数
        params.put("coverImg", mDataBean.getCoverImg());//跟团游图片
        // orderAmount is the subtotal, which after a coupon recalculation holds the server's
        // originalPrice.
        params.put("orderAmount", mFeeDetail.getSubtotalMoney());
        params.put("groupTourId", mDataBean.getGroupTourId());//团游Id
        params.put("status", status);//0，个人，1，拼团
        params.put("personNumber", String.valueOf(mFeeDetail.getAllPeople()));//人数
        params.put("setPlace", localName);//集合地点
        params.put("passengerId", passengerId);
        params.put("setTime", localTime);//集合时间
        params.put("couponUserId", couponUserId);
        params.put("title", mTvBookTicketItineraryName.getText().toString());//行程名称
        // Both travelDate and beginDate carry the single travel date from the intent.
        params.put("travelDate", travellerTime);//旅行日期
        params.put("beginDate", travellerTime);//开始日期
        // moneyType carries the default currency mark and moneyMark the current one, both from
        // ConstConfig.
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));
        params.put("moneyMark", ConstConfig.getInstance().getMoneyMark());
        params.put("adultsAmount", mFeeDetail.getAdultFee());//成人金额
        params.put("childrenBedMoney", mFeeDetail.getChileFee());//小孩占床金额
        params.put("childrenMoney", mFeeDetail.getChileNoBedFee());//小孩不占床金额
        params.put("orderType", "1");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.tourbooking.example/DaHanApi/Order/createGroupTourOrder").
                tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交跟团游 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                // The refresh event, naming positions "0,1" and type 1 for its
                                // subscribers, is posted before the payment screen opens.
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,1");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);

                                Intent intent = new Intent(mctx, PaymentOrderActivity.class);
                                intent.putExtra("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
                                // Order id and amount come from the response's "data" object,
                                // parsed once per extra; the amount to pay is the server's, not
                                // mFeeDetail's. If "data" is absent, optString returns "" and
                                // parsing it throws, so the catch below runs after the event was
                                // posted but before the payment screen opens.
                                intent.putExtra("orderNoStr", new JSONObject(jsonObject.optString("data")).optString("orderId"));
                                intent.putExtra("payAmount", new JSONObject(jsonObject.optString("data")).optString("orderAmount"));
                                intent.putExtra("payName", mTvBookTicketItineraryName.getText().toString());
                                intent.putExtra("moneySign", ConstConfig.getInstance().getMoneyMark());
                                intent.putExtra("jumpType", "firstJump");
                                intent.putExtra("payHrefs", "HomeTourism");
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
                        super.onError(response);
                        // Network or server errors also show the server_exception toast after the
                        // callback's own handling.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads travellers on every resume unless the user just came back from the fee detail
        // or coupon screen.
        if (jumpToTraveler == 0) {
            // jumpToTraveler starts at 0, so the first resume after onCreate always loads the
            // list.
            getPassengerList();
        }
    }

    //计算价格
    public void calculatePrice() {
        // Recomputes the price with the selected coupon. Only counts, coupon, currency and tour id
        // are sent. Status follows the type, as the order's does.
        Map<String, Object> params = new HashMap<>();
        params.put("adultsNumber", String.valueOf(mFeeDetail.getAdult()));//成人人数
        // Key names differ from the order request: children without bed go under childNumber here,
        // not childrenNum.
        params.put("childNumber", String.valueOf(mFeeDetail.getChildNoBed()));//小孩不占床人数
        params.put("childrenBedNum", String.valueOf(mFeeDetail.getChild()));//小孩占床人数

        params.put("couponUserId", couponUserId);
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());//货币转换类型
        params.put("groupTourId", mDataBean.getGroupTourId());//跟团游Id
        params.put("status", "Group".equals(type) ? "1" : "0");//0个人，1.成团

        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("params == " + jsonObject.toString());
        // Uses a plain StringCallback, unlike the other requests here, which use
        // StringDialogCallback.
        OkGo.<String>post("https://www.tourbooking.example/DaHanApi/price/getGroupTourPrice")//计算跟团游价格
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)//传json数据
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("跟团游-拼团成团计算金额 = " + response.body());
                        try {
                            GroupTripCalculationResp resp = JSON.parseObject(response.body(), GroupTripCalculationResp.class);
                            if (200 == resp.getCode()) {
                                // The header shows the new total through addComma, whereas
                                // initBaseData used addComma2.
                                mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getTotalMoney()));
                                // Subtotal takes the server's originalPrice and total its
                                // totalMoney; seeDetail, the coupon click and the order read these
                                // values.
                                mFeeDetail.setSubtotalMoney(resp.getData().getOriginalPrice());
                                mFeeDetail.setAllMoney(resp.getData().getTotalMoney());

                                // An empty reducePrice is stored as "0"; seeDetail formats this
                                // value as the coupon amount.
                                if (CommonUtils.isEmpty(resp.getData().getReducePrice())) {
                                    mFeeDetail.setCouponMoney("0");
                                } else {
                                    mFeeDetail.setCouponMoney(resp.getData().getReducePrice());
                                }

                            } else if (700 == resp.getCode()) {
                                // Unlike the other handlers, code 700 here opens login without a
                                // toast.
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


    //获取优惠券列表
    public void getDiscountList() {
        // Asks how many of the user's coupons apply to this tour, keyed by href "HomeTourism", the
        // default currency, the total from the fee extra and travelMallId. It runs once, from
        // initBaseData, so the count is based on the amount before any coupon.
        OkGo.<String>get("https://www.tourbooking.example/DaHanApi/Coupon/couponListForOrder").
                tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("href", "HomeTourism")
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("totalAmount", mFeeDetail.getAllMoney())
                .params("travelMallId", mDataBean.getTravelMallId())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            CouponOrderBean bean = JSON.parseObject(response.body(), CouponOrderBean.class);
                            if (bean.getCode() == 200) {
                                availableCount = bean.getData().getAvailableCount();
                                // A count of zero or less hides the badge, and so does any code
                                // other than 200 or 700.
                                if (availableCount > 0) {
                                    mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                    // The count is formatted into the resource text by getString
                                    // itself.
                                    mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                                } else {
                                    mTvComingSoonNumber.setVisibility(View.GONE);
                                }
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error) + "");
                                gotoActivity(LoginActivity.class);
                            } else {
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


    @SuppressLint("StringFormatMatches")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose result code is also 2 is handled; a cancelled return (code 0) leaves
        // the coupon and price unchanged.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            // Stored even when empty, and the price is recalculated either way.
            couponUserId = data.getStringExtra("couponUserId");
            String couponName = data.getStringExtra("couponName");
            // The request is asynchronous, so the label updates below appear before the new total
            // does.
            calculatePrice();
            if (CommonUtils.isEmpty(couponUserId)) {
                // No coupon: default label and colour, and the available-count badge returns if
                // availableCount is positive.
                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.color22));
                mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, availableCount)));
                mTvComingSoonNumber.setVisibility(availableCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                // A coupon: its name in the highlight colour, with the badge hidden.
                mTvChooseCoupon.setText(couponName);
                mTvChooseCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorFF6200));
                mTvComingSoonNumber.setVisibility(View.GONE);
            }
        }
    }
}
