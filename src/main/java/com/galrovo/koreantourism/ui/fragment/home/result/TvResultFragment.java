/*
 * Shows TV search results for one keyword in a two-column staggered grid, with a horizontal row of
 * categories above it. onCreateView prepares both lists and calls getModuleList straight away.
 * getModuleList fills the category row, selects the first category and calls getTvList, and
 * tapping another category calls getTvList again. getTvList keeps the shared moduleTypeId, mTvList
 * and adapters in step: a first-page reply for the current category replaces mTvList, wraps it in
 * a new TvResultAdapter and installs that as the only sub-adapter of the DelegateAdapter. Image
 * loading is paused while the grid scrolls.
 */
package com.galrovo.koreantourism.ui.fragment.home.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.SearchFilterAdapter;
import com.galrovo.koreantourism.adapter.search.TvResultAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.search.SearchResultBean;
import com.galrovo.koreantourism.ui.activity.home.tv.TvDetailActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TvResultFragment extends BaseFragment {

    private RecyclerView mRvTvType;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Virtual layout manager that lets the DelegateAdapter place each sub-adapter with its own
     * layout helper.
     */
    private VirtualLayoutManager mLayoutManager;
    private RecyclerView mVLayoutRV;
    private List<MoudleTypeListBean.DataBean> mTwoList = new ArrayList<>();
    private SearchFilterAdapter searchFilterAdapter;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapters handed to mDelegateAdapter. getTvList clears this list and adds one
     * TvResultAdapter for each first-page reply.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Recycled view pool owned by this fragment. getTvList sets per-type limits on it.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    private TvResultAdapter mTvAdapter;
    /**
     * Result list shared by reference with each TvResultAdapter and read by the click callback. It
     * is cleared and refilled in place.
     */
    private List<SearchResultBean.DataBean.ListBean> mTvList = new ArrayList<>();
    private String searchText = "";
    private String moduleTypeId = "";
    /**
     * Counter used as the view-type key for pool limits. initData resets it to 0 and each
     * first-page reply raises it by one, so replies use keys 0, 1, 2 and so on.
     */
    private int itemType;
    private SearchResultBean searchResultBean;
    /**
     * Page that getTvList requests. At 1 a reply replaces the list; at any other value it appends.
     */
    private int currentPage = 1;
    private int limit = 10;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public static TvResultFragment newInstance(String searchText) {
        Bundle args = new Bundle();
        TvResultFragment fragment = new TvResultFragment();
        args.putString("searchText", searchText);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tv_result, container, false);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mVLayoutRV = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRvTvType = (RecyclerView) rootView.findViewById(R.id.rv_tvType);
        // Arguments come from newInstance. If the fragment is built any other way, getArguments()
        // returns null and this line throws.
        searchText = getArguments().getString("searchText");

        initData();
        // The category request starts as soon as the view exists. initData runs first, so adapters
        // is non-null when the reply reaches getTvList.
        getModuleList();
        return rootView;
    }

    private void initData() {
        initTypeAdapter();
        initVLayout();
        itemType = 0;
        // Reuses the adapter list if an earlier view creation made one. A recreated view therefore
        // starts with no stale sub-adapters and with itemType back at 0.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
    }

    private void initTypeAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTvType.setLayoutManager(layoutManager);

    }

    private void initVLayout() {
        mLayoutManager = new VirtualLayoutManager(getActivity());
        // Sets how far past the visible area the layout manager lets views go before recycling
        // them; here the offset is 300.
        mLayoutManager.setRecycleOffset(300);
        mVLayoutRV.setLayoutManager(mLayoutManager);
        mViewPool = new RecyclerView.RecycledViewPool();
        mVLayoutRV.setRecycledViewPool(mViewPool);
        // false tells DelegateAdapter that sub-adapters do not share item types, so it maps each
        // one's view types separately.
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, false);
        mVLayoutRV.setAdapter(mDelegateAdapter);
        mVLayoutRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // pause image loading while scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the idle state resumes loading; both dragging and settling pause
                    // Fresco's global image pipeline, which also affects images outside this grid.
                    Fresco.getImagePipeline().resume();
                } else {
                    Fresco.getImagePipeline().pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * Fetches results for the keyword in the given category from the HomeTV search. The parameter
     * shadows the field of the same name, and its captured value is compared with the field when
     * the reply arrives.
     */
    private void getTvList(String keyword, final String moduleTypeId) {
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/Search/result")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeTV")
                .params("keyword", keyword)
                .params("moduleTypeId", moduleTypeId)
                .params("moduleTypePId", "")
                .params("page", String.valueOf(currentPage))
                .params("size", String.valueOf(limit))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取搜索结果大韩TV列表 = " + response.body());
                        // A reply for a type that is no longer selected is dropped.
                        if (!TextUtils.equals(moduleTypeId, TvResultFragment.this.moduleTypeId)) {
                            return;
                        }
                        try {
                            // Both indicators are stopped before parsing, so a malformed reply or
                            // a reply with a non-200 code still ends them.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            searchResultBean = JSON.parseObject(response.body(), SearchResultBean.class);
                            if (200 == searchResultBean.getCode()) {
                                // First page: a reply shorter than limit, for example 6 items with
                                // limit 10, fills mTvList and marks no more data. A full page of
                                // 10 fills it and leaves load-more open.
                                if (currentPage == 1) {
                                    if (searchResultBean.getData().getList().size() < limit) {
                                        mTvList.clear();
                                        mTvList.addAll(searchResultBean.getData().getList());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mTvList.clear();
                                        mTvList.addAll(searchResultBean.getData().getList());
                                    }

                                    // Caps the pool at 4 spare views for the view type numbered
                                    // itemType, then advances itemType for the next first-page
                                    // reply.
                                    mViewPool.setMaxRecycledViews(itemType++, 4);

                                    // Two columns, with margins of 15 dp left and right and 6 dp
                                    // top and bottom, and a 15 dp gap between the columns. All
                                    // values are converted to pixels through CommonUtils.dip2px.
                                    StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(2);
                                    gridLayoutHelper.setMargin(CommonUtils.dip2px(getActivity(), 15), CommonUtils.dip2px(getActivity(), 6), CommonUtils.dip2px(getActivity(), 15), CommonUtils.dip2px(getActivity(), 6));
                                    gridLayoutHelper.setHGap(CommonUtils.dip2px(getActivity(), 15));
                                    // A new adapter wraps the same mTvList on each first-page
                                    // reply, so the click callback below is set again each time.
                                    mTvAdapter = new TvResultAdapter(getActivity(), gridLayoutHelper, mTvList);
                                    mTvAdapter.setClickListCallback(new TvResultAdapter.ClickListCallback() {
                                        @Override
                                        public void clickItem(int position) {
                                            Bundle bundle = new Bundle();
                                            // The item's id is passed under the key cityId.
                                            bundle.putString("cityId", mTvList.get(position).getId());
                                            gotoActivity(TvDetailActivity.class, bundle);

                                        }
                                    });
                                    // Clearing first keeps a single sub-adapter, so repeated
                                    // category switches do not stack old grids above the new one.
                                    adapters.clear();
                                    adapters.add(mTvAdapter);

                                    mDelegateAdapter.setAdapters(adapters);


                                } else {
                                    // Later pages append to mTvList and notify the existing
                                    // adapter; a short page stops load-more.
                                    if (searchResultBean.getData().getList().size() < limit) {
                                        mTvList.addAll(searchResultBean.getData().getList());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mTvList.addAll(searchResultBean.getData().getList());
                                    }
                                    mTvAdapter.notifyDataSetChanged();
                                }

                            }

                        } catch (Exception e) {
                            // A parse failure, or a null field hit while reading the reply, lands
                            // here and shows a generic server-error toast. The indicators were
                            // already stopped above.
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the HomeTV categories. A 200 reply with at least one entry builds the filter row,
     * selects the first category and requests its results at once. An empty list leaves the row
     * and grid untouched, and a non-200 code shows the server message.
     */
    public void getModuleList() {
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeTV")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取大韩tv模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean bean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    mTwoList = bean.getData();
                                    searchFilterAdapter = new SearchFilterAdapter(mTwoList, getContext());
                                    mRvTvType.setAdapter(searchFilterAdapter);
                                    // The first category becomes current before getTvList runs, so
                                    // that request's reply passes the stale-reply check.
                                    moduleTypeId = mTwoList.get(0).getModuleTypeId();
                                    getTvList(searchText, moduleTypeId);

                                    searchFilterAdapter.setOnItemClickListener(new SearchFilterAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Updating the field before the request means any
                                            // reply still pending for the old category fails its
                                            // check and is dropped.
                                            moduleTypeId = mTwoList.get(position).getModuleTypeId();
                                            getTvList(searchText, moduleTypeId);
                                        }
                                    });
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
}
