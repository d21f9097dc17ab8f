// Stand-in for CalendarView (com.haibin.calendarview): a month grid for picking one day, or a range once a range listener is set.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** isOutOfMinRange: the range would be shorter than the minimum, else longer than the maximum. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        /** true: the day cannot be picked. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int DISABLED_COLOR = 0xFFCCCCCC;
    private static final int SELECTED_COLOR = 0xFF2F80ED;
    private static final int IN_RANGE_COLOR = 0x332F80ED;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final TextView[] mDayCells = new TextView[42];
    private final TextView[] mMonthCells = new TextView[12];
    private final LinearLayout mMonthLayout;
    private final LinearLayout mYearLayout;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mMin;
    private Calendar mMax;
    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private int mMinRange = -1;
    private int mMaxRange = -1;
    private boolean mRenderPosted;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthListener;
    private OnYearChangeListener mYearListener;

    private final Runnable mRender = new Runnable() {
        @Override
        public void run() {
            mRenderPosted = false;
            render();
        }
    };

    /**
     * The layout's attributes are only passed on to LinearLayout here; the library reads its
     * colours, text sizes, week start and selection mode from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMin = day(1971, 1, 1);
        mMax = day(2055, 12, 31);
        mYear = getCurYear();
        mMonth = getCurMonth();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        mMonthLayout = new LinearLayout(context);
        mMonthLayout.setOrientation(VERTICAL);
        LinearLayout header = row();
        for (int i = 1; i <= 7; i++) {
            TextView name = cell();
            name.setText(weekdays[i]);
            name.setTextColor(DISABLED_COLOR);
            header.addView(name);
        }
        mMonthLayout.addView(header);
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                mDayCells[r * 7 + c] = cell();
                week.addView(mDayCells[r * 7 + c]);
            }
            mMonthLayout.addView(week);
        }
        addView(mMonthLayout);
        String[] months = DateFormatSymbols.getInstance().getShortMonths();
        mYearLayout = new LinearLayout(context);
        mYearLayout.setOrientation(VERTICAL);
        mYearLayout.setVisibility(GONE);
        for (int r = 0; r < 4; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 3; c++) {
                mMonthCells[r * 3 + c] = cell();
                mMonthCells[r * 3 + c].setText(months[r * 3 + c]);
                line.addView(mMonthCells[r * 3 + c]);
            }
            mYearLayout.addView(line);
        }
        addView(mYearLayout);
        refreshDays();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Setting this listener switches the view to picking a range. */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        // In the library the selection mode is set apart, by setSelectRangeMode or the layout, and
        // this listener only receives range events; here setting it is what turns range picking
        // on.
        mRangeListener = listener;
        refreshDays();
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        refreshDays();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Only days from min to max can be picked or scrolled to; a day past the month's end means its last day. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = day(minYear, minMonth, Math.min(minDay, length(minYear, minMonth)));
        mMax = day(maxYear, maxMonth, Math.min(maxDay, length(maxYear, maxMonth)));
        int shown = mYear * 12 + mMonth;
        if (shown < mMin.getYear() * 12 + mMin.getMonth()) {
            showMonth(mMin.getYear(), mMin.getMonth(), false);
        } else if (shown > mMax.getYear() * 12 + mMax.getMonth()) {
            showMonth(mMax.getYear(), mMax.getMonth(), false);
        }
        refreshDays();
    }

    /** Range picking: the number of days a range may span, ends included. */
    public void setSelectRange(int minRange, int maxRange) {
        mMinRange = minRange;
        mMaxRange = maxRange;
    }

    /** Marks the days whose toString() keys the map; their Calendar's schemes show in hasScheme(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        refreshDays();
    }

    /** The picked day, or null before one is picked. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void clearSingleSelect() {
        mSelected = null;
        refreshDays();
    }

    /** Every day of the picked range, ends included; empty until both ends are picked. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (mRangeStart == null || mRangeEnd == null) {
            return days;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(mRangeStart.getTimeInMillis());
        for (int i = 0; i < daysBetween(mRangeStart, mRangeEnd) + 1; i++) {
            days.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored in this stub, which jumps straight to the month; the library
        // animates the page change when it is true. The same holds for scrollToNext and
        // scrollToCurrent.
        showMonth(mYear, mMonth - 1, false);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(mYear, mMonth + 1, false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        showMonth(getCurYear(), getCurMonth(), false);
    }

    /** Shows the month of that day (within the range); it does not pick the day. */
    public void scrollToCalendar(int year, int month, int day) {
        // The library's scrollToCalendar also selects that day and reports it to onCalendarSelect
        // with isClick false, after asking the intercept listener; this stub only changes the
        // shown month and ignores day.
        showMonth(year, month, false);
    }

    /** Shows the twelve months of the year to choose one from. */
    public void showYearSelectLayout(final int year) {
        for (int i = 0; i < 12; i++) {
            final int month = i + 1;
            boolean enabled = inMonthRange(year, month);
            mMonthCells[i].setTextColor(enabled ? TEXT_COLOR : DISABLED_COLOR);
            mMonthCells[i].setOnClickListener(!enabled ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMonth(year, month, true);
                }
            });
        }
        mMonthLayout.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
        if (mYearListener != null) {
            mYearListener.onYearChange(year);
        }
    }

    private void showMonth(int year, int month, boolean notifyAlways) {
        if (month < 1) {
            year--;
            month += 12;
        } else if (month > 12) {
            year++;
            month -= 12;
        }
        if (!inMonthRange(year, month)) {
            return;
        }
        mYearLayout.setVisibility(GONE);
        mMonthLayout.setVisibility(VISIBLE);
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        refreshDays();
        if ((changed || notifyAlways) && mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    private void onDayClick(Calendar day) {
        if (day.compareTo(mMin) < 0 || day.compareTo(mMax) > 0) {
            if (mRangeListener != null) {
                mRangeListener.onCalendarSelectOutOfRange(day);
            } else if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(day)) {
            mInterceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (mRangeListener == null) {
            mSelected = day;
            refreshDays();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(day, true);
            }
            return;
        }
        if (mRangeStart == null || mRangeEnd != null || day.compareTo(mRangeStart) < 0) {
            mRangeStart = day;
            mRangeEnd = null;
            refreshDays();
            mRangeListener.onCalendarRangeSelect(day, false);
            return;
        }
        int span = daysBetween(mRangeStart, day) + 1;
        if (mMinRange > 0 && span < mMinRange) {
            mRangeListener.onSelectOutOfRange(day, true);
        } else if (mMaxRange > 0 && span > mMaxRange) {
            mRangeListener.onSelectOutOfRange(day, false);
        } else {
            mRangeEnd = day;
            refreshDays();
            mRangeListener.onCalendarRangeSelect(day, true);
        }
    }

    /** Redraws the days on the next main-loop turn, as the intercept listener is asked per day. */
    private void refreshDays() {
        if (!mRenderPosted) {
            mRenderPosted = true;
            post(mRender);
        }
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        // Weeks always start on Sunday here; the library can also start them on Monday or
        // Saturday.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int length = length(mYear, mMonth);
        Calendar today = day(getCurYear(), getCurMonth(), getCurDay());
        for (int i = 0; i < mDayCells.length; i++) {
            TextView cell = mDayCells[i];
            int d = i - offset + 1;
            cell.setBackgroundColor(0);
            if (d < 1 || d > length) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            final Calendar day = day(mYear, mMonth, d);
            cell.setText(String.valueOf(d));
            boolean enabled = day.compareTo(mMin) >= 0 && day.compareTo(mMax) <= 0
                    && (mInterceptListener == null || !mInterceptListener.onCalendarIntercept(day));
            int color = !enabled ? DISABLED_COLOR : day.hasScheme() && day.getSchemeColor() != 0 ? day.getSchemeColor() : TEXT_COLOR;
            boolean end = day.equals(mSelected) || day.equals(mRangeStart) || day.equals(mRangeEnd);
            if (end) {
                cell.setBackgroundColor(SELECTED_COLOR);
                color = 0xFFFFFFFF;
            } else if (mRangeStart != null && mRangeEnd != null && day.compareTo(mRangeStart) > 0 && day.compareTo(mRangeEnd) < 0) {
                cell.setBackgroundColor(IN_RANGE_COLOR);
            }
            cell.setTextColor(color);
            cell.setTypeface(null, day.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
        }
    }

    private boolean inMonthRange(int year, int month) {
        int key = year * 12 + month;
        return key >= mMin.getYear() * 12 + mMin.getMonth() && key <= mMax.getYear() * 12 + mMax.getMonth();
    }

    /** A day carrying the marks setSchemeDate gave it. */
    private Calendar day(int year, int month, int d) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(d);
        Calendar marked = mSchemes.get(day.toString());
        if (marked != null) {
            day.mergeScheme(marked);
        }
        return day;
    }

    private static int length(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static int daysBetween(Calendar from, Calendar to) {
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (double) DAY_MS);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
