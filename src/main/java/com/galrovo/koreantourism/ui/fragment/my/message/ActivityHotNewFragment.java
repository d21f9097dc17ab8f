/*
 * Shows a two-column staggered grid of placeholder items, all empty strings, with pull-to-refresh
 * and load-more, and no network access. onCreateView binds the views, fills mArticleList with ten
 * items and attaches a new adapter, then installs the refresh and load-more listeners. Refresh
 * rebuilds the ten items and a fresh adapter. Load-more appends ten items to the same list the
 * adapter holds, and once the list passes 60 items the refresh layout is told there is no more
 * data.
 */
package com.galrovo.koreantourism.ui.fragment.my.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.ActivityHotNewAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.util.CommonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityHotNewFragment extends BaseFragment {

    @BindView(R.id.rv_activity_hot_new)
    RecyclerView mRvActivityHotNew;
    @BindView(R.id.layout_activity_hot_new)
    SmartRefreshLayout mLayoutActivityHotNew;
    /**
     * Holds the result of ButterKnife.bind; onDestroyView calls unbind on it to clear the bound
     * view fields.
     */
    Unbinder unbinder;

    private ActivityHotNewAdapter mActivityHotNewAdapter;

    /**
     * The adapter is built over this same list, so load-more can append to it in place and only
     * needs notifyDataSetChanged to show the new items.
     */
    private List<String> mArticleList = new ArrayList<>();


    public static ActivityHotNewFragment newInstance() {
        Bundle args = new Bundle();
        ActivityHotNewFragment fragment = new ActivityHotNewFragment();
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
        // Binding has to come before initData and initFresh, because both use the bound
        // RecyclerView and SmartRefreshLayout fields.
        View view = inflater.inflate(R.layout.fragment_activity_hot_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initFresh();
        return view;
    }

    /****
     * 初始化数据刷新和加载更多
     */
    private void initFresh() {
        mLayoutActivityHotNew.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the list to ten items and replaces the adapter;
                // finishRefresh(500) closes the header after a 500 ms delay.
                initData();
                mLayoutActivityHotNew.finishRefresh(500);
            }
        });
        mLayoutActivityHotNew.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                for (int i = 0; i < 10; i++) {
                    mArticleList.add("");
                }
                mActivityHotNewAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadMore();
                // The list starts at 10 and each load adds 10, so after the fifth load it holds
                // 60, which is not over the limit; the sixth load brings it to 70 and turns off
                // further loading.
                if (mArticleList.size() > 60) {
                    mLayoutActivityHotNew.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initData() {
        // Clearing first keeps a refresh at exactly ten items instead of adding ten more to the
        // old ones.
        mArticleList.clear();
        for (int i = 0; i < 10; i++) {
            mArticleList.add("");
        }
        initAdapter();
    }

    private void initAdapter() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvActivityHotNew.setLayoutManager(staggeredGridLayout);
        // Adds 15 dp of padding on the left and right and 6 dp on the top and bottom, converted to
        // pixels for the current screen.
        mRvActivityHotNew.setPadding(CommonUtils.dip2px(getActivity(),15), CommonUtils.dip2px(getActivity(),6), CommonUtils.dip2px(getActivity(),15), CommonUtils.dip2px(getActivity(),6));
        mActivityHotNewAdapter = new ActivityHotNewAdapter(mArticleList);
        mRvActivityHotNew.setAdapter(mActivityHotNewAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
