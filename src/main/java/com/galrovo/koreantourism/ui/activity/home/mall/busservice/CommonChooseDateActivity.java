/*
 * Presents a bottom-anchored, full-width date range picker for chartering and returns the chosen
 * start and end dates to the caller. onCreate binds the views, then initAdapter limits the
 * calendar range, fills a horizontal strip of four years and hooks the calendar listeners, and
 * initStyle reads the theme's close animations and places the window. Calendar taps go to
 * onCalendarRangeSelect, which keeps startTime and endTime as yyyy-MM-dd strings. Month swipes go
 * to onMonthChange, which keeps the year strip in step through mCurrentYear and the chooseOrNot
 * flags in mYearList. The confirm button hands both strings back with result code 2, and finish
 * plays the stored close animation.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * =====================================
 * 包车--选择日期
 * =====================================
 */
public class CommonChooseDateActivity extends BaseActivity implements
        CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.rv_year)
    RecyclerView mRvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Year the strip currently highlights; onMonthChange compares against it so the strip is only
     * re-marked and scrolled when the calendar crosses into another year.
     */
    private int mCurrentYear;
    private YearAdapter mAdapter;
    /**
     * Formats selected days as yyyy-MM-dd, the shape both result extras carry.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start of the range, null until the first tap; confirm refuses to close while it is empty.
     */
    private String startTime;
    /**
     * End of the range, reset to null on each new start tap; if it is still null at confirm, the
     * start date is also sent as the end, giving a one-day range.
     */
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_time);
        ButterKnife.bind(this);
        // initAdapter touches mCalendarView, mTvMonth and mRvYear, so it has to run after
        // ButterKnife.bind has filled them.
        initAdapter();
        initStyle();
    }

    private void initStyle() {
        // windowAnimationStyle holds the id of a style, so it is read first and then used as the
        // style in which the two close animations are looked up; 0 is the fallback when the theme
        // defines none.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int animStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        //获取window窗口的进入动画和退出动画资源ID并且记录
        TypedArray windowStyle = getTheme().obtainStyledAttributes(animStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        // If either attribute is missing the id stays 0, and overridePendingTransition treats 0 as
        // no animation.
        activityCloseEnterAnimation = windowStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowStyle.getResourceId(1, 0);
        windowStyle.recycle();

        //设置对话框靠下显示
        getWindow().setGravity(Gravity.BOTTOM);
        //设置弹框宽度全屏
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Together with the bottom gravity set above, a match-parent width makes the window span
        // the screen along its bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.img_left, R.id.img_right, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // The arrows page the calendar one month with animation; the resulting month
                // change then reaches onMonthChange.
                mCalendarView.scrollToPre(true);
                break;
            case R.id.img_right:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.tv_confirm://确定事件
                // Only a start day is required; a single tap without a second one is accepted as a
                // one-day trip.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showToast(getResources().getString(R.string.travellerTime));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ChooseStartTime", startTime);
                    intent.putExtra("ChooseEndTime", TextUtils.isEmpty(endTime) ? startTime : endTime);
                    // The caller tells this screen apart by result code 2 and reads
                    // ChooseStartTime and ChooseEndTime, both in yyyy-MM-dd.
                    setResult(2, intent);//数字区分标识来源
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        mCalendarView.getSelectedCalendar();
        // The label shows the bare month number plus a localized suffix; for example, month 7
        // becomes "7" followed by the gc_month string.
        mTvMonth.setText(String.valueOf(month) + getResources().getString(R.string.gc_month));
        // A month change inside the same year stops here, so flipping from month 3 to month 4
        // leaves the strip untouched.
        if (mCurrentYear != year) {
            mCurrentYear = year;
            // Every flag is cleared first so that at most one year ends up marked.
            for (int i = 0; i < mYearList.size(); i++) {
                mYearList.get(i).setChooseOrNot(0);
            }
            for (int i = 0; i < mYearList.size(); i++) {
                // The first entry with the new year is marked, the strip is redrawn, and the strip
                // is scrolled to that entry.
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
     * Backing list of the year strip, shared with YearAdapter; chooseOrNot 1 marks the highlighted
     * entry and 0 marks the rest.
     */
    private List<YearListBean> mYearList = new ArrayList<>();

    /**
     * Taps outside the setRange bounds do nothing here, so startTime and endTime keep their
     * values.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // isEnd false means a new range has begun: the tapped day becomes the start and any old
        // end is dropped, so starting over never pairs with a stale end day.
        if (!isEnd) {
            startTime = dateFormat.format(calendar.getTimeInMillis());
            endTime = null;
        } else {
            endTime = dateFormat.format(calendar.getTimeInMillis());
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Selection starts three calendar days after today (rolling into the next month or year). It
        // ends on 31 December of the current year plus 3, so if the current year is Y the last day is in Y+3.
        java.util.Calendar minDate = TimeUtil.getSpecifiedDayAfterAddDay2(3);
        mCalendarView.setRange(minDate.get(java.util.Calendar.YEAR), minDate.get(java.util.Calendar.MONTH) + 1,
                minDate.get(java.util.Calendar.DAY_OF_MONTH), mCalendarView.getCurYear() + 3, 12, 31);
        // The strip starts at the calendar's current year, which is also the base of the range
        // end, so mCurrentYear matches the first, pre-marked entry.
        int curYear = mCalendarView.getCurYear();
        this.mCurrentYear = curYear;
        int mCurrentMonth = mCalendarView.getCurMonth();
        mTvMonth.setText(String.valueOf(mCurrentMonth) + getResources().getString(R.string.gc_month));
        YearListBean yearListBean = new YearListBean();
        yearListBean.setChooseOrNot(1);
        yearListBean.setYear(curYear);
        mYearList.add(yearListBean);
        //添加数据
        for (int i = 0; i < 3; i++) {
            curYear++;
            YearListBean bean1 = new YearListBean();
            bean1.setChooseOrNot(0);
            bean1.setYear(curYear);
            mYearList.add(bean1);
        }

        //绑定数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置横向滑动
        mRvYear.setLayoutManager(layoutManager);
        mAdapter = new YearAdapter(mYearList);
        // The year list is fixed, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mRvYear.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click clears all flags, marks the tapped year and records it in mCurrentYear,
                // so a later onMonthChange into that year does not re-mark the strip; it then asks
                // the calendar to show its year selection layout for that year.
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

    //动画效果
    protected int activityCloseEnterAnimation;
    /**
     * Close animation ids read from the theme in initStyle; 0 when absent.
     */
    protected int activityCloseExitAnimation;

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so it replaces the default close animation on
        // every exit, including the confirm path.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);//结束的时候添加切换的动画
    }
}
