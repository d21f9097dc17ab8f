/*
 * Shows one place on an AMap map and offers navigation to it through external map apps. The caller
 * sets the intent extras; onCreate creates the MapView and then calls initData, which reads those
 * extras and configures the map. setDataPolyline then parses the "coordinate" extra, adds a single
 * marker whose icon depends on the page type in hrefS, and animates the camera onto it. Tapping
 * the marker focuses the camera and opens a custom info window built by getInfoWindow from the
 * stored extras. That window's navigation row opens a menu of Google, Baidu or Gaode navigation.
 * The MapView lifecycle methods are forwarded from the matching Activity callbacks.
 */
package com.galrovo.koreantourism.ui.activity.home.map;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.MapUtils;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * func: 在地图展示定位/POI位置信息并提供导航跳转
 */
public class MapForPositionActivity extends BaseActivity implements AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {
    //初始化地图控制器对象
    private AMap aMap;
    private MapView mMapView;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Last tapped marker; set only in onMarkerClick, so a map tap before any marker tap leaves
     * nothing to hide.
     */
    private Marker currentMarker;
    /**
     * Intent extras read once in initData and shared by marker creation, the info window and
     * navigation; any of them may be null if the caller omitted it.
     */
    private String coordinate, hrefS, imgPath, title, titleEn, hotNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_for_position);
        mMapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after mMapView.onCreate, because getMap() is only usable once the MapView has been
        // created.
        initData();
    }

    private void initData() {
        hrefS = getIntent().getStringExtra("hrefS");
        LogUtils.d("hrefS == " + hrefS);
        coordinate = getIntent().getStringExtra("coordinate");
        title = getIntent().getStringExtra("title");
        titleEn = getIntent().getStringExtra("titleEn");
        hotNum = getIntent().getStringExtra("hotNum");
        imgPath = getIntent().getStringExtra("imgPath");
        //初始化高德地图
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //设置UiSettings控制器对象
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
        mUiSettings.setCompassEnabled(true);//设置显示指南针
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(this);//设置标点点击气泡视图适配器
        aMap.setOnMarkerClickListener(this);//设置标点点击监听
        aMap.setOnInfoWindowClickListener(this);//设置点击气泡图监听
        // Marker listeners and the info window adapter are registered before the marker is added,
        // so the first tap already uses the custom window.
        setDataPolyline();
        //加载世界底图
        MapsInitializer.loadWorldGridMap(true);
    }

    /**
     * func:设置标点
     */
    private void setDataPolyline() {
        if (!CommonUtils.isEmpty(coordinate)) {
            // Without a comma there is no coordinate pair, so no marker is added and the camera
            // stays where it is.
            if (!coordinate.contains(",")) {
                return;
            }
            // The pair is read as longitude first and latitude second: "126.97,37.56" gives
            // jing=126.97, wei=37.56 and LatLng(37.56, 126.97). A non-numeric part makes
            // Double.valueOf throw.
            String[] data = coordinate.split(",");
            double wei = 0.0d;
            double jing = 0.0d;
            if (!CommonUtils.isEmpty(data)) {
                wei = Double.valueOf(data[1]);
                jing = Double.valueOf(data[0]);
            }
            //自定义标签
            LatLng latLng = new LatLng(wei, jing);

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_localtion);
            // The icon follows the page type taken from hrefS (food, shopping, attractions,
            // fashion), then a "Hotel" substring check; anything else keeps the default location
            // icon.
            if ("HomeFood".equals(ToolUtil.getJumpPHref(hrefS))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_food);
            } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(hrefS))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_mall);
            } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(hrefS))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_scenic);
            } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(hrefS))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_play);
            } else if (hrefS.contains("Hotel")) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_hotel_blue);
            }

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(bitmapDescriptor)
                    .position(latLng)
                    .title(String.valueOf(0))
                    .visible(true)
                    .draggable(true);
            aMap.addMarker(markerOptions);
            // Zooms to 13 at once, then animates to zoom 15, tilt 0 and bearing 30 on the marker
            // over 500 ms via changeCamera.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
            //设置透视效果
            CameraPosition position = new CameraPosition(latLng, 15, 0, 30);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            changeCamera(cameraUpdate, null);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here is fine because getInfoWindow always returns a full view, which AMap
        // uses as the whole bubble.
        return null;
    }

    /**
     * func:自定义气泡图
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call, so the text and navigation listener always reflect
        // the current fields.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.map_info_window, null);
        FrescoImageView ivImg = infoWindow.findViewById(R.id.iv_Img);
        TextView title = infoWindow.findViewById(R.id.title);
        TextView snippet = infoWindow.findViewById(R.id.snippet);
        TextView titleEn = infoWindow.findViewById(R.id.titleEn);
        //热度布局
        LinearLayout layoutPopular = infoWindow.findViewById(R.id.layout_popular);
        //导航布局
        LinearLayout layoutNavigation = infoWindow.findViewById(R.id.layout_navigation);

        // Discount pages hide the popularity row but keep its space (INVISIBLE, not GONE).
        if ("discount".equals(hrefS)) {
            layoutPopular.setVisibility(View.INVISIBLE);
        }
        // With no title extra, the layout's default image and texts stay as they are.
        if (!TextUtil.isEmpty(this.title)) {
            ivImg.setImageURI(imgPath);
            title.setText(this.title);
            snippet.setText(hotNum);
            // The English subtitle is shown only when the app is not in English mode, where it
            // would duplicate the main title.
            if (!ConstConfig.getInstance().getIsEnglish()) {
                titleEn.setVisibility(View.VISIBLE);
                titleEn.setText(this.titleEn);
            } else {
                titleEn.setVisibility(View.INVISIBLE);
            }
        }
        //前往导航
        layoutNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> data = new ArrayList<>();
                data.add(getResources().getString(R.string.googleMap));
                data.add(getResources().getString(R.string.baiduMap));
                data.add(getResources().getString(R.string.gaodeMap));

                BottomMenu.show(MapForPositionActivity.this, data, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        String lat = "", longt = "";
                        // The first part is passed as lat and the second as longt; with no comma
                        // both are empty strings.
                        if (coordinate.contains(",")) {
                            String[] data = coordinate.split(",");
                            lat = data[0];
                            longt = data[1];
                        }
                        // Menu indexes follow the order the labels were added: 0 Google, 1 Baidu,
                        // 2 Gaode.
                        switch (index) {
                            case 0:
                                MapUtils.startNaviGoogle(MapForPositionActivity.this, lat, longt);
                                break;
                            case 1:
                                MapUtils.startNaviBaidu(MapForPositionActivity.this, lat, longt);
                                break;
                            case 2:
                                MapUtils.startNaviGaode(MapForPositionActivity.this, lat, longt);
                                break;
                        }
                    }
                });
            }
        });

        return infoWindow;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
    }

    /**
     * 标签点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        currentMarker = marker;

        //聚焦
        CameraPosition cameraPosition = new CameraPosition(currentMarker.getPosition(), 15, 0, 30);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        changeCamera(cameraUpdate, null);

        currentMarker.showInfoWindow();
        // Returning true consumes the tap, so AMap's default marker handling does not run; the
        // camera move and info window above take its place.
        return true;
    }

    /**
     * 移动地图
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // 500 ms animation; a null callback means nothing runs when it finishes or is cancelled.
        aMap.animateCamera(update, 500, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }
}
