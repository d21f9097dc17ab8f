/*
 * Lets the user pick a one-day tour's group mode, travel date, meeting place and time, and adult
 * and child counts, then passes them to the next booking screen. The detail bean in the launching
 * intent drives everything: the first group mode's status sets the default adult count, and every
 * mode or counter change posts a new price request. Only the latest request's successful answer
 * fills the price labels and the shared fee-detail bean. A separate GET loads the bookable dates,
 * which preselect a date and feed the date popup. The next step runs only after a date, a meeting
 * place and a current successful price exist, and it sends a user who is not logged in to the
 * login screen.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.GridViewAdapter;
import com.galrovo.koreantourism.adapter.home.mall.OneDayTripCalculationResp;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.FeeDetailBean;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;
import com.galrovo.koreantourism.bean.home.mall.OneDayTourTimeBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.OnedayTripWithTimeSlotPopup;
import com.galrovo.koreantourism.ui.popwindow.PeopleInfoPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CusGridView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预约
 */
public class OneDaySelectTimeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.show_selectdate)
    TextView mShowSelectdate;
    @BindView(R.id.choose_date_click)
    RelativeLayout mChooseDateClick;
    @BindView(R.id.tv_locationtime)
    TextView mTvLocationtime;
    @BindView(R.id.ll_choosetimearea_click)
    LinearLayout mLlChoosetimeareaClick;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_rechoose_click)
    TextView mTvRechooseClick;
    @BindView(R.id.tv_next_click)
    TextView mTvNextClick;
    @BindView(R.id.select_trip_time_scroll)
    NestedScrollView mSelectTripTimeScroll;
    @BindView(R.id.perCapitaAdult)
    TextView mPerCapitaAdult;
    @BindView(R.id.perCapitaYang)
    TextView mPerCapitaYang;
    @BindView(R.id.img_ask_click)
    TextView mImgAskClick;
    @BindView(R.id.gridView)
    CusGridView mGridView;
    @BindView(R.id.adult)
    AdultCounterView mAdult;
    @BindView(R.id.cv_young)
    CustomCarGoodsCounterView mCvYoung;
    @BindView(R.id.tv_peopleInfo)
    TextView mTvPeopleInfo;

    /**
     * Index of the group-mode grid entry last applied. It starts at 0 to match the first mode used
     * as the default in initData, so tapping the entry already in use does not reset the counts or
     * reprice.
     */
    int selectorPosition = 0;
    private GridViewAdapter mAdapter;
    /**
     * Group modes taken from the detail bean. A status of "0" selects the private-group path with
     * 8 default adults; any other value selects the shared path with 1 adult.
     */
    private List<OneDaySpotDetailResp.DataBean.GroupModeBean> GroupModelist;
    private OneDaySpotDetailResp.DataBean mDataBean;
    /**
     * Status of the selected group mode. It is sent with both requests and decides which
     * meeting-place screen opens, and it stays empty until initData runs.
     */
    private String groupType = "";

    /**
     * Bookable-date response. It is null until the GET parses, and is reset to null when parsing
     * fails, so the date row then refetches instead of opening the popup.
     */
    private OneDayTourTimeBean mOneDayTourTimeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations_now);

        // Binding has to follow setContentView so the annotated views exist; initData below writes
        // into the bound counters.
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

    private void initData() {

        // Requires a "detailInfo" extra with at least one group mode; a missing extra or an empty
        // list makes get(0) throw here.
        mDataBean = (OneDaySpotDetailResp.DataBean) getIntent().getSerializableExtra("detailInfo");
        GroupModelist = mDataBean.getGroupMode();
        groupType = GroupModelist.get(0).getStatus();
        if ("0".equals(groupType)) {
            // For example, status "0" starts at 8 adults and another status starts at 1, with
            // children left at the counter's own start value.
            mAdult.setGoodsNumber(8);
        } else {
            mAdult.setGoodsNumber(1);
        }

        mAdapter = new GridViewAdapter(this, GroupModelist);
        mGridView.setAdapter(mAdapter);

        // 给GridView添加消息监听
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {

                // 改变背景颜色
                mAdapter.changeState(position);

                // A new entry resets adults to the mode's default and children to 0, clears the
                // chosen meeting place and reprices; the place is cleared because each group type
                // uses its own place screen, so the next-step check forces a fresh pick.
                if (selectorPosition != position) {
                    selectorPosition = position;
                    groupType = GroupModelist.get(position).getStatus();
                    if ("0".equals(groupType)) {
                        mAdult.setGoodsNumber(8);
                        mCvYoung.setGoodsNumber(0);
                    } else {
                        mAdult.setGoodsNumber(1);
                        mCvYoung.setGoodsNumber(0);
                    }
                    mTvLocationtime.setText("");
                    calculatePrice();
                }
            }
        });

        // The first price is requested before the counter listeners are attached in
        // setSelectPeople.
        calculatePrice();
        setSelectPeople();

        // The dates are fetched with the groupType current at this call, which is the first mode's
        // status.
        getOneDayTourDetail();

    }

    @OnClick({R.id.choose_date_click, R.id.ll_choosetimearea_click, R.id.tv_next_click, R.id.img_ask_click,
            R.id.tv_rechoose_click, R.id.tv_peopleInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_date_click:
                //选择日期
                if (CommonUtils.isEmpty(mOneDayTourTimeBean) || 200 != mOneDayTourTimeBean.getCode()
                        || mOneDayTourTimeBean.getData() == null) {
                    // When the dates are not loaded, were cleared after a parse failure, or came
                    // back without code 200, a tap only refetches them; the popup opens on a later
                    // tap.
                    getOneDayTourDetail();
                } else {
                    // Flag "0" means an explicit date list, and an empty list only shows a toast.
                    // Any other flag, or a non-empty list, opens the popup with the response and
                    // the tour's week data.
                    if ("0".equals(mOneDayTourTimeBean.getData().getFlag())
                            && mOneDayTourTimeBean.getData().getPredictableDate().size() == 0) {
                        ToastUtil.showToast(getResources().getString(R.string.toGetAnEffectiveDate));
                    } else {
                        OnedayTripWithTimeSlotPopup onCarPopup = (OnedayTripWithTimeSlotPopup) new XPopup.Builder(this)
                                .asCustom(new OnedayTripWithTimeSlotPopup(this, mOneDayTourTimeBean, mDataBean.getWeek()))
                                .show();
                        // The string the popup hands back becomes the shown date, and the next
                        // step later reads that text as the travel time.
                        onCarPopup.setViewOnclickListener(s -> {
                            mShowSelectdate.setText(s);
                            onCarPopup.dismiss();
                        });
                    }
                }

                break;

            case R.id.img_ask_click:
                Bundle bundle = new Bundle();
                bundle.putString("text", getResources().getString(R.string.group_difference));
                // Hands the web screen the group-difference string and the page address stored in
                // the detail bean.
                bundle.putString("loadUrl", mDataBean.getGroupModeUrl());
                gotoActivity(WebDetailsActivity.class, bundle, false);
                break;
            case R.id.ll_choosetimearea_click: // 出发碰头地

                // Nothing happens while no group mode status is known.
                if (TextUtils.isEmpty(groupType)) return;
                // The private path uses request code 102 and the shared path uses 101, but
                // onActivityResult treats both results the same way.
                if ("0".equals(groupType)) { //包团
                    Intent locationIntent = new Intent(this, InputLocationActivity.class);
                    locationIntent.putExtra("mLocalTime", mDataBean.getSetTime());
                    startActivityForResult(locationIntent, 102);

                } else {  //拼团
                    Intent locationIntent = new Intent(this, OnCarLocationActivity.class);
                    locationIntent.putExtra("mLocal", mDataBean.getSetPlace());
                    startActivityForResult(locationIntent, 101);
                }
                break;
            // Checks run in order (date, then meeting place, then a valid current price), and the
            // first one that fails shows a toast and stops.
            case R.id.tv_next_click:
                //下一步
                if (TextUtils.isEmpty(mShowSelectdate.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDate));
                    return;
                }
                if (TextUtils.isEmpty(mTvLocationtime.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.chooseCarLocationHint2));
                    mSelectTripTimeScroll.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                // This flag is false while a price request is pending and after any non-200
                // answer, error or parse failure, so the user cannot continue with totals that do
                // not match the counters.
                if (!mFeeDetailValid) {
                    ToastUtil.showToast(getResources().getString(R.string.noDataService));
                    return;
                }
                if (ConstConfig.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(this, UploadOneDayTripActivity.class);
                    intent.putExtra("detailInfo", mDataBean);
                    intent.putExtra("travellerTime", mShowSelectdate.getText().toString());
                    // The total is children plus adults; for example, 8 adults and 2 children send
                    // 10.
                    intent.putExtra("allPeople", (mCvYoung.getGoodsNumber() + mAdult.getGoodsNumber()));//总人数
                    intent.putExtra("child", mCvYoung.getGoodsNumber());//小孩人数
                    intent.putExtra("localTime", localTime);
                    intent.putExtra("localName", localName);
                    intent.putExtra("adult", mAdult.getGoodsNumber());
                    // Holds the values from the latest price response, which succeeded, as the
                    // check above stops the step while it is failed or pending.
                    intent.putExtra("peopleInfo", mFeeDetail);
                    intent.putExtra("type", groupType);
                    startActivity(intent);
                } else {
                    // Without a login the user goes to the login screen, and every choice stays on
                    // this screen.
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_rechoose_click://重选
                // Resets only the counts to the current mode's default; the date and meeting place
                // are kept, and repricing depends on the counters' own listeners.
                if ("0".equals(groupType)) {
                    mAdult.setGoodsNumber(8);
                    mCvYoung.setGoodsNumber(0);
                } else {
                    mAdult.setGoodsNumber(1);
                    mCvYoung.setGoodsNumber(0);
                }
                break;

            case R.id.tv_peopleInfo:
                new XPopup.Builder(this).asCustom(new PeopleInfoPop(this)).show();
                break;
        }
    }

    private void setSelectPeople() {
        // Each counter change reprices, and because every call bumps the request number, only the
        // last of several quick taps updates the totals.
        mCvYoung.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int num) {
                calculatePrice();
            }
        });
        mAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int num) {
                calculatePrice();
            }
        });
    }

    private String localTime;
    private String localName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is accepted; any other result, such as RESULT_CANCELED (0) after
        // going back, leaves the earlier place and time.
        if (resultCode == 2) {
            if (requestCode == 101) {
                localName = data.getStringExtra("localName");
                localTime = data.getStringExtra("localTime");
                // Shown as "time - name", for example "09:00 - Station". The next-step check only
                // tests that this text is non-empty.
                mTvLocationtime.setText(localTime + " - " + localName);
            } else if (requestCode == 102) {
                localName = data.getStringExtra("localName");
                localTime = data.getStringExtra("localTime");
                mTvLocationtime.setText(localTime + " - " + localName);
            }
        }
    }

    /**
     * Counts price requests. Each response compares the number it captured with this field and
     * ignores itself if a newer request has started; for example, when requests 3 and 4 are both
     * pending, a late answer to 3 is dropped.
     */
    private int mPriceRequestSeq;
    /**
     * Set to true only by a code-200 answer to the newest request.
     */
    private boolean mFeeDetailValid;

    //计算金额
    public void calculatePrice() {
        // The number is raised and the flag cleared before the request is sent, so an answer to an
        // older request can no longer set the flag.
        final int requestSeq = ++mPriceRequestSeq;
        mFeeDetailValid = false;
        Map<String, String> map = new HashMap<>();
        // Counts are sent as strings because the JSON body is built from a string map.
        map.put("adultsNumber", String.valueOf(mAdult.getGoodsNumber()));  // 成人数
        map.put("childNumber", String.valueOf(mCvYoung.getGoodsNumber()));//小孩数
        // No coupon is applied, so the coupon id is sent empty.
        map.put("couponUserId", "");
        map.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        map.put("oneDayTourId", mDataBean.getOneDayTourId());
        map.put("status", groupType); //0包团，1拼团
        JSONObject jsonObject = new JSONObject(map);
        // Sends the selected language and a bearer token read from shared preferences, which is
        // empty when no token is stored.
        PostRequest request = (PostRequest) OkGo.post("https://www.travel-app.example/DaHanApi/price/getOneDayTourPrice")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("一日游计算金额 = " + response.body());
                // Stale answers are dropped before parsing, so they change neither the labels nor
                // the fee bean.
                if (requestSeq != mPriceRequestSeq) return;
                try {
                    OneDayTripCalculationResp oneDayTripCalculationResp = JSON.parseObject(response.body(), OneDayTripCalculationResp.class);
                    if (200 == oneDayTripCalculationResp.getCode()) {
                        // Unit prices and the total are shown with the currency mark and comma
                        // grouping, and each unit price is followed by the per-person label.
                        mPerCapitaYang.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(oneDayTripCalculationResp.getData().getChildUnitPrice())
                                + "/" + getResources().getString(R.string.num_person));
                        mPerCapitaAdult.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(oneDayTripCalculationResp.getData().getAdultUnitPrice())
                                + "/" + getResources().getString(R.string.num_person));
                        mTvAllMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(oneDayTripCalculationResp.getData().getTotalMoney()));
                        // The counts are read when the answer arrives. They still match the counts
                        // that were sent, because any counter change since then would have started
                        // a newer request and made this answer stale.
                        mFeeDetail.setChild(mCvYoung.getGoodsNumber());
                        mFeeDetail.setAdult(mAdult.getGoodsNumber());
                        mFeeDetail.setChileFee(oneDayTripCalculationResp.getData().getChildPrice());//小孩费用
                        mFeeDetail.setAdultFee(oneDayTripCalculationResp.getData().getAdultPrice());//成人费用
                        mFeeDetail.setAllPeople(mCvYoung.getGoodsNumber() + mAdult.getGoodsNumber());//总人数
                        mFeeDetail.setAllMoney(oneDayTripCalculationResp.getData().getTotalMoney());//总金额
                        mFeeDetail.setSubtotalMoney(oneDayTripCalculationResp.getData().getOriginalPrice());//小计
                        // The coupon amount is set to "0" when no reduction is returned.
                        // Otherwise it is set to the reduction.
                        if (CommonUtils.isEmpty(oneDayTripCalculationResp.getData().getReducePrice())) {
                            mFeeDetail.setCouponMoney("0");//优惠券
                        } else {
                            mFeeDetail.setCouponMoney(oneDayTripCalculationResp.getData().getReducePrice());
                        }
                        // Set only after every field is filled, so an exception partway through
                        // leaves the price invalid.
                        mFeeDetailValid = true;
                    } else if (700 == oneDayTripCalculationResp.getCode()) {
                        // Code 700 sends the user to log in, and the price stays invalid.
                        gotoActivity(LoginActivity.class);
                    } else {
                        // Any other code shows a toast and leaves the flag false, which blocks the
                        // next step until a later request succeeds.
                        ToastUtils.show(getResources().getString(R.string.noDataService));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error changes no state, so the flag stays false from the request's
                // start and the next step remains blocked.
                super.onError(response);
            }
        });
    }

    /**
     * One bean is reused for every answer and passed to the next screen. It is created with the
     * activity, before onCreate, so calculatePrice never sees it as null.
     */
    private FeeDetailBean mFeeDetail = new FeeDetailBean();//明细数据

    // 获取一日游可选择的时间
    public void getOneDayTourDetail() {
        // Asks for the bookable dates of this tour for the current group status.
        GetRequest getRequest = (GetRequest) OkGo.get("https://www.travel-app.example/DaHanApi/TravelMall/v2/oneDayTourDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("groupStatus", groupType)
                .params("travelMallId", mDataBean.getTravelMallId());
        getRequest.execute(new StringCallback() {
            @Override
            @SuppressLint({"SetTextI18n", "StringFormatMatches"})
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取一日游提前几天预订 == " + response.body());
                try {
                    // The response is stored before its code is checked; a non-200 answer is kept
                    // but fails the date row's code check, which then refetches.
                    mOneDayTourTimeBean = JSON.parseObject(response.body(), OneDayTourTimeBean.class);
                    if (200 == mOneDayTourTimeBean.getCode()) {
                        if ("0".equals(mOneDayTourTimeBean.getData().getFlag())) {
                            // For flag "0" the first listed date is preselected, and an empty list
                            // clears the shown date.
                            if (mOneDayTourTimeBean.getData().getPredictableDate().size() > 0) {
                                mShowSelectdate.setText(mOneDayTourTimeBean.getData().getPredictableDate().get(0));
                            } else {
                                mShowSelectdate.setText("");
                            }
                        } else if ("2".equals(mOneDayTourTimeBean.getData().getFlag())) {

                            // The candidate date comes from TimeUtil using the response's day
                            // value and is formatted as yyyy-MM-dd.
                            Calendar aDate = TimeUtil.getSpecifiedDayAfterAddDay2(mOneDayTourTimeBean.getData().getDay());
                            String dataplus = new SimpleDateFormat("yyyy-MM-dd").format(aDate.getTime());

                            String week = getDayofWeek(dataplus);// yyyy-MM-dd-->>week

                            try {
                                // The date's three-letter weekday is matched against the week data
                                // with contains. If it is found, the date is shown only when at
                                // least one entry from TimeUtil.getSevendate is absent from that
                                // data; otherwise the earlier text stays.
                                if (mOneDayTourTimeBean.getData().getWeek().contains(week)) {
                                    List<String> WeekList = TimeUtil.getSevendate(dataplus);
                                    for (String weekTime : WeekList) {
                                        if (!mOneDayTourTimeBean.getData().getWeek().contains(weekTime)) {
                                            mShowSelectdate.setText(dataplus);
                                            break;
                                        }
                                    }
                                } else {
                                    // A weekday not present in the week data shows the candidate
                                    // date directly.
                                    mShowSelectdate.setText(dataplus);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Any other flag shows the derived date with no weekday check.
                            Calendar aDate = TimeUtil.getSpecifiedDayAfterAddDay2(mOneDayTourTimeBean.getData().getDay());
                            String dataplus = new SimpleDateFormat("yyyy-MM-dd").format(aDate.getTime());
                            mShowSelectdate.setText(dataplus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the bean after a parse failure makes the next date-row tap fetch
                    // again.
                    mOneDayTourTimeBean = null;
                    ToastUtils.show(getResources().getString(R.string.noDataService));
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only logs; the stored date bean keeps its previous value, which is null on the
                // first load.
                LogUtils.d("一日游订单详情 = " + response.body());
            }
        });
    }

    /**
     * Returns the English three-letter weekday of a yyyy-MM-dd string, whatever the device locale
     * is, so it can be matched against the tour's week data. An empty string uses the current
     * time; an unparsable string leaves the calendar at the current time as well.
     */
    private String getDayofWeek(String bundleTime) {
        String Week = "";
        Calendar cal = Calendar.getInstance();
        if (bundleTime.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(bundleTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(new Date(date.getTime()));
            }
        }
        // All seven Calendar day constants are covered, so the result is never empty; for example,
        // a Sunday date gives "Sun".
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                Week = "Sun";
                break;
            case Calendar.MONDAY:
                Week = "Mon";
                break;
            case Calendar.TUESDAY:
                Week = "Tue";
                break;
            case Calendar.WEDNESDAY:
                Week = "Wed";
                break;
            case Calendar.THURSDAY:
                Week = "Thu";
                break;
            case Calendar.FRIDAY:
                Week = "Fri";
                break;
            case Calendar.SATURDAY:
                Week = "Sat";
                break;
        }
        LogUtils.d("week-->" + Week);
        return Week;
    }

}
