/*
 * Shows a day-by-day weather forecast for the cities named by the cityIdStr intent extra. onCreate
 * binds the views, makes the title bar's left button finish the activity, stores the extra and
 * calls initData, which builds the adapter over mList and then starts the GET request. The success
 * callback regroups the per-city forecasts into one WeatherCityDateBean per date, each holding a
 * row for every city whose status is ok, and hands mList to the adapter. Request and parse
 * failures show a server exception message, while mList is the one list object shared by the
 * adapter and the callback.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.TripWeatherAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.WeatherBean;
import com.galrovo.koreantourism.bean.customize.WeatherCityDateBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看城市天气
 */
public class TripWeatherActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private TripWeatherAdapter mAdapter;
    /**
     * Holds one entry per forecast date; the same list object is given to the adapter when it is
     * built and is later appended to by onSuccess rather than replaced.
     */
    private List<WeatherCityDateBean> mList = new ArrayList<>();
    /**
     * Read from the cityIdStr extra and sent unchanged as the cityId query parameter;
     * getStringExtra returns null when the extra is missing.
     */
    private String cityIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_weather);
        ButterKnife.bind(this);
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
        cityIdStr = getIntent().getStringExtra("cityIdStr");
        LogUtils.d("receive cityIdStr=" + cityIdStr);
        initData();
    }

    private void initData() {
        initAdapter();
        getWeatherList();
        // The request is asynchronous, so this runs before any response and passes the still-empty
        // list; rows appear only when onSuccess calls setNewData again.
        mAdapter.setNewData(mList);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TripWeatherAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    /**
     * Sends a GET with the selected language header and a Bearer token read from stored
     * preferences, which falls back to an empty string, and tags the request with this activity.
     */
    private void getWeatherList() {
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/Weather/weatherList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityIdStr)
                .execute(new StringDialogCallback(TripWeatherActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取天气 -== " + response.body());
                        try {
                            WeatherBean bean = JSON.parseObject(response.body(), WeatherBean.class);
                            // Only code 200 is parsed further; any other code, or an empty data
                            // array, leaves the list untouched and shows neither rows nor the
                            // empty view.
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    // Dates come from the first city with valid data; each date lists every valid city
                                    for (WeatherBean.DataBean dataBean : bean.getData()) {
                                        // A city whose first HeWeather5 entry is not ok is skipped
                                        // here, and the check below also drops it from every
                                        // date's sublist.
                                        if (!"ok".equals(dataBean.getResult().getHeWeather5().get(0).getStatus())) {
                                        } else {
                                            // Example: if the first ok city has 3 forecast days
                                            // and two cities are ok, mList gets 3 rows, each
                                            // holding 2 city entries for that day.
                                            for (int i = 0; i < dataBean.getResult().getHeWeather5().get(0).getDaily_forecast().size(); i++) {
                                                WeatherCityDateBean cityData = new WeatherCityDateBean();
                                                cityData.setDate(dataBean.getResult().getHeWeather5().get(0).getDaily_forecast().get(i).getDate());
                                                List<WeatherCityDateBean.DataBean> subList = new ArrayList<>();
                                                // Index i is applied to every ok city's forecast, so
                                                // each one must have at least as many days as the
                                                // first ok city.
                                                for (int j = 0; j < bean.getData().size(); j++) {
                                                    WeatherCityDateBean.DataBean bean1 = new WeatherCityDateBean.DataBean();
                                                    if (bean.getData().get(j).getResult().getHeWeather5().get(0).getStatus().equals("ok")) {
                                                        bean1.setCityName(bean.getData().get(j).getResult().getHeWeather5().get(0).getBasic().getCity());
                                                        bean1.setCityTexD(bean.getData().get(j).getResult().getHeWeather5().get(0).getDaily_forecast().get(i).getCond().getTxt_d());
                                                        bean1.setCityTexN(bean.getData().get(j).getResult().getHeWeather5().get(0).getDaily_forecast().get(i).getCond().getTxt_n());
                                                        // Temperatures are stored as text with the Celsius
                                                        // sign appended, so a min of 5 becomes 5℃.
                                                        bean1.setCityTemMin(bean.getData().get(j).getResult().getHeWeather5().get(0).getDaily_forecast().get(i).getTmp().getMin() + "℃");
                                                        bean1.setCityTemMax(bean.getData().get(j).getResult().getHeWeather5().get(0).getDaily_forecast().get(i).getTmp().getMax() + "℃");
                                                        subList.add(bean1);
                                                    }
                                                }
                                                cityData.setData(subList);
                                                mList.add(cityData);
                                            }
                                            // Stopping after the first ok city keeps each date
                                            // from being added more than once.
                                            break;
                                        }
                                    }
                                    // The list is empty here only when no city reported ok, and
                                    // then the empty view replaces the rows.
                                    if (mList.size() > 0) {
                                        mAdapter.setNewData(mList);
                                    } else {
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(mctx, mRecyclerView));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here, including a null field or a short forecast list,
                            // clears the partial rows and shows the empty view and a message.
                            e.printStackTrace();
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.setEmptyView(ToolUtil.getEmptyView(mctx, mRecyclerView));
                            Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取天气error = " + response.body());
                        // This failure and parse errors show a message. Non-200 codes stay silent.
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
