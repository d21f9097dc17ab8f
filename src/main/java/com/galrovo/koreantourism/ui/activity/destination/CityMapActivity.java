/*
 * Shows a city's points of interest both as a swipeable one-item-per-page card list and as markers
 * on an AMap map, and keeps the two in step. onCreate reads the city from the intent, configures
 * the map and list, then loads the module tabs; initCategory builds the tab bar and triggers the
 * first getPlayList, whose result setDataPolyline turns into markers. Cards and markers are linked
 * only by index: marker i, whose title is the string i, belongs to mPlayBeanList item i, and
 * pagerIndexSave records which one is currently highlighted. The category and popularity filters
 * share one popup and re-query the list with the stored tab, sub-type and sort values.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.CityMapAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.ui.popwindow.CityTravelInfoPopup2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.MapUtils;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.recyclerview.PagerGridLayoutManager;
import com.galrovo.koreantourism.widget.recyclerview.PagerGridSnapHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Describe: 城市地图
 */

public class CityMapActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_horizontal)
    RecyclerView mRvHorizontal;
    /**
     * Map controller taken from mMapView in setMap; every camera, marker and clear call goes
     * through it, so setMap must run before any list is loaded.
     */
    private AMap aMap;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    private UiSettings mUiSettings;
    /**
     * Items of the current list, in server order; its indexes are the pager page indexes and also
     * the indexes into mMarkerList.
     */
    private List<PlayBean.DataBean.ListBean> mPlayBeanList = new ArrayList<>();
    private CityMapAdapter mAdapter;
    /**
     * Top-level tabs from getModuleList; appended to, not replaced, so it relies on getModuleList
     * running once per activity.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * Replaced in onCreate by the "cityId" intent extra and sent with every list request.
     */
    private String cityId    = "";
    private String moduleTypePId = "";    //tab 一级标签Id
    private String moduleTypeChildId = "";//tab 二级标签Id
    private String   sort            = ""; //推荐默认值
    private String   mLocaltion      = "";//当前城市定位

    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    /**
     * Track whether the category or popularity dropdown arrow currently points up; each tap on its
     * header flips the flag and the icon.
     */
    private boolean isCategory = false;
    private boolean isHot      = false;
    /**
     * Sub-type filter entries for the selected tab, rebuilt on every tab tap and shared by
     * reference with the popup when it is first created.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * One popup serves both dropdowns: it is created on the first tap with that header's type (2
     * for category, 3 for popularity) and later switched with showPopWithType.
     */
    private CityTravelInfoPopup2 mPopup;//分类

    /**
     * Order matters here: the layout and bindings must exist before the MapView is driven, and the
     * map must be set up before getModuleList, whose callbacks add markers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_map);
        ButterKnife.bind(this);
        //必须要写
        mMapView.onCreate(savedInstanceState);
        cityId = getIntent().getStringExtra("cityId");
        String cityName = getIntent().getStringExtra("cityName");
        mTitleBar.setTitle(cityName);
        // Back in the title bar first closes an open filter popup and only finishes the activity
        // when no popup is showing.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Set before setMap configures the map controller.
        MapsInitializer.loadWorldGridMap(true);
        setMap();
        initAdapter();
        getModuleList();
    }
    /**
     * Both headers toggle the same popup: if it is showing, any tap closes it; if it exists but is
     * hidden, it is switched to the tapped header's type and shown; if it does not exist yet, it
     * is built under the title divider.
     */
    @OnClick({R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_category:
                if (isCategory) {//分類展開  收起
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up));
                }
                // The arrow flag flips on every tap, even when the tap only closes a popup opened
                // from the other header.
                isCategory = !isCategory;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(CityMapActivity.this)
                            .atView(mTitleLine)//依附于标题栏分割线显示
                            .asCustom(new CityTravelInfoPopup2(CityMapActivity.this, 2, mInfoList, "HomeScenicSpotSort"))
                            .show();
                    // Registered only when the popup is created, so the listener is set once and
                    // reused across later shows.
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {//分類展開  收起
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(CityMapActivity.this)
                            .atView(mTitleLine)//依附于标题栏分割线显示
                            .asCustom(new CityTravelInfoPopup2(CityMapActivity.this, 3, mInfoList, "HomeScenicSpotSort"))
                            .show();
                    popClickListener();
                }
                break;
        }
    }
    /**
     * Routes a popup choice back into the filter state: a sub-type choice sets moduleTypeChildId,
     * a sort choice sets sort, then the list is requested again with the current moduleTypePId;
     * the label turns to the app colour and the arrow resets to down.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new CityTravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int buyOrTicket, String chooseType, String title, String infoTypeId, String sort) {
                if ("chooseCity".equals(chooseType)) {//城市选择

                } else if ("chooseInfoType".equals(chooseType)) {//分类标签
                    mTvCategory.setText(title);
                    mTvCategory.setTextColor(ContextCompat.getColor(CityMapActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(CityMapActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    // Sent as moduleTypeId on the next request; a tab tap resets it to empty,
                    // which clears the sub-type filter.
                    moduleTypeChildId = infoTypeId;
                    getPlayList(moduleTypePId);
                } else if ("chooseRecommend".equals(chooseType)) {//人气推荐
                    mTvHotRecommend.setText(title);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityMapActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(CityMapActivity.this, R.drawable.filter_down));
                    isHot = false;
                    // Assigns the field, since the callback parameter of the same name hides it.
                    CityMapActivity.this.sort = sort;
                    getPlayList(moduleTypePId);
                }
                // The popup closes after any choice, including the chooseCity branch, which
                // changes nothing else.
                mPopup.dismiss();
            }
        });
    }
    /**
     * Turns off the zoom buttons, shows the compass, makes this activity the marker click handler
     * and records the zoom each camera move settles at.
     */
    private void setMap() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        mUiSettings.setCompassEnabled(true);//显示指南针
        aMap.setOnMarkerClickListener(this);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
            // zoomData is the zoom reused when paging or tapping a marker; capping it means a user
            // zoomed to 16.5 is stored as 14, while 12 stays 12. Until the first move finishes it
            // keeps the float default of 0.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //缩放回调
                zoomData = cameraPosition.zoom;
                if (zoomData > 14) {
                    zoomData = 14;
                }
            }
        });
    }

    /**
     * Shared between initAdapter, which listens for page changes, and onMarkerClick, which pages
     * the list programmatically.
     */
    private PagerGridLayoutManager mRvLayoutManager;
    private void initAdapter() {
        // One row and one column per page, scrolling horizontally, so each page shows exactly one
        // item and a page index equals an item index.
        mRvLayoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        mRvHorizontal.setLayoutManager(mRvLayoutManager);

        // Snaps swipes to whole pages so a swipe always settles on a single item.
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRvHorizontal);
        mAdapter = new CityMapAdapter(mPlayBeanList);
        mRvHorizontal.setAdapter(mAdapter);

        // Opens the details screen for the tapped item, passing its id and hrefs.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle        bundle  = new Bundle();
                bundle.putString("id",    mPlayBeanList.get(position).getId());
                bundle.putString("hrefs", mPlayBeanList.get(position).getHrefs());
                // Only items whose href resolves to HomeAttractions go to PlayDetailsActivity;
                // every other kind, including unknown ones, goes to FoodDetailsActivity.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(position).getHrefs()))) {
                    //景点游玩
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    //美食等其他类型
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }
            }
        });
        // A child view tap on a card offers external navigation to that item through a bottom menu
        // of three map apps.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.googleMap));
                list.add(getResources().getString(R.string.baiduMap));
                list.add(getResources().getString(R.string.gaodeMap));
                // Read when the card is tapped, not when the menu item is chosen, so the menu
                // navigates to the item that was tapped.
                String coordinate = mPlayBeanList.get(position).getCoordinate(); //景点坐标 "经度,纬度"
                BottomMenu.show(CityMapActivity.this, list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        String  lat   = "";
                        String  lng   = "";
                        // The coordinate is "longitude,latitude": "126.97,37.56" gives lng 126.97
                        // and lat 37.56. Without a comma both stay empty strings and are passed as
                        // they are.
                        if (coordinate.contains(",")) {
                            String[] latLng   = coordinate.split(",");
                            lng = latLng[0];
                            lat = latLng[1];
                        }
                        // The menu index follows the order the labels were added above: 0 Google,
                        // 1 Baidu, 2 Gaode.
                        switch (index) {
                            case 0:
                                MapUtils.startNaviGoogle(CityMapActivity.this, lng, lat);
                                break;
                            case 1:
                                MapUtils.startNaviBaidu(CityMapActivity.this, lng, lat);
                                break;
                            case 2://高德地图导航
                                MapUtils.startNaviGaode(CityMapActivity.this, lng , lat);
                                break;
                        }
                    }
                });
            }
        });


        // When a page settles, the map moves to that item, the previously highlighted marker goes
        // back to its gray icon, the new one gets its coloured icon and is raised, and
        // pagerIndexSave is updated.
        mRvLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }
            @Override
            public void onPageSelect(int pageIndex) {
                // Guards against a page event arriving while the list is empty, for example right
                // after a tab tap clears it.
                if (mPlayBeanList.size() > 0) {
                    // Index 1 is latitude and index 0 is longitude, so LatLng gets them in reverse
                    // order of the string.
                    String[] latLng = mPlayBeanList.get(pageIndex).getCoordinate().split(",");
                    changeCamera(
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(latLng[1]),
                                            Double.valueOf(latLng[0])),
                                    zoomData,
                                    0,
                                    0)),
                            null);
                    // Grays the marker saved as highlighted; kinds other than the four listed keep
                    // whatever icon they have.
                    if ("HomeFood".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
                        mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_food_gray));
                    } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
                        mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_mall_gray));
                    } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
                        mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_scenic_gray));
                    } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
                        mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_play_gray));
                    }


                    // Same four kinds as in setDataPolyline, but with the coloured icons that mark
                    // the current item.
                    if ("HomeFood".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pageIndex).getHrefs()))) {
                        mMarkerList.get(pageIndex).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_food));
                    } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pageIndex).getHrefs()))) {
                        mMarkerList.get(pageIndex).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_mall));
                    } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pageIndex).getHrefs()))) {
                        mMarkerList.get(pageIndex).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_scenic));
                    } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pageIndex).getHrefs()))) {
                        mMarkerList.get(pageIndex).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_play));
                    }
                    // Raised above neighbouring markers so the current item stays visible where
                    // markers overlap.
                    mMarkerList.get(pageIndex).setToTop();
                    // Saved so the next page change or marker tap knows which marker to gray.
                    pagerIndexSave = pageIndex;
                }
            }
        });
    }

    /**
     * 获取模块列表
     */
    public void getModuleList() {
        // Loads the top-level module types for the "HomeScenicSpot" section, sending the selected
        // language and the stored bearer token.
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeScenicSpot")
                .execute(new StringDialogCallback(CityMapActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean bean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            // Only a code of 200 with at least one entry builds the tab bar; an
                            // empty list leaves the screen without tabs or a list request, and any
                            // other code shows the server message.
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    mTabDataList .addAll(bean.getData());
                                    initCategory(mTabDataList);
                                }
                             } else {
                                ToastUtil.showToast(bean.getMessage() + "");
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
    /**
     * Builds a scrollable tab bar with one title per module type; a tap selects the tab, resets
     * all filters and markers and refetches. Before returning it loads the first tab's list, so
     * moduleTypeList must not be empty.
     */
    private void initCategory(final List<MoudleTypeListBean.DataBean> moduleTypeList) {
        CommonNavigator commonNavigator = new CommonNavigator(CityMapActivity.this);
        // Adjust mode off lets titles keep their own width and scroll instead of being squeezed to
        // fit.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return moduleTypeList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CityMapActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CityMapActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(moduleTypeList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);    //正常状态文字大小
                simplePagerTitleView.setSelectedSize(15);  //选中时文字大小
                // Tabs are selected by hand, because the indicator is not attached to a ViewPager
                // that would do it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        // Stored so later filter choices in popClickListener re-query the same
                        // tab.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        moduleTypeChildId = "";           //清空二级标签
                        mPlayBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                        // Markers and list are cleared together so the index link between them
                        // holds while the new request is pending.
                        mMarkerList.clear();
                        aMap.clear();
                        mTvCategory.setTextColor(ContextCompat.getColor(CityMapActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));   //恢复全部分類
                        // Fires before mInfoList is rebuilt below; the request carries only the
                        // tab id, the emptied sub-type id and the current sort, so the order does
                        // not change what is sent.
                        getPlayList(moduleTypePId);
                        mInfoList.clear();
                        // A tab with sub-types shows the category header and fills mInfoList with
                        // them, each unselected (0); a tab without sub-types hides the header.
                        if (moduleTypeList.get(index).getModuleTypeList().size() > 0) {
                            mLayoutCategory.setVisibility(View.VISIBLE);
                            for (MoudleTypeListBean.DataBean.ModuleTypeListBean bean : moduleTypeList.get(index).getModuleTypeList()) {
                                FilterCommonList commonBean = new FilterCommonList();
                                commonBean.setChooseOrNot(0);
                                commonBean.setFilterId(bean.getModuleTypeId());
                                commonBean.setFilterName(bean.getName());
                                mInfoList.add(commonBean);
                            }
                            if (mPopup != null) {
                                // Pushed into an existing popup; a popup built later receives
                                // mInfoList through its constructor.
                                mPopup.setCategoryData(mInfoList);
                            }
                        } else {
                            mLayoutCategory.setVisibility(View.GONE);
                        }
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(CityMapActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // The first load passes the tab id joined to its href with a comma as moduleTypePId, while
        // the field moduleTypePId stays empty until a tab is tapped.
        getPlayList(moduleTypeList.get(0).getModuleTypeId() + "," + moduleTypeList.get(0).getHref());
    }

    /**
     * 获取景点列表
     */
    public void getPlayList(String moduleTypePId) {
        // Requests the first page of up to 30 items for this city, filtered by tab id, sub-type id
        // and sort, with the default money type and the stored user id.
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/ScenicSpot/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("coordinate", mLocaltion)
                .params("keyword", "")
                .params("moduleTypeId", moduleTypeChildId)
                .params("moduleTypePId", moduleTypePId)
                .params("page", 1)
                .params("size", 30)
                .params("sort", sort)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐列表 = " + response.body());
                        try {
                            PlayBean bean = JSON.parseObject(response.body(), PlayBean.class);
                            // Responses other than 200 change nothing on screen; parse errors and
                            // missing fields land in the catch and only print a stack trace.
                            if (200 == bean.getCode()) {
                                // A non-empty result replaces the list, centres the camera on item
                                // 0 at zoom 14, resets the highlight to item 0 and redraws all
                                // markers. An empty result clears the list and the map.
                                if (bean.getData().getList().size() > 0) {
                                    mPlayBeanList.clear();
                                    mPlayBeanList.addAll(bean.getData().getList());
                                    mAdapter.setNewData(mPlayBeanList);
                                    mAdapter.notifyDataSetChanged();
                                    if (mPlayBeanList.size() > 0) {
                                        String[] latLng = mPlayBeanList.get(0).getCoordinate().split(",");
                                        changeCamera(
                                                CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.valueOf(latLng[1]),
                                                                Double.valueOf(latLng[0])),
                                                        14,
                                                        0,
                                                        0)),
                                                null);
                                    }
                                    // Reset before markers are rebuilt, because setDataPolyline
                                    // highlights marker 0 and later page events gray the marker at
                                    // pagerIndexSave.
                                    pagerIndexSave = 0;
                                    setDataPolyline(mPlayBeanList);
                                } else {
                                    mPlayBeanList.clear();
                                    mAdapter.setNewData(mPlayBeanList);
                                    mAdapter.notifyDataSetChanged();
                                    aMap.clear();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Besides the base error handling, ends any load-more state the adapter may be
                    // showing.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mAdapter.loadMoreComplete();
                    }
                });
    }
    /**
     * Zoom applied when paging or tapping a marker; written in the camera-finish listener from
     * setMap and capped there at 14.
     */
    private float zoomData;
    /**
     * Replaces every marker with one per item, in list order, titled with the item's index so
     * onMarkerClick can map a marker back to a page. All start gray except item 0, which gets its
     * coloured icon. mapDatas must not be empty, since marker 0 is used unconditionally.
     */
    private void setDataPolyline(List<PlayBean.DataBean.ListBean> mapDatas) {
        mMarkerList.clear();
        aMap.clear();
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        double mlatitude, mLongitude;
        // i is both the marker's title and its position in mMarkerList, which keeps markers and
        // pages aligned.
        for (int i = 0; i < mapDatas.size(); i++) {
            mlatitude = 0;
            mLongitude = 0;
            // Same "longitude,latitude" layout as the cards; an item with an empty coordinate
            // string still gets a marker.
            String[] latLng = mapDatas.get(i).getCoordinate().split(",");
            // When CommonUtils.isEmpty treats the split as empty, the marker keeps the 0, 0
            // position set above.
            if (!CommonUtils.isEmpty(latLng)) {
                mlatitude = Double.valueOf(latLng[1]);
                mLongitude = Double.valueOf(latLng[0]);
            }
            MarkerOptions markerOption = new MarkerOptions();
            // Generic gray pin used for any href other than the four kinds checked below.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_localtion_gray);
            if ("HomeFood".equals(ToolUtil.getJumpPHref(mapDatas.get(i).getHrefs()))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_food_gray);
            } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(mapDatas.get(i).getHrefs()))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_mall_gray);
            } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mapDatas.get(i).getHrefs()))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_scenic_gray);
            } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(mapDatas.get(i).getHrefs()))) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_play_gray);
            }
            markerOption.icon(bitmapDescriptor)
                    .position(new LatLng(mlatitude, mLongitude))
                    .title(String.valueOf(i))
                    .visible(true)
                    .draggable(true);
            // Added to the list right after being placed, so its index in mMarkerList equals i.
            Marker marker = aMap.addMarker(markerOption);
            mMarkerList.add(marker);

            b.include(new LatLng(mlatitude, mLongitude));
        }
        b.build();
        LogUtils.d("地图缩放级别 = " + aMap.getMinZoomLevel() + "  max = " + aMap.getMaxZoomLevel());

        // Raised both before and after its icon change, so item 0 ends on top in its highlighted
        // icon.
        mMarkerList.get(0).setToTop();
        if ("HomeFood".equals(ToolUtil.getJumpPHref(mapDatas.get(0).getHrefs()))) {
            mMarkerList.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_food));
        } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(mapDatas.get(0).getHrefs()))) {
            mMarkerList.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_mall));
        } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mapDatas.get(0).getHrefs()))) {
            mMarkerList.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_scenic));
        } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(mapDatas.get(0).getHrefs()))) {
            mMarkerList.get(0).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_play));
        }
        mMarkerList.get(0).setToTop();
    }
    /**
     * One Marker per mPlayBeanList item, same order; cleared together with aMap whenever the list
     * is replaced.
     */
    private List<Marker> mMarkerList = new ArrayList<>();
    /**
     * Index of the highlighted marker and card; 0 after every successful load.
     */
    private int          pagerIndexSave = 0;
    /**
     * Moves the camera to the tapped marker at the stored zoom, grays the previously highlighted
     * marker, then pages the list to the marker's index, read back from its title, and records
     * that index. Returning true consumes the tap, so the map does not run its own default marker
     * handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        changeCamera(
                CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(),
                        zoomData,
                        0,
                        0)),
                null);
        String title = marker.getTitle();

        // Only the old highlight is reset here; the tapped marker is not given its coloured icon
        // in this method.
        if ("HomeFood".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
            mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_food_gray));
        } else if ("HomeShopping".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
            mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_mall_gray));
        } else if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
            mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_scenic_gray));
        } else if ("HomeFashion".equals(ToolUtil.getJumpPHref(mPlayBeanList.get(pagerIndexSave).getHrefs()))) {
            mMarkerList.get(pagerIndexSave).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_play_gray));
        }

        // Title "3" scrolls to page 3, the fourth item, which works only because titles are the
        // indexes set in setDataPolyline.
        mRvLayoutManager.scrollToPage(Integer.parseInt(title));
        pagerIndexSave = Integer.valueOf(title);
        return true;
    }
    /**
     * Every camera move in this screen is animated over 400 ms; all calls pass a null callback.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        aMap.animateCamera(update, 400, callback);
    }

    /**
     * The MapView receives each lifecycle event forwarded in the methods below, which keeps the
     * map's state in step with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

}
