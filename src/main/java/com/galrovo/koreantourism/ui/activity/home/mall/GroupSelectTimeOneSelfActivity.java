/*
 * Lets a user pick a departure date and traveller counts for a privately formed group tour, gets a
 * price quote from a server, and hands the choices to a booking screen. onCreate binds the views
 * and calls initData, which reads the tour detail from the intent, sets up the calendar from 14
 * days ahead and registers the counter listeners. Each counter change calls calculatePrice, which
 * posts the three counts and, on a code-200 reply, fills the price labels and mFeeDetail.
 * mPriceRequestSeq and mFeeDetailValid are shared by calculatePrice and onViewClicked: a reply to
 * an older request cannot overwrite a newer one, and the next step stays blocked until the newest
 * request has succeeded. Tapping the bottom layout checks the date, the meeting place and that
 * flag, then starts UploadGroupTripActivity with the collected extras.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.GroupTripCalculationResp;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.FeeDetailBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 跟团游 独立成团  选择出发时间
 */
public class GroupSelectTimeOneSelfActivity extends BaseActivity implements
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;//出行时间
    @BindView(R.id.tv_independentGroup)
    TextView mTvIndependentGroup;
    @BindView(R.id.cv_young)
    CustomCarGoodsCounterView mCvYoung;
    @BindView(R.id.adult)
    AdultCounterView mAdult;//成人
    @BindView(R.id.tv_myselfMoney)
    TextView mTvMyselfMoney;//自己支付多少钱
    @BindView(R.id.perCapitaYang)
    TextView mPerCapitaYang;
    @BindView(R.id.perCapitaAdult)
    TextView mPerCapitaAdult;
    @BindView(R.id.perCapitaYangNoBed)
    TextView mPerCapitaYangNoBed;// 儿童不占床
    @BindView(R.id.cv_youngNoBed)
    CustomCarGoodsCounterView mCvYoungNoBed;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;// 集合时间
    @BindView(R.id.collectionLocalRange)
    TextView mCollectionLocalRange;// 集合地点范围
    @BindView(R.id.meetingPlace)
    EditText mMeetingPlace;// 集合地点
    @BindView(R.id.tv_advanceHint)
    TextView mTvAdvanceHint;// 集合地点前提示信息
    @BindView(R.id.select_trip_time_scroll)
    ScrollView mSelectTripTimeScroll;// 滚动视图

    /**
     * Stays empty until onCalendarSelect runs; while it is empty the next-step button only shows a
     * toast.
     */
    private String startTime = "";// 当前选中的日期
    /**
     * Assigned only in initCalendarView, from the year of the earliest bookable day; the month
     * label uses it to open the year picker.
     */
    private int mCurrentYear; //当前的年
    /**
     * One instance for the screen's lifetime, mutated by each successful price reply and passed as
     * the "peopleInfo" extra.
     */
    private FeeDetailBean mFeeDetail = new FeeDetailBean();

    //儿童占床单价
    private double childUnitPrice;
    //儿童不占床单价
    private double childNoBedPrice;
    //成人单价
    private double adultUnitPrice;
    //五人车
    private double fiveCarPrice;
    //大巴
    private double carBus;
    //9人车
    private double nineCarPrice;
    //十一人车
    private double elevenPrice;
    // 可预订日期
    private List<String> data = new ArrayList<>();

    /**
     * Turns the selected day's millis into year-month-day text for startTime and the
     * "travellerTime" extra.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Tour detail read from the "detailInfo" extra; it is sent on unchanged under the same key.
     */
    private OneDaySpotDetailResp.DataBean mDataBean;

    // 最近一次价格请求的序号
    private int mPriceRequestSeq;
    /**
     * Set false at the start of each calculatePrice call and true only after that same request's
     * code-200 reply has been fully copied into mFeeDetail.
     */
    private boolean mFeeDetailValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_trip_group_ourself_time);
        // Binding has to come before initData, because initData reads and writes the bound views.
        ButterKnife.bind(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        initData();
    }

    /**
     * Three click targets: the arrows page the calendar, and the bottom layout validates the form
     * and moves on to booking.
     */
    @OnClick({R.id.img_left, R.id.img_right,R.id.layout_oneselfBy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.img_right:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.layout_oneselfBy:
                // The checks run in a fixed order (date, then meeting place, then price), so the
                // user gets one toast per tap.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDate));
                    return;
                }
                if (TextUtils.isEmpty(mMeetingPlace.getText().toString().trim())){
                    ToastUtil.showToast(getResources().getString(R.string.chooseCarLocationHint2));
                    // Scrolls to the bottom so the empty meeting-place field is in view.
                    mSelectTripTimeScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    return;
                }
                if (!mFeeDetailValid) {
                    ToastUtil.showToast(getResources().getString(R.string.noDataService));
                    return;
                }
                Intent intent;
                intent = new Intent(this, UploadGroupTripActivity.class);
                intent.putExtra("detailInfo", mDataBean);

                intent.putExtra("travellerTime", startTime);
                // Sum of all three counters; for example, 1 child with a bed, 13 adults and 2
                // children without a bed give 16.
                intent.putExtra("allPeople", mCvYoung.getGoodsNumber()+mAdult.getGoodsNumber()+mCvYoungNoBed.getGoodsNumber());
                intent.putExtra("child", mCvYoung.getGoodsNumber());
                // The gathering time comes from the tour data, not from the user.
                intent.putExtra("localTime", mDataBean.getSetTime());
                intent.putExtra("localName", mMeetingPlace.getText().toString().trim());
                intent.putExtra("childNoBed", mCvYoungNoBed.getGoodsNumber());
                intent.putExtra("adult", mAdult.getGoodsNumber());
                // mFeeDetail is only filled inside a code-200 price response. The button stops
                // above while the latest request is failed or pending.
                intent.putExtra("peopleInfo", mFeeDetail);

                intent.putExtra("type", "oneSelf");
                startActivity(intent);
                break;
        }
    }

    /**
     * Must run after binding. It fills the tour fields and calendar, triggers the first quote, and
     * only then hooks the counters.
     */
    private void initData() {
        mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");
        // Set before setSelectPeople registers listeners, so the first quote comes from the
        // explicit calculatePrice call below.
        mAdult.setGoodsNumber(13);

        // If any price string is null or not a number, Double.valueOf throws. The later price
        // assignments are then skipped; the date list and calendar are set up before them.
        if (!CommonUtils.isEmpty(mDataBean)) {
            try {
                // Bookable dates from the tour data, fetched before the calendar is configured.
                data = mDataBean.getPredictableDate();
                initCalendarView();

                childUnitPrice = Double.valueOf(mDataBean.getGroupChildrenBedPrice());
                childNoBedPrice = Double.valueOf(mDataBean.getGroupChildrenPrice());
                adultUnitPrice = Double.valueOf(mDataBean.getGroupAdultPrice());
                fiveCarPrice = Double.valueOf(mDataBean.getCarPriceFive());
                carBus = Double.valueOf(mDataBean.getCarPriceBus());
                nineCarPrice = Double.valueOf(mDataBean.getCarPriceNine());
                elevenPrice = Double.valueOf(mDataBean.getCarPriceEleven());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Inserts the tour's city into the localized meeting-area text.
        mCollectionLocalRange.setText(String.format(getResources().getString(R.string.collectionLocal), mDataBean.getTravelCity()));

        mCollectionTime.setText(mDataBean.getSetTime());
        // First quote for the default counts; until it succeeds, mFeeDetailValid keeps the next
        // step blocked.
        calculatePrice();
        //设置选择人数监听
        setSelectPeople();
    }

    /**
     * All three listeners ignore the number they are given; calculatePrice reads every count from
     * the views again.
     */
    private void setSelectPeople() {
        //儿童床占床
        mCvYoung.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int number) {
                calculatePrice();
            }
        });
        //不占床
        mCvYoungNoBed.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int number) {
                calculatePrice();
            }
        });
        //成人
        mAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int number) {
               calculatePrice();
            }
        });
    }

    private void initCalendarView() {

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        //监听年份修改
        mCalendarView.setOnYearChangeListener(this);

        // Earliest bookable day, 14 days after today as computed by TimeUtil.
        Calendar specifiedDayAfterAddDay2 = TimeUtil.getSpecifiedDayAfterAddDay2(14);
        // 设置最小日期为14天后
        try {
            // The range runs from that earliest day to day 31 of the same month number in the year
            // after the calendar's current year.
            mCalendarView.setRange(specifiedDayAfterAddDay2.get(Calendar.YEAR), specifiedDayAfterAddDay2.get(Calendar.MONTH) + 1, specifiedDayAfterAddDay2.get(Calendar.DAY_OF_MONTH)
                    , mCalendarView.getCurYear() + 1, specifiedDayAfterAddDay2.get(Calendar.MONTH) + 1, 31);

            int year = specifiedDayAfterAddDay2.get(Calendar.YEAR);
            mCurrentYear = year;
            int month = specifiedDayAfterAddDay2.get(Calendar.MONTH) + 1;
            // Same label format as onMonthChange, so the first label matches later ones.
            if (ConstConfig.getInstance().getIsEnglish()) {
                mTvMonth.setText(String.valueOf(year) + "-" + String.valueOf(month));
            } else {
                mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year) + String.valueOf(month) + getResources().getString(R.string.gc_month));
            }
            // Opens the calendar on the month of the earliest bookable day rather than today's
            // month.
            mCalendarView.scrollToCalendar(specifiedDayAfterAddDay2.get(Calendar.YEAR), specifiedDayAfterAddDay2.get(Calendar.MONTH) + 1, specifiedDayAfterAddDay2.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping the month label opens the year picker at the stored year.
        mTvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });
    }

    /**
     * Taps outside the allowed range do nothing, so startTime keeps its previous value.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Called when the calendar pages, whether by swipe or by the arrow buttons.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(year) + "-" + String.valueOf(month));
        } else {
            mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year) + String.valueOf(month) + getResources().getString(R.string.gc_month));
        }
    }

    /**
     * Shows only the year while the year picker is active.
     */
    @Override
    public void onYearChange(int year) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(year));
        } else {
            mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year));
        }
    }

    /**
     * The price request sends no date, so picking a day updates only startTime and its label and
     * does not re-quote.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        startTime = sdf.format(calendar.getTimeInMillis());

        mTvTravelTime.setText(getResources().getString(R.string.travelTime) + "：" + startTime);
    }


    // 计算价格
    public void calculatePrice() {
        final int requestSeq = ++mPriceRequestSeq;
        mFeeDetailValid = false;
        Map<String, String> params = new HashMap<>();
        params.put("adultsNumber", String.valueOf(mAdult.getGoodsNumber()));
        // childNumber carries the no-bed count and childrenBedNum carries the with-bed count.
        params.put("childNumber", String.valueOf(mCvYoungNoBed.getGoodsNumber()));
        params.put("childrenBedNum", String.valueOf(mCvYoung.getGoodsNumber()));
        // The coupon is sent empty and status as "0" on every request from this screen.
        params.put("couponUserId", "");
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        params.put("groupTourId", mDataBean.getGroupTourId());
        params.put("status", "0");
        JSONObject jsonObject = new JSONObject(params);

        // Tagged with this activity. Sends the selected language and a bearer token read from
        // shared preferences, which is empty when none is stored.
        OkGo.<String>post("https://api.tourapp.example/DaHanApi/price/getGroupTourPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("跟团游-独立成团计算金额 = " + response.body());
                        // Drops superseded replies. If two quick counter changes issue requests 2
                        // and 3 and request 2 answers last, requestSeq 2 does not equal 3 and the
                        // reply is ignored.
                        if (requestSeq != mPriceRequestSeq) {
                            return;
                        }
                        try {
                            GroupTripCalculationResp groupTripCalculationResp;
                            groupTripCalculationResp = JSON.parseObject(response.body(), GroupTripCalculationResp.class);
                            // Code 200 fills the labels and mFeeDetail, 700 opens the login
                            // screen, and any other code shows a toast; only the first path sets
                            // the flag.
                            if (200 == groupTripCalculationResp.getCode()) {
                                // 儿童占床单价
                                mPerCapitaYang.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(groupTripCalculationResp.getData().getChildUnitBedPrice()) + "/" + getResources().getString(R.string.num_person));
                                //儿童不占床单价
                                mPerCapitaYangNoBed.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(groupTripCalculationResp.getData().getChildUnitPrice()) + "/" + getResources().getString(R.string.num_person));
                                //成人单价
                                mPerCapitaAdult.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(groupTripCalculationResp.getData().getAdultUnitPrice()) + "/" + getResources().getString(R.string.num_person));

                                mTvMyselfMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(groupTripCalculationResp.getData().getTotalMoney()));//总价格
                                // Counts are read at reply time. Because stale replies are
                                // dropped, they match the counts this request sent.
                                mFeeDetail.setChild(mCvYoung.getGoodsNumber());//儿童占床
                                mFeeDetail.setChildNoBed(mCvYoungNoBed.getGoodsNumber());//儿童不占床
                                mFeeDetail.setAdult(mAdult.getGoodsNumber());//成人

                                mFeeDetail.setChileFee(groupTripCalculationResp.getData().getChildBedPrice());//儿童占床总价
                                mFeeDetail.setChileNoBedFee(groupTripCalculationResp.getData().getChildPrice());//儿童不占床总价
                                mFeeDetail.setAdultFee(groupTripCalculationResp.getData().getAdultPrice());//成人总价

                                // 总人数
                                mFeeDetail.setAllPeople(mCvYoung.getGoodsNumber() + mCvYoungNoBed.getGoodsNumber() + mAdult.getGoodsNumber());
                                // 小计金额
                                mFeeDetail.setSubtotalMoney(groupTripCalculationResp.getData().getOriginalPrice());
                                // 总付款金额
                                mFeeDetail.setAllMoney(groupTripCalculationResp.getData().getTotalMoney());
                                // 优惠券金额
                                if (CommonUtils.isEmpty(groupTripCalculationResp.getData().getReducePrice()))
                                    mFeeDetail.setCouponMoney("0");
                                else
                                    mFeeDetail.setCouponMoney(groupTripCalculationResp.getData().getReducePrice());
                                // Set last, so an exception anywhere above leaves the flag false.
                                mFeeDetailValid = true;
                            } else if (700 == groupTripCalculationResp.getCode()) {
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(getResources().getString(R.string.noDataService));
                            }
                        } catch (Exception e) {
                            // A parse failure or missing data only logs, and the next step stays
                            // blocked.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error leaves mFeeDetailValid false, so the button keeps
                        // refusing until a later request succeeds.
                        super.onError(response);
                    }
                });


    }

}
