/*
 * Shows a paged search result list of travel information, filtered by keyword, top-level module
 * tab, city, sub-category and sort order. onCreate reads the keyword from the intent, sets up the
 * list, refresh and search box, then requests the module types. That response builds the tab
 * strip, selects the first tab's id, fills the category choices and loads page 1. Every filter
 * change (tab click, popup choice or IME search) writes its field and reloads page 1 through
 * getRefreshData, and getTravelList sends all current filter fields in each request. The three
 * filter headers share one popup created lazily, and isCity, isCategory and isHot track which
 * header is highlighted.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.galrovo.koreantourism.adapter.home.information.TravelInformationListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.TravelInfoBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.ui.popwindow.TravelInfoPopup2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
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
 * 描述： 资讯搜索页面
 */
public class InformationResultActivity extends BaseActivity {


    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    /**
     * The filter popup is anchored under this line via atView, so it opens just below the header
     * row.
     */
    @BindView(R.id.titleLine)
    View mTitleLine;
    /**
     * Tab strip of module types, built by initCategory once getModuleList succeeds.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    /**
     * Drives paging: pull-down reloads page 1 and pull-up requests currentPage + 1.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Wraps mList directly, so the list is mutated in place and the adapter is then notified.
     */
    private TravelInformationListAdapter mAdapter;
    /**
     * Module types from getModuleList; a tab's index is also its index in this list and in the
     * sub-category lookup.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * Page number, starting at 1 and sent as "page". Load-more increments it, refresh and filter
     * changes reset it to 1, and failed later pages step it back.
     */
    private int currentPage = 1;
    /**
     * Backing list of the rows shown, shared with mAdapter and read by the item click handler to
     * build the detail bundle.
     */
    private List<TravelInfoBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Sub-category choices for the current tab. The same list object is handed to the popup, so
     * initCategoryChoices rebuilds it in place rather than replacing it.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Created on the first header click and reused afterwards; the header handlers only switch its
     * section and show or dismiss it.
     */
    private TravelInfoPopup2 mPopup;
    /**
     * limit is sent as the page size, and the paging checks in getTravelList compare against it.
     */
    private int limit = 10;
    /**
     * These filter fields start as empty strings and are sent unchanged with every list request
     * until a tab click or popup choice sets them.
     */
    private String cityId = "";
    /**
     * Set from the first tab in getModuleList and replaced on each tab click; callers pass it as
     * the argument of getTravelList.
     */
    private String moduleTypePId = "";
    private String moduleTypeChildId = "";
    /**
     * Receives the hrefs value of the chosen recommend entry, not its id.
     */
    private String sort = "";
    /**
     * Filled from the launching intent, then replaced on each IME search action.
     */
    private String keyword = "";
    private SearchListBean searchListBean;
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_result);
        // Binding must come before mEtSearch is used on the next lines.
        ButterKnife.bind(this);
        // The keyword is stored before any request, so the first list load searches by it.
        keyword=getIntent().getStringExtra("keyWord");
        mEtSearch.setText(keyword);
        initData();
    }

    /**
     * Order matters: the adapter and refresh listeners must exist before getModuleList's response
     * triggers the first list load.
     */
    private void initData() {
        initAdapter();
        initFresh();
        initSearchListener();
        // No list request is made until the module types arrive; the list load is chained from
        // this response.
        getModuleList();
    }

    /**
     * Back closes an open popup before leaving. Each filter header toggles its own highlight and
     * then shows, hides or creates the shared popup for its section.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear_content, R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // With the popup open, back only dismisses it and resets all three headers and
                // flags; a second back finishes the activity.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        isCity=false;
                        isCategory=false;
                        isHot=false;
                        mPopup.dismiss();
                    } else {
                        ToolUtil.finishActivity(this);
                    }
                } else {
                    ToolUtil.finishActivity(this);
                }

                break;
            case R.id.iv_clear_content:
                mEtSearch.setText("");
                break;
            // Example: first city click with isCity false turns the header blue with an up arrow,
            // sets isCity true and creates the popup in section 1; a second click while it shows
            // resets the header and dismisses it.
            case R.id.layout_city://城市选中
                if(isCity){
                    mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                }else {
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
                        // The city header passes 1, the category header 2 and the hot-recommend
                        // header 3, so one popup instance serves all three sections.
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    // The first header click builds the popup with mInfoList and the
                    // "HomeAdvisorySort" key; popClickListener must follow the assignment because
                    // it calls mPopup.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 1, mInfoList, "HomeAdvisorySort"))
                            .show();
                    popClickListener();
                }
                break;
            // Same toggle and show logic as the city header, for section 2.
            case R.id.layout_category:
                if(isCategory){
                    mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                }else {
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
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 2, mInfoList, "HomeAdvisorySort"))
                            .show();
                    popClickListener();
                }
                break;
            // Same toggle and show logic as the city header, for section 3.
            case R.id.layout_hotRecommend:
                if(isHot){
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                }else {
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
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 3, mInfoList, "HomeAdvisorySort"))
                            .show();
                    popClickListener();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Highlight state of the three headers, flipped by header clicks and cleared when a choice is
     * made or back closes the popup.
     */
    boolean isCity = false;//是否选中了城市
    boolean isCategory = false;//是否选中了类目
    boolean isHot = false;//是否选中热门推荐
    /**
     * Each choice type writes one filter field, keeps its header coloured, restores the down
     * arrow, clears that header's flag and reloads page 1.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int postion, String type, String name, String id, String hrefs) {
                if ("chooseCity".equals(type)) {
                    cityId = id;

                    mTvCity.setTextColor(ContextCompat.getColor(InformationResultActivity.this, R.color.AppColor));
                    mTvCity.setText(name);
                    mIvDestination.setImageDrawable(ContextCompat.getDrawable(InformationResultActivity.this, R.drawable.filter_down));
                    isCity = false;
                    getRefreshData();
                } else if ("chooseInfoType".equals(type)) {
                    mTvCategory.setText(name);
                    mTvCategory.setTextColor(ContextCompat.getColor(InformationResultActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(InformationResultActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    // The chosen sub-category id is sent as "moduleTypeId", while moduleTypePId
                    // stays the tab's parent id.
                    moduleTypeChildId = id;
                    getRefreshData();
                } else if ("chooseRecommend".equals(type)) {
                    mTvHotRecommend.setText(name);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(InformationResultActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(InformationResultActivity.this, R.drawable.filter_down));
                    isHot = false;
                    sort = hrefs;
                    getRefreshData();
                }
                // Runs for every callback, including a type none of the branches match, so the
                // popup always closes after a choice.
                mPopup.dismiss();
            }
        });
    }

    private void initSearchListener() {

        // Only the IME search action reloads the list; returning true consumes it, and other
        // actions return false so they keep their default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        CommonUtils.hideSoftInputFromWindow(InformationResultActivity.this);
                        // The text is trimmed, so " seoul " is sent as "seoul", and an empty box
                        // sends an empty keyword.
                        keyword = mEtSearch.getText().toString().trim();
                        getRefreshData();
                        return true;
                    default:

                        return false;
                }
            }

        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box has text, as judged by
                // TextUtil.isEmpty.
                if (TextUtil.isEmpty(s.toString())) {
                    mIvClearContent.setVisibility(View.GONE);
                } else {
                    mIvClearContent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears a no-more-data state left by a short page; without this, load-more would
                // stay disabled after the refresh.
                mRefreshLayout.resetNoMoreData();
                currentPage = 1;
                getTravelList(moduleTypePId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request, and the failure paths in getTravelList
                // step it back. Example: page 2 fails, currentPage returns to 1, and the next
                // pull-up asks for page 2 again.
                currentPage++;

                getTravelList(moduleTypePId);
            }
        });
    }

    //重置分页状态并重新加载第一页
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        // mList is not cleared here; the page-1 branch of the response replaces its content.
        getTravelList(moduleTypePId);
    }

    /**
     * getModuleList passes mTabDataList itself, so the parameter and the field used by getCount
     * and getTitleView are the same list.
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {

        CommonNavigator mClassifyNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and the strip scrolls when they do not
        // fit.
        mClassifyNavigator.setAdjustMode(false);

        mClassifyNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(InformationResultActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(InformationResultActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // There is no ViewPager, so the indicator is moved by hand: select the
                        // index, then report a scroll to it with zero offset.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        // The old rows are cleared at once so results from the previous tab are
                        // not shown while page 1 loads.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mTvCategory.setTextColor(ContextCompat.getColor(InformationResultActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        // The sub-category is reset so a child id from the previous tab is not
                        // sent with the new parent id.
                        moduleTypeChildId = "";
                        getRefreshData();
                        // The choices are rebuilt after the request is sent; they are not part of
                        // its parameters, so this order does not change the request.
                        initCategoryChoices(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line is as wide as the title text, 2dp high with 1dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(InformationResultActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mClassifyNavigator);
    }

    /**
     * mInfoList is rebuilt for the tab. The popup holds this same list and, once it exists, also
     * receives it through setCategoryData.
     */
    private void initCategoryChoices(int index) {
        // Clearing in place keeps the popup, which holds this same list, in step with the new tab.
        mInfoList.clear();

        // A tab with no sub-categories hides the category header, so the popup's section 2 cannot
        // be opened from it.
        if (mTabDataList.get(index).getModuleTypeList().size() > 0) {//没有则类目筛选不显示
            mLayoutCategory.setVisibility(View.VISIBLE);
            for (int i = 0; i < mTabDataList.get(index).getModuleTypeList().size(); i++) {
                LogUtils.d("getModuleTypeList == " + mTabDataList.get(index).getModuleTypeList().get(i).getName());
                FilterCommonList filterCommonList = new FilterCommonList();
                // Every choice starts unselected whenever the tab changes.
                filterCommonList.setChooseOrNot(0);
                filterCommonList.setFilterId(mTabDataList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                filterCommonList.setFilterName(mTabDataList.get(index).getModuleTypeList().get(i).getName());
                mInfoList.add(filterCommonList);
            }
            if (mPopup != null) {
                mPopup.setCategoryData(mInfoList);
            }
        } else {
            mLayoutCategory.setVisibility(View.GONE);
        }
    }


    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TravelInformationListAdapter(mList);
        // The adapter's own load-more is off; paging is handled by the SmartRefreshLayout
        // listeners.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the row's news id, city id, module type id and hrefs,
                // read from mList at the clicked position.
                bundle.putString("infoId", mList.get(position).getNewsId());
                bundle.putString("cityId", mList.get(position).getCityId());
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
        // Sends all current filter fields with the language and bearer-token headers. The
        // parameter shadows the field of the same name, and every caller passes that field. The
        // request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Travel/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("keyword", keyword)
                .params("limit", limit)
                .params("moduleTypeId", moduleTypeChildId)
                .params("moduleTypePid", moduleTypePId)
                .params("page", String.valueOf(currentPage))
                .params("sort", sort)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取资讯列表 = " + response.body());
                        try {
                            // Both spinners are stopped before parsing, so they stop even if
                            // parsing throws; a parse exception is only printed and the list is
                            // left unchanged.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            TravelInfoBean bean = JSON.parseObject(response.body(), TravelInfoBean.class);
                            if (bean.getCode() == 200) {
                                // Page 1 replaces the list and later pages append to it. A page
                                // shorter than limit means the server has nothing further, so
                                // load-more is switched to its no-more state. For example, 7
                                // records on page 1 show 7 rows and stop; 10 records leave
                                // load-more on, and a page 2 of 3 records makes 13 rows and stops.
                                if (currentPage == 1) {//第一次加载
                                    // An empty first page clears the rows and shows the empty
                                    // view.
                                    if (bean.getData().getRecords().size() == 0) {//没有数据
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(InformationResultActivity.this, mRvRecyclerView));
                                    } else if (bean.getData().getRecords().size() < limit) {//小于一页  加载更多显示没有更多数据
                                        mList.clear();
                                        mList.addAll(bean.getData().getRecords());
                                        mAdapter.setNewData(mList);
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mList.clear();
                                        mList.addAll(bean.getData().getRecords());
                                        mAdapter.setNewData(mList);
                                    }
                                } else {
                                    if (bean.getData().getRecords().size() > 0) {
                                        if (bean.getData().getRecords().size() < limit) {//小于一页  加载更多显示没有更多数据
                                            mList.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty later page adds nothing and switches load-more
                                        // to its no-more state, leaving currentPage at the page
                                        // that was asked for.
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                }
                            } else {
                                // A non-200 code on page 1 empties the list and shows the empty
                                // view. On later pages the rows already shown are kept, the page
                                // number is stepped back, and the message is toasted.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(InformationResultActivity.this, mRvRecyclerView));
                                } else {
                                    currentPage--;
                                }
                                ToastUtil.showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only later pages step back; page 1 stays 1. Example: page 3 fails,
                        // currentPage becomes 2, and the next pull-up asks for page 3 again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // The adapter's load-more state is also closed, although its own load-more
                        // was turned off in initAdapter.
                        mAdapter.loadMoreComplete();
                    }


                });
    }

    /**
     * 获取模块列表
     */
    public void getModuleList() {
        // Fetches the module types for the "HomeAdvisory" href with the same language and token
        // headers; its success is the only path that starts the first list load.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/ModuleType/type")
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
                                // An empty module list builds no tabs and loads no list.
                                if (bean.getData().size() > 0) {
                                    // The types are appended, not replaced, to the list that the
                                    // tab strip reads.
                                    mTabDataList.addAll(bean.getData());
                                    initCategory(mTabDataList);
                                    // The first tab's id becomes the parent filter and its
                                    // sub-categories fill mInfoList before page 1 is requested.
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                    LogUtils.d("moduleTypePId == " + moduleTypePId);
                                    initCategoryChoices(0);
                                    getTravelList(moduleTypePId);
                                }
                            } else {

                                ToastUtil.showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the base callback runs, so no tabs are built and no list
                        // request is made.
                        super.onError(response);
                    }
                });
    }
}
