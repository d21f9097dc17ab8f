/*
 * Shows a paged list of travel information records for one city, filtered by a keyword, a
 * top-level module tab, an optional sub-category and a sort order. On creation the screen reads
 * the keyword and city from the launching intent and wires up the list, pull-to-refresh and search
 * box. It then fetches the module tabs, and that response selects the first tab and sends the
 * first list request. Filter changes (tab tap, popup choice, search action) write their field and
 * call getRefreshData, which restarts at page 1, while load-more advances currentPage. All list
 * requests go through getTravelList, which reads the shared filter fields and uses a sequence
 * counter so only the newest reply touches the list.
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
import com.galrovo.koreantourism.adapter.home.information.TravelInformationListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.TravelInfoBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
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
 * Filter state lives in plain fields that the request reads at send time, so a field must be set
 * before getTravelList is called for it to take effect.
 */
public class CityInformationResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TravelInformationListAdapter mAdapter;
    /**
     * Top-level module tabs from getModuleList; appended to and never cleared, so a tab's index
     * also indexes this list.
     */
    private List<MoudleTypeListBean.DataBean> mTabDataList = new ArrayList<>();
    /**
     * One popup serves both filter buttons; it stays null until the first tap on either button,
     * after which the same instance is only shown or dismissed.
     */
    private TravelInfoPopup2 mPopup;
    @BindView(R.id.titleLine)
    View mTitleLine;

    /**
     * One-based page number sent as "page"; reset to 1 on refresh and advanced by load-more.
     */
    private int currentPage = 1;
    /**
     * Incremented for each list request; every callback compares its captured value against it so
     * a late reply from a superseded request is dropped.
     */
    private int mTravelRequestSeq = 0;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<TravelInfoBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Sub-category entries of the selected tab, passed to the popup; rebuilt by
     * initCategoryChoices.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();

    /**
     * Page size sent as "limit".
     */
    private int limit = 10;
    private String cityId = "";
    private String cityName = "";
    /**
     * Module type id of the selected tab, sent as "moduleTypePid"; it stays empty until the tab
     * list arrives.
     */
    private String moduleTypePId = "";
    private String moduleTypeChildId = "";//选择栏目筛选中的Id
    /**
     * Sort value taken from the popup's sort choice; it stays empty until one is chosen.
     */
    private String sort = "";
    /**
     * Starts from the intent extra and is replaced only when the search action fires, not on each
     * keystroke.
     */
    private String keyword = "";
    private SearchListBean searchListBean;
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_result);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults above.
        keyword = getIntent().getStringExtra("keyWord");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        mTvCity.setText(cityName);
        mEtSearch.setText(keyword);
        // The text is set before initData registers the watcher, so this initial value does not
        // trigger it.
        initData();
    }

    /**
     * The adapter and refresh listeners must exist before getModuleList, whose reply fills the
     * list and finishes the refresh.
     */
    private void initData() {
        initAdapter();
        initFresh();
        initSearchListener();
        getModuleList();
    }

    /**
     * Handles the back button, the search clear icon and the two filter buttons; the city header
     * is listed but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.layout_category, R.id.layout_hotRecommend, R.id.iv_clear_content, R.id.layout_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes an open popup and resets both filter buttons to their idle
                // look; only when no popup is showing does it leave the screen.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        // Clearing both flags makes the next tap on either button act as a fresh
                        // open.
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
            // Only empties the box; keyword keeps its value until the next search action.
            case R.id.iv_clear_content:
                mEtSearch.setText("");
                break;
            case R.id.layout_category:
                // isCategory tracks whether the category button is highlighted; the colors toggle
                // before the popup is checked.
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                // If the popup is already showing, whichever button opened it, this tap dismisses
                // it and resets the category button instead of switching content.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        // This button passes type 2, while the sort button passes 3.
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    // The first tap creates the popup anchored at the title line with the current
                    // sub-category list, then registers the choice listener; later taps reuse this
                    // instance.
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(CityInformationResultActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(CityInformationResultActivity.this, 2, mInfoList, "HomeAdvisorySort"))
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
                    mPopup = (TravelInfoPopup2) new XPopup.Builder(CityInformationResultActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new TravelInfoPopup2(CityInformationResultActivity.this, 3, mInfoList, "HomeAdvisorySort"))
                            .show();
                    popClickListener();

                }
                break;

        }
    }

    /**
     * One listener handles every popup choice; the sub-category and sort choices update their
     * label and filter field and restart from page 1, and the popup is dismissed whatever the
     * flag.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new TravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String flag, String filterName, String filterId, String sort) {
                if ("chooseCity".equals(flag)) {

                } else if ("chooseInfoType".equals(flag)) {//选择栏目

                    mTvCategory.setText(filterName);
                    mTvCategory.setTextColor(ContextCompat.getColor(CityInformationResultActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(CityInformationResultActivity.this, R.drawable.filter_down));
                    isCategory = false;
                    // filterId is sent as "moduleTypeId"; the arrow resets to down because the
                    // popup is about to close.
                    moduleTypeChildId = filterId;
                    getRefreshData();
                } else if ("chooseRecommend".equals(flag)) {//推荐排序

                    mTvHotRecommend.setText(filterName);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(CityInformationResultActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(CityInformationResultActivity.this, R.drawable.filter_down));
                    isHot = false;

                    // Qualified with the class so it writes the field, since the parameter named
                    // sort shadows it.
                    CityInformationResultActivity.this.sort = sort;

                    getRefreshData();
                }
                mPopup.dismiss();
            }
        });
    }

    //搜索监听
    private void initSearchListener() {
        // Only the IME search action commits the typed text; returning true consumes it, and other
        // actions fall through to default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInputFromWindow(CityInformationResultActivity.this);
                    // Trimmed, so "  hotel " is sent as "hotel".
                    keyword = mEtSearch.getText().toString().trim();
                    getRefreshData();
                    return true;
                }
                return false;
            }
        });
        // The watcher only toggles the clear icon: visible for any non-empty text, gone when
        // empty.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
     * Both gestures reuse the current moduleTypePId and the other filters; only the page differs.
     */
    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the page-1 branch of the reply replaces the
                // list.
                currentPage = 1;
                getTravelList(moduleTypePId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError steps it back so the next load-more asks
                // for the same page again.
                currentPage++;
                getTravelList(moduleTypePId);
            }
        });
    }

    /**
     * Called after filter changes: it re-enables the load-more that a short page may have switched
     * off, then requests page 1.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getTravelList(moduleTypePId);
    }

    //初始化资讯模块标签
    private void initCategory(final List<MoudleTypeListBean.DataBean> moduleTypeList) {
        // Builds the tab strip; selection is driven by hand from each title's click handler.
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CityInformationResultActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CityInformationResultActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These two calls move the highlight and the indicator line to the tapped
                        // title.
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                        // moduleTypeList is the same list as mTabDataList here, so index addresses
                        // both.
                        moduleTypePId = moduleTypeList.get(index).getModuleTypeId();
                        // Cleared at once so old records do not show while the new tab loads.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mTvCategory.setTextColor(ContextCompat.getColor(CityInformationResultActivity.this, R.color.color33));
                        mTvCategory.setText(getResources().getString(R.string.all_categories));
                        // A new tab drops any sub-category, since sub-categories belong to the
                        // previous tab.
                        moduleTypeChildId = "";
                        getRefreshData();
                        // Runs after the request is sent; the request does not read mInfoList, so
                        // this order does not affect it.
                        initCategoryChoices(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Line indicator 2 dp high with 1 dp rounded corners, in the selected title color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(CityInformationResultActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * The sub-category entries are rebuilt from the tab's children. An existing popup receives them
     * through setCategoryData.
     */
    private void initCategoryChoices(int index) {
        mInfoList.clear();
        // A tab without children hides the category button, and mInfoList stays empty.
        if (mTabDataList.get(index).getModuleTypeList().size() > 0) {
            mLayoutCategory.setVisibility(View.VISIBLE);

            for (int i = 0; i < mTabDataList.get(index).getModuleTypeList().size(); i++) {
                LogUtils.d("getModuleTypeList == " + mTabDataList.get(index).getModuleTypeList().get(i).getName());
                FilterCommonList mInfoBean = new FilterCommonList();
                mInfoBean.setChooseOrNot(0);
                mInfoBean.setFilterId(mTabDataList.get(index).getModuleTypeList().get(i).getModuleTypeId());
                mInfoBean.setFilterName(mTabDataList.get(index).getModuleTypeList().get(i).getName());
                mInfoList.add(mInfoBean);
            }
            // If the popup does not exist yet, it picks up mInfoList when onViewClicked first
            // creates it.
            if (mPopup != null) {
                mPopup.setCategoryData(mInfoList);
            }
        } else {
            mLayoutCategory.setVisibility(View.GONE);
        }
    }

    /**
     * isCategory and isHot mirror whether each filter button is highlighted; they are reset when a
     * choice is made or when back closes the popup.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TravelInformationListAdapter(mList);
        // The adapter's own load-more is off; paging comes from the refresh layout's load-more.
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Fields of the tapped record are passed to the detail screen under these keys;
                // position indexes mList directly.
                bundle.putString("infoId", mList.get(position).getNewsId());
                bundle.putString("cityId", mList.get(position).getCityId());
                bundle.putString("moduleTypeId", mList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mList.get(position).getHrefs());
                gotoActivity(InformationDetailsActivity.class, bundle, false);
            }
        });
    }

    //获取旅游资讯列表
    public void getTravelList(String moduleTypePId) {
        // Captured for this request. Example: a refresh sends seq 4 and then a tab tap sends seq
        // 5; if reply 4 arrives late, 4 != 5 and it is ignored.
        final int requestSeq = ++mTravelRequestSeq;
        // The language and token headers are read fresh for each request, and the request is
        // tagged with this activity.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Travel/list")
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
                        // A dropped reply also skips finishing refresh and load-more; the newest
                        // request's reply does that.
                        if (requestSeq != mTravelRequestSeq) {
                            return;
                        }
                        try {
                            // Both spinners stop before parsing, so a parse failure caught below
                            // still leaves the layout usable.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            TravelInfoBean infoBean = JSON.parseObject(response.body(), TravelInfoBean.class);
                            if (infoBean.getCode() == 200) {
                                // Page 1 replaces the list and later pages append to it.
                                if (currentPage == 1) {
                                    if (infoBean.getData().getRecords().size() == 0) {
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(CityInformationResultActivity.this, mRvRecyclerView));
                                    } else {
                                        // A page shorter than 10 is taken as the last one.
                                        // Example: 7 records on page 1 are shown and load-more is
                                        // switched off, while 10 records leave it on.
                                        if (infoBean.getData().getRecords().size() < 10) {
                                            mList.clear();
                                            mList.addAll(infoBean.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(infoBean.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                        }

                                    }
                                } else {
                                    // Zero records on a later page add nothing and only mark the
                                    // end.
                                    if (infoBean.getData().getRecords().size() > 0) {
                                        if (infoBean.getData().getRecords().size() < 10) {
                                            mList.addAll(infoBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.addAll(infoBean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }

                                    } else {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // On a non-200 code, page 1 falls back to the empty view and later
                                // pages keep what is shown; the server message is toasted in both
                                // cases.
                                if (currentPage == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(CityInformationResultActivity.this, mRvRecyclerView));
                                }
                                ToastUtil.showToast("" + infoBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stale errors are ignored the same way as stale successes.
                        if (requestSeq != mTravelRequestSeq) {
                            return;
                        }

                        mAdapter.loadMoreComplete();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Undoes the load-more increment. Example: load-more moved page 3 to 4;
                        // the failure sets it back to 3, so the next load-more asks for 4 again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                });
    }

    //模块列表
    public void getModuleList() {
        // Fetches the module tabs for the "HomeAdvisory" href; it runs once, from initData.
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
                                // With an empty tab list nothing is requested and the list stays
                                // empty.
                                if (bean.getData().size() > 0) {
                                    // Appended without clearing, so it relies on being called once
                                    // per screen.
                                    mTabDataList.addAll(bean.getData());
                                    initCategory(mTabDataList);
                                    // The first tab is the default: its id and sub-categories are
                                    // set before the first list request.
                                    moduleTypePId = mTabDataList.get(0).getModuleTypeId();
                                    initCategoryChoices(0);
                                    LogUtils.d("moduleTypePId == " + moduleTypePId);
                                    // Calls getTravelList directly rather than getRefreshData,
                                    // using the id just selected.
                                    getTravelList(moduleTypePId);
                                }
                            } else {
                                // A non-200 code only shows the server message; no tabs are built
                                // and no list request is made.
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


}
