/*
 * Shows a paged list of notice records fetched from the server, with pull-to-refresh and
 * load-more. onCreateView only binds the views and attaches an adapter over mList; the first
 * request is sent from onLazyInitView. Refresh resets page to 1 and load-more increments it, and
 * both call getActivityMessage. Its callback replaces mList on page 1 or appends to it on later
 * pages, stops loading when a page returns fewer than limit records, and steps page back when a
 * later page fails. Tapping a row opens NewbieGuideContentActivity with that record's title and
 * id, hides a view inside the row and sets ConstConfig.refreshMyMessage to 1.
 */
package com.galrovo.koreantourism.ui.fragment.my.message;

import android.os.Bundle;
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
import com.galrovo.koreantourism.adapter.my.ActivityNoticeItemAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.my.message.ActivityNoticeBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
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
import java.util.Objects;

public class ActivityNoticeFragment extends BaseFragment {

    @BindView(R.id.rv_activity_notice)
    RecyclerView mRvActivityNotice;
    @BindView(R.id.layout_activity_notice)
    SmartRefreshLayout mLayoutActivityNotice;
    Unbinder unbinder;
    private ActivityNoticeItemAdapter mActivityNoticeItemAdpater;
    /**
     * The adapter is built over this list and setNewData is always given this same list, so mList
     * is what is on screen.
     */
    private List<ActivityNoticeBean.DataBean.RecordsBean> mList = new ArrayList<>();
    public String moduleTypeId = "";
    /**
     * Page size sent with each request, and also the threshold for deciding that a page was the
     * last one.
     */
    private int limit = 10;
    /**
     * One-based page number of the last page requested; the callbacks read it to choose between
     * replacing and appending.
     */
    private int page = 1;
    private ActivityNoticeBean mActivityNoticeBean;

    public static ActivityNoticeFragment newInstance() {
        Bundle args = new Bundle();
        ActivityNoticeFragment fragment = new ActivityNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initFresh();
        return view;
    }

    /****
     * 初始化数据刷新和加载更多
     */
    private void initFresh() {
        mLayoutActivityNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getActivityMessage();
            }
        });
        mLayoutActivityNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getActivityMessage();
            }
        });
    }

    private void initData() {
        initAdapter();
    }

    /**
     * The first fetch starts here rather than in onCreateView; the adapter already exists by then
     * because onCreateView created it.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getActivityMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        mRvActivityNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        mActivityNoticeItemAdpater = new ActivityNoticeItemAdapter(mList);
        mActivityNoticeItemAdpater.setEnableLoadMore(true);
        mRvActivityNotice.setAdapter(mActivityNoticeItemAdpater);

        mActivityNoticeItemAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "activityNotice");
                bundle.putString("noticeType", "noticeFr");
                // The position i indexes mList directly, because the adapter shows mList in the
                // same order.
                bundle.putString("title", mList.get(i).getTitle());
                bundle.putString("id", mList.get(i).getId());
                gotoActivity(NewbieGuideContentActivity.class, bundle);
                // getViewByPosition looks up the row's layout_noticeLayout view; requireNonNull
                // makes a missing view throw NullPointerException instead of being skipped.
                View viewById = adapter.getViewByPosition(mRvActivityNotice, i, R.id.layout_noticeLayout);
                Objects.requireNonNull(viewById).setVisibility(View.GONE);
                ConstConfig.refreshMyMessage = 1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /****
     * 获取公告信息
     */
    public void getActivityMessage() {
        // Sends the selected language and a bearer token from shared preferences as headers; with
        // no stored token the header is just "Bearer ". tag(this) groups the request under this
        // fragment in OkGo.
        OkGo.<String>get("https://travel-app.example/DaHanApi/UserInfo/message/getNoticeList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "Notice")
                .params("limit", limit)
                .params("page", page)
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取活动公告数据 == " + response.body());
                        try {
                            // Both animations are ended first, because this callback serves both
                            // refresh and load-more.
                            mLayoutActivityNotice.finishLoadMore();
                            mLayoutActivityNotice.finishRefresh();
                            // Any parse failure, or null data or records, jumps to the empty
                            // catch, leaving the list unchanged and page as it was.
                            mActivityNoticeBean = JSON.parseObject(response.body(), ActivityNoticeBean.class);
                            if (mActivityNoticeBean.getCode() == 200) {
                                if (page == 1) {
                                    if (mActivityNoticeBean.getData().getRecords().size() > 0) {
                                        // With limit 10, a first page of 7 records replaces the
                                        // list and disables load-more; a first page of 10 replaces
                                        // it and leaves load-more on.
                                        if (mActivityNoticeBean.getData().getRecords().size() < limit) {
                                            mList.clear();
                                            mList.addAll(mActivityNoticeBean.getData().getRecords());
                                            mLayoutActivityNotice.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(mActivityNoticeBean.getData().getRecords());
                                        }
                                        mActivityNoticeItemAdpater.setNewData(mList);
                                    } else {
                                        //无数据
                                        mList.clear();
                                        mActivityNoticeItemAdpater.setNewData(mList);
                                        mActivityNoticeItemAdpater.notifyDataSetChanged();
                                        mActivityNoticeItemAdpater.setEmptyView(ToolUtil.getEmptyView(getActivity(), mRvActivityNotice));
                                    }
                                } else {
                                    // Later pages append; for example, page 3 returning 4 records
                                    // appends them and marks the list as complete.
                                    if (mActivityNoticeBean.getData().getRecords().size() < limit) {
                                        mList.addAll(mActivityNoticeBean.getData().getRecords());
                                        mLayoutActivityNotice.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mList.addAll(mActivityNoticeBean.getData().getRecords());
                                    }
                                    mActivityNoticeItemAdpater.notifyDataSetChanged();
                                }
                            } else {
                                // A non-200 code on page 1 shows the empty view. On a later page
                                // it undoes the increment so the next load-more asks for the same
                                // page again.
                                if (page == 1) {
                                    mList.clear();
                                    mActivityNoticeItemAdpater.setNewData(mList);
                                    mActivityNoticeItemAdpater.notifyDataSetChanged();
                                    mActivityNoticeItemAdpater.setEmptyView(ToolUtil.getEmptyView(getActivity(), mRvActivityNotice));
                                } else {
                                    page--;
                                }
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures get the same handling as a non-200 code: an
                        // empty view on page 1, otherwise the page is stepped back.
                        super.onError(response);
                        mLayoutActivityNotice.finishLoadMore();
                        mLayoutActivityNotice.finishRefresh();
                        if (page == 1) {
                            mList.clear();
                            mActivityNoticeItemAdpater.setNewData(mList);
                            mActivityNoticeItemAdpater.notifyDataSetChanged();
                            mActivityNoticeItemAdpater.setEmptyView(ToolUtil.getEmptyView(getActivity(), mRvActivityNotice));
                        } else {
                            page--;
                        }
                    }
                });
    }

}
