/*
 * Shows a bottom popup pairing a month calendar, limited to today through the same month and day
 * one year later, with a horizontal strip holding this year and the next. mYearList backs the
 * strip and is shared by the strip's click handler and onMonthChange. Both clear every chooseOrNot
 * flag and then set one, so a single year stays marked. A strip tap marks its year and opens the
 * calendar's year picker there, while paging the calendar across a year boundary marks the new
 * year and scrolls the strip to it. Confirm formats the selected day as yyyy-MM-dd and hands it to
 * the ViewInterface listener, which must be set first.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.YearAdapter;
import com.galrovo.koreantourism.bean.search.YearListBean;
import com.galrovo.koreantourism.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DateNext1YearPopup extends BottomPopupView
        implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener{


    private Context mContext;
    private TextView mTvMonth;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private CalendarView mCalendarView;
    private TextView mTvConfirm;
    /**
     * Year marked in the strip; it starts at today's year and is changed by strip taps and by
     * onMonthChange, which compares against it to notice a new year.
     */
    private int mCurrentYear;
    /**
     * Entries backing the year strip in ascending order; chooseOrNot is 1 on the marked year and 0
     * elsewhere.
     */
    private List<YearListBean> mYearList = new ArrayList<>();
    private YearAdapter mAdapter;
    private RecyclerView mRvYear;

    /**
     * Receives the confirmed date string; the confirm handler calls it directly.
     */
    private ViewInterface listener;

    public void setViewOnclickListener(ViewInterface listener) {
        this.listener = listener;
    }

    public DateNext1YearPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    public interface ViewInterface {
        /***
         * 传递数据给子类接口
         */
        void getChildView(String date);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_date;
    }

    /**
     * Views are looked up, then bindEvent adds the strip and listeners and initAdapter sets the
     * range and year list; initAdapter uses mRvYear, which bindEvent assigns.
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
        mRvYear = findViewById(R.id.rv_year);
        mTvMonth = findViewById(R.id.tv_month);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
        mCalendarView = findViewById(R.id.calendarView);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // Only the month callback is registered; it keeps both the header and the year strip in
        // step with the calendar.
        mCalendarView.setOnMonthChangeListener(this);

        mImgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrows step the calendar one month back or forward, with animation.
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
                // No selected day yields null, so a toast asks for a date and the listener is not
                // called.
                Calendar calendar = mCalendarView.getSelectedCalendar();
                if(calendar==null){
                    ToastUtil.showToast(mContext.getResources().getString(R.string.chooseDate));
                    return;
                }
                // Month and day are zero-padded, so month 4, day 1 print as 04 and 01 after the
                // year.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dataStr = sdf.format(calendar.getTimeInMillis());
                listener.getChildView(dataStr);
            }
        });
    }

    /**
     * Allows selection from today up to the same month and day of next year, shows today's month
     * in the header and builds the two-entry year strip.
     */
    private void initAdapter() {
        // 设置可以选择的时间范围
        mCalendarView.setRange(mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay(),
                mCalendarView.getCurYear()+1,
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay());
        // getCurMonth is already 1-based, so it is shown without adjustment and without the year.
        mCurrentYear = mCalendarView.getCurYear();
        mTvMonth.setText(String.valueOf(mCalendarView.getCurMonth()) + mContext.getResources().getString(R.string.gc_month));

        // The current year is added first and starts out marked.
        YearListBean bean = new YearListBean();
        bean.setChooseOrNot(1);
        bean.setYear(mCurrentYear);
        mYearList.add(bean);
        int year = mCurrentYear;
        // The loop runs once, so with current year Y the list is Y then Y+1, the only two years
        // the range can reach.
        for(int i=0;i<1;i++){
            year++;
            YearListBean bean2 = new YearListBean();
            bean2.setChooseOrNot(0);
            bean2.setYear(year);
            mYearList.add(bean2);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation shows the years side by side in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvYear.setLayoutManager(linearLayoutManager);
        mAdapter = new YearAdapter(mYearList);
        // The list never grows, so the adapter's load-more paging is disabled.
        mAdapter.setEnableLoadMore(false);
        mRvYear.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped entry is set, keeping one highlight;
                // notifyDataSetChanged redraws the row.
                for(int i = 0;i< mYearList.size();i++){
                    mYearList.get(i).setChooseOrNot(0);
                }
                // Recording the tapped year lets a later onMonthChange for that same year skip the
                // strip sync.
                mCurrentYear = mYearList.get(position).getYear();
                mYearList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                // Opens the calendar's year picker at the tapped year.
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

    @SuppressLint("SetTextI18n")
    @Override
    public void onMonthChange(int year, int month) {
        mCalendarView.getSelectedCalendar();
        // The header shows only the month number and its suffix.
        mTvMonth.setText(String.valueOf(month) + mContext.getResources().getString(R.string.gc_month));
        // The strip is synced only when the shown year differs from mCurrentYear, which is then
        // set to the shown year.
        if(mCurrentYear != year){
            mCurrentYear = year;
            for(int i=0;i<mYearList.size();i++){
                mYearList.get(i).setChooseOrNot(0);
            }
            // Both years of the range are in the list, so any page inside it finds its entry; the
            // strip is redrawn and scrolled to that index, and the loop stops there.
            for(int i=0;i< mYearList.size();i++){
                if(mYearList.get(i).getYear()==year){
                    mYearList.get(i).setChooseOrNot(1);
                    mAdapter.notifyDataSetChanged();
                    mRvYear.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }

}
