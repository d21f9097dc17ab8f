/*
 * Collects a custom trip's room counts, group type, travel pace, per-capita budget and other
 * needs, then forwards them to ContactWayActivity together with the trip data received from the
 * previous screen. initData reads the traveller counts, dates and city list from the launching
 * intent's extras. onCreate binds the views and wires the title bar's right button to pack
 * everything into one Bundle. Group and pace are chosen in separate screens started for a result,
 * and onActivityResult writes the returned names into their text views. Two text watchers swap the
 * right title between a "next" string and a "skip" string as the fields change.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecialCustomActivity extends BaseActivity {

    /**
     * Request codes tag the two picker screens so onActivityResult can tell their replies apart.
     */
    private final static int GROUPEQUESTCODE = 1;
    private static final int RHYTHMREQUESTCODE = 2;
    @BindView(R.id.tb_special_custom_title)
    TitleBar mTbSpecialCustomTitle;
    @BindView(R.id.layout_choose_group)
    LinearLayout mLayoutChooseGroup;
    @BindView(R.id.cv_big_double_room)
    CustomCarGoodsCounterView mCvBigDoubleRoom;
    @BindView(R.id.cv_double_room)
    CustomCarGoodsCounterView mCvDoubleRoom;
    @BindView(R.id.cv_triple_room)
    CustomCarGoodsCounterView mCvTripleRoom;
    @BindView(R.id.layout_stroke_tempo)
    LinearLayout mLayoutStrokeTempo;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_exchange_rate)
    TextView mTvExchangeRate;
    @BindView(R.id.edt_per_capita_budget)
    EditText mEdtPerCapitaBudget;
    @BindView(R.id.edt_other_need)
    EditText mEdtOtherNeed;
    @BindView(R.id.tv_choose_group)
    TextView mTvChooseGroup;
    @BindView(R.id.tv_stroke_tempo)
    TextView mTvStrokeTempo;
    /**
     * Copied from the launching intent in initData and passed on unchanged to the next screen.
     */
    private int youngNo, adultNo;
    private String ChooseStartTime, ChooseEndTime;
    private List<PlanCityListResp> mChooseList = new ArrayList<>();
    private int bigBedRoom;
    private int tripleRoom;
    private int twinBedRoom;
    /**
     * Set only in onActivityResult, so each stays null until the matching picker returns.
     */
    private String groupIDStr;
    private String groupNameStr;
    private String travelIDStr;
    private String travelNameStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_custom);
        // Binding must come before the listener wiring below, which uses the bound fields.
        ButterKnife.bind(this);
        initData();
        mTbSpecialCustomTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(SpecialCustomActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The counters are read at click time rather than tracked, so the bundle carries
                // the counts shown at that moment.
                bigBedRoom = mCvBigDoubleRoom.getGoodsNumber();
                tripleRoom = mCvTripleRoom.getGoodsNumber();
                twinBedRoom = mCvDoubleRoom.getGoodsNumber();

                Bundle bundle = new Bundle();
                // The list read in initData is passed on as it was received.
                bundle.putSerializable("CityList", (Serializable) mChooseList);
                bundle.putString("ChooseStartTime", ChooseStartTime);
                bundle.putString("ChooseEndTime", ChooseEndTime);
                bundle.putInt("youngNo", youngNo);
                bundle.putInt("adultNo", adultNo);

                bundle.putInt("bigBedRoom", bigBedRoom);
                bundle.putInt("tripleRoom", tripleRoom);
                bundle.putInt("twinBedRoom", twinBedRoom);

                bundle.putString("groupIDStr", groupNameStr);
                bundle.putString("travelIDStr", travelNameStr);
                // Budget and other needs are sent as raw text, and an empty field gives an empty
                // string.
                bundle.putString("rate", mEdtPerCapitaBudget.getText().toString());
                bundle.putString("other", mEdtOtherNeed.getText().toString());

                gotoActivity(ContactWayActivity.class, bundle, false);
            }
        });

        // These three fields share one watcher, so the title reflects whichever of them changed
        // last, not all of them together.
        mTvChooseGroup.addTextChangedListener(textWatcher);
        mTvStrokeTempo.addTextChangedListener(textWatcher);
        mEdtOtherNeed.addTextChangedListener(textWatcher);
        // The counter views expose their number text as tvNumber, and they use textWatcher2, which
        // tests for "0" rather than for empty text.
        mCvBigDoubleRoom.tvNumber.addTextChangedListener(textWatcher2);
        mCvDoubleRoom.tvNumber.addTextChangedListener(textWatcher2);
        mCvTripleRoom.tvNumber.addTextChangedListener(textWatcher2);
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initData() {
        // Requires the launching intent to carry extras; getExtras() is used without a null check.
        youngNo = getIntent().getExtras().getInt("youngNo");
        adultNo = getIntent().getExtras().getInt("adultNo");
        ChooseStartTime = getIntent().getExtras().getString("ChooseStartTime");
        ChooseEndTime = getIntent().getExtras().getString("ChooseEndTime");
        mChooseList = (List<PlanCityListResp>) getIntent().getExtras().getSerializable("CityList");
        // The size() call needs the "CityList" extra to be present and non-null.
        LogUtils.d("receive="+youngNo+";"+adultNo+";"+ChooseStartTime+";"+ChooseEndTime+";"+mChooseList.size());
    }



    /**
     * Shows next_trip when the edited text is non-empty and jump_over when it is empty; for
     * example, clearing the other-needs field back to "" shows jump_over even if a group was
     * already picked.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                mTbSpecialCustomTitle.setRightTitle(getResources().getText(R.string.next_trip));
            } else {
                mTbSpecialCustomTitle.setRightTitle(getResources().getText(R.string.jump_over));
            }
        }
    };

    /**
     * Same toggle for the room counters, keyed on the exact string "0": a count of "2" shows
     * next_trip and "0" shows jump_over. Because text is compared, any other string, "00" for
     * example, counts as non-zero.
     */
    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.d("afterTextChanged == "+s.toString());
            if (!s.toString().equals("0")) {
                LogUtils.d("afterTextChanged == false");
                mTbSpecialCustomTitle.setRightTitle(getResources().getText(R.string.next_trip));
            } else {
                LogUtils.d("afterTextChanged == true");
                mTbSpecialCustomTitle.setRightTitle(getResources().getText(R.string.jump_over));
            }
        }
    };

    /**
     * Group and pace open for a result; the exchange-rate screen opens without one, so nothing
     * comes back from it.
     */
    @OnClick({R.id.layout_choose_group, R.id.layout_stroke_tempo, R.id.tv_exchange_rate})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_choose_group:
                intent = new Intent(SpecialCustomActivity.this, GroupNatureActivity.class);
                startActivityForResult(intent, GROUPEQUESTCODE);
                break;
            case R.id.layout_stroke_tempo:
                intent = new Intent(SpecialCustomActivity.this, TravelRhythmActivity.class);
                startActivityForResult(intent, RHYTHMREQUESTCODE);
                break;
            case R.id.tv_exchange_rate:
                gotoActivity(ExchangeRateCounterActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode first, then on requestCode. Result 2 with request 1 stores the
        // group id and name, and result 3 with request 2 stores the pace id and name. Any other
        // pair, including a cancelled result (RESULT_CANCELED is 0), matches no case, so data is
        // not read.
        switch (resultCode) {
            case RHYTHMREQUESTCODE:
                if (requestCode == GROUPEQUESTCODE) {
                    groupIDStr = data.getStringExtra("ChooseParentId");
                    groupNameStr = data.getStringExtra("ChooseParentName");
                    // Setting the text fires textWatcher, which switches the title to next_trip
                    // when the name is non-empty.
                    mTvChooseGroup.setText(groupNameStr);
                }
                break;
            case RHYTHMREQUESTCODE+1:
                if (requestCode == RHYTHMREQUESTCODE) {
                    travelIDStr = data.getStringExtra("ChoosetravelId");
                    travelNameStr = data.getStringExtra("ChoosetravelName");
                    mTvStrokeTempo.setText(travelNameStr);
                }
                break;
        }
    }
}
