/*
 * Shows a charter-car form whose time, destination and airport pickup rows open AddTimeActivity,
 * AddDestinationActivity and TransferActivity. Views are bound in onCreate after the layout is
 * set. All click routing goes through onViewClicked, which switches on the clicked view's id.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.TransferActivity;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.TitleBar;

public class CharterCarActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.img_des)
    FrescoImageView mImgDes;
    @BindView(R.id.tv_peopleInfo)
    TextView mTvPeopleInfo;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_addTrip)
    TextView mTvAddTrip;
    @BindView(R.id.tv_chooseTime)
    SettingMiddleBarItem mTvChooseTime;
    @BindView(R.id.tv_chooseDestination)
    SettingMiddleBarItem mTvChooseDestination;
    @BindView(R.id.moneyTag)
    TextView mMoneyTag;
    @BindView(R.id.tv_moneyNum)
    TextView mTvMoneyNum;
    @BindView(R.id.layout_money)
    LinearLayout mLayoutMoney;
    @BindView(R.id.tv_set_people)
    TextView mTvSetPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_car);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);

    }

    /**
     * tv_pickUp has no field in this class; it is looked up only for its click.
     */
    @OnClick({R.id.tv_chooseTime, R.id.tv_chooseDestination, R.id.tv_pickUp})
    public void onViewClicked(View view) {
        // An id outside the three cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_chooseTime:
                gotoActivity(AddTimeActivity.class);
                break;
            case R.id.tv_chooseDestination:
                gotoActivity(AddDestinationActivity.class);
                break;
            case R.id.tv_pickUp: // 机场接送
                gotoActivity(TransferActivity.class);
                break;
        }
    }
}
