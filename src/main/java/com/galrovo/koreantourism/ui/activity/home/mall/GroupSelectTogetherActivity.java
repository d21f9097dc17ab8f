/*
 * Lets the user choose a travel date and the numbers of adults, children with a bed and children
 * without a bed for a group tour, then hands those choices on to UploadGroupTripActivity. onCreate
 * binds the views and calls initData, which reads the tour from the intent, requests a first
 * price, attaches the counter listeners and sets up the calendar. Every counter change sends a new
 * price request, and every date selection asks the server how many people have already joined on
 * that date. mPriceRequestSeq and mFeeDetailValid make sure only the newest successful price reply
 * can fill mFeeDetail. The group button needs both a selected date and a valid fee detail.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.galrovo.koreantourism.widget.StringDialogCallback;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 跟团游-拼团出游页面
 */
public class GroupSelectTogetherActivity extends BaseActivity implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_advanceHint)
    TextView mTvAdvanceHint;
    //团购提示
    @BindView(R.id.perCapitaYang)
    TextView mPerCapitaYang;//儿童的人均金额
    @BindView(R.id.perCapitaYangNoBed)
    TextView mPerCapitaYangNoBed;//儿童不占床的人均金额
    @BindView(R.id.perCapitaAdult)
    TextView mPerCapitaAdult;//成人的人均金额
    @BindView(R.id.cv_young)
    CustomCarGoodsCounterView mCvYoung;//儿童
    @BindView(R.id.cv_youngNoBed)
    CustomCarGoodsCounterView mCvYoungNoBed;//儿童不占床
    @BindView(R.id.adult)
    AdultCounterView mAdult;//成人
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_groupMoney)
    TextView mTvGroupMoney;

    /**
     * One pattern is used both to parse the predictable dates and to format the selected date, so
     * startTime uses the same "yyyy-MM-dd" text form as the entries in data.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_fightWithPeople)
    TextView mTvFightWithPeople;
    /**
     * Tour detail read from the "detailInfo" extra in initData. The price and joined-count
     * requests read its group tour id, and the same object is passed on to the next screen.
     */
    private OneDaySpotDetailResp.DataBean mDataBean;
    private double childUnitNoBedPrice;//儿童不占床的单价
    private double childUnitPrice;//儿童的单价
    private double adultUnitPrice;//成人的单价
    private String startTime = "";//出行时间
    private FeeDetailBean mFeeDetail = new FeeDetailBean();
    /**
     * Goes up by one for each calculatePrice call. A reply is applied only if its captured number
     * still equals this field, so replies to older counter states are dropped.
     */
    private int mPriceRequestSeq;
    /**
     * False from the start of each price request until the newest request returns code 200. While
     * it is false, the group button shows a toast instead of moving on.
     */
    private boolean mFeeDetailValid;
    /**
     * Bookable dates as "yyyy-MM-dd" strings. They become the marked, selectable days in the
     * calendar.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Year of the first bookable day (today plus 14 days). Tapping the month label opens the year
     * selector at this year.
     */
    private int mCurrentYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_trip_time_together);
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
        // Runs after the title bar listener is set, so the back arrow finishes the screen even
        // while the first requests are still pending.
        initData();
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.layout_groupBy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left://日历左移
                mCalendarView.scrollToPre(true);
                break;

            case R.id.img_right://日历右移
                mCalendarView.scrollToNext(true);
                break;

            case R.id.layout_groupBy://成团
                // startTime stays empty until onCalendarSelect sets it, so this check means a day
                // has been picked.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDate));
                    return;
                }
                if (!mFeeDetailValid) {
                    ToastUtil.showToast(getResources().getString(R.string.noDataService));
                    return;
                }
                Intent intent = new Intent(this, UploadGroupTripActivity.class);
                intent.putExtra("detailInfo", mDataBean);
                intent.putExtra("travellerTime", startTime);
                // Example: 2 adults, 1 child with a bed and 1 child without a bed give allPeople =
                // 4.
                int allPeople = mCvYoung.getGoodsNumber() + mAdult.getGoodsNumber() + mCvYoungNoBed.getGoodsNumber();
                intent.putExtra("allPeople", allPeople);
                intent.putExtra("child", mCvYoung.getGoodsNumber());
                intent.putExtra("adult", mAdult.getGoodsNumber());
                intent.putExtra("childNoBed", mCvYoungNoBed.getGoodsNumber());
                // mFeeDetail holds counts and fees from the last price response with code 200
                // only. The button stops above while the latest request is failed or pending, so
                // it matches the counter values put above.
                intent.putExtra("peopleInfo", mFeeDetail);
                intent.putExtra("type", "Group");
                startActivity(intent);
                break;
        }
    }


    /**
     * Reads the trip type and tour from the intent. It sets the hint text and shows the tour's
     * base per-person prices, then sets the adult count to 1. After that it requests the first
     * price, attaches the counter listeners and builds the calendar.
     */
    private void initData() {
        String tripType = getIntent().getStringExtra("tripType");
        mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");
        // Any trip type other than these two keeps the hint text from the layout.
        if ("oneDayTrip".equals(tripType)) {
            mTvAdvanceHint.setText(R.string.oneDayHint);//一日游 提示
        } else if ("groupTrip".equals(tripType)) {
            mTvAdvanceHint.setText(R.string.groupHint);//拼团出游 提示
        }
        //人数默认1人
        mAdult.setGoodsNumber(1);
        //字段赋值
        if (!CommonUtils.isEmpty(mDataBean)) {
            // In the tour data, "ClusterChildrenPrice" is the no-bed child price and
            // "ClusterChildrenBedPrice" is the with-bed child price. The three labels below are
            // filled to match.
            childUnitNoBedPrice = Double.valueOf(mDataBean.getClusterChildrenPrice());
            childUnitPrice = Double.valueOf(mDataBean.getClusterChildrenBedPrice());
            adultUnitPrice = Double.valueOf(mDataBean.getClusterAdultPrice());
            data = mDataBean.getPredictableDate();
            this.mPerCapitaYang.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mDataBean.getClusterChildrenBedPrice()) + "/" + getResources().getString(R.string.num_person));
            this.mPerCapitaYangNoBed.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mDataBean.getClusterChildrenPrice()) + "/" + getResources().getString(R.string.num_person));
            this.mPerCapitaAdult.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mDataBean.getClusterAdultPrice()) + "/" + getResources().getString(R.string.num_person));
        }
        calculatePrice();//计算金额
        //选择人数(儿童人数加减)
        setSelectPeople();
        //初始化日历数据
        initCalendarView();
    }

    //选择人数(儿童人数加减)
    private void setSelectPeople() {
        // All three counters call calculatePrice on every change. Each change makes a new request
        // and marks the earlier fee detail invalid.
        mCvYoung.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int goodsNumber) {
                calculatePrice();//计算金额
            }
        });
        mCvYoungNoBed.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int goodsNumber) {
                calculatePrice();//计算金额
            }
        });
        mAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int adultsNumber) {
                calculatePrice();//计算金额
            }
        });
    }

    //初始化日历数据
    private void initCalendarView() {
        // Setting the intercept listener before setSchemeDate means only marked days can be
        // selected, as decided in onCalendarIntercept.
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.scrollToCurrent(false);

        //设置日期范围为14天后至两年后的年底
        Calendar calendar = TimeUtil.getSpecifiedDayAfterAddDay2(14);
        try {
            mCalendarView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), mCalendarView.getCurYear() + 2, 12, 31);
            mCurrentYear = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            if (ConstConfig.getInstance().getIsEnglish()) {
                mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(month));
            } else {
                mTvMonth.setText(String.valueOf(mCurrentYear)
                        +getResources().getString(R.string.gc_year) + String.valueOf(month) +getResources().getString(R.string.gc_month));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.d("data = " + data);
        // Each entry is keyed by the library Calendar's toString(), so duplicate dates in data
        // collapse into one marked day.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // One string that fails to parse ends both loops at that entry. Days added before it stay
        // marked and are still passed to setSchemeDate below.
        try {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    Date mDate = sdf.parse(data.get(i));
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(mDate);
                    map.put(getSchemeCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH), -12526811).toString(),
                            getSchemeCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH), -12526811));
                }

                //进入日历界面，默认显示第一个可选时间---开始
                String curTime = TimeUtil.getCalendarStr(calendar);

                for (int i = 0; i < data.size(); i++) {
                    int dateResult = TimeUtil.compareDate(curTime, data.get(i), 0);
                    if (dateResult >= 0) {
                        Date mDate = sdf.parse(data.get(i));
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTime(mDate);
                        mCalendarView.scrollToCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
                        break;
                    }
                }
                //进入日历界面，默认显示第一个可选时间---结束
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCalendarView.setSchemeDate(map);
        // The month label also works as a button that opens the year picker at mCurrentYear.
        mTvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });
    }

    /**
     * Builds a library calendar day with the given colour and one empty Scheme attached. That
     * Scheme is what makes hasScheme() true, which onCalendarIntercept checks.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(year) + "-" + String.valueOf(month));
        } else {
            mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year)
                    + String.valueOf(month) +getResources().getString(R.string.gc_month));
        }
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Turns the picked day into "yyyy-MM-dd". This value is shown, sent as travelDate and
        // passed on as travellerTime.
        startTime = sdf.format(calendar.getTimeInMillis());
        mTvTravelTime.setText(getResources().getString(R.string.travelTime) + "：" + startTime);
        LogUtils.d("isClick = " + isClick + "  startTime = " + startTime);

        //获取已拼团人数
        getPassengerList();
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(year));
        } else {
            mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year));
        }
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Returning true blocks the day, so any day without a scheme, meaning not in data, cannot
        // be chosen.
        return !calendar.hasScheme();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    //计算金额
    public void calculatePrice() {
        final int seq = ++mPriceRequestSeq;
        // The flag is cleared before sending, so the button is blocked until this exact request
        // succeeds.
        mFeeDetailValid = false;
        Map<String, String> map = new HashMap<>();
        map.put("adultsNumber", String.valueOf(mAdult.getGoodsNumber()));//成人
        // The server field "childNumber" carries the no-bed counter and "childrenBedNum" carries
        // the with-bed counter, matching how the labels and FeeDetailBean pair them below.
        map.put("childNumber", String.valueOf(mCvYoungNoBed.getGoodsNumber()));//儿童(不占床)
        map.put("childrenBedNum", String.valueOf(mCvYoung.getGoodsNumber()));//儿童
        map.put("couponUserId", "");//优惠券
        map.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        map.put("groupTourId", mDataBean.getGroupTourId());
        map.put("status", "1");
        //把map转JSONObject数据
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://www.tourapp.example/DaHanApi/price/getGroupTourPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A newer calculatePrice call has happened since this request was sent, so
                        // this reply no longer matches the counters and is ignored.
                        if (seq != mPriceRequestSeq) {
                            return;
                        }
                        LogUtils.d("跟团游-拼团成团计算金额 = " + response.body());
                        try {
                            GroupTripCalculationResp mResp = JSON.parseObject(response.body(), GroupTripCalculationResp.class);
                            if (200 == mResp.getCode()) {
                                //成团计算金额
                                mPerCapitaYang.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mResp.getData().getChildUnitBedPrice()) + "/" + getResources().getString(R.string.num_person));
                                mPerCapitaYangNoBed.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mResp.getData().getChildUnitPrice()) + "/" + getResources().getString(R.string.num_person));
                                mPerCapitaAdult.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mResp.getData().getAdultUnitPrice()) + "/" + getResources().getString(R.string.num_person));
                                mTvGroupMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mResp.getData().getTotalMoney()));

                                // The counts are read again here. Because the sequence check
                                // passed, they have not changed since this request was sent.
                                mFeeDetail.setChild(mCvYoung.getGoodsNumber());//儿童
                                mFeeDetail.setChildNoBed(mCvYoungNoBed.getGoodsNumber());//儿童(不占床)
                                mFeeDetail.setAdult(mAdult.getGoodsNumber());//成人

                                mFeeDetail.setChileFee(mResp.getData().getChildBedPrice());//儿童
                                mFeeDetail.setChileNoBedFee(mResp.getData().getChildPrice());//儿童(不占床)
                                mFeeDetail.setAdultFee(mResp.getData().getAdultPrice());//成人

                                mFeeDetail.setAllPeople(mCvYoung.getGoodsNumber() + mCvYoungNoBed.getGoodsNumber() + mAdult.getGoodsNumber());
                                mFeeDetail.setSubtotalMoney(mResp.getData().getOriginalPrice());
                                mFeeDetail.setAllMoney(mResp.getData().getTotalMoney());
                                // An empty reduction is stored as "0", so the next screen always
                                // gets a coupon amount.
                                if (CommonUtils.isEmpty(mResp.getData().getReducePrice())){
                                    mFeeDetail.setCouponMoney("0");
                                }else {
                                    mFeeDetail.setCouponMoney(mResp.getData().getReducePrice());
                                }
                                // This is set only at the end of the code 200 branch. A parse
                                // exception, any other code or onError leaves it false.
                                mFeeDetailValid = true;
                            } else if (700 == mResp.getCode()) {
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

    //获取已拼团人数
    public void getPassengerList() {
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/TravelMall/getGroupTourOrderCount")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("groupTourId", mDataBean.getGroupTourId())
                .params("travelDate", startTime)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("跟团游已团人数 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                // An empty data field is shown as "0" joined. Otherwise the count
                                // is read from the "num" field of the nested data object.
                                if (CommonUtils.isEmpty(jsonObject.optString("data"))) {
                                    mTvFightWithPeople.setText(String.format(getResources().getString(R.string.group2), "0", mDataBean.getSetOutPeople()));
                                } else {
                                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                                    String mNum = data.optString("num");
                                    mTvFightWithPeople.setText(String.format(getResources().getString(R.string.group2), mNum, mDataBean.getSetOutPeople()));
                                }
                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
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


}
