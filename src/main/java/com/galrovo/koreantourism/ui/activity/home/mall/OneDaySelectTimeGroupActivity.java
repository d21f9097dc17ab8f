/*
 * Lets the user book a group one-day tour by choosing a departure date, a pickup point and counts
 * of children and adults, then hands everything to UploadOneDayTripActivity. On start, the tour
 * details arrive through the intent, the first price request goes out, and the server is asked
 * which days can be booked. That reply configures the calendar's range and bookable dates. Each
 * change to either counter sends a new price request, and only the reply matching the current
 * counts fills mFeeDetail. Submitting needs a chosen date (startTime), a pickup location
 * (localName and localTime, from OnCarLocationActivity) and mFeeDetailValid to be true.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 跟团游行程类型
 */
public class OneDaySelectTimeGroupActivity extends BaseActivity implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;//标题栏
    @BindView(R.id.tv_advanceHint)
    TextView mTvAdvanceHint;//提前几天预订提示
    @BindView(R.id.img_left)
    ImageView mImgLeft;//日历向左
    @BindView(R.id.tv_month)
    TextView mTvMonth;//选中的日历月份
    @BindView(R.id.img_right)
    ImageView mImgRight;//日历向右
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;//日历控件
    @BindView(R.id.tv_travelTime)
    TextView mTvTravelTime;//出发时间
    @BindView(R.id.cv_young)
    CustomCarGoodsCounterView mCvYoung;//小孩人数选择
    @BindView(R.id.adult)
    AdultCounterView mAdult;//大人人数选择
    @BindView(R.id.perCapitaYang)
    TextView mPerCapitaYang;//儿童人均价格
    @BindView(R.id.perCapitaAdult)
    TextView mPerCapitaAdult;//成年人人均价格
    @BindView(R.id.tv_groupMoney)
    TextView mTvGroupMoney;//跟团游总价格
    private OneDaySpotDetailResp.DataBean mDataBean;//一日游产品详情接口数据
    private double adultUnitPrice;//成人单价
    private double childUnitPrice;//孩子单价
    /**
     * Stays empty until the calendar reports a selection, and the submit check relies on that. It
     * is then held in sdf's yyyy-MM-dd form.
     */
    private String startTime = "";//开始出发日期
    private FeeDetailBean mFeeDetail = new FeeDetailBean();//费用明细
    /**
     * True only between a successful price reply for the current counts and the next
     * calculatePrice call. It guards submission so that a stale or failed fee detail is never
     * forwarded.
     */
    private boolean mFeeDetailValid;
    @BindView(R.id.tv_location)
    TextView mTvLocation;//上车位置
    /**
     * Written only by onActivityResult, together with localTime.
     */
    private String localName;//地名
    private String localTime;//地点时间
    @BindView(R.id.tv_fightWithPeople)
    TextView mTvFightWithPeople;
    @BindView(R.id.select_trip_time_scroll)
    ScrollView mSelectTripTimeScroll;//滚动视图

    /**
     * Kept from the last successful booking-calendar reply.
     */
    private OneDayTourTimeBean mOneDayTourTimeBean;
    /**
     * Shared for parsing the server's bookable dates and for formatting the selected day. Both
     * sides therefore use the same yyyy-MM-dd pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set from the first bookable or first listed date in initCalendarView. The month title's
     * click handler reads it to open the year picker on that year.
     */
    private int mCurrentYear;//当前显示的年份

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_trip_time);
        // Binding must happen before initData, because everything after it uses the @BindView
        // fields.
        ButterKnife.bind(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();//左边按钮点击监听
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        initData();
    }

    /**
     * Handles the calendar arrows, the submit button and the pickup-location row.
     */
    @OnClick({R.id.img_left, R.id.img_right, R.id.layout_groupBy, R.id.collectionTimeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left://日历向左切换月份
                mCalendarView.scrollToPre(true);
                break;
            case R.id.img_right://日历向右切换月份
                mCalendarView.scrollToNext(true);
                break;
            case R.id.layout_groupBy://提交参团人信息
                // The checks run in a fixed order (date, then pickup location, then price), and
                // only the first failing one is reported.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDate));
                    return;
                }
                if (TextUtils.isEmpty(mTvLocation.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseCarLocationHint));
                    // Scrolls to the bottom, where the pickup-location row is.
                    mSelectTripTimeScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    return;
                }

                // Stays false while a price request is pending, or after it failed or returned a
                // non-200 code.
                if (!mFeeDetailValid) {
                    ToastUtil.showToast(getResources().getString(R.string.noDataService));
                    return;
                }
                Intent intent = new Intent(OneDaySelectTimeGroupActivity.this, UploadOneDayTripActivity.class);
                intent.putExtra("detailInfo", mDataBean);
                intent.putExtra("travellerTime", startTime);
                // For example, 2 children and 1 adult give allPeople 3 next to the separate child
                // and adult counts.
                intent.putExtra("allPeople", mCvYoung.getGoodsNumber() + mAdult.getGoodsNumber());
                intent.putExtra("child", mCvYoung.getGoodsNumber());
                intent.putExtra("adult", mAdult.getGoodsNumber());
                intent.putExtra("peopleInfo", mFeeDetail);
                intent.putExtra("localName", localName);
                intent.putExtra("localTime", localTime);
                intent.putExtra("type", "Group");//跟团游
                startActivity(intent);
                break;
            case R.id.collectionTimeLayout://点击上车位置
                Intent intent1 = new Intent(OneDaySelectTimeGroupActivity.this, OnCarLocationActivity.class);
                // The reply comes back in onActivityResult under request code 101.
                intent1.putExtra("mLocal", mDataBean.getSetPlace());
                startActivityForResult(intent1, 101);
                break;
            default:
                break;
        }
    }

    //获取地址的返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 2 for request 101 is applied. Any other result leaves the previous
        // location in place.
        if (resultCode == 2) {
            if (requestCode == 101) {
                localName = intent.getStringExtra("localName");
                localTime = intent.getStringExtra("localTime");
                // Shown as "time - name". The submit check tests this text view, not the two
                // fields.
                mTvLocation.setText(localTime + " - " + localName);
            }
        }
    }

    /**
     * Reads the tour bean and trip type from the launching intent. It must run after binding,
     * because every later step uses mDataBean and the views.
     */
    private void initData() {
        String tripType = getIntent().getStringExtra("tripType");
        mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");


        // This hint is temporary. A successful getOneDayTourDetail reply replaces it with text
        // holding the advance-booking day count.
        if ("oneDayTrip".equals(tripType)) {
            mTvAdvanceHint.setText(R.string.oneDayHint);
        } else if ("groupTrip".equals(tripType)) {
            mTvAdvanceHint.setText(R.string.groupHint);
        }


        // Starts at one adult, so the first price request already has at least one traveller.
        mAdult.setGoodsNumber(1);
        if (!CommonUtils.isEmpty(mDataBean)) {
            // The unit prices only feed the per-category fees in calculatePrice. The total charged
            // comes from the server.
            childUnitPrice = Double.valueOf(mDataBean.getClusterChildrenPrice());
            adultUnitPrice = Double.valueOf(mDataBean.getClusterAdultPrice());

            mPerCapitaYang.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mDataBean.getClusterChildrenPrice()) + "/" + getResources().getString(R.string.num_person));
            mPerCapitaAdult.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mDataBean.getClusterAdultPrice()) + "/" + getResources().getString(R.string.num_person));
        }
        // The first price request uses the starting counts. The counter listeners are attached
        // after it, so only later changes trigger new requests.
        calculatePrice();
        setSelectPeople();
        getOneDayTourDetail();//一日游的日历
    }

    private void setSelectPeople() {
        // Each counter change re-prices. Rapid taps can leave several requests in flight, and
        // calculatePrice drops the stale replies.
        mCvYoung.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int number) {
                calculatePrice();
            }
        });
        mAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int number) {
                calculatePrice();
            }
        });
    }

    //日历控件初始化
    private void initCalendarView(OneDayTourTimeBean oneDayTourTimeBean) {
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);
        if ("0".equals(oneDayTourTimeBean.getData().getFlag())) {
            Map<String, Calendar> map = new HashMap<>();
            try {
                if (oneDayTourTimeBean.getData().getPredictableDate().size() > 0) {
                    for (int i = 0; i < oneDayTourTimeBean.getData().getPredictableDate().size(); i++) {
                        Date newdate = sdf.parse(oneDayTourTimeBean.getData().getPredictableDate().get(i));
                        java.util.Calendar c = java.util.Calendar.getInstance();
                        c.setTime(newdate);
                        // The map key is the library Calendar's string form, and the value is an
                        // equal Calendar carrying the scheme. A date listed twice simply replaces
                        // its entry.
                        map.put(getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), 0xFF40DB25).toString(),
                                getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), 0xFF40DB25));
                    }


                    if (oneDayTourTimeBean.getData().getPredictableDate().size() > 0) {
                        // Uses the list's first entry as the day to show initially, and sets
                        // mCurrentYear and the title from it.
                        Date newdate = sdf.parse(oneDayTourTimeBean.getData().getPredictableDate().get(0));
                        java.util.Calendar c = java.util.Calendar.getInstance();
                        c.setTime(newdate);
                        mCalendarView.scrollToCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
                        mCurrentYear = c.get(java.util.Calendar.YEAR);
                        int mCurrentMonth = c.get(java.util.Calendar.MONTH) + 1;
                        mTvMonth.setText(mCurrentYear + getResources().getString(R.string.gc_year) + mCurrentMonth + getResources().getString(R.string.gc_month));
                    }
                }
                // The range starts at the day TimeUtil returns for an offset of 1 and ends on the
                // same month and day one year later. Calendar.MONTH is zero-based, hence the +1.
                // For example, month index 4 becomes month 5 at both ends of the range.
                java.util.Calendar firstBookableDay = TimeUtil.getSpecifiedDayAfterAddDay2(1);
                mCalendarView.setRange(firstBookableDay.get(java.util.Calendar.YEAR), firstBookableDay.get(java.util.Calendar.MONTH) + 1, firstBookableDay.get(java.util.Calendar.DATE), firstBookableDay.get(java.util.Calendar.YEAR) + 1, firstBookableDay.get(java.util.Calendar.MONTH) + 1, firstBookableDay.get(java.util.Calendar.DATE));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Applied outside the try block, so the marks gathered before any parse failure still
            // take effect.
            mCalendarView.setSchemeDate(map);
        } else {
            // The offset here is the server's advance-booking day count, so the earliest
            // selectable date moves with it.
            java.util.Calendar firstBookableDay = TimeUtil.getSpecifiedDayAfterAddDay2(oneDayTourTimeBean.getData().getDay());

            try {
                mCalendarView.setRange(firstBookableDay.get(java.util.Calendar.YEAR), firstBookableDay.get(java.util.Calendar.MONTH) + 1, firstBookableDay.get(java.util.Calendar.DATE), firstBookableDay.get(java.util.Calendar.YEAR) + 1, firstBookableDay.get(java.util.Calendar.MONTH) + 1, firstBookableDay.get(java.util.Calendar.DATE));
                mCurrentYear = firstBookableDay.get(java.util.Calendar.YEAR);
                int mCurrentMonth = firstBookableDay.get(java.util.Calendar.MONTH) + 1;
                // English shows "year-month". Other languages append localized year and month
                // suffixes.
                if (ConstConfig.getInstance().getIsEnglish()) {
                    mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(mCurrentMonth));
                } else {
                    mTvMonth.setText(String.valueOf(mCurrentYear) + getResources().getString(R.string.gc_year) + String.valueOf(mCurrentMonth) + getResources().getString(R.string.gc_month));
                }

                mCalendarView.scrollToCalendar(firstBookableDay.get(java.util.Calendar.YEAR), firstBookableDay.get(java.util.Calendar.MONTH) + 1, firstBookableDay.get(java.util.Calendar.DATE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Tapping the month title opens the library's year picker at mCurrentYear.
        mTvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.showYearSelectLayout(mCurrentYear);

            }
        });
    }

    /**
     * Builds a library Calendar for one day with a scheme colour. An empty Scheme is added so that
     * the day reports hasScheme(), which onCalendarIntercept depends on.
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


    //月份
    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(year) + "-" + String.valueOf(month));
        } else {
            mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year) + String.valueOf(month) + getResources().getString(R.string.gc_month));
        }
    }

    @Override
    public void onYearChange(int year) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(year));
        } else {
            mTvMonth.setText(String.valueOf(year) + getResources().getString(R.string.gc_year));
        }
    }


    /**
     * 日历控件的监听点击事件
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is ignored, so any selection the view reports overwrites startTime. The time in
        // milliseconds is turned into a yyyy-MM-dd string with sdf.
        startTime = sdf.format(calendar.getTimeInMillis());
        mTvTravelTime.setText(getResources().getString(R.string.travelTime) + "：" + startTime);
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        if ("0".equals(mDataBean.getFlag())) {
            return !calendar.hasScheme();
        } else {
            return false;
        }
    }


    /**
     * 计算真实价格
     */
    public void calculatePrice() {
        final int childNumber = mCvYoung.getGoodsNumber();
        final int adultsNumber = mAdult.getGoodsNumber();
        // Cleared before sending, so submission stays blocked until the matching reply arrives.
        mFeeDetailValid = false;
        Map<String, String> map = new HashMap<>();
        map.put("adultsNumber", String.valueOf(mAdult.getGoodsNumber()));
        map.put("childNumber", String.valueOf(mCvYoung.getGoodsNumber()));
        // No coupon is applied on this screen, and status is fixed at "1".
        map.put("couponUserId", "");
        map.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        map.put("oneDayTourId", mDataBean.getOneDayTourId());
        map.put("status", "1");

        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.travelapp.example/DaHanApi/price/getOneDayTourPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//添加国际标识
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一日游计算金额 = " + response.body());
                        if (childNumber != mCvYoung.getGoodsNumber() || adultsNumber != mAdult.getGoodsNumber()) {
                            return;
                        }
                        try {
                            OneDayTripCalculationResp oneDayTripCalculationResp = JSON.parseObject(response.body(), OneDayTripCalculationResp.class);
                            // Code 200 fills the fee detail, 700 opens the login screen, and any
                            // other code shows the no-data toast. Only the 200 path sets
                            // mFeeDetailValid.
                            if (200 == oneDayTripCalculationResp.getCode()) {
                                //需要支付金额
                                mTvGroupMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(oneDayTripCalculationResp.getData().getTotalMoney()));
                                // Counts are read when the response arrives, and match those the
                                // request was sent with.
                                mFeeDetail.setChild(mCvYoung.getGoodsNumber());//孩子数量
                                mFeeDetail.setAdult(mAdult.getGoodsNumber());//大人数量
                                // Per-category fees are worked out locally from the unit prices
                                // and kept to two decimals by getDoubleKeepTwo. For example, a
                                // child price of 35.5 times 2 children gives 71.0. The total and
                                // the original price come from the server.
                                mFeeDetail.setChileFee(CommonUtils.getDoubleKeepTwo(childUnitPrice * mCvYoung.getGoodsNumber()));//孩子金额
                                mFeeDetail.setAdultFee(CommonUtils.getDoubleKeepTwo(adultUnitPrice * mAdult.getGoodsNumber()));//大人金额
                                mFeeDetail.setAllPeople(mCvYoung.getGoodsNumber() + mAdult.getGoodsNumber());//总人数
                                mFeeDetail.setAllMoney(oneDayTripCalculationResp.getData().getTotalMoney());//总金额
                                mFeeDetail.setSubtotalMoney(oneDayTripCalculationResp.getData().getOriginalPrice());//原价
                                // Coupon money is reset to "0" when there is no reduction.
                                // Otherwise it is set to the reduction.
                                if (CommonUtils.isEmpty(oneDayTripCalculationResp.getData().getReducePrice())) {
                                    mFeeDetail.setCouponMoney("0");
                                } else {
                                    mFeeDetail.setCouponMoney(oneDayTripCalculationResp.getData().getReducePrice());
                                }
                                // Set last, so an exception while filling the fields leaves
                                // submission blocked.
                                mFeeDetailValid = true;
                            } else {
                                if (700 == oneDayTripCalculationResp.getCode()) {
                                    gotoActivity(LoginActivity.class);
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.noDataService));
                                }
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed leaves mFeeDetailValid false and shows
                            // the no-data toast.
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.noDataService));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 获取一日游提前几天预定
     */
    public void getOneDayTourDetail() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/TravelMall/v2/oneDayTourDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))//添加国际标识
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("groupStatus", "1")
                .params("travelMallId", mDataBean.getTravelMallId())
                .execute(new StringCallback() {
                    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取一日游提前几天预订 == " + response.body());
                        try {
                            mOneDayTourTimeBean = JSON.parseObject(response.body(), OneDayTourTimeBean.class);
                            if (200 == mOneDayTourTimeBean.getCode()) {
                                initCalendarView(mOneDayTourTimeBean);
                                // Puts the server's advance-booking day count into the oneDayHint
                                // string, replacing the text initData chose from tripType.
                                mTvAdvanceHint.setText(String.format(getResources().getString(R.string.oneDayHint), mOneDayTourTimeBean.getData().getDay()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.noDataService));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only logs the body. No calendar setup or toast follows.
                        LogUtils.d("一日游订单详情 = " + response.body());
                    }
                });
    }


}
