/*
 * Shows a bottom-sheet calendar for choosing a one-day tour date, and reports the chosen day as a
 * yyyy-MM-dd string. onCreate finds the views, then bindEvent wires the arrows and the confirm
 * button, and initCalendarView sets the selectable range, marks and header text according to the
 * bean's flag. While the calendar is in use, onCalendarIntercept decides day by day which days are
 * blocked: for flag "0", every unmarked day; for flag "2", every weekday named in outData. The
 * month and year callbacks keep the header text in step with scrolling, and the confirm tap reads
 * the selection and passes it to the listener set with setViewOnclickListener.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.OneDayTourTimeBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OnedayTripWithTimeSlotPopup extends BottomPopupView implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {

    private Context mContext;
    private TextView mTvMonth,mTvConfirm,mTvAdvanceHint;
    private CalendarView mCalendarView;
    private ImageView mImgLeft,mImgRight;
    private ViewInterface listener;
    /**
     * Server data that drives the whole setup: getFlag() picks the branch, getDay() feeds the
     * range start and hint, and getPredictableDate() lists the markable days.
     */
    private OneDayTourTimeBean mOneDayTourTimeBean;
    /**
     * Year the header tap opens in the year selector; it is overwritten by each branch that moves
     * the range start or scrolls to a listed date.
     */
    private int mCurrentYear;
    /**
     * Weekday abbreviations string, read only by onCalendarIntercept when the flag is "2".
     */
    private String outData;

    /**
     * Parses the predictable-date strings, so each entry must be in yyyy-MM-dd form or its parse
     * throws.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    public OnedayTripWithTimeSlotPopup(@NonNull Context context, OneDayTourTimeBean mOneDayTourTimeBean, String outData) {
        super(context);
        this.mContext=context;
        this.mOneDayTourTimeBean=mOneDayTourTimeBean;
        this.outData=outData;

    }

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvMonth=findViewById(R.id.tv_month);
        mImgLeft=findViewById(R.id.img_left);
        mImgRight=findViewById(R.id.img_right);
        mCalendarView=findViewById(R.id.calendarView);
        mTvConfirm=findViewById(R.id.tv_confirm);
        mTvAdvanceHint=findViewById(R.id.tv_advanceHint);

        // The returned value is not stored.
        mCalendarView.getCurDay();
        bindEvent();
        initCalendarView();

    }

    private void bindEvent() {
        mTvMonth=findViewById(R.id.tv_month);
        mImgLeft=findViewById(R.id.img_left);
        mImgRight=findViewById(R.id.img_right);
        mCalendarView=findViewById(R.id.calendarView);
        mTvConfirm=findViewById(R.id.tv_confirm);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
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
                // Selection is read only here, since onCalendarSelect keeps nothing.
                Calendar calendar = mCalendarView.getSelectedCalendar();
                if (calendar == null) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                    return;
                }
                // The library Calendar's millis are formatted directly, so the result is the day
                // the user picked. The listener is expected to be set before this tap.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTimeInMillis());
                listener.getChildView(date);
            }
        });

    }

    @SuppressLint("StringFormatMatches")
    private void initCalendarView() {
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnYearChangeListener(this);


        // Scrolls without animation so the calendar opens on the current month before any branch
        // moves it.
        mCalendarView.scrollToCurrent(false);


        java.util.Calendar calendar= java.util.Calendar.getInstance();

        // A failure here, for example getData() returning null, is only printed, which leaves the
        // calendar at the range it had before this block.
        try {

            // The hint text takes getDay() as its format argument.
            mTvAdvanceHint.setText(String.format(getResources().getString(R.string.oneDayHint),mOneDayTourTimeBean.getData().getDay()));
            //限定时间范围
            mCalendarView.setRange(calendar.get(java.util.Calendar.YEAR),calendar.get(java.util.Calendar.MONTH)+1,calendar.get(java.util.Calendar.DAY_OF_MONTH), calendar.get(java.util.Calendar.YEAR)+1,calendar.get(java.util.Calendar.MONTH)+1, calendar.get(java.util.Calendar.DAY_OF_MONTH));

            mCurrentYear = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            // Header starts as "year-month" text; the flag branches may overwrite it.
            mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(month));

        } catch (Exception e) {
            e.printStackTrace();
        }



        if ("0".equals(mOneDayTourTimeBean.getData().getFlag())){//在可预定日期内才，可选择
            // Scheme dates are keyed by each scheme calendar's toString() value, so a date listed
            // twice collapses to one entry.
            Map<String, Calendar> map = new HashMap<>();
            try {


                // With an empty list the map stays empty, the range keeps today's start, and
                // onCalendarIntercept blocks every day because none has a scheme.
                if (mOneDayTourTimeBean.getData().getPredictableDate().size()>0){

                    for (int i = 0; i < mOneDayTourTimeBean.getData().getPredictableDate().size(); i++) {
                        // A date that fails to parse ends the loop inside the try, but the entries
                        // added before it are still applied by setSchemeDate below.
                        Date date = sdf.parse(mOneDayTourTimeBean.getData().getPredictableDate().get(i));
                        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
                        calendar1.setTime(date);
                        // Two equal scheme calendars are built: one for its key string and one as
                        // the value. The hex value is passed through as the scheme colour.
                        map.put(getSchemeCalendar(calendar1.get(java.util.Calendar.YEAR), calendar1.get(java.util.Calendar.MONTH) + 1, calendar1.get(java.util.Calendar.DAY_OF_MONTH), 0xFF40db25).toString(),
                                getSchemeCalendar(calendar1.get(java.util.Calendar.YEAR), calendar1.get(java.util.Calendar.MONTH) + 1, calendar1.get(java.util.Calendar.DAY_OF_MONTH), 0xFF40db25));
                    }

                    if (mOneDayTourTimeBean.getData().getPredictableDate().size() > 0) {
                        // Scrolls to the first listed date, and the header switches to the year
                        // and month suffix resources whatever the language.
                        Date date = sdf.parse( mOneDayTourTimeBean.getData().getPredictableDate().get(0));
                        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
                        calendar1.setTime(date);
                        mCalendarView.scrollToCalendar(calendar1.get(java.util.Calendar.YEAR), calendar1.get(java.util.Calendar.MONTH)+1, calendar1.get(java.util.Calendar.DAY_OF_MONTH));
                        mCurrentYear = calendar1.get(java.util.Calendar.YEAR);
                        int month=calendar1.get(java.util.Calendar.MONTH) + 1;
                        mTvMonth.setText(String.valueOf(mCurrentYear) + getResources().getString(R.string.gc_year) + String.valueOf(month) +getResources().getString(R.string.gc_month));
                    }

                    // The calendar returned for getDay() becomes the range start. The end is the
                    // same month and day one year later, and this range is set after the scroll
                    // above.
                    java.util.Calendar calendar2 =TimeUtil.getSpecifiedDayAfterAddDay2(mOneDayTourTimeBean.getData().getDay());

                    mCalendarView.setRange(calendar2.get(java.util.Calendar.YEAR), calendar2.get(java.util.Calendar.MONTH) + 1,  calendar2.get(java.util.Calendar.DAY_OF_MONTH), calendar2.get(java.util.Calendar.YEAR)+1,calendar2.get(java.util.Calendar.MONTH) + 1, calendar2.get(java.util.Calendar.DAY_OF_MONTH));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when parsing failed part-way, so the days that parsed are still marked.
            mCalendarView.setSchemeDate(map);
        }else if ("1".equals(mOneDayTourTimeBean.getData().getFlag())){//所有日期都可预定


            //向后推天数
            java.util.Calendar calendar3 = TimeUtil.getSpecifiedDayAfterAddDay2(mOneDayTourTimeBean.getData().getDay());
            //限定时间范围
            try {
                // Replaces the default range with one starting at the getDay() calendar. Here no
                // day is intercepted, so every day inside the range can be picked.
                mCalendarView.setRange(calendar3.get(java.util.Calendar.YEAR), calendar3.get(java.util.Calendar.MONTH) + 1,  calendar3.get(java.util.Calendar.DAY_OF_MONTH), calendar3.get(java.util.Calendar.YEAR)+1,calendar3.get(java.util.Calendar.MONTH) + 1, calendar3.get(java.util.Calendar.DAY_OF_MONTH));
                mCurrentYear = calendar3.get(java.util.Calendar.YEAR);
                int month = calendar3.get(java.util.Calendar.MONTH) + 1;

                // English shows "year-month"; other languages append the year and month suffix
                // resources.
                if(ConstConfig.getInstance().getIsEnglish()){
                    mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(month));
                }else {
                    mTvMonth.setText(String.valueOf(mCurrentYear) + getResources().getString(R.string.gc_year) + String.valueOf(month) + getResources().getString(R.string.gc_month));
                }

                mCalendarView.scrollToCalendar(calendar3.get(java.util.Calendar.YEAR), calendar3.get(java.util.Calendar.MONTH) + 1,  calendar3.get(java.util.Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if ("2".equals(mOneDayTourTimeBean.getData().getFlag())){//按时间段预定


            //向后推天数
            java.util.Calendar calendar3 = TimeUtil.getSpecifiedDayAfterAddDay2(mOneDayTourTimeBean.getData().getDay());
            //限定时间范围
            try {
                // Same range as flag "1", but instead of scrolling this branch clears any single
                // selection. Which days are blocked is then decided by outData in
                // onCalendarIntercept.
                mCalendarView.setRange(calendar3.get(java.util.Calendar.YEAR), calendar3.get(java.util.Calendar.MONTH) + 1,  calendar3.get(java.util.Calendar.DAY_OF_MONTH), calendar3.get(java.util.Calendar.YEAR)+1,calendar3.get(java.util.Calendar.MONTH) + 1, calendar3.get(java.util.Calendar.DAY_OF_MONTH));

                mCurrentYear = calendar3.get(java.util.Calendar.YEAR);
                int month = calendar3.get(java.util.Calendar.MONTH) + 1;
                if(ConstConfig.getInstance().getIsEnglish()){
                    mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(month));
                }else {
                    mTvMonth.setText(String.valueOf(mCurrentYear) + getResources().getString(R.string.gc_year) + String.valueOf(month) + getResources().getString(R.string.gc_month));
                }
                mCalendarView.clearSingleSelect();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {


            //向后推天数
            java.util.Calendar calendar3 = TimeUtil.getSpecifiedDayAfterAddDay2(mOneDayTourTimeBean.getData().getDay());
            //限定时间范围
            try {
                // For any other flag value, including null, the range and header are set up as for
                // flag "1", and nothing is intercepted.
                mCalendarView.setRange(calendar3.get(java.util.Calendar.YEAR), calendar3.get(java.util.Calendar.MONTH) + 1,  calendar3.get(java.util.Calendar.DAY_OF_MONTH), calendar3.get(java.util.Calendar.YEAR)+1,calendar3.get(java.util.Calendar.MONTH) + 1, calendar3.get(java.util.Calendar.DAY_OF_MONTH));

                mCurrentYear = calendar3.get(java.util.Calendar.YEAR);
                int month = calendar3.get(java.util.Calendar.MONTH) + 1;

                if(ConstConfig.getInstance().getIsEnglish()){
                    mTvMonth.setText(String.valueOf(mCurrentYear) + "-" + String.valueOf(month));
                }else {
                    mTvMonth.setText(String.valueOf(mCurrentYear) + getResources().getString(R.string.gc_year) + String.valueOf(month) + getResources().getString(R.string.gc_month));
                }

                mCalendarView.scrollToCalendar(calendar3.get(java.util.Calendar.YEAR), calendar3.get(java.util.Calendar.MONTH) + 1,  calendar3.get(java.util.Calendar.DAY_OF_MONTH));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        mTvMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year selector at mCurrentYear, which is the year of the last range
                // start or first listed date that was set.
                mCalendarView.showYearSelectLayout(mCurrentYear);

            }
        });
    }


    @Override
    public void onMonthChange(int year, int month) {
        // Always uses the "year-month" form, so after the first scroll the header drops any
        // localized suffixes set during setup.
        mTvMonth.setText(String.valueOf(year)+ "-" + String.valueOf(month));
    }

    @Override
    public void onYearChange(int year) {
        mTvMonth.setText(String.valueOf(year) + mContext.getResources().getString(R.string.gc_year));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Left empty: the selection is read only when confirm is tapped.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * Returning true makes the library treat the day as blocked; it is checked for each day shown.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {

        if ("0".equals(mOneDayTourTimeBean.getData().getFlag())) {//在可预定日期内才，可选择

            // For flag "0" only days marked by getSchemeCalendar have a scheme, so every other day
            // is blocked.
            return !calendar.hasScheme();

        }else if ("2".equals(mOneDayTourTimeBean.getData().getFlag())) {

            // With no outData, no day is blocked for flag "2".
            if (CommonUtils.isEmpty(outData)){
                return false;
            }

            String str=outData;

            // Abbreviations become digits matching getWeekFormCalendar's numbering (Sunday 0
            // through Saturday 6). For example, "Mon,Sat" becomes "1,6", so a Saturday (6) is
            // found and blocked.
            str=str.replaceAll("Mon","1").replaceAll("Tue","2").replaceAll("Wed","3").replaceAll("Thu","4").
                    replaceAll("Fri","5").replaceAll("Sat","6").replaceAll("Sun","0");

            if (str.contains(String.valueOf(getWeekFormCalendar(calendar)))) {
                return true;
            }else {
                return false;
            }

        }else {
           return false;
        }

    }

    /**
     * Builds a library Calendar with a 1-based month and one empty Scheme, which is enough for
     * hasScheme() to return true in onCalendarIntercept.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }


    /**
     * Converts the library's 1-based month to java.util.Calendar's 0-based month. DAY_OF_WEEK runs
     * from Sunday = 1 to Saturday = 7, so subtracting 1 gives 0 to 6; for example, a Monday gives
     * 2 - 1 = 1.
     */
    static int getWeekFormCalendar(Calendar c){
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_oneday_trip;
    }

    public interface ViewInterface {
        void getChildView(String date);
    }
}
