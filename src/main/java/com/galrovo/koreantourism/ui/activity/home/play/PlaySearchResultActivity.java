/*
 * Shows attraction search results for a keyword passed in the intent under "keyWord", with tabs
 * for module types and three filter headers (city, category and sort) that share one popup.
 * onCreate starts location tracking, then initData wires the list, refresh and search listeners
 * before getModuleList fetches the tabs. When the tabs arrive, the first one becomes the parent
 * module, its child types fill the category choices, and page 1 is requested. Every list request
 * goes through getPlayList, which reads the shared filter fields (cityId, moduleTypePId,
 * moduleTypeChildId, sort, keyword, mLocaltion) and the paging fields currentPage and limit.
 * Filter changes, tab clicks and search actions all restart from page 1 through getRefreshData.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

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
 * 功能描述：景点玩乐搜索结果页面
 */
public class PlaySearchResultActivity extends BaseActivity {

    /**
     * The views are bound by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;

    /**
     * The tab strip of module types; initCategory gives it its navigator once the module list has
     * loaded.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    /**
     * This layout is made visible only when the module list request returns code 200.
     */
    @BindView(R.id.tv_moudle_type)
    LinearLayout mTvMoudleType;

    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;

    /**
     * The popup is anchored at this view, so the filter panel opens just below the headers.
     */
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    /**
     * Pull-to-refresh and load-more both come from this layout; the adapter's own load-more is
     * turned off in initAdapter.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * One popup serves all three filter headers. It is built on the first header click with that
     * header's type, and later clicks switch it with showPopWithType.
     */
    private TravelInfoPopup2 mPopup;
    /**
     * Filled once from the module list response; the tab adapter reads its size and names.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    //选择类别和综合排序list
    private List<FilterCommonList> mInfoList = new ArrayList<>();

    /**
     * Page numbers start at 1. Load-more increments the page before the request, and onError steps
     * it back if a later page fails.
     */
    private int currentPage = 1;
    /**
     * This value is sent as "size" and is also the threshold for deciding that a page is the last
     * one.
     */
    private int limit = 10;
    private PlayAdapter mAdapter;
    /**
     * Holds the most recently parsed list response.
     */
    private PlayBean playBean;
    /**
     * The adapter's backing list. It is cleared and refilled in place, and setNewData is given
     * this same list, so the adapter and the item click handler index the same data.
     */
    private List<PlayBean.DataBean.ListBean> playBeanList = new ArrayList<>();

    /**
     * The filter values start empty and are sent unchanged in every list request until a popup
     * choice or a tab click replaces them.
     */
    private String cityId = "";
    private String moduleTypePId = "";
    private String moduleTypeChildId = "";
    private String sort = "";
    /**
     * Holds the location as "longitude,latitude", set by the location callback; until that
     * callback fires, requests send an empty coordinate.
     */
    private String mLocaltion = "";
    /**
     * These flags track whether each filter header is highlighted; each header click flips its
     * flag, and a choice or dismiss clears it.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;

    /**
     * Set from the intent and then from the search box on each IME search action; typing alone
     * does not change it.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_search_result);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, so keyword can start as null.
        keyword = getIntent().getStringExtra("keyWord");
        mEtSearch.setText(keyword);
        // Positioning starts before initData so that a coordinate may already be known when the
        // first list request is built.
        getPower();
        initData();
    }

    @OnClick({R.id.iv_back, R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend, R.id.iv_clear_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes an open filter popup and resets all three headers; only when
                // no popup is showing does it finish the activity.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        isCity = false;
                        isCategory = false;
                        isHot = false;
                        mPopup.dismiss();
                    } else {
                        ToolUtil.finishActivity(this);
                    }
                } else {
                    ToolUtil.finishActivity(this);
                }
                break;
            case R.id.iv_clear_content:
                // Clearing the text lets the TextWatcher hide this icon, but the list is not
                // reloaded and keyword keeps its previous value.
                mEtSearch.setText("");
                break;
            case R.id.layout_city:
                // The highlight toggles from the flag first. If the popup is already open, the
                // lines below then force the header back to normal and close it.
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
                    // The first header click creates the popup with type 1 and the shared
                    // mInfoList. popClickListener must run after this assignment because it
                    // dereferences mPopup.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 1, mInfoList, "HomeScenicSpotSort"))
                            .show();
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
                    // Same lazy creation as for the city header, but opened with type 2.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 2, mInfoList, "HomeScenicSpotSort"))
                            .show();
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
                    // Same lazy creation, opened with type 3.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(this, 3, mInfoList, "HomeScenicSpotSort"))
                            .show();
                    popClickListener();
                }
                break;
        }
    }

    /**
     * The adapter must exist before getModuleList, because its success path calls getPlayList,
     * whose callback uses mAdapter.
     */
    private void initData() {
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();
    }

    /**
     * 功能描述：
     * 类别、综合、排序，点击回调
     */
    private void popClickListener() {
        // Each choice type writes its own filter field, resets that header's highlight and
        // restarts from page 1. The popup closes after any choice, including a type that matches
        // no branch.
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String type, String name, String id, String sortValue) {
                // For the city choice, the chosen id becomes cityId and the chosen name replaces
                // the header label.
                if ("chooseCity".equals(type)) {//城市
                    cityId = id;
                    mTvCity.setText(name);
                    mTvCity.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                    mIvDestination.setImageDrawable(ContextCompat.getDrawable(PlaySearchResultActivity.this, R.drawable.filter_down));
                    isCity = false;
                    getRefreshData();
                } else if ("chooseInfoType".equals(type)) {// 类别 获取类别id
                    mTvCategory.setText(name);
                    mTvCategory.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(PlaySearchResultActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    moduleTypeChildId = id;
                    getRefreshData();
                } else if ("chooseRecommend".equals(type)) {//排序
                    mTvHotRecommend.setText(name);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(PlaySearchResultActivity.this, R.drawable.filter_down));
                    isHot = false;
                    sort = sortValue;
                    getRefreshData();
                }
                mPopup.dismiss();
            }
        });

        // Dismissal resets all three headers, whichever one opened the popup, so no header stays
        // highlighted once the panel closes.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    private void initSearchListener() {
        // Only the IME search action is handled. It hides the keyboard, takes the trimmed text as
        // keyword and reloads page 1; returning true consumes the action, and other actions return
        // false.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH://搜索按钮的点击事件
                        CommonUtils.hideSoftInputFromWindow(PlaySearchResultActivity.this);
                        keyword = mEtSearch.getText().toString().trim();
                        getRefreshData();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box has text.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and clears the no-more-data state, like
                // getRefreshData.
                mRefreshLayout.resetNoMoreData();
                currentPage = 1;
                getPlayList(moduleTypePId);
            }
        });
        // Load-more asks for the next page with the current filters; the new results are appended
        // in getPlayList.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                getPlayList(moduleTypePId);
            }
        });
    }

    /**
     * This is the common restart used by filter changes, tab clicks and search. The no-more-data
     * state is reset because a new query may have more pages than the last one had.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getPlayList(moduleTypePId);
    }

    /**
     * 功能描述：初始化类别
     */
    private void initCategory(List<MoudleTypeListBean.DataBean> moduleTypeList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own width and the strip can scroll instead of
        // dividing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the list passed in, which is mTabDataList.
                return moduleTypeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(moduleTypeList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                // There is no ViewPager, so a tab click moves the indicator itself with
                // onPageSelected and onPageScrolled at offset 0. The click then switches the
                // parent module and drops the child filter.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        LogUtils.d("moduleTypePId == " + moduleTypePId);
                        moduleTypeChildId = "";
                        // The old results are cleared at once so that the previous tab's items are
                        // not shown while the new page loads.
                        playBeanList.clear();
                        mAdapter.notifyDataSetChanged();

                        mTvCategory.setTextColor(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.color33));
                        // The category label goes back to its default text because
                        // moduleTypeChildId was just emptied. City and sort are kept.
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        getRefreshData();

                        // The category choices are rebuilt for the new tab after the request is
                        // sent.
                        initCategoryChoices(moduleTypeList.get(index));

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line matches the width of the title text, 2dp tall with a 1dp
                // corner radius.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(PlaySearchResultActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Rebuilds the category choices from the tab's child types, each starting unselected.
     */
    private void initCategoryChoices(MoudleTypeListBean.DataBean tab) {
        // The list is cleared and refilled in place, and the same list object was given to the
        // popup constructor.
        mInfoList.clear();
        // A tab with no child types hides the category header, so no category can be picked for
        // it.
        if (tab.getModuleTypeList().size() > 0) {
            mLayoutCategory.setVisibility(View.VISIBLE);
            for (int i = 0; i < tab.getModuleTypeList().size(); i++) {
                LogUtils.d("getModuleTypeList == " + tab.getModuleTypeList().get(i).getName());
                FilterCommonList filterCommonList = new FilterCommonList();
                // Every choice starts with chooseOrNot set to 0, so nothing is marked as chosen
                // after a tab switch.
                filterCommonList.setChooseOrNot(0);
                filterCommonList.setFilterId(tab.getModuleTypeList().get(i).getModuleTypeId());
                filterCommonList.setFilterName(tab.getModuleTypeList().get(i).getName());
                mInfoList.add(filterCommonList);
            }

            // If the popup already exists, it gets the new choices here; otherwise it receives
            // mInfoList when it is first built.
            if (mPopup != null) mPopup.setCategoryData(mInfoList);
        } else {
            mLayoutCategory.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PlayAdapter(playBeanList);
        // Adapter load-more is off because paging is driven by SmartRefreshLayout's load-more
        // listener.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the item's id and hrefs.
                bundle.putString("id", playBeanList.get(position).getId());
                bundle.putString("hrefs", playBeanList.get(position).getHrefs());
                // ToolUtil.getJumpPHref on the item's hrefs picks the screen: "HomeAttractions"
                // opens PlayDetailsActivity, and any other result opens FoodDetailsActivity.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(playBeanList.get(position).getHrefs()))) {
                    gotoActivity(PlayDetailsActivity.class, bundle, false);
                } else {
                    gotoActivity(FoodDetailsActivity.class, bundle, false);
                }
            }
        });
    }

    /**
     * 接口描述：通过模块类型href来获取 子模块类型列表
     */
    public void getModuleList() {
        // This request fetches the module types for the "HomeScenicSpot" route and sends the
        // selected language and the stored token as a Bearer header. It runs once, from initData.
        OkGo.<String>get("https://travel-api.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//language：语言参数（控制返回语言）
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeScenicSpot")//景点路由
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean moudleBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            // With code 200 and at least one module, the tabs are built, the first
                            // module becomes the parent filter, its child types fill the category
                            // choices and page 1 loads. With code 200 and no modules, no list
                            // request is made.
                            if (moudleBean.getCode() == 200) {
                                mTvMoudleType.setVisibility(View.VISIBLE);
                                if (moudleBean.getData().size() > 0) {
                                    mTabDataList.addAll(moudleBean.getData());
                                    initCategory(mTabDataList);
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                    initCategoryChoices(mTabDataList.get(0));
                                    getRefreshData();
                                }
                            } else {
                                // A code other than 200 only shows the server's message.
                                ToastUtil.showToast("" + moudleBean.getMessage());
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
     * 接口描述：景点玩乐列表
     */
    public void getPlayList(String modulePId) {
        // Every filter field is read when the request is built, so a change made while a request
        // is in flight affects only later requests.
        OkGo.<String>get("https://travel-api.example/DaHanApi/ScenicSpot/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//language：语言参数（控制返回语言）
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)//城市
                .params("coordinate", mLocaltion)//坐标
                .params("keyword", keyword)//关键字
                .params("moduleTypeId", moduleTypeChildId)//子模块id
                .params("moduleTypePId", modulePId)//父模块id
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())//金额类型
                .params("page", currentPage)//当前页
                .params("size", limit)//页面数据数
                .params("sort", sort)//排序
                .params("userId", SharePrefUtil.getString(this, "userId", ""))//用户id
                .execute(new StringDialogCallback(PlaySearchResultActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐列表 = " + response.body());
                        LogUtils.d("定位坐标点 22= " + mLocaltion);
                        try {
                            // Both spinners stop before parsing, so they end even if the body
                            // fails to parse.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            playBean = JSON.parseObject(response.body(), PlayBean.class);
                            // A response whose code is not 200 leaves the list and paging state
                            // unchanged.
                            if (200 == playBean.getCode()) {
                                // Page 1 replaces the list and a later page appends to it.
                                if (currentPage == 1) {
                                    if (playBean.getData().getList().size() > 0) {
                                        // limit is the page size sent as "size". A page shorter
                                        // than that is treated as the last one and stops
                                        // load-more. For example, 23 results arrive as 10, 10 and
                                        // 3, and the third page ends paging.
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
                                        playBeanList.clear();
                                        mAdapter.setNewData(playBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(PlaySearchResultActivity.this, mRvRecyclerView));
                                    }
                                } else {
                                    // A later page that is shorter than limit is appended and ends
                                    // paging. For example, if page 1 returned exactly 10 and page
                                    // 2 returns 0, then 0 < 10, so nothing is added and load-more
                                    // stops.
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
                        // A failed first page empties the list and shows the empty view; a failed
                        // later page keeps the loaded results and steps the page back.
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mAdapter.loadMoreComplete();
                        // For example, if page 3 fails, currentPage drops back to 2, so the next
                        // load-more asks for page 3 again.
                        if (currentPage > 1) {
                            currentPage--;
                        } else {
                            playBeanList.clear();
                            mAdapter.setNewData(playBeanList);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(ToolUtil.getEmptyView(PlaySearchResultActivity.this, mRvRecyclerView));
                        }
                    }
                });
    }


    /**
     * The callback stores the coordinate as "longitude,latitude". For example, latitude 37.5 and
     * longitude 127.0 give "127.0,37.5". The callback is registered before startPositioning so
     * that the first fix is not missed.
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
