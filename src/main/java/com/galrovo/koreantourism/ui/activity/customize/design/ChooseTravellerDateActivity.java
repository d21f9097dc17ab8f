/*
 * Lets the user pick a travel date range on a calendar and returns it to the caller with result
 * code 2. The selectable range starts at the day returned by
 * TimeUtil.getSpecifiedDayAfterAddDay2(3) and ends on December 31 three years after the current
 * year. A horizontal strip of four years stays in step with the calendar: month changes highlight
 * the matching year, and tapping a year opens the calendar's year selection. Range callbacks write
 * formatted dates into two text views, and the done button reads them back. onCreate must bind the
 * views before initAdapter registers the calendar listeners.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.YearAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.search.YearListBean;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制旅行--选择出行时间
 */

public class ChooseTravellerDateActivity extends BaseActivity implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_year)
    RecyclerView mRvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.travelTime)
    TextView mTravelTime;
    @BindView(R.id.returnTime)
    TextView mReturnTime;
    /**
     * Holds the current year followed by the next three, so it covers the same years as the
     * calendar range; normally exactly one entry has chooseOrNot set to 1.
     */
    private List<YearListBean> mYearList = new ArrayList<>();
    private YearAdapter mAdapter;
    /**
     * Year that is currently highlighted in the strip; onMonthChange compares against it so the
     * list is only rebuilt when the year actually changes.
     */
    private int mCurrentYear;
    /**
     * Turns calendar millis into yyyy-MM-dd text, which is the exact string handed back to the
     * caller.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_travel_date);
        // Binding has to happen before the title bar and the other fields are used on the
        // following lines.
        ButterKnife.bind(this);
        //标题栏设置
        mTitleBar.setRightTitle(R.string.picture_done);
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
                // A start date is mandatory, but a return date is not.
                if (TextUtils.isEmpty(mTravelTime.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.travellerTime));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ChooseStartTime", mTravelTime.getText().toString());
                    // If no return date was picked, the start date is sent as the end date, so the
                    // caller always receives both extras and a single-day trip has the same start
                    // and end.
                    intent.putExtra("ChooseEndTime", TextUtils.isEmpty(mReturnTime.getText().toString().trim()) ? mTravelTime.getText().toString() : mReturnTime.getText().toString());
                    setResult(2, intent);
                    finish();
                }
            }
        });

        //初始化适配器
        initAdapter();
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Both arrows animate the scroll; the resulting month change reaches
                // onMonthChange, which updates the month label and the year strip.
                mCalendarView.scrollToPre(true);
                break;
            case R.id.img_right:
                mCalendarView.scrollToNext(true);
                break;
        }
    }

    /**
     * 月份改变时
     *
     * @param year  年份
     * @param month 当月
     */
    @Override
    public void onMonthChange(int year, int month) {
        mCalendarView.getSelectedCalendar();
        // The label is the bare month number plus the localized suffix, e.g. month 7 becomes "7"
        // followed by gc_month.
        mTvMonth.setText(String.valueOf(month) + getResources().getString(R.string.gc_month));
        // Only a year change touches the list: every flag is cleared, then the matching entry is
        // marked, refreshed and scrolled into view. Because the calendar range ends in the last
        // listed year, any year reachable here has a matching entry.
        if (mCurrentYear != year) {
            mCurrentYear = year;
            for (int i = 0; i < mYearList.size(); i++) {
                mYearList.get(i).setChooseOrNot(0);
            }
            for (int i = 0; i < mYearList.size(); i++) {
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
     * 选择超出范围的日期时回调
     *
     * @param calendar 超出范围的日历
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    /**
     * 范围选择的结束点选择结束后回调
     *
     * @param isEnd 是否结束
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
            // The first tap of a range (isEnd false) sets the start date and clears any old return
            // date; the closing tap sets only the return date.
            if (!isEnd){
                String btime = dateFormat.format(calendar.getTimeInMillis());
                mTravelTime.setText(btime);
                mReturnTime.setText("");
            }else {
                String btime = dateFormat.format(calendar.getTimeInMillis());
                mReturnTime.setText(btime);
            }
    }

    /**
     * 范围选择的范围超出后回调
     *
     * @param calendar 范围超出的此日历
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean index) {

    }

    private void initAdapter() {

        mCalendarView.setOnCalendarRangeSelectListener(this);

        mCalendarView.setOnMonthChangeListener(this);

        // The month is offset by 1 because java.util.Calendar counts months from 0, while setRange
        // takes 1 to 12.
        java.util.Calendar rangeStart = TimeUtil.getSpecifiedDayAfterAddDay2(3);
        mCalendarView.setRange(rangeStart.get(java.util.Calendar.YEAR), rangeStart.get(java.util.Calendar.MONTH) + 1,
                rangeStart.get(java.util.Calendar.DAY_OF_MONTH),
                mCalendarView.getCurYear() + 3, 12, 31);


        // The starting state is taken from the calendar's own current year and month, so the label
        // and the strip match what it first shows.
        mCurrentYear = mCalendarView.getCurYear();
        int currentMonth = mCalendarView.getCurMonth();
        mTvMonth.setText(String.valueOf(currentMonth) + getResources().getString(R.string.gc_month));

        // For current year Y the list becomes Y (selected), Y+1, Y+2 and Y+3, which is the same
        // last year as the range end set above.
        YearListBean listBean = new YearListBean();
        listBean.setChooseOrNot(1);
        listBean.setYear(mCurrentYear);

        mYearList.add(listBean);
        int year = mCurrentYear;
        for (int i = 0; i < 3; i++) {
            year += 1;
            YearListBean listBean1 = new YearListBean();
            listBean1.setChooseOrNot(0);
            listBean1.setYear(year);
            mYearList.add(listBean1);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvYear.setLayoutManager(mLayoutManager);
        mAdapter = new YearAdapter(mYearList);
        // The year list is fixed, so load-more paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mRvYear.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap clears every flag and marks the tapped year. It also stores that year in
                // mCurrentYear, so a later onMonthChange inside the same year leaves the list
                // alone. Finally it asks the calendar to show its year-selection layout for that
                // year.
                for (int i = 0; i < mYearList.size(); i++) {
                    mYearList.get(i).setChooseOrNot(0);
                }
                mCurrentYear = mYearList.get(position).getYear();
                mYearList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                mCalendarView.showYearSelectLayout(mCurrentYear);
            }
        });

    }
}
