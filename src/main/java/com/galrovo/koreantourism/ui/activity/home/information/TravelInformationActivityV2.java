/*
 * Shows a paged, filterable list of travel information articles under a row of module tabs, with a
 * search view for suggestions and history. getModuleList loads the tabs first; its success selects
 * the first tab, builds that tab's category choices and fetches page 1 through getTravelList,
 * which every later tab switch, filter choice, pull-to-refresh and load-more also calls. The
 * filter fields cityId, moduleTypePId, moduleTypeChildId and sort, plus currentPage, are shared
 * state read by getTravelList, so each caller sets them before the request. One popup, created on
 * the first filter header tap and reused afterwards, serves the city, category and recommendation
 * filters, and the isCity, isCategory and isHot flags track which header is highlighted.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.galrovo.koreantourism.adapter.home.information.TravelInformationListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.TravelInfoBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.ui.popwindow.TravelInfoPopup2;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.searchview.CommonSearchView;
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
 * Views are injected by ButterKnife in onCreate, so none of the bound fields below may be touched
 * before bind runs.
 */
public class TravelInformationActivityV2 extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.toTop)
    ImageView mToTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.searchView)
    CommonSearchView mSearchView;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.layout_information_type)
    LinearLayout mLayoutInformationType;

    /**
     * Top-level module tabs from getModuleList; the list supplies the navigator's count and
     * titles, and each entry's child module types become the category choices.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    private TravelInformationListAdapter mAdapter;
    /**
     * One-based page index sent to the list request; load-more raises it before requesting, and
     * failures step it back.
     */
    private int currentPage = 1;
    /**
     * Rows backing the adapter; this same list is passed to TravelInformationListAdapter and to
     * setNewData, so it is cleared and refilled in place rather than replaced.
     */
    private List<TravelInfoBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Category choices of the selected tab, handed to the popup at creation and again through
     * setCategoryData when the tab changes.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Created lazily on the first filter header tap and reused for all three filter types
     * afterwards.
     */
    private TravelInfoPopup2 mPopup;
    /**
     * This page size is also the last-page threshold in getTravelList.
     */
    private int limit = 10;
    /**
     * Filter values sent with every list request; cityId and moduleTypeChildId start empty, and
     * sort starts as the popular ordering until the recommend filter replaces it.
     */
    private String cityId = "";
    private String moduleTypePId = "";
    private String moduleTypeChildId = "";
    private String sort = "popular";
    /**
     * Sent as the list keyword; within this class it keeps its initial value, since getSearchList
     * uses its own parameter of the same name.
     */
    private String keyword = "";
    /**
     * Last parsed suggestion response; mSearchList holds its list so item clicks map positions to
     * the rows the search view shows.
     */
    private SearchListBean searchListBean;
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before any listener is installed, since
        // every bound field is null until then.
        setContentView(R.layout.activity_travel_information_v2);
        ButterKnife.bind(this);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back on the title bar first closes an open filter popup and clears every header
                // highlight and flag; the activity finishes only when no popup is showing.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                        isCity = false;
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
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Opens the search panel with the information scope string.
                mSearchView.openSearch("information");
            }

        });

        mSearchView.setFlowLayoutclickListener(new CommonSearchView.FlowLayoutclickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(TravelInformationActivityV2.this, InformationResultActivity.class);
                // A tapped history chip opens the result screen with that chip's name as the
                // keyword, read from the search view's history list by position.
                intent.putExtra("keyWord", mSearchView.mHistorySearchLists.get(position).getName());
                startActivity(intent);
            }
        });
        initData();

    }

    private void initData() {
        // The adapter and layout manager are set up before any request is made, because the list
        // callbacks and the scroll listener use them.
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();
        mRvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The to-top button is shown when the first visible row is 5 to 15 and hidden at 0
                // to 4; past 15 its visibility is left as it was, so after scrolling from row 10
                // to row 40 it stays visible. The cast relies on initAdapter installing a
                // LinearLayoutManager.
                if (manager.findFirstVisibleItemPosition() <= 15) {
                    if (manager.findFirstVisibleItemPosition() > 4) {
                        mToTop.setVisibility(View.VISIBLE);
                    } else {
                        mToTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the query each time the screen returns to the foreground, such as after a result
        // or detail screen closes.
        mSearchView.mEtSearch.setText("");
    }

    /**
     * Highlight state of the city, category and recommend headers; each header tap flips its own
     * flag, while the popup dismiss callback and the title bar back button reset all three.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;

    @OnClick({R.id.layout_hotRecommend, R.id.layout_category, R.id.layout_city, R.id.toTop})
    public void onViewClicked(View view) {
        // Each of the three filter headers follows one pattern: flip its highlight, then dismiss
        // the popup if it is showing, or else show it switched to that header's type (1 city, 2
        // category, 3 recommend), creating and wiring the popup first when none exists.
        switch (view.getId()) {
            case R.id.layout_city:
                if (isCity) {
                    mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCity.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCity = !isCity;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    // The popup is anchored below the title line and its listeners are attached
                    // only here, once, so reusing it for other types keeps the same callbacks.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this).atView(mTitleLine).asCustom(new TravelInfoPopup2(this, 1, mInfoList, "HomeAdvisorySort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_category:
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this).atView(mTitleLine).asCustom(new TravelInfoPopup2(this, 2, mInfoList, "HomeAdvisorySort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this).atView(mTitleLine).asCustom(new TravelInfoPopup2(this, 3, mInfoList, "HomeAdvisorySort")).show();
                    popClickListener();
                }
                break;
            case R.id.toTop:
                mRvRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    private void popClickListener() {
        // strType says which filter was picked, key is the label shown on the header and value is
        // the id sent to the server; each pick restarts paging through getRefreshData and then
        // closes the popup, while an unrecognized strType only closes it.
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int popType, String strType, String key, String value, String sort) {
                if ("chooseCity".equals(strType)) {
                    cityId = value;
                    mTvCity.setText(key);
                    getRefreshData();
                } else if ("chooseInfoType".equals(strType)) {
                    mTvCategory.setText(key);
                    moduleTypeChildId = value;
                    getRefreshData();
                } else if ("chooseRecommend".equals(strType)) {
                    mTvHotRecommend.setText(key);
                    // The callback's sort parameter shadows the field, so the field is qualified
                    // with the activity instance.
                    TravelInformationActivityV2.this.sort = sort;
                    getRefreshData();
                }
                mPopup.dismiss();
            }
        });

        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                // Any dismissal returns all three headers to the normal arrow and color and clears
                // their flags, whichever header opened the popup.
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    private void initSearchListener() {
        mSearchView.setOnQueryTextListener(new CommonSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", query);
                gotoActivity(InformationResultActivity.class, bundle, false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change sends a suggestion request, so typing several characters issues
                // several requests whose responses replace the suggestion list in the order they
                // arrive.
                getSearchList(newText);
                return true;
            }
        });

        mSearchView.setOnSearchClickListener(new CommonSearchView.OnSearchItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // Positions index mSearchList, which holds the list last given to setListData, so
                // the clicked row and the bundle values match.
                bundle.putString("infoId", mSearchList.get(position).getId());
                bundle.putString("cityId", mSearchList.get(position).getCityId());
                bundle.putString("moduleTypeId", mSearchList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mSearchList.get(position).getHrefs());
                gotoActivity(InformationDetailsActivity.class, bundle, false);
            }
        });
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters and, like
                // getRefreshData, clears the no-more-data state.
                mRefreshLayout.resetNoMoreData();
                currentPage = 1;
                getTravelList(moduleTypePId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError and a non-200 response step it
                // back so a retry asks for the same page.
                currentPage += 1;
                getTravelList(moduleTypePId);
            }
        });
    }

    private void getRefreshData() {
        // Used whenever a filter or tab changes: clears the no-more-data state and restarts at
        // page 1 so getTravelList replaces the list instead of appending.
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getTravelList(moduleTypePId);
    }

    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // Adjust mode off lets tab titles keep their natural widths and scroll instead of being
        // stretched to fill the bar.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count and titles come from mTabDataList, so the navigator must be built after
                // getModuleList fills it.
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setNormalColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color22));
                title.setSelectedColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.colorTabBlue));
                title.setText(mTabDataList.get(index).getName());
                title.setNormalSize(15);
                title.setSelectedSize(15);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting a tab moves the indicator by calling its page callbacks
                        // directly, then switches the parent module id, empties the visible list
                        // at once, resets the category header to all categories, clears the child
                        // id, reloads page 1 and rebuilds the category choices for the new tab.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0f, 0);
                        // moduleTypeList is the same list object as mTabDataList, passed in from
                        // getModuleList, so index lines up with the titles.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mTvCategory.setTextColor(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        moduleTypeChildId = "";
                        getRefreshData();
                        initCategoryChoices(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title text width, with a 1.4 dp height and 1 dp corner
                // radius converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(TravelInformationActivityV2.this, R.color.AppColor));
                indicator.setLineHeight(DensityUtil.dip2px(1.4f));
                indicator.setRoundRadius(DensityUtil.dip2px(1.0f));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    private void initCategoryChoices(int index) {
        // Rebuilds the choices from the child module types of the tab at index, each unselected,
        // with the child id as filter id and its name as label. For a tab with three children,
        // mInfoList ends with three entries and the category header is shown; a tab with none
        // hides the header.
        mInfoList.clear();
        if (mTabDataList.get(index).getModuleTypeList().size() > 0) {
            mLayoutCategory.setVisibility(View.VISIBLE);
            for (int i = 0; i < mTabDataList.get(index).getModuleTypeList().size(); i++) {
                LogUtils.d("getModuleTypeList == " + mTabDataList.get(index).getModuleTypeList().get(i).getName());
                FilterCommonList filterCommonList = new FilterCommonList();
                filterCommonList.setChooseOrNot(0);
                filterCommonList.setFilterId(mTabDataList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                filterCommonList.setFilterName(mTabDataList.get(index).getModuleTypeList().get(i).getName());
                mInfoList.add(filterCommonList);
            }
            if (mPopup != null) {
                // An existing popup gets the new choices; a popup created later receives mInfoList
                // through its constructor.
                mPopup.setCategoryData(mInfoList);
            }

        } else {
            mLayoutCategory.setVisibility(View.GONE);
        }
    }


    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TravelInformationListAdapter(mList);
        // The adapter's own load-more is turned off because paging is driven by the
        // SmartRefreshLayout listeners.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's newsId is passed as infoId, along with its module type and hrefs, to
                // the details screen.
                bundle.putString("infoId", mList.get(position).getNewsId());
                bundle.putString("moduleTypeId", mList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mList.get(position).getHrefs());
                gotoActivity(InformationDetailsActivity.class, bundle, false);
            }
        });
    }


    /**
     * 获取资讯列表
     */
    public void getTravelList(String moduleTypePId) {
        // The moduleTypePId parameter shadows the field, and every caller passes the field. Each
        // request sends the selected language and a bearer token read from preferences, plus all
        // filter fields and currentPage, so those must be set before calling.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Travel/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId) //城市id
                .params("keyword", keyword) //搜索字符串
                .params("limit", limit) //每页显示条数
                .params("moduleTypeIds", moduleTypeChildId) //分类id
                .params("moduleTypePid", moduleTypePId) //资讯父级类型id
                .params("page", String.valueOf(currentPage)) //页数
                .params("sort", sort) //推荐排序
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取资讯列表 = " + response.body());
                        try {
                            // Both spinners are stopped before parsing, so a response that fails
                            // to parse still ends the refresh or load-more animation; the
                            // exception is only printed.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            TravelInfoBean bean = JSON.parseObject(response.body(), TravelInfoBean.class);
                            if (bean.getCode() == 200) {
                                // The filter header row is made visible only after a 200 response.
                                mLayoutInformationType.setVisibility(View.VISIBLE);
                                // Page 1 replaces the list. Fewer than limit records means the
                                // server has nothing more, so load-more is closed. For example, 7
                                // records are shown and paging stops, while 10 records leave
                                // paging open.
                                if (currentPage == 1) {
                                    if (bean.getData().getRecords().size() == 0) {//数据为空时走这里
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(TravelInformationActivityV2.this, mRvRecyclerView));
                                    } else if (bean.getData().getRecords().size() < limit) {
                                        mList.clear();
                                        mList.addAll(bean.getData().getRecords());
                                        mAdapter.setNewData(mList);
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mList.clear();
                                        mList.addAll(bean.getData().getRecords());
                                        mAdapter.setNewData(mList);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Later pages append their records, and fewer than limit or
                                    // none closes load-more. With limit 10, page 3 returning 4
                                    // rows appends them and stops paging, while 10 rows keep it
                                    // open.
                                    if (bean.getData().getRecords().size() > 0) {
                                        if (bean.getData().getRecords().size() < limit) {
                                            mList.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                                        } else {
                                            mList.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {//没有返回数据
                                        mRefreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                                    }
                                }
                            } else {
                                // A non-200 code on page 1 empties the list and shows the empty
                                // view. On later pages the rows already loaded stay, the page
                                // number is stepped back, and the message is toasted.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(TravelInformationActivityV2.this, mRvRecyclerView));
                                } else {
                                    currentPage -= 1;
                                }
                                ToastUtil.showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the spinners are stopped, and the page number advanced by
                        // load-more is changed back.
                        super.onError(response);
                        // The guard keeps the page from dropping below 1 when a first-page request
                        // fails.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 获取资讯模块列表
     */
    public void getModuleList() {
        // Loads the module tabs for the HomeAdvisory scope; this is the first request of the
        // screen and the one that starts list loading.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeAdvisory")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean bean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    // Tabs are appended, then the first tab becomes the selected
                                    // parent module, its category choices are built and page 1 is
                                    // fetched. An empty data list leaves the screen without tabs
                                    // or list rows.
                                    mTabDataList.addAll(bean.getData());
                                    initCategory(mTabDataList);
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                    LogUtils.d("moduleTypePId == " + moduleTypePId);
                                    initCategoryChoices(0);
                                    getTravelList(moduleTypePId);
                                }
                            } else {
                                // A non-200 code shows the server message and loads no list.
                                ToastUtil.showToast("" + bean.getMessage());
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
     * 资讯搜索列表
     */
    public void getSearchList(String keyword) {
        // Suggestion request with no city, the HomeAdvisory scope, page 1 and at most limit rows,
        // here 10; it uses a plain StringCallback rather than the dialog callback of the other two
        // requests.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", "") //城市id
                .params("href", "HomeAdvisory") //模块
                .params("keyword", keyword) //搜索关键字
                .params("page", "1") //页数
                .params("size", String.valueOf(limit)) //每页条数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点玩乐搜索列表  = " + response.body());
                        try {
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);
                            // Only a 200 response replaces the suggestions and hides the history
                            // panel; other codes leave the previous suggestions in place.
                            if (200 ==searchListBean.getCode()) {
                                mSearchList = searchListBean.getData().getList();
                                mSearchView.setListData(mSearchList);
                                mSearchView.mHistoryLayout.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, leaving the current suggestions unchanged.
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }
}
