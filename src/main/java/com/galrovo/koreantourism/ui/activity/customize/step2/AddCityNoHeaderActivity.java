/*
 * Lists destination cities fetched from the server and lets the user pick one. initData reads the
 * type, customizedTripId and myTripsId extras, builds the adapter over mCityList and starts a GET
 * that fills that list. A child-view click either posts the city to the schedule endpoint when
 * type is DayJourney, or returns the chosen city to the caller with result code 101 and closes. In
 * the POST responses code 200 counts as success and code 700 sends the user to the login screen.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.CityListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加城市列表
 */
public class AddCityNoHeaderActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    private CityListAdapter mCityAdapter;
    /**
     * Shared with the adapter from initAdapter on; the GET response appends to it and child clicks
     * index into it by adapter position.
     */
    private List<PlanCityListResp> mCityList = new ArrayList<>();
    /**
     * Replaced in initData by the type extra, which may be null; the comparison puts the constant
     * first, so null selects the return-to-caller branch.
     */
    private String type = "";
    /**
     * Sent as customizedTripId in both the schedule and day-schedule request bodies.
     */
    private String customizedTripId = "";
    /**
     * Read only by the addOneDayCity body.
     */
    private String myTripsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city2);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        customizedTripId = getIntent().getStringExtra("customizedTripId");
        myTripsId = getIntent().getStringExtra("myTripsId");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
            }
        });
        initAdapter();
        getCityListFromNet();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(layoutManager);

        mCityAdapter = new CityListAdapter(mCityList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        // Plain row clicks do nothing; a city is picked through the child-view click handled
        // below.
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                if ("DayJourney".equals(type)) {
                    // In this mode the activity stays open until the schedule request succeeds.
                    addScheduleCity(mCityList.get(position).getCityId());
                } else {
                    Intent intent = new Intent();
                    // The cast needs PlanCityListResp to be Serializable; the caller reads the
                    // city from the chooseCity extra along with result code 101, and the activity
                    // then closes.
                    intent.putExtra("chooseCity", (Serializable) mCityList.get(position));
                    setResult(101, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Unlike the two POST requests, this GET uses a plain StringCallback and sends no query
     * parameters.
     */
    private void getCityListFromNet() {
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/Destination/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取目的地列表 = " + response.body());
                        try {
                            DestinationBean bean = JSON.parseObject(response.body(), DestinationBean.class);
                            if (bean.getCode() == 200) {
                                // Each destination becomes an unselected entry (chooseOrNot 0);
                                // suggestPlaying is copied as totalDay, coverImg as cityImg and
                                // cityEnglishName as cityNameEn.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    PlanCityListResp cityBean = new PlanCityListResp();
                                    cityBean.setChooseOrNot(0);
                                    cityBean.setCityId(bean.getData().get(i).getCityId());
                                    cityBean.setCityName(bean.getData().get(i).getCityName());
                                    cityBean.setTotalDay(bean.getData().get(i).getSuggestPlaying());
                                    cityBean.setCityImg(bean.getData().get(i).getCoverImg());
                                    cityBean.setCoordinate(bean.getData().get(i).getCoordinate());
                                    cityBean.setPersonNumber(bean.getData().get(i).getPersonNumber());
                                    cityBean.setCityNameEn(bean.getData().get(i).getCityEnglishName());
                                    mCityList.add(cityBean);
                                }
                                // A code other than 200 leaves the list empty without any message,
                                // while parse failures show the server exception message.
                                mCityAdapter.setNewData(mCityList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures here only run the superclass handling and show no
                        // message.
                        super.onError(response);
                    }
                });
    }

    /**
     * 添加日程时 选择城市
     */
    private void addScheduleCity(String mCityId) {
        // The body carries customizedTripId, the single city id as a list under detailsIds, and
        // href set to City; for city id 12, detailsIds holds the one element 12.
        List<String> cityIds = new ArrayList<>();
        cityIds.add(mCityId);
        Map<String, Object> params = new HashMap<>();
        params.put("customizedTripId", customizedTripId);
        params.put("detailsIds", JSON.toJSON(cityIds));
        params.put("href", "City");
        // The map is wrapped in an org.json object so it can be sent as a JSON request body.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.travel-api.example/DaHanApi/Customized/OwnDesign/addSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(AddCityNoHeaderActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(AddCityNoHeaderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加日程 = " + response.body());
                        try {
                            JSONObject result = new JSONObject(response.body());
                            // optInt returns 0 when code is missing, so such a response falls
                            // through to the message branch.
                            if (200 == result.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.addSuccess));
                                // On success the activity closes after 1000 ms without setting a
                                // result.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else if (700 == result.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code shows the server's message text, which optString
                                // turns into an empty string when absent.
                                ToastUtil.showToast(result.optString("message"));
                            }
                        } catch (Exception e) {
                            // A body that is not JSON ends here and shows the server exception
                            // message.
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures show the same server exception message after the
                        // superclass handling.
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 给一日程添加城市
     */
    private void addOneDayCity(String mCityId) {
        List<String> cityIds = new ArrayList<>();
        cityIds.add(mCityId);
        Map<String, Object> params = new HashMap<>();
        params.put("cityIds", JSON.toJSON(cityIds));
        params.put("customizedTripId", customizedTripId);
        params.put("myTripsId", myTripsId);
        params.put("userId", SharePrefUtil.getString(AddCityNoHeaderActivity.this, "userId", ""));
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://www.travel-api.example/DaHanApi/Customized/OwnDesign/addDaySchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(AddCityNoHeaderActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(AddCityNoHeaderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("一天日程中添加城市 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Success only shows the server's message and, unlike addScheduleCity,
                            // does not close the activity.
                            if (200 == jsonObject.optInt("code")) {
                                ToastUtil.showToast(jsonObject.optString("message"));

                            } else if (700 == jsonObject.optInt("code")) {
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            // Parse failures here are only printed, with no message to the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }
}
