/*
 * Copies an existing trip into a new one after the user enters a title, a departure date and the
 * number of adults and children. The trip id and type come in through the intent. The two counter
 * views report each change to checkPeople, which caps the combined party size. Tapping the date
 * row opens a date popup that is built once and then reused. Confirm checks login and the required
 * fields, then posts the copy request. On success it opens the user's trip list after a short
 * delay.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.trip.MyTripActivity;
import com.galrovo.koreantourism.ui.popwindow.DateThreeDayLaterPopupV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CopyTripActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_tripName)
    EditText mEtTripName;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.cv_young)
    CustomCarGoodsCounterView mCvYoung;
    @BindView(R.id.cv_adult)
    AdultCounterView mCvAdult;
    private DateThreeDayLaterPopupV2 mPopup;
    /**
     * Holds the most recent adults-plus-children total computed by checkPeople. It starts at 1 to
     * match the initial adult count.
     */
    private int choosePeople = 1;
    private String tripId = "", tripType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_trip);
        ButterKnife.bind(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(CopyTripActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        initData();
    }

    private void initData() {
        // These two extras are sent as tripsId and tripType in the copy request, and nothing here
        // checks them.
        tripId = getIntent().getStringExtra("tripId");
        tripType = getIntent().getStringExtra("tripType");
        // Starts the party with one adult. The children counter keeps whatever default its view
        // has.
        mCvAdult.setGoodsNumber(1);
        mCvYoung.setUpdateGoodsNumberListener(new CustomCarGoodsCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int goodsNumber) {
                // The second argument tells checkPeople which counter changed: 1 for children and
                // 2 for adults.
                checkPeople(goodsNumber, 1);
            }
        });
        mCvAdult.setUpdateAdultsNumberListener(new AdultCounterView.UpdateAdultsNumberListener() {
            @Override
            public void updateAdultsNumber(int goodsNumber) {
                checkPeople(goodsNumber, 2);
            }
        });
    }

    @OnClick({R.id.layout_valid_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_valid_time) {
            // Hides the keyboard from the title field first so it does not sit over the date
            // picker.
            if (CommonUtils.isSoftShowing(this)) {
                CommonUtils.hideSoftInputFromWindow(this);
            }
            // Once the popup exists, tapping the row again toggles it between shown and dismissed
            // rather than building another one.
            if (mPopup != null) {
                if (mPopup.isShow()) {
                    mPopup.dismiss();
                } else {
                    mPopup.show();
                }
            } else {
                // The first tap builds and shows the popup through XPopup. The chosen date string
                // is then written as-is into mTvValidTime, and that text is sent as departureDate.
                mPopup = (DateThreeDayLaterPopupV2) new XPopup.Builder(this).asCustom(new DateThreeDayLaterPopupV2(this)).show();
                mPopup.setViewOnclickListener(new DateThreeDayLaterPopupV2.ViewInterface() {
                    @Override
                    public void getChildView(String date) {
                        mPopup.dismiss();
                        mTvValidTime.setText(date);
                    }
                });
            }
        } else if (id == R.id.tv_confirm) {
            // Users who are not logged in are sent to LoginActivity and nothing is validated or
            // uploaded. The checks run in order, so a missing title is reported before a missing
            // date.
            if (ConstConfig.getInstance().checkIsLogin()) {
                if (TextUtils.isEmpty(mEtTripName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.editTitleHint));
                    return;
                }
                if (TextUtils.isEmpty(mTvValidTime.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.choose_travel_time));
                    return;
                }
                uploadCopyInfo();
            } else {
                gotoActivity(LoginActivity.class);
            }
        }
    }

    /**
     * number is the new value of the counter that changed. It is added to the other counter's
     * current value, and if the total passes 13 the changed counter is stepped back by one and a
     * dialog is shown. For example, with 10 adults, raising children to 4 gives 14, so children is
     * set back to 3.
     */
    private void checkPeople(int number, int checkType) {
        if (1 == checkType) {
            choosePeople = mCvAdult.getGoodsNumber() + number;
        } else if (2 == checkType) {
            choosePeople = mCvYoung.getGoodsNumber() + number;
        }
        // The limit is a total above 13, so 13 people are still allowed.
        if (choosePeople > 13) {
            if (checkType == 1) {
                mCvYoung.setGoodsNumber(number - 1);
            } else if (2 == checkType) {
                mCvAdult.setGoodsNumber(number - 1);
            }
            MessageDialog.show(this, "", getResources().getString(R.string.notSupport11PeopleUp), getResources().getString(R.string.iKnow));
        }
    }

    private void uploadCopyInfo() {
        // Counts are sent as strings. The title is trimmed but the date is sent exactly as
        // displayed.
        Map<String, String> params = new HashMap<>();
        params.put("adultsNumber", String.valueOf(mCvAdult.getGoodsNumber()));
        params.put("childrenNumber", String.valueOf(mCvYoung.getGoodsNumber()));
        params.put("departureDate", mTvValidTime.getText().toString());
        params.put("title", mEtTripName.getText().toString().trim());
        params.put("tripType", tripType);
        params.put("tripsId", tripId);
        // The user id is read from shared preferences and defaults to an empty string.
        params.put("userId", SharePrefUtil.getString(this, "userId", ""));
        // The map is sent as the JSON request body through upJson.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<String> request = OkGo.<String>post("https://www.travel-app.example/DaHanApi/Customized/copyTrip")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject);

        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("复制行程 = " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt gives 0 when "code" is missing or not a number, so a reply without a
                    // code is treated as a failure. Any code other than 200 shows nothing to the
                    // user.
                    int statusCode = jsonObject.optInt("code");
                    if (200 == statusCode) {
                        // Sets the shared ConstConfig.refreshTrip flag to 1 before leaving this
                        // screen.
                        ConstConfig.refreshTrip = 1;
                        ToastUtil.showToast(getResources().getString(R.string.copySuccess));
                        // Waits 1000 ms so the success toast can be seen before this screen is
                        // replaced by MyTripActivity and closed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gotoActivity(MyTripActivity.class);
                                finish();
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Besides the base callback's handling, only the error body is logged, and the form
            // stays open so the user can retry.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("复制行程Error = " + response.body());
            }
        });
    }
}
