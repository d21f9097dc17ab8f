/*
 * Collects the basic inputs for a charter: a date range from a popup and young and adult counts
 * from two counter views. It also links to the airport transfer screen and a passenger-info popup.
 * The title bar's right button refuses to continue until a date label is set. It then sends the
 * range and both counts to CharterTripActivity under the same key names SelectModelsActivity
 * reads.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.popwindow.PeopleInfoPop;
import com.galrovo.koreantourism.ui.popwindow.RangeDateOneYearPopupV1;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;

/**
 * 描述 包车服务
 */
public class UseCarInfoActivity extends BaseActivity implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.tb_usecar_basic_info_title)
    TitleBar mTbUsecarBasicInfoTitle;
    @BindView(R.id.tv_usecar_valid_time)
    TextView mTvUsecarValidTime;
    @BindView(R.id.tv_day_jounrey)
    TextView mTvDayJounrey;
    @BindView(R.id.cv_usecar_young)
    CustomCarGoodsCounterView mCvUsecarYoung;
    @BindView(R.id.cv_usecar_adult)
    AdultCounterView mCvUsecarAdult;
    @BindView(R.id.layout_valid_time)
    LinearLayout mLayoutValidTime;

    @BindView(R.id.tv_pickUp)
    TextView mTvPickUp;
    private RangeDateOneYearPopupV1 mPopup;
    /**
     * Set only in the popup callback; for a one-day pick both hold the same day.
     */
    private String startTimeStr,endTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usecar_basic_info);
        ButterKnife.bind(this);
        mTbUsecarBasicInfoTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The check looks at the label, not at the fields; the label and both fields are
                // set together, only in the popup callback.
                if (TextUtils.isEmpty(mTvUsecarValidTime.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.choose_use_car_time));
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ChooseStartTime", startTimeStr);
                    bundle.putString("ChooseEndTime", endTimeStr);
                    bundle.putInt("youngNo", mCvUsecarYoung.getGoodsNumber());
                    bundle.putInt("adultNo", mCvUsecarAdult.getGoodsNumber());
                    gotoActivity(CharterTripActivity.class, bundle, false);
                }
            }
        });
        // Adults start at 1 before the user touches the counter.
        mCvUsecarAdult.setGoodsNumber(1);
    }

    @OnClick({R.id.tv_peopleInfo,R.id.layout_valid_time, R.id.tv_pickUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_valid_time:
                // The popup is built on the first tap and reused after that; each later tap
                // toggles it between shown and dismissed.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.show();
                    }
                } else {
                    mPopup = (RangeDateOneYearPopupV1) new XPopup.Builder(UseCarInfoActivity.this)
                            .asCustom(new RangeDateOneYearPopupV1(UseCarInfoActivity.this))
                            .show();
                }
                // The listener is set again on every tap, replacing the earlier one. An empty end
                // means a single day: picking only day A sets the label to A and both times to A,
                // while picking A then B shows "A <to> B" with the localized word.
                mPopup.setViewOnclickListener(new RangeDateOneYearPopupV1.ViewInterface() {
                    @Override
                    public void getChildView(String start, String end) {
                        if (TextUtils.isEmpty(end)) {
                            mTvUsecarValidTime.setText(start);
                            startTimeStr = start;
                            endTimeStr= start;
                        } else {
                            mTvUsecarValidTime.setText(start + " " + getResources().getString(R.string.to) + " " + end);
                            startTimeStr = start;
                            endTimeStr = end;
                        }
                        // Closes the popup after each pick, so the next tap on the field shows it
                        // again.
                        mPopup.dismiss();
                    }
                });
                break;
            //接送机
            case R.id.tv_pickUp:
                // Opens the two-tab airport transfer screen.
                gotoActivity(TransferActivity.class);
                break;
            //乘坐人数
            case R.id.tv_peopleInfo:
                new XPopup.Builder(this).asCustom(new PeopleInfoPop(this)).show();
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; the dates on this screen come from the popup callback instead.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onMonthChange(int i, int i1) {

    }
}
