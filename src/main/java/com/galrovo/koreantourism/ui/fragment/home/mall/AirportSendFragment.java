/*
 * Builds an airport drop-off booking form that collects a pick-up time, passenger counts, a
 * pick-up location, an airport and a note, then passes them to SelectAirplaneModelsActivity.
 * onCreateView inflates and binds the views, registers with EventBus and builds the date picker.
 * After that, the click handler drives the form, onDateSet fills in the time and onMyEvent fills
 * in the location. The airport list comes from the bean passed to newInstance or, when that is
 * empty, from a network fetch that caches it in mAirportBean. Choosing an airport sets both the
 * shown title and airportId.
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
import com.lzy.okgo.request.GetRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnDateSetListener so the time picker built in initData can report the chosen time
 * straight back to onDateSet.
 */
public class AirportSendFragment extends BaseFragment implements OnDateSetListener {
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
    @BindView(R.id.tv_send_point)
    TextView mTvSendPoint;
    @BindView(R.id.tv_carPosition)
    EditText mTvCarPosition;
    @BindView(R.id.layout_add_des)
    LinearLayout mLayoutAddDes;
    /**
     * Read from the arguments in onCreateView.
     */
    private String strId;
    /**
     * Id of the airport chosen in the bottom list, sent as airdromeId. It starts empty and is set
     * only in the two onSelect callbacks, together with the send-point text.
     */
    private String airportId = "";
    Unbinder unbinder;
    /**
     * Airport list cache, first taken from the arguments and replaced by a successful fetch in
     * getTravelMallDetail.
     */
    private AirportBean mAirportBean;
    /**
     * Built once in initData and reused for every tap on the pick-up time bar.
     */
    private TimePickerDialog mDialogMonthDayHourMinute;

    public AirportSendFragment() {
    }

    /**
     * Packs both values into the arguments Bundle under "strId" and "mAirportBean", the keys
     * onCreateView reads back. The bean must therefore be Serializable.
     */
    public static AirportSendFragment newInstance(String strId, AirportBean mAirportBean) {
        Bundle args = new Bundle();
        AirportSendFragment fragment = new AirportSendFragment();
        args.putString("strId", strId);
        args.putSerializable("mAirportBean", mAirportBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airport_send, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs before the arguments are read, and it touches neither strId nor
        // mAirportBean. The views, however, must already be bound here, because initData sets the
        // adult counter and a keyboard listener uses mTvChooseCarType.
        initData();
        strId = getArguments().getString("strId");
        mAirportBean = (AirportBean) getArguments().getSerializable("mAirportBean");
        return view;
    }

    private void initData() {
        // Registers this fragment so onMyEvent receives events. Every onCreateView registers
        // again, so onDestroyView must unregister each time.
        EventBus.getDefault().register(this);
        // The adult counter starts at 1; the young counter keeps its own default.
        mCvUsecarAdult.setGoodsNumber(1);
        // The picker allows any time from now plus one day up to now plus 365 days, and opens at
        // the earliest allowed time. The day offset 1000*60*60*24 = 86,400,000 fits in an int. The
        // year offset uses 1000L because 86,400,000*365 = 31,536,000,000 exceeds the int maximum
        // of 2,147,483,647.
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
                .setMinMillseconds(System.currentTimeMillis() + (1000 * 60 * 60 * 24))
                .setMaxMillseconds(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365))
                .setCurrentMillseconds(System.currentTimeMillis() + (1000 * 60 * 60 * 24))
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(12)
                .build();
        // Hides the car-type button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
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
        // Clears the view fields and click listeners set when the views were bound. A second call
        // would throw, because the binding refuses to clear twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves all four clickable views, branching on the view id.
     */
    @OnClick({R.id.barItem_pick_up_time, R.id.tv_send_point, R.id.tv_choose_car_type, R.id.layout_add_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barItem_pick_up_time:
                mDialogMonthDayHourMinute.show(getActivity().getSupportFragmentManager(), "all");
                break;
            case R.id.tv_choose_car_type:
                //跳转选择车型
                if (TextUtils.isEmpty(mBarItemPickUpTime.getLeftView().getText().toString().trim())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.onCarTime2));
                    return;
                }
                if (TextUtils.isEmpty(mTvCarPosition.getText().toString().trim())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.pick_area_not_null));
                    return;
                }
                if (TextUtils.isEmpty(mTvSendPoint.getText().toString().trim())) {
                    ToastUtils.show(getActivity().getResources().getString(R.string.pickUpAirportHint));
                    return;
                }
                // The receiving screen reads these keys. "flag" is always "send" from this form,
                // and "remark" holds the note text stored as a Serializable String.
                Bundle bundle = new Bundle();
                bundle.putString("chooseTime", mBarItemPickUpTime.getLeftView().getText().toString());
                bundle.putString("flag", "send");
                bundle.putInt("youngNo", mCvUsecarYoung.getGoodsNumber());
                bundle.putInt("adultNo", mCvUsecarAdult.getGoodsNumber());
                bundle.putString("upLocation", mTvCarPosition.getText().toString());
                bundle.putString("sendLocation", mTvSendPoint.getText().toString());
                bundle.putString("airdromeId", airportId);
                bundle.putSerializable("remark", mEtNote.getText().toString());
                gotoActivity(SelectAirplaneModelsActivity.class, bundle);

                break;
            case R.id.tv_send_point:
                // When the cached list is missing, nothing is shown immediately; the fetch shows
                // the list itself once a valid response arrives.
                if (CommonUtils.isEmpty(mAirportBean) || mAirportBean.getData() == null) {
                    getTravelMallDetail();
                } else {
                    // Titles are copied in list order, so the position passed to onSelect indexes
                    // the same element of getData() that supplies the id.
                    String[] airportTitles = new String[mAirportBean.getData().size()];
                    for (int i = 0; i < mAirportBean.getData().size(); i++) {
                        airportTitles[i] = mAirportBean.getData().get(i).getTitle();
                    }
                    new XPopup.Builder(getContext())
                            .asBottomList(getResources().getString(R.string.pickUpAirportHint), airportTitles,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            mTvSendPoint.setText(mAirportBean.getData().get(position).getTitle());
                                            airportId = mAirportBean.getData().get(position).getId();
                                        }
                                    }).show();
                }
                break;
            case R.id.layout_add_des:
                // Opens the destination screen with the Seoul city name and an empty city id.
                Intent intent = new Intent(getActivity(), AddSeoulDestinationActivity.class);
                intent.putExtra("cityStr", getActivity().getResources().getString(R.string.seoul));
                intent.putExtra("cityIDStr", "");
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMyEvent(MessageEvent event) {
        //用以区分不同fragment发送过来消息
        if (event.getType().equals("chooseArea")) {
            // Only events typed "chooseArea" are handled, and their message becomes the pick-up
            // location text; any other type is ignored.
            final String result = event.getMessage().toString();
            mTvCarPosition.setText(result + "");
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The formatted time goes into the bar's left text, and that text is what the car-type
        // check tests for emptiness and sends as chooseTime.
        String text = TimeUtil.getDateToString(millseconds);
        mBarItemPickUpTime.setLeftText(text);
    }

    //获取接送机机场
    public void getTravelMallDetail() {
        // The request carries the selected app language and a Bearer token read from shared
        // preferences, which defaults to an empty string. The request is tagged with this
        // fragment.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/airdrome/getList")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .execute(new StringDialogCallback(getActivity()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("接送机机场 = " + response.body());
                        try {
                            // The parsed bean replaces the cached one only when the response code
                            // is 200 with data.
                            AirportBean bean = JSON.parseObject(response.body(), AirportBean.class);
                            // The list only appears on code 200 with data. Any parse or display
                            // exception is logged, and a failed load leaves the tap with no
                            // visible result.
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                // The new list is cached before the popup is built, so later taps
                                // on the send point reuse it without fetching again.
                                mAirportBean = bean;
                                String[] airportTitles = new String[mAirportBean.getData().size()];
                                for (int i = 0; i < mAirportBean.getData().size(); i++) {
                                    airportTitles[i] = mAirportBean.getData().get(i).getTitle();
                                }
                                new XPopup.Builder(getContext())
                                        .asBottomList(getResources().getString(R.string.pickUpAirportHint), airportTitles,
                                                new OnSelectListener() {
                                                    @Override
                                                    public void onSelect(int position, String text) {
                                                        mTvSendPoint.setText(mAirportBean.getData().get(position).getTitle());
                                                        airportId = mAirportBean.getData().get(position).getId();
                                                    }
                                                }).show();
                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                });
    }
}
