/*
 * Bottom popup with a month calendar for picking a date from today through the end of next year.
 * onCreate wires the arrow buttons, the header and the confirm button, then limits the range and
 * scrolls to the date string given to the constructor. Month and year change callbacks keep the
 * header text in step with the calendar. Confirm formats the selected day as yyyy-MM-dd and passes
 * it to the ViewInterface listener, which must be set before confirm is tapped; if no day is
 * selected, it shows a toast instead.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;

/**
 * Description: 日期选择弹框
 */

public class ChooseDateFromTodayPopupV2 extends BottomPopupView
        implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private TextView mTvMonth, mTvConfirm;

    private CalendarView mCalendarView;

    private ImageView mImgLeft, mImgRight;

    private Context mContext;

    /**
     * Year of the initial date; tapping the header opens the year picker at this year, and it is
     * not updated when the user scrolls to other months.
     */
    private int mCurrentYear;

    private ViewInterface listener;

    /**
     * Date string from the constructor, parsed by TimeUtil in initAdapter to choose the first
     * month shown.
     */
    private String firstTime;

    public interface ViewInterface {
        void getChildView(String time);
    }

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    public ChooseDateFromTodayPopupV2(@NonNull Context context, String time) {
        super(context);
        mContext = context;
        firstTime = time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvMonth = (TextView) findViewById(R.id.tv_month);
        mImgLeft = (ImageView) findViewById(R.id.img_left);
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // bindEvent runs first so the views and listeners exist when initAdapter sets the range
        // and the scroll position.
        bindEvent();

        initAdapter();
    }

    private void bindEvent() {
        mTvMonth = (TextView) findViewById(R.id.tv_month);
        mImgLeft = (ImageView) findViewById(R.id.img_left);
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        //监听月份改变
        mCalendarView.setOnMonthChangeListener(this);
        //监听年份改变
        mCalendarView.setOnYearChangeListener(this);

        mImgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre(true);
            }
        });

        mImgRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext(true);
            }
        });

        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selectCalendar = mCalendarView.getSelectedCalendar();
                if (null != selectCalendar) {
                    // Zero-padded month and day, built on each tap; the selected day's millisecond
                    // time is formatted in the device's default time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String time = String.valueOf(format.format(selectCalendar.getTimeInMillis()));
                    listener.getChildView(time);

                } else {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                }
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    private void initAdapter() {
        //设置日期起止范围,设置的话，范围外的日期不可以点击；不设置的话，可以点击但不可以选中
        mCalendarView.setRange(
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay(),
                mCalendarView.getCurYear() + 1,
                12,
                31);

        try {
            java.util.Calendar calendarStart = TimeUtil.getCalendarFromStr(firstTime);
            // java.util.Calendar months start at 0 while CalendarView takes 1 to 12, hence the +1
            // here and below.
            mCalendarView.scrollToCalendar(calendarStart.get(java.util.Calendar.YEAR),
                    calendarStart.get(java.util.Calendar.MONTH) + 1,
                    calendarStart.get(java.util.Calendar.DAY_OF_MONTH));
            mCurrentYear = calendarStart.get(java.util.Calendar.YEAR);

            int year = calendarStart.get(java.util.Calendar.YEAR);
            int month = calendarStart.get(java.util.Calendar.MONTH) + 1;

            mTvMonth.setText(String.valueOf(year)
                    + mContext.getResources().getString(R.string.gc_year)
                    + String.valueOf(month)
                    + mContext.getResources().getString(R.string.gc_month));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year grid; onYearChange then replaces the header with the year alone.
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        // Same year-plus-month format as the initial header built in initAdapter.
        mTvMonth.setText(String.valueOf(year)
                + mContext.getResources().getString(R.string.gc_year)
                + String.valueOf(month)
                + mContext.getResources().getString(R.string.gc_month));
    }

    /**
     * Moves the calendar to another date string after creation; it needs onCreate to have run,
     * since mCalendarView is null before that, and a parse failure leaves the view where it was.
     */
    public void setChooseTime(String chooseTime) {
        try {
            java.util.Calendar calendarStart = TimeUtil.getCalendarFromStr(chooseTime);
            mCalendarView.scrollToCalendar(calendarStart.get(java.util.Calendar.YEAR),
                    calendarStart.get(java.util.Calendar.MONTH) + 1,
                    calendarStart.get(java.util.Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onYearChange(int year) {
        // Shows only the year, dropping the month part of the header.
        mTvMonth.setText(String.valueOf(year) + mContext.getResources().getString(R.string.gc_year));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_date_today;
    }
}
