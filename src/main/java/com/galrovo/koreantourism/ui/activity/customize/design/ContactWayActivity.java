/*
 * Collects contact details for a custom trip request and submits them together with the trip
 * choices passed in through the intent. On creation it reads the counts, dates, city list, group
 * and rhythm choices, room counts, budget and notes from the extras. It then fetches the user's
 * saved profile to pre-fill the form. The country code can be picked through CountryCodeActivity,
 * which answers with result code 2. Submitting validates the fields in a fixed order, builds a
 * JSON body, posts it with language and bearer-token headers, and moves to SubmitResultActivity
 * only when the server returns code 200.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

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
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.customize.TripUserBean;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该类作用：个性化定制--提交为您设计-联系方式
 */
public class ContactWayActivity extends BaseActivity {

    @BindView(R.id.tb_contact_way_title)
    TitleBar mTbContactWayTitle;
    @BindView(R.id.edt_last_name)
    EditText mEdtLastName;
    @BindView(R.id.edt_frist_name)
    EditText mEdtFristName;
    @BindView(R.id.barItem_choose_country)
    TextView mBarItemChooseCountry;
    @BindView(R.id.edt_phone_number)
    EditText mEdtPhoneNumber;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_wechat)
    EditText mEdtWechat;
    @BindView(R.id.edt_line)
    EditText mEdtLine;
    @BindView(R.id.edt_whatsapp)
    EditText mEdtWhatsapp;
    @BindView(R.id.tv_submit_need)
    TextView mTvSubmitNeed;

    /**
     * Request code for the country picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private final static int REQUESTCODE = 1;
    String countryCode;
    private int youngNo;//旅游儿童人数
    private int adultNo;//旅游成人人数
    private String ChooseStartTime;//开始
    private String ChooseEndTime;//结束
    private List<PlanCityListResp> mChooseList = new ArrayList<>();//所选城市集合
    private String groupIDStr;//团队性质
    private String travelIDStr;//旅行节奏
    /**
     * Counts of each room type chosen earlier; they are sent as numbers, unlike the person counts.
     */
    private int bigBedRoom, tripleRoom, twinBedRoom;//房间选择
    private String rate;//个人预算
    private String other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_way);
        ButterKnife.bind(this);
        initData();
        mTbContactWayTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(ContactWayActivity.this);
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
        //接受选择的人数及时间
        youngNo = getIntent().getExtras().getInt("youngNo");
        adultNo = getIntent().getExtras().getInt("adultNo");
        ChooseStartTime = getIntent().getExtras().getString("ChooseStartTime");
        ChooseEndTime = getIntent().getExtras().getString("ChooseEndTime");
        // The city list arrives as a Serializable and is cast without a check; if it is absent,
        // the city id step in submitInfo throws inside its try and the cityIds key is left out.
        mChooseList = (List<PlanCityListResp>) getIntent().getExtras().getSerializable("CityList");
        groupIDStr = getIntent().getExtras().getString("groupIDStr");
        travelIDStr = getIntent().getExtras().getString("travelIDStr");
        bigBedRoom = getIntent().getExtras().getInt("bigBedRoom");
        tripleRoom = getIntent().getExtras().getInt("tripleRoom");
        twinBedRoom = getIntent().getExtras().getInt("twinBedRoom");
        rate = getIntent().getExtras().getString("rate");
        other = getIntent().getExtras().getString("other");

        LogUtils.d("receive2=" + groupIDStr + ";" + travelIDStr + ";" + bigBedRoom + ";" + tripleRoom + ";" + twinBedRoom + ";" + rate + ";" + other);

        // The profile request starts only after the extras are stored; when it answers, it
        // overwrites whatever is in the form fields at that moment.
        getMyTripsUser();

    }


    @OnClick({R.id.layout_choose_country, R.id.tv_submit_need})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_country:
                startActivityForResult(new Intent(ContactWayActivity.this, CountryCodeActivity.class), REQUESTCODE);
                break;
            case R.id.tv_submit_need:
                // The checks run in order and stop at the first failure with its own message.
                // First, at least one of Line, WhatsApp or WeChat is needed; then first name, last
                // name, country code, phone, a non-empty email and finally the email format.
                if (TextUtils.isEmpty(mEdtLine.getText().toString().trim()) & TextUtils.isEmpty(mEdtWhatsapp.getText().toString().trim()) & TextUtils.isEmpty(mEdtWechat.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.atlest_one));
                    return;
                }
                if (TextUtils.isEmpty(mEdtFristName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_name));
                    return;
                }
                if (TextUtils.isEmpty(mEdtLastName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_first_name));
                    return;
                }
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
                } else if (!ToolUtil.emailValidation(mEdtEmail.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                    return;
                }
                submitInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a country picker reply with result code 2 is used, and data is then expected to
        // carry a countryCode extra.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            countryCode = data.getStringExtra("countryCode");
            mBarItemChooseCountry.setText(countryCode);
        }
    }

    public void submitInfo() {
        LogUtils.d("time=" + ChooseStartTime + "," + ChooseEndTime);
        Map<String, Object> map = new HashMap<>();
        // Person counts, budget and most text fields are sent as strings by prefixing "". If an
        // extra was absent, this turns null into the text "null".
        map.put("adultsNumber", "" + adultNo);
        map.put("childrenNumber", "" + youngNo);
        map.put("bigBedRoom", bigBedRoom);
        map.put("tripleRoom", tripleRoom);
        map.put("twinBedRoom", twinBedRoom);
        map.put("budget", "" + rate);
        // dateSegment carries only the end date, departureDate only the start date, and playDate
        // joins both with a comma, e.g. start S and end E give "S,E".
        map.put("dateSegment", "" + ChooseEndTime);
        map.put("departureDate", ChooseStartTime);
        map.put("playDate", ChooseStartTime + "," + ChooseEndTime);
        map.put("email", "" + mEdtEmail.getText().toString().trim());
        // No form field exists for this key, so it is always sent empty.
        map.put("facebook", "");
        map.put("fullName", "" + mEdtFristName.getText().toString().trim());
        map.put("surname", "" + mEdtLastName.getText().toString().trim());
        map.put("groupNature", "" + groupIDStr);
        map.put("rhythm", "" + travelIDStr);
        map.put("line", "" + mEdtLine.getText().toString().trim());
        map.put("other", "" + other);
        map.put("telephone", "" + mEdtPhoneNumber.getText().toString().trim());
        map.put("userId", "" + SharePrefUtil.getString(this, "userId", ""));
        map.put("whatsapp", "" + mEdtWhatsapp.getText().toString().trim());
        map.put("wx", "" + mEdtWechat.getText().toString().trim());
        // The country code comes from the label, which holds either the profile value or the
        // picker's reply.
        map.put("countryCode", mBarItemChooseCountry.getText().toString().trim());

        try {
            // The array keeps the order of the chosen list, one id per city; an empty list sends
            // an empty array.
            String[] cityIds = new String[mChooseList.size()];
            for (int i = 0; i < mChooseList.size(); i++) {
                cityIds[i] = mChooseList.get(i).getCityId();
            }
            map.put("cityIds", cityIds);
        } catch (Exception e) {
            e.printStackTrace();
        }


        JSONObject jsonObject = new JSONObject(map);

        LogUtils.d("jsonObject == " + jsonObject);

        // The request is tagged with this activity, and the language and token headers are read
        // again at submit time from the saved settings.
        OkGo.<String>post("https://www.travelhost.example/DaHanApi/Customized/ForYouDesign/submitInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交为您设计 = " + response.body());
                        try {
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            // Only code 200 moves on to the result screen. Other codes or a body
                            // that fails to parse leave this screen as it is and show a message.
                            if (bean.getCode() == 200) {
                                gotoActivity(SubmitResultActivity.class, true);
                            } else {
                                ToastUtil.showToast(getResources().getString(R.string.server_exception));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


    }

    public void getMyTripsUser() {
        // Loads the saved profile for the stored userId with the same language and bearer-token
        // headers. Only a body that parses with code 200 fills the form; any other code, or a
        // parse failure, leaves the fields as they are.
        OkGo.<String>get("https://www.travelhost.example/DaHanApi/Customized/OwnDesign/getMyTripsUser")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(mctx, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取最新用户信息 = " + response.body());
                        try {
                            TripUserBean bean = JSON.parseObject(response.body(),TripUserBean.class);
                            if (200 == bean.getCode()) {
                                // Every field is overwritten, including ones the user may already
                                // have typed in before the response arrived.
                                mEdtFristName.setText(bean.getData().getName());
                                mEdtLastName.setText(bean.getData().getSurname());
                                mBarItemChooseCountry.setText(bean.getData().getCountryCode());
                                mEdtPhoneNumber.setText(bean.getData().getPhone());
                                mEdtEmail.setText(bean.getData().getEmail());
                                mEdtWechat.setText(bean.getData().getWechat());
                                mEdtLine.setText(bean.getData().getLine());
                                mEdtWhatsapp.setText(bean.getData().getWhatsapp());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
