/*
 * Shows a paged list of travel information items, with three filter tabs that open a shared popup
 * and a search overlay that slides over the screen. onCreate binds the views, then initData loads
 * the city list from cache or the network, fetches module types, wires the search overlay, builds
 * the popup over the filter lists, hooks up pull-to-refresh and load-more, and requests page 1.
 * getTravelList reads the shared pageIndex and pageSize fields, which the refresh and load-more
 * listeners change before each call. Its callback then replaces or extends mList and tells the
 * adapter. openSearch and closeSearch show and hide the overlay, using mOpen so that repeated
 * calls do nothing.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.galrovo.koreantourism.adapter.home.search.SearchKeyListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.bean.home.TravelInfoBean;
import com.galrovo.koreantourism.bean.home.TravelInfoModuleBean;
import com.galrovo.koreantourism.ui.popwindow.TravelInformationPopup;
import com.galrovo.koreantourism.util.AnimationUtils;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 资讯
 */
public class TravelInformationActivity extends BaseActivity {

    @BindView(R.id.tb_travel_information)
    TitleBar mTbTravelInformation;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_city)
    ImageView mIvCity;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.tv_all_information)
    TextView mTvAllInformation;
    @BindView(R.id.iv_all_information)
    ImageView mIvAllInformation;
    @BindView(R.id.layout_all_information)
    LinearLayout mLayoutAllInformation;
    @BindView(R.id.tv_popular_recommendation)
    TextView mTvPopularRecommendation;
    @BindView(R.id.iv_popular_recommendation)
    ImageView mIvPopularRecommendation;
    @BindView(R.id.layout_popular_recommendation)
    LinearLayout mLayoutPopularRecommendation;
    @BindView(R.id.rv_travel_information_list)
    RecyclerView mRvTravelInformationList;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.transparent_view)
    View mTransparentView;
    @BindView(R.id.tb_search)
    TitleBar mTbSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.search_layout)
    FrameLayout mSearchLayout;
    /**
     * Created in initAdapter over mList; the request callbacks refresh it after changing that
     * list.
     */
    private TravelInformationListAdapter mTravelInformationListAdapter;
    /**
     * The one list backing the information adapter: page 1 results replace its contents, later
     * pages append to it, and item clicks index into it by adapter position.
     */
    private List<TravelInfoBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private SearchKeyListAdapter mRecommendAdapter;
    private List<String> mRecommendList = new ArrayList<>();
    private TravelInformationPopup mPopup;
    /**
     * True while the search overlay counts as open. It is set at once by openSearch and cleared at
     * once by closeSearch, even while the close animation is still running.
     */
    private boolean mOpen;
    /**
     * Set to true in initSearchData; when false, the overlay is shown and hidden by visibility
     * alone, with no animation.
     */
    private boolean mShouldAnimate;
    /**
     * Anchor view below which the filter popup is shown.
     */
    @BindView(R.id.titleLine)
    View mTitleLine;
    /**
     * One-based page number sent as "page". Load-more raises it before the request, refresh resets
     * it to 1, and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Sent as "limit" and compared with the returned record count to find the last page: for
     * example, 7 records when 10 were asked for means there are no more pages.
     */
    private int pageSize = 10;

    /**
     * Raw destination list, taken from the HawkUtil cache or from the destination request, and
     * mapped into mCityCommonList.
     */
    List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Three lists handed to the popup in initData: cities for type 1, module types for type 2 and
     * hot recommendations for type 3.
     */
    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    private List<FilterCommonList> mHotRecommendList = new ArrayList<>();
    /**
     * City and module-type filters passed to getTravelList on the first load, on refresh and on
     * load-more.
     */
    private String cityIdStr;
    private String InfoStr;
    private String hotRecommendStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_information);
        // Binding must happen before initData, which sets listeners and adapters on the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Each tab maps to a popup type (city 1, all information 2, popular recommendation 3). If the
     * popup is already open, only its content is switched; otherwise the content is switched first
     * and then the popup is shown under mTitleLine. For example, tapping "all information" while
     * the city list is open calls showPopWithType(2) and does not reopen the window.
     */
    @OnClick({R.id.layout_city, R.id.layout_all_information, R.id.layout_popular_recommendation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_city:
                //城市
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(1);
                } else {
                    mPopup.showPopWithType(1);
                    mPopup.showPopupWindow(mTitleLine);
                }
                break;
            case R.id.layout_all_information:
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(2);
                } else {
                    mPopup.showPopWithType(2);
                    mPopup.showPopupWindow(mTitleLine);
                }
                break;
            case R.id.layout_popular_recommendation:
                //热门推荐
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(3);
                } else {
                    mPopup.showPopWithType(3);
                    mPopup.showPopupWindow(mTitleLine);
                }
                break;
        }
    }

    private void initData() {
        // The city and module-type loads may finish asynchronously, after the popup below has been
        // built; their callbacks add to the same list objects that are passed to its constructor.
        initCityData();
        getModuleList();
        initSearchData();
        initSearchListener();
        initSearchAdapter();
        // Must be created before the title bar listener and the tab clicks can use it, since both
        // call mPopup without a null check.
        mPopup = new TravelInformationPopup(this, mCityCommonList, mInfoList, mHotRecommendList);
        mTbTravelInformation.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes an open filter popup first; only a second press finishes
                // the activity.
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                openSearch();
            }
        });
        mPopup.setPopOnClickListener(new TravelInformationPopup.OnPopClickListener() {
            @Override
            public void onChooseListener(int position, String cityId, String cityName, String otherId) {
            }
        });
        mLayoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request so that it asks for the next page;
                // getTravelList steps it back if that page fails.
                pageIndex++;
                getTravelList(cityIdStr, InfoStr);
            }
        });
        mLayoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state that finishLoadMoreWithNoMoreData set after a
                // short page, so pulling up works again, and page 1 makes the callback replace the
                // list.
                mLayoutRefresh.resetNoMoreData();
                pageIndex = 1;
                getTravelList(cityIdStr, InfoStr);
            }
        });
        // The adapter must exist before the first request, because every callback path of
        // getTravelList uses mTravelInformationListAdapter.
        initAdapter();
        getTravelList(cityIdStr, InfoStr);
    }

    /**
     * Uses the cached city list when it holds at least one entry; when it is null or empty,
     * getDestination fetches it instead, which also adds the cities asynchronously. Each city
     * becomes an unselected CityCommonList entry, with chooseOrNot set to 0.
     */
    private void initCityData() {
        dataBeanList = HawkUtil.getInstance().getCityList();
        if(dataBeanList == null || dataBeanList.size() == 0){
            getDestination();
        }else{
            for (DestinationBean.DataBean bean:dataBeanList) {
                CityCommonList list = new CityCommonList();
                list.setChooseOrNot(0);
                list.setCityId(bean.getCityId());
                list.setCityName(bean.getCityName());
                mCityCommonList.add(list);
            }
        }
    }


    private void initAdapter() {
        mRvTravelInformationList.setLayoutManager(new LinearLayoutManager(this));
        mTravelInformationListAdapter = new TravelInformationListAdapter(mList);
        // The adapter's own load-more is turned off; paging is driven by the SmartRefreshLayout
        // listeners instead.
        mTravelInformationListAdapter.setEnableLoadMore(false);
        mRvTravelInformationList.setAdapter(mTravelInformationListAdapter);
        mTravelInformationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the clicked row's newsId under the key "infoId", together
                // with its cityId and moduleTypeId.
                Bundle bundle = new Bundle();
                bundle.putString("infoId", mList.get(position).getNewsId());
                bundle.putString("cityId", mList.get(position).getCityId());
                bundle.putString("moduleTypeId", mList.get(position).getModuleTypeId());
                gotoActivity(InformationDetailsActivity.class, bundle, false);
            }
        });
    }

    private void initSearchAdapter() {
    }


    /**
     * Turns on animation for the overlay and wires the search bar's back arrow to hide the soft
     * keyboard when it is showing, then close the overlay.
     */
    private void initSearchData() {
        mShouldAnimate = true;
        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (CommonUtils.isSoftShowing(TravelInformationActivity.this)) {
                    CommonUtils.hideSoftInputFromWindow(TravelInformationActivity.this);
                }
                closeSearch();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initSearchListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text, and the suggestion
                // list is emptied on every change.
                if (TextUtil.isEmpty(s.toString())) {
                    mIvClearContent.setVisibility(View.GONE);
                    mRecommendList.clear();
                } else {
                    mIvClearContent.setVisibility(View.VISIBLE);
                    mRecommendList.clear();
                    for (int i = 0; i < new Random().nextInt(10); i++) {
                        mRecommendList.add("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (return true) and closes the
                // overlay; any other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeSearch();
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Does nothing if the overlay is already open. The circular reveal is used only on API 21
     * (LOLLIPOP) and above; older versions fade the overlay in instead.
     */
    public void openSearch() {
        if (mOpen) {
            return;
        }
        if (mShouldAnimate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSearchLayout.setVisibility(View.VISIBLE);
                AnimationUtils.circleRevealView(mSearchLayout);
            } else {
                AnimationUtils.fadeInView(mSearchLayout);
            }
        } else {
            mSearchLayout.setVisibility(View.VISIBLE);
        }
        mOpen = true;
    }

    /**
     * Does nothing if the overlay is already closed. mOpen is cleared right after the animation
     * starts, so the end listener sees false unless openSearch ran during the animation. The
     * pre-LOLLIPOP fade-out is given no listener and sets no visibility here.
     */
    public void closeSearch() {
        if (!mOpen) {
            return;
        }
        if (mShouldAnimate) {
            final View searchView = mSearchLayout;
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Visibility is dropped only when the shrink animation ends, so the overlay
                    // stays drawn while the circle closes, and not if it was reopened meanwhile.
                    if (!mOpen) {
                        searchView.setVisibility(View.GONE);
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimationUtils.circleHideView(mSearchLayout, listener);
            } else {
                AnimationUtils.fadeOutView(mSearchLayout);
            }
        } else {
            mSearchLayout.setVisibility(View.GONE);
        }
        mOpen = false;
    }

    /**
     * 获取模块列表
     */
    public void getModuleList() {
        // Sends a GET with the selected language and a Bearer token read from preferences (empty
        // if none is stored), asking for the "HomeAdvisory" module list. The request is tagged
        // with this activity.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/DaHanConfig/ModuleType/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "HomeAdvisory")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取模块列表 = " + response.body());
                        try {
                            TravelInfoModuleBean bean = JSON.parseObject(response.body(), TravelInfoModuleBean.class);
                            if (bean.getCode() == 200) {
                                // Only the first data entry's module types are used. An empty data
                                // list or an unparsable body throws inside the try block and is
                                // only printed, which leaves mInfoList unchanged.
                                if (bean.getData().get(0).getModuleTypeList().size() > 0) {
                                    for (int i = 0; i < bean.getData().get(0).getModuleTypeList().size(); i++) {
                                        FilterCommonList list = new FilterCommonList();
                                        list.setChooseOrNot(0);
                                        // Each module type becomes an unselected filter entry
                                        // whose id is its moduleTypeId, so choosing it matches the
                                        // moduleTypeId filter used by getTravelList.
                                        list.setFilterId(bean.getData().get(0).getModuleTypeList().get(i).getModuleTypeId());
                                        list.setFilterName(bean.getData().get(0).getModuleTypeList().get(i).getName());
                                        mInfoList.add(list);
                                    }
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
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取资讯列表
     */
    public void getTravelList(String cityId, String moduleTypeId) {
        // Requests one page using the current pageIndex and pageSize, together with the city and
        // module-type filters.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/Travel/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("limit", pageSize)
                .params("moduleTypeId", moduleTypeId)
                .params("page", pageIndex)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取资讯列表 = " + response.body());
                        try {
                            // Both indicators are stopped first because this one callback serves
                            // both the pull-to-refresh and the load-more gestures.
                            mLayoutRefresh.finishLoadMore();
                            mLayoutRefresh.finishRefresh();
                            TravelInfoBean bean = JSON.parseObject(response.body(), TravelInfoBean.class);
                            if (bean.getCode() == 200) {
                                // Page 1 replaces the list and a later page appends to it. For
                                // example, page 1 with 10 records fills the list and leaves
                                // load-more on; page 2 with 4 records then brings the list to 14
                                // and marks no more data.
                                if (pageIndex == 1) {
                                    if (bean.getData().getRecords().size() > 0) {
                                        //显示的条数小于pageSize  禁止上拉
                                        if (bean.getData().getRecords().size() < pageSize) {
                                            mList.clear();
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.setNewData(mList);
                                            mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.setNewData(mList);
                                        }
                                    } else {
                                        // An empty first page clears any rows left from before and
                                        // shows the empty view.
                                        mList.clear();
                                        mTravelInformationListAdapter.setNewData(mList);
                                        mTravelInformationListAdapter.setEmptyView(ToolUtil.getEmptyView(TravelInformationActivity.this, mRvRecommend));
                                    }

                                } else {
                                    if (bean.getData().getRecords().size() > 0) {
                                        //显示的条数小于pageSize  禁止上拉
                                        if (bean.getData().getRecords().size() < pageSize) {
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.notifyDataSetChanged();
                                            mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                        } else {
                                            //有下一页
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        //没有数据
                                        mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // On a non-200 code only the first page clears the list; on later
                                // pages the loaded rows stay and the page number steps back.
                                if (pageIndex == 1) {
                                    // The empty view here is created with mRvRecommend as its
                                    // parent view.
                                    mList.clear();
                                    mTravelInformationListAdapter.setNewData(mList);
                                    mTravelInformationListAdapter.setEmptyView(ToolUtil.getEmptyView(TravelInformationActivity.this, mRvRecommend));
                                } else {
                                    pageIndex--;
                                }
                                // The server message is shown whether the first page or a later
                                // page failed.
                                ToastUtil.showToast(bean.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error on the first page clears the whole list and shows the
                        // empty view; on a later page the rows stay and the page number steps back.
                        mTravelInformationListAdapter.loadMoreComplete();
                        mLayoutRefresh.finishLoadMore();
                        mLayoutRefresh.finishRefresh();
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            mList.clear();
                            mTravelInformationListAdapter.setNewData(mList);
                            mTravelInformationListAdapter.setEmptyView(ToolUtil.getEmptyView(TravelInformationActivity.this, mRvRecommend));
                        }
                    }
                });
    }

    public void getDestination() {
        // Fetches all destinations with the same language and token headers. On code 200 it
        // replaces dataBeanList, caches it through HawkUtil so that the next initCityData can use
        // the cache, and appends one unselected CityCommonList entry per city.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/Destination/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取目的地列表 = " + response.body());
                        try {
                            DestinationBean bean = JSON.parseObject(response.body(), DestinationBean.class);
                            if (bean.getCode() == 200) {
                                // If the response has no data list, the size call below throws;
                                // the catch block only prints it, so nothing is cached or added.
                                dataBeanList = bean.getData();
                                LogUtils.d("dataBeanList == " + dataBeanList.size());
                                HawkUtil.getInstance().saveCityList(dataBeanList);
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    CityCommonList list = new CityCommonList();
                                    list.setChooseOrNot(0);
                                    list.setCityId(dataBeanList.get(i).getCityId());
                                    list.setCityName(dataBeanList.get(i).getCityName());
                                    mCityCommonList.add(list);
                                }
                            } else {
                                // On a non-200 code nothing is cached or added, so mCityCommonList
                                // stays empty and the next visit asks the network again.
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
