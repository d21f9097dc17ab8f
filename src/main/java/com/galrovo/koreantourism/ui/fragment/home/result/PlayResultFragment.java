/*
 * Shows scenic-spot and leisure search results for one keyword as a paged vertical list, with a
 * horizontal row of category filters above it. The keyword arrives through the arguments set by
 * newInstance. The filter row is filled by getModuleList once BaseFragment's lazy-init hook runs.
 * After that, a filter tap, a pull-to-refresh or a load-more calls getPlay. Those triggers share
 * currentPage, moduleTypeId and mList with getPlay: they set the page before the request, the
 * reply fills or extends mList, and a failed reply steps the page back. Tapping a row opens one of
 * two detail screens, chosen from the item's hrefs.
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
import com.galrovo.koreantourism.adapter.search.SearchPlayAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.search.PlayResultBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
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

public class PlayResultFragment extends BaseFragment {
    /**
     * Last parsed search reply, replaced on every getPlay success that passes the category check.
     */
    private PlayResultBean mPlayResultBeanm;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvPlay;
    private RecyclerView mRvPlayType;
    /**
     * Backing list given to SearchPlayAdapter. It is cleared and refilled in place, so the adapter
     * and the row click handler always read the same list object.
     */
    private List<PlayResultBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Filter categories, replaced by the server's list. Positions from the filter adapter index
     * straight into it.
     */
    private List<MoudleTypeListBean.DataBean> mTwoList = new ArrayList<>();
    private SearchPlayAdapter mAdapter;
    private SearchFilterAdapter searchFilterAdapter;
    private String searchText = "";
    /**
     * Category chosen in the filter row and sent as moduleTypePId. It stays empty until a filter
     * is tapped.
     */
    private String moduleTypeId = "";
    /**
     * Page number starting at 1. Triggers set it before calling getPlay, and the error path steps
     * it back.
     */
    private int currentPage = 1;
    /**
     * Page size, and also the end-of-data threshold: a page shorter than 10 items means nothing
     * follows.
     */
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

    /**
     * Puts the keyword into the arguments. onCreateView reads them without a null check, so the
     * fragment must be built through this method.
     */
    public static PlayResultFragment newInstance(String searchText) {
        Bundle args = new Bundle();
        PlayResultFragment fragment = new PlayResultFragment();
        args.putString("searchText", searchText);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tv_result, container, false);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mRvPlay = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRvPlayType = (RecyclerView) rootView.findViewById(R.id.rv_tvType);
        searchText = getArguments().getString("searchText");

        initTypeAdapter();
        initFresh();
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The filter row loads here. Nothing in this class requests results until a filter tap, a
        // refresh or a load-more calls getPlay.
        getModuleList();
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at the first page, which getPlay treats as a replacement of
                // the whole list.
                currentPage = 1;
                getPlay(searchText);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request. If the request fails, onError steps it
                // back, so the next load-more asks for the same page again.
                currentPage++;
                getPlay(searchText);
            }
        });
    }

    private void initTypeAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvPlay.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPlayType.setLayoutManager(layoutManager2);

        mAdapter = new SearchPlayAdapter(mList);
        mRvPlay.setAdapter(mAdapter);
        // The position indexes mList directly. This holds because the adapter was built on that
        // same list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ToolUtil.getJumpPHref reduces the item's hrefs to a route key. Only
                // HomeAttractions opens PlayDetailsActivity; any other value opens
                // FoodDetailsActivity, including one the code does not recognise. Both screens
                // receive id and hrefs.
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                bundle.putString("hrefs", mList.get(position).getHrefs());
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mList.get(position).getHrefs()))) {//风景
                    gotoActivity(PlayDetailsActivity.class, bundle);
                } else {//美食
                    gotoActivity(FoodDetailsActivity.class, bundle);
                }

            }
        });

    }

    /**
     * Fetches the categories for HomeScenicSpot. A 200 reply with at least one entry builds the
     * filter row, and an empty list leaves the row as it was. A non-200 code shows the server
     * message, and parse failures are only logged.
     */
    public void getModuleList() {
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeScenicSpot")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取景点玩乐模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean bean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (bean.getCode() == 200) {
                                if (bean.getData().size() > 0) {
                                    mTwoList = bean.getData();
                                    // A new filter adapter is made for every successful reply, so
                                    // its click listener is attached again below.
                                    searchFilterAdapter = new SearchFilterAdapter(mTwoList, getContext());
                                    mRvPlayType.setAdapter(searchFilterAdapter);

                                    searchFilterAdapter.setOnItemClickListener(new SearchFilterAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            mRvPlayType.scrollToPosition(position);
                                            moduleTypeId = mTwoList.get(position).getModuleTypeId();
                                            // Clears the no-more-data flag a previous category may
                                            // have set, so load-more works again for the new one.
                                            mRefreshLayout.resetNoMoreData();
                                            currentPage = 1;
                                            getPlay(searchText);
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


    /**
     * Requests one page of results for the keyword in the selected category and applies it to
     * mList according to currentPage. The keyword is stored in searchText so later refreshes and
     * load-mores reuse it.
     */
    public void getPlay(String keyword) {
        searchText = keyword;
        // Captures the category at send time so onSuccess can tell whether the user switched
        // category while this request was in flight.
        final String typeId = moduleTypeId;
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/DaHanConfig/Search/result")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeScenicSpot")
                .params("keyword", keyword)
                .params("moduleTypeId", "")
                .params("moduleTypePId", moduleTypeId)
                .params("page", String.valueOf(currentPage))
                .params("size", String.valueOf(limit))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取搜索结果景点玩乐列表 = " + response.body());
                        // A reply for a type that is no longer selected is dropped.
                        if (!TextUtils.equals(typeId, moduleTypeId)) {
                            return;
                        }
                        try {
                            // Both indicators are stopped whichever one started the call. This
                            // happens before parsing, so a malformed reply or a non-200 code still
                            // ends the spinner.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            mPlayResultBeanm = JSON.parseObject(response.body(), PlayResultBean.class);
                            if (200  == mPlayResultBeanm.getCode()) {
                                // Page 1 replaces the list. With limit 10, a reply of 7 items
                                // fills mList and marks no more data, while a reply of 10 fills it
                                // and leaves load-more on.
                                if (currentPage == 1) {
                                    if (mPlayResultBeanm.getData().getList().size() > 0) {
                                        if (mPlayResultBeanm.getData().getList().size() < limit) {
                                            mList.clear();
                                            mList.addAll(mPlayResultBeanm.getData().getList());
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(mPlayResultBeanm.getData().getList());
                                        }

                                        mAdapter.setNewData(mList);

                                    } else {
                                        // An empty first page clears the list and shows the shared
                                        // empty view inside the recycler.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(getActivity(), mRvPlay));
                                    }

                                } else {
                                    // Later pages append. A short page, for example 4 items on
                                    // page 3, appends them and stops further load-more.
                                    if (mPlayResultBeanm.getData().getList().size() < limit) {
                                        mList.addAll(mPlayResultBeanm.getData().getList());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mList.addAll(mPlayResultBeanm.getData().getList());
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
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Rolls back the page that load-more advanced, while page 1 stays, so a
                        // failed refresh or category change retries page 1. Example: page 3 fails,
                        // the page returns to 2, and the next load-more asks for 3.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }
}
