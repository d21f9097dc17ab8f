/*
 * Bottom popup for picking a date range that starts three days ahead and reaches about a year out,
 * with each range limited to 1 to 30 days. onCreate finds the views, and bindEvent calls
 * initAdapter, which registers this class as the calendar's range, month and year listener, sets
 * the selectable window and writes the first header label. The calendar library then calls
 * onCalendarRangeSelect. A start tap stores startTime and clears endTime, and an end tap stores
 * endTime, both as yyyy-MM-dd text. onMonthChange and onYearChange rewrite the header. Confirm
 * hands both strings to the listener from setViewOnclickListener, which must be set first.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;

//选择时间 范围 一年内选择
public class RangeDateOneYearPopupV3 extends BottomPopupView implements CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {
    private TextView mTvMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private CalendarView mCalendarView;
    private TextView mTvConfirm;

    /**
     * Stays empty until a first day is tapped; confirm checks it and only shows a toast while it
     * is empty.
     */
    private String startTime = "";
    /**
     * Reset to empty on every new start tap, so the listener can receive an empty end when only
     * one day was picked.
     */
    private String endTime = "";

    //当前年份
    private int mCurrentYear;

    /**
     * Uses the default time zone; the milliseconds passed to format are accepted by DateFormat as
     * a Number.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Context mContext;
    private ViewInterface listener;

    public interface ViewInterface {
        /**
         * Start and end arrive as yyyy-MM-dd text, and end may be empty.
         */
        void getChildView(String startTime, String endTime);
    }

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    public RangeDateOneYearPopupV3(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_date_one_year;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //控件 初始化操作
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);

        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);

        bindEvent();
    }

    private void bindEvent() {
        //初始化 相关 内容
        initAdapter();

        //左键
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            // Paging is done by the calendar itself; the header then updates through
            // onMonthChange.
            @Override
            public void onClick(View v) {
                //切换上一个月
                mCalendarView.scrollToPre(true);
            }
        });
        //右键 切换下个月
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换下个月
                mCalendarView.scrollToNext(true);
            }
        });

        //提交操作
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调选择的时间

                //如果时间选择为空
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                    return;
                }

                // Confirm leaves the popup open; dismissing it is up to the listener.
                listener.getChildView(startTime, endTime);
            }
        });
    }

    /**
     * 处理月
     */
    @Override
    public void onMonthChange(int year, int month) {
        if (ConstConfig.getInstance().getIsEnglish()) {
            // The English form is year, dash, then month with no zero padding, so month 3 ends in
            // "-3". Other languages use the year and month suffix strings.
            mTvMonth.setText(String.valueOf(year) + "-" + String.valueOf(month));
        } else {
            mTvMonth.setText(String.valueOf(year) + mContext.getResources().getString(R.string.gc_year)
                    + String.valueOf(month) + mContext.getResources().getString(R.string.gc_month));
        }
    }

    /**
     * 选中日期超出可选范围
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        // Called for a tap outside the window set in initAdapter, including the next three days.
        ToastUtil.showToast(getResources().getString(R.string.range1Year));
    }

    /**
     * 选择的天数超出范围
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {
        // Called when the picked span breaks the 1 to 30 day limit from setSelectRange.
        ToastUtil.showToast(getResources().getString(R.string.range30day));
    }

    /**
     * 范围选择回调
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        //判断是否是结束时间
        if (!isEnd) {
            //开始时间
            startTime = dateFormat.format(calendar.getTimeInMillis());
            //初始化结束时间

            endTime = "";
        } else {
            //结束时间
            endTime = dateFormat.format(calendar.getTimeInMillis());
        }
    }

    /**
     * 初始化 相关 内容
     */
    private void initAdapter() {

        //设置 日历范围监听
        mCalendarView.setOnCalendarRangeSelectListener(RangeDateOneYearPopupV3.this);
        //设置月份改变回调
        mCalendarView.setOnMonthChangeListener(RangeDateOneYearPopupV3.this);
        //设置年份改变回调
        mCalendarView.setOnYearChangeListener(RangeDateOneYearPopupV3.this);

        /** 最早可选日期为三天后 */
        java.util.Calendar threeDaysLaterDate = TimeUtil.getSpecifiedDayAfterAddDay2(3);

        //设置可供用户选择的时间范围
        mCalendarView.setRange(threeDaysLaterDate.get(java.util.Calendar.YEAR),
                threeDaysLaterDate.get(java.util.Calendar.MONTH) + 1,
                threeDaysLaterDate.get(java.util.Calendar.DAY_OF_MONTH),
                mCalendarView.getCurYear() + 1,//年
                mCalendarView.getCurMonth(),//月
                31
        );

        //设置选择的范围
        mCalendarView.setSelectRange(1, 30);

        // The year comes from the date three days ahead. In the last three days of December the
        // label and the year selector already start at the next year.
        mCurrentYear = threeDaysLaterDate.get(java.util.Calendar.YEAR);
        //展示 月份
        int curMonth = threeDaysLaterDate.get(java.util.Calendar.MONTH) + 1;

        // The window set above runs from three days ahead through day 31 of the current month one
        // year on. If today is the 15th of month M in year Y, the earliest day is the 18th of M
        // and the latest falls in M of Y+1. The first label shows the month of that earliest day,
        // not today's month.
        if (ConstConfig.getInstance().getIsEnglish()) {
            mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(curMonth));
        } else {
            mTvMonth.setText(String.valueOf(mCurrentYear) + mContext.getResources().getString(R.string.gc_year)
                    + String.valueOf(curMonth) + mContext.getResources().getString(R.string.gc_month));
        }

        // The stored year is set once in this method and not changed by paging, so the picker
        // always opens at the starting year.
        mTvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示年份选择框
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });
    }

    /**
     * 处理 年份 改变 操作
     */
    @Override
    public void onYearChange(int year) {
        // Only the year and year suffix are shown, with no English variant. A later month change
        // brings back the full label.
        mTvMonth.setText(String.valueOf(year) + mContext.getResources().getString(R.string.gc_year));
    }
}
