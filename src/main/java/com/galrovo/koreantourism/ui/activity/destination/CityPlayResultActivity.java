/*
 * Shows a city's scenic-spot and play search results as a paged list, filtered by a keyword, a row
 * of module tabs, a sub-category choice and a sort order. Start-up reads the keyword and city from
 * the launching intent, starts positioning, wires the list, the refresh layout and the search box,
 * then fetches the module tabs. A successful tab fetch picks the first tab and requests page one.
 * Each filter change goes through getRefreshData into getPlayList, which sends all current filter
 * fields; its responses replace or extend playBeanList, the list the adapter shows. A single popup
 * serves both the category and the sort pickers, and the isCategory and isHot flags plus the
 * header colours record which one is open.
 */
package com.galrovo.koreantourism.ui.activity.destination;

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
import com.galrovo.koreantourism.adapter.home.search.PlayAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.play.PlayBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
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
 * Filter state lives in plain fields that getPlayList reads when it builds a request, so a field
 * must be set before the request that should use it.
 */
public class CityPlayResultActivity extends BaseActivity {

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
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.tv_moudle_type)
    LinearLayout mTvMoudleType;

    /**
     * Top-level module tabs from getModuleList; the tab click handlers index into this same list
     * by position.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * Sub-category choices for the current tab, rebuilt in place by fillCategoryChoices; this same
     * list object is handed to the popup when it is built and through setCategoryData.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * Built on the first category or sort tap and reused afterwards; showPopWithType switches it
     * between the category view (2) and the sort view (3).
     */
    private TravelInfoPopup2 mPopup;
    private PlayBean playBean;
    private PlayAdapter mAdapter;

    /**
     * One-based page sent with each list request: reset to 1 for a fresh query, raised on pull-up,
     * and stepped back when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Counter stamped on each list request; a reply whose stamp is no longer the latest is
     * ignored, so an older, slower reply can't overwrite the results for a newer filter.
     */
    private int mPlayRequestSeq = 0;
    /**
     * Page size sent to the server; the response handling compares against a literal 10, so a page
     * shorter than 10 is taken as the last page.
     */
    private int limit = 10;
    /**
     * Backing list for PlayAdapter, given at construction and again to setNewData; it is changed
     * in place and the adapter is then notified.
     */
    private List<PlayBean.DataBean.ListBean> playBeanList = new ArrayList<>();

    private String cityId = "";
    private String moduleTypePId = "";
    private String moduleTypeChildId = "";
    private String sort = "";
    private String mLocaltion = "";
    private String cityName = "";
    /**
     * Each flag is true while its header item is highlighted as open; the popup's dismiss callback
     * clears all three.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;
    private String keyword = "";

    /**
     * Extras are read before initData, so the first list request carries the intent's keyword and
     * cityId. The search box shows the keyword, but later edits only count after the keyboard
     * search action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_search_result);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyWord");//搜索关键字
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        LogUtils.d("cityName == "+cityName);
        mTvCity.setText(cityName);
        mEtSearch.setText(keyword);
        getPower();//开始定位，获取坐标
        initData();
    }

    /**
     * Category and sort taps first flip their highlight and flag. They then close the popup if it
     * is showing, re-show the existing popup with their own type, or build it the first time.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear_content, R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back first closes an open filter popup and resets every header item to its normal
            // look; only when no popup is showing does it finish the activity.
            case R.id.iv_back:
                if (mPopup != null) {
                    if (mPopup.isShow()) {//筛选框是打开状态，直接收起筛选框
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                        isCity = false;//是否点击城市地区
                        isCategory = false;//是否点击更多分类
                        isHot = false;//是否点击热度推荐
                        mPopup.dismiss();
                    } else {//筛选框已经关闭，直接关闭activity
                        ToolUtil.finishActivity(CityPlayResultActivity.this);
                    }
                } else {
                    ToolUtil.finishActivity(CityPlayResultActivity.this);
                }
                break;
            // Clearing the text triggers no reload; keyword keeps its old value until the next
            // search action.
            case R.id.iv_clear_content:
                mEtSearch.setText("");
                break;
            case R.id.layout_category:
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                // When the popup already exists and is showing, the header is set back to its
                // normal look here before it closes.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        // A category tap while the popup shows the sort view also closes it rather
                        // than switching, since only isShow is checked.
                        mPopup.showPopWithType(2);//更多分类
                        mPopup.show();
                    }
                } else {
                    // The first tap builds the popup with type 2 and mInfoList, anchored below
                    // mTitleLine. popClickListener must run after this assignment, because it
                    // attaches its listeners to mPopup.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)//焦点view
                            .asCustom(new TravelInfoPopup2(CityPlayResultActivity.this,
                                    2,
                                    mInfoList, "HomeScenicSpotSort"))//根据类型，数据源list
                            .show();
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);//热度推荐
                        mPopup.show();
                    }
                } else {
                    // Same as the category branch, but opened on the sort view (type 3); whichever
                    // branch runs first creates the one popup that both branches reuse.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)//焦点view
                            .asCustom(new TravelInfoPopup2(CityPlayResultActivity.this,
                                    3,
                                    mInfoList, "HomeScenicSpotSort"))//根据类型，数据源list
                            .show();
                    popClickListener();
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();//获取玩乐模块列表
    }

    /**
     * 筛选列表选中监听
     */
    private void popClickListener() {
        // Choices arrive with a key naming the picker. A category choice stores its id as
        // moduleTypeChildId and a sort choice stores sortValue as sort; each resets its header
        // item and reloads from page 1. A city choice changes nothing, and every choice then
        // dismisses the popup.
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int type, String key, String name, String id, String sortValue) {
                if ("chooseCity".equals(key)) {
                } else if ("chooseInfoType".equals(key)) {
                    mTvCategory.setText(name);
                    mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(CityPlayResultActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    moduleTypeChildId = id;
                    getRefreshData();
                } else if ("chooseRecommend".equals(key)) {
                    mTvHotRecommend.setText(name);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(CityPlayResultActivity.this, R.drawable.filter_down));
                    isHot = false;
                    sort = sortValue;
                    getRefreshData();
                }
                mPopup.dismiss();
            }
        });
        // Runs on each dismissal, including those started in onViewClicked, so all header items
        // and flags return to the closed state whichever picker was open.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    /**
     * 搜索监听
     */
    private void initSearchListener() {
        // Only the IME search action updates keyword and reloads; returning true consumes that
        // action, while other actions fall through to the default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInputFromWindow(CityPlayResultActivity.this);
                    keyword = mEtSearch.getText().toString().trim();
                    getRefreshData();
                    return true;
                }
                return false;
            }
        });
        //输入框内容监听，控制清除按钮显示隐藏
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tracks every text change, including the setText calls in onCreate and on clear,
                // so the clear icon shows only while the box holds text.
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

    /**
     * 下拉刷新，上拉加载协调器
     */
    private void initFresh() {
        // Pull-down reloads page 1 and pull-up asks for the next page, both with the current
        // moduleTypePId. The page counter is changed before the request, so getPlayList's success
        // branch can tell a refresh (page 1) from an append.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getPlayList(moduleTypePId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getPlayList(moduleTypePId);
            }
        });
    }

    /**
     * 刷新数据，筛选条件改变刷新
     */
    private void getRefreshData() {
        // Reset first so that pull-up works again after an earlier short page had marked the list
        // as finished.
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getPlayList(moduleTypePId);
    }

    /**
     * 初始化顶部分类栏
     *
     * @param list 模块分类列表
     */
    private void initCategory(final List<MoudleTypeListBean.DataBean> list) {
        // Builds the tab strip from the module list. Tapping a tab swaps the parent module, drops
        // the chosen sub-category, empties the visible list and reloads, then rebuilds the
        // category choices for that tab.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);//是否可以滑动
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(list.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selection and the indicator position are set on the MagicIndicator
                        // straight from the click.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        moduleTypePId = list.get(index).getModuleTypeId();
                        LogUtils.d("moduleTypePId == " + moduleTypePId);
                        moduleTypeChildId = "";
                        // Emptied at once so the old tab's items don't stay on screen while the
                        // new request is in flight.
                        playBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                        mTvCategory.setTextColor(ContextCompat.getColor(CityPlayResultActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        // The request reads only moduleTypePId and the cleared moduleTypeChildId,
                        // so it can go out before mInfoList is rebuilt below.
                        getRefreshData();
                        //以下作用，筛选条件更多，二级分类切换
                        fillCategoryChoices(list.get(index));
                        // The category picker shows only for tabs that have child types. An
                        // existing popup receives the rebuilt choices, while a popup built later
                        // gets mInfoList directly.
                        if (list.get(index).getModuleTypeList().size() > 0) {
                            mLayoutCategory.setVisibility(View.VISIBLE);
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
                // Underline as wide as the tab text, 2dp high with 1dp rounded ends.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(CityPlayResultActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /** mInfoList becomes the tab's child types, each unselected. */
    private void fillCategoryChoices(MoudleTypeListBean.DataBean tab) {
        // Cleared and refilled rather than replaced, so every holder of this list object sees the
        // new choices; a tab with no child types leaves the list empty.
        mInfoList.clear();
        for (int i = 0; i < tab.getModuleTypeList().size(); i++) {
            LogUtils.d("getModuleTypeList == " + tab.getModuleTypeList().get(i).getName());
            FilterCommonList filterBeanXES = new FilterCommonList();
            filterBeanXES.setChooseOrNot(0);
            filterBeanXES.setFilterId(tab.getModuleTypeList().get(i).getModuleTypeId());
            filterBeanXES.setFilterName(tab.getModuleTypeList().get(i).getName());
            mInfoList.add(filterBeanXES);
        }
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares playBeanList, so later in-place changes followed by notify calls
        // update the rows.
        mAdapter = new PlayAdapter(playBeanList);
        mAdapter.setEnableLoadMore(false);//禁止rv自动加载更多
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes playBeanList directly, which holds because the adapter shows
                // that same list. An item whose resolved href is HomeAttractions opens
                // PlayDetailsActivity; any other href opens FoodDetailsActivity, with the href
                // added to the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("id", playBeanList.get(position).getId());// 景点ID
                String href = ToolUtil.getJumpPHref(playBeanList.get(position).getHrefs());
                if ("HomeAttractions".equals(href)) {
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    bundle.putString("href", href);
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }
            }
        });
    }

    /**
     * 获取玩乐模块列表
     */
    public void getModuleList() {
        // Fetches the module tabs for the scenic-spot section, sending the selected language and
        // the stored token as a bearer header. On code 200 the tab bar is shown; with at least one
        // tab, the first becomes the default parent module, its children fill mInfoList and page 1
        // is requested. An empty tab list leaves the result list unloaded; other codes show the
        // server message, and parse errors are only printed.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//请求头语言
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeScenicSpot")//景点
                .execute(new StringDialogCallback(CityPlayResultActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean mMoudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (mMoudleTypeListBean.getCode() == 200) {
                                mTvMoudleType.setVisibility(View.VISIBLE);
                                if (mMoudleTypeListBean.getData().size() > 0) {
                                    // Called once from initData, so appending to the still-empty
                                    // mTabDataList yields just the server's tabs.
                                    mTabDataList.addAll(mMoudleTypeListBean.getData());
                                    initCategory(mTabDataList);
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();//设置默认
                                    fillCategoryChoices(mTabDataList.get(0));
                                    getPlayList(moduleTypePId);
                                }
                            } else {
                                ToastUtil.showToast("" + mMoudleTypeListBean.getMessage());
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
     * 获取景点玩乐列表
     */
    public void getPlayList(String moduleTypeId) {
        // The stamp is taken before sending. For example, one tab tap sends request 4 and a quick
        // second tap sends 5; if 4 answers last, it finds 4 != 5 and is dropped. The method's
        // argument goes out as moduleTypePId, while the moduleTypeChildId field goes out as
        // moduleTypeId.
        final int requestSeq = ++mPlayRequestSeq;
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/ScenicSpot/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//请求头语言
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)//城市id
                .params("coordinate", mLocaltion)//经纬度
                .params("keyword", keyword)//关键字
                .params("moduleTypeId", moduleTypeChildId)//模块类型id
                .params("moduleTypePId", moduleTypeId)//模块父类型id
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())//当前货币类型
                .params("page", currentPage)//页数
                .params("size", limit)//每页数量
                .params("sort", sort)//排序方式
                .params("userId", SharePrefUtil.getString(CityPlayResultActivity.this, "userId", ""))
                .execute(new StringDialogCallback(CityPlayResultActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐列表 = " + response.body());
                        LogUtils.d("定位坐标点 22= " + mLocaltion);
                        // A stale reply returns before stopping the refresh animations, leaving
                        // that to the newer request.
                        if (requestSeq != mPlayRequestSeq) {
                            return;
                        }
                        try {
                            // The animations are stopped before parsing, so they stop even when
                            // parsing throws.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            playBean = JSON.parseObject(response.body(), PlayBean.class);
                            // Any other code leaves the list as it was and shows no message.
                            if (200 == playBean.getCode()) {
                                // Page 1 replaces the list and later pages append. Example: page 1
                                // with 7 items shows 7 and marks no more data; page 1 with 10
                                // keeps pull-up on; page 2 with 3 then brings the total to 13 and
                                // marks no more data.
                                if (currentPage == 1) {//刷新
                                    if (playBean.getData().getList().size() > 0) {
                                        if (playBean.getData().getList().size() < 10) {//数量不够，隐藏加载按钮
                                            playBeanList.clear();
                                            playBeanList.addAll(playBean.getData().getList());
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            playBeanList.clear();
                                            playBeanList.addAll(playBean.getData().getList());
                                        }
                                        mAdapter.setNewData(playBeanList);
                                    } else {//给与暂无数据页面
                                        playBeanList.clear();
                                        mAdapter.setNewData(playBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(CityPlayResultActivity.this, mRvRecyclerView));
                                    }
                                } else {//加载
                                    // An empty later page counts as short, so pull-up is turned
                                    // off without any change to the rows.
                                    if (playBean.getData().getList().size() < 10) {//数量不够，隐藏加载按钮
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
                        // A failed first page clears the list and shows the empty view; a failed
                        // later page keeps the list and steps the page number back.
                        super.onError(response);
                        // Stale failures are ignored, just like stale successes.
                        if (requestSeq != mPlayRequestSeq) {
                            return;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        mAdapter.loadMoreComplete();
                        // Example: page 3 fails, so currentPage goes back to 2 and the next
                        // pull-up asks for page 3 again.
                        if (currentPage > 1) {
                            currentPage--;
                            return;
                        }
                        playBeanList.clear();
                        mAdapter.setNewData(playBeanList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(ToolUtil.getEmptyView(CityPlayResultActivity.this, mRvRecyclerView));
                    }
                });
    }


    /**
     * 开始定位，获取坐标
     */
    public void getPower() {
        // Registers the coordinate callback on the shared ConstConfig, then starts positioning.
        // mLocaltion is read only when getPlayList builds a request, so a fix that arrives later
        // affects only the requests that follow it.
        ConstConfig.getInstance().setLocaltion(new GetAMapLocalCallback() {
            @Override
            public void getLocal(Double lat, Double lng) {
                LogUtils.d("定位坐标点 = " + lng + "," + lat);
                // The coordinate is sent as "lng,lat". Until this callback fires, requests send an
                // empty coordinate, and the first list request may go out before it arrives.
                mLocaltion = lng + "," + lat;
            }
        });
        ConstConfig.getInstance().startPositioning();
    }
}
