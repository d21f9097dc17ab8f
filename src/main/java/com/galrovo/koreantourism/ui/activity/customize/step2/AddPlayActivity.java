/*
 * Shows a paged list of scenic and activity items for one day of a customized trip, and lets the
 * user add each item to that day's schedule or remove it. onCreate reads the intent's cities,
 * wires the adapter and refresh listeners, then fetches module types; that response builds the
 * tabs and triggers the first page load. Tabs, the popup filters (city, category, sort) and the
 * search keyword each write a field that getPlayList sends, and filter changes reload from page 1
 * through getRefreshData. Rows are marked as chosen by spliceList against a locally stored per-day
 * list of ids (HawkUtil), which addSchedule and deleteSchedule keep in step with the server after
 * each successful call.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.ChoosePlayAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.customize.HaveChooseScenic;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.play.ChoosePlayBean;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.ChoosePlayPopupV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.searchview.CommonSearchViewHeight50DP;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONObject;

public class AddPlayActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.searchView)
    CommonSearchViewHeight50DP mSearchView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    /**
     * Wraps playBeanList itself, so code that mutates that list and then calls a notify or
     * setNewData method updates what is shown.
     */
    private ChoosePlayAdapter mAdapter;
    /**
     * Created on the first filter-header click and reused for all three filter sections
     * afterwards; it stays null until then, which is why every use checks for null.
     */
    private ChoosePlayPopupV2 mPopup;
    /**
     * Top-level module tabs from getModuleList; entries are appended and never cleared.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * City id sent as the cityId request parameter; it defaults to the first city from the intent
     * and is replaced by the popup's city choice.
     */
    private String cityId = "";
    /**
     * Id of the selected top-level tab; it is passed into getPlayList as its argument and sent as
     * moduleTypePId.
     */
    private String moduleTypePId = "";
    private String moduleTypeChildId = ""; //当前主题分类的二级id
    /**
     * Sort value sent with each list request; it holds the name argument of the popup's
     * "chooseRecommend" callback.
     */
    private String sort = "";
    /**
     * Second-level categories of the current tab. The popup keeps this same list object, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Backing list of the adapter; positions in item-click callbacks index into it.
     */
    private List<PlayBean.DataBean.ListBean> playBeanList = new ArrayList<>();
    /**
     * Cities parsed from the intent's "cityId" extra and handed to the popup for its city section.
     */
    private List<CityCommonList> mCityList = new ArrayList<>(); //城市列表
    private List<ChoosePlayBean> mChoosePlayList = new ArrayList<>(); //选择的玩乐数据

    /**
     * One-based page number. Load more raises it before the request, and onError lowers it again
     * so a failed page is retried.
     */
    private int currentPage = 1;
    /**
     * Page size sent as "size"; getPlayList's end-of-data test uses the literal 10, which matches
     * this value.
     */
    private int limit = 10;
    private String keyword = "";
    private String intentCityID = "";
    /**
     * Trip day this screen edits; it is compared with HaveChooseScenic.getDay() to decide which
     * stored selections belong to the current day.
     */
    private String day = "";
    /**
     * Trip id sent with both the add and the delete schedule calls.
     */
    private String customizedTripId = "";
    /**
     * Current position as "lon,lat", written by the location callback; it stays empty until the
     * first fix arrives, so an earlier request sends an empty coordinate.
     */
    private String mLocaltion = "";
    /**
     * These three flags record whether each filter arrow points up; the popup's dismiss callback
     * sets all three back to false.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_play);
        ButterKnife.bind(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back first closes an open popup and only finishes the screen when no popup is
                // showing.
                if (null != mPopup) {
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
                mSearchView.openSearch();
            }
        });
        initData();
    }

    private void initData() {

        // Stores longitude first: lat 37.5 and lon 127.0 give "127.0,37.5". The callback is
        // registered before positioning starts so that the first fix is caught.
        ConstConfig.getInstance().setLocaltion(new GetAMapLocalCallback() {
            @Override
            public void getLocal(Double lat, Double lon) {
                LogUtils.d("定位坐标点 = " + lon + "," + lat);
                mLocaltion = lon + "," + lat;
            }
        });
        ConstConfig.getInstance().startPositioning();

        // initCityList sets cityId before getModuleList's response starts the first load, and
        // initAdapter must create mAdapter before any response can use it.
        initCityList();
        initAdapter();
        initFresh();
        mSearchView.setOnQueryTextListener(new CommonSearchViewHeight50DP.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A submitted query becomes the keyword and reloads page 1; returning false leaves
                // further handling to the search view.
                keyword = query;
                getRefreshData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mSearchView.setOnCloseListener(new CommonSearchViewHeight50DP.OnCloseListener() {
            @Override
            public void itemClick() {
                // Closing search only clears the keyword; the list is not reloaded until the next
                // refresh or filter change.
                keyword = "";

            }
        });
        // Starts the first list load indirectly: its success handler calls getRefreshData.
        getModuleList();
    }

    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        // Each header flips its own arrow and then opens or closes the shared popup. The popup's
        // section is chosen by type: 1 for city, 2 for category, 3 for sort.
        switch (view.getId()) {
            case R.id.layout_city:
                if (isCity) {
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_up));
                }
                isCity = !isCity;
                // If the popup is already showing, in any section, the click only dismisses it,
                // and the dismiss callback then resets every arrow, including the one just
                // flipped.
                if (null != mPopup) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    // The first click builds the popup under mTitleLine with the live mInfoList
                    // and mCityList, opened on the clicked section.
                    mPopup = (ChoosePlayPopupV2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new ChoosePlayPopupV2(this, 1, mInfoList, mCityList, "HomeScenicSpotSort"))
                            .show();
                    // Listeners are attached only when the popup is created, since the same
                    // instance is reused later.
                    popClickListener();
                }
                break;
            case R.id.layout_category:
                if (isCategory) {
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up));
                }
                isCategory = !isCategory;
                if (null != mPopup) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (ChoosePlayPopupV2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new ChoosePlayPopupV2(this, 2, mInfoList, mCityList, "HomeScenicSpotSort"))
                            .show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up));
                }
                isHot = !isHot;
                if (null != mPopup) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (ChoosePlayPopupV2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new ChoosePlayPopupV2(this, 3, mInfoList, mCityList, "HomeScenicSpotSort"))
                            .show();
                    popClickListener();
                }
                break;
        }
    }

    /**
     * 初始化城市列表
     */
    private void initCityList() {

        // Each comma-separated entry in the "cityId" extra must have the form id-name; for example
        // "12-Seoul,34-Busan" yields two cities with ids 12 and 34.
        day = getIntent().getStringExtra("day");
        customizedTripId = getIntent().getStringExtra("customizedTripId");
        intentCityID = getIntent().getStringExtra("cityId");

        if (intentCityID.contains(",")) {
            String[] split = intentCityID.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    CityCommonList cityCommonList = new CityCommonList();
                    String[] sp = split[i].split("-");

                    // After splitting on "-", index 0 is the id and index 1 the display name.
                    cityCommonList.setCityName(sp[1]);
                    cityCommonList.setCityId(sp[0]);
                    mCityList.add(cityCommonList);
                }
            }
        } else if (!CommonUtils.isEmpty(intentCityID)) {
            CityCommonList cityCommonList = new CityCommonList();
            String[] sp = intentCityID.split("-");
            cityCommonList.setCityName(sp[1]);
            cityCommonList.setCityId(sp[0]);
            mCityList.add(cityCommonList);
        }

        // The first city becomes the default filter, and its name replaces the city header text.
        if (mCityList.size() > 0) {
            cityId = mCityList.get(0).getCityId();
            mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
            mTvCity.setText(mCityList.get(0).getCityName());
            mIvDestination.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filter_down));
            isCity = false;
        }

    }


    private void popClickListener() {
        mPopup.setPopOnClickListener(new ChoosePlayPopupV2.OnPopClickListener() {
            @Override
            public void onChooseListener(int ziDingYiIndex, String alias, String id, String code, String name) {
                // The alias tells which section fired. The displayed label arrives in id, the
                // value to filter on arrives in code, and for sort the name argument is used.
                if (null != alias) {
                    if ("chooseCity".equals(alias)) {
                        cityId = code;
                        mTvCity.setText(id);
                        // A new city re-enables load more in case an earlier short page had turned
                        // it off.
                        mRefreshLayout.setEnableLoadMore(true);
                        getRefreshData();

                    } else if ("chooseInfoType".equals(alias)) {
                        mTvCategory.setText(id);
                        moduleTypeChildId = code;
                        getRefreshData();

                    } else if ("chooseRecommend".equals(alias)) {
                        mTvHotRecommend.setText(id);
                        sort = name;
                        getRefreshData();
                    }
                }
                // The popup closes after every choice, including one with a null alias.
                mPopup.dismiss();
            }
        });
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                // Runs on every dismiss, whichever section was open, so all three headers return
                // to the closed look and their flags to false.
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(AddPlayActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(AddPlayActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(AddPlayActivity.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 but, unlike getRefreshData, does not call
                // resetNoMoreData.
                currentPage = 1;

                getPlayList(moduleTypePId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError takes it back if the call
                // fails.
                currentPage++;
                getPlayList(moduleTypePId);
            }
        });
    }

    private void getRefreshData() {
        // Filter changes call this, and resetNoMoreData lets load more work again after an earlier
        // page shorter than 10 had marked the end.
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getPlayList(moduleTypePId);
    }

    private void initAdapter() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ChoosePlayAdapter(playBeanList);
        // The adapter's own load-more is switched off; SmartRefreshLayout handles paging instead.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", playBeanList.get(position).getId());
                bundle.putString("hrefs", playBeanList.get(position).getHrefs());

                // ToolUtil.getJumpPHref applied to the item's hrefs picks the detail screen:
                // "HomeAttractions" opens PlayDetailsActivity, and any other value opens
                // FoodDetailsActivity. Both screens get id and hrefs.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(playBeanList.get(position).getHrefs()))) {
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's toggle uses setChoose: 1 means the item is already in this day, so it
                // is deleted; any other value adds it.
                if (1 == playBeanList.get(position).getSetChoose()) {
                    deleteSchedule(playBeanList.get(position).getId(), position);
                } else {
                    addSchedule(playBeanList.get(position).getId(), position);
                }
            }
        });
    }

    /**
     * 获取模块列表
     */
    public void getModuleList() {

        // Sends the language and bearer-token headers and the fixed href "HomeScenicSpot". This
        // call decides the tabs, the default tab and the first list load.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeScenicSpot")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐模块列表 = " + response.body());

                        try {
                            MoudleTypeListBean moudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            // Nothing loads on a non-200 code, which only shows the server
                            // message, or on empty data, which leaves the screen without tabs or
                            // items.
                            if (moudleTypeListBean.getCode() == 200) {
                                if (moudleTypeListBean.getData().size() > 0) {
                                    mTabDataList.addAll(moudleTypeListBean.getData());
                                    initCategory(mTabDataList);

                                    // The first tab's children seed the category filter, and the
                                    // category header is hidden when that tab has none.
                                    if (mTabDataList.get(0).getModuleTypeList().size() > 0) {
                                        mLayoutCategory.setVisibility(View.VISIBLE);
                                        for (MoudleTypeListBean.DataBean.ModuleTypeListBean moduleTypeListBean1 : mTabDataList.get(0).getModuleTypeList()) {
                                            FilterCommonList mInfo = new FilterCommonList();
                                            mInfo.setChooseOrNot(0);
                                            mInfo.setFilterId(moduleTypeListBean1.getModuleTypeId());
                                            mInfo.setFilterName(moduleTypeListBean1.getName());
                                            mInfoList.add(mInfo);
                                        }

                                        // The popup exists here only if the user opened a filter
                                        // before this response came back, so its category section
                                        // is refreshed.
                                        if (null != mPopup) {
                                            mPopup.setCategoryData(mInfoList);
                                        }
                                    } else {
                                        mLayoutCategory.setVisibility(View.GONE);
                                    }
                                    // The first tab is the default selection, and the first page
                                    // is requested only after it is set.
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                    getRefreshData();
                                }
                            } else {
                                ToastUtil.showToast("" + moudleTypeListBean.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, so a malformed response leaves the
                            // screen without tabs or items.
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
     * 初始化模块列表以及对应页面展示数据
     *
     * @param moduleTypeList 玩乐模块列表
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {
        //标题界面
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //是否自适应宽度
        commonNavigator.setAdjustMode(false);

        //标题适配器
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per top-level module; the indicator is not tied to a ViewPager.
                return moduleTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(AddPlayActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(AddPlayActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(moduleTypeList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a ViewPager the indicator is moved by hand, by reporting the
                        // page as selected and scrolled to that index.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);

                        // Switching tabs clears the child category and resets its header to "all
                        // categories" before reloading, so the request never carries a child id
                        // from another tab.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        moduleTypeChildId = "";
                        mTvCategory.setTextColor(ContextCompat.getColor(AddPlayActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        getRefreshData();

                        // mInfoList is rebuilt after the reload starts; the order does not affect
                        // the request, which already has moduleTypeChildId cleared.
                        mInfoList.clear();
                        if (moduleTypeList.get(index).getModuleTypeList().size() > 0) {
                            mLayoutCategory.setVisibility(View.VISIBLE);

                            for (int i = 0; i < moduleTypeList.get(index).getModuleTypeList().size(); i++) {
                                FilterCommonList mInfo = new FilterCommonList();
                                mInfo.setChooseOrNot(0);
                                mInfo.setFilterId(moduleTypeList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                                mInfo.setFilterName(moduleTypeList.get(index).getModuleTypeList().get(i).getName());
                                mInfoList.add(mInfo);
                            }
                            if (null != mPopup) {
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Draws a line as wide as the title text, 2dp high with 1dp rounded ends, in the
                // selected title colour.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(AddPlayActivity.this, R.color.colorTabBlue));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2.0F));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(1.0F));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 获取玩乐列表
     *
     * @param moduleTypeId 模块ID
     */
    public void getPlayList(String moduleTypeId) {

        // Sends every filter at once: the moduleTypeId argument goes out as moduleTypePId, while
        // the child category field goes out as moduleTypeId.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/ScenicSpot/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("coordinate", mLocaltion)
                .params("keyword", keyword)
                .params("moduleTypeId", moduleTypeChildId)
                .params("moduleTypePId", moduleTypeId)
                .params("page", currentPage)
                .params("size", limit)
                .params("sort", sort)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("userId", SharePrefUtil.getString(this, "userId", ""))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            // Both animations are stopped before parsing, so the spinner stops
                            // even when the body cannot be parsed.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();

                            PlayBean playBean = JSON.parseObject(response.body(), PlayBean.class);
                            if (200 == playBean.getCode()) {
                                // Page 1 replaces the list. A page of fewer than 10 marks the end:
                                // 7 items show and load more stops, while exactly 10 keeps load
                                // more on until a later page returns fewer.
                                if (currentPage == 1) {
                                    if (playBean.getData().getList().size() > 0) {
                                        if (playBean.getData().getList().size() < 10) {
                                            playBeanList.clear();

                                            playBeanList.addAll(spliceList(playBean.getData().getList()));
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            playBeanList.clear();
                                            playBeanList.addAll(spliceList(playBean.getData().getList()));
                                        }
                                        mAdapter.setNewData(playBeanList);
                                    } else {
                                        // An empty first page clears the list and shows the
                                        // empty-state view.
                                        playBeanList.clear();
                                        mAdapter.setNewData(playBeanList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(AddPlayActivity.this, mRvRecyclerView));
                                    }
                                } else {
                                    // Later pages are appended to the same list, with the same
                                    // fewer-than-10 test for the end.
                                    if (playBean.getData().getList().size() < 10) {
                                        playBeanList.addAll(spliceList(playBean.getData().getList()));
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        playBeanList.addAll(spliceList(playBean.getData().getList()));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure empties the list only on page 1; on later pages the
                            // rows already shown are kept.
                            if (currentPage == 1) {
                                playBeanList.clear();
                                mAdapter.setNewData(playBeanList);
                                mAdapter.setEmptyView(ToolUtil.getEmptyView(AddPlayActivity.this, mRvRecyclerView));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mAdapter.loadMoreComplete();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Undoes the load-more increment: if page 2 fails, currentPage goes back
                        // to 1, so the next load more asks for page 2 again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * 拼接数据，处理已经选择好的景点
     */
    private List<PlayBean.DataBean.ListBean> spliceList(List<PlayBean.DataBean.ListBean> list) {
        // Marks rows from the locally stored selections, where each entry pairs a day with a
        // comma-separated id string. A match in the current day's entry sets setChoose to 1; a
        // match under another day appends "D<day>," to chooseDay. Example: day is "1", the entry
        // for day "2" holds "5,9", and item 9 gets "D2," appended. It only ever sets setChoose to
        // 1, never back to 0, and returns the same list it was given.
        List<HaveChooseScenic> haveChooseScenic = HawkUtil.getInstance().getHaveChooseScenic();
        if (!CommonUtils.isEmpty(haveChooseScenic)) {
            for (int i = 0; i < haveChooseScenic.size(); i++) {
                if (!CommonUtils.isEmpty(haveChooseScenic.get(i).getScenicSpotId())) {
                    for (int j = 0; j < list.size(); j++) {
                        // Ids are compared as whole tokens after splitting on commas, so id "9"
                        // does not match "19".
                        if (Arrays.asList(haveChooseScenic.get(i).getScenicSpotId().split(",")).contains(list.get(j).getId())) {
                            if (haveChooseScenic.get(i).getDay().equals(day)) {
                                list.get(j).setSetChoose(1);
                            } else {
                                list.get(j).setChooseDay(list.get(j).getChooseDay() + "D" + haveChooseScenic.get(i).getDay() + ",");
                            }

                        }
                    }
                }
            }
            return list;
        } else {
            return list;
        }

    }

    /**
     * 添加景点至当前日程
     */
    private void addSchedule(String detailsIds, int position) {
        // The body carries detailsIds as a JSON array holding the single id, together with the
        // trip id, the fixed href and the stored userId, and is posted as JSON.
        List<String> detailsList = new ArrayList<>();
        detailsList.add(detailsIds);

        Map<String, Object> map = new HashMap<>();
        map.put("customizedTripId", customizedTripId);
        map.put("detailsIds", JSON.toJSON(detailsList));
        map.put("href", "HomeScenicSpot");
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/addSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加日程 = " + response.body());

                        try {
                            if (!CommonUtils.isEmpty(response.body())) {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Code 200 records the id locally and marks the row; 700 shows the
                                // token error and opens login; any other code shows the server
                                // message. An empty body shows the server-exception text.
                                if (200 == jsonObject.optInt("code")) {
                                    addChooseScenicId(detailsIds);
                                    // position was captured when the row was tapped and is used
                                    // as-is when the response arrives.
                                    playBeanList.get(position).setSetChoose(1);
                                    mAdapter.notifyDataSetChanged();
                                } else if (700 == jsonObject.optInt("code")) {
                                    ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                    gotoActivity(LoginActivity.class);
                                } else {
                                    ToastUtil.showToast(jsonObject.optString("message"));
                                }
                            } else {
                                ToastUtil.showToast(getResources().getString(R.string.server_exception));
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
     * 删除日程中已添加的景点
     */
    private void deleteSchedule(String detailsIds, int position) {

        // The removal is a GET with the trip id and the single id as query parameters.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/delSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("customizedTripId", customizedTripId)
                .params("detailsIds", detailsIds)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除日程下景点 = " + response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Same code handling as addSchedule: 200 unmarks the row and updates
                            // the local store, and 700 sends the user to login.
                            if (200 == jsonObject.optInt("code")) {
                                deleteChooseScenicId(detailsIds);
                                playBeanList.get(position).setSetChoose(0);
                                mAdapter.notifyDataSetChanged();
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
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 添加选择的景点id
     */
    private void addChooseScenicId(String detailsIds) {
        // Appends the id to the current day's comma-separated entry: day "1" holding "5" becomes
        // "5,9" after adding 9. Ids are not checked for duplicates before appending.
        List<HaveChooseScenic> haveChooseScenic = HawkUtil.getInstance().getHaveChooseScenic();
        if (!CommonUtils.isEmpty(haveChooseScenic)) {
            boolean found = false;
            for (int i = 0; i < haveChooseScenic.size(); i++) {
                if (haveChooseScenic.get(i).getDay().equals(day)) {
                    // An entry that exists but is empty takes the id alone, so the string never
                    // starts with a comma.
                    if (CommonUtils.isEmpty(haveChooseScenic.get(i).getScenicSpotId())) {
                        haveChooseScenic.get(i).setScenicSpotId(detailsIds);
                    } else {
                        haveChooseScenic.get(i).setScenicSpotId(haveChooseScenic.get(i).getScenicSpotId() + "," + detailsIds);
                    }
                    found = true;
                    break;
                }
            }
            // No entry for this day yet, so a new entry is added for it.
            if (!found) {
                HaveChooseScenic bean = new HaveChooseScenic();
                bean.setDay(day);
                bean.setScenicSpotId(detailsIds);
                haveChooseScenic.add(bean);
            }
        } else {
            // With nothing stored, a new list is started holding just this day.
            haveChooseScenic = new ArrayList<>();
            HaveChooseScenic bean = new HaveChooseScenic();
            bean.setDay(day);
            bean.setScenicSpotId(detailsIds);
            haveChooseScenic.add(bean);
        }

        // The whole list is written back each time, so the local store and spliceList's marks
        // reflect the new selection.
        HawkUtil.getInstance().saveHaveChooseScenic(haveChooseScenic);
    }

    /**
     * 删除已选择的景点
     */
    private void deleteChooseScenicId(String detailsIds) {
        // Removes the id from the current day's entry and rebuilds the comma string: "5,9,12"
        // without 9 becomes "5,12". Removing the only id leaves "" instead of deleting the day's
        // entry.
        List<HaveChooseScenic> haveChooseScenic = HawkUtil.getInstance().getHaveChooseScenic();
        if (!CommonUtils.isEmpty(haveChooseScenic)) {
            for (int i = 0; i < haveChooseScenic.size(); i++) {
                if (haveChooseScenic.get(i).getDay().equals(day)) {
                    String scenicSpotId = haveChooseScenic.get(i).getScenicSpotId();
                    String[] split = scenicSpotId.split(",");
                    List<String> spotList = new ArrayList<String>(Arrays.asList(split));
                    for (int k = 0; k < spotList.size(); k++) {
                        if (detailsIds.equals(spotList.get(k))) {
                            spotList.remove(k);
                        }
                    }
                    // Joins the remaining ids with commas placed only between items, so the result
                    // has no leading or trailing comma.
                    StringBuffer spotBufferId = new StringBuffer();
                    for (int j = 0; j < spotList.size(); j++) {
                        if (j == 0) {
                            spotBufferId.append(spotList.get(j));
                        } else {
                            spotBufferId.append("," + spotList.get(j));
                        }
                    }
                    if (spotBufferId.length() > 0) {
                        haveChooseScenic.get(i).setScenicSpotId(spotBufferId.toString());
                    } else {
                        haveChooseScenic.get(i).setScenicSpotId("");
                    }

                    // Only the first entry for the current day is changed.
                    break;
                }
            }
        }
        // The list is saved even when nothing matched, writing back what was read.
        HawkUtil.getInstance().saveHaveChooseScenic(haveChooseScenic);
        LogUtils.d("已选景点 = " + JSON.toJSON(haveChooseScenic).toString());
    }
}
