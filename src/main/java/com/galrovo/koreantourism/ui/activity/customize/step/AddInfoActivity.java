/*
 * Collects a travel date range and adult and child counts, then hands them to ChooseCityActivity
 * inside a PlanResp. The date text, filled by the range-date popup callback, is the only gate on
 * moving forward: the title bar's right button refuses to continue while it is blank. Both
 * counters report every change to checkPeople, which holds their sum to 13 by stepping back the
 * counter that just changed. The activity registers with EventBus in onCreate, unregisters in
 * onDestroy, and finishes itself when a FinishActivityEvent for page 1 arrives.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanResp;
import com.galrovo.koreantourism.bean.eventbus.FinishActivityEvent;
import com.galrovo.koreantourism.ui.popwindow.PeopleInfoPop;
import com.galrovo.koreantourism.ui.popwindow.RangeDateOneYearPopupV3;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 描述：游客基础信息界面
 */
public class AddInfoActivity extends BaseActivity {

    @BindView(R.id.tb_basic_info_title)
    TitleBar mTbBasicInfoTitle;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.cv_child)
    CustomCarGoodsCounterView mCvChild;
    @BindView(R.id.cv_book_ticket_adult)
    AdultCounterView mCvBookTicketAdult;
    /**
     * Date strings taken from the popup callback; they stay empty until a date is picked, and both
     * hold the same value when a single day is chosen.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Last adult-plus-child total computed by checkPeople; it is only used for the limit check
     * there.
     */
    private int choosePeople = 1;

    /**
     * Built on the first tap of the date row and reused on later taps, so only one date popup
     * instance exists per activity.
     */
    private RangeDateOneYearPopupV3 mPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_basic_info);
        ButterKnife.bind(this);
        // Must be balanced by the unregister in onDestroy; receiveMsg only receives events while
        // registered.
        EventBus.getDefault().register(this);
        mTbBasicInfoTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(AddInfoActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Only the displayed date text is checked; the counter values are sent as they
                // stand, converted to strings.
                if (TextUtils.isEmpty(mTvValidTime.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.not_empty_travel_time));
                } else {
                    // 传递参数到下一步
                    PlanResp resp = new PlanResp();
                    resp.setStartTimeFormat(startTime); //出发时间
                    resp.setEndTime(endTime); //到达时间
                    resp.setChildNum(String.valueOf(mCvChild.getGoodsNumber()));    //儿童数量
                    resp.setGrownUp(String.valueOf(mCvBookTicketAdult.getGoodsNumber())); //成人数量

                    Intent intent = new Intent(AddInfoActivity.this, ChooseCityActivity.class);
                    // The PlanResp travels under the key "ChooseTime", which the receiving screen
                    // has to use to read it.
                    intent.putExtra("ChooseTime", resp);
                    startActivity(intent);
                }
            }

        });
        // The adult count is set to 1 before any listener is attached, so this initial value never
        // passes through checkPeople.
        mCvBookTicketAdult.setGoodsNumber(1);
        mCvChild.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int number) {
                int type = 1;
                checkPeople(number, type);
            }
        });

        mCvBookTicketAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int number) {
                int type = 2;
                checkPeople(number, type);
            }

        });
    }

    /**
     * 限制选择人数不能超过13.
     *
     * @param number 数量值
     * @param type   1 ：儿童,2:成人
     */
    private void checkPeople(int number, int type) {
        // Adds the changed counter's new value to the other counter's current value. Example: 5
        // adults and the child counter raised to 9 gives 14.
        if (1 == type) { // 儿童人数
            choosePeople = mCvBookTicketAdult.getGoodsNumber() + number;
        } else if (2 == type) { // 成人人数
            choosePeople = mCvChild.getGoodsNumber() + number;
        }

        // Above 13 the changed counter is set back to number - 1; in the example the child count
        // returns to 8, the total to 13, and a dialog explains the limit.
        if (choosePeople > 13) {
            if (type == 1) {
                mCvChild.setGoodsNumber(number - 1);
            } else if (2 == type) {
                mCvBookTicketAdult.setGoodsNumber(number - 1);
            }
            MessageDialog.show(this, "", getResources().getString(R.string.notSupport11PeopleUp), getResources().getString(R.string.iKnow));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FinishActivityEvent finishActivityEvent) {
        // Only page 1 closes this screen; events with other page values are ignored here.
        if (1 == finishActivityEvent.getFinishPage()) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.layout_valid_time, R.id.tv_peopleInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_valid_time:
                // Later taps toggle the existing popup instead of building another one.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.show();
                    }
                } else {
                    mPopup = (RangeDateOneYearPopupV3) new XPopup.Builder(this)
                            .asCustom(new RangeDateOneYearPopupV3(this))
                            .show();
                }
                // The listener is set again on every tap, which covers both the newly built and
                // the reused popup.
                mPopup.setViewOnclickListener(new RangeDateOneYearPopupV3.ViewInterface() {

                    @Override
                    public void getChildView(String startTime1, String endTime2) {
                        // An empty end means a one-day pick: the start is shown alone and copied
                        // into endTime, so the next step gets both values from this callback.
                        if (TextUtils.isEmpty(endTime2)) {
                            mTvValidTime.setText(startTime1);
                            mTvValidTime.setTextColor(getResources().getColor(R.color.AppColor));
                            startTime = startTime1;
                            endTime = startTime1;
                        } else {
                            mTvValidTime.setText(startTime1 + " ~ " + endTime2);
                            mTvValidTime.setTextColor(getResources().getColor(R.color.AppColor));
                            startTime = startTime1;
                            endTime = endTime2;
                        }
                        // The popup closes itself after any pick, whether a single day or a range.
                        mPopup.dismiss();
                    }
                });
                break;
            case R.id.tv_peopleInfo:
                // Unlike the date popup, the people-info popup is created anew on every tap.
                new XPopup.Builder(this)
                        .asCustom(new PeopleInfoPop(this))
                        .show();
                break;
            default:
                break;
        }
    }
}
