/*
 * Shows a two-column staggered grid of TV items fetched page by page from a remote API. The items
 * are filtered by category tab, city, sort order and search keyword. onCreate runs initData, which
 * sets up the adapter, the load-more listener and the search listener, then calls getModuleList;
 * when that succeeds it builds the tab strip and requests the first tab's list. Tab clicks, popup
 * choices and search submits each change one filter field, reset currentPage to 1 and call
 * getTvList, which reads every filter field when it sends the request, so the filters add up
 * across these actions. getTvList replaces the grid on page 1 and appends on later pages, and a
 * page shorter than limit marks the end of the data.
 */
package com.galrovo.koreantourism.ui.activity.home.tv;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.tv.DaHanTvAdapterV2;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.tv.DaHanTvListBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.ui.popwindow.DaHanTvPopup2;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StaggeredGridLayoutDecoration;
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 大韩TV 列表页面
 */
public class DaHanTvActivityV2 extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mVLayoutRV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.searchView)
    CommonSearchView mSearchView;

    /**
     * Holds the last parsed suggestion response; each successful getSearchList call overwrites it.
     */
    private SearchListBean searchListBean;

    /**
     * One filter popup shared by the city and recommend buttons. It stays null until the first of
     * those buttons is clicked and is reused after that, and the back arrow checks it before
     * finishing.
     */
    private DaHanTvPopup2 mPopup;
    /**
     * Filled by getModuleList; its order matches the tab indices used in initCategory.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();   //二级分类列表
    /**
     * Backing list for the adapter. getTvList clears it on page 1 and appends to it on later
     * pages, and item clicks index into it by adapter position.
     */
    private List<DaHanTvListBean.DataBean.RecordsBean> mTvList = new ArrayList<>();   //Tv列表

    private DaHanTvAdapterV2 mTvAdapter;

    /**
     * 1-based page number sent as "page". Each new-query path sets it back to 1 before calling
     * getTvList, because page 1 is what makes getTvList replace the items rather than append them.
     */
    private int currentPage = 1;
    /**
     * Page size sent as "limit" and as the search "size". A shorter page in getTvList is the
     * last one.
     */
    private int limit = 10;

    /**
     * Empty until a city is picked in the popup. It stays in force across tab switches and
     * searches because getTvList reads this field, not an argument.
     */
    private String cityId = "";  //城市Id
    /**
     * Id of the selected tab, set from the first category on load and again on each tab click;
     * every getTvList call shown receives this field as its argument.
     */
    private String moduleTypeChildId = "";
    /**
     * Set from the id of the chosen recommend entry and kept across tab switches and searches.
     */
    private String sort = "";  //排序

    /**
     * Set only on search submit and never cleared, so later tab and filter requests still carry
     * the last submitted keyword.
     */
    private String keyword = "";   //搜索关键字

    /**
     * Replaced, not merged, by each successful suggestion response.
     */
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();    //搜索列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_han_tv_v2);
        ButterKnife.bind(this);

        // The back arrow closes an open popup first; it finishes the activity only when no popup
        // is showing.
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
                // Opens the search view. Typing there drives getSearchList and submitting drives
                // getTvList, both through initSearchListener.
                mSearchView.openSearch("tv");
            }
        });

        initData();
    }

    @OnClick({R.id.layout_city, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        // Both buttons toggle the one shared popup: it is dismissed if showing, otherwise shown on
        // type 1 for the city button or type 2 for the recommend button.
        switch (view.getId()) {
            case R.id.layout_city:
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    // The first click builds the popup anchored under mTitleLine with the matching
                    // type and shows it. popClickListener is attached only here, so the choice
                    // listener is registered once for the popup's lifetime.
                    mPopup = (DaHanTvPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new DaHanTvPopup2(this, 1, "HomeTVSort"))
                            .show();

                    popClickListener();
                }
            break;

            case R.id.layout_hotRecommend:
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (DaHanTvPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new DaHanTvPopup2(this, 2, "HomeTVSort"))
                            .show();

                    popClickListener();
                }
            break;
        }
    }

    /**
     * The adapter and listeners are set up before getModuleList so that its asynchronous reply,
     * which calls getTvList, finds the adapter and refresh layout ready.
     */
    private void initData() {
        initAdapter();
        initFresh();
        initSearchListener();

        getModuleList();
    }

    /**
     * Popup 弹窗点击事件
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new DaHanTvPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String flag, String name, String id) {
                // flag says which list the choice came from. id becomes the city or sort value,
                // name is shown on the button, and the button is recoloured with the app colour to
                // mark an active filter.
                if ("chooseCity".equals(flag)) {
                    cityId = id;
                    // Reset before the request so the reply is treated as page 1 and replaces the
                    // current items instead of being appended.
                    currentPage = 1;
                    mTvCity.setTextColor(ContextCompat.getColor(DaHanTvActivityV2.this, R.color.AppColor));
                    mTvCity.setText(name);
                    mIvDestination.setImageDrawable(ContextCompat.getDrawable(DaHanTvActivityV2.this, R.drawable.filter_down));  //筛选图标做的特殊处理

                    getTvList(moduleTypeChildId);
                } else if ("chooseRecommend".equals(flag)) {
                    mTvHotRecommend.setText(name);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(DaHanTvActivityV2.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(DaHanTvActivityV2.this, R.drawable.filter_down));

                    sort = id;
                    currentPage = 1;
                    getTvList(moduleTypeChildId);
                }

                // The popup is dismissed after any choice, including one whose flag matches
                // neither branch.
                mPopup.dismiss();
            }
        });
    }

    /**
     * 搜索监听
     */
    private void initSearchListener() {
        mSearchView.setOnQueryTextListener(new CommonSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the keyword and reloads page 1 of the current tab with it, along with the
                // current city and sort.
                keyword = query;
                currentPage = 1;
                getTvList(moduleTypeChildId);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text sends no request, so the last suggestions stay in the search view.
                if (!TextUtils.isEmpty(newText)) {
                    getSearchList(newText);
                }
                return true;
            }
        });
        mSearchView.setOnSearchClickListener(new CommonSearchView.OnSearchItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });
    }

    /**
     * 刷新加载
     */
    private void initFresh() {
        // Pulling up to load more only increments currentPage here.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        // Two vertical columns with uneven item heights; the decoration adds 15dp of spacing,
        // converted to pixels.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mVLayoutRV.setLayoutManager(layoutManager);

        mTvAdapter = new DaHanTvAdapterV2(mTvList);
        // Paging goes through mRefreshLayout rather than the adapter, so the adapter's built-in
        // load-more is switched off.
        mTvAdapter.setEnableLoadMore(false);
        mVLayoutRV.addItemDecoration(new StaggeredGridLayoutDecoration(DensityUtil.dip2px(15)));
        mVLayoutRV.setAdapter(mTvAdapter);

        mTvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //Tv详情
                Bundle bundle = new Bundle();
                // position indexes mTvList directly. This lines up because the adapter shows this
                // same list instance, since setNewData is always passed mTvList.
                bundle.putString("newsId", mTvList.get(position).getNewsId());
                gotoActivity(TvDetailActivity.class, bundle, false);
            }
        });
    }

    /**
     * 初始化Category分类信息
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {
        // Builds the tab strip. Each title uses 16sp text with separate normal and selected
        // colours, and the indicator is a rounded 2dp line sized to the title's text.
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from mTabDataList while clicks read the moduleTypeList
                // argument; in the only call shown they are the same list.
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(DaHanTvActivityV2.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(DaHanTvActivityV2.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(16);
                simplePagerTitleView.setSelectedSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager is attached, so the click drives the indicator by hand: it
                        // selects the index and reports a settled scroll at offset 0 so the line
                        // moves under that tab.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0.0f, 0);
                        moduleTypeChildId = moduleTypeList.get(index).getModuleTypeId();

                        // Clearing and notifying before the request empties the grid at once, so
                        // the old tab's items do not stay visible while the new page loads.
                        mTvList.clear();
                        mTvAdapter.notifyDataSetChanged();
                        currentPage = 1;
                        getTvList(moduleTypeChildId);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(DaHanTvActivityV2.this, R.color.colorTabBlue));
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(1));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 获取Tv模块分类信息
     */
    public void getModuleList() {
        // Requests the categories under href "HomeTV". It sends the selected language and the
        // stored token as a Bearer header, with an empty token if none is saved.
        OkGo.<String>get("https://www.tourism-app.example/DaHanApi/DaHanConfig/ModuleType/type")       //DaHanTv接口
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeTV")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取模块列表 = " + response.body());

                        try {
                            MoudleTypeListBean moudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            // Tabs are built only for code 200 with a non-empty list. Any other
                            // code shows the server message, and an empty list leaves the screen
                            // with no tabs and no items.
                            if (moudleTypeListBean.getCode() == 200) {
                                if (moudleTypeListBean.getData().size() > 0) {
                                    mTabDataList.addAll(moudleTypeListBean.getData());
                                    initCategory(mTabDataList);

                                    // The first tab is the starting selection: its id becomes the
                                    // current filter and its page 1 is loaded.
                                    moduleTypeChildId = mTabDataList.get(0).getModuleTypeId();
                                    getTvList(moduleTypeChildId);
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
     * 获取Tv列表
     */
    private void getTvList(final String moduleTypeChildId) {
        // Every filter is read from the fields when this call runs. moduleTypePid is always sent
        // empty, and limit and page are sent as strings.
        OkGo.<String>get("https://www.tourism-app.example/DaHanApi/TV/list")       //大韩Tv列表
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("keyword", keyword)
                .params("limit", String.valueOf(limit))
                .params("moduleTypeId", moduleTypeChildId)
                .params("moduleTypePid", "")
                .params("page", String.valueOf(currentPage))
                .params("sort", sort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取Tv列表 = " + response.body());
                        LogUtils.d("moduleTypeChildId ==  " + moduleTypeChildId);

                        try {
                            // Both the refresh and load-more indicators are stopped before
                            // parsing, so they end even when parsing throws.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();

                            DaHanTvListBean listBean = JSON.parseObject(response.body(), DaHanTvListBean.class);
                            // A non-200 code leaves the list untouched and shows no message.
                            if (200 == listBean.getCode()) {
                                // Page 1 replaces the list. With limit 10, a reply of 7 records
                                // fills the grid and marks no more data. A reply of 10 fills it
                                // and clears any earlier no-more-data mark, so loading more is
                                // allowed again.
                                if (currentPage == 1) {
                                    if (listBean.getData().getRecords().size() > 0) {
                                        if (listBean.getData().getRecords().size() < limit) {
                                            mTvList.clear();
                                            mTvList.addAll(listBean.getData().getRecords());
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mTvList.clear();
                                            mTvList.addAll(listBean.getData().getRecords());
                                            mRefreshLayout.resetNoMoreData();
                                        }

                                        mTvAdapter.setNewData(mTvList);
                                    } else {
                                        // An empty first page clears the grid and shows the shared
                                        // empty view inside mVLayoutRV.
                                        mTvList.clear();

                                        mTvAdapter.setNewData(mTvList);
                                        mTvAdapter.notifyDataSetChanged();
                                        mTvAdapter.setEmptyView(ToolUtil.getEmptyView(DaHanTvActivityV2.this, mVLayoutRV));
                                    }
                                } else {
                                    // Later pages append. For example, page 3 returning 4 of 10
                                    // records adds them and marks the end, while a full page of 10
                                    // just adds them.
                                    if (listBean.getData().getRecords().size() < limit) {
                                        mTvList.addAll(listBean.getData().getRecords());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mTvList.addAll(listBean.getData().getRecords());
                                    }
                                    mTvAdapter.notifyDataSetChanged();
                                }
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
     * 搜索请求
     */
    public void getSearchList(String searchStr) {
        // Suggestions always request the first page and reuse the list's limit as their size.
        OkGo.<String>get("https://www.tourism-app.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeScenicSpot")
                .params("keyword", searchStr)
                .params("page", String.valueOf(1))
                .params("size", String.valueOf(limit))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("大韩TV搜索列表  = " + response.body());
                        try {
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);

                            // On code 200 the suggestion list is swapped for the response's list
                            // and handed to the search view; any other code leaves the old
                            // suggestions in place.
                            if (200 == searchListBean.getCode()) {
                                mSearchList.clear();
                                mSearchList = searchListBean.getData().getList();
                                mSearchView.setListData(mSearchList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, and the search view keeps its previous
                        // suggestions.
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }
}
