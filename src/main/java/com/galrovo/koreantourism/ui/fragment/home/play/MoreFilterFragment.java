/*
 * Offers "more filters": a price-style range seek bar, time radio buttons and a calendar popup for
 * picking a day. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView.
 * initData sets the range from 100 to 10000 and stores each change as strings. The popup writes
 * the picked date into mTvChooseDay. The confirm button posts a FilterEventBean with filter type 3
 * on the default EventBus.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.search.FilterEventBean;
import com.galrovo.koreantourism.widget.seekbar.OnRangeChangedListener;
import com.galrovo.koreantourism.widget.seekbar.RangeSeekBar;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 玩乐-更多筛选
 */

public class MoreFilterFragment extends BaseFragment {

    @BindView(R.id.seekBar)
    RangeSeekBar mSeekBar;
    @BindView(R.id.allTime)
    RadioButton mAllTime;
    @BindView(R.id.today)
    RadioButton mToday;
    @BindView(R.id.tomorrow)
    RadioButton mTomorrow;
    @BindView(R.id.tv_chooseDay)
    TextView mTvChooseDay;
    @BindView(R.id.radio_chooseTime)
    RadioGroup mRadioChooseTime;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Null until the seek bar first reports a change; String.valueOf on a float gives text such as
     * "100.0".
     */
    private String mLeftRange, mRightRange;
    private SearchDayPopup mDayPopup;


    public static MoreFilterFragment newInstance() {
        Bundle args = new Bundle();
        MoreFilterFragment fragment = new MoreFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_filter, container, false);
        // Binding must come before initData, which uses mSeekBar and the other injected views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        mSeekBar.setIndicatorTextDecimalFormat("0.00");
        // Sets the left and right thumbs to 100 and 10000.
        mSeekBar.setValue(100, 10000);
        mSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                mLeftRange = String.valueOf(leftValue);
                mRightRange = String.valueOf(rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        //展示日历
        mDayPopup = new SearchDayPopup(getActivity());
        mDayPopup.setViewOnclickListener(new SearchDayPopup.ViewInterface() {
            @Override
            public void getChildView(String date) {
                mTvChooseDay.setText(date);
                mDayPopup.dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the injected views are released once the view is gone.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_chooseDay, R.id.tv_confirmAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chooseDay:
                // Only opens the popup; the date text is set later by the getChildView callback.
                mDayPopup.showPopupWindow();
                break;
            case R.id.tv_confirmAll:
                //更多筛选条件确定
                FilterEventBean eventBean=new FilterEventBean();
                // Filter type 3 identifies this pane; the range and date are not put into the
                // event.
                eventBean.setFilterType(3);
                eventBean.setChooseId("10010");
                EventBus.getDefault().post(eventBean);
                break;
        }
    }
}
