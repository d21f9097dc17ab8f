/*
 * Shows a user's customized trip on an AMap map, with a horizontal strip of the trip's entries
 * loaded from the server by trip id. The map has two display modes. In mode 1 (markType 1) there
 * is one numbered marker per entry in mPreviewList, joined by a polyline. In mode 2 (markType 2)
 * it shows the schedule points of the entry at onePosition. The header's entire-journey label
 * switches to mode 1, while tapping an entry, or a matching customizedTripId when jumpType is
 * "oneDay", switches to mode 2. Each marker's title carries its zero-based list index, which
 * getInfoWindow parses back to build the popup for the current mode.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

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
import com.galrovo.koreantourism.adapter.customized.TripMapAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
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

public class TripMapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter, AMap.OnMapClickListener {
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Last tapped marker, kept so that a tap on the map background can hide its info window.
     */
    private Marker currentMarker;
    /**
     * Zoom used when centering on a tapped marker. It is refreshed after every camera move, capped
     * at 15, and stays 0 until the first move finishes.
     */
    private float zoomData;
    /**
     * Index in mPreviewList of the entry whose schedule is drawn in mode 2; getInfoWindow uses it
     * to reach that entry's schedule items.
     */
    private int onePosition;
    /**
     * Filled by getInfoWindow in mode 2 from the marker's schedule item. The navigation menu reads
     * coordinate later, so it holds the point of the most recently built info window.
     */
    private String imgPath, title, titleEn, hotNum, coordinate;
    private TripMapAdapter mAdapter;
    /**
     * Also selects which list getInfoWindow indexes with the marker title and which layout it
     * inflates.
     */
    private int markType = 1; // 1：城市  2：景点
    /**
     * Replaced as a whole by the server response in getMyTripList. Each entry's chooseOrNot flag
     * drives the strip's highlight.
     */
    private List<AllTripListResp.DataBean.CustomizedTripsBean> mPreviewList = new ArrayList<>();
    /**
     * Schedule items of the selected entry, cleared and refilled on every selection before being
     * drawn.
     */
    private List<AllTripListResp.DataBean.CustomizedTripsBean.CustomizedScheduleDtosBean> mDayList = new ArrayList<>();
    private String tripId;
    private String jumpType;
    private String customizedTripId;
    //控件
    MapView mMapView;
    TitleBar mTitleBar;
    RecyclerView mRecyclerView;
    TextView mAllTrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        mMapView = findViewById(R.id.map);
        mTitleBar = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.RecyclerView);
        // The MapView must receive onCreate with the saved state before initMaps calls getMap. The
        // lifecycle overrides at the end forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The right title-bar button opens the journey editor.
                gotoActivity(AddJourneyActivityV2.class);
            }
        });
        // tripId chooses which trip the request loads. jumpType and customizedTripId decide
        // whether one entry is preselected once the data arrives.
        tripId = getIntent().getStringExtra("tripId");
        jumpType = getIntent().getStringExtra("jumpType");
        customizedTripId = getIntent().getStringExtra("customizedTripId");
        initData();
    }

    /**
     * Order matters: the adapter, its header (which creates mAllTrip) and the map controller must
     * all exist before the asynchronous response starts drawing overlays and recoloring the
     * header.
     */
    private void initData() {
        initAdapter();
        initMaps();
        getMyTripList();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TripMapAdapter(mPreviewList);
        mAdapter.setEnableLoadMore(false);//关闭自动加载功能
        mAdapter.setHeaderView(getHeaderView(), 0, 0);
        mRecyclerView.setAdapter(mAdapter);
        // Selecting an entry switches to mode 2, grays the header label, draws that entry's
        // schedule points and marks only this entry as chosen. position is used directly as an
        // index into mPreviewList.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                markType = 2;
                onePosition = position;
                mAllTrip.setTextColor(ContextCompat.getColor(TripMapActivity.this, R.color.color67));
                mDayList.clear();
                // An entry without schedule items shows a toast, yet the map is still cleared and
                // redrawn from the now-empty mDayList.
                if (!CommonUtils.isEmpty(mPreviewList.get(position).getCustomizedScheduleDtos())) {
                    mDayList.addAll(mPreviewList.get(position).getCustomizedScheduleDtos());
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.noCoordinatePoint));
                }
                setDataPolyline(mDayList);
                // Every flag is reset first, so exactly one entry is highlighted after the
                // refresh.
                for (int i = 0; i < mPreviewList.size(); i++) {
                    mPreviewList.get(i).setChooseOrNot(0);
                }
                mPreviewList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMaps() {
        //初始化地图控制器对象
        if (aMap == null) {
            // 创建地图
            aMap = mMapView.getMap();
        }
        // 自定义地图控件
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false); // 设置地图默认的缩放按钮是否显示
        mUiSettings.setCompassEnabled(true); //设置地图默认的指南针是否显示
        // 设置地图图层点击事件监听
        aMap.setOnMapClickListener(this);
        // 设置地图显示的信息窗适配器
        aMap.setInfoWindowAdapter(this);
        // 设置地图点击图标事件监听
        aMap.setOnMarkerClickListener(this);
        // 设置地图显示的信息窗点击事件监听器
        aMap.setOnInfoWindowClickListener(this);
        // 设置地图移动和缩放事件监听器
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The final zoom of each pan or pinch is remembered for onMarkerClick, with values
                // above 15 clamped. A user zoomed to 17 who taps a marker is centered on it at 15.
                zoomData = cameraPosition.zoom;
                LogUtils.d("缩放级别 = " + zoomData);
                if (zoomData > 15) {
                    zoomData = 15;
                }
            }
        });
        // Turns on loading of AMap's world map grid as the last step of map setup.
        MapsInitializer.loadWorldGridMap(true);
    }

    /**
     * Loads the trip's entries using the stored token, userId and selected language, then fills
     * the strip and draws either the whole route or one preselected entry.
     */
    private void getMyTripList() {
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Customized/OwnDesign/editTrips")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .params("myTripsId", tripId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取自行设计全部列表 = " + response.body());
                        try {
                            // Parse failures and a missing data object end in the catch block
                            // below, which only prints the trace and leaves the strip and map
                            // empty.
                            AllTripListResp allTripListResp = JSON.parseObject(response.body(), AllTripListResp.class);
                            // Any code other than 200 leaves the screen unchanged.
                            if (200 == allTripListResp.getCode()) {
                                mPreviewList = allTripListResp.getData().getCustomizedTrips();
                                mAdapter.setNewData(mPreviewList); //设置适配器内容
                                // A oneDay jump with a customizedTripId preselects the matching
                                // entry exactly as a tap would. Without an id, or for any other
                                // jumpType, the whole route is drawn.
                                if ("oneDay".equals(jumpType)) {
                                    if (!CommonUtils.isEmpty(customizedTripId)) {
                                        for (int i = 0; i < mPreviewList.size(); i++) {
                                            if (customizedTripId.equals(mPreviewList.get(i).getCustomizedTripId())) {
                                                markType = 2;
                                                onePosition = i;
                                                mAllTrip.setTextColor(ContextCompat.getColor(TripMapActivity.this, R.color.color67));
                                                mDayList.clear();
                                                if (!CommonUtils.isEmpty(mPreviewList.get(i).getCustomizedScheduleDtos())) {
                                                    mDayList.addAll(mPreviewList.get(i).getCustomizedScheduleDtos());
                                                } else {
                                                    ToastUtil.showToast(getResources().getString(R.string.noCoordinatePoint));
                                                }
                                                setDataPolyline(mDayList);
                                                for (int j = 0; j < mPreviewList.size(); j++) {
                                                    mPreviewList.get(j).setChooseOrNot(0);
                                                }
                                                mPreviewList.get(i).setChooseOrNot(1);
                                                mAdapter.notifyDataSetChanged();
                                                // Returning here ends the callback at the first
                                                // match, so only one entry is selected.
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

                    // Network or HTTP failures keep the dialog callback's own handling and then
                    // show a server-error toast.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Mode 1 route: one point per entry of mPreviewList in list order, joined by a polyline and
     * framed by the camera. Coordinates are stored as longitude,latitude, so "126.9,37.5" becomes
     * LatLng(37.5, 126.9).
     */
    private void setDataPolyline() {
        aMap.clear();// 清理地图上所有的覆盖物
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < mPreviewList.size(); i++) {
            String[] split = mPreviewList.get(i).getCoordinate().split(",");
            double latitud = 0;
            double longitu = 0;
            // A coordinate without a comma falls back to 0,0 instead of being skipped, so marker
            // indexes still line up with mPreviewList.
            if (split.length > 1) {
                latitud = Double.valueOf(split[1]);
                longitu = Double.valueOf(split[0]);
            }
            latLngs.add(new LatLng(latitud, longitu));
        }
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(6).zIndex(10)
                .color(ContextCompat.getColor(TripMapActivity.this, R.color.AppColor)));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            // Each marker's icon shows the one-based number i+1, but its title holds the
            // zero-based i, which getInfoWindow parses back into a list index. The fourth point is
            // labeled 4 and titled "3".
            aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getMarkerView(
                    TripMapActivity.this, String.valueOf(i + 1)))).position(latLngs.get(i))
                    .visible(true).title(String.valueOf(i)).draggable(true));
            // Every point extends the bounds, so the camera fit below frames the whole route.
            builder.include(latLngs.get(i));
        }
        //LatLngBounds是地理标记类，他的功能是地理范围，确定东北、西南两个角的经纬度，通过边界对象我们可以判断两点是否处于同一个屏幕内
        LatLngBounds bounds = builder.build();
        //移动镜头到当前的视角
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds, 140, 140, 220, 140);
        aMap.moveCamera(cameraUpdate); //地图移向指定区域
    }

    /**
     * Mode 2 counterpart of setDataPolyline(): the same parsing, polyline and numbering, but over
     * the given schedule items and with different padding around the fitted bounds. Marker titles
     * here index into the selected entry's schedule list.
     */
    private void setDataPolyline(List<AllTripListResp.DataBean.CustomizedTripsBean.CustomizedScheduleDtosBean> mList) {
        aMap.clear();// 清理地图上所有的覆盖物
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            String[] split = mList.get(i).getCoordinate().split(",");
            double latitud = 0;
            double longitu = 0;
            if (split.length > 1) {
                latitud = Double.valueOf(split[1]);
                longitu = Double.valueOf(split[0]);
            }
            latLngs.add(new LatLng(latitud, longitu));
        }
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(6).zIndex(10)
                .color(ContextCompat.getColor(TripMapActivity.this, R.color.AppColor)));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(MapUtils.getMarkerView(
                    TripMapActivity.this, String.valueOf(i + 1)))).position(latLngs.get(i))
                    .visible(true).title(String.valueOf(i)).draggable(true));
            builder.include(latLngs.get(i));
        }
        //LatLngBounds是地理标记类，他的功能是地理范围，确定东北、西南两个角的经纬度，通过边界对象我们可以判断两点是否处于同一个屏幕内
        LatLngBounds bounds = builder.build();
        //移动镜头到当前的视角
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds, 200, 180, 220, 180);
        aMap.moveCamera(cameraUpdate); //地图移向指定区域
    }

    /**
     * Builds the strip's header holding the entire-journey label. Tapping it returns to mode 1 in
     * the app color, redraws the full route and clears every entry's chosen flag.
     */
    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_trip_map, (ViewGroup) mRecyclerView.getParent(), false);
        // mAllTrip is assigned only here, so initAdapter must run before anything recolors it.
        mAllTrip = headerView.findViewById(R.id.tv_entireJourney);
        mAllTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAllTrip.setTextColor(ContextCompat.getColor(TripMapActivity.this, R.color.AppColor));
                markType = 1;
                setDataPolyline();
                for (int i = 0; i < mPreviewList.size(); i++) {
                    mPreviewList.get(i).setChooseOrNot(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        return headerView;
    }

    /**
     * marker点击回调
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Centers the tapped marker with a 300 ms animation at the remembered zoom, with tilt and
        // bearing 0, then opens its info window.
        currentMarker = marker;
        // 设置marker平移动画
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                currentMarker.getPosition(), zoomData, 0, 0)), null);
        currentMarker.showInfoWindow();
        // Returning true consumes the tap, so AMap does not also apply its default marker-click
        // handling.
        return true;
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Shared animated camera move; the 300 is the duration in milliseconds, and callback may
        // be null.
        aMap.animateCamera(update, 300, callback);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Parses the marker's zero-based index from its title. In mode 1 it indexes mPreviewList;
        // in mode 2 it indexes the schedule list of the entry at onePosition.
        int markerPosition = Integer.parseInt(marker.getTitle());
        View infoWindow = null;
        TextView title;
        if (1 == markType) {
            infoWindow = getLayoutInflater().inflate(R.layout.map_info_window_city, null);
            title = infoWindow.findViewById(R.id.title);
            String cityName = mPreviewList.get(markerPosition).getCityName();
            // A hyphenated city name such as "A-B" shows its last part, B, on every marker except
            // the final one, which shows the first part, A.
            if (cityName.contains("-")) {
                String[] split = cityName.split("-");
                if (markerPosition == mPreviewList.size() - 1) {
                    title.setText(split[0]);
                } else {
                    title.setText(split[split.length - 1]);
                }
            } else {
                title.setText(cityName);
            }
        } else if (2 == markType) {
            infoWindow = getLayoutInflater().inflate(R.layout.map_info_window, null);
            FrescoImageView imgs = infoWindow.findViewById(R.id.iv_Img);
            title = infoWindow.findViewById(R.id.title);
            TextView snippet = infoWindow.findViewById(R.id.snippet);
            TextView titleEn = infoWindow.findViewById(R.id.titleEn);
            LinearLayout layoutNavigation = infoWindow.findViewById(R.id.layout_navigation);
            // Values are kept in fields rather than locals; coordinate in particular is read later
            // by the navigation menu's click handler.
            imgPath = mPreviewList.get(onePosition).getCustomizedScheduleDtos().get(markerPosition).getCoverImg();
            this.title = mPreviewList.get(onePosition).getCustomizedScheduleDtos().get(markerPosition).getTitle();
            this.titleEn = mPreviewList.get(onePosition).getCustomizedScheduleDtos().get(markerPosition).getEnglishTitle();
            hotNum = mPreviewList.get(onePosition).getCustomizedScheduleDtos().get(markerPosition).getPopular();
            coordinate = mPreviewList.get(onePosition).getCustomizedScheduleDtos().get(markerPosition).getCoordinate();
            // With an empty title the layout keeps its default contents, and only the navigation
            // listener is attached.
            if (!TextUtil.isEmpty(this.title)) {
                imgs.setImageURI(imgPath);
                title.setText(this.title);
                snippet.setText(hotNum);
                // The English title appears as a second line only when the app is not in English
                // mode. Otherwise it is hidden but keeps its space.
                if (!ConstConfig.getInstance().getIsEnglish()) {
                    titleEn.setVisibility(View.VISIBLE);
                    titleEn.setText(this.titleEn);
                } else {
                    titleEn.setVisibility(View.INVISIBLE);
                }
            }
            // The navigation area offers three external map apps. Menu index 0, 1 or 2 picks
            // Google, Baidu or Gaode navigation to the stored coordinate.
            layoutNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> mapList = new ArrayList<>();
                    mapList.add(getResources().getString(R.string.googleMap));
                    mapList.add(getResources().getString(R.string.baiduMap));
                    mapList.add(getResources().getString(R.string.gaodeMap));
                    BottomMenu.show(TripMapActivity.this, mapList, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            String lat = "";
                            String lon = "";
                            // A coordinate without a comma passes two empty strings to the chosen
                            // navigation call.
                            if (coordinate.contains(",")) {
                                String[] split = coordinate.split(",");
                                lat = split[0];
                                lon = split[1];
                            }
                            switch (index) {
                                case 0:
                                    MapUtils.startNaviGoogle(TripMapActivity.this, lat, lon);
                                    break;
                                case 1:
                                    MapUtils.startNaviBaidu(TripMapActivity.this, lat, lon);
                                    break;
                                case 2:
                                    MapUtils.startNaviGaode(TripMapActivity.this, lat, lon);
                                    break;
                            }
                        }
                    });
                }
            });
        }
        // Null is returned when markType is neither 1 nor 2.
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null means no custom contents, since getInfoWindow already supplies the whole window.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the last opened info window; currentMarker remains set
        // afterwards.
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * Each Activity lifecycle call is forwarded to the MapView so its rendering and resources
     * follow the screen's state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Saving the MapView state lets mMapView.onCreate(savedInstanceState) restore it when the
        // Activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }

}
