/*
 * Bottom-anchored popup for picking a date range. It holds a calendar limited to today through the
 * last day of the year ten years ahead, a month label with previous and next arrows, and a
 * horizontal strip of eleven years starting at the current one. Tapping a year opens the
 * calendar's year view, and paging the calendar into another year moves the strip's highlight, so
 * mCurrentYear follows the calendar. Confirm formats the first and last selected days as one range
 * string and passes it to the ViewInterface set through setViewOnclickListener. With no selection,
 * it shows a toast instead.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.YearAdapter;
import com.galrovo.koreantourism.bean.search.YearListBean;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchDayPopup extends BasePopupWindow implements CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    private RecyclerView mRvYear;
    private TextView mTvMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private CalendarView mCalendarView;
    private TextView mTvConfirm;
    private Context mContext;

    private YearAdapter mAdapter;
    private List<YearListBean> mYearList = new ArrayList<>();
    /**
     * The year the strip currently highlights; onMonthChange compares against it so that paging
     * within one year leaves the strip alone.
     */
    private int mCurrentYear;

    /**
     * Receives the range string on confirm; it must be set before a confirm with a selection,
     * because the click handler calls it directly.
     */
    private ViewInterface listener;

    public SearchDayPopup(Context context) {
        super(context);
        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        // bindEvent must come before initAdapter, which uses the calendar, month label and year
        // list found there.
        bindEvent();
        initAdapter();
    }

    public void setViewOnclickListener(ViewInterface view) {
        listener = view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical translation from 1 to 0 over 700 ms moves the content up into place; dismissal
        // runs 0 to 1 over 600 ms.
        return getTranslateVerticalAnimation(1, 0, 700);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 600);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choose_day);
    }

    private void bindEvent() {
        mRvYear = (RecyclerView) findViewById(R.id.rv_year);
        mTvMonth = (TextView) findViewById(R.id.tv_month);
        mImgLeft = (ImageView) findViewById(R.id.img_left);
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // Only the month listener is registered, and it also keeps the year strip in step with the
        // calendar.
        mCalendarView.setOnMonthChangeListener(this);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true animates the page change; the resulting month change reaches onMonthChange,
                // which updates the label.
                mCalendarView.scrollToPre(true);
            }
        });
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarView.scrollToNext(true);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string is year/month/day of the first selected day, a hyphen, then the same
                // for the last day, with no zero padding because the parts are ints.
                List<Calendar> calendars = mCalendarView.getSelectCalendarRange();
                // A null or empty range means nothing is chosen; a single chosen day puts that
                // same day on both sides of the hyphen.
                if (calendars != null && calendars.size() != 0) {
                    listener.getChildView(calendars.get(0).getYear() + "/" + calendars.get(0).getMonth() + "/"
                            + calendars.get(0).getDay() + "-" + calendars.get(calendars.size() - 1).getYear() + "/"
                            + calendars.get(calendars.size() - 1).getMonth() + "/" + calendars.get(calendars.size() - 1).getDay());
                } else {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                }

            }
        });
    }

    private void initAdapter() {
        // The selectable range runs from today to the last day of the current year plus ten, which
        // matches the eleven years in the strip.
        mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay(),
                mCalendarView.getCurYear() + 10, 12, 31);
        int curYear = mCalendarView.getCurYear();
        mCurrentYear = curYear;
        int curMonth = mCalendarView.getCurMonth();
        mTvMonth.setText(String.valueOf(curMonth) + mContext.getResources().getString(R.string.gc_month));

        // The current year starts highlighted (1); every later year is added unhighlighted (0).
        YearListBean yearBean = new YearListBean();
        yearBean.setChooseOrNot(1);
        yearBean.setYear(curYear);
        mYearList.add(yearBean);

        // Ten more years, so the strip holds eleven entries, from the current year through the
        // current year plus ten.
        for (int i = 0; i < 10; i++) {
            curYear++;
            YearListBean yearListBean = new YearListBean();
            yearListBean.setChooseOrNot(0);
            yearListBean.setYear(curYear);
            mYearList.add(yearListBean);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvYear.setLayoutManager(manager);

        mAdapter = new YearAdapter(mYearList);
        mAdapter.setEnableLoadMore(false);
        mRvYear.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first, so exactly one year stays highlighted after the
                // tap.
                for (int i = 0; i < mYearList.size(); i++) {
                    mYearList.get(i).setChooseOrNot(0);
                }
                mCurrentYear = mYearList.get(position).getYear();
                mYearList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                // Shows the calendar's year selection layout at the tapped year.
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        mCalendarView.getSelectedCalendar();
        mTvMonth.setText(String.valueOf(month) + mContext.getResources().getString(R.string.gc_month));
        // Paging within one year changes only the month label. Crossing a year boundary, for
        // example from month 12 to month 1, updates mCurrentYear and moves the highlight to the
        // new year.
        if (mCurrentYear != year) {
            mCurrentYear = year;
            for (int i = 0; i < mYearList.size(); i++) {
                mYearList.get(i).setChooseOrNot(0);
            }
            for (int i = 0; i < mYearList.size(); i++) {
                // Years in the strip are distinct, so the loop stops at the first match and
                // scrolls the strip to show it.
                if (mYearList.get(i).getYear() == year) {
                    mYearList.get(i).setChooseOrNot(1);
                    mAdapter.notifyDataSetChanged();
                    mRvYear.smoothScrollToPosition(i);
                    break;
                }
            }
        }

    }

    /**
     * Left empty; year changes are picked up in onMonthChange by comparing against mCurrentYear.
     */
    @Override
    public void onYearChange(int year) {

    }

    /**
     * Callback that receives the confirmed range string.
     */
    public interface ViewInterface {
        void getChildView(String date);
    }

}
