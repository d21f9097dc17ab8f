/*
 * Lets the user pick a booking date and head count for a one-day tour, shows prices for that
 * choice, and opens UploadOneDayTripActivity with the result. onCreate binds the views and calls
 * initData. initData sends a first price request and a request for the bookable dates; the date
 * response then configures the calendar. Calendar callbacks record the chosen date in startTime,
 * and each counter change sends a new price request. The booking click forwards startTime and the
 * counts, but only if the latest price response filled mFeeDetail and set mFeeDetailValid.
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
import com.galrovo.koreantourism.adapter.home.mall.OneDayTripCalculationResp;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.FeeDetailBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.bean.home.mall.OneDayTourTimeBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 自由行行程日历选择
 **/
public class OneDaySelectTimeOneSelfActivity extends BaseActivity implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {

    /**
     * Chosen date as yyyy-MM-dd, written only by onCalendarSelect; it stays empty until a date is
     * picked, and the booking click refuses to continue while it is empty.
     */
    private String startTime = "";
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_myselfMoney)
    TextView mTvMyselfMoney;
    @BindView(R.id.tv_advanceHint)
    TextView mTvAdvanceHint;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;
    @BindView(R.id.tv_independentGroup)
    TextView mTvIndependentGroup;
    @BindView(R.id.perCapitaYang)
    TextView mPerCapitaYang;
    @BindView(R.id.cv_young)
    CustomCarGoodsCounterView mCvYoung;
    @BindView(R.id.perCapitaAdult)
    TextView mPerCapitaAdult;
    @BindView(R.id.adult)
    AdultCounterView mAdult;
    @BindView(R.id.collectionLocalRange)
    TextView mCollectionLocalRange;
    @BindView(R.id.collectionTime)
    TextView mCollectionTime;
    @BindView(R.id.meetingPlace)
    EditText mMeetingPlace;
    @BindView(R.id.select_trip_time_scroll)
    ScrollView mSelectTripTimeScroll;

    /**
     * Last parsed date-rules response. It is kept only after getOneDayTourDetail succeeds.
     */
    private OneDayTourTimeBean mOneDayTourTimeBean;
    /**
     * Year passed to showYearSelectLayout when the month title is tapped; initCalendarView sets it
     * from the first bookable date or from the start of the range.
     */
    private int mCurrentYear;
    /**
     * Price breakdown sent to the next screen as "peopleInfo"; calculatePrice overwrites it on
     * each code-200 response.
     */
    private FeeDetailBean mFeeDetail = new FeeDetailBean();
    /**
     * Cleared when each price request is sent and set only after a code-200 response has filled
     * mFeeDetail, so the booking click can tell whether the shown prices belong to a finished
     * request.
     */
    private boolean mFeeDetailValid;
    /**
     * Tour details from the "detailInfo" extra. initData, calculatePrice, getOneDayTourDetail and
     * onCalendarIntercept all read it without a null check, so the starting intent must carry it.
     */
    private OneDaySpotDetailResp.DataBean mDataBean;
    private List<String> data = new ArrayList<>();
    /**
     * Single yyyy-MM-dd format, used both to parse the server's bookable dates and to format the
     * selected day into startTime.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_trip_ourself_time);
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
     * Arrows page the calendar one month back or forward with animation. The booking row checks
     * three things in order, date, meeting place, then price, and stops at the first one that
     * fails with a matching toast.
     */
    @OnClick({R.id.img_left, R.id.img_right, R.id.layout_oneselfBy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.img_right:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.layout_oneselfBy:

                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDate));
                    return;
                }
                if (TextUtils.isEmpty(mMeetingPlace.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseCarLocationHint2));
                    // The meeting place field sits near the bottom of the scroll view, so the view
                    // scrolls down to show the field the toast asks for.
                    mSelectTripTimeScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    return;
                }
                if (!mFeeDetailValid) {
                    ToastUtil.showToast(getResources().getString(R.string.noDataService));
                    return;
                }
                // Only the meeting place is trimmed. The other extras come from the counters,
                // mDataBean and startTime as they are at click time, so the head counts here are
                // read again rather than taken from mFeeDetail.
                Intent intent = new Intent(OneDaySelectTimeOneSelfActivity.this, UploadOneDayTripActivity.class);
                intent.putExtra("detailInfo", mDataBean);
                intent.putExtra("travellerTime", startTime);
                // Total head count, for example 2 children and 8 adults give allPeople 10.
                intent.putExtra("allPeople", mCvYoung.getGoodsNumber() + mAdult.getGoodsNumber());
                intent.putExtra("child", mCvYoung.getGoodsNumber());
                intent.putExtra("localTime", mDataBean.getSetTime());
                intent.putExtra("localName", mMeetingPlace.getText().toString().trim());
                intent.putExtra("adult", mAdult.getGoodsNumber());
                // mFeeDetail is only filled by a successful price response. The button stops
                // above while the latest request is failed or pending.
                intent.putExtra("peopleInfo", mFeeDetail);
                intent.putExtra("type", "oneSelf");
                startActivity(intent);
                break;
        }
    }

    /**
     * Any tripType other than the two checked leaves the advance hint as laid out. A successful
     * date response later replaces this hint text anyway.
     */
    private void initData() {
        String tripType = getIntent().getStringExtra("tripType");     //tripType: oneDayTrip:一日游  groupTrip:跟团游
        mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");
        if ("oneDayTrip".equals(tripType)) {
            mTvAdvanceHint.setText(R.string.oneDayHint);
        } else if ("groupTrip".equals(tripType)) {
            mTvAdvanceHint.setText(R.string.groupHint);
        }
        // The adult counter starts at 8 before the first price request, so that request is priced
        // for 8 adults and whatever the child counter starts with.
        mAdult.setGoodsNumber(8);
        mCollectionLocalRange.setText(String.format(getResources().getString(R.string.collectionLocal), mDataBean.getTravelCity()));
        mCollectionTime.setText(mDataBean.getSetTime());

        //计算价格
        calculatePrice();
        // The counter listeners are attached after the first calculatePrice call, so only later
        // user changes send more price requests.
        setSelectPeople();
        // The calendar stays unconfigured, with no range, marks or listeners, until this request
        // returns code 200.
        getOneDayTourDetail();

    }

    /**
     * 人数选择控件操作
     */
    private void setSelectPeople() {
        // Both counters react the same way: any change sends a new price request with the current
        // adult and child counts.
        mCvYoung.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int goodsNumber) {
                calculatePrice();
            }
        });
        mAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int goodsNumber) {
                calculatePrice();
            }
        });
    }

    /**
     * Connects this activity's calendar callbacks, then chooses between two modes from the flag in
     * the server response. With flag "0", only the listed dates are marked and can be picked.
     * Otherwise any day from a computed start day to one year later can be picked.
     */
    private void initCalendarView(OneDayTourTimeBean data) {
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // This flag comes from the date response, while onCalendarIntercept checks the flag on
        // mDataBean from the intent. The two should agree for the marks and the interception to
        // match.
        if ("0".equals(data.getData().getFlag())) {
            //可预订日期
            Map<String, Calendar> map = new HashMap<>();
            try {
                if (data.getData().getPredictableDate().size() > 0) {
                    for (int i = 0; i < data.getData().getPredictableDate().size(); i++) {
                        Date date = sdf.parse(data.getData().getPredictableDate().get(i));
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTime(date);
                        // java.util.Calendar months are zero-based and CalendarView months are
                        // one-based, hence the +1; a parsed MONTH of 0 becomes month 1. The map
                        // key is the scheme Calendar's own toString, and the key and value are
                        // built from the same year, month and day.
                        map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH), 0xFF40db25).toString(),
                                getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH), 0xFF40db25));
                    }

                    // The view jumps to the first listed date, not the earliest one, so the
                    // server's list order decides which month opens first and which year the title
                    // shows.
                    if (data.getData().getPredictableDate().size() > 0) {
                        Date date = sdf.parse(data.getData().getPredictableDate().get(0));
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTime(date);
                        mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
                        mCurrentYear = calendar.get(java.util.Calendar.YEAR);
                        mTvMonth.setText(String.valueOf(calendar.get(java.util.Calendar.YEAR)) + getResources().getString(R.string.gc_year) + String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1) + getResources().getString(R.string.gc_month));
                    }
                }
                // The range runs from the day TimeUtil returns for an offset of 1 to the same
                // month and day one year later. This happens even when the date list is empty; in
                // that case no month title is set here.
                java.util.Calendar calendar = TimeUtil.getSpecifiedDayAfterAddDay2(1);
                mCalendarView.setRange(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH), calendar.get(java.util.Calendar.YEAR) + 1, calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The marks are applied after the try block, so if parsing fails partway, the dates
            // parsed before the failure are still marked.
            mCalendarView.setSchemeDate(map);
        } else {
            // The server's day count sets the first day of the range, and the view scrolls there.
            // In English the title is year-dash-month; otherwise it uses the localized year and
            // month suffixes.
            java.util.Calendar calendar = TimeUtil.getSpecifiedDayAfterAddDay2(data.getData().getDay());
            try {
                mCalendarView.setRange(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH), calendar.get(java.util.Calendar.YEAR) + 1, calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
                mCurrentYear = calendar.get(java.util.Calendar.YEAR);
                if (ConstConfig.getInstance().getIsEnglish()) {
                    mTvMonth.setText(String.valueOf(calendar.get(java.util.Calendar.YEAR)) + "-" + String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1));
                } else {
                    mTvMonth.setText(String.valueOf(calendar.get(java.util.Calendar.YEAR)) + getResources().getString(R.string.gc_year) + String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1) + getResources().getString(R.string.gc_month));
                }
                mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The month title opens year selection only after this method has run, that is, once the
        // date response has succeeded.
        mTvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });
    }


    /**
     * The calendar calls this when the user pages months, and it rebuilds the title in the same
     * two formats initCalendarView uses. For example, year 2 and month 7 in English would read
     * "2-7".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(year + "-" + month);
        } else {
            mTvMonth.setText(year + getResources().getString(R.string.gc_year) + month + getResources().getString(R.string.gc_month));
        }
    }

    /**
     * While year selection is open, the title shows only the year, with the localized year suffix
     * in non-English mode.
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
     * Returning true blocks the day. With flag "0", every day lacking a scheme is blocked, so only
     * the days given a scheme by getSchemeCalendar can be chosen. With any other flag nothing is
     * blocked, and only the range set in initCalendarView limits the choice.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        boolean result = true;
        if ("0".equals(mDataBean.getFlag())) {
            //可预订日期
            result = !calendar.hasScheme();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Adding an empty Scheme is what makes hasScheme() return true for the day.
     * onCalendarIntercept relies on that to let the day through.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * The library's millisecond time for the picked day is formatted into startTime and echoed
     * under the calendar. This is the only place startTime is set.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        startTime = sdf.format(calendar.getTimeInMillis());
        mTvTravelTime.setText(getResources().getString(R.string.travelTime) + "：" + startTime);
    }


    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * 计算价格
     */
    public void calculatePrice() {
        // Reads both counters once and captures them as final, so the response handler stores the
        // counts this request was priced for. The prices go up as a JSON body with the selected
        // language and the stored bearer token as headers. Requests are tagged with this activity.
        Map<String, String> params = new HashMap<>();
        final int adultNumber = mAdult.getGoodsNumber();
        final int childNumber = mCvYoung.getGoodsNumber();
        // Cleared before sending, so the booking click is refused until this request's success
        // handler sets it again.
        mFeeDetailValid = false;
        params.put("adultsNumber", String.valueOf(adultNumber));
        params.put("childNumber", String.valueOf(childNumber));
        params.put("couponUserId", "");
        params.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        params.put("oneDayTourId",mDataBean.getOneDayTourId());
        params.put("status", "0");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.tour-service.example/DaHanApi/price/getOneDayTourPrice").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("一日游计算金额 = " + response.body());
                try {
                    OneDayTripCalculationResp resp = JSON.parseObject(response.body(), OneDayTripCalculationResp.class);
                    // Code 200 updates the per-person and total price labels and refills
                    // mFeeDetail. Code 700 opens the login screen, and any other code shows the
                    // no-service toast; in both cases mFeeDetailValid stays false.
                    if (200 == resp.getCode()) {
                        //儿童
                        mPerCapitaYang.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getChildUnitPrice()) + "/" + getResources().getString(R.string.num_person));
                        //成人
                        mPerCapitaAdult.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getAdultUnitPrice()) + "/" + getResources().getString(R.string.num_person));

                        mTvMyselfMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(resp.getData().getTotalMoney()));

                        //数量
                        mFeeDetail.setChild(childNumber);
                        mFeeDetail.setAdult(adultNumber);
                        // These counts are the ones sent with the request, not read when the
                        // response arrives.
                        mFeeDetail.setAllPeople(childNumber + adultNumber);
                        //儿童
                        mFeeDetail.setChileFee(resp.getData().getChildPrice());
                        //成人
                        mFeeDetail.setAdultFee(resp.getData().getAdultPrice());
                        mFeeDetail.setAllMoney(resp.getData().getTotalMoney());
                        mFeeDetail.setSubtotalMoney(resp.getData().getOriginalPrice());
                        // An empty reduction is stored as "0" so the next screen always gets a
                        // numeric coupon amount.
                        if (CommonUtils.isEmpty(resp.getData().getReducePrice())) {
                            mFeeDetail.setCouponMoney("0");
                        } else {
                            mFeeDetail.setCouponMoney(resp.getData().getReducePrice());
                        }
                        mFeeDetailValid = true;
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
                // A network failure only runs the default handler, so mFeeDetailValid stays false
                // and booking stays blocked until a counter changes and a later request succeeds.
                super.onError(response);
            }
        });

    }

    /**
     * 获取一日游提前几天预订
     */
    public void getOneDayTourDetail() {
        // Fetches the booking rules for mDataBean's mall item with groupStatus "1". On code 200
        // the response drives initCalendarView and fills the advance-notice hint with the server's
        // day count. Parse errors are swallowed, which leaves the calendar unconfigured.
        OkGo.<String>get("https://www.tour-service.example/DaHanApi/TravelMall/v2/oneDayTourDetail").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("groupStatus", "1")
                .params("travelMallId", mDataBean.getTravelMallId()).execute(new StringCallback() {
            @SuppressLint({"SetTextI18n", "StringFormatMatches"})
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取一日游提前几天预订 == " + response.body());
                try {
                    mOneDayTourTimeBean = JSON.parseObject(response.body(), OneDayTourTimeBean.class);
                    if (200 == mOneDayTourTimeBean.getCode()) {
                        initCalendarView(mOneDayTourTimeBean);
                        // This overwrites the hint chosen from tripType in initData with the
                        // one-day text, formatted with the advance day count.
                        mTvAdvanceHint.setText(String.format(getResources().getString(R.string.oneDayHint), mOneDayTourTimeBean.getData().getDay()));

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("一日游订单详情 = " + response.body());
            }
        });
    }


}
