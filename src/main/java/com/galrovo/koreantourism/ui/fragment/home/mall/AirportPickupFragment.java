/*
 * Shows a form for an airport pickup: an airport chosen from a list, a pickup time from a date
 * wheel, two passenger counters, a car position text and a note. ButterKnife binds the views in
 * onCreateView, then initData reads the airport list from the arguments, builds the time picker
 * and registers with EventBus; onDestroyView undoes the binding and the registration. The airport
 * list is cached in mAirportBean and fetched over HTTP only while it is absent or has no data
 * list, and the chosen entry's id is kept in airportId. The car-type button checks airport, time
 * and car position in that order, then passes every value to SelectAirplaneModelsActivity in a
 * Bundle.
 */
package com.galrovo.koreantourism.ui.fragment.home.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.home.mall.AirportBean;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.AddSeoulDestinationActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.SelectAirplaneModelsActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.SoftKeyBoardListener;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnDateSetListener so the time picker built in initData reports the chosen moment to
 * onDateSet.
 */
public class AirportPickupFragment extends BaseFragment implements OnDateSetListener {
    @BindView(R.id.barItem_pick_up_time)
    SettingMiddleBarItem mBarItemPickUpTime;
    @BindView(R.id.tv_day_jounrey)
    TextView mTvDayJounrey;
    @BindView(R.id.cv_usecar_young)
    CustomCarGoodsCounterView mCvUsecarYoung;
    @BindView(R.id.cv_usecar_adult)
    AdultCounterView mCvUsecarAdult;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.tv_choose_car_type)
    TextView mTvChooseCarType;
    @BindView(R.id.tv_send_location)
    TextView mTvSendLocation;
    @BindView(R.id.tv_carPosition)
    EditText mTvCarPosition;
    @BindView(R.id.layout_add_des)
    LinearLayout mLayoutAddDes;
    Unbinder unbinder;
    private TimePickerDialog mDialogMonthDayHourMinute;

    /**
     * The airport bean is stored as a Serializable argument, so a null bean is allowed and makes
     * the first airport tap fetch the list; strId goes under its own key.
     */
    public static AirportPickupFragment newInstance(String strId, AirportBean mAirportBean) {
        Bundle args = new Bundle();
        AirportPickupFragment fragment = new AirportPickupFragment();
        args.putString("strId", strId);
        args.putSerializable("mAirportBean", mAirportBean);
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
        View view = inflater.inflate(R.layout.fragment_airport_pickup, container, false);
        // Binding must come before initData, which reads mCvUsecarAdult and sets up a listener
        // that changes mTvChooseCarType.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Id of the airport picked from the bottom list; it stays empty until a pick and is sent on as
     * airdromeId.
     */
    private String airportId = "";

    private void initData() {
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so each new view must follow an unregister.
        EventBus.getDefault().register(this);
        // Reads the list passed to newInstance; it may be null, which the airport tap checks
        // before use.
        mAirportBean = (com.galrovo.koreantourism.bean.home.mall.AirportBean) getArguments().getSerializable("mAirportBean");
        // The adult counter starts at one; the young counter is left as the widget sets it.
        mCvUsecarAdult.setGoodsNumber(1);
        // The wheels run from one day after now to 365 days after now and open at the lower bound.
        // One day is 1000*60*60*24 = 86,400,000 ms, which fits an int, but 365 days is
        // 31,536,000,000 ms, past the int maximum of 2,147,483,647, so 365L makes that product
        // long. The bounds are fixed when the view is created, not when the dialog opens.
        mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.dialog_cancel))
                .setSureStringId(getResources().getString(R.string.reset_confirm))
                .setTitleStringId(getResources().getString(R.string.chooseDate))
                .setYearText(getResources().getString(R.string.gc_year))
                .setMonthText(getResources().getString(R.string.gc_month))
                .setDayText(getResources().getString(R.string.gc_day2))
                .setHourText(getResources().getString(R.string.gc_hour))
                .setMinuteText(getResources().getString(R.string.gc_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
                .setMaxMillseconds(System.currentTimeMillis() + 365L * 1000 * 60 * 60 * 24)
                .setCurrentMillseconds(System.currentTimeMillis() + 1000 * 60 * 60 * 24)
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(12)
                .build();
        // Hide the confirm button while the soft keyboard is shown
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // GONE also frees the button's space in the layout; keyBoardHide makes it visible
                // again.
                mTvChooseCarType.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mTvChooseCarType.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both steps of onCreateView: the view bindings and the EventBus registration made
        // in initData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cached airport list, filled from the arguments, replaced by a successful fetch, and read
     * again on every airport tap.
     */
    private com.galrovo.koreantourism.bean.home.mall.AirportBean mAirportBean;

    @OnClick({R.id.barItem_pick_up_time, R.id.layout_add_des, R.id.tv_send_location, R.id.tv_choose_car_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barItem_pick_up_time:
                // The picker reports back through onDateSet, which writes the formatted time into
                // the bar item's left text.
                mDialogMonthDayHourMinute.show(getActivity().getSupportFragmentManager(), "all");
                break;
            case R.id.tv_send_location:
                // A missing bean or a null data list triggers a fetch, which opens the chooser
                // itself on success; an empty but non-null list goes straight to a chooser with no
                // entries.
                if (CommonUtils.isEmpty(mAirportBean) || mAirportBean.getData() == null) {
                    getTravelMallDetail();
                } else {
                    String[] airportTitles = new String[mAirportBean.getData().size()];
                    for (int i = 0; i < mAirportBean.getData().size(); i++) {
                        airportTitles[i] = mAirportBean.getData().get(i).getTitle();
                    }
                    // Titles are built in list order, so the position passed to onSelect indexes
                    // the same entry in mAirportBean for both its title and its id.
                    new XPopup.Builder(getContext()).asBottomList(getResources().getString(R.string.pickUpAirportHint), airportTitles, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            mTvSendLocation.setText(mAirportBean.getData().get(position).getTitle());
                            airportId = mAirportBean.getData().get(position).getId();
                        }
                    }).show();
                }
                break;
            case R.id.layout_add_des:
                Intent intent_seoul = new Intent(getActivity(), AddSeoulDestinationActivity.class);
                intent_seoul.putExtra("cityStr", getActivity().getResources().getString(R.string.seoul));
                intent_seoul.putExtra("cityIDStr", "");
                getActivity().startActivity(intent_seoul);
                break;
            case R.id.tv_choose_car_type:
                // Checks run in the order airport, pickup time, car position, and only the first
                // empty one is toasted; each value is trimmed for the check but passed on
                // untrimmed.
                if (TextUtils.isEmpty(mTvSendLocation.getText().toString().trim())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.pickUpAirportHint));
                } else if (TextUtils.isEmpty(mBarItemPickUpTime.getLeftView().getText().toString().trim())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.onCarTime2));
                } else if (TextUtils.isEmpty(mTvCarPosition.getText().toString().trim())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.send_area_not_null));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("chooseTime", mBarItemPickUpTime.getLeftView().getText().toString());
                    bundle.putString("flag", "pick");
                    bundle.putInt("youngNo", mCvUsecarYoung.getGoodsNumber());
                    bundle.putInt("adultNo", mCvUsecarAdult.getGoodsNumber());
                    bundle.putString("upLocation", mTvSendLocation.getText().toString());
                    bundle.putString("sendLocation", mTvCarPosition.getText().toString());
                    // airportId is set only by a list pick, which also fills the airport text
                    // checked above.
                    bundle.putString("airdromeId", airportId);
                    // The note is put with putSerializable, which accepts a String since String is
                    // Serializable; it is not checked, so it may be empty.
                    bundle.putSerializable("remark", mEtNote.getText().toString());
                    gotoActivity(SelectAirplaneModelsActivity.class, bundle);
                }
                break;
        }
    }


    /**
     * Runs on the main thread because it writes to a view; events of any type other than
     * chooseArea are ignored, and the message is shown through its toString.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("chooseArea")) {
            String chooseArea = messageEvent.getMessage().toString();
            mTvCarPosition.setText(chooseArea + "");
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // This formatted text is what the car-type check tests and what is sent on as chooseTime.
        String text = TimeUtil.getDateToString(millseconds);
        mBarItemPickUpTime.setLeftText(text);
    }

    /**
     * Fetches the airport list, sending the app language and the stored token as a Bearer header;
     * with no stored token the header is just "Bearer ". The request is tagged with this fragment
     * so OkGo can cancel it by that tag.
     */
    public void getTravelMallDetail() {
        OkGo.<String>get("https://api.example/DaHanApi/airdrome/getList").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .execute(new StringDialogCallback(getActivity()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("接送机机场 = " + response.body());
                        try {
                            // A result with code 200 and data replaces the cached list, so later
                            // taps reuse it without another request.
                            AirportBean bean = JSON.parseObject(response.body(), com.galrovo.koreantourism.bean.home.mall.AirportBean.class);
                            // Any code other than 200, a null data list, a parse error or a null
                            // parse result leaves the cache as it was and shows nothing;
                            // exceptions are only logged.
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    mAirportBean = bean;
                                    String[] airportTitles = new String[mAirportBean.getData().size()];
                                    for (int i = 0; i < mAirportBean.getData().size(); i++) {
                                        airportTitles[i] = mAirportBean.getData().get(i).getTitle();
                                    }
                                    // Same chooser as the cached path in onViewClicked, opened
                                    // here once the fetched list is stored.
                                    new XPopup.Builder(getContext()).asBottomList(getResources().getString(R.string.pickUpAirportHint), airportTitles, new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            mTvSendLocation.setText(mAirportBean.getData().get(position).getTitle());
                                            airportId = mAirportBean.getData().get(position).getId();
                                        }
                                    }).show();
                                }

                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }

                });
    }

}
