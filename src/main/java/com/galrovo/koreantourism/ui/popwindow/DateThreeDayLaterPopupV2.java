/*
 * Shows a bottom sheet calendar where the user picks a play date inside a fixed range that starts
 * a few days ahead and ends at the close of next year. onCreate looks up the views, bindEvent
 * wires the arrows, the month and year listeners and the confirm button, and then initAdapter sets
 * the range and the first header text. The header then follows the calendar through onMonthChange
 * and onYearChange. Confirm reads the calendar's current selection and hands it to the
 * ViewInterface listener as a yyyy-MM-dd string.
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
 * @Description: 定制游玩时间
 */
public class DateThreeDayLaterPopupV2 extends BottomPopupView implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    private Context mContext;
    /**
     * Year of the range start; a tap on the header opens the year picker at this year, and it is
     * not updated when the calendar changes year.
     */
    private int mCurrentYear;
    private TextView mTvMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private CalendarView mCalendarView;
    private TextView mTvConfirm;
    /**
     * Receives the confirmed date; it must be set through setViewOnclickListener before confirm is
     * tapped, because the click handler calls it without a null check.
     */
    private ViewInterface listener;

    public void setViewOnclickListener(ViewInterface listener){
        this.listener = listener;
    }

    public DateThreeDayLaterPopupV2(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);
        // Both steps use the views found above, so they must run after the lookups; initAdapter
        // also writes the first header text that the listeners later overwrite.
        bindEvent();
        initAdapter();


    }

    private void bindEvent() {
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);
        //设置监听
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);

        mImgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrows page the calendar backward and forward with animation; the resulting
                // month change comes back through onMonthChange, which rewrites the header.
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
                Calendar calendar = mCalendarView.getSelectedCalendar();
                // If the calendar reports no selection, a toast asks for a date and the listener
                // is not called.
                if (calendar == null) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                    return;
                }
                // Formats the selected day's millisecond time as a zero-padded year-month-day
                // string in the device time zone, so the fifth of March becomes year-03-05.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(calendar.getTimeInMillis());
                listener.getChildView(dateStr);
            }
        });
    }

    private void initAdapter() {
        java.util.Calendar afterAddDay2 = TimeUtil.getSpecifiedDayAfterAddDay2(3);
        // 可选范围：三天后 至 明年12月31日
        mCalendarView.setRange(afterAddDay2.get(java.util.Calendar.YEAR), afterAddDay2.get(java.util.Calendar.MONTH)+1, afterAddDay2.get(java.util.Calendar.DAY_OF_MONTH), mCalendarView.getCurYear() + 1, 12, 31);
        mCurrentYear = afterAddDay2.get(java.util.Calendar.YEAR);
        int month = afterAddDay2.get(java.util.Calendar.MONTH)+1;

        // The first header shows the month where the range starts, built as the year, the
        // localized year suffix, the month and the localized month suffix.
        mTvMonth.setText(String.valueOf(mCurrentYear) + mContext.getResources().getString(R.string.gc_year) + String.valueOf(month) + mContext.getResources().getString(R.string.gc_month));
        mTvMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year list at the range's start year, not at the year currently shown.
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        mTvMonth.setText(String.valueOf(year) + mContext.getResources().getString(R.string.gc_year) + String.valueOf(month) + mContext.getResources().getString(R.string.gc_month));
    }

    @Override
    public void onYearChange(int year) {
        // After a year change the header shows only the year, with no month, until the next month
        // change.
        mTvMonth.setText(String.valueOf(year) + mContext.getResources().getString(R.string.gc_year));
    }

    /**
     * Out-of-range taps and selection events are ignored here; the selection is only read when
     * confirm is pressed.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id looked up in onCreate and bindEvent.
        return R.layout.popup_choose_date_today;
    }

    public interface ViewInterface{
        void getChildView(String mSelectDate);
    }
}
