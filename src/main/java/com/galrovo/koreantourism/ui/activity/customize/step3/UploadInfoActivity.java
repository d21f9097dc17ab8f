/*
 * Collects a traveller's contact details and pickup choices for a trip and posts them to the
 * server as JSON. On creation it reads trip data from the launching intent, builds a date-time
 * picker bounded by the trip's start and end, and requests the user's saved details to prefill the
 * form. Taps open a pickup-place screen, the picker or a country-code screen, and their results
 * come back through onActivityResult or onDateSet into the form. Submit checks the fields in a
 * fixed order, uploads them, and then navigates according to the server's response code.
 */
package com.galrovo.koreantourism.ui.activity.customize.step3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.TripUserBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementing OnDateSetListener lets the picker built in initData pass the chosen time straight
 * back to onDateSet.
 */
public class UploadInfoActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.tb_contact_way_title)
    TitleBar mTbContactWayTitle;
    @BindView(R.id.edt_frist_name)
    EditText mEdtFristName;
    @BindView(R.id.edt_last_name)
    EditText mEdtLastName;
    @BindView(R.id.edt_phone_number)
    EditText mEdtPhoneNumber;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_wechat)
    EditText mEdtWechat;
    @BindView(R.id.edt_line)
    EditText mEdtLine;
    @BindView(R.id.edt_facebook)
    EditText mEdtFacebook;
    @BindView(R.id.edt_whatsapp)
    EditText mEdtWhatsapp;
    @BindView(R.id.tv_submit_need)
    TextView mTvSubmitNeed;
    @BindView(R.id.barItem_choose_country)
    TextView mBarItemChooseCountry;
    @BindView(R.id.tv_carPosition)
    EditText mTvCarPosition;
    @BindView(R.id.tv_catTime)
    TextView mTvCatTime;
    /**
     * Built once in initData and reused each time the car-time row is tapped.
     */
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * Replaced wholesale by the "cityName" intent extra in initData and forwarded unchanged to
     * AddUpTimeActivity.
     */
    private ArrayList<String> mCity = new ArrayList<>();
    /**
     * countryCode is set only from the country screen's result, but submit reads the text view, so
     * a code that was prefilled also counts. myTripsId is sent as received, and jumpType picks the
     * screen shown after a successful submit.
     */
    private String countryCode, myTripsId, jumpType;
    /**
     * Gives zero-padded 24-hour text, so five past nine in the evening shows as 21:05; carTime is
     * sent in this same form.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Raw intent strings, used only as the picker's bounds through TimeUtil.parseStrToLong2.
     */
    private String startTime, endTime;
    /**
     * Request code for the country screen; the pickup screen uses the literal 106 instead.
     */
    private static final int REQUESTCODE = 1;
    /**
     * Set from the pickup result, but submit sends the EditText's text, so any edit made after
     * choosing is what gets uploaded.
     */
    private String chooseUpPosition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_trip_info);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initData must follow binding because getMyTripsUser's callback writes into the bound
        // fields.
        ButterKnife.bind(this);
        initData();
        mTbContactWayTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left title button acts, closing the screen through ToolUtil; title and
                // right clicks do nothing.
                ToolUtil.finishActivity(UploadInfoActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initData() {
        // The extras are read without defaults, so any missing one is null.
        jumpType = getIntent().getStringExtra("jumpType");
        mCity = getIntent().getStringArrayListExtra("cityName");
        myTripsId = getIntent().getStringExtra("tripId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // The window runs from parseStrToLong2(startTime) to parseStrToLong2(endTime) plus
        // 86,340,000 ms, which is 23 h 59 min (82,800,000 + 3,540,000). If the end string parses
        // to the start of its day, the last choosable minute is 23:59 that day. The wheels open at
        // the current time.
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
                .setMinMillseconds(TimeUtil.parseStrToLong2(startTime))
                // allow picking up to 23:59 of the end day
                .setMaxMillseconds(TimeUtil.parseStrToLong2(endTime) + 86340000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(12)
                .build();
        // The prefill request starts as soon as the screen is set up, so the fields may fill in
        // shortly after it appears.
        getMyTripsUser();
    }

    /**
     * One handler serves all four ids; the listeners are attached by the generated
     * UploadInfoActivity_ViewBinding.
     */
    @OnClick({R.id.layout_add_des, R.id.layout_car_time, R.id.layout_choose_country, R.id.tv_submit_need})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_des:
                Intent mIntent = new Intent(this, AddUpTimeActivity.class);
                mIntent.putStringArrayListExtra("cityName", mCity);
                // 106 must match the branch in onActivityResult that reads "chooseArea2".
                startActivityForResult(mIntent, 106);
                break;
            case R.id.layout_car_time:
                // "all" is the fragment tag the dialog is shown under.
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "all");
                break;
            case R.id.layout_choose_country:
                startActivityForResult(new Intent(this, CountryCodeActivity.class), REQUESTCODE);
                break;
            case R.id.tv_submit_need:
                // At least one messaging handle out of Facebook, Line, WhatsApp and WeChat is
                // required. Whitespace-only input counts as empty because of trim.
                if (TextUtils.isEmpty(mEdtFacebook.getText().toString().trim()) &&
                        TextUtils.isEmpty(mEdtLine.getText().toString().trim()) &&
                        TextUtils.isEmpty(mEdtWhatsapp.getText().toString().trim()) &&
                        TextUtils.isEmpty(mEdtWechat.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.atlest_one));
                    return;
                }
                // Checks run in order and return at the first failure, so only one toast appears
                // at a time. For example, with everything filled except the last name and the
                // email, only the last-name message shows.
                if (TextUtils.isEmpty(mEdtFristName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_name));
                    return;
                }
                if (TextUtils.isEmpty(mEdtLastName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_first_name));
                    return;
                }
                // The country code comes from the text view, so a prefilled code passes just like
                // one chosen on the country screen.
                if (TextUtils.isEmpty(mBarItemChooseCountry.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.error_code_error));
                    return;
                }
                if (TextUtils.isEmpty(mEdtPhoneNumber.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.enter_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(mEdtEmail.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_email_code));
                    return;
                }
                // The format check gets the untrimmed text, while the value sent in uploadMyTrip
                // is trimmed.
                if (!ToolUtil.emailValidation(mEdtEmail.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                    return;
                }
                uploadMyTrip();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is accepted; any other code, including a cancelled return, leaves the
        // form as it was.
        if (resultCode == 2) {
            if (requestCode == REQUESTCODE) {
                countryCode = data.getStringExtra("countryCode");
                mBarItemChooseCountry.setText(countryCode);
            } else if (requestCode == 106) {
                // The pickup text goes into the editable field and is also kept in
                // chooseUpPosition.
                mTvCarPosition.setText(data.getStringExtra("chooseArea2"));
                chooseUpPosition = data.getStringExtra("chooseArea2");
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        mTvCatTime.setText(text);
    }

    /**
     * Formats through the shared sf field, so the result always follows the yyyy-MM-dd HH:mm
     * pattern, e.g. a pick at 07:30 keeps its leading zero.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    private void uploadMyTrip() {
        // Sends 13 keys, and blank optional handles go as empty strings rather than being left
        // out. carTime is not trimmed, and if no time was picked it carries whatever text the view
        // already holds.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("carLocation", mTvCarPosition.getText().toString().trim());
        mMap.put("carTime", mTvCatTime.getText().toString());
        mMap.put("countryCode", mBarItemChooseCountry.getText().toString().trim());
        mMap.put("email", mEdtEmail.getText().toString().trim());
        mMap.put("facebook", mEdtFacebook.getText().toString().trim());
        mMap.put("line", mEdtLine.getText().toString().trim());
        mMap.put("myTripsId", myTripsId);
        mMap.put("name", mEdtFristName.getText().toString().trim());
        mMap.put("phone", mEdtPhoneNumber.getText().toString().trim());
        mMap.put("surname", mEdtLastName.getText().toString().trim());
        // userId and the token both default to "" in shared preferences, so without a stored login
        // the request carries an empty id and a bare "Bearer " header.
        mMap.put("userId", SharePrefUtil.getString(this, "userId", ""));
        mMap.put("wechat", mEdtWechat.getText().toString().trim());
        mMap.put("whatsapp", mEdtWhatsapp.getText().toString().trim());
        // Building a JSONObject from the map gives a flat object whose values are all strings.
        JSONObject j = new JSONObject(mMap);
        // The request is tagged with this activity, and the language header comes from the locale
        // chosen in LocalManageUtil.
        OkGo.<String>post("https://api.travelapp.example/DaHanApi/Customized/OwnDesign/submitTrip")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(j)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交旅行行程 = " + response.body());
                        try {
                            JSONObject j = new JSONObject(response.body());
                            // Code 200 means success and 700 sends the user to login. Any other
                            // code shows the server's message. If the body cannot be parsed, the
                            // exception is printed and the server error toast appears.
                            if (200 == j.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.submit_succes));
                                // Only the exact value "create" goes to the main screen; any other
                                // jumpType, null included, goes to the trip list.
                                if ("create".equals(jumpType)) {
                                    gotoActivity(MainActivity.class);
                                } else {
                                    // The static flag is set before navigating, so it already
                                    // reads 1 when MyTripActivity starts.
                                    ConstConfig.refreshTrip = 1;
                                    gotoActivity(MyTripActivity.class);
                                }
                            } else if (700 == j.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(j.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and HTTP failures show the same server-exception toast as an
                        // unparseable body.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });

    }

    public void getMyTripsUser() {
        // Sent as a GET with userId as a query parameter, carrying the same language and
        // authorization headers as the submit.
        OkGo.<String>get("https://api.travelapp.example/DaHanApi/Customized/OwnDesign/getMyTripsUser")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取最新用户信息 = " + response.body());
                        try {
                            // fastjson maps the body onto TripUserBean. A parse failure or a
                            // missing data object throws into the catch below, which leaves the
                            // form unfilled and shows no toast.
                            TripUserBean mUserBean = JSON.parseObject(response.body(), TripUserBean.class);
                            if (200 == mUserBean.getCode()) {
                                // The response arrives asynchronously, so these calls replace
                                // whatever the fields hold at that moment. Facebook, car location
                                // and car time are not filled here.
                                mEdtFristName.setText(mUserBean.getData().getName());
                                mEdtLastName.setText(mUserBean.getData().getSurname());
                                mBarItemChooseCountry.setText(mUserBean.getData().getCountryCode());
                                mEdtPhoneNumber.setText(mUserBean.getData().getPhone());
                                mEdtEmail.setText(mUserBean.getData().getEmail());
                                mEdtWechat.setText(mUserBean.getData().getWechat());
                                mEdtLine.setText(mUserBean.getData().getLine());
                                mEdtWhatsapp.setText(mUserBean.getData().getWhatsapp());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error goes only to the base callback and shows no toast, so the form
                        // simply stays empty for manual entry.
                        super.onError(response);
                    }
                });
    }
}
