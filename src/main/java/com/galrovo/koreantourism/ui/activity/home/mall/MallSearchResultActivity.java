/*
 * Shows a mall's goods search results and lets the user filter them by city, category and sort
 * order. Category tabs are loaded from the server first, and loading them then starts the first
 * goods request. The filter fields cityId, moduleTypePId, moduleTypeChildId, sort and keyword are
 * shared by every caller and read by getTravelMallList each time it runs. Each filter change, tab
 * tap or keyword submit updates one of these fields and calls getRefreshData, which reloads from
 * page 1. A single popup, created on the first filter tap, serves all three filter headers and
 * reports choices back through popClickListener.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.galrovo.koreantourism.ui.popwindow.TravelInfoPopup2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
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
 * 商城-搜索结果
 */
public class MallSearchResultActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.searchView)
    CommonSearchViewHeight50DP mSearchView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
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
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RecommendGoodsAdapter mAdapter;
    /**
     * Records currently shown. The adapter is built on this list and setNewData is always passed
     * this same list, so adding to or clearing it changes what the adapter displays.
     */
    private List<TravelGoodsBean.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Top-level category tabs from getModuleList. Each entry carries its own href, module type id
     * and child category list.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * One popup shared by the city, category and recommend headers. It is null until the first
     * header tap, and the int passed to it selects the tab: 1 for city, 2 for category, 3 for
     * recommend.
     */
    private TravelInfoPopup2 mPopup;

    /**
     * Filter values sent as query parameters by getTravelMallList. An empty string is sent as-is
     * for any filter not yet chosen.
     */
    private String cityId = "";
    private String moduleTypePId = "";
    private String moduleTypeChildId = "";
    /**
     * Sort order sent with each request. It stays "popular" until a recommend choice replaces it
     * with that choice's sortValue.
     */
    private String sort = "popular";
    /**
     * Sent as the title parameter. It is set from the intent, replaced on search submit and
     * emptied when the search box is closed.
     */
    private String keyword = "";
    /**
     * Href from the intent. The value "All" selects the first tab, and any other value selects the
     * tab whose href matches it.
     */
    private String href = "";
    private String jumpType;

    /**
     * One-based page number. Pull-to-refresh resets it to 1, load more increments it before the
     * request, and a failed request decrements it again when it is above 1.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Options for the category popup, rebuilt from the selected tab's child module types.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();

    /**
     * Whether each filter header is currently highlighted as open. Each flag is toggled by its
     * header tap and cleared by a choice or by the popup's dismiss callback.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;

    /**
     * ButterKnife binding and reading the extras must come before initData, because initData uses
     * the bound views and reads jumpType and keyword.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_result);
        ButterKnife.bind(this);

        keyword = getIntent().getStringExtra("keyword");
        href = getIntent().getStringExtra("href");
        jumpType = getIntent().getStringExtra("jumpType");
        initData();
        // Back on the title bar closes an open filter popup and restores all headers instead of
        // leaving the screen. The activity finishes only when no popup is showing.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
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
                // The right-hand title button opens the search box in place rather than starting
                // another screen.
                mSearchView.openSearch();
            }
        });
        //监听输入框中的值改变
        mSearchView.setOnQueryTextListener(new CommonSearchViewHeight50DP.OnQueryTextListener() {
            // Submitting stores the query as the keyword and reloads from page 1 with all other
            // filters unchanged. Returning false leaves any further handling to the search view.
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                getRefreshData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        //监听SearchView中关闭按钮的点击事件
        mSearchView.setOnCloseListener(new CommonSearchViewHeight50DP.OnCloseListener() {
            // Closing the search clears the keyword without reloading, so the previous results
            // stay on screen until the next load.
            @Override
            public void itemClick() {
                //监听关闭按钮的点击事件
                keyword = "";
            }
        });
    }

    /**
     * Each header tap first flips its own highlight, then toggles the shared popup. If the popup
     * is showing, from any header, the tap closes it. Otherwise the popup is opened on this
     * header's tab.
     */
    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend, R.id.iv_clear_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_city:
                // Example: the first tap on city finds isCity false, turns the header blue with an
                // up arrow and sets isCity true. Because mPopup is still null, the popup is then
                // created on tab 1.
                if (isCity) {
                    mTvCity.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCity.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.AppColor));
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCity = !isCity;
                if (mPopup != null) {
                    // Closing also runs the dismiss callback from popClickListener, which resets
                    // all three headers and flags.
                    if (mPopup.isShow()) {
                        mTvCity.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    // asCustom(...).show() returns the popup it shows, which is cast back so later
                    // taps can reuse the same instance. The listeners can only be attached once
                    // mPopup is assigned, so popClickListener comes after this line.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 1, mInfoList, "HomeTravelMallSort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_category:
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                        popClickListener();
                    }
                } else {
                    // Category is the popup's tab 2 and gets mInfoList, the child categories of
                    // the selected tab.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 2, mInfoList, "HomeTravelMallSort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    // Recommend is tab 3, and its choice sets sort rather than an id.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 3, mInfoList, "HomeTravelMallSort")).show();
                    popClickListener();
                }
                break;
            case R.id.iv_clear_content:
                break;

        }
    }

    /**
     * Attaches the choice handler and the dismiss callback to whatever mPopup currently holds, so
     * it must not run while mPopup is null. The type string of a choice decides which filter field
     * changes. Each branch resets its header and reloads page 1, and every choice closes the popup
     * afterwards.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int positon, String type, String chooseName, String chooseId, String sortValue) {
                // Load more was turned off after the last page of the old results. Re-enabling it
                // here lets the new filter page through again.
                mRefreshLayout.resetNoMoreData();
                if ("chooseCity".equals(type)) {
                    cityId = chooseId;
                    mTvCity.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                    mTvCity.setText(chooseName);
                    mIvDestination.setImageDrawable(ContextCompat.getDrawable(MallSearchResultActivity.this, R.drawable.filter_down));
                    isCity = false;
                    getRefreshData();
                } else if ("chooseInfoType".equals(type)) {
                    mTvCategory.setText(chooseName);
                    mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(MallSearchResultActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    moduleTypeChildId = chooseId;
                    getRefreshData();
                } else if ("chooseRecommend".equals(type)) {
                    mTvHotRecommend.setText(chooseName);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(MallSearchResultActivity.this, R.drawable.filter_down));
                    isHot = false;
                    // The recommend branch takes sortValue, not chooseId, as the new sort.
                    sort = sortValue;
                    getRefreshData();
                }
                // This runs for any type, including one matching no branch, so the popup always
                // closes after a choice.
                mPopup.dismiss();
            }
        });
        // This callback resets every header and flag whichever header opened the popup, so no
        // header stays highlighted after a close.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }


    /**
     * The adapter and refresh listeners are set up before any request so that responses and
     * autoRefresh have something to act on. With jumpType "search", loading the tabs waits for the
     * first layout pass so the search box can be opened with the keyword filled in. With any other
     * jumpType, or an empty one, the tabs load at once.
     */
    private void initData() {
        initAdapter();
        initFresh();
        if (!CommonUtils.isEmpty(jumpType)) {
            if ("search".equals(jumpType)) {
                mSearchView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    @SuppressWarnings("deprecation")
                                    public void onGlobalLayout() {
                                        // At this point the layout is complete and the
                                        // dimensions of searchView and any child views
                                        // are known.
                                        // Remove the listener, so we don't run this code multiple times.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                            mSearchView.getViewTreeObserver()
                                                    .removeGlobalOnLayoutListener(this);
                                        } else {
                                            mSearchView.getViewTreeObserver()
                                                    .removeOnGlobalLayoutListener(this);
                                        }
                                        // The search box is opened only after layout, when the
                                        // search view has its size.
                                        mSearchView.openSearch();
                                        mSearchView.setSearchText(keyword);
                                        getModuleList();
                                    }
                                });
            } else {
                getModuleList();
            }
        } else {
            getModuleList();
        }
    }

    /**
     * Pull-down starts over at page 1. Load more asks for the next page, and the error handler in
     * getTravelMallList steps the page back if that request fails.
     */
    private void initFresh() {
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getTravelMallList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getTravelMallList();
            }
        });
    }

    /**
     * Used after every filter, tab or keyword change. It re-enables load more and resets to page 1
     * before requesting, so the new results replace the old list instead of being appended to it.
     */
    private void getRefreshData() {
        mRefreshLayout.autoRefresh();
        mRefreshLayout.resetNoMoreData();
        page = 1;
        getTravelMallList();
    }

    /**
     * Position of the tab to highlight. It is set from href when the tabs are built and updated on
     * each tab tap.
     */
    int index1 = 0;

    /**
     * Picks the initial tab, then builds the tab strip. Example: with tab hrefs A, B, C and href
     * B, the scan ends with index1 = 1. "All" forces 0. With no match, index1 keeps its previous
     * value, and if several tabs match, the last one wins.
     */
    private void initCategory(final List<MoudleTypeListBean.DataBean> mTabDataList) {
        for (int i = 0; i < mTabDataList.size(); i++) {
            String href1 = mTabDataList.get(i).getHref();
            if (href.equals("All")) {
                index1 = 0;
            } else {
                if (href.equals(href1)) {
                    index1 = i;
                }
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the tabs keep their natural widths and scroll instead of being
        // stretched to share the width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                // Tapping a tab makes it the parent filter, drops any child category and reloads.
                // It then rebuilds the category options from that tab's children and hides the
                // category header when the tab has none.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index1 = index;
                        // No ViewPager drives the indicator, so the selected tab and the line are
                        // moved by hand, with offset 0 so the line lands on the tab.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        moduleTypePId = mTabDataList.get(index).getModuleTypeId();
                        LogUtils.d("moduleTypePId == " + moduleTypePId);

                        // Clearing the child id keeps a category chosen under the previous tab out
                        // of the new request.
                        moduleTypeChildId = "";
                        getRefreshData();

                        mTvCategory.setTextColor(ContextCompat.getColor(MallSearchResultActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));

                        if (mTabDataList.get(index).getModuleTypeList().size() > 0) {
                            // The old options are cleared first, so the list holds only this tab's
                            // children.
                            mInfoList.clear();
                            mLayoutCategory.setVisibility(View.VISIBLE);
                            for (int i1 = 0; i1 < mTabDataList.get(index).getModuleTypeList().size(); i1++) {
                                FilterCommonList filterCommonList = new FilterCommonList();
                                filterCommonList.setChooseOrNot(0);
                                filterCommonList.setFilterId(mTabDataList.get(index).getModuleTypeList().get(i1).getModuleTypeId());
                                filterCommonList.setFilterName(mTabDataList.get(index).getModuleTypeList().get(i1).getName());
                                mInfoList.add(filterCommonList);
                            }
                            // An existing popup is given the new options. A popup created later
                            // receives mInfoList when it is built.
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
                // The underline is as wide as the tab text, 2dp high and 2dp round.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(MallSearchResultActivity.this, R.color.colorTabBlue));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(2));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Highlights the tab picked from href once the navigator is attached.
        mMagicIndicator.onPageSelected(index1);
        mMagicIndicator.onPageScrolled(index1, 0, 0);
    }

    /**
     * The adapter's own load more is disabled because paging goes through the refresh layout. A
     * tapped item passes its travelMallId and hrefs to a detail screen chosen by
     * ToolUtil.getJumpPHref of its hrefs. Only HomeTicket, HomeDayTrip and HomeTourism lead
     * anywhere, and any other value leaves the tap without effect.
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendGoodsAdapter(recordsBeanList);
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", recordsBeanList.get(position).getTravelMallId());
                bundle.putString("hrefs", recordsBeanList.get(position).getHrefs());
                if ("HomeTicket".equals(ToolUtil.getJumpPHref(recordsBeanList.get(position).getHrefs()))) {
                    gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
                } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(recordsBeanList.get(position).getHrefs()))) {
                    gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
                } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(recordsBeanList.get(position).getHrefs()))) {
                    gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
                }
            }
        });
    }

    /*
     * 获取旅行商城分类列表
     * */
    public void getModuleList() {
        // Fetches the category tabs, tagging the request with this activity so it can be
        // cancelled. It sends the chosen language and the stored bearer token. Only a code of 200
        // with non-empty data builds tabs and triggers the first goods load. Any other code shows
        // the server message, and parse failures are only printed.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/DaHanConfig/ModuleType/type")
                //设置请求的tag,用于取消请求
                .tag(this)
                //设置请求头
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeTravelMall")
                //请求网络,在Callback回调更新
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //成功回调
                        LogUtils.d("获取旅行商城分类列表 = " + response.body());
                        try {
                            MoudleTypeListBean moudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (moudleTypeListBean.getCode() == 200) {
                                // With an empty tab list nothing is built and autoRefresh is never
                                // called, so the goods list stays empty.
                                if (moudleTypeListBean.getData().size() > 0) {
                                    mTabDataList.addAll(moudleTypeListBean.getData());
                                    initCategory(mTabDataList);
                                    // With "All", the first tab supplies the parent id and the
                                    // category header is hidden. autoRefresh then loads page 1
                                    // through the onRefresh listener from initFresh.
                                    if (href.equals("All")) {
                                        moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                        LogUtils.d("moduleTypePId == " + moduleTypePId);
                                        mLayoutCategory.setVisibility(View.GONE);
                                        mRefreshLayout.autoRefresh();
                                    } else {
                                        mRefreshLayout.autoRefresh();
                                        for (int i = 0; i < mTabDataList.size(); i++) {
                                            // Each tab whose href matches sets the parent id and
                                            // adds its children as category options. When none
                                            // match, moduleTypePId stays empty and the options are
                                            // left as they were.
                                            if (href.equals(mTabDataList.get(i).getHref())) {
                                                moduleTypePId = mTabDataList.get(i).getModuleTypeId();
                                                LogUtils.d("moduleTypePId == " + moduleTypePId);
                                                if (mTabDataList.get(i).getModuleTypeList().size() > 0) {
                                                    mLayoutCategory.setVisibility(View.VISIBLE);
                                                    for (MoudleTypeListBean.DataBean.ModuleTypeListBean bean : mTabDataList.get(i).getModuleTypeList()) {
                                                        FilterCommonList filterCommonList = new FilterCommonList();
                                                        filterCommonList.setChooseOrNot(0);
                                                        filterCommonList.setFilterId(bean.getModuleTypeId());
                                                        filterCommonList.setFilterName(bean.getName());
                                                        mInfoList.add(filterCommonList);
                                                    }
                                                    // The popup exists here only if a header was tapped
                                                    // before this response arrived.
                                                    if (mPopup != null) {
                                                        mPopup.setCategoryData(mInfoList);
                                                    }
                                                } else {
                                                    mLayoutCategory.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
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


    /*获取旅行商城商品列表*/
    public void getTravelMallList() {
        // Fetches one page of goods with every current filter. limit is sent as a string, and the
        // money type comes from ConstConfig. Responses may arrive in any order, so the page and
        // filter values read in the callback are the ones current at that moment.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/TravelMall/travelMallList")
                //设置请求的tag,用于取消请求
                .tag(this)
                //设置请求头
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                //设置请求的参数
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("cityId", cityId)
                .params("limit", String.valueOf(limit))
                .params("moduleTypeIds", moduleTypeChildId)
                .params("moduleTypePId", moduleTypePId)
                .params("page", page)
                .params("sort", sort)
                .params("title", keyword)
                //请求网络,在Callback回调更新
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //成功回调
                        LogUtils.d("旅行商城获取景点门票列表 == " + response.body());
                        try {
                            TravelGoodsBean travelGoodsBean = JSON.parseObject(response.body(), TravelGoodsBean.class);
                            // Both spinners are stopped whatever the code is, so a failed or empty
                            // response never leaves the layout loading.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            if (travelGoodsBean.getCode() == 200) {
                                // Page 1 replaces the whole list and later pages append to it.
                                // Fewer than limit records marks the last page and turns off
                                // load more. For example, with 10 per page, a third page of 4
                                // records leaves 24 items and no further loading. A last page of
                                // exactly 10 needs one more request that comes back empty.
                                if (page == 1) {
                                    if (travelGoodsBean.getData().getRecords().size() > 0) {
                                        if (travelGoodsBean.getData().getRecords().size() < limit) {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(travelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(recordsBeanList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(travelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(recordsBeanList);
                                        }
                                    } else {
                                        // An empty first page clears the list and shows the empty
                                        // view in place of stale results.
                                        recordsBeanList.clear();
                                        mAdapter.setNewData(recordsBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(MallSearchResultActivity.this, mRvRecyclerView));
                                    }
                                } else {
                                    if (travelGoodsBean.getData().getRecords().size() > 0) {
                                        if (travelGoodsBean.getData().getRecords().size() < limit) {
                                            recordsBeanList.addAll(travelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(recordsBeanList);
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            recordsBeanList.addAll(travelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(recordsBeanList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty later page leaves the shown list as it is and
                                        // turns off further load more.
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // A non-200 code clears the list only on page 1. On later pages
                                // the shown records stay, and page keeps its incremented value.
                                if (page == 1) {
                                    recordsBeanList.clear();
                                    mAdapter.setNewData(recordsBeanList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(MallSearchResultActivity.this, mRvRecyclerView));
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure still stops both spinners, but page is not stepped
                            // back.
                            e.printStackTrace();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request stops both spinners, and a failed load more goes back
                        // to the page already shown.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
