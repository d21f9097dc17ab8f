/*
 * Shows travel information results for a search keyword, filtered by a horizontal row of module
 * types, with pull-to-refresh and paging. onLazyInitView first fetches the type list; its reply
 * builds the filter adapter, selects the first type and starts page 1 through getRefreshData, and
 * each tap on a type does the same for that type. getInformationList sends the keyword, the
 * selected type and currentPage with href HomeAdvisory, and its reply replaces or extends mList,
 * which the result adapter shares. moduleTypeId is shared between the type row and the result
 * callbacks, so replies for an earlier type are ignored.
 */
package com.galrovo.koreantourism.ui.fragment.home.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.galrovo.koreantourism.adapter.search.SearchInformationAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.home.search.InformationResultBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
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

/**
 * 功能：搜索结果页面的旅游资讯界面
 */
public class InformationResultFragment extends BaseFragment {

    /**
     * Shared with mAdapter; page 1 replaces its contents, later pages append to it, and then the
     * adapter is notified.
     */
    private List<InformationResultBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Replaced by the list from the type reply; tap positions on the filter row index into it.
     */
    private List<MoudleTypeListBean.DataBean> mTwoList = new ArrayList<>();

    /**
     * Most recent parsed result reply.
     */
    private InformationResultBean searchResultBean;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvInformation;
    /**
     * Horizontal row of module types, filled once the type list arrives.
     */
    private RecyclerView mRvInformationType;


    private SearchFilterAdapter searchFilterAdapter;

    private SearchInformationAdapter mAdapter;
    /**
     * Layout manager of the type row, made horizontal in initTypeAdapter.
     */
    LinearLayoutManager manager;

    // 当前搜索内容
    private String searchText = "";

    /**
     * Empty until the type list arrives; sent as moduleTypePId, and compared in the result
     * callback to spot outdated replies.
     */
    private String moduleTypeId = ""; //  资讯类型ID

    /**
     * One-based page; onError lowers it again so a retry asks for the same page.
     */
    private int currentPage = 1;

    /**
     * Sent as the page size and used to detect the last page.
     */
    private int limit = 10;


    public static InformationResultFragment newInstance(String searchText) {
        Bundle args = new Bundle();
        InformationResultFragment fragment = new InformationResultFragment();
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
        View view = inflater.inflate(R.layout.fragment_tv_result, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRvInformationType = view.findViewById(R.id.rv_tvType);
        mRvInformation = view.findViewById(R.id.recyclerView);
        // Holds the keyword only when the fragment was built through newInstance.
        searchText = getArguments().getString("searchText");
        // Both calls use the views found just above; no request starts here, loading waits for
        // onLazyInitView.
        initTypeAdapter();
        initFresh();
        return view;
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the reply replace mList instead of extending it.
                currentPage = 1;
                getInformationList(searchText);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and undone by onError; for example a failed load of
                // page 3 puts currentPage back to 2.
                currentPage++;
                getInformationList(searchText);
            }
        });

    }

    /**
     * Used whenever the type changes: resetNoMoreData turns load-more back on after an earlier
     * short page, and page 1 replaces the shown list.
     */
    private void getRefreshData() {
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getInformationList(searchText);
    }

    private void initTypeAdapter() {
        // The result list scrolls vertically with its own manager; the manager field below belongs
        // to the type row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRvInformation.setLayoutManager(manager);
        this.manager = new LinearLayoutManager(getActivity());
        //设置水平滚动
        this.manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvInformationType.setLayoutManager(this.manager);
        mAdapter = new SearchInformationAdapter(mList);
        mRvInformation.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入资讯详情
                Bundle bundle = new Bundle();
                // position indexes mList, which the adapter shares.
                bundle.putString("infoId", mList.get(position).getId());
                bundle.putString("moduleTypeId", mList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mList.get(position).getHrefs());
                gotoActivity(InformationDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only the type list is fetched here; the first result page follows from its reply.
        getModuleList();
    }


    /**
     * 获取资讯列表数据
     */
    public void getInformationList(String keyword) {
        this.searchText = keyword;
        // Captures the type at request time so the reply can be checked against the type selected
        // when it arrives.
        final String typeId = moduleTypeId;
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/DaHanConfig/Search/result")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeAdvisory")
                .params("keyword", keyword)
                .params("moduleTypePId", moduleTypeId)
                .params("moduleTypeId", "")
                .params("page", String.valueOf(currentPage))
                .params("size", String.valueOf(limit))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取搜索结果咨询列表 = " + response.body());
                        // A reply for a type that is no longer selected is dropped.
                        if (!TextUtils.equals(typeId, moduleTypeId)) {
                            return;
                        }
                        try {
                            // Indicators stop before parsing, so a failed parse or a non-200 code
                            // still ends the spinner.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            searchResultBean = JSON.parseObject(response.body(), InformationResultBean.class);
                            if (200 == searchResultBean.getCode()) {
                                if (currentPage == 1) {
                                    //第一页
                                    if (searchResultBean.getData().getList().size() == 0) {
                                        //数据为空
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(getActivity(), mRvInformation));
                                    } else {
                                        // A short first page ends paging; for example 4 items with
                                        // limit 10 shows no-more-data.
                                        if (searchResultBean.getData().getList().size() < limit) {
                                            //一页也获取不满，显示没有更多数据
                                            mList.clear();
                                            mList.addAll(searchResultBean.getData().getList());
                                            mAdapter.setNewData(mList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(searchResultBean.getData().getList());
                                            mAdapter.setNewData(mList);
                                        }
                                    }
                                } else {
                                    // On later pages an empty reply only ends paging and leaves
                                    // the shown items in place.
                                    if (searchResultBean.getData().getList().size() > 0) {
                                        if (searchResultBean.getData().getList().size() < limit) {
                                            mList.addAll(searchResultBean.getData().getList());
                                            // notifyDataSetChanged is enough because mList is the
                                            // adapter's own list.
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.addAll(searchResultBean.getData().getList());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        //数据为空
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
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
                        // Undoes the increment from onLoadMore; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }


    /**
     * 获取资讯搜索模块列表
     */
    public void getModuleList() {
        // The reply decides which types the filter row shows and which type loads first.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeAdvisory")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅游资讯模块列表 = " + response.body());
                        try {
                            MoudleTypeListBean typeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (200 == typeListBean.getCode()) {
                                if (typeListBean.getData().size() > 0) {
                                    // The list from the reply becomes mTwoList, which tap
                                    // positions index into.
                                    mTwoList = typeListBean.getData();
                                    searchFilterAdapter = new SearchFilterAdapter(mTwoList, getContext());
                                    mRvInformationType.setAdapter(searchFilterAdapter);
                                    // A tap sets the selected type and reloads page 1, which also
                                    // makes replies still pending for the old type stale.
                                    searchFilterAdapter.setOnItemClickListener(new SearchFilterAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            moduleTypeId = mTwoList.get(position).getModuleTypeId();
                                            getRefreshData();
                                        }
                                    });
                                    // Selecting the first type starts the first result load; for
                                    // example with types A and B, A's results load first.
                                    if (mTwoList.size() > 0) {
                                        moduleTypeId = mTwoList.get(0).getModuleTypeId();
                                        getRefreshData();
                                    }
                                }
                            } else {
                                // A non-200 reply only shows the server message; no results are
                                // loaded then.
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
