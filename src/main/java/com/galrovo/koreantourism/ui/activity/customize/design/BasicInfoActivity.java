/*
 * Collects the basic facts for a custom trip and passes them on to SpecialCustomActivity: a travel
 * date or date range, the chosen cities, and the counts of young and adult travellers. A click on
 * the date row opens a date-range popup, and its callback fills the date text and the start and
 * end strings. A click on the city row starts ChooseTravelCityActivity for a result.
 * onActivityResult stores the returned list and shows the city names joined by commas. The title
 * bar's right button reads all of these shared fields, and it will not continue while the date
 * text is empty.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.ui.popwindow.PeopleInfoPop;
import com.galrovo.koreantourism.ui.popwindow.RangeDateOneYearPopupV3;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasicInfoActivity extends BaseActivity {

    @BindView(R.id.tb_basic_info_title)
    TitleBar mTbBasicInfoTitle;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.layout_valid_time)
    LinearLayout mLayoutValidTime;
    @BindView(R.id.tv_day_jounrey)
    TextView mTvDayJounrey;
    @BindView(R.id.cv_book_ticket_young)
    CustomCarGoodsCounterView mCvBookTicketYoung;
    @BindView(R.id.cv_book_ticket_adult)
    AdultCounterView mCvBookTicketAdult;
    @BindView(R.id.barItem_travel_city)
    SettingMiddleBarItem mBarItemTravelCity;
    @BindView(R.id.layout_customize_itinerary)
    LinearLayout mLayoutCustomizeItinerary;
    @BindView(R.id.tv_peopleInfo)
    TextView mTvPeopleInfo;
    /**
     * Created on the first click of the date row and then reused, so later clicks show or hide
     * this same popup.
     */
    private RangeDateOneYearPopupV3 mPopup;
    /**
     * Both start empty. A single-day pick sets both to that day, so once any date is chosen the
     * next screen gets an end date as well.
     */
    private String startTimeStr = "", endTimeStr = "";
    /**
     * Request code for ChooseTravelCityActivity. onActivityResult acts only when this code comes
     * back together with result code 3, which that activity sets when the user taps Done.
     */
    private static final int CITYREQUESTCODE = 2;
    /**
     * Sent on as "CityList". It is replaced by the list returned from city selection, so it stays
     * empty until a pick comes back.
     */
    private List<PlanCityListResp> mChooseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        ButterKnife.bind(this);
        initData();
        mTbBasicInfoTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(BasicInfoActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The date text is the only check here, so an empty city list still passes through
                // to the next screen.
                if (TextUtils.isEmpty(mTvValidTime.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.not_empty_travel_time));
                } else {
                    Bundle bundle = new Bundle();
                    // The cast holds because the field starts as an ArrayList and is only ever
                    // replaced by the list deserialized from the city screen's extra.
                    bundle.putSerializable("CityList", (Serializable) mChooseList);
                    bundle.putString("ChooseStartTime", startTimeStr);
                    bundle.putString("ChooseEndTime", endTimeStr);
                    // The young and adult counter values travel under the keys "youngNo" and
                    // "adultNo".
                    bundle.putInt("youngNo", Integer.valueOf(mCvBookTicketYoung.getGoodsNumber()));
                    bundle.putInt("adultNo", Integer.valueOf(mCvBookTicketAdult.getGoodsNumber()));
                    gotoActivity(SpecialCustomActivity.class, bundle, false);
                }
            }
        });
        // The adult count starts at 1. This must come after ButterKnife.bind, because before that
        // the counter field is not yet set.
        mCvBookTicketAdult.setGoodsNumber(1);
    }

    private void initData() {

    }

    /**
     * One handler serves the three clickable views wired in BasicInfoActivity_ViewBinding, and
     * each case is chosen by the clicked view's id.
     */
    @OnClick({R.id.barItem_travel_city, R.id.layout_valid_time, R.id.tv_peopleInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barItem_travel_city:
                Intent intentCity = new Intent(this, ChooseTravelCityActivity.class);
                startActivityForResult(intentCity, CITYREQUESTCODE);
                break;
            case R.id.layout_valid_time:
                // Once the popup exists, each click toggles it: a click while it is showing hides
                // it, and the next click shows it again.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.show();
                    }
                } else {
                    // The cast relies on show() returning the same popup object that was passed to
                    // asCustom.
                    mPopup = (RangeDateOneYearPopupV3) new XPopup.Builder(this).asCustom(new RangeDateOneYearPopupV3(this)).show();
                }
                // The listener is set again on every click and replaces the earlier one, so the
                // popup's result always lands in this activity's fields.
                mPopup.setViewOnclickListener(new RangeDateOneYearPopupV3.ViewInterface() {
                    @Override
                    public void getChildView(String startTime, String endTime) {
                        // An empty end time means a single day was picked. Then the label shows
                        // just that day and both strings hold it. Otherwise the label reads start
                        // + the "to" string + end.
                        if (TextUtils.isEmpty(endTime)) {
                            mTvValidTime.setText(startTime);
                            startTimeStr = startTime;
                            endTimeStr = startTime;
                        } else {
                            mTvValidTime.setText(startTime + mctx.getResources().getString(R.string.to) + endTime);
                            startTimeStr = startTime;
                            endTimeStr = endTime;
                        }
                        mPopup.dismiss();
                    }
                });
                break;
            case R.id.tv_peopleInfo:
                new XPopup.Builder(this).asCustom(new PeopleInfoPop(this)).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tapping Done on the city screen gives resultCode 3 with requestCode 2, and that result
        // is handled. Leaving that screen with back sets no result, so it is ignored here.
        if (resultCode == 3 && requestCode == CITYREQUESTCODE) {
            try {
                if (mChooseList == null) {
                    mChooseList = new ArrayList<>();
                }
                // Any exception from reading or walking the returned list is caught below and only
                // printed, and the city label then stays as it was.
                mChooseList = (List<PlanCityListResp>) data.getSerializableExtra("CityList");
                StringBuffer mStringBuffer = new StringBuffer();
                LogUtils.d("size==" + mChooseList.size());
                // With cities A and B the buffer becomes "A,B,", and substring drops the trailing
                // comma to give "A,B". The size check skips this step when the list is empty.
                if (mChooseList.size() > 0) {
                    for (PlanCityListResp item : mChooseList) {
                        mStringBuffer.append(item.getCityName());
                        mStringBuffer.append(",");
                    }
                    mBarItemTravelCity.setLeftText(mStringBuffer.toString().substring(0, mStringBuffer.toString().length() - 1));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
