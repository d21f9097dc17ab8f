/*
 * Books attraction tickets. The screen takes the ticket's details from the launching Intent and
 * lets the user pick a date, adult and child counts, a saved passenger and an optional coupon,
 * then creates the order and opens payment. For ticket state "1", counts are capped by
 * remaining-ticket figures that come from getTicketCount or the date popup. Other states let the
 * counts change freely and offer a time-slot or next-year date popup. Each count or coupon change
 * asks the server for a fresh quote. The latest quote is stored in mFeeDetail, which the
 * fee-detail screen, the coupon screen and the order request all read. The passenger list reloads
 * in onResume, and mPriceRequestSeq drops quote replies that a newer price request has overtaken.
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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.ChooseTravellerAdapter;
import com.galrovo.koreantourism.adapter.home.mall.TicketCalculationResp;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.bean.home.FeeDetailBean;
import com.galrovo.koreantourism.bean.home.mall.MoneyDetailBean;
import com.galrovo.koreantourism.bean.home.mall.TicketsNumberBean;
import com.galrovo.koreantourism.bean.my.PassengerBean;
import com.galrovo.koreantourism.bean.order.CouponOrderBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.traveller.TravellerActivity;
import com.galrovo.koreantourism.ui.activity.order.CouponOrderActivity;
import com.galrovo.koreantourism.ui.activity.order.PaymentOrderActivity;
import com.galrovo.koreantourism.ui.popwindow.BookTicketsPopup;
import com.galrovo.koreantourism.ui.popwindow.BookTicketsWithTimeSlotPopup;
import com.galrovo.koreantourism.ui.popwindow.DateNext1YearPopup;
import com.galrovo.koreantourism.ui.popwindow.PeopleInfoPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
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

/**
 * 预定门票
 **/
public class BookTicketsActivity extends BaseActivity  {
    @BindView(R.id.tb_book_ticket_title)
    TitleBar mTbBookTicketTitle;
    @BindView(R.id.iv_book_ticket_itinerary)
    FrescoImageView mIvBookTicketItinerary;
    @BindView(R.id.tv_book_ticket_itinerary_name)
    TextView mTvBookTicketItineraryName;
    /**
     * Adult and child counters. Their values are read live whenever a quote is requested or
     * applied and when the order is built, so they are the source of truth for ticket counts.
     */
    @BindView(R.id.cv_book_ticket_adult)
    CustomCarGoodsCounterView mCvBookTicketAdult;
    @BindView(R.id.cv_book_ticket_young)
    CustomCarGoodsCounterView mCvBookTicketYoung;
    @BindView(R.id.tv_day_jounrey)
    TextView mTvDayJounrey;
    /**
     * Starts at the current date from initBaseData and is replaced by whatever a date popup
     * returns. The same text is sent as both playDate and beginDate in the order.
     */
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.tv_childrens_ticket)
    TextView mTvChildrensTicket;
    @BindView(R.id.tv_adult_ticket_title)
    TextView mTvAdultTicketTitle;
    @BindView(R.id.tv_adult_ticket)
    TextView mTvAdultTicket;
    @BindView(R.id.layout_childrens_ticket)
    LinearLayout mLayoutChildrensTicket;
    @BindView(R.id.layout_adult_ticket)
    LinearLayout mLayoutAdultTicket;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.instructions)
    TextView mInstructions;
    @BindView(R.id.layout_instructions)
    LinearLayout mLayoutInstructions;
    /**
     * Shows the total from the last applied quote, with the money mark and thousands commas added.
     */
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_submit_order)
    TextView mTvSubmitOrder;
    @BindView(R.id.layout_valid_time)
    LinearLayout mLayoutValidTime;
    @BindView(R.id.ticketExchangeTime)
    TextView mTicketExchangeTime;
    @BindView(R.id.layout_ticketExchangeTime)
    LinearLayout mLayoutTicketExchangeTime;
    @BindView(R.id.exchangeAddress)
    TextView mExchangeAddress;
    @BindView(R.id.layout_exchangeAddress)
    LinearLayout mLayoutExchangeAddress;
    @BindView(R.id.admissionAddress)
    TextView mAdmissionAddress;
    @BindView(R.id.layout_admissionAddress)
    LinearLayout mLayoutAdmissionAddress;
    @BindView(R.id.back_rule)
    TextView mBackRule;
    @BindView(R.id.layout_back_rule)
    LinearLayout mLayoutBackRule;
    @BindView(R.id.tv_mail)
    TextView mTvMail;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.tv_firstName)
    TextView mTvFirstName;
    @BindView(R.id.tv_peopleInfo)
    TextView tvPeopleInfo;
    @BindView(R.id.tv_lastName)
    TextView mTvLastName;
    @BindView(R.id.tv_passportNumber)
    TextView mTvPassportNumber;
    @BindView(R.id.layout_addTraveller)
    LinearLayout mLayoutAddTraveller;
    @BindView(R.id.layout_Traveler)
    LinearLayout mLayoutTraveler;
    @BindView(R.id.layout_addTravellerInfo)
    LinearLayout mLayoutAddTravellerInfo;
    private String ticketsImg;
    /**
     * An Intent value of "adult" hides the child-ticket row and relabels the adult row to cover
     * adults and children.
     */
    private String ticketType;
    private String childrenPrice;
    private String price;
    /**
     * Picks the booking mode: "1" enforces remaining-ticket caps and uses BookTicketsPopup for the
     * date, while "0" uses the free date popups and clears the coupon on each count change.
     */
    private String ticketState;
    /**
     * Only read when ticketState is "0": "0" shows the time-slot popup built from dataList, and
     * any other value shows the next-year date popup.
     */
    private String ticketAutoState;
    /**
     * Passengers shown in the horizontal chooser. It is replaced by the server list on each
     * successful non-empty load, and the click handler reads this field, so it always points at
     * the adapter's current data.
     */
    private List<PassengerBean.DataBean> mList = new ArrayList<>();
    private ChooseTravellerAdapter mAdapter;
    /**
     * Selectable dates from the "predictableDate" extra, fed to the time-slot popup and to
     * BookTicketsPopup.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Remaining adult and child tickets for ticket state "1". Both start at 0, so any positive
     * count is refused until getTicketCount succeeds or the date popup reports new caps.
     */
    private int adultNumAc = 0;
    private int childNumAc = 0;
    /**
     * Built on the first date tap in ticket state "1" and reshown on later taps instead of being
     * rebuilt.
     */
    private BookTicketsPopup mPopup;
    /**
     * Id of the selected passenger. It stays empty when the user has no saved passengers, which
     * blocks submitting.
     */
    private String passengerId = "";
    private String attractionsTicketId = "";
    private String travelMallId;
    private String hrefs;
    /**
     * Coupon sent with every quote and with the order. An empty value means no coupon.
     */
    private String couponUserId = "";
    @BindView(R.id.tv_comingSoon_number)
    TextView mTvComingSoonNumber;
    @BindView(R.id.tv_choose_coupon)
    TextView mTvChooseCoupon;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Available-coupon count from the last coupon list that had entries. It is reused for the
     * badge when the coupon screen returns without a choice.
     */
    private int couponNum = 0;
    @BindView(R.id.tv_fee_detail)
    TextView mTvFeeDetail;
    /**
     * Holds the last applied quote: counts, per-type fees, subtotal, coupon reduction and total.
     */
    private FeeDetailBean mFeeDetail = new FeeDetailBean();
    /**
     * Serves as both the request code for the coupon screen and the result code it must return for
     * the choice to be applied.
     */
    private static final int REQUESTCODE = 2;
    /**
     * 1 is set before opening the coupon screen, so coming back keeps the current passenger
     * choice; 0 reloads the passenger list on resume.
     */
    private int jumpToTraveler = 0;
    /**
     * Raised by every price request. Each request keeps its own number, so a reply is applied only
     * if no later request has started.
     */
    private int mPriceRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initData, because initData and the methods it calls
        // write to the bound views.
        setContentView(R.layout.activity_book_tickets);
        ButterKnife.bind(this);
        mTbBookTicketTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's back action only closes the screen. The title and right-side
                // taps do nothing.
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

    /**
     * Order matters here: initBaseData fills attractionsTicketId, ticketState and the caps request
     * before the first quote. The adapter is set up before any passenger load can call setNewData
     * on it.
     */
    private void initData() {
        initBaseData();
        initAdapter();
        // The first quote uses the counters' starting values and no coupon.
        calculatePrice();
        // Child counter changes follow the same rules as the adult counter below, but they are
        // checked against childNumAc.
        mCvBookTicketYoung.setUpdateGoodsNumberListener(number -> {
            if ("1".endsWith(ticketState)) {
                // checkBuyChildrenNum requests a quote when the count fits. When it does not fit,
                // the counter is stepped back one. For example, with childNumAc 2 and a tap to 3,
                // the check fails and the counter returns to 2.
                if (!checkBuyChildrenNum()) {
                    if (mCvBookTicketYoung.getGoodsNumber() > 0) {
                        mCvBookTicketYoung.setGoodsNumber(number - 1);
                    } else {
                        mCvBookTicketYoung.setGoodsNumber(0);
                    }
                }
            } else if ("0".endsWith(ticketState)) {
                // In the "0" mode, any chosen coupon is dropped before requoting, so the new quote
                // is computed without it.
                couponUserId = "";
                calculatePrice();
            }
        });
        mCvBookTicketAdult.setUpdateGoodsNumberListener(number -> {

            // In the "1" mode the coupon is kept, and only the cap check decides whether a quote
            // is requested.
            if ("1".endsWith(ticketState)) {
                if (!checkBuyNum()) {
                    if (mCvBookTicketAdult.getGoodsNumber() > 0) {
                        // Undoes a one-step increase that went past adultNumAc. For example, cap 3
                        // and count 4 gives 3. At 0 the counter is pinned to 0.
                        mCvBookTicketAdult.setGoodsNumber(number - 1);
                    } else {
                        mCvBookTicketAdult.setGoodsNumber(0);
                    }
                }
            } else if ("0".endsWith(ticketState)) {
                couponUserId = "";
                calculatePrice();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except coming back from the coupon screen, so coming back from
        // TravellerActivity reloads the list. A load with entries reselects the first passenger,
        // replacing any earlier choice.
        if (jumpToTraveler == 0) {
            getPassengerList();
        }
    }

    /**
     * Handles every tappable row: coupon selection, fee details, adding a traveller, passenger
     * help, date choice and order submission.
     */
    @OnClick({R.id.layout_valid_time, R.id.tv_submit_order,
            R.id.tv_peopleInfo, R.id.layout_addTraveller, R.id.layout_addTravellerInfo,
            R.id.layout_coupon_child, R.id.tv_fee_detail})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_coupon_child:
                // Opens the coupon chooser with the current coupon and the pre-coupon subtotal
                // from the last quote. onActivityResult takes the reply.
                intent = new Intent(this, CouponOrderActivity.class);
                intent.putExtra("couponUserId", couponUserId);
                intent.putExtra("href", "HomeTicket");
                intent.putExtra("totalAmount", mFeeDetail.getSubtotalMoney());
                intent.putExtra("travelMallId", travelMallId);
                // Setting 1 makes the next onResume skip reloading passengers, so returning from
                // coupons keeps the current choice. The flag stays 1 until a traveller row is
                // tapped.
                jumpToTraveler = 1;
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_fee_detail:
                seeDetail();
                break;
            case R.id.layout_addTravellerInfo:
            case R.id.layout_addTraveller:
                // Resetting to 0 makes the return from TravellerActivity reload the list, so newly
                // added passengers appear.
                jumpToTraveler = 0;
                gotoActivity(TravellerActivity.class);
                break;
            case R.id.tv_peopleInfo:
                //乘客信息说明
                new XPopup.Builder(this).asCustom(new PeopleInfoPop(BookTicketsActivity.this)).show();
                break;
            case R.id.tv_submit_order:
                // Checks run in order (date, then passenger, then at least one ticket), and the
                // first failure shows its toast. Only when all three pass is the order sent.
                if (TextUtils.isEmpty(mTvValidTime.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.dateOfUseHint));
                } else {
                    if (TextUtils.isEmpty(passengerId)) {
                        ToastUtil.showToast(getResources().getString(R.string.chooseTravellerInfo));
                    } else {
                        if (mCvBookTicketAdult.getGoodsNumber() + mCvBookTicketYoung.getGoodsNumber() > 0) {
                            uploadTickets();
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.pleaseAddPassengers));
                        }
                    }
                }
                break;
            case R.id.layout_valid_time:
                // The date popup depends on ticketState, and for state "0" also on
                // ticketAutoState.
                if ("0".endsWith(ticketState)) {
                    if ("0".equals(ticketAutoState)) {
                        // The time-slot popup lists the dates from dataList. The chosen string
                        // replaces the date text and the popup closes.
                        BookTicketsWithTimeSlotPopup popup = (BookTicketsWithTimeSlotPopup) new XPopup.Builder(BookTicketsActivity.this).asCustom(new BookTicketsWithTimeSlotPopup(BookTicketsActivity.this, dataList)).show();
                        popup.setViewOnclickListener(s -> {
                            mTvValidTime.setText(s);
                            popup.dismiss();
                        });
                    } else {
                        //展示近一年的日期
                        DateNext1YearPopup popup = (DateNext1YearPopup) new XPopup.Builder(BookTicketsActivity.this).asCustom(new DateNext1YearPopup(BookTicketsActivity.this)).show();
                        popup.setViewOnclickListener(s -> {
                            mTvValidTime.setText(s);
                            popup.dismiss();
                        });
                    }

                } else if ("1".endsWith(ticketState)) {
                    // In ticket state "1", the popup is created once and then reused.
                    if (mPopup != null) {
                        mPopup.show();
                    } else {
                        // Without a date list, no popup is built and a toast says no valid date is
                        // available.
                        if (dataList != null) {
                            mPopup = (BookTicketsPopup) new XPopup.Builder(BookTicketsActivity.this).asCustom(new BookTicketsPopup(BookTicketsActivity.this, price, attractionsTicketId, dataList)).show();
                            // The popup returns the day and the remaining adult and child tickets
                            // for it. These become the new caps.
                            mPopup.setViewOnclickListener((day, adultNum, childNum) -> {
                                mPopup.dismiss();
                                adultNumAc = adultNum;
                                childNumAc = childNum;
                                mTvValidTime.setText(day);
                                // The counters are lowered only when they exceed the new caps, and
                                // only then is a new quote requested. For example, adult 5 and
                                // child 1 with caps 3 and 2 become adult 3 and child 1.
                                if (mCvBookTicketAdult.getGoodsNumber() > adultNum || mCvBookTicketYoung.getGoodsNumber() > childNum) {
                                    mCvBookTicketAdult.setGoodsNumber(Math.min(mCvBookTicketAdult.getGoodsNumber(), adultNum));
                                    mCvBookTicketYoung.setGoodsNumber(Math.min(mCvBookTicketYoung.getGoodsNumber(), childNum));
                                    calculatePrice();
                                }
                            });
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.toGetAnEffectiveDate));
                        }
                    }

                }

                break;
        }
    }

    /**
     * Reads the ticket's details from the Intent, fills the header and info rows, and hides each
     * optional row whose extra is empty.
     */
    private void initBaseData() {
        // Exceptions while reading the main extras are printed and swallowed, so the screen still
        // opens with whatever was set before the failure.
        try {
            String itineraryName = getIntent().getStringExtra("spotName");
            ticketsImg = getIntent().getStringExtra("spotImg");
            price = getIntent().getStringExtra("price");
            ticketAutoState = getIntent().getStringExtra("ticketAutoState");
            ticketType = getIntent().getStringExtra("ticketType");
            childrenPrice = getIntent().getStringExtra("childrenPrice");
            attractionsTicketId = getIntent().getStringExtra("attractionsTicketId");
            dataList = getIntent().getStringArrayListExtra("predictableDate"); //门票可选日期
            ticketState = getIntent().getStringExtra("ticketState");  //票務種類
            travelMallId = getIntent().getStringExtra("travelMallId");
            hrefs = getIntent().getStringExtra("hrefs");
            LogUtils.d("ticketState-->" + ticketState);
            mTvBookTicketItineraryName.setText(itineraryName);
            mIvBookTicketItinerary.setImageURI(ticketsImg);
            if ("1".endsWith(ticketState)) {
                // Remaining counts are fetched for today's date only in ticket state "1", because
                // only that mode enforces caps.
                getTicketCount(attractionsTicketId);
            }
            // Pre-fills today's date, so the submit check for an empty date passes unless a popup
            // sets an empty string.
            mTvValidTime.setText(TimeUtil.getCurrentSimpleTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String rule = getIntent().getStringExtra("howToUse");
        String ticketExchangeTime = getIntent().getStringExtra("changeTicketTime");
        String exchangeAddress = getIntent().getStringExtra("changeTicketAddress");
        String admissionAddress = getIntent().getStringExtra("entranceAddress");
        String backRule = getIntent().getStringExtra("regression");
        // This lookup sits outside the try block above.
        if (ticketType.equals("adult")) {
            //成人门票
            mLayoutChildrensTicket.setVisibility(View.GONE);
            mTvAdultTicketTitle.setText(getResources().getString(R.string.adults_and_children));
        }
        // Each info row below is hidden when its extra is empty; otherwise its text is shown.
        if (CommonUtils.isEmpty(rule)) {
            mLayoutInstructions.setVisibility(View.GONE);
        } else {
            mInstructions.setText(rule);
        }
        if (CommonUtils.isEmpty(ticketExchangeTime)) {
            mLayoutTicketExchangeTime.setVisibility(View.GONE);
        } else {
            mTicketExchangeTime.setText(ticketExchangeTime);
        }
        if (CommonUtils.isEmpty(exchangeAddress)) {
            mLayoutExchangeAddress.setVisibility(View.GONE);
        } else {
            mExchangeAddress.setText(exchangeAddress);
        }
        if (CommonUtils.isEmpty(admissionAddress)) {
            mLayoutAdmissionAddress.setVisibility(View.GONE);
        } else {
            mAdmissionAddress.setText(admissionAddress);
        }
        if (CommonUtils.isEmpty(backRule)) {
            mLayoutBackRule.setVisibility(View.GONE);
        } else {
            mBackRule.setText(backRule);
        }
        // Unit prices are shown as the money mark plus the comma-grouped price per person, using
        // the Intent's prices, not the quote.
        mTvChildrensTicket.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(childrenPrice) +
                "/" + getResources().getString(R.string.num_person));
        mTvAdultTicket.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(price) +
                "/" + getResources().getString(R.string.num_person));
    }

    /**
     * Returns false and shows a toast when the adult count is over adultNumAc; the listener then
     * steps the counter back. When the count fits, it requests a new quote before returning true.
     */
    private boolean checkBuyNum() {
        if (mCvBookTicketAdult.getGoodsNumber() > adultNumAc) {
            ToastUtil.showToast(getResources().getString(R.string.insufficientRemainingTickets));
            return false;
        } else {
            calculatePrice();
            return true;
        }
    }

    /**
     * Same as checkBuyNum, but for the child counter and childNumAc.
     */
    private boolean checkBuyChildrenNum() {
        if (mCvBookTicketYoung.getGoodsNumber() > childNumAc) {
            ToastUtil.showToast(getResources().getString(R.string.insufficientRemainingTickets));
            return false;
        } else {
            calculatePrice();
            return true;
        }
    }

    /**
     * Opens MoneyDetailActivity with a child row and then an adult row, each showing the count and
     * fee from the last applied quote. The coupon reduction, subtotal and total go with them as
     * formatted strings.
     */
    private void seeDetail() {
        List<MoneyDetailBean> dataBeans = new ArrayList<>();
        MoneyDetailBean bean = new MoneyDetailBean();
        bean.setTitle(getResources().getString(R.string.child2) + " *" + mFeeDetail.getChild());
        bean.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getChileFee()));
        dataBeans.add(bean);
        MoneyDetailBean adultBean = new MoneyDetailBean();
        adultBean.setTitle(getResources().getString(R.string.adult) + " *" + mFeeDetail.getAdult());
        adultBean.setPrice(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getAdultFee()));
        dataBeans.add(adultBean);
        Intent intent = new Intent(BookTicketsActivity.this, MoneyDetailActivity.class);
        intent.putExtra("tripTitle", mTvBookTicketItineraryName.getText().toString());
        intent.putExtra("moneyDetail", (Serializable) dataBeans);
        intent.putExtra("couponMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getCouponMoney()));
        intent.putExtra("allMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getAllMoney()));
        intent.putExtra("subtotalMoney", ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mFeeDetail.getSubtotalMoney()));
        startActivity(intent);
    }


    /**
     * Sets up the passenger chooser as a horizontal list with load-more turned off.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ChooseTravellerAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        // Single selection: every passenger's flag is cleared before the tapped one is set. The
        // tapped passenger's details then fill the info rows, and their id becomes passengerId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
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
            passengerId = mList.get(position).getId();
        });
    }

    //获取乘客列表
    public void getPassengerList() {
        // Loads the user's saved passengers with the stored token and userId. The callback shows
        // its dialog while the request runs.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/UserInfo/Passenger/getPassengerList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BookTicketsActivity.this, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(BookTicketsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅客列表 = " + response.body());
                        try {
                            PassengerBean passengerBean = JSON.parseObject(response.body(), PassengerBean.class);
                            if (passengerBean.getCode() == 200) {
                                // A non-empty list replaces mList and preselects the first
                                // passenger. That overwrites any earlier choice, shows the
                                // traveller section and fills the info rows.
                                if (passengerBean.getData().size() > 0) {
                                    mList = passengerBean.getData();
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
                                    // An empty list shows the add-traveller prompt and clears
                                    // passengerId, so submitting is blocked until a passenger
                                    // exists.
                                    mLayoutAddTravellerInfo.setVisibility(View.VISIBLE);
                                    mLayoutTraveler.setVisibility(View.GONE);
                                    passengerId = "";
                                }
                            } else if (700 == passengerBean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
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
     * Builds the order from the counters, the text views, the selected passenger and coupon, and
     * the last applied quote. It posts the order as JSON, then opens payment for the created
     * order.
     */
    private void uploadTickets() {
        Map<String, String> params = new HashMap<>();
        params.put("adultsNumber", String.valueOf(mCvBookTicketAdult.getGoodsNumber()));
        params.put("attractionsTicketId", attractionsTicketId);
        params.put("childrenNumber", String.valueOf(mCvBookTicketYoung.getGoodsNumber()));
        params.put("changeTicketAddress", mExchangeAddress.getText().toString());
        params.put("changeTicketTime", mTicketExchangeTime.getText().toString());
        params.put("coverImg", ticketsImg);
        params.put("entranceAddress", mAdmissionAddress.getText().toString());
        // The order amount is the pre-coupon subtotal (the quote's original price). The coupon
        // goes separately as couponUserId.
        params.put("orderAmount", mFeeDetail.getSubtotalMoney());  //订单总金额
        params.put("passengerId", passengerId);
        // The same chosen date text is sent as both playDate and beginDate.
        params.put("playDate", mTvValidTime.getText().toString());
        params.put("title", mTvBookTicketItineraryName.getText().toString());
        params.put("useMethod", mInstructions.getText().toString());
        // goNumber is the total head count. For example, 2 adults and 1 child send 3.
        params.put("goNumber", String.valueOf(mCvBookTicketAdult.getGoodsNumber() + mCvBookTicketYoung.getGoodsNumber()));
        params.put("beginDate", mTvValidTime.getText().toString());
        params.put("userId", SharePrefUtil.getString(BookTicketsActivity.this, "userId", ""));
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        params.put("adultsAmount", String.valueOf(mFeeDetail.getAdultFee()));
        params.put("childrenAmount", String.valueOf(mFeeDetail.getChileFee()));
        params.put("moneyMark", ConstConfig.getInstance().getMoneyMark());
        params.put("orderType", "1");
        params.put("couponUserId", couponUserId);
        // org.json's JSONObject turns the map into the request body, with every value as a string.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.tourism.example/DaHanApi/Order/createTicketOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BookTicketsActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(BookTicketsActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交门票 = " + response.body());
                        Intent intent;
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            // On success, open order lists are told to refresh through an EventBus
                            // event before moving on, so they show the new order.
                            if (200 == jsonObject.optInt("code")) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,1");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                intent = new Intent(mctx, PaymentOrderActivity.class);
                                intent.putExtra("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
                                // The order id and the payable amount come from the "data" object
                                // of the reply, not from local values.
                                intent.putExtra("orderNoStr", new JSONObject(jsonObject.optString("data")).optString("orderId"));
                                intent.putExtra("payAmount", new JSONObject(jsonObject.optString("data")).optString("orderAmount"));
                                intent.putExtra("payName", mTvBookTicketItineraryName.getText().toString());
                                intent.putExtra("moneySign", ConstConfig.getInstance().getMoneyMark());
                                intent.putExtra("jumpType", "firstJump");
                                intent.putExtra("payHrefs", "HomeTicket");
                                startActivity(intent);
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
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
                        // Network or HTTP failures show a generic server-error toast after the
                        // callback's own error handling.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    //获取票务剩余数量
    public void getTicketCount(String id) {
        // Fetches the remaining adult and child tickets for today's date, not for the chosen date.
        // No progress dialog is shown.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/TravelMall/getTicketCount")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("ticketDate", TimeUtil.getCurrentSimpleTime())
                .params("ticketId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("剩余门票数量 == " + response.body());
                        TicketsNumberBean ticketsNumberBean;
                        try {
                            ticketsNumberBean = JSON.parseObject(response.body(), TicketsNumberBean.class);
                            // Only a 200 reply updates the caps. A non-numeric count throws inside
                            // the try, and the exception is printed.
                            if (200 == ticketsNumberBean.getCode()) {
                                adultNumAc = Integer.valueOf(ticketsNumberBean.getData().getAdultNum());
                                childNumAc = Integer.valueOf(ticketsNumberBean.getData().getChildNum());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //计算金额
    public void calculatePrice() {
        // Requests a quote for the current counts and coupon. Each call takes a new sequence
        // number. For example, quick taps start requests 5, 6 and 7, and a late reply to 6 is
        // dropped once 7 has started.
        final int requestSeq = ++mPriceRequestSeq;
        OkGo.<String>get("https://api.tourism.example/DaHanApi/price/getTicketPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BookTicketsActivity.this, "token", ""))
                .params("adultsNumber", mCvBookTicketAdult.getGoodsNumber()) //成人数量
                .params("childNumber", mCvBookTicketYoung.getGoodsNumber()) //儿童数量
                .params("attractionsTicketId", attractionsTicketId)  //门票id
                .params("couponUserId", couponUserId)  //优惠券Id
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("门票计算金额 = " + response.body());
                        // A reply is dropped before parsing if any later calculatePrice or
                        // calculatePriceWithCoupon call has started. A dropped reply also does not
                        // refresh the coupon list.
                        if (requestSeq != mPriceRequestSeq) {
                            return;
                        }
                        try {
                            TicketCalculationResp resp = JSON.parseObject(response.body(), TicketCalculationResp.class);
                            if (200 == resp.getCode()) {
                                mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getTotalMoney()));
                                // Counts are read from the counters when the response arrives,
                                // while the fees come from the response. Only the latest quote is
                                // applied, so both belong to the same counts.
                                mFeeDetail.setChild(mCvBookTicketYoung.getGoodsNumber());
                                mFeeDetail.setAdult(mCvBookTicketAdult.getGoodsNumber());
                                mFeeDetail.setChileFee(resp.getData().getChildPrice());
                                mFeeDetail.setAdultFee(resp.getData().getAdultPrice());
                                mFeeDetail.setAllPeople(mCvBookTicketYoung.getGoodsNumber() + mCvBookTicketAdult.getGoodsNumber());
                                mFeeDetail.setAllMoney(resp.getData().getTotalMoney());
                                // The subtotal is the quote's original, pre-coupon price. The
                                // coupon screen, the coupon list and the order amount all read it.
                                mFeeDetail.setSubtotalMoney(resp.getData().getOriginalPrice());
                                // An empty reduction is stored as "0", so the fee-detail screen
                                // always has a number to format.
                                if (CommonUtils.isEmpty(resp.getData().getReducePrice())) {
                                    mFeeDetail.setCouponMoney("0");
                                } else {
                                    mFeeDetail.setCouponMoney(resp.getData().getReducePrice());
                                }
                                // After each applied quote, the coupon list is reloaded for the
                                // new subtotal. That also resets the coupon label to its default
                                // text.
                                getDiscountList();
                            } else if (700 == resp.getCode()) {
                                // Code 700 opens login, and any other non-200 code shows a no-data
                                // toast. mFeeDetail keeps the previous quote in both cases.
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(BookTicketsActivity.this.getResources().getString(R.string.noDataService));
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
        // Asks which coupons fit the current subtotal for this mall item. Every outcome resets the
        // coupon label to the default prompt and color, so a coupon name shown earlier is
        // replaced.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/Coupon/couponListForOrder")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BookTicketsActivity.this, "token", ""))
                .params("href", "HomeTicket")
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("totalAmount", mFeeDetail.getSubtotalMoney())
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(BookTicketsActivity.this, "userId", ""))
                .execute(new StringCallback() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            CouponOrderBean couponOrderBean = JSON.parseObject(response.body(), CouponOrderBean.class);
                            if (couponOrderBean.getCode() == 200) {
                                // When coupons are available, their count is stored in couponNum
                                // and shown in the badge. When the list is empty, the badge is
                                // hidden and couponNum keeps its earlier value.
                                if (couponOrderBean.getData().getAvailableCouponUserList().size() > 0) {
                                    couponNum = couponOrderBean.getData().getAvailableCount();
                                    mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                                    mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.color22));
                                    mTvComingSoonNumber.setVisibility(View.VISIBLE);
                                    mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, String.valueOf(couponOrderBean.getData().getAvailableCount()))));
                                } else {
                                    mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                                    mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.color22));
                                    mTvComingSoonNumber.setVisibility(View.GONE);
                                }
                            } else if (700 == couponOrderBean.getCode()) {
                                // Code 700 hides the badge and opens login. Other error codes hide
                                // the badge and show the server's message.
                                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                                mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.color22));
                                mTvComingSoonNumber.setVisibility(View.GONE);
                                gotoActivity(LoginActivity.class);
                            } else {
                                mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                                mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.color22));
                                mTvComingSoonNumber.setVisibility(View.GONE);
                                ToastUtils.show("" + couponOrderBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request hides the badge, so no stale count stays visible.
                        mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                        mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.color22));
                        mTvComingSoonNumber.setVisibility(View.GONE);
                    }
                });
    }

    //优惠券计算后的金额
    public void calculatePriceWithCoupon() {
        // Requests a quote for the current coupon choice. It shares mPriceRequestSeq with
        // calculatePrice, so either one makes the other's pending reply stale.
        final int requestSeq = ++mPriceRequestSeq;
        OkGo.<String>get("https://api.tourism.example/DaHanApi/price/getTicketPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BookTicketsActivity.this, "token", ""))
                .params("adultsNumber", mCvBookTicketAdult.getGoodsNumber()) //成人数量
                .params("childNumber", mCvBookTicketYoung.getGoodsNumber()) //儿童数量
                .params("attractionsTicketId", attractionsTicketId)  //门票id
                .params("couponUserId", couponUserId)  //优惠券Id
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("门票计算金额 = " + response.body());
                        if (requestSeq != mPriceRequestSeq) {
                            return;
                        }
                        try {
                            TicketCalculationResp resp = JSON.parseObject(response.body(), TicketCalculationResp.class);
                            if (200 == resp.getCode()) {
                                // Applies the quote the same way calculatePrice does, but does not
                                // reload the coupon list. The coupon name set in onActivityResult
                                // therefore stays shown.
                                mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getTotalMoney()));
                                mFeeDetail.setChild(mCvBookTicketYoung.getGoodsNumber());
                                mFeeDetail.setAdult(mCvBookTicketAdult.getGoodsNumber());
                                mFeeDetail.setChileFee(resp.getData().getChildPrice());
                                mFeeDetail.setAdultFee(resp.getData().getAdultPrice());
                                mFeeDetail.setAllPeople(mCvBookTicketYoung.getGoodsNumber() + mCvBookTicketAdult.getGoodsNumber());
                                mFeeDetail.setAllMoney(resp.getData().getTotalMoney());
                                mFeeDetail.setSubtotalMoney(resp.getData().getOriginalPrice());
                                if (CommonUtils.isEmpty(resp.getData().getReducePrice())) {
                                    mFeeDetail.setCouponMoney("0");
                                } else {
                                    mFeeDetail.setCouponMoney(resp.getData().getReducePrice());
                                }
                            } else if (700 == resp.getCode()) {
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(BookTicketsActivity.this.getResources().getString(R.string.noDataService));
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
        // Applied only when the coupon screen returns result code 2 for request code 2. Any other
        // result leaves the coupon and the quote unchanged.
        if (resultCode == REQUESTCODE) {
            if (requestCode == REQUESTCODE) {
                // The Intent returned with the result is read here, and its couponUserId becomes
                // the coupon used by later quotes and the order.
                couponUserId = data.getStringExtra("couponUserId");
                String couponName = data.getStringExtra("couponName");
                // No coupon chosen: the default label comes back, and the badge shows the last
                // known couponNum only when it is above 0.
                if (CommonUtils.isEmpty(couponUserId)) {
                    mTvChooseCoupon.setText(getResources().getString(R.string.choose_coupon));
                    mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.color22));
                    mTvComingSoonNumber.setText(String.format(getResources().getString(R.string.available_coupon_number, String.valueOf(couponNum))));
                    mTvComingSoonNumber.setVisibility(couponNum > 0 ? View.VISIBLE : View.GONE);
                    calculatePriceWithCoupon();
                } else {
                    // A chosen coupon shows its name in the highlight color and hides the badge,
                    // and a new quote is requested with that coupon.
                    mTvChooseCoupon.setText(couponName);
                    mTvChooseCoupon.setTextColor(ContextCompat.getColor(BookTicketsActivity.this, R.color.colorFF6200));
                    mTvComingSoonNumber.setVisibility(View.GONE);
                    calculatePriceWithCoupon();
                }
            }
        }
    }
}
