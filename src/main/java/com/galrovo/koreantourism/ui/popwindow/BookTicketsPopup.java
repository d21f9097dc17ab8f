/*
 * Builds a date-picking booking popup in three steps. onCreate finds the views, bindEvent wires
 * the arrows and confirm, then initCalendarView limits the calendar to one year from today, marks
 * every dataList date with a scheme and scrolls to the first usable one. onCalendarIntercept
 * blocks each day without a scheme, so those marks alone decide what is selectable. Each selection
 * zeroes the counts and starts a request, and only a successful reply for the still-selected date
 * fills the counts and the price line read by confirm.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.TicketsNumberBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom popup with a calendar where only the dates in dataList can be picked. Selecting a date
 * fetches the remaining tickets, and confirm passes the date and the adult and child counts
 * fetched for it to the listener.
 */
public class BookTicketsPopup extends BottomPopupView implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarInterceptListener {


    private CalendarView mCalendarView;
    private TextView mTvMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private TextView mTvConfirm;
    /**
     * Year the picker opens at; it is set once from today and is not changed by later scrolling.
     */
    private int mCurrentYear;
    private TextView mShowMoney;

    /**
     * One pattern both parses dataList entries and formats the selected date, so entries must be
     * year-month-day with dashes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shown verbatim after the currency mark in the price line; it is never parsed.
     */
    private String ticketMoney;
    /**
     * Latest selected date; count replies for any other date are ignored by comparing against it.
     */
    private String ticketDate;
    private List<String> dataList;
    /**
     * Zeroed on every selection so confirm never reports counts left over from an earlier date.
     */
    private int adultNum;
    private int childNum;
    private Context mContext;
    private String attractionsTicketId;
    /**
     * Set through setViewOnclickListener; confirm calls it without checking.
     */
    private ViewInterface listener;

    public BookTicketsPopup(@NonNull Context context, String ticketMoney, String attractionsTicketId, List<String> dataList) {
        super(context);
        mContext = context;
        this.ticketMoney = ticketMoney;
        this.attractionsTicketId = attractionsTicketId;
        this.dataList = dataList;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mShowMoney = findViewById(R.id.tv_showMoney);
        mCalendarView.getCurDay();
        // bindEvent must run first because initCalendarView reads the views and adds the intercept
        // listener that bindEvent does not set.
        bindEvent();

        initCalendarView();
    }

    /**
     * 绑定控件点击事件
     */
    private void bindEvent() {
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);

        mImgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arrows page the calendar by month with animation, within the range set in
                // initCalendarView.
                mCalendarView.scrollToPre(true);
            }
        });
        mImgRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarView.scrollToNext(true);
            }
        });

        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selected date (null) only a toast is shown; neither branch dismisses the
                // popup.
                Calendar mCalendar = mCalendarView.getSelectedCalendar();
                if (mCalendar == null) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                } else {
                    String date = dateFormat.format(mCalendar.getTimeInMillis());
                    // The counts come from the successful count response for the selected date and
                    // are 0 before it has arrived. The listener is called without a null check, so it must be
                    // set first.
                    listener.getChildView(date, adultNum, childNum);
                }
            }
        });

    }

    /**
     * 初始化日历
     */
    private void initCalendarView() {
        // This interception is what restricts choice to dataList dates; without it every day in
        // range could be picked.
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.scrollToCurrent(false);

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        try {
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int date = calendar.get(java.util.Calendar.DAY_OF_MONTH);
            // The range runs from today to the same month and day a year later, so today being
            // month 3 day 15 ends it at month 3 day 15 of the next year.
            mCalendarView.setRange(year, month, date, year + 1, month, date);

            mCurrentYear = calendar.get(java.util.Calendar.YEAR);
            // The month is 1-based and not zero-padded, so month 3 shows as the year followed by
            // -3, the same form onMonthChange uses.
            mTvMonth.setText(mCurrentYear + "-" + (calendar.get(java.util.Calendar.MONTH) + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化默认选中日期
        Map<String, Calendar> map = new HashMap<>();

        try {
            // A null dataList throws here and is caught, leaving the map empty so every day is
            // intercepted. An unparsable entry stops marking at that entry, but the earlier marks
            // are still applied below.
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    Date date = dateFormat.parse(dataList.get(i));
                    java.util.Calendar calendars = java.util.Calendar.getInstance();
                    calendars.setTime(date);

                    // DATE and DAY_OF_MONTH are the same java.util.Calendar field, so key and
                    // value describe the same day. Duplicate dates in dataList therefore collapse
                    // into one map entry.
                    map.put(getSchemeCalendar(calendars.get(java.util.Calendar.YEAR), calendars.get(java.util.Calendar.MONTH) + 1,
                            calendars.get(java.util.Calendar.DATE), 0xFF40db25).toString(),
                            getSchemeCalendar(calendars.get(java.util.Calendar.YEAR),
                                    calendars.get(java.util.Calendar.MONTH) + 1, calendars.get(java.util.Calendar.DAY_OF_MONTH),
                                    0xFF40db25));

                }

                int year;
                int month;
                int day;

                String calendarTime = TimeUtil.getCalendarStr(calendar);

                for (int i = 0; i < dataList.size(); i++) {

                    // Scrolls to the first entry, in list order, for which TimeUtil.compareDate
                    // against today's string returns zero or more. With no such entry the calendar
                    // stays on the current month.
                    if (TimeUtil.compareDate(calendarTime, dataList.get(i), 0) >= 0) {
                        Date date = dateFormat.parse(dataList.get(i));
                        java.util.Calendar calendars = java.util.Calendar.getInstance();
                        calendars.setTime(date);

                        year = calendars.get(java.util.Calendar.YEAR);
                        month = calendars.get(java.util.Calendar.MONTH) + 1;
                        day = calendars.get(java.util.Calendar.DAY_OF_MONTH);

                        mCalendarView.scrollToCalendar(year, month, day);
                        break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try so that any marks built before a failure are still shown.
        mCalendarView.setSchemeDate(map);


        mTvMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at the year stored during setup, not the year currently on screen.
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });


    }

    /**
     * 月份改变事件
     *
     * @param year  年份
     * @param month 月份
     */
    @Override
    public void onMonthChange(int year, int month) {
        mTvMonth.setText(year + "-" + month);
    }

    @Override
    public void onYearChange(int year) {
        // The label shows only the year plus the localized suffix until the next month change
        // rewrites it.
        mTvMonth.setText(year + mContext.getResources().getString(R.string.gc_year));
    }

    /**
     * 日历选择事件
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The price line becomes visible at once but keeps its previous text until a reply for
        // this date is accepted.
        mShowMoney.setVisibility(View.VISIBLE);
        ticketDate = dateFormat.format(calendar.getTimeInMillis());
        adultNum = 0;
        childNum = 0;
        LogUtils.d("ticketDate = " + ticketDate);
        getTicketCount(ticketDate, attractionsTicketId);

    }

    // 获取门票剩余数量
    public void getTicketCount(String ticketDate, String ticketId) {
        // The context tag lets OkGo cancel the request by tag. The language header follows the
        // app's selected language, and the bearer token comes from shared preferences, empty when
        // none is stored.
        OkGo.<String>get("https://www.booking-host.example/DaHanApi/TravelMall/getTicketCount")
                .tag(getContext())
                .headers("language", LocalManageUtil.getSelectLanguage(getContext()))
                .headers("Authorization", ("Bearer " + SharePrefUtil.getString(getContext(), "token", "")))
                .params("ticketDate", ticketDate)
                .params("ticketId", ticketId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("剩余门票数量 == " + response.body());
                        try {
                            // Any exception in parsing or conversion is swallowed, leaving the
                            // line unchanged. If only the child count fails, the adult count has
                            // already been stored.
                            TicketsNumberBean ticketsNumberBean = JSON.parseObject(response.body(), TicketsNumberBean.class);
                            // The parameter ticketDate is compared with the field, so a late reply
                            // to an earlier selection is dropped, and so is any code other than
                            // 200.
                            if (200 == ticketsNumberBean.getCode() && ticketDate.equals(BookTicketsPopup.this.ticketDate)) {
                                adultNum = Integer.valueOf(ticketsNumberBean.getData().getAdultNum());
                                childNum = Integer.valueOf(ticketsNumberBean.getData().getChildNum());
                                // The price line joins date, price label, currency mark,
                                // ticketMoney, remaining label and the sum of both counts; for
                                // example, 3 adult and 2 child tickets show 5.
                                mShowMoney.setText(ticketDate + "   " +
                                        mContext.getResources().getString(R.string.ticketPrice) +
                                        ConstConfig.getInstance().getMoneyMark() +
                                        ticketMoney + "   " +
                                        mContext.getResources().getString(R.string.surplus) +
                                        (adultNum + childNum));
                            }

                        } catch (Exception e) {

                        }
                    }
                });


    }


    /*-------------------------------添加日程标注---------------------------------*/

    /**
     * 全局设置日程
     * 拦截禁用日期
     *
     * @return 如果此日期不可以被点击，请返回true
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Only days carrying a scheme, the ones built from dataList, stay clickable.
        return !calendar.hasScheme();
    }

    /**
     * Clicking a blocked day does nothing and shows no message.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * 日程标记
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        // Month is 1-based here, which is why callers add 1 to java.util.Calendar.MONTH. The
        // single empty Scheme makes hasScheme true, which is all onCalendarIntercept checks.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        Calendar.Scheme scheme = new Calendar.Scheme();
        calendar.addScheme(scheme);
        return calendar;
    }

    @Override
    protected int getImplLayoutId() {
        // BookTicketsWithTimeSlotPopup uses the same layout, which must contain every id looked up
        // in onCreate, including tv_showMoney.
        return R.layout.popup_book_tickets;
    }

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    /**
     * The counts are the remaining adult and child tickets from the last accepted reply, or 0 when
     * none has been accepted.
     */
    public interface ViewInterface {
        public void getChildView(String ticketDate, int adultNum, int childNum);
    }
}
