/*
 * Shows city results for a search keyword in a pull-to-refresh list and opens a city detail screen
 * when a row is tapped. newInstance stores the keyword in the arguments; onCreateView reads it
 * back and sets up the refresh listeners and the adapter, and onLazyInitView sends the first
 * request. getDestination sends the keyword and currentPage to the search endpoint with href City.
 * It parses the JSON reply and either replaces dataBeanList (page 1) or appends to it, and the
 * adapter shares that same list instance. Requests are tagged with the fragment so onDestroyView
 * can cancel them before the views are unbound.
 */
package com.galrovo.koreantourism.ui.fragment.home.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.search.DestinationResultAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.search.DesinationResultBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：搜索结果目的地
 */
public class DestinationResultFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.rv_destination)
    RecyclerView mDesRecyclerView;

    @BindView(R.id.layout_des_refresh)
    SmartRefreshLayout mDesRefreshLayout;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * The same list instance is given to the adapter and later to setNewData, so clearing or
     * adding here and then notifying the adapter changes what is shown.
     */
    private List<DesinationResultBean.DataBean.ListBean> dataBeanList = new ArrayList<>();

    private DestinationResultAdapter mAdapter;

    // 当前搜索内容
    private String searchText = "";

    /**
     * One-based page sent with each request; pull-to-refresh resets it to 1 and load-more raises
     * it by one.
     */
    private int currentPage = 1;

    /**
     * Page-size threshold: a first page shorter than this is treated as the last one.
     */
    private int limit = 10;

    /**
     * Most recent parsed reply, overwritten by each successful request.
     */
    private DesinationResultBean mDesinationResultBeanm;

    /**
     * The keyword travels in the arguments bundle under "searchText" so onCreateView can read it
     * back, also after the fragment is recreated.
     */
    public static DestinationResultFragment newInstance(String searchText) {
        Bundle args = new Bundle();
        DestinationResultFragment fragment = new DestinationResultFragment();
        args.putString("searchText", searchText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_destination_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() holds the keyword only when the fragment was built through newInstance;
        // searchText must be set before the lazy first load uses it.
        searchText = getArguments().getString("searchText");
        // Both calls rely on the views bound two lines above.
        initFresh();
        initAdapter();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs the first load when the fragment is first shown, using the keyword from the
        // arguments while currentPage is still 1.
        getDestination(searchText);
    }

    private void initFresh() {
        mDesRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the reply replace the list instead of extending it.
                currentPage = 1;
                getDestination(searchText);
            }
        });
        // Load-more is switched off here, so the listener below runs only if it is enabled
        // elsewhere.
        mDesRefreshLayout.setEnableLoadMore(false);
        mDesRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getDestination(searchText);
            }
        });
    }

    /**
     * 获取目的地列表
     */
    public void getDestination(String keyWord) {
        // Storing the keyword lets later refreshes and page loads reuse it without passing it
        // again.
        this.searchText = keyWord;
        LogUtils.d("keyword-->" + searchText);
        // Tagged with the fragment so cancelTag in onDestroyView drops it. Language and bearer
        // token come from stored preferences, and the token is empty when none is saved.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/DaHanConfig/Search/result")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "City")
                .params("keyword", keyWord)
                .params("moduleTypeId", "")
                .params("moduleTypePId", "")
                .params("page", String.valueOf(currentPage))
                .params("size", String.valueOf(20))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取搜索结果目的地列表 = " + response.body());
                        try {
                            mDesinationResultBeanm = JSON.parseObject(response.body(), DesinationResultBean.class);
                            // Both indicators stop before the code check, so a non-200 reply still
                            // ends the spinner.
                            mDesRefreshLayout.finishRefresh();
                            mDesRefreshLayout.finishLoadMore();
                            if (200 == mDesinationResultBeanm.getCode()) {
                                /// 第一页
                                if (currentPage == 1) {
                                    if (mDesinationResultBeanm.getData().getList().size() > 0) {
                                        // A first page shorter than limit marks the list as
                                        // complete; for example 7 results with limit 10 turns
                                        // further load-more off.
                                        if (mDesinationResultBeanm.getData().getList().size() < limit) {
                                            dataBeanList.clear();
                                            dataBeanList.addAll(mDesinationResultBeanm.getData().getList());
                                            mDesRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            dataBeanList.clear();
                                            dataBeanList.addAll(mDesinationResultBeanm.getData().getList());
                                        }
                                        // setNewData receives the list the adapter already holds,
                                        // which redraws the whole view.
                                        mAdapter.setNewData(dataBeanList);
                                    } else {
                                        //数据为空
                                        dataBeanList.clear();
                                        mAdapter.setNewData(dataBeanList);
                                        //空数据显示
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(getActivity(), mDesRecyclerView));
                                    }
                                } else {
                                    // Later pages are appended to the shared list and the adapter
                                    // is notified in place.
                                    if (mDesinationResultBeanm.getData().getList().size() > 10) {
                                        if (mDesinationResultBeanm.getData().getList().size() < limit) {
                                            dataBeanList.addAll(mDesinationResultBeanm.getData().getList());
                                            mDesRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            dataBeanList.addAll(mDesinationResultBeanm.getData().getList());
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        dataBeanList.clear();
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(getActivity(), mDesRecyclerView));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // If parsing fails before the indicators were stopped above,
                            // finishLoading stops them here.
                            e.printStackTrace();
                            finishLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super keeps the callback's own error handling before the indicators are
                        // cleared.
                        super.onError(response);
                        finishLoading();
                    }
                });
    }


    /**
     * The null check covers a callback arriving after onDestroyView has unbound the layout.
     */
    private void finishLoading() {
        if (mDesRefreshLayout != null) {
            mDesRefreshLayout.finishRefresh();
            mDesRefreshLayout.finishLoadMore();
        }
    }

    private void initAdapter() {
        mDesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DestinationResultAdapter(dataBeanList);
        // The list's own load-more is off; paging, when enabled, goes through the refresh layout.
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(5);
        mDesRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataBeanList directly, which matches the rows because the
                // adapter shares that list.
                bundle.putString("cityId", dataBeanList.get(position).getId());
                bundle.putString("cityName", dataBeanList.get(position).getTitle());
                gotoActivity(CityDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbinding keeps late replies from reaching views that are about to be
        // nulled.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
