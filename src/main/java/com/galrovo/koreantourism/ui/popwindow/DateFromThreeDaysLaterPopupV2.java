/*
 * Shows a bottom popup with a month calendar in which a date can be picked from the day TimeUtil
 * gives for an offset of 3 up to December 31 of next year. onCreate looks up the views and
 * bindEvent wires the arrows, the confirm button and the calendar callbacks. initAdapter then sets
 * the range and scrolls to the date parsed from firstTime. The header shows year and month and is
 * rewritten by the month and year callbacks, and tapping it opens the calendar's year picker at
 * mCurrentYear. Confirm reads the selected day, formats it as yyyy-MM-dd and passes it to the
 * ViewInterface listener, so setViewOnclickListener must be called before the user confirms.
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

/***
 * 选择'以后三天'日期的日历view
 */
public class DateFromThreeDaysLaterPopupV2 extends BottomPopupView
        implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    private Context mContext;
    private TextView mTvMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private CalendarView mCalendarView;
    private TextView mTvConfirm;
    /**
     * Year the year picker opens at. It is set once from firstTime in initAdapter and stays 0 if
     * that parse fails, since no callback in this class changes it.
     */
    private int mCurrentYear;
    /**
     * Date string from the caller, parsed by TimeUtil.getCalendarFromStr to choose the month shown
     * at start.
     */
    private String firstTime;

    /**
     * Receives the confirmed date; the confirm handler calls it directly, so it must be set before
     * confirm is tapped.
     */
    private ViewInterface listener;

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    public DateFromThreeDaysLaterPopupV2(@NonNull Context context, String firstTime) {
        super(context);
        this.mContext = context;
        this.firstTime = firstTime;
    }

    /**
     * Callback through which the popup returns the confirmed date as a yyyy-MM-dd string.
     */
    public interface ViewInterface {
        /***
         * 传递数据给子类接口
         */
        void getChildView(String date);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_date_today;
    }

    /**
     * Views are looked up first, then bindEvent registers listeners and initAdapter applies the
     * range and start month; initAdapter relies on mCalendarView and mTvMonth being assigned by
     * then.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);

        bindEvent();
        initAdapter();
    }

    private void bindEvent() {
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // Only the month and year callbacks are registered; they keep the header text in step with
        // the page the calendar shows.
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);

        mImgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrows page the calendar one month back or forward, with animation.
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
                // With no day selected this is null: a toast asks for a date and the listener is
                // not called.
                Calendar calendar = mCalendarView.getSelectedCalendar();
                if(calendar==null){
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                    return;
                }
                // Month and day are zero-padded after the four-digit year, so month 3, day 9 print
                // as 03 and 09.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dataStr = sdf.format(calendar.getTimeInMillis());
                listener.getChildView(dataStr);
            }
        });
    }

    private void initAdapter() {
        // 设置可以选择的时间范围
        java.util.Calendar calendar3 = TimeUtil.getSpecifiedDayAfterAddDay2(3);
        // java.util.Calendar months run 0 to 11 while CalendarView takes 1 to 12, hence the +1 (0
        // for January becomes 1); the upper bound is December 31 of getCurYear()+1.
        mCalendarView.setRange(calendar3.get(java.util.Calendar.YEAR),
                calendar3.get(java.util.Calendar.MONTH) + 1,
                calendar3.get(java.util.Calendar.DAY_OF_MONTH),
                mCalendarView.getCurYear()+1,
                12,31);

        // Any exception from parsing or reading firstTime is printed and swallowed, leaving the
        // calendar on its default month, the header with its layout text and mCurrentYear at 0.
        try {
            java.util.Calendar calendar = TimeUtil.getCalendarFromStr(firstTime);
            mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH)+1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH));
            mCurrentYear = calendar.get(java.util.Calendar.YEAR);
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            mTvMonth.setText(String.valueOf(year)
                    + mContext.getResources().getString(R.string.gc_year)
                    + String.valueOf(month)
                    + mContext.getResources().getString(R.string.gc_month));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping the header opens the year picker at the year taken from firstTime, not at the
        // year of the page currently shown.
        mTvMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {

    }

    /**
     * Called when the calendar pages to another month; month arrives 1-based, so year and month
     * join the localized suffixes with no adjustment.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        mTvMonth.setText(String.valueOf(year)
                + mContext.getResources().getString(R.string.gc_year)
                + String.valueOf(month)
                + mContext.getResources().getString(R.string.gc_month));
    }

    /***
     * 设置弹窗中选中的日期
     */
    public void setChooseTime(String time) {
        // Parses time the same way as firstTime and scrolls the calendar there; it needs onCreate
        // to have assigned mCalendarView, and any exception is printed and ignored.
        try {
            java.util.Calendar calendar = TimeUtil.getCalendarFromStr(time);
            mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header then shows only the year; the month comes back with the next onMonthChange.
     */
    @Override
    public void onYearChange(int i) {
        mTvMonth.setText(String.valueOf(i) + mContext.getResources().getString(R.string.gc_year));
    }
}
