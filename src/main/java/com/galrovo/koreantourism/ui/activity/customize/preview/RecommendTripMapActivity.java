/*
 * Shows a recommended trip on an AMap map, with a horizontal strip of days below it. onCreate
 * reads the intent extras, builds the strip and map in initData, then fetches the trip with one
 * GET request; the response replaces mPreviewList and draws either the whole trip or one day. The
 * header button draws one numbered route through each day's coordinate, and tapping a day draws
 * that day's schedule stops instead. markType and onePosition are shared state: they are set
 * before drawing, and getInfoWindow reads them to decide which list a marker's title index points
 * into. The MapView's lifecycle is forwarded from the activity callbacks.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.RecommendTripMapAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.RecommendTripInfo;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddJourneyActivityV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.MapUtils;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:
 * 定制行程地图概览
 */

public class RecommendTripMapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter , AMap.OnMapClickListener {

    /**
     * Three views are looked up in onCreate; mAllTrip is set later, in getHeaderView, when
     * initAdapter inflates the header.
     */
    MapView mMapView;
    TitleBar mTitleBar;
    RecyclerView mRecyclerView;
    TextView mAllTrip;
    private RecommendTripMapAdapter mAdapter;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Last camera zoom, capped at 15, used by onMarkerClick to centre on a marker. It stays 0
     * until the first camera move finishes.
     */
    private float zoomData;  //地图放大倍数
    private String tripId, customizedTripId, jumpType;
    /**
     * markType 1 means the whole trip is drawn and 2 means one day; onePosition is that day's
     * index in mPreviewList. getInfoWindow needs both to resolve a marker.
     */
    private int markType = 1, onePosition;
    /**
     * The empty list only serves until the response arrives: onSuccess replaces this reference and
     * hands the new list to the adapter with setNewData.
     */
    private List<RecommendTripInfo.DataBean.RecommendCustomizedTripDtosBean> mPreviewList = new ArrayList<>();
    /**
     * Holds a copy of the selected day's schedule; it is cleared before each refill so days never
     * mix.
     */
    private List<RecommendTripInfo.DataBean.RecommendCustomizedTripDtosBean.RecommendCustomizedScheduleDtosBean> mDayList = new ArrayList<>();
    private Marker currentMarker;  //选中的Marker
    /**
     * Filled by getInfoWindow for the last window built; the navigation menu reads coordinate from
     * here when an entry is picked.
     */
    private String imgPath, title, titleEn, hotNum, coordinate;  //标记用数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        mMapView = (MapView) findViewById(R.id.map);
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        // The MapView must receive onCreate with the saved state before initMaps calls getMap.
        mMapView.onCreate(savedInstanceState);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
                // 标题栏的点击事件
            }

            @Override
            public void onRightClick(View v) {
                gotoActivity(AddJourneyActivityV2.class);
            }
        });
        // The extras must be read before initData: the request sends tripId, and the response
        // handling branches on jumpType and customizedTripId.
        tripId = getIntent().getStringExtra("tripId");
        jumpType = getIntent().getStringExtra("jumpType");
        customizedTripId = getIntent().getStringExtra("customizedTripId");
        initData();
    }

    private void initData() {
        // Order matters: initAdapter inflates the header that sets mAllTrip, and initMaps sets
        // aMap, and the response handler in getMyTripList uses both.
        initAdapter();
        initMaps();
        getMyTripList();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new RecommendTripMapAdapter(mPreviewList);
        mAdapter.setEnableLoadMore(false);
        // The "entire journey" header sits at the start of the horizontal strip; item positions
        // from the click listener are used directly as indexes into mPreviewList.
        mAdapter.setHeaderView(getHeaderView(), 0, LinearLayout.HORIZONTAL);  //设置头部全程按钮
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switches to one-day mode before drawing, so later marker taps resolve against
                // this day's schedule. A day with no schedule shows a toast and draws an empty
                // list.
                markType = 2;
                onePosition = position;
                mAllTrip.setTextColor(ContextCompat.getColor(RecommendTripMapActivity.this, R.color.color67));
                mDayList.clear();
                if (!CommonUtils.isEmpty(mPreviewList.get(position).getRecommendCustomizedScheduleDtos())) {
                    mDayList.addAll(mPreviewList.get(position).getRecommendCustomizedScheduleDtos());
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.noCoordinatePoint));
                }
                setDataPolyline(mDayList);
                // Keeps exactly one day flagged: all flags go to 0, the tapped one to 1, then the
                // whole strip rebinds.
                for (int i = 0; i < mPreviewList.size(); i++) {
                    mPreviewList.get(i).setChooseOrNot(0);
                }
                mPreviewList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initMaps() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Zoom buttons are hidden and the compass shown; the four listeners registered next are
        // this activity's own overrides.
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//关闭放大缩小开关
        mUiSettings.setCompassEnabled(true); // 设置地图默认的指南针是否显示
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);  //设置点击
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // For example, if fitting the bounds lands at zoom 17, 15 is stored, so a marker
                // tap never zooms in past 15.
                zoomData = cameraPosition.zoom;
                if (zoomData > 15) {
                    zoomData = 15;
                }
            }
        });
        // Turns on AMap's world grid map tiles.
        MapsInitializer.loadWorldGridMap(true);
    }

    /**
     * 获取行程列表
     */
    private void getMyTripList() {
        // Sends the selected language and a bearer token from shared preferences as headers, and
        // userId and tripsId as parameters. tag(this) lets requests be cancelled by this
        // activity's tag.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/recommendedTrip/info")
                .tag(this) //请求的 tag, 主要用于取消对应的请求
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .params("tripsId", tripId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取推荐行程 = " + response.body());
                        try {
                            RecommendTripInfo mInfo = JSON.parseObject(response.body(), RecommendTripInfo.class);
                            // Only code 200 draws anything; any other code leaves the map empty
                            // with no message. A parse or drawing exception is caught below and
                            // only printed.
                            if (200 == mInfo.getCode()) {
                                // The field is replaced rather than refilled, and the click
                                // handlers read the field, so they see this new list.
                                mPreviewList = mInfo.getData().getRecommendCustomizedTripDtos();
                                mAdapter.setNewData(mPreviewList);
                                // "oneDay" with a customizedTripId opens with a single day drawn:
                                // a recommended day has no id of its own, so the value is matched
                                // against its day number. If no entry matches, nothing is drawn,
                                // because neither branch runs setDataPolyline.
                                if ("oneDay".equals(jumpType)) {
                                    // An empty customizedTripId falls back to the whole-trip
                                    // drawing.
                                    if (!CommonUtils.isEmpty(customizedTripId)) {
                                        for (int i = 0; i < mPreviewList.size(); i++) {
                                            if (customizedTripId.equals(mPreviewList.get(i).getDay())) {
                                                // Applies the same steps as a tap on day i in the
                                                // strip.
                                                markType = 2;
                                                onePosition = i;
                                                mAllTrip.setTextColor(ContextCompat.getColor(RecommendTripMapActivity.this, R.color.color67));
                                                mDayList.clear();
                                                if (!CommonUtils.isEmpty(mPreviewList.get(i).getRecommendCustomizedScheduleDtos())) {
                                                    mDayList.addAll(mPreviewList.get(i).getRecommendCustomizedScheduleDtos());
                                                } else {
                                                    ToastUtil.showToast(getResources().getString(R.string.noCoordinatePoint));
                                                }
                                                setDataPolyline(mDayList);
                                                for (int j = 0; j < mPreviewList.size(); j++) {
                                                    mPreviewList.get(j).setChooseOrNot(0);
                                                }
                                                mPreviewList.get(i).setChooseOrNot(1);
                                                mAdapter.notifyDataSetChanged();
                                                // Stops at the first matching day, so the whole-trip
                                                // branch below is not reached.
                                                return;
                                            }
                                        }
                                    } else {
                                        setDataPolyline();
                                    }
                                } else {
                                    setDataPolyline();
                                }
                            }
                        } catch (Exception e) {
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

    /**
     * 填充地图数据,顶部全程
     */
    private void setDataPolyline() {
        String[] coordinates;
        // Removes the previous polyline and markers, so switching between whole trip and one day
        // never stacks drawings.
        aMap.clear();
        List<LatLng> list = new ArrayList<LatLng>();
        for (int i = 0; i < mPreviewList.size(); i++) {
            // Coordinates arrive as "longitude,latitude": "126.97,37.56" becomes LatLng(37.56,
            // 126.97). A value without a comma falls back to (0, 0).
            coordinates = mPreviewList.get(i).getCoordinate().split(",");
            // A point falls back to (0, 0) when the split array has fewer than two parts.
            double latitude = 0;
            double longitude = 0;
            if (coordinates.length > 1) {
                // A non-numeric part makes Double.valueOf throw NumberFormatException; on the
                // response path it is caught at 181 and the rest of onSuccess is skipped.
                latitude = Double.valueOf(coordinates[1]);
                longitude = Double.valueOf(coordinates[0]);
            }
            list.add(new LatLng(latitude, longitude));
        }
        // The line joins the points in list order, which is day order.
        aMap.addPolyline(new PolylineOptions()
                .addAll(list)
                .width(6f)
                .zIndex(10)
                .color(ContextCompat.getColor(this, R.color.AppColor)));
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            // The icon shows the 1-based stop number, while the title stores the 0-based index
            // that getInfoWindow parses. For example, the third point shows "3" and has the title
            // "2".
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getMarkerView(RecommendTripMapActivity.this, String.valueOf(i + 1))))
                    .position(list.get(i))
                    .visible(true)
                    .title(String.valueOf(i))
                    .draggable(true));
            build.include(list.get(i));
        }
        LatLngBounds bounds = build.build();
        // Fits every point on screen, with pixel padding so markers stay clear of the edges and
        // the day strip.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 140, 140, 220, 140));
    }

    /**
     * 填充地图数据,分天
     */
    private void setDataPolyline(List<RecommendTripInfo.DataBean.RecommendCustomizedTripDtosBean.RecommendCustomizedScheduleDtosBean> beanList) {
        String[] coordinates;
        aMap.clear();
        List<LatLng> list = new ArrayList<LatLng>();
        for (int i = 0; i < beanList.size(); i++) {
            // Parses the same way as the whole-trip version, but reads each schedule entry's
            // "longitude,latitude" coordinate.
            coordinates = beanList.get(i).getCoordinate().split(",");
            double latitude = 0;
            double longitude = 0;
            if (coordinates.length > 1) {
                latitude = Double.valueOf(coordinates[1]);
                longitude = Double.valueOf(coordinates[0]);
            }
            list.add(new LatLng(latitude, longitude));
        }

        aMap.addPolyline(new PolylineOptions()
                .addAll(list)
                .width(6f)
                .zIndex(10)
                .color(ContextCompat.getColor(this, R.color.AppColor)));
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getMarkerView(RecommendTripMapActivity.this, String.valueOf(i + 1))))
                    .position(list.get(i))
                    .visible(true)
                    .title(String.valueOf(i))
                    .draggable(true));
            build.include(list.get(i));
        }
        LatLngBounds bounds = build.build();
        // Uses wider side and top padding than the whole-trip fit.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 200, 180, 220, 180));
    }

    private View getHeaderView() {
        // The parent is passed only for layout params and the view is not attached, because the
        // adapter adds it as its header.
        View headView = getLayoutInflater().inflate(R.layout.header_trip_map, (ViewGroup) mRecyclerView.getParent(), false);

        mAllTrip = headView.findViewById(R.id.tv_entireJourney);
        mAllTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the header, returns to whole-trip mode, redraws every day's point and
                // clears every day's selection flag.
                mAllTrip.setTextColor(ContextCompat.getColor(RecommendTripMapActivity.this, R.color.AppColor));
                markType = 1;
                setDataPolyline();
                for (int i = 0; i < mPreviewList.size(); i++) {
                    mPreviewList.get(i).setChooseOrNot(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        return headView;
    }

    /**
     * 点击marker事件，显示InfoWindow，并移动到地图中心
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Stored so onMapClick can hide this marker's window later.
        currentMarker = marker;
        // Centres on the marker at the capped zoom, with no tilt or bearing, animated over 300 ms
        // by changeCamera. Returning true replaces the map's default marker handling with this.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(currentMarker.getPosition(), zoomData, 0, 0));
        changeCamera(cameraUpdate, null);
        currentMarker.showInfoWindow();
        return true;
    }

    /**
     * 移动地图中心到 Marker
     */
    private void changeCamera(CameraUpdate update,
                              AMap.CancelableCallback callback) {
        aMap.animateCamera(update, 300, callback);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The title is the 0-based index written by setDataPolyline.
        int markerPosition = Integer.parseInt(marker.getTitle());  //markerID
        View mmarkerView = null;
        // In whole-trip mode the index points into mPreviewList, one marker per day.
        if (1 == markType) {
            mmarkerView = getLayoutInflater().inflate(R.layout.map_info_window_city, null);
            TextView city = mmarkerView.findViewById(R.id.title);
            String cityName = mPreviewList.get(markerPosition).getCityName();
            // For example, with the city name "Seoul-Busan", the last day's marker shows "Seoul"
            // and any other day's shows "Busan".
            if (cityName.contains("-")) {
                String[] cityList = cityName.split("-");
                if (markerPosition == mPreviewList.size() - 1) {
                    city.setText(cityList[0]);
                } else {
                    city.setText(cityList[cityList.length - 1]);
                }
            } else {
                city.setText(cityName);
            }
        } else if (2 == markType) {
            mmarkerView = getLayoutInflater().inflate(R.layout.map_info_window, null);
            FrescoImageView mImg = mmarkerView.findViewById(R.id.iv_Img);
            TextView tvTitle = mmarkerView.findViewById(R.id.title);
            TextView snippet = mmarkerView.findViewById(R.id.snippet);
            TextView tvTitleEn = mmarkerView.findViewById(R.id.titleEn);
            LinearLayout layoutNavigation = mmarkerView.findViewById(R.id.layout_navigation);
            // In day mode the index points into day onePosition's schedule, the same list the
            // markers were drawn from.
            imgPath = mPreviewList.get(onePosition).getRecommendCustomizedScheduleDtos().get(markerPosition).getCoverImg();
            title = mPreviewList.get(onePosition).getRecommendCustomizedScheduleDtos().get(markerPosition).getTitle();
            titleEn = mPreviewList.get(onePosition).getRecommendCustomizedScheduleDtos().get(markerPosition).getEnglishTitle();
            hotNum = mPreviewList.get(onePosition).getRecommendCustomizedScheduleDtos().get(markerPosition).getPopular();
            coordinate = mPreviewList.get(onePosition).getRecommendCustomizedScheduleDtos().get(markerPosition).getCoordinate();

            // An empty title leaves the layout's default views unfilled.
            if (!TextUtil.isEmpty(title)) {
                mImg.setImageURI(imgPath);
                tvTitle.setText(title);
                snippet.setText(hotNum);
                // The English title shows only when the app is not in English; INVISIBLE keeps its
                // space in the layout.
                if (!ConstConfig.getInstance().getIsEnglish()) {
                    tvTitleEn.setVisibility(View.VISIBLE);
                    tvTitleEn.setText(titleEn);
                } else {
                    tvTitleEn.setVisibility(View.INVISIBLE);
                }
            }
            layoutNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final List<String> nav = new ArrayList<>();
                    nav.add(getResources().getString(R.string.googleMap));
                    nav.add(getResources().getString(R.string.baiduMap));
                    nav.add(getResources().getString(R.string.gaodeMap));
                    BottomMenu.show(RecommendTripMapActivity.this, nav, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Splits the stored "longitude,latitude" value; without a comma, empty
                            // strings are passed to the navigation call.
                            String lng = "", lat = "";
                            if (coordinate.contains(",")) {
                                String[] coordinates = coordinate.split(",");
                                lng = coordinates[0];
                                lat = coordinates[1];
                            }
                            // The index follows the order in which nav was filled: 0 Google, 1
                            // Baidu, 2 Gaode.
                            switch (index) {
                                case 0:
                                    MapUtils.startNaviGoogle(RecommendTripMapActivity.this, lng, lat);
                                    break;
                                case 1:
                                    MapUtils.startNaviBaidu(RecommendTripMapActivity.this, lng, lat);
                                    break;
                                case 2:
                                    MapUtils.startNaviGaode(RecommendTripMapActivity.this, lng, lat);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        }
        return mmarkerView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow supplies the whole window, so no separate contents view is given.
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The field is null until the first marker tap.
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards each lifecycle event to the MapView, which needs them to manage its own
        // resources.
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
        mMapView.onSaveInstanceState(outState);
    }
}
