/*
 * First step of building a trip plan: the user picks a departure and return date as a range on a
 * CalendarView. The chosen dates are packed into a PlanResp and passed to ChooseCityActivity under
 * the "ChooseTime" extra. A horizontal strip of four years, starting at the calendar's current
 * year, stays in step with the calendar: paging into another year highlights that year, and
 * tapping a year opens the calendar's year picker. Arrow buttons page the calendar one month back
 * or forward.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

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
import com.galrovo.koreantourism.bean.customize.PlanResp;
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
 * ClassName : ChooseDateActivity
 */
public class ChooseDateActivity extends BaseActivity implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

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

    private YearAdapter mAdapter;

    /**
     * Four entries, this year and the three after it, matching the calendar's upper range limit;
     * at most one has flag 1.
     */
    private List<YearListBean> mYearList = new ArrayList<>();
    /**
     * The year currently highlighted; onMonthChange compares against it so the strip is only
     * updated when paging crosses into another year.
     */
    private int mCurrentYear;
    /**
     * Formats the selected days as zero-padded year-month-day text, which is what the two date
     * labels and the next screen receive.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);
        ButterKnife.bind(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Only the departure date is required. The return date may still be empty if the
                // user picked just the start of the range, and is then passed on as an empty
                // string.
                if (TextUtils.isEmpty(mTravelTime.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.travellerTime));
                } else {
                    PlanResp planResp = new PlanResp();
                    planResp.setStartTimeFormat(mTravelTime.getText().toString());
                    planResp.setEndTime(mReturnTime.getText().toString());
                    Intent intent = new Intent(ChooseDateActivity.this, ChooseCityActivity.class);
                    intent.putExtra("ChooseTime", planResp);
                    startActivity(intent);
                }
            }
        });
        initAdapter();
    }

    /**
     * Both arrows share this handler; the switch on the view id decides which way the calendar
     * pages, with animation.
     */
    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.img_right:
                mCalendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range sets the departure date and clears any previous return date, so
        // an old end is never paired with a new start; the closing tap sets the return date.
        if (!isEnd){
            String travelTime = dateFormat.format(calendar.getTimeInMillis());
            mTravelTime.setText(travelTime);
            mReturnTime.setText("");
        } else {
            String returnTime = dateFormat.format(calendar.getTimeInMillis());
            mReturnTime.setText(returnTime);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        mCalendarView.getSelectedCalendar();
        // The month number is shown as given, followed by the localized month suffix.
        mTvMonth.setText(String.valueOf(month) + getResources().getString(R.string.gc_month));
        // Example: paging from December of the current year into January moves the year on by one,
        // so every flag is cleared, the next year's entry is flagged and the strip scrolls to it.
        if (mCurrentYear != year) {
            mCurrentYear = year;
            for (int i = 0; i < mYearList.size(); i++) {
                mYearList.get(i).setChooseOrNot(0);
            }
            for (int i =0; i < mYearList.size(); i ++) {
                if (mYearList.get(i).getYear() == year) {
                    mYearList.get(i).setChooseOrNot(1);
                    mAdapter.notifyDataSetChanged();
                    mRvYear.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    private void initAdapter() {
        // 可选范围：当前日期后3天起，至3年后的12月31日
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Selectable range runs from three days after today to 31 December three years on. The day
        // count is added as calendar days, so it rolls over into the next month or year.
        java.util.Calendar minDate = TimeUtil.getSpecifiedDayAfterAddDay2(3);
        // java.util.Calendar counts months from 0 while CalendarView counts from 1, hence the +1
        // on the start month.
        mCalendarView.setRange(minDate.get(java.util.Calendar.YEAR), minDate.get(java.util.Calendar.MONTH) + 1,
                minDate.get(java.util.Calendar.DAY_OF_MONTH),
                mCalendarView.getCurYear() + 3, 12, 31);
        int year = mCalendarView.getCurYear();
        mCurrentYear = year;
        int month = mCalendarView.getCurMonth();
        mTvMonth.setText(String.valueOf(month) + getResources().getString(R.string.gc_month));
        YearListBean yearList = new YearListBean();
        yearList.setChooseOrNot(1);
        yearList.setYear(year);
        mYearList.add(yearList);
        // Adds the three following years, giving the four entries that match the +3 upper bound of
        // the range above.
        for (int i = 0; i < 3; i++) {
            year += 1;
            YearListBean yearListBean = new YearListBean();
            yearListBean.setChooseOrNot(0);
            yearListBean.setYear(year);
            mYearList.add(yearListBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvYear.setLayoutManager(layoutManager);
        mAdapter = new YearAdapter(mYearList);
        mAdapter.setEnableLoadMore(false);
        mRvYear.setAdapter(mAdapter);
        // 按钮点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a year clears every flag, flags the tapped entry, records it as the
                // current year and asks the calendar to show its year-selection layout for that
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
