/*
 * Shows travel mall search results as a paged vertical list under a horizontal row of type
 * filters. The search text comes from the fragment arguments, and the first lazy init fetches page
 * one of results and the filter types. Pull-to-refresh, load-more and filter taps all change
 * currentPage or moduleTypeId and then call getMallList, whose callback reads those same fields to
 * decide whether to replace, append or drop a reply. Tapping a result opens one of three detail
 * screens, chosen from the item's hrefs.
 */
package com.galrovo.koreantourism.ui.fragment.home.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.SearchFilterAdapter;
import com.galrovo.koreantourism.adapter.search.SearchMallAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.search.MallResultBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MallResultFragment extends BaseFragment {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mMallRecycler;
    private RecyclerView mRecyclerViewm;
    private SearchMallAdapter mSearchMallAdapterV2m;
    /**
     * Backing list shared with mSearchMallAdapterV2m: the adapter is built on it and setNewData is
     * passed the same list, so addAll followed by notifyDataSetChanged is enough to show appended
     * rows.
     */
    private List<MallResultBean.DataBean.ListBean> mListBeansm = new ArrayList<>();

    /**
     * Holds only the most recently parsed search reply; each successful response overwrites it.
     */
    private MallResultBean searchResultBean;
    private List<MoudleTypeListBean.DataBean> mTwoList = new ArrayList<>();
    private SearchFilterAdapter searchFilterAdapter;

    private String searchText = "";
    /**
     * Empty means no filter is selected; the chosen type's id is sent to the server as
     * moduleTypePId.
     */
    private String moduleTypeId = "";

    /**
     * One-based page counter. It is reset to 1 by refresh and by filter taps, raised by load-more,
     * and lowered again when a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Page size sent as "size"; a page shorter than this is taken to be the last one.
     */
    private int limit = 10;

    /**
     * Callers should create the fragment here, because onCreateView reads the "searchText"
     * argument without checking for null arguments.
     */
    public static MallResultFragment newInstance(String param1) {
        Bundle args = new Bundle();
        MallResultFragment fragment = new MallResultFragment();
        args.putString("searchText", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_result, container, false);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mMallRecycler = view.findViewById(R.id.recyclerView);
        mRecyclerViewm = view.findViewById(R.id.rv_tvType);

        // The stored text is reused by refresh, load-more and filter taps, and getMallList
        // overwrites it with whatever text it is given.
        searchText = getArguments().getString("searchText");

        // Both helpers need the views found above. initTypeAdapter also binds the result list to
        // the adapter before any data arrives.
        initTypeAdapter();
        initFresh();

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getMallList(searchText);
        getModuleList();

    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getMallList(searchText);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out; onError lowers it again so the
                // same page is retried. For example, a failed load of page 3 leaves currentPage at
                // 2.
                currentPage++;
                getMallList(searchText);
            }
        });
    }

    private void initTypeAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mMallRecycler.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewm.setLayoutManager(linearLayoutManager2);


        mSearchMallAdapterV2m = new SearchMallAdapter(mListBeansm);
        mMallRecycler.setAdapter(mSearchMallAdapterV2m);
        mSearchMallAdapterV2m.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id and hrefs go to whichever detail screen is opened, so all three screens
                // receive the same two keys.
                bundle.putString("travelMallId", mListBeansm.get(position).getId());
                bundle.putString("hrefs", mListBeansm.get(position).getHrefs());
                // ToolUtil.getJumpPHref is applied to hrefs and compared with three fixed values.
                // An item whose value matches none of them does nothing on tap.
                if ("HomeTicket".equals(ToolUtil.getJumpPHref(mListBeansm.get(position).getHrefs()))) {
                    gotoActivity(ScenicSpotDetailActivityV2.class, bundle);
                } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(mListBeansm.get(position).getHrefs()))) {
                    gotoActivity(OneDayTripDetailsActivityV2.class, bundle);
                } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(mListBeansm.get(position).getHrefs()))) {
                    gotoActivity(GroupTripDetailsActivityV2.class, bundle);
                }
            }
        });

    }

    public void getMallList(String searchText) {
        this.searchText=searchText;
        // Captures the filter in effect when the request is sent. The callback compares it with
        // the field at reply time, so a slow reply for an older filter cannot overwrite the list.
        final String typeId = moduleTypeId;
        // Sends a fixed href, the keyword, an empty moduleTypeId, the selected type as
        // moduleTypePId, and the page and size as strings. The language comes from
        // LocalManageUtil, and the bearer token is read from shared preferences, becoming just
        // "Bearer " when no token is stored.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/Search/result")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", ("Bearer " + SharePrefUtil.getString(getActivity(), "token", "")))
                .params("href", "HomeTravelMall")
                .params("keyword", searchText)
                .params("moduleTypeId", "")
                .params("moduleTypePId", moduleTypeId)
                .params("page", String.valueOf(currentPage))
                .params("size", String.valueOf(limit))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取搜索结果旅行商城列表 = " + response.body());
                        LogUtils.d("mEtSearch =MALL= " + searchText);
                        // A reply for a type that is no longer selected is dropped.
                        if (!TextUtils.equals(typeId, moduleTypeId)) {
                            return;
                        }
                        try {
                            // Both indicators are stopped before parsing, whichever gesture
                            // started the request, so a parse exception below still leaves neither
                            // spinner running.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            searchResultBean = JSON.parseObject(response.body(), MallResultBean.class);
                            // Only code 200 changes the list; any other code leaves the current
                            // rows and page as they are.
                            if (200 == searchResultBean.getCode()) {

                                // Page one replaces the list, while later pages append. For
                                // example, with limit 10 a first page of 7 items replaces the rows
                                // and disables load-more, while a first page of 10 keeps load-more
                                // enabled.
                                if (currentPage == 1) {
                                    if (searchResultBean.getData().getList().size() > 0) {
                                        if (searchResultBean.getData().getList().size() < limit) {
                                            mListBeansm.clear();
                                            mListBeansm.addAll(searchResultBean.getData().getList());
                                            mSearchMallAdapterV2m.setNewData(mListBeansm);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mListBeansm.clear();
                                            mListBeansm.addAll(searchResultBean.getData().getList());
                                            mSearchMallAdapterV2m.setNewData(mListBeansm);
                                        }
                                    } else {
                                        // An empty first page clears any rows from an earlier
                                        // search or filter and shows the empty view built by
                                        // ToolUtil.
                                        mListBeansm.clear();
                                        mSearchMallAdapterV2m.setNewData(mListBeansm);
                                        mSearchMallAdapterV2m.notifyDataSetChanged();
                                        //设置空界面
                                        mSearchMallAdapterV2m.setEmptyView(ToolUtil.getEmptyView(getActivity(), mMallRecycler));
                                    }
                                } else {
                                    // For a later page, fewer than limit items marks the end. For
                                    // example, page 3 returning 4 items appends them and stops
                                    // further load-more, while 10 items keeps it open.
                                    if (searchResultBean.getData().getList().size() < limit) {
                                        mListBeansm.addAll(searchResultBean.getData().getList());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mListBeansm.addAll(searchResultBean.getData().getList());
                                    }
                                    mSearchMallAdapterV2m.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only load-more pages are rolled back. Page 1 is never lowered, so a
                        // failed refresh simply stays on page 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                });

    }


    /**
     * Fetches the filter types for the same fixed href using the same language and token headers.
     * The request is tagged with this fragment, just as the search request is.
     */
    public void getModuleList() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", ("Bearer " + SharePrefUtil.getString(getActivity(), "token", "")))
                .params("href", "HomeTravelMall")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅行商城模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean typeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (typeListBean.getCode() == 200) {
                                // An empty type list installs no adapter, so the filter row stays
                                // blank and the search keeps running without a type.
                                if (typeListBean.getData().size() > 0) {
                                    // The list is replaced rather than copied into. The click
                                    // listener below reads mTwoList when the tap happens, so it
                                    // indexes the list that was just set.
                                    mTwoList = typeListBean.getData();
                                    searchFilterAdapter = new SearchFilterAdapter(mTwoList, getContext());
                                    mRecyclerViewm.setAdapter(searchFilterAdapter);
                                    searchFilterAdapter.setOnItemClickListener(new SearchFilterAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // A tap stores the chosen type id, clears the
                                            // no-more-data state left by an earlier last page, and
                                            // restarts from page 1 with the current search text.
                                            moduleTypeId = mTwoList.get(position).getModuleTypeId();
                                            mRefreshLayout.resetNoMoreData();
                                            currentPage = 1;
                                            getMallList(searchText);
                                        }
                                    });
                                }
                            } else {
                                // A non-200 code shows the server message as a toast. Prefixing an
                                // empty string means a null message appears as the text "null".
                                ToastUtil.showToast("" + typeListBean.getMessage());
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
