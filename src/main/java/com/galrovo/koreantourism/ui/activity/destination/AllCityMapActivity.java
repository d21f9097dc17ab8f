/*
 * Shows each destination city passed in the intent as a marker on an AMap map, with a panel
 * describing one selected city. onCreate binds the views, forwards the map lifecycle, reads the
 * city list and calls setMap. setMap configures the map and calls setDataPolyline, which places
 * the markers, fits the camera around them and highlights the first one. Tapping a marker
 * recentres on it at the last recorded zoom, fills the panel from the city whose index is stored
 * in the marker title, and highlights only that marker. Tapping the panel opens that city's detail
 * screen.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AllCityMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_ordinary)
    FrescoImageView mIvOrdinary;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.titleEn)
    TextView mTitleEn;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;

    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;

    /**
     * Read from the "city" intent extra and may be null, in which case no markers are drawn;
     * marker titles hold indexes into this list.
     */
    private List<DestinationBean.DataBean> mCityList;

    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Index of the city shown in the panel, valid for mCityList. It starts at
     * 0 to match the first marker, which is highlighted on load.
     */
    private int choosePosition = 0;

    /**
     * Filled in mCityList order. A city whose coordinate cannot be read gets no marker.
     */
    private List<Marker> mMarkerList = new ArrayList<>();

    /**
     * Zoom level from the last finished camera move. It starts at 0, and onMarkerClick reuses it
     * so that a tap recentres the map without changing the zoom.
     */
    private float zoomData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_city_map);
        ButterKnife.bind(this);
        // MapView needs its own lifecycle calls. This one must come after binding so that mMapView
        // is set, and the map is only queried later, in setMap.
        mMapView.onCreate(savedInstanceState);

        // The extra must be an ArrayList of city beans, or this cast fails.
        mCityList = ((ArrayList<DestinationBean.DataBean>) getIntent().getSerializableExtra("city"));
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

            }
        });

        // Turns on AMap's world grid map before the map is configured.
        MapsInitializer.loadWorldGridMap(true);
        setMap();
    }

    private void setMap() {
        // Reuses an existing map object if one was already fetched.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        aMap.setOnMarkerClickListener(this);
        // Only the finish callback matters: it records the zoom that marker taps reuse.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                zoomData = position.zoom;
                LogUtils.d("缩放级别 = " + zoomData);
            }
        });
        setDataPolyline();
        MapsInitializer.loadWorldGridMap(true);
    }

    private void setDataPolyline() {
        LatLng latLng;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Without a city list nothing is drawn, and the camera and panel are left as they are.
        if (mCityList == null) {
            return;
        }

        for (int i = 0; i < mCityList.size(); i++) {
            try {

                double lon = 0;
                double lat = 0;

                // The coordinate string is split on commas, and the second field becomes the
                // latitude. For example, "126.97,37.56" gives LatLng(37.56, 126.97). A null
                // coordinate, or a string with no comma, throws here and is caught below, so that
                // city gets no marker.
                String[] s = mCityList.get(i).getCoordinate().split(",");
                // When CommonUtils.isEmpty reports the split result empty, both values stay 0 and
                // the marker is placed at 0,0.
                if (CommonUtils.isEmpty(s)) {

                } else {
                    lon = Double.valueOf(s[1]);
                    lat = Double.valueOf(s[0]);
                }

                MarkerOptions markerOption = new MarkerOptions();
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_localtion_gray))
                        .position(new LatLng(lon, lat)).title(i + "").visible(true).draggable(false);
                mMarkerList.add(aMap.addMarker(markerOption));


                // The panel is refilled from the first city on every successful pass, so it only
                // becomes visible once at least one marker exists.
                mLayoutCity.setVisibility(View.VISIBLE);
                mTitle.setText(mCityList.get(0).getCityName());
                mTitleEn.setText(mCityList.get(0).getCityEnglishName());
                mIvOrdinary.setImageURI(mCityList.get(0).getCoverImg());
                mTvChoose.setText(mCityList.get(0).getBrowse() + getResources().getString(R.string.peopleChoose));

                latLng = new LatLng(lon, lat);
                // Each placed point widens the bounds used to fit the camera.
                builder.include(latLng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // builder.build() needs at least one included point, so the camera is only moved when a
        // marker was placed.
        if (mMarkerList.isEmpty()) {
            return;
        }
        LatLngBounds bounds = builder.build();
        // Fits every placed marker on screen, with pixel padding on each side so that none sits at
        // the edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 40, 80, 120, 80));

        // The first marker is highlighted to match choosePosition 0. setToTop draws it above any
        // overlapping grey markers.
        mMarkerList.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_localtion));
        mMarkerList.get(0).setToTop();
    }

    @OnClick(R.id.layout_city)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Sends the id and name of the city last picked on the map, or of the first city if none
        // has been tapped.
        bundle.putString("cityId", mCityList.get(choosePosition).getCityId());
        bundle.putString("cityName", mCityList.get(choosePosition).getCityName());
        gotoActivity(CityDetailActivity.class, bundle, false);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Animates to the tapped marker at the stored zoom, with zero tilt and bearing, over 500
        // ms.
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(),
                zoomData, 0, 0)), null);

        // The title was set to the city index when the marker was added, so it maps straight back
        // into mCityList.
        choosePosition = Integer.parseInt(marker.getTitle());
        mLayoutCity.setVisibility(View.VISIBLE);
        mTitle.setText(mCityList.get(choosePosition).getCityName());
        mTitleEn.setText(mCityList.get(choosePosition).getCityEnglishName());
        mIvOrdinary.setImageURI(mCityList.get(choosePosition).getCoverImg());
        mTvChoose.setText(mCityList.get(choosePosition).getBrowse() + getResources().getString(R.string.peopleChoose));

        // Grey every marker, then highlight only the tapped one.
        for (int i = 0; i < mMarkerList.size(); i++) {
            mMarkerList.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_localtion_gray));
        }

        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_localtion));

        // Returning true consumes the tap, so AMap's default marker handling does not run.
        return true;
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Every animated camera move here lasts 500 ms.
        aMap.animateCamera(update, 500, callback);
    }

    /**
     * This callback and the ones below forward each lifecycle step to the MapView, so it can
     * manage its resources and saved state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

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
