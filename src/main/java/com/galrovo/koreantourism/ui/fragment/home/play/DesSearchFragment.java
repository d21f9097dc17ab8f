/*
 * Shows a single-choice list of destinations for the play search. initData fills mDesList through
 * DestinationAdapter. A tap toasts the destination name, marks only that row as chosen, and posts
 * a FilterEventBean with filter type 1 on the default EventBus so a subscriber can react.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.DestinationAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.search.FilterEventBean;
import com.galrovo.koreantourism.bean.search.SortListResp;
import com.galrovo.koreantourism.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 玩乐-搜索选择目的地
 */

public class DesSearchFragment extends BaseFragment {
    private RecyclerView mLayoutSort;
    private DestinationAdapter mAdapter;
    private List<SortListResp> mDesList=new ArrayList<>();

    public static DesSearchFragment newInstance() {
        Bundle args = new Bundle();
        DesSearchFragment fragment = new DesSearchFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_search_sort, container, false);
        mLayoutSort=view.findViewById(R.id.layout_sort);
        // The RecyclerView must be found first, because initAdapter attaches the layout manager
        // and adapter to it.
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initAdapter();
        // Starts from the current size and stops at 9, so a recreated view that keeps the retained
        // list does not add past nine rows.
        for (int i = mDesList.size(); i <9 ; i++) {
            SortListResp sortListResp=new SortListResp();
            sortListResp.setChooseOrNot(0);
            sortListResp.setDesName("乐天世界");
            mDesList.add(sortListResp);
        }
        mAdapter.setNewData(mDesList);
    }

    private void initAdapter() {
        mLayoutSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DestinationAdapter(mDesList);
        mAdapter.setEnableLoadMore(false);
        mLayoutSort.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showToast(mDesList.get(position).getDesName());
                // Clears every row before marking the tapped one, so only one destination is
                // chosen at a time.
                for (int i = 0; i <mDesList.size() ; i++) {
                    mDesList.get(i).setChooseOrNot(0);
                }
                mDesList.get(position).setChooseOrNot(1);
                mAdapter.notifyDataSetChanged();
                // The event carries a fixed id rather than the tapped row's data; filter type 1
                // identifies this pane.
                FilterEventBean eventBean=new FilterEventBean();
                eventBean.setFilterType(1);
                eventBean.setChooseId("10010");
                EventBus.getDefault().post(eventBean);
            }
        });
    }
}
