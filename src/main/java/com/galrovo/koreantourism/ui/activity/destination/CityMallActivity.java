/*
 * Shows a paged, filterable list of travel-mall goods for one city, using the city, keyword and
 * tab index passed in the launching intent. Startup fetches the module-type tabs. Their success
 * handler builds the tab strip, fills the category filter list for the selected tab and sends the
 * first list request. Tab clicks, popup filter choices, search submissions and pull gestures all
 * end in getTravelMallList, which reads the shared fields cityId, moduleTypePId,
 * moduleTypeChildId, sort, keyword and page. A request counter drops responses from superseded
 * requests, and onListLoadFailed rolls the page back after a failed load-more. One lazily created
 * popup serves both the category filter (type 2) and the sort filter (type 3), while isCategory
 * and isHot track which header is highlighted.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.galrovo.koreantourism.adapter.home.mall.RecommendGoodsAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.mall.TravelGoodsBean;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.popwindow.TravelInfoPopup2;
import com.galrovo.koreantourism.util.DensityUtil;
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
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Screen state lives in instance fields that several callbacks read and change, so any new entry
 * point that reloads the list should go through getRefreshData to keep page and the no-more-data
 * flag consistent.
 */
public class CityMallActivity extends BaseActivity {

    @BindView(R.id.searchView)
    CommonSearchViewHeight50DP mSearchView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.titleBar)
    TitleBar mTbSearch;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;

    /**
     * Holds the most recently parsed list response; it is replaced on every accepted response.
     */
    private TravelGoodsBean mTravelGoodsBean;
    /**
     * Backs mAdapter: a page-1 response replaces its contents and later pages append to it, and
     * the same list instance is handed back to setNewData each time.
     */
    private List<TravelGoodsBean.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    private RecommendGoodsAdapter mAdapter;
    /**
     * Tab definitions from the module-type request, appended there once; index1 and the tab click
     * handler index into it.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();

    /**
     * Stays null until the first category or sort header click, after which the single instance is
     * reused and switched between type 2 and type 3.
     */
    private TravelInfoPopup2 mPopup;
    /**
     * Overwritten from the "cityId" intent extra in initData and sent with every list request.
     */
    private String cityId = "";
    /**
     * Id of the selected tab, sent as moduleTypePId; it is set only after the tab list arrives.
     */
    private String moduleTypePId = "";
    /**
     * Chosen category id, sent as moduleTypeIds; an empty value means all categories, and it is
     * reset to empty whenever a different tab is clicked.
     */
    private String moduleTypeChildId = "";
    /**
     * Sort key sent to the server, replaced by the value the sort popup reports.
     */
    private String sort = "popular";
    private String keyword = "";
    /**
     * One-based page number: incremented before a load-more request, reset to 1 for refreshes and
     * decremented again by onListLoadFailed.
     */
    private int page = 1;
    /**
     * Incremented once per list request; each response compares its own captured value against
     * this to tell whether it is still the latest.
     */
    private int mMallRequestSeq = 0;
    /**
     * Sent as the page size, while the response handling compares record counts with the literal
     * 10, so the two must agree for the no-more-data check to work.
     */
    private int limit = 10;

    /**
     * Category filter entries for the current tab, shared with the popup through its constructor
     * and setCategoryData.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Index of the selected tab, taken from the "index" extra (default 0) and updated on tab
     * clicks; it must be within the server's tab list, or the lookup in getModuleList throws and
     * is reported as a server exception.
     */
    private int index1;
    /**
     * These two flags record whether the category and sort headers are currently in their
     * highlighted, popup-open state.
     */
    boolean isCategory = false;
    boolean isHot = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_result);
        ButterKnife.bind(this);
        // Read before initData so that the first list request sends this keyword as the title
        // filter.
        keyword = getIntent().getStringExtra("keyword");
        index1 = getIntent().getIntExtra("index", 0);
        // Back acts in two steps: an open popup is closed first with all headers reset, and only a
        // second press with no popup showing finishes the screen.
        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                        isCategory = false;
                        isHot = false;
                        mPopup.dismiss();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The right title-bar action opens the search field instead of leaving.
                mSearchView.openSearch();
            }
        });
        // Starts the tab request and sets up the adapter and refresh listeners; the list itself is
        // requested only once the tabs arrive.
        initData();
        mSearchView.setOnQueryTextListener(new CommonSearchViewHeight50DP.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query must restart paging, so the no-more-data flag is cleared and
                // getRefreshData reloads from page 1 with the new keyword.
                mRefreshLayout.resetNoMoreData();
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
                // Closing the search clears the keyword but does not reload, so the list keeps the
                // filtered results until the next request.
                keyword = "";
            }
        });
    }

    /**
     * Reads the city from the intent, shows its name in the city header, then sets up the rest of
     * the screen; the adapter and listeners are created in this same call, right after the tab
     * request is sent.
     */
    private void initData() {
        cityId = getIntent().getStringExtra("cityId");
        mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
        mTvCity.setText(getIntent().getStringExtra("cityName"));
        mIvDestination.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filter_down));
        getModuleList();
        initAdapter();
        initFresh();
    }

    /**
     * layout_city and iv_clear_content are bound but do nothing when clicked.
     */
    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend, R.id.iv_clear_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_city:
                break;
            case R.id.layout_category:
                // The highlight is toggled first; if the popup turns out to be already showing,
                // the header is set back to normal and the popup closes, so the effect of the
                // toggle is undone.
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                // First click: mPopup is null, so a type-2 popup is built and shown. A click while
                // it shows dismisses it. A click while it is hidden switches the reused popup to
                // type 2, shows it and re-registers the listeners.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                        popClickListener();
                    }
                } else {
                    // The popup is anchored below mTitleLine and gets the shared mInfoList, so
                    // later changes to the category data reach it through setCategoryData.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this).atView(mTitleLine).asCustom(new TravelInfoPopup2(CityMallActivity.this, 2, mInfoList, "HomeTravelMallSort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        // Same toggle as the category header, but the reused popup is switched to
                        // the sort view (type 3).
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this).atView(mTitleLine).asCustom(new TravelInfoPopup2(CityMallActivity.this, 3, mInfoList, "HomeTravelMallSort")).show();
                    popClickListener();
                }
                break;
            case R.id.iv_clear_content:
                break;
        }
    }

    /**
     * Registers the choice and dismiss listeners on whatever mPopup currently refers to, so it
     * must run after mPopup is assigned.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String popupClick, String itemName, String filterId, String sort) {
                // popupClick names the filter that produced the choice, and only the category and
                // sort choices change the query.
                if ("chooseCity".equals(popupClick)) {
                    // city choice is not handled here
                } else if ("chooseInfoType".equals(popupClick)) {
                    mTvCategory.setText(itemName);
                    mTvCategory.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(CityMallActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    // The chosen category becomes the moduleTypeIds parameter, and getRefreshData
                    // reloads from page 1.
                    moduleTypeChildId = filterId;
                    getRefreshData();
                } else if ("chooseRecommend".equals(popupClick)) {
                    mTvHotRecommend.setText(itemName);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(CityMallActivity.this, R.drawable.filter_down));
                    isHot = false;
                    // The qualified name is needed because the callback parameter sort hides the
                    // field.
                    CityMallActivity.this.sort = sort;
                    getRefreshData();
                }
                // The popup is closed after every choice, including city choices and unknown
                // values.
                mPopup.dismiss();
            }
        });
        // Any dismissal, however it happens, returns all three headers to their normal look and
        // clears both highlight flags.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                isCategory = false;
                isHot = false;

            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 and load-more asks for the next page. Unlike
     * getRefreshData, the pull path does not reset the no-more-data flag itself.
     */
    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTravelMallList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this request fails, onListLoadFailed takes the page back down so the same
                // page is asked for again next time.
                page = page + 1;
                getTravelMallList();
            }
        });
    }


    /**
     * Shared reload for every filter change: clearing the no-more-data flag lets load-more work
     * again after a previous filter ran out of pages.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        page = 1;
        getTravelMallList();
    }

    /**
     * Builds the tab strip from the given list, which is the same list as the mTabDataList field.
     * Each tab's click handler changes the query and rebuilds the category filter for that tab.
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> mTabDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CityMallActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CityMallActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No pager is bound to the indicator, so selection and the indicator
                        // position are moved by hand with a zero scroll offset.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        index1 = index;
                        moduleTypePId = mTabDataList.get(index).getModuleTypeId();
                        // Category choices belong to the old tab, so the child id and the category
                        // header label are reset before reloading.
                        moduleTypeChildId = "";
                        mTvCategory.setTextColor(ContextCompat.getColor(CityMallActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        // The reload runs before mInfoList is rebuilt; the request does not use
                        // mInfoList, so the order has no effect on the query.
                        getRefreshData();

                        // Tabs without subtypes hide the category header, and in that branch
                        // mInfoList keeps the previous tab's entries.
                        if (mTabDataList.get(index).getModuleTypeList().size() > 0) {
                            mInfoList.clear();
                            mLayoutCategory.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mTabDataList.get(index).getModuleTypeList().size(); i++) {
                                LogUtils.d("getModuleTypeList == " + mTabDataList.get(index).getModuleTypeList().get(i).getName());
                                FilterCommonList filterCommon = new FilterCommonList();
                                filterCommon.setChooseOrNot(0);
                                filterCommon.setFilterId(mTabDataList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                                filterCommon.setFilterName(mTabDataList.get(index).getModuleTypeList().get(i).getName());
                                mInfoList.add(filterCommon);
                            }
                            // An existing popup needs the new entries pushed to it; a popup
                            // created later receives mInfoList directly.
                            if (mPopup != null) {
                                mPopup.setCategoryData(mInfoList);
                            }
                            LogUtils.d("mCategoryList == " + mInfoList.size());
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
                indicator.setColors(ContextCompat.getColor(CityMallActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Selects the tab from the intent's index without firing its click handler, since
        // getModuleList has already set up that tab's query.
        mMagicIndicator.onPageSelected(index1);
        mMagicIndicator.onPageScrolled(index1, 0, 0);
    }

    /**
     * The adapter's own load-more is turned off because paging is driven by the SmartRefreshLayout
     * listeners.
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendGoodsAdapter(recordsBeanList);
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // hrefs must contain at least two comma-separated parts, and the second one picks
                // the detail screen; for example "Home,HomeDayTrip" opens
                // OneDayTripDetailsActivityV2. Any other value opens nothing.
                String[] hrefs = recordsBeanList.get(position).getHrefs().split(",");
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", recordsBeanList.get(position).getTravelMallId());
                bundle.putString("hrefs", recordsBeanList.get(position).getHrefs());
                // the second part of hrefs selects the detail page
                switch (hrefs[1]) {
                    case "HomeTourism":
                        gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
                        break;
                    case "HomeDayTrip":
                        gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
                        break;
                    case "HomeTicket":
                        gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
                        break;
                }
            }
        });
    }

    /**
     * Requests the travel-mall module types with the selected language and the stored bearer
     * token. On code 200 with a non-empty list, the tabs and the first list request are set up. An
     * empty list stops there, so no list request is made. Any other code shows the server message,
     * and parse or index failures show a generic server error.
     */
    public void getModuleList() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeTravelMall")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅行商城分类列表 = " + response.body());
                        try {
                            MoudleTypeListBean moudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (moudleTypeListBean.getCode() == 200) {
                                if (moudleTypeListBean.getData().size() > 0) {
                                    // Tabs are appended rather than replaced, so this is expected
                                    // to run once per screen.
                                    mTabDataList.addAll(moudleTypeListBean.getData());
                                    if (mTabDataList.get(index1).getModuleTypeList().size() > 0) {
                                        mLayoutCategory.setVisibility(View.VISIBLE);
                                        // Builds the initial category filter for the tab chosen by
                                        // index1, with every entry unselected.
                                        for (MoudleTypeListBean.DataBean.ModuleTypeListBean moudleTypeList : mTabDataList.get(index1).getModuleTypeList()) {
                                            FilterCommonList filterCommon = new FilterCommonList();
                                            filterCommon.setChooseOrNot(0);
                                            filterCommon.setFilterId(moudleTypeList.getModuleTypeId());
                                            filterCommon.setFilterName(moudleTypeList.getName());
                                            mInfoList.add(filterCommon);
                                        }
                                        if (mPopup != null) {
                                            mPopup.setCategoryData(mInfoList);
                                        }
                                    } else {
                                        mLayoutCategory.setVisibility(View.GONE);
                                    }
                                    // The tab strip is built after mTabDataList is filled because
                                    // its adapter reads this list for count and titles.
                                    initCategory(mTabDataList);
                                    moduleTypePId = mTabDataList.get(index1).getModuleTypeId();
                                    // The first list request is sent only here, after
                                    // moduleTypePId holds the selected tab's id.
                                    getTravelMallList();
                                }
                            } else {
                                ToastUtil.showToast("" + moudleTypeListBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.serviceConnectError));
                    }
                });
    }


    /**
     * Sends one page request built from the current filter fields. Page 1 replaces the list and
     * later pages append, with a short page turning load-more off. Responses from superseded
     * requests are ignored.
     */
    public void getTravelMallList() {
        // Example: a tab click sends request 3 and a search sends request 4 before 3 returns. When
        // response 3 arrives, requestSeq is 3 but the field is 4, so it is dropped.
        final int requestSeq = ++mMallRequestSeq;
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/TravelMall/travelMallList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("limit", String.valueOf(limit))
                .params("moduleTypeIds", moduleTypeChildId)
                .params("moduleTypePId", moduleTypePId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", page)
                .params("sort", sort)
                .params("title", keyword)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("旅行商城获取景点门票列表 == " + response.body());
                        // The body is logged before this check, so stale responses still appear in
                        // the log.
                        if (requestSeq != mMallRequestSeq) {
                            return;
                        }
                        try {
                            mTravelGoodsBean = JSON.parseObject(response.body(), TravelGoodsBean.class);
                            // Both loading indicators are stopped for every accepted response,
                            // whatever its code.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            if (mTravelGoodsBean.getCode() == 200) {
                                // Page 1 has three cases. Zero records shows the empty view. One
                                // to nine records are shown and load-more is turned off; for
                                // example, seven records appear with no further paging. Ten or
                                // more are shown with load-more left on.
                                if (page == 1) {
                                    if (mTravelGoodsBean.getData().getRecords().size() < 10) {
                                        if (mTravelGoodsBean.getData().getRecords().size() == 0) {
                                            recordsBeanList.clear();
                                            mAdapter.setNewData(recordsBeanList);
                                            mAdapter.setEmptyView(ToolUtil.getEmptyView(CityMallActivity.this, mRvRecyclerView));
                                        } else {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(mTravelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(recordsBeanList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        recordsBeanList.clear();
                                        recordsBeanList.addAll(mTravelGoodsBean.getData().getRecords());
                                        mAdapter.setNewData(recordsBeanList);
                                    }
                                } else {
                                    // Later pages append. A short page appends and ends paging,
                                    // and an empty page only ends paging, leaving page at the
                                    // number just requested.
                                    if (mTravelGoodsBean.getData().getRecords().size() > 0) {
                                        if (mTravelGoodsBean.getData().getRecords().size() < 10) {
                                            recordsBeanList.addAll(mTravelGoodsBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            recordsBeanList.addAll(mTravelGoodsBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // A non-200 reply empties the list only on page 1; on later pages
                                // the loaded items stay and page is not rolled back.
                                if (page == 1) {
                                    recordsBeanList.clear();
                                    mAdapter.setNewData(recordsBeanList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(CityMallActivity.this, mRvRecyclerView));
                                }
                                ToastUtil.showToast("" + mTravelGoodsBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures roll the page back the same way as network errors.
                            onListLoadFailed();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A stale error is ignored so it cannot stop the indicators or lower page
                        // while a newer request is running.
                        if (requestSeq != mMallRequestSeq) {
                            return;
                        }
                        onListLoadFailed();
                    }
                });
    }

    /**
     * Stops both indicators and undoes the load-more increment. Page never drops below 1; for
     * example, a failed request for page 3 sets page back to 2, so the next load-more asks for
     * page 3 again.
     */
    private void onListLoadFailed() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (page > 1) {
            page = page - 1;
        }
    }
}
