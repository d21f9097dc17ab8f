/*
 * Shows a paged list of attractions for one city. The list can be narrowed by a strip of top-level
 * module-type tabs, a child-category popup and a sort popup, and there is a keyword search box.
 * onCreate starts the location lookup and wires the title bar. initData then reads the city and
 * category extras, sets up the list, paging and search, and calls getModuleList, whose response
 * picks the starting tab, fills the child-category data and makes the first getPlayList call.
 * Every filter change goes through getRefreshData or the refresh and load-more listeners into
 * getPlayList, which sends the shared filter fields as request parameters. A sequence counter lets
 * only the latest list request update the screen.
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
import com.galrovo.koreantourism.adapter.home.search.PlayAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.ui.popwindow.CityTravelInfoPopup2;
import com.galrovo.koreantourism.util.CommonUtils;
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
 * The bound view fields are injected by ButterKnife in onCreate, so none of them may be touched
 * before setContentView and bind have run.
 */
public class CityPlayActivityV2 extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.searchView)
    CommonSearchView mSearchView;
    @BindView(R.id.tv_moudle_type)
    LinearLayout mTvMoudleType;
    /**
     * Top-level module types from getModuleList, indexed by tab position; each entry's
     * getModuleTypeList holds the children that feed the category popup. Filled by addAll on a
     * successful response.
     */
    private List<MoudleTypeListBean.DataBean> moduleTypeList = new ArrayList<>();
    /**
     * Child categories of the selected tab, in popup form. The same list object is passed to the
     * popup constructor and to setCategoryData, and it is cleared and refilled in place on each
     * tab tap.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Created lazily on the first category or sort click, then reused for both, switching content
     * with showPopWithType(2) or (3). It stays null until then, and every caller checks for that.
     */
    private CityTravelInfoPopup2 mPopup;//全局弹窗
    /**
     * One-based page sent as the page parameter. Refresh and filter changes reset it to 1;
     * load-more raises it before the request, and a failed load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * Raised by each getPlayList call. A callback whose captured number differs from it belongs to
     * an older request and returns without touching the list.
     */
    private int mPlayRequestSeq = 0;
    /**
     * Page size, and also the end-of-data threshold: a page with fewer than 10 items means there
     * are no more pages.
     */
    private int limit = 10;
    /**
     * Backing list of mAdapter, and setNewData is passed this same list, so the shown rows change
     * by clearing or adding here and then notifying.
     */
    private List<PlayBean.DataBean.ListBean> playBeanList = new ArrayList<>();
    private PlayAdapter mAdapter;
    /**
     * Suggestions for the text in the search box. Each successful getSearchList response replaces
     * this field with a new list, and the item-click listener reads the field, so it always
     * indexes the latest suggestions.
     */
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();
    private String cityId = "";
    private String moduleTypePId = "";//父类id
    /**
     * An empty string means no child filter; it is cleared whenever a different tab is tapped.
     */
    private String moduleTypeChildId = "";//子类id
    /**
     * Sent as the sort parameter; it starts as "popular" and takes the value chosen in the sort
     * popup.
     */
    private String sort = "popular";
    /**
     * Written in longitude-then-latitude order by the location callback in getPower; requests
     * built before that callback has run send the empty string.
     */
    private String mLocaltion = "";//定位坐标100.111,20
    private String cityName = "";
    /**
     * True while the category button is drawn highlighted (blue text, up arrow). Each click on the
     * button flips it, and every popup dismissal resets it and isHot to false.
     */
    boolean isCategory;
    boolean isHot;
    private SearchListBean searchListBean;
    /**
     * Sent as the keyword parameter of list requests; searches typed in the box open
     * CityPlayResultActivity rather than changing it.
     */
    private String keyword = "";
    /**
     * Intent extra naming the starting tab. "all" selects the first module type; any other value
     * is matched against each module type's href in getModuleList.
     */
    private String category = "";
    /**
     * Set in getModuleList from category and used by initCategory to preselect a tab; it stays 0
     * when no href matches.
     */
    private int tabIndex;//默认第0项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_v2);
        ButterKnife.bind(this);
        // Location lookup starts before any list request; the coordinate it yields is only read
        // when getPlayList builds its parameters.
        getPower();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // While the filter popup is open, the back arrow closes it and returns every
                // filter button to its idle look instead of leaving; otherwise it finishes the
                // activity.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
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
                // The right title button opens the search overlay, tagged "cityPlay".
                mSearchView.openSearch("cityPlay");
            }
        });
        // Tapping a history entry opens the result screen with that entry's name as the keyword,
        // plus this screen's city name and id.
        mSearchView.setFlowLayoutclickListener(new CommonSearchView.FlowLayoutclickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(CityPlayActivityV2.this, CityPlayResultActivity.class);
                intent.putExtra("keyWord", mSearchView.mHistorySearchLists.get(position).getName());
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityId", cityId);
                startActivity(intent);
            }
        });

        // initData writes to bound views and builds the list, so it has to run after
        // ButterKnife.bind.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the search text on every return to this screen, so text typed before opening a
        // result or detail screen is not left in the box.
        mSearchView.mEtSearch.setText("");
    }

    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // City header clicks are accepted but have no effect; the city comes only from the
            // intent extra.
            case R.id.layout_city:

                break;
            case R.id.layout_category:

                // The highlight is flipped first, then the popup is opened or closed. If the popup
                // was already showing, this click closes it, so the highlight just applied is put
                // back to idle.
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        // Popup already exists: switch it to the child-category page (type 2) and
                        // show it.
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    // First open: build the popup anchored to mTitleLine with type 2 and the
                    // shared mInfoList. popClickListener must follow, because it registers
                    // listeners on mPopup.
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(CityPlayActivityV2.this)
                            .atView(mTitleLine)//设置依附在哪个布局上显示
                            .asCustom(new CityTravelInfoPopup2(this, 2, mInfoList, "HomeScenicSpotSort"))
                            .show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                // Same toggle-then-open logic as the category button, but for the sort popup page.
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        // Existing popup switches to the sort page (type 3) before showing.
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    // First open from the sort button builds the popup directly on page 3 with the
                    // same shared list; the category page later reuses this instance.
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(CityPlayActivityV2.this)
                            .atView(mTitleLine)//设置依附在哪个布局上显示
                            .asCustom(new CityTravelInfoPopup2(this, 3, mInfoList, "HomeScenicSpotSort"))
                            .show();
                    popClickListener();
                }
                break;
        }
    }

    private void initData() {
        // getStringExtra returns null for a missing key, so any missing extra replaces the
        // empty-string default with null.
        category = getIntent().getStringExtra("category");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        mTvCity.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
        mTvCity.setText(cityName);
        mIvDestination.setImageDrawable(ContextCompat.getDrawable(CityPlayActivityV2.this, R.drawable.filter_down));
        // The adapter, paging and search listeners are set up before getModuleList, because its
        // response makes the first getPlayList call, and that call fills mAdapter.
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();//获取模块分类
    }

    /**
     * 全局弹窗的点击事件
     */
    private void popClickListener() {
        // One listener handles every popup choice; type tells which page the choice came from, and
        // the id or sort values are used accordingly.
        mPopup.setPopOnClickListener(new CityTravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String type, String name, String id, String sort) {
                if ("chooseCity".equals(type)) {
                    //选择目的地

                } else if ("chooseInfoType".equals(type)) {
                    //选择信息类型
                    mTvCategory.setText(name);
                    mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(CityPlayActivityV2.this, R.drawable.filter_down));
                    isCategory = false;
                    // A child-category choice stores its id as the child filter and reloads from
                    // page 1 with paging re-enabled.
                    moduleTypeChildId = id;//子类id数据
                    getRefreshData();
                } else if ("chooseRecommend".equals(type)) {
                    //选择更多筛选项
                    mTvHotRecommend.setText(name);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(CityPlayActivityV2.this, R.drawable.filter_down));
                    isHot = false;
                    // Qualified with the outer class because the parameter sort shadows the field
                    // of the same name.
                    CityPlayActivityV2.this.sort = sort;//排序id
                    getRefreshData();
                }
                // The popup closes after every choice, including "chooseCity", which changes no
                // filter here.
                mPopup.dismiss();
            }
        });
        // However the popup closes, every header button returns to its idle colour and arrow and
        // both flags clear, so the next click highlights again.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                isCategory = false;
                isHot = false;
            }
        });
    }

    /**
     * 搜索结果的更改监听
     */
    private void initSearchListener() {
        // The search view receives the current list object now; getSearchList passes each new list
        // again, because it replaces the field instead of filling this object.
        mSearchView.setListData(mSearchList);
        mSearchView.setOnQueryTextListener(new CommonSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting opens the result screen with the query, the city id and the city name
                // currently shown in the header.
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", query);
                bundle.putString("cityId", cityId);
                bundle.putString("cityName", mTvCity.getText().toString().trim());
                gotoActivity(CityPlayResultActivity.class, bundle, false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change issues its own suggestion request, and no response is compared
                // with the current text, so the list shows whichever response arrives last.
                getSearchList(newText);
                return true;
            }
        });
        mSearchView.setOnSearchClickListener(new CommonSearchView.OnSearchItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Suggestions without hrefs are ignored. When ToolUtil.getJumpPHref returns
                // "HomeAttractions" for hrefs, attraction details open; any other value opens the
                // food details screen.
                if (!CommonUtils.isEmpty(mSearchList.get(position).getHrefs())) {
                    String hrefs = mSearchList.get(position).getHrefs();
                    Bundle bundle = new Bundle();
                    bundle.putString("hrefs", hrefs);
                    bundle.putString("id", mSearchList.get(position).getId());
                    if ("HomeAttractions".equals(ToolUtil.getJumpPHref(hrefs))) {
                        gotoActivity(PlayDetailsActivity.class, bundle, false);
                    } else {
                        gotoActivity(FoodDetailsActivity.class, bundle, false);
                    }
                }

            }
        });
    }

    /**
     * 刷新
     */
    private void initFresh() {
        // Pull-to-refresh reloads from page 1 but, unlike getRefreshData, does not call
        // resetNoMoreData.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                currentPage = 1;
                getPlayList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError in getPlayList steps it back,
                // so the next load-more asks for the same page again.
                currentPage++;
                getPlayList();

            }
        });
    }

    /**
     * Used for filter changes. It clears the no-more-data state left by an earlier short page so
     * scrolling can load again, then reloads page 1.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getPlayList();
    }

    /**
     * Builds the tab strip with one title per module type and a line indicator under the selected
     * title, then preselects tabIndex. No pager is attached, so selection is moved by calling
     * onPageSelected and onPageScrolled directly.
     */
    private void initCategory(final List<MoudleTypeListBean.DataBean> moduleTypeList) {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural width instead of sharing the strip's
        // width evenly.
        mCommonNavigator.setAdjustMode(false);
        //初始化标题内容
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                // Reads the list passed in, which is the same moduleTypeList field, so the tab
                // count follows that list.
                return moduleTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color22));
                //选中文字颜色
                titleView.setSelectedColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.colorTabBlue));
                titleView.setText(moduleTypeList.get(index).getName());
                titleView.setNormalSize(15);
                titleView.setSelectedSize(15);
                //点击选择索引，从第0开始
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With no pager attached, these two calls are what move the highlight and
                        // the indicator to the tapped tab.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        // A new parent tab clears the child filter and empties the visible list at
                        // once, so the previous tab's rows are not shown while page 1 loads.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        moduleTypeChildId = "";//子类选择状态清空
                        playBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                        mTvCategory.setTextColor(ContextCompat.getColor(CityPlayActivityV2.this, R.color.color33));
                        // The category button label goes back to the all-categories text, because
                        // the child filter was just cleared.
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        getRefreshData();//一级目录点击刷新数据
                        //刷新popup数据
                        mInfoList.clear();
                        // The child list is rebuilt in place from the tapped tab's children, each
                        // unselected, and an existing popup gets the refreshed list. A tab with no
                        // children hides the category button and leaves mInfoList empty.
                        if (moduleTypeList.get(index).getModuleTypeList().size() > 0) {
                            mLayoutCategory.setVisibility(View.VISIBLE);
                            for (int i = 0; i < moduleTypeList.get(index).getModuleTypeList().size(); i++) {
                                FilterCommonList mFilterCommonList = new FilterCommonList();
                                mFilterCommonList.setChooseOrNot(0);
                                mFilterCommonList.setFilterId(moduleTypeList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                                mFilterCommonList.setFilterName(moduleTypeList.get(index).getModuleTypeList().get(i).getName());
                                mInfoList.add(mFilterCommonList);
                            }
                            if (mPopup != null) {
                                mPopup.setCategoryData(mInfoList);
                            }
                        } else {
                            //没有子类的情况下 筛选栏 是隐藏的
                            mLayoutCategory.setVisibility(View.GONE);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //初始化指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(CityPlayActivityV2.this, R.color.colorTabBlue));
                // The indicator line is 2 dp high with 1 dp rounded ends, converted to pixels by
                // DensityUtil.dip2px.
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });

        // Preselects the tab chosen in getModuleList; for example, index 2 when category matched
        // the third module type's href.
        mMagicIndicator.setNavigator(mCommonNavigator);
        mMagicIndicator.onPageSelected(tabIndex);
        mMagicIndicator.onPageScrolled(tabIndex, 0, 0);
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PlayAdapter(playBeanList);
        // The adapter's own load-more is turned off; paging comes only from the SmartRefreshLayout
        // load-more listener.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Rows open the same detail screens as search suggestions: PlayDetailsActivity
                // when the parsed hrefs is "HomeAttractions", FoodDetailsActivity otherwise.
                bundle.putString("id", playBeanList.get(position).getId());
                //判断true；进入景点详情，false:进入餐厅详情
                bundle.putString("hrefs", playBeanList.get(position).getHrefs());
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(playBeanList.get(position).getHrefs()))) {
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }
            }
        });
    }

    public void getPlayList() {
        // Captures this call's number. For example, a load-more sends request 3, then a tab tap
        // sends request 4 before 3 answers; response 3 is then dropped and only page 1 of the new
        // tab is shown.
        final int requestSeq = ++mPlayRequestSeq;
        // All filter state goes out as query parameters. An empty moduleTypeId means no child
        // filter, and userId and the bearer token come from shared preferences with empty
        // defaults.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/ScenicSpot/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("coordinate", mLocaltion)
                .params("keyword", keyword)
                .params("moduleTypeId", moduleTypeChildId)//子类id
                .params("moduleTypePId", moduleTypePId)//父类id
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", currentPage)
                .params("size", limit)
                .params("sort", sort)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐列表 = " + response.body());
                        // Stale responses return before touching spinners or the list; the newer
                        // request will finish them.
                        if (requestSeq != mPlayRequestSeq) {
                            return;
                        }
                        try {
                            // Both spinners are stopped before parsing, so they stop even if
                            // parsing throws into the catch below.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            PlayBean playBean = JSON.parseObject(response.body(), PlayBean.class);
                            // Only code 200 changes the list; any other code leaves the rows as
                            // they were, with no message.
                            if (200 == playBean.getCode()) {
                                mTvMoudleType.setVisibility(View.VISIBLE);
                                // Page 1 replaces the rows. For example, 7 items (fewer than limit
                                // 10) are shown and load-more is switched off, while exactly 10
                                // items leave load-more on.
                                if (currentPage == 1) {
                                    if (playBean.getData().getList().size() > 0) {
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
                                        // An empty first page clears the rows and installs the
                                        // shared empty view from ToolUtil.getEmptyView.
                                        playBeanList.clear();
                                        mAdapter.setNewData(playBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(CityPlayActivityV2.this, mRvRecyclerView));
                                    }
                                } else {
                                    // Later pages append. A short page ends paging, and so does an
                                    // empty page after a full one, since 0 is below 10.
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
                        super.onError(response);
                        // An error from an older request leaves currentPage and the spinners to
                        // the newer request.
                        if (requestSeq != mPlayRequestSeq) {
                            return;
                        }
                        mAdapter.loadMoreComplete();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // A failed load-more steps currentPage back, so the next pull asks for the
                        // same page; page 1 is never decremented.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Fetches the module types for the attraction section. On success it picks the starting tab
     * from category, sends the first list request, prepares the category popup data and builds the
     * tab strip.
     */
    public void getModuleList() {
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
                            if (moudleTypeListBean.getCode() == 200) {
                                if (moudleTypeListBean.getData().size() > 0) {
                                    moduleTypeList.addAll(moudleTypeListBean.getData());
                                    for (int i = 0; i < moduleTypeList.size(); i++) {
                                        // With category "all", the first module type is used and
                                        // the loop stops at once. Otherwise each module type whose
                                        // href equals category sets tabIndex and sends a request;
                                        // if several match, the last one wins through the sequence
                                        // check. If none match, no list request is sent here and
                                        // tabIndex stays 0.
                                        if ("all".equals(category)) {
                                            //全部
                                            moduleTypePId = moduleTypeList.get(0).getModuleTypeId();
                                            moduleTypeChildId = "";
                                            tabIndex = 0;
                                            getPlayList();
                                            break;
                                        } else if (category.equals(moduleTypeList.get(i).getHref())) {
                                            tabIndex = i;
                                            moduleTypePId = moduleTypeList.get(i).getModuleTypeId();
                                            moduleTypeChildId = "";
                                            getPlayList();
                                        }

                                    }
                                    // The child-category data is built for the chosen tab; when
                                    // that tab has no children the category button keeps its
                                    // layout visibility and mInfoList stays empty.
                                    if (moduleTypeList.get(tabIndex).getModuleTypeList().size() > 0) {
                                        mLayoutCategory.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < moduleTypeList.get(tabIndex).getModuleTypeList().size(); i++) {
                                            LogUtils.d("getModuleTypeList == " + moduleTypeList.get(tabIndex).getModuleTypeList().get(i).getName());
                                            FilterCommonList mFilterCommonList = new FilterCommonList();
                                            mFilterCommonList.setChooseOrNot(0);
                                            mFilterCommonList.setFilterId(moduleTypeList.get(tabIndex).getModuleTypeList().get(i).getModuleTypeId());
                                            mFilterCommonList.setFilterName(moduleTypeList.get(tabIndex).getModuleTypeList().get(i).getName());
                                            mInfoList.add(mFilterCommonList);
                                        }
                                        // The list is handed to the popup only if it already
                                        // exists; otherwise the popup receives mInfoList through
                                        // its constructor on first open.
                                        if (mPopup != null) {
                                            mPopup.setCategoryData(mInfoList);
                                        }
                                    }
                                    // The tabs are built last, after tabIndex is known, so
                                    // initCategory can preselect it.
                                    initCategory(moduleTypeList);
                                }
                            } else {
                                // A non-200 code shows the server's message; the tab strip is not
                                // built in that case.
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
     * Fetches the first page of up to limit (10) suggestions for the typed text within this city.
     * It uses a plain StringCallback rather than the StringDialogCallback used by the other
     * requests.
     */
    public void getSearchList(String data) {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("href", "HomeScenicSpot")
                .params("keyword", data)
                .params("page", "1")
                .params("size", String.valueOf(limit))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("景点玩乐搜索列表  = " + response.body());
                        try {
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);
                            if (200 == searchListBean.getCode()) {
                                // Replaces the field with the response list and passes it to the
                                // search view, then hides the history section so the suggestions
                                // show instead.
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
                        // Failures are only logged; the previous suggestions stay in place.
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }

    /**
     * Registers the location callback, then starts positioning. The fix is stored as
     * "longitude,latitude", so longitude 126.97 and latitude 37.56 become "126.97,37.56", and only
     * getPlayList calls built after that send it.
     */
    public void getPower() {
        ConstConfig.getInstance().setLocaltion(new GetAMapLocalCallback() {
            @Override
            public void getLocal(Double latitude, Double longitude) {
                LogUtils.d("定位坐标点 = " + longitude + "," + latitude);
                mLocaltion = longitude + "," + latitude;
            }
        });
        ConstConfig.getInstance().startPositioning();
    }
}
