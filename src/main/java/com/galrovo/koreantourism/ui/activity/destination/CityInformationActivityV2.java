/*
 * Shows one city's travel-information feed in a paged list. Module types loaded from the server
 * become the top tabs. The selected tab, a category choice and a sort choice set the query for
 * getTravelList, which fills the RecyclerView. Startup calls getModuleList; it builds the tabs
 * through initCategory and then loads the first tab's list. Tab taps, popup choices,
 * pull-to-refresh and load-more all go back through getTravelList, using shared fields such as
 * cityId, moduleTypePId, moduleTypeChildId, sort and currentPage. One popup, created on first use,
 * serves both the category and the sort filter. The search view fetches suggestions as the text
 * changes and opens the result screen on submit or on a suggestion tap.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.popwindow.CityTravelInfoPopup2;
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
 * 描述: 资讯
 */
public class CityInformationActivityV2 extends BaseActivity {
    /**
     * Views are bound by ButterKnife.bind in onCreate, so none of these fields may be touched
     * before that call.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.searchView)
    CommonSearchView mSearchView;
    /**
     * Thin line under the title area; the filter popup is anchored to it through atView.
     */
    @BindView(R.id.titleLine)
    View mTitleLine;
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

    /**
     * Created in initAdapter over mList, so the adapter and this activity share one list instance.
     */
    private TravelInformationListAdapter mAdapter;
    /**
     * Stays null until the first tap on the category or sort header, and is then reused for both
     * filters. popClickListener runs only at that creation, so its listeners are registered once.
     */
    private CityTravelInfoPopup2 mPopup;

    /**
     * Top-level module types from getModuleList. It is the same list object that initCategory
     * receives, so index i of a tab always matches mTabDataList.get(i).
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * 1-based page number sent as the page parameter. It is reset to 1 on refresh or filter
     * change, raised on load-more, and lowered again when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Raised once per getTravelList call. Each request keeps its own number, so only the latest
     * request's response may change the list or the page state.
     */
    private int mTravelRequestSeq = 0;
    /**
     * Backing list of the adapter. Page 1 replaces its contents and later pages append to it, so
     * positions in item clicks index straight into it.
     */
    private List<TravelInfoBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Category entries for the popup, rebuilt from the tapped tab's child module types. The popup
     * also receives this same list when it is created.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Page size sent with list and suggestion requests. The row-count checks in getTravelList
     * compare against a literal 10, which equals this value.
     */
    private int limit = 10;
    /**
     * Filled from the launching intent in initData and sent with every list and suggestion
     * request.
     */
    private String cityId = "";
    private String cityName = "";
    private String moduleTypePId = "";
    /**
     * Child module type chosen in the category popup. It is cleared whenever a tab is tapped, so a
     * category from one tab never filters another tab.
     */
    private String moduleTypeChildId = "";
    /**
     * Sort value sent with the list request, taken from the regionName argument of a sort-popup
     * choice.
     */
    private String sort = "";
    /**
     * Sent as the keyword parameter of the list request. The suggestion request uses its own
     * argument instead of this field.
     */
    private String keyword = "";
    private SearchListBean searchListBean;
    /**
     * Latest suggestion rows. It is replaced wholesale on each successful suggestion response, and
     * itemClick indexes into it.
     */
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();
    /**
     * These flags record which filter header is shown as opened (blue text, up arrow). The dismiss
     * callback and the back button clear all of them together.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;

    /**
     * Binds views, wires the title bar, then hands off to initData, which starts all data loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_information_v2);
        ButterKnife.bind(this);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back button: if the filter popup is open, the first press resets every header to
                // its closed look, clears the flags and dismisses the popup. The activity finishes
                // only when no popup is showing.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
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
                // The right title-bar button opens the search panel, passing the tag string
                // "cityInformation".
                mSearchView.openSearch("cityInformation");
            }
        });
        initData();
    }

    /**
     * Reads cityId and cityName from the launching intent, then sets up the list, refresh handling
     * and search. It ends with getModuleList, whose response triggers the first list load.
     */
    private void initData() {
        cityId = getIntent().getStringExtra("cityId");
        mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
        cityName = getIntent().getStringExtra("cityName");
        mTvCity.setText(getIntent().getStringExtra("cityName"));
        mIvDestination.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filter_down));

        // Tapping a history tag opens the result screen with that history entry's name as keyWord
        // and with the city name.
        mSearchView.setFlowLayoutclickListener(new CommonSearchView.FlowLayoutclickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(CityInformationActivityV2.this, CityInformationResultActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("keyWord", mSearchView.mHistorySearchLists.get(position).getName());
                startActivity(intent);
            }
        });

        // Order matters: the adapter and refresh listeners must exist before getModuleList can
        // deliver data that calls getTravelList.
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the search box each time the screen returns to the foreground, for example after
        // coming back from the result screen.
        mSearchView.mEtSearch.setText("");
    }

    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_city:
                break;
            case R.id.layout_category:
                // The toggle runs before the popup check. When the popup is already showing, the
                // lines after it force the header back to grey whatever the toggle set.
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;

                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    // First use: builds the popup anchored under mTitleLine, in mode 2 with the
                    // current mInfoList. The returned view is cast back to the custom popup type
                    // so it can be kept and reused.
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(CityInformationActivityV2.this).atView(mTitleLine).asCustom(new CityTravelInfoPopup2(CityInformationActivityV2.this, 2, mInfoList, "HomeAdvisorySort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;

                // Same pattern as the category header, but the popup is switched to or built in
                // mode 3, the sort mode.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(CityInformationActivityV2.this).atView(mTitleLine).asCustom(new CityTravelInfoPopup2(CityInformationActivityV2.this, 3, mInfoList, "HomeAdvisorySort")).show();
                    popClickListener();
                }
                break;
        }
    }

    /**
     * Registers the choice and dismiss handlers on the shared popup. It is called only right after
     * the popup is built.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new CityTravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String flag, String typeName, String typeID, String regionName) {

                // The flag tells which filter was used. A city choice changes nothing here. A
                // category choice stores typeID as the child module type. A sort choice stores
                // regionName as the sort. Both of the last two restart the list from page 1, and
                // every choice dismisses the popup.
                if ("chooseCity".equals(flag)) {

                } else if ("chooseInfoType".equals(flag)) {
                    mTvCategory.setText(typeName);
                    mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(CityInformationActivityV2.this, R.drawable.filter_down));
                    // Only the category branch clears its own flag here; for both branches the
                    // header colors are reset right away, before the dismiss.
                    isCategory = false;
                    moduleTypeChildId = typeID;
                    getRefreshData();
                } else if ("chooseRecommend".equals(flag)) {
                    mTvHotRecommend.setText(typeName);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(CityInformationActivityV2.this, R.drawable.filter_down));
                    sort = regionName;
                    getRefreshData();
                }
                mPopup.dismiss();
            }
        });

        /**
         * 弹窗消失回调
         */
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    /**
     * Wires the search panel: submitting opens the result screen with the typed keyword and the
     * city, and each text change fires a suggestion request.
     */
    private void initSearchListener() {
        mSearchView.setOnQueryTextListener(new CommonSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //进入搜索结果页面
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", query);
                bundle.putString("cityId", cityId);
                bundle.putString("cityName", cityName);
                gotoActivity(CityInformationResultActivity.class, bundle, false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                //输入框内容变化时调用
                getSearchList(newText);
                return true;
            }
        });

        // Suggestion tap: the position indexes mSearchList from the latest successful suggestion
        // response. Its id, city id, module type id and hrefs go to the result screen.
        mSearchView.setOnSearchClickListener(new CommonSearchView.OnSearchItemClickListener() {
            @Override
            public void itemClick(int position) {
                //点击搜索联想项
                Bundle bundle = new Bundle();
                bundle.putString("infoId", mSearchList.get(position).getId());
                bundle.putString("cityName", cityName);
                bundle.putString("cityId", mSearchList.get(position).getCityId());
                bundle.putString("moduleTypeId", mSearchList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mSearchList.get(position).getHrefs());
                gotoActivity(CityInformationResultActivity.class, bundle, false);
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 for the current tab. Load-more asks for the next page
     * with the same filters.
     */
    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getTravelList(moduleTypePId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent, and nothing here lowers it
                // again. A failed load-more lowers it in the request callback, so the next pull
                // asks for the same page again.
                currentPage = currentPage + 1;
                getTravelList(moduleTypePId);
            }
        });
    }

    /**
     * Used after a filter change. resetNoMoreData undoes an earlier finishLoadMoreWithNoMoreData,
     * without which load-more would stay blocked after a previous filter ran out of rows.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getTravelList(moduleTypePId);
    }

    /**
     * Builds the tab strip from the module types. There is no ViewPager, so each tab's click moves
     * the indicator by hand and reloads the list for that tab.
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their natural width and the strip can scroll
        // horizontally when they do not fit.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(16);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onPageSelected followed by onPageScrolled with offset 0 both highlight
                        // the tapped title and move the underline under it.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);

                        // moduleTypeList is the mTabDataList instance passed from getModuleList,
                        // so this index and the mTabDataList reads below refer to the same entry.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();

                        mTvCategory.setTextColor(ContextCompat.getColor(CityInformationActivityV2.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        moduleTypeChildId = "";
                        // The list reload starts before the category entries are rebuilt below.
                        // The request uses only the parent id set above and the child id that was
                        // just cleared.
                        getRefreshData();

                        // Rebuilds the category choices in place, each starting unselected
                        // (chooseOrNot 0). For example, a tab with three child types yields three
                        // entries and shows the category header. A tab with no children hides the
                        // header.
                        mInfoList.clear();
                        if (moduleTypeList.get(index).getModuleTypeList().size() > 0) {
                            mLayoutCategory.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mTabDataList.get(index).getModuleTypeList().size(); i++) {
                                LogUtils.d("getModuleTypeList == " + mTabDataList.get(index).getModuleTypeList().get(i).getName());
                                FilterCommonList info = new FilterCommonList();
                                info.setChooseOrNot(0);
                                info.setFilterId(mTabDataList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                                info.setFilterName(mTabDataList.get(index).getModuleTypeList().get(i).getName());
                                mInfoList.add(info);
                            }
                            // If the popup already exists, it is given the new entries. A popup
                            // created later receives mInfoList directly.
                            if (mPopup != null) {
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
                // Underline indicator sized to the title text, 2dp high with 1dp rounded ends,
                // drawn in the selected-tab color.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(CityInformationActivityV2.this, R.color.colorTabBlue));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(1));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }


    /**
     * The list paging runs through SmartRefreshLayout, so the adapter's own load-more is turned
     * off. A row tap opens the detail screen with that row's news id, city id, module type id and
     * hrefs.
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TravelInformationListAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("infoId", mList.get(position).getNewsId());
                bundle.putString("cityId", mList.get(position).getCityId());
                bundle.putString("moduleTypeId", mList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mList.get(position).getHrefs());
                gotoActivity(InformationDetailsActivity.class, bundle, false);
            }
        });
    }

    /**
     * 获取资讯信息列表
     *
     * @param moduleTypePid 父模块类型ID
     */
    public void getTravelList(String moduleTypePid) {
        // Captures this request's sequence number. If a tab tap starts request 5 while request 4
        // is in flight, request 4's late response sees 4 != 5 and is ignored, so it cannot
        // overwrite the newer list.
        final int requestSeq = ++mTravelRequestSeq;
        // Sends the selected language and a bearer token from shared preferences, with an empty
        // token if none is stored, along with all current filter fields and the page number.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Travel/list").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("keyword", keyword)
                .params("limit", limit)
                .params("moduleTypeId", moduleTypeChildId)
                .params("moduleTypePid", moduleTypePid)
                .params("page", String.valueOf(currentPage))
                .params("sort", sort)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取资讯列表 = " + response.body());
                        if (requestSeq != mTravelRequestSeq) {
                            return;
                        }
                        // The load-more and refresh spinners are stopped before parsing, so they
                        // stop even when the body fails to parse. Any parse or null-data exception
                        // is only printed, and the list is left unchanged.
                        try {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            TravelInfoBean travelListBean = JSON.parseObject(response.body(), TravelInfoBean.class);
                            if (travelListBean.getCode() == 200) {
                                // Page 1 replaces the list. With zero rows it shows the empty
                                // view. With 1 to 9 rows it also marks no more data; for example,
                                // 7 rows means nothing further can be loaded. With 10 or more
                                // rows, load-more stays enabled.
                                if (currentPage == 1) {
                                    if (travelListBean.getData().getRecords().size() == 0) {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(CityInformationActivityV2.this, mRvRecyclerView));
                                    } else if (travelListBean.getData().getRecords().size() < 10) {
                                        mList.clear();
                                        mList.addAll(travelListBean.getData().getRecords());
                                        mAdapter.setNewData(mList);
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mList.clear();
                                        mList.addAll(travelListBean.getData().getRecords());
                                        mAdapter.setNewData(mList);
                                    }

                                } else {
                                    // Later pages append. A short page, for example 4 rows on page
                                    // 3, appends and then marks no more data. An empty page only
                                    // marks no more data and leaves currentPage at the page that
                                    // returned nothing.
                                    if (travelListBean.getData().getRecords().size() > 0) {
                                        if (travelListBean.getData().getRecords().size() < 10) {
                                            mList.addAll(travelListBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.addAll(travelListBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // Non-200 code: on page 1 the list is emptied with the empty view
                                // shown. On a later page the page number steps back, so the next
                                // load-more retries the same page. The server message is then
                                // shown as a toast.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(CityInformationActivityV2.this, mRvRecyclerView));
                                } else {
                                    currentPage = currentPage - 1;
                                }
                                ToastUtil.showToast("" + travelListBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stale failures are ignored for the same reason as stale successes. For
                        // the current request, the spinners stop and a failed load-more rolls the
                        // page back, for example from 3 to 2. Page 1 never drops below 1.
                        if (requestSeq != mTravelRequestSeq) {
                            return;
                        }
                        mAdapter.loadMoreComplete();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                    }
                });
    }

    /*
     获取模块类型
      */
    public void getModuleList() {
        // Fetches the module types for the HomeAdvisory section. It runs once from initData, and
        // its success handler starts the first list load.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeAdvisory")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean moudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (moudleTypeListBean.getCode() == 200) {
                                // Only a non-empty result builds tabs. The first tab's id becomes
                                // the default parent id, and its list is requested at once. An
                                // empty result leaves no tabs and loads no list.
                                if (moudleTypeListBean.getData().size() > 0) {
                                    mTabDataList.addAll(moudleTypeListBean.getData());
                                    initCategory(mTabDataList);
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                    getTravelList(moduleTypePId);
                                }
                            } else {
                                ToastUtil.showToast("" + moudleTypeListBean.getMessage());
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
     * 搜索查询
     */
    public void getSearchList(String keyword) {
        // Requests the first page of suggestions for the typed text, scoped to the current city
        // and the HomeAdvisory section, with up to limit rows.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("href", "HomeAdvisory")
                .params("keyword", keyword)
                .params("page", "1")
                .params("size", String.valueOf(limit))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点玩乐搜索列表  = " + response.body());
                        try {
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);
                            // On success the whole suggestion list is replaced and handed to the
                            // search view, and the history area is hidden so the suggestions show
                            // in its place. Failures and non-200 codes leave the previous
                            // suggestions in place.
                            if (200 == searchListBean.getCode()) {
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
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }

}
