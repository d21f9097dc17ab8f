/*
 * Shows filter results as a vertical list inside a SmartRefreshLayout that loads more on pull.
 * onCreateView finds the views, registers with the default EventBus and fills the list with eight
 * blank entries. Each load-more adds ten blanks until the list passes sixty entries, and then
 * loading stops. While the view exists, FilterEventBean posts arrive on the main thread, and
 * onDestroyView unregisters.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.ResultAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.search.FilterEventBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultFragment extends BaseFragment {
    private RecyclerView mRvResult;
    private SmartRefreshLayout mRefreshLayout;
    private ResultAdapter mResultAdapter;
    /**
     * The adapter is built around this same list, and both initData and the load-more listener
     * change it before notifying the adapter.
     */
    private List<String> mList = new ArrayList<>();

    public static ResultFragment newInstance() {
        Bundle bundle = new Bundle();
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_filter_result, container, false);
        mRvResult = (RecyclerView) inflate.findViewById(R.id.rv_result);
        mRefreshLayout = (SmartRefreshLayout) inflate.findViewById(R.id.layout_refresh);

        // Each view creation registers once, and the unregister in onDestroyView balances it, so
        // events stop once the view is gone.
        EventBus.getDefault().register(this);
        initData();
        return inflate;
    }

    private void initData() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                for (int i = 0; i < 10; i++) {
                    mList.add("");
                }
                // Ends the loading indicator, then tells the adapter about the ten new rows.
                refreshlayout.finishLoadMore();
                mResultAdapter.notifyDataSetChanged();
                // Worked example: starting at 8, loads give 18, 28, 38, 48, 58 and 68; only the
                // sixth load passes 60, so the no-more-data state is set at 68 rows.
                if (mList.size() > 60) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The adapter must exist before setNewData below, while the listener above runs only
        // later, when the user pulls to load more.
        initAdapter();
        // Cleared so that recreating the view starts again from eight rows instead of appending to
        // the old ones.
        mList.clear();
        for (int index = 0; index < 8; index++) {
            mList.add("");
        }
        mResultAdapter.setNewData(mList);
    }

    /**
     * Runs on the main thread for each posted FilterEventBean, such as the one SortFragment posts
     * when a sort row is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterEventBean eventBean) {
        eventBean.getFilterType();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initAdapter() {
        mRvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mResultAdapter = new ResultAdapter(mList);
        // The adapter's own load-more is off, so paging comes only from the refresh layout's
        // listener.
        mResultAdapter.setEnableLoadMore(false);
        mRvResult.setAdapter(mResultAdapter);
    }
}
