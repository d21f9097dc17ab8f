/*
 * Shows a paged, filterable list of scenic-spot and play entries. On create it starts a location
 * lookup, then fetches the module types. That result builds the top tab strip, fills the category
 * filters and requests the first page for the tab given by the "index" extra. Tab clicks, the
 * three filter headers with their shared popup, pull to refresh and load more all write the filter
 * fields and page counter that getPlayList reads when it builds each request. The search view
 * sends typed text to a suggestion request and opens detail or result screens from suggestions,
 * history tags or submitted queries.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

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
import com.galrovo.koreantourism.adapter.home.search.PlayAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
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
 * Every filter value lives in a field, so any trigger (tab click, popup choice, refresh, load
 * more) can rebuild the list request from the same state. One adapter serves the list over
 * playBeanList, which is cleared or appended in place.
 */
public class PlayActivityV2 extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_moudle_type)
    LinearLayout mTvMoudleType;
    @BindView(R.id.titleLine)
    View mTitleLine;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;

    //城市
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    //品类
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    //更多筛选
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.toTop)
    ImageView mToTop;
    @BindView(R.id.searchView)
    CommonSearchView mSearchView;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;


    /**
     * Top-level module types from getModuleList. Each entry's own module type list gives the
     * category filters for that tab, and positions here match the tab indices.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * Category filter entries for the selected tab. This same list object is handed to the popup
     * constructor and to setCategoryData, and it is cleared and refilled in place on each tab
     * click.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();

    /**
     * Created on the first click of any of the three filter headers and reused afterwards.
     * showPopWithType picks the panel it shows: 1 for city, 2 for category, 3 for sort.
     */
    private TravelInfoPopup2 mPopup;
    /**
     * 1-based page sent as "page". Load more raises it before the request, and a failed later page
     * lowers it again.
     */
    private int currentPage = 1;
    /**
     * Page size sent as "size". It is also the threshold below which a returned page is treated as
     * the last one.
     */
    private int limit = 10;
    /**
     * Backing list of mAdapter. Page 1 replaces its contents and later pages append to it.
     */
    private List<PlayBean.DataBean.ListBean> playBeanList = new ArrayList<>();
    private PlayAdapter mAdapter;
    /**
     * Suggestion rows. getSearchList replaces the reference on each success, so item clicks read
     * the newest suggestions.
     */
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();
    private SearchListBean searchListBean;
    //必要参数暂存数据
    private String cityId = "";             //城市id
    private String moduleTypePId = "";              //品类分类id
    /**
     * Child category id chosen in the popup and sent as moduleTypeId. A tab click clears it to
     * empty, so an old child filter never carries over to a new parent.
     */
    private String moduleTypeChildId = "";
    private String sort = "popular";        //排序 默认为热门
    /**
     * Coordinate string "longitude,latitude" written by the location callback. Requests built
     * before the first fix send an empty string.
     */
    private String mLocaltion = "";
    /**
     * Open state of each filter header. A header click toggles its own flag, and the dismiss
     * callback set in popClickListener clears all three.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;
    private String keyword = "";        //关键字
    /**
     * Tab position from the "index" extra, 0 when absent. It picks the tab selected at start and
     * the module whose categories and list load first.
     */
    private int index1 = 0;
    /**
     * Last parsed list response, replaced on every successful getPlayList.
     */
    private PlayBean playBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any listener is set, because every view field is
        // injected by it. getPower runs before initData so a location fix can arrive before the
        // first list request, though nothing waits for it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_v2);
        ButterKnife.bind(this);
        index1 = getIntent().getIntExtra("index", 0);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back first closes an open filter popup and resets all three headers to grey with
                // down arrows and their flags to false. Only when there is no popup, or it is
                // hidden, does back finish the activity.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));

                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));

                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));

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
                // The right title button opens the search panel, passing "play".
                mSearchView.openSearch("play");
            }
        });
        mSearchView.setFlowLayoutclickListener(new CommonSearchView.FlowLayoutclickListener() {
            @Override
            public void onClick(View v, int position) {
                LogUtils.d("mHistorySearchLists == " + mSearchView.mHistorySearchLists.size());
                // A history tag opens the result screen with that tag's name as keyWord, read from
                // the view's history list at the tapped position.
                Intent mIntent = new Intent(PlayActivityV2.this, PlaySearchResultActivity.class);
                mIntent.putExtra("keyWord", mSearchView.mHistorySearchLists.get(position).getName());
                startActivity(mIntent);
            }
        });
        getPower();
        initData();
    }

    /**
     * Each filter header first flips its own flag. It turns blue with an up arrow when opening and
     * grey with a down arrow when closing; for example, with isCity false a city tap turns the
     * city header blue and sets isCity true. Then, if the shared popup is open, any header tap
     * closes it and greys that header; otherwise it shows the panel for that header.
     */
    @OnClick({R.id.layout_city, R.id.layout_hotRecommend, R.id.layout_category, R.id.toTop})
    public void onViewClicked(View view) {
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
                    // The check uses the popup's own state, not isCity, so tapping city while
                    // another panel is open closes that panel instead of switching to the city
                    // panel.
                    if (mPopup.isShow()) {
                        mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        // The reused popup may last have shown another panel, so it is switched to
                        // the city panel before it is shown.
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    // On first use the popup is built anchored under the title line, with the
                    // header's panel type, the shared mInfoList and "HomeScenicSpotSort". The
                    // choice and dismiss listeners are then registered once; later taps reuse this
                    // popup.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 1, mInfoList, "HomeScenicSpotSort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_category:
                //品类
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
                        // Switches the reused popup to the category panel, which lists mInfoList
                        // for the current tab.
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 2, mInfoList, "HomeScenicSpotSort")).show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                //筛选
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
                        // Switches the reused popup to the sort panel, whose choice supplies the
                        // sort parameter.
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 3, mInfoList, "HomeScenicSpotSort")).show();
                    popClickListener();
                }
                break;
            case R.id.toTop: {
                //回到顶部
                mRvRecyclerView.smoothScrollToPosition(0);
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the search field each time the screen returns, for example after a result or
        // detail screen was opened from a search.
        mSearchView.mEtSearch.setText("");
    }

    private void initData() {
        // The adapter and refresh listeners are set up before getModuleList is called, because its
        // response calls getPlayList, which writes into mAdapter and mRefreshLayout.
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();
        mRvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Visibility changes only while the first visible row is at most 11: rows 6 to 11
                // show the button and rows 0 to 5 hide it. For example, first row 8 shows it,
                // first row 3 hides it, and first row 20 leaves it as it was.
                if (layoutManager.findFirstVisibleItemPosition() <= 11) {
                    if (layoutManager.findFirstVisibleItemPosition() > 5) {
                        mToTop.setVisibility(View.VISIBLE);
                    } else {
                        mToTop.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Called once, right after the popup is created, so the listeners stay attached for the
     * popup's whole life.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int chooseType, String type, String text, String id, String renqi) {
                // Each recognised choice stores its value, writes the chosen text into its header,
                // greys that header with a down arrow, clears its flag and reloads from page 1.
                // The popup is then dismissed whatever the type.
                if ("chooseCity".equals(type)) {
                    //筛选的城市id
                    cityId = id;
                    mTvCity.setText(text);
                    mTvCity.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));
                    mIvDestination.setImageDrawable(ContextCompat.getDrawable(PlayActivityV2.this, R.drawable.filter_down));
                    isCity = false;
                    // An empty city id is sent as is, so the request carries whatever the popup
                    // passed for the chosen city.
                    getRefreshData();
                } else if ("chooseInfoType".equals(type)) {
                    mTvCategory.setText(text);
                    mTvCategory.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(PlayActivityV2.this, R.drawable.filter_down));
                    isCategory = false;
                    // The child id joins the current parent id; both are sent in the next request.
                    moduleTypeChildId = id;
                    getRefreshData();
                } else if ("chooseRecommend".equals(type)) {
                    mTvHotRecommend.setText(text);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(PlayActivityV2.this, R.drawable.filter_down));
                    isHot = false;
                    // The renqi value becomes the sort parameter, replacing the default "popular"
                    // until another sort is chosen.
                    sort = renqi;
                    getRefreshData();
                }
                mPopup.dismiss();
            }
        });
        // Resets all three headers and flags, so closing the popup leaves no header marked as
        // open.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));

                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));

                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));

                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    private void initSearchListener() {
        // Hands the empty initial list to the view; getSearchList later swaps in each new
        // suggestion list.
        mSearchView.setListData(mSearchList);
        mSearchView.setOnQueryTextListener(new CommonSearchView.OnQueryTextListener() {
            // A submitted query opens the result screen with the raw text as keyWord; the list on
            // this screen is not filtered by it.
            @Override
            public boolean onQueryTextSubmit(String query) {
                //根据搜索条件搜索
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", query);
                gotoActivity(PlaySearchResultActivity.class, bundle, false);
                return true;
            }

            // Every text change sends its own suggestion request, and each successful response
            // replaces the list shown.
            @Override
            public boolean onQueryTextChange(String newText) {
                //根据用户输入的信息获取联想信息
                getSearchList(newText);
                return true;
            }
        });

        mSearchView.setOnSearchClickListener(new CommonSearchView.OnSearchItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mSearchList.get(position).getId());
                bundle.putString("hrefs", mSearchList.get(position).getHrefs());
                // Routing depends only on what ToolUtil.getJumpPHref returns for the row's hrefs.
                // "HomeAttractions" opens the scenic-spot detail, and any other value opens the
                // food detail. Both screens receive the row's id and hrefs.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mSearchList.get(position).getHrefs()))){
                    //去景点详情
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    //去美食详情
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }
            }
        });
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // resetNoMoreData turns load more back on after an earlier page was marked as the
                // last.
                mRefreshLayout.resetNoMoreData();
                currentPage = 1;
                getPlayList(moduleTypePId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. onError in getPlayList lowers it again if
                // that page fails, so the next load more retries the same page.
                currentPage++;
                getPlayList(moduleTypePId);
            }
        });
    }

    /**
     * Does the same reset as a pull to refresh, but without the refresh animation. It is used
     * after a filter or tab change so the new filter starts from page 1 with load more turned back
     * on.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getPlayList(moduleTypePId);
    }

    /**
     * Builds the tab strip from the module types. No ViewPager drives it, so selection is moved by
     * hand both on click and at the end of this method.
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths and the strip can scroll instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return moduleTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color22));//未选中字色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PlayActivityV2.this, R.color.AppColor));//选中字色
                simplePagerTitleView.setText(moduleTypeList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both calls are needed to move the highlighted title and the underline to
                        // the clicked tab.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        // Selecting a parent clears the child id and resets the category header to
                        // "all categories", so the next request filters by the parent alone.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        moduleTypeChildId = "";
                        mTvCategory.setTextColor(ContextCompat.getColor(PlayActivityV2.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        mIvCategory.setImageDrawable(ContextCompat.getDrawable(PlayActivityV2.this, R.drawable.filter_down));
                        // The reload is sent before mInfoList is rebuilt. The request does not
                        // read mInfoList, so this order does not change what is fetched.
                        getRefreshData();


                        // The popup holds this same list object, so clearing and refilling it in
                        // place, plus setCategoryData when the popup exists, gives it the new
                        // tab's categories.
                        mInfoList.clear();
                        if (moduleTypeList.get(index).getModuleTypeList().size() > 0) {
                            mLayoutCategory.setVisibility(View.VISIBLE);
                            for (int i = 0; i < moduleTypeList.get(index).getModuleTypeList().size(); i++) {
                                FilterCommonList filterCommonList = new FilterCommonList();
                                filterCommonList.setChooseOrNot(0);
                                filterCommonList.setFilterId(moduleTypeList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                                filterCommonList.setFilterName(moduleTypeList.get(index).getModuleTypeList().get(i).getName());
                                mInfoList.add(filterCommonList);
                            }
                            if (mPopup != null) {
                                mPopup.setCategoryData(mInfoList);
                            }
                        } else {
                            // A tab with no child types hides the category header, so no empty
                            // category panel can be opened.
                            mLayoutCategory.setVisibility(View.GONE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title text width, 1.4 dp high with 1 dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(PlayActivityV2.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(1.4f));
                indicator.setRoundRadius(DensityUtil.dip2px(1f));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Only marks the starting tab. The list for index1 was already requested in getModuleList
        // before this runs.
        mMagicIndicator.onPageSelected(index1);
        mMagicIndicator.onPageScrolled(index1, 0, 0);
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PlayAdapter(playBeanList);
        // Load more comes from SmartRefreshLayout's listener, so the adapter's own load more is
        // turned off to avoid a second trigger.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // A row click routes like a suggestion click: the hrefs decide between the
                // scenic-spot and food detail screens.
                bundle.putString("id", playBeanList.get(position).getId());
                bundle.putString("hrefs", playBeanList.get(position).getHrefs());
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(playBeanList.get(position).getHrefs()))){
                    //去景点详情
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    //去美食详情
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }
            }
        });
    }

    // 获取景点玩乐分类模块
    public void getModuleList() {
        // Both headers are read when the request is built: the selected language, and a bearer
        // token from preferences, which is empty when none is stored.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/ModuleType/type")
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
                            // Only code 200 shows the module bar and builds tabs. Any other code
                            // shows the server message as a toast.
                            if (moudleTypeListBean.getCode() == 200) {
                                mTvMoudleType.setVisibility(View.VISIBLE);
                                if (moudleTypeListBean.getData().size() > 0) {
                                    // Appends to mTabDataList, which starts empty; this request is
                                    // made once, from onCreate.
                                    mTabDataList.addAll(moudleTypeListBean.getData());
                                    // If index1 is past the end, for example index 5 with 3
                                    // modules, no list is requested and no categories are built,
                                    // but the tab strip is still created.
                                    if (mTabDataList.size() > index1) {
                                        moduleTypePId = mTabDataList.get(index1).getModuleTypeId();
                                        getPlayList(moduleTypePId);
                                        if (mTabDataList.get(index1).getModuleTypeList().size() > 0) {
                                            mLayoutCategory.setVisibility(View.VISIBLE);
                                            // Builds one unchosen filter entry per child type of
                                            // the starting tab, holding its id and name.
                                            for (int i = 0; i < mTabDataList.get(index1).getModuleTypeList().size(); i++) {
                                                FilterCommonList filterCommonList = new FilterCommonList();
                                                filterCommonList.setChooseOrNot(0);
                                                filterCommonList.setFilterId(mTabDataList.get(index1).getModuleTypeList().get(i).getModuleTypeId());
                                                filterCommonList.setFilterName(mTabDataList.get(index1).getModuleTypeList().get(i).getName());
                                                mInfoList.add(filterCommonList);
                                            }
                                            if (mPopup != null) {
                                                mPopup.setCategoryData(mInfoList);
                                            }
                                        } else {
                                            mLayoutCategory.setVisibility(View.GONE);
                                        }

                                    }
                                    initCategory(mTabDataList);
                                }
                            } else {
                                ToastUtil.showToast("" + moudleTypeListBean.getMessage());
                            }
                        } catch (Exception e) {
                            // A parse failure or missing field ends here, leaving the screen
                            // without tabs or list.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //获取景点玩乐列表
    public void getPlayList(String moduleTypePId) {
        // The parameter shadows the field of the same name, and every caller passes the field. All
        // other filters are read from fields when the request is built, so a change made after
        // this call does not alter a request already sent.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/ScenicSpot/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("coordinate", mLocaltion)
                .params("keyword", keyword)
                .params("moduleTypeId", moduleTypeChildId)
                .params("moduleTypePId", moduleTypePId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", currentPage)
                .params("size", limit)
                .params("sort", sort)
                .params("userId", SharePrefUtil.getString(PlayActivityV2.this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐列表 = " + response.body());
                        try {
                            // Both indicators stop before parsing, so a body that fails to parse
                            // does not leave them running.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            playBean = JSON.parseObject(response.body(), PlayBean.class);
                            // A code other than 200 leaves the list and page counter as they were.
                            if (200 == playBean.getCode()) {
                                if (currentPage == 1) {
                                    if (playBean.getData().getList().size() > 0) {
                                        // A page shorter than limit, which is sent as size, is
                                        // taken as the last one; with 23 results the pages hold
                                        // 10, 10 and 3, and only the third marks no more data.
                                        if (playBean.getData().getList().size() < limit) {
                                            playBeanList.clear();
                                            playBeanList.addAll(playBean.getData().getList());
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            playBeanList.clear();
                                            playBeanList.addAll(playBean.getData().getList());
                                        }
                                        mAdapter.setNewData(playBeanList);
                                    } else {
                                        // An empty first page clears the rows and shows the empty
                                        // view instead of keeping the old filter's results.
                                        playBeanList.clear();
                                        mAdapter.setNewData(playBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(PlayActivityV2.this, mRvRecyclerView));
                                    }
                                } else {
                                    // A later page is appended. For example, with 10 rows shown
                                    // and a page of 4, the list holds 14 and load more stops.
                                    if (playBean.getData().getList().size() < limit) {
                                        playBeanList.addAll(playBean.getData().getList());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        playBeanList.addAll(playBean.getData().getList());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Both indicators stop so the user can pull or load again after a failure.
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failure on a later page keeps the loaded rows and steps the page back.
                        // A failure on the first page clears the whole list and shows the empty
                        // view.
                        mAdapter.loadMoreComplete();
                        if (currentPage > 1) {
                            currentPage--;
                            return;
                        }
                        playBeanList.clear();
                        mAdapter.setNewData(playBeanList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(ToolUtil.getEmptyView(PlayActivityV2.this, mRvRecyclerView));
                    }
                });
    }

    //景点搜索联想
    public void getSearchList(String searchKeyword) {
        // Requests the first page of suggestions, limit rows, for the keyword, with an empty
        // cityId and href "HomeScenicSpot". Page and size go as strings here.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", "")
                .params("href", "HomeScenicSpot")
                .params("keyword", searchKeyword)
                .params("page", "1")
                .params("size", String.valueOf(limit))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点玩乐搜索列表  = " + response.body());
                        try {
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);
                            if (200 == searchListBean.getCode()) {
                                // Replaces the list reference instead of copying rows, so the view
                                // and the item click handler both read this new list.
                                mSearchList = searchListBean.getData().getList();
                                mSearchView.setListData(mSearchList);
                                // Hides the history tags so the suggestions take their place.
                                mSearchView.mHistoryLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure is only logged, and the previous suggestions stay on screen.
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }

    public void getPower() {
        // The callback is registered before positioning starts; each call overwrites mLocaltion,
        // which the next list request then sends.
        ConstConfig.getInstance().setLocaltion(new GetAMapLocalCallback() {
            @Override
            public void getLocal(Double latitude, Double longitude) {
                LogUtils.d("定位坐标点 = " + longitude + "," + latitude);
                // Longitude comes first; for example, latitude 37.5 and longitude 127.0 give
                // "127.0,37.5".
                mLocaltion = longitude + "," + latitude;
            }
        });
        ConstConfig.getInstance().startPositioning();
    }
}
