/*
 * Lets the user review and edit a multi-city trip on a map, then submits it to the server. The
 * plan header (PlanResp) and the ordered city list arrive as intent extras. Every edit (choosing
 * dates, dragging, deleting or adding a city) follows the same path: recompute the chained city
 * dates with setCityTravellerTime, refresh the adapter, and redraw the map with setCityDataMap. A
 * single date popup serves all date pickers, and the timeType and cityPosition fields tell its
 * shared callback which value the chosen date belongs to. The map view's lifecycle methods are
 * forwarded from the activity's own callbacks.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.PlanCityListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.customize.PlanResp;
import com.galrovo.koreantourism.bean.customize.UploadTtripBean;
import com.galrovo.koreantourism.bean.eventbus.FinishActivityEvent;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddCityNoHeaderActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.ChooseDateFromTodayPopupV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.MapUtils;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 地图绘制polyLine
 */
public class MapPolylineActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_goCity)
    TextView mTvGoCity;
    @BindView(R.id.tv_backCity)
    TextView mTvBackCity;
    @BindView(R.id.travelTime)
    TextView mTravelTime;
    @BindView(R.id.tv_backTime)
    TextView mTvBackTime;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    /**
     * Fetched lazily in setMap; setCityDataMap clears and redraws it on every change to the city
     * list.
     */
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Created on the first showPop call and reused afterwards; showPop replaces its selection
     * listener on each call.
     */
    private ChooseDateFromTodayPopupV2 mPopup;
    /**
     * Plan header from the "ChooseTime" extra. Its start, end and startOenChooseTime values are
     * read and rewritten as dates are picked and recomputed.
     */
    private PlanResp mPlanResp;
    private PlanCityListAdapter mAdapter;
    /**
     * The click handlers set this to 1, 2 or 4 just before opening the popup, so the popup
     * callback knows which date the user is choosing.
     */
    private int timeType = 0;//0无动作 1选择出发日期 2选择回程日期
    /**
     * One-shot location client that pre-fills both city labels; stopped and destroyed in
     * onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Ordered city stops from the "CityList" extra. The adapter is built over this same list, so
     * drag reordering, removals and additions made here are what the screen shows and what
     * uploadTrip sends.
     */
    private List<PlanCityListResp> mChooseList;
    /**
     * Index of the city whose end date is being picked; set together with timeType = 4 before
     * showPop.
     */
    private int cityPosition;


    /**
     * Binds the views and starts the map view with the saved state before any map access, because
     * setMap in initData calls getMap. Both extras must be present, since initData dereferences
     * them right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_polyline);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        mPlanResp = (PlanResp) getIntent().getSerializableExtra("ChooseTime");
        mChooseList = (List<PlanCityListResp>) getIntent().getSerializableExtra("CityList");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            // The right title action submits the trip only for a logged-in user; otherwise it
            // opens login and the edits stay on this screen.
            @Override
            public void onRightClick(View view) {
                if (ConstConfig.getInstance().checkIsLogin()) {
                    uploadTrip();
                } else {
                    gotoActivity(LoginActivity.class);
                }
            }
        });
        initData();
    }

    /**
     * Routes taps on the header rows. The two city rows open text-input dialogs, and the two date
     * labels open the shared date popup with timeType set first.
     */
    @OnClick({R.id.layout_go, R.id.travelTime, R.id.layout_back, R.id.tv_backTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_go:
                // The input dialog cannot be cancelled by tapping outside and caps input at 50
                // characters. Its OK handler returns true on empty input, which keeps the dialog
                // open after the toast; false lets it close once the label has been set.
                InputDialog.show(this, "", getResources().getString(R.string.choose_startCity), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).
                        setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (!TextUtils.isEmpty(inputStr)) {
                                    mTvGoCity.setText(inputStr);
                                    return false;
                                } else {
                                    ToastUtil.showToast(getResources().getString(R.string.choose_startCity));
                                    return true;
                                }
                            }
                        })
                        .setHintText(getResources().getString(R.string.choose_startCity))
                        .setInputInfo(new InputInfo()
                                .setMAX_LENGTH(50)
                                .setTextInfo(new TextInfo().setFontSize(14)))
                        .setCancelable(false);
                break;
            case R.id.travelTime:
                timeType = 1;
                // Preselects the plan's current start so the popup opens on it.
                showPop(mPlanResp.getStartTimeFormat());
                break;
            case R.id.layout_back:
                // Same flow as the departure dialog, but it fills the return-city label.
                InputDialog.show(this, "", getResources().getString(R.string.choose_backCity), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).
                        setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (!TextUtils.isEmpty(inputStr)) {
                                    mTvBackCity.setText(inputStr);
                                    return false;
                                } else {
                                    ToastUtil.showToast(getResources().getString(R.string.choose_backCity));
                                    return true;
                                }
                            }
                        }).setHintText(getResources().getString(R.string.choose_backCity)).setInputInfo(new InputInfo()
                        .setMAX_LENGTH(50)
                        .setTextInfo(new TextInfo().setFontSize(14))).
                        setCancelable(false);
                break;
            case R.id.tv_backTime:
                timeType = 2;
                // Preselects the plan's current end date.
                showPop(mPlanResp.getEndTime());
                break;
        }
    }

    /**
     * Toggles the date popup. A tap while it is showing just dismisses it; otherwise it is shown
     * with the given preselected date, and it is built on the first use. The listener is
     * reattached on every call, so the latest one always reads the current timeType and
     * cityPosition.
     */
    private void showPop(String time) {
        if (mPopup != null) {
            if (mPopup.isShow()) {
                mPopup.dismiss();
            } else {
                mPopup.setChooseTime(time);
                mPopup.show();
            }
        } else {
            mPopup = (ChooseDateFromTodayPopupV2) new XPopup.Builder(this).asCustom(new ChooseDateFromTodayPopupV2(this, time)).show();
            mPopup.setChooseTime(time);
        }
        mPopup.setViewOnclickListener(new ChooseDateFromTodayPopupV2.ViewInterface() {
            @Override
            public void getChildView(String chooseDate) {
                LogUtils.d("chooseTime=" + chooseDate);
                int timeDifference = 0;
                // Departure date: with no earlier override it becomes the plan start directly.
                // With an override, a date on or after the override replaces both the start and
                // the override. An earlier date only changes the label. Either way refreshList
                // re-chains every city from the effective start.
                if (timeType == 1) {
                    if (CommonUtils.isEmpty(mPlanResp.getStartOenChooseTime())) {
                        mTravelTime.setText(chooseDate);
                        mPlanResp.setStartTimeFormat(chooseDate);
                    } else {
                        timeDifference = TimeUtil.compareDate(mPlanResp.getStartOenChooseTime(), chooseDate, 0);
                        if (timeDifference >= 0) {
                            mTravelTime.setText(chooseDate);
                            mPlanResp.setStartTimeFormat(chooseDate);
                            mPlanResp.setStartOenChooseTime(chooseDate);
                        } else {
                            mTravelTime.setText(chooseDate);
                        }
                    }
                    refreshList();
                } else if (timeType == 2) {
                    // A return date is accepted only if it is on or after the current plan end.
                    // The next full recompute resets the end to the last city's end again.
                    timeDifference = TimeUtil.compareDate(mPlanResp.getEndTime(), chooseDate, 0);
                    if (timeDifference >= 0) {
                        mPlanResp.setEndTime(chooseDate);
                        mTvBackTime.setText(chooseDate);
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.timeError));
                    }
                } else if (timeType == 3) {
                    if (cityPosition == 0) {
                        if (CommonUtils.isEmpty(mPlanResp.getStartOenChooseTime())) {
                            timeDifference = TimeUtil.compareDate(mPlanResp.getStartTimeFormat(), chooseDate, 0);
                        } else {
                            timeDifference = TimeUtil.compareDate(mPlanResp.getStartOenChooseTime(), chooseDate, 0);
                        }
                    } else {
                        timeDifference = TimeUtil.compareDate(mChooseList.get(cityPosition - 1).getEndTimeFormat(), chooseDate, 0);
                    }
                    if (timeDifference > 0) {//开始日期小于结束日期
                        if (cityPosition == 0) {
                            //重新设置参数
                            mChooseList.get(cityPosition).setStartTimeFormat(chooseDate);
                            mPlanResp.setStartOenChooseTime(chooseDate);
                        } else {
                            //重新设置参数
                            mChooseList.get(cityPosition).setStartTimeFormat(chooseDate);
                        }
                        setCityTravellerTime(cityPosition);
                        mAdapter.notifyDataSetChanged();
                    } else if (timeDifference == 0) {

                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.timeError));
                    }
                } else if (timeType == 4) {//设置城市结束日期
                    LogUtils.d("开始日期 = " + mChooseList.get(cityPosition).getStartTimeFormat());
                    timeDifference = TimeUtil.compareDate(mChooseList.get(cityPosition).getStartTimeFormat(), chooseDate, 0);
                    if (timeDifference > 0) {
                        mChooseList.get(cityPosition).setTotalDay(String.valueOf(timeDifference));
                        mChooseList.get(cityPosition).setEndTimeFormat(chooseDate);
                        long chooseDate2 = TimeUtil.parseStrToLong(chooseDate);
                        mChooseList.get(cityPosition).setEndTime(TimeUtil.getFormatMonthDay(chooseDate2));
                        setCityTravellerTime(cityPosition);
                        mAdapter.notifyDataSetChanged();
                    } else if (timeDifference == 0) {
                        mChooseList.get(cityPosition).setTotalDay(String.valueOf(timeDifference));
                        mChooseList.get(cityPosition).setEndTimeFormat(chooseDate);
                        long chooseDate2 = TimeUtil.parseStrToLong(chooseDate);
                        mChooseList.get(cityPosition).setEndTime(TimeUtil.getFormatMonthDay(chooseDate2));
                        setCityTravellerTime(cityPosition);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.timeError));
                    }
                }
                // The popup closes after every choice, including rejected ones that only showed a
                // toast.
                mPopup.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the add-city screen opened from the list footer. Result 101 carries
        // the chosen city, which is appended as the last stop. The dates are re-chained and the
        // map is redrawn.
        switch (requestCode) {
            case 100:
                if (resultCode == 101) {
                    PlanCityListResp resp = (PlanCityListResp) data.getSerializableExtra("chooseCity");
                    mChooseList.add(resp);
                    refreshList();
                    setCityDataMap();
                }
                break;
        }
    }

    /**
     * Sets up the map first, then warns when the plan's span is shorter than the sum of the city
     * stays. For example, a 5-day plan with stays of 3 and 4 shows the dialog. The plan is not
     * changed, and every totalDay must parse as an integer. The order matters: dates are chained
     * before the adapter is created and before the map is drawn.
     */
    private void initData() {
        setMap();
        int timeDifferenceStartTime = TimeUtil.compareDate(mPlanResp.getStartTimeFormat(), mPlanResp.getEndTime(), 0);
        int sumCityDay = 0;
        for (int i = 0; i < mChooseList.size(); i++) {
            sumCityDay = sumCityDay + Integer.valueOf(mChooseList.get(i).getTotalDay());
        }
        if (timeDifferenceStartTime < sumCityDay) {
            MessageDialog.show(this, "", getResources().getString(R.string.tripTimeShot), getResources().getString(R.string.confirmation)).
                    setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Returning false lets the dialog close; it is only a notice.
                            return false;
                        }
                    });
        }
        setCityTravellerTime();
        initAdapter();
        setCityDataMap();
    }

    /**
     * 设置城市连线以及城市markers
     */
    private void setCityDataMap() {
        // Clears all overlays first, so repeated calls after each edit leave no stale markers or
        // lines.
        aMap.clear();
        List<LatLng> targetMarkerArray = new ArrayList<>();
        for (int i = 0; i < mChooseList.size(); i++) {
            // The coordinate text is split on a comma. The second part becomes LatLng's first
            // argument and the first part its second. For example, "127.0,37.5" gives LatLng(37.5,
            // 127.0). Text with fewer than two parts still adds a point at 0,0, which keeps marker
            // numbers in step with list positions.
            String[] strings = mChooseList.get(i).getCoordinate().split(",");
            double longitude = 0;
            double latitude = 0;
            if (strings.length > 1) {
                longitude = Double.valueOf(strings[1]);
                latitude = Double.valueOf(strings[0]);
            }
            targetMarkerArray.add(new LatLng(longitude, latitude));
        }
        // The polyline joins the stops in list order, so reordering the list reroutes the line.
        aMap.addPolyline(new PolylineOptions().addAll(targetMarkerArray)
                .width(6)
                .zIndex(10f)
                .color(ContextCompat.getColor(MapPolylineActivity.this, R.color.AppColor)));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < targetMarkerArray.size(); i++) {
            // Each marker is labelled with its 1-based position in the list, matching the order of
            // the line.
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getMarkerView(this, String.valueOf(i + 1))))
                    .position(targetMarkerArray.get(i))
                    .visible(true)
                    .draggable(true));
            builder.include(targetMarkerArray.get(i));
        }
        // Fitting the camera needs at least one point, so an empty list leaves the camera where it
        // was. The padding is 40 on three sides and 120 on the fourth.
        if (!targetMarkerArray.isEmpty()) {
            LatLngBounds bounds = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 40, 40, 120, 40));
        }
    }

    /**
     * 初始化城市适配器
     */
    private void initAdapter() {
        // Only drag end does real work. The list has already been reordered by then, so the dates
        // are re-chained in the new order, and the list and map are redrawn.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("开始滑动位置" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("结束滑动位置" + pos);
                setCityTravellerTime();
                mAdapter.notifyDataSetChanged();
                setCityDataMap();
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(linearLayoutManager);
        // The adapter wraps mChooseList itself, so no separate copy needs syncing after edits.
        mAdapter = new PlanCityListAdapter(mChooseList);
        mAdapter.setEnableLoadMore(false);
        // Long-press dragging comes from the touch helper attached to the RecyclerView and
        // registered with the adapter; swiping is not enabled here.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvCity);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setOnItemDragListener(onItemDragListener);

        // The footer is the "add city" row, so it stays after the last city.
        View footView = getFootView();
        mAdapter.addFooterView(footView);

        mRvCity.setAdapter(mAdapter);
        // Child taps cover two things: the delete icon, behind a confirmation, and a city's
        // end-date label, which opens the popup with timeType 4 and that city's index.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        MessageDialog.show(MapPolylineActivity.this, "", getResources().getString(R.string.if_delete_choose), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).
                                setOkButton(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The position is the one captured when the icon was
                                        // tapped. After removal the later cities are re-chained
                                        // from the plan start and the numbered markers are
                                        // redrawn.
                                        mChooseList.remove(position);
                                        setCityTravellerTime();
                                        mAdapter.notifyDataSetChanged();
                                        setCityDataMap();
                                        return false;
                                    }
                                }).setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                        break;
                    case R.id.tv_endTime:
                        // Stored for the popup callback, which runs later and cannot receive the
                        // index directly.
                        cityPosition = position;
                        timeType = 4;
                        showPop(mChooseList.get(position).getEndTimeFormat());
                        break;
                }
            }
        });
    }

    /**
     * 获取底部view
     */
    private View getFootView() {
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false
        // because the adapter places the footer itself.
        View view = getLayoutInflater().inflate(R.layout.foot_add_city, (ViewGroup) mRvCity.getParent(), false);
        LinearLayout layout_addCity = view.findViewById(R.id.layout_addCity);
        layout_addCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MapPolylineActivity.this, AddCityNoHeaderActivity.class);
                intent.putExtra("type", "CreateTrip");
                // Expects the result on request code 100, which onActivityResult handles.
                startActivityForResult(intent, 100);
            }
        });
        return view;
    }

    /**
     * 设置地图信息
     */
    private void setMap() {
        // Zoom buttons are hidden and the compass is shown.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);//是否显示指南针
        // The location request is one-shot, high accuracy, with address (city) info and cached
        // results allowed. It starts only after the runtime location permission is granted; on
        // denial nothing happens and the city labels stay as they are.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(option);
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(data -> mLocationClient.startLocation())
                .onDenied(data -> {
                })
                .start();
        // Enables the SDK's world grid map loading.
        MapsInitializer.loadWorldGridMap(true);
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means success. A non-empty city fills both the departure and return
            // labels, and a fix that arrives late overwrites text typed in the dialogs. Failures
            // are only logged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    if (!CommonUtils.isEmpty(aMapLocation.getCity())) {
                        mTvGoCity.setText(aMapLocation.getCity());
                        mTvBackCity.setText(aMapLocation.getCity());
                    }
                } else {
                    LogUtils.e("定位出错 = location Error, ErrCode:"
                            + aMapLocation.getErrorCode()
                            + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * Full recompute followed by a list redraw. Callers whose edit changes the map must also call
     * setCityDataMap.
     */
    private void refreshList() {
        setCityTravellerTime();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置路程时间
     */
    private void setCityTravellerTime() {
        // Re-chains every city from the start of the trip. The first city starts at
        // startOenChooseTime if set, otherwise at the plan start. Each city's end is its start
        // plus totalDay days, and the next city starts on that same end day. For example, stays of
        // 2 and 3 from day D give D to D+2 and D+2 to D+5. Both a month-day text and a full-date
        // text are written for each start and end.
        long startTimeLong = TimeUtil.parseStrToLong(mPlanResp.getStartTimeFormat());
        if (!CommonUtils.isEmpty(mPlanResp.getStartOenChooseTime())) {
            startTimeLong = TimeUtil.parseStrToLong(mPlanResp.getStartOenChooseTime());
        }
        long endTimeLong = 0;
        for (int i = 0; i < mChooseList.size(); i++) {
            if (i == 0) {
                mChooseList.get(i).setStartTime(TimeUtil.getFormatMonthDay(startTimeLong));
                mChooseList.get(i).setStartTimeFormat(TimeUtil.getSimpleTypeText(startTimeLong));

                // A day is 24 × 60 × 60 = 86400 units added to the parsed start, so totalDay 3
                // adds 259200. A stay of 0 or less ends on its start day.
                if (Integer.parseInt(mChooseList.get(i).getTotalDay()) > 0) {
                    endTimeLong = (TimeUtil.parseStrToLong(mChooseList.get(i).getStartTimeFormat()) + Integer.parseInt(mChooseList.get(i).getTotalDay()) * 24 * 60 * 60);
                } else {
                    endTimeLong = (TimeUtil.parseStrToLong(mChooseList.get(i).getStartTimeFormat()));
                }

                mChooseList.get(i).setEndTime(TimeUtil.getFormatMonthDay(endTimeLong));
                mChooseList.get(i).setEndTimeFormat(TimeUtil.getSimpleTypeText(endTimeLong));
            } else {
                mChooseList.get(i).setStartTime(TimeUtil.getFormatMonthDay(endTimeLong));
                mChooseList.get(i).setStartTimeFormat(TimeUtil.getSimpleTypeText(endTimeLong));

                if (Integer.parseInt(mChooseList.get(i).getTotalDay()) > 0) {
                    // Later cities add their stay to the running end value instead of reparsing
                    // their own start.
                    endTimeLong = (endTimeLong + Integer.parseInt(mChooseList.get(i).getTotalDay()) * 24 * 60 * 60);
                }

                mChooseList.get(i).setEndTime(TimeUtil.getFormatMonthDay(endTimeLong));
                mChooseList.get(i).setEndTimeFormat(TimeUtil.getSimpleTypeText(endTimeLong));
            }
            // The last city's end date becomes the plan end, whatever compareDate returns. On an
            // empty list the plan end is untouched, though both labels are still refreshed.
            if (i == mChooseList.size() - 1) {
                int timeDifferenceStartTime = TimeUtil.compareDate(mPlanResp.getEndTime(), mChooseList.get(i).getEndTimeFormat(), 0);
                if (timeDifferenceStartTime > 0) {
                    mPlanResp.setEndTime(mChooseList.get(i).getEndTimeFormat());
                } else {
                    mPlanResp.setEndTime(mChooseList.get(i).getEndTimeFormat());
                }
            }
        }
        mTravelTime.setText(mPlanResp.getStartTimeFormat());
        mTvBackTime.setText(mPlanResp.getEndTime());
    }

    /**
     * 设置路程时间
     *
     * @param position
     */
    private void setCityTravellerTime(int position) {
        // Re-chains from the given index onward and leaves earlier cities unchanged. Both running
        // values start at that city's own start. So for an index above 0, the else branch keeps
        // its start, and its end becomes start plus totalDay days. Index 0 takes the first branch,
        // which reparses and rewrites the same start. Later cities follow on as in the full
        // version, and the last end again becomes the plan end.
        long startTimeLong = TimeUtil.parseStrToLong(mChooseList.get(position).getStartTimeFormat());
        long endTimeLong = TimeUtil.parseStrToLong(mChooseList.get(position).getStartTimeFormat());
        for (int i = position; i < mChooseList.size(); i++) {
            if (i == 0) {
                mChooseList.get(i).setStartTime(TimeUtil.getFormatMonthDay(startTimeLong));
                mChooseList.get(i).setStartTimeFormat(TimeUtil.getSimpleTypeText(startTimeLong));

                if (Integer.parseInt(mChooseList.get(i).getTotalDay()) > 0) {
                    endTimeLong = (TimeUtil.parseStrToLong(mChooseList.get(i).getStartTimeFormat()) + Integer.parseInt(mChooseList.get(i).getTotalDay()) * 24 * 60 * 60);
                } else {
                    endTimeLong = (TimeUtil.parseStrToLong(mChooseList.get(i).getStartTimeFormat()));
                }

                mChooseList.get(i).setEndTime(TimeUtil.getFormatMonthDay(endTimeLong));
                mChooseList.get(i).setEndTimeFormat(TimeUtil.getSimpleTypeText(endTimeLong));
            } else {
                mChooseList.get(i).setStartTime(TimeUtil.getFormatMonthDay(endTimeLong));
                mChooseList.get(i).setStartTimeFormat(TimeUtil.getSimpleTypeText(endTimeLong));

                if (Integer.parseInt(mChooseList.get(i).getTotalDay()) > 0) {
                    endTimeLong = (endTimeLong + Integer.parseInt(mChooseList.get(i).getTotalDay()) * 24 * 60 * 60);
                }

                mChooseList.get(i).setEndTime(TimeUtil.getFormatMonthDay(endTimeLong));
                mChooseList.get(i).setEndTimeFormat(TimeUtil.getSimpleTypeText(endTimeLong));
            }
            if (i == mChooseList.size() - 1) {
                int timeDifferenceStartTime = TimeUtil.compareDate(mPlanResp.getEndTime(), mChooseList.get(i).getEndTimeFormat(), 0);
                if (timeDifferenceStartTime > 0) {
                    mPlanResp.setEndTime(mChooseList.get(i).getEndTimeFormat());
                } else {
                    mPlanResp.setEndTime(mChooseList.get(i).getEndTimeFormat());
                }
            }
        }
        mTravelTime.setText(mPlanResp.getStartTimeFormat());
        mTvBackTime.setText(mPlanResp.getEndTime());
    }

    /**
     * 提交行程
     */
    public void uploadTrip() {
        // Needs at least one city, because the cover image below is taken from the first city, and
        // both city labels must be non-empty. Each failed check shows a toast and stops the
        // upload.
        if (mChooseList.size() == 0) {
            ToastUtil.showToast(getResources().getString(R.string.chooseDes));
            return;
        }
        if (TextUtils.isEmpty(mTvGoCity.getText().toString())) {
            ToastUtil.showToast(getResources().getString(R.string.choose_startCity));
            return;
        }
        if (TextUtils.isEmpty(mTvBackCity.getText().toString())) {
            ToastUtil.showToast(getResources().getString(R.string.choose_backCity));
            return;
        }
        List<UploadTtripBean> uploadTtripBeans = new ArrayList<>();
        // One upload entry per city, in list order, copying its dates, stay length, id, name and
        // coordinate text.
        for (int i = 0; i < mChooseList.size(); i++) {
            UploadTtripBean uploadTtripBean = new UploadTtripBean();
            uploadTtripBean.setBeginDate(mChooseList.get(i).getStartTimeFormat());
            uploadTtripBean.setCityId(mChooseList.get(i).getCityId());
            uploadTtripBean.setCityName(mChooseList.get(i).getCityName());
            uploadTtripBean.setEndDate(mChooseList.get(i).getEndTimeFormat());
            uploadTtripBean.setTotalDay(mChooseList.get(i).getTotalDay());
            uploadTtripBean.setCoordinate(mChooseList.get(i).getCoordinate());
            uploadTtripBeans.add(uploadTtripBean);
        }
        // placeName is a two-item list: departure city first, then return city.
        List<String> startCity = new ArrayList<>();
        startCity.add(mTvGoCity.getText().toString());
        startCity.add(mTvBackCity.getText().toString());
        Map<String, Object> map = new HashMap<>();
        map.put("adultsNumber", mPlanResp.getGrownUp());
        map.put("childrenNumber", mPlanResp.getChildNum());
        map.put("coverImg", mChooseList.get(0).getCityImg());
        map.put("departureDate", mPlanResp.getStartTimeFormat());
        map.put("placeName", JSON.toJSON(startCity));
        map.put("createTripsDtos", JSON.toJSON(uploadTtripBeans));
        map.put("title", getResources().getString(R.string.tripName));
        // The user id and token come from shared preferences, with "" when absent. The request
        // carries the selected language and a Bearer authorization header, and is tagged with this
        // activity.
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(map);
        PostRequest mPostRequest =
                OkGo.<String>post("https://api.travel-planner.example/DaHanApi/Customized/OwnDesign/createTrip")
                        .tag(this)
                        .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                        .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                        .upJson(jsonObject);
        mPostRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("提交行程 = " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Code 200 first posts a FinishActivityEvent with finishPage 1. Then it reads
                    // myTripsId from the "data" object and, when present, opens the preview screen
                    // and closes this one. Code 700 means the token was rejected and sends the
                    // user to login. Any other code shows the server's message.
                    if (200 == jsonObject.optInt("code")) {
                        FinishActivityEvent finishActivityEvent = new FinishActivityEvent();
                        finishActivityEvent.setFinishPage(1);
                        EventBus.getDefault().post(finishActivityEvent);
                        JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                        String  tripId = jsonObject1.optString("myTripsId");//切去行程预览页面
                        if (!CommonUtils.isEmpty(tripId)) {
                            Intent intent = new Intent(MapPolylineActivity.this, JourneyPreviewActivity.class);
                            intent.putExtra("tripId", tripId);
                            intent.putExtra("jumpType", "create");
                            startActivity(intent);
                            finish();
                        }
                    } else if (700 == jsonObject.optInt("code")) {
                        ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                        gotoActivity(LoginActivity.class);
                    } else {
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Error handling is left entirely to StringDialogCallback.
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the location client before releasing it, then destroys the map view, which needs
        // this forwarding just like onCreate, onResume, onPause and onSaveInstanceState.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state into the same bundle that onCreate passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
