/*
 * Shows four sort options (integrated, highest rating, price low to high, nearest to me) as a
 * single-choice vertical list. ButterKnife binds the views in onCreateView, and they are released
 * in onDestroyView. The adapter is built around mList, which setSortData fills before setNewData
 * hands it over. Tapping a row shows its name in a toast, moves the highlight to that row and
 * posts a FilterEventBean on the default EventBus, which ResultFragment subscribes to.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.SortAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.search.FilterEventBean;
import com.galrovo.koreantourism.bean.search.SortListResp;
import com.galrovo.koreantourism.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and nulled by unbind.
     */
    @BindView(R.id.layout_sort)
    RecyclerView mLayoutSort;
    /**
     * The object returned by bind, kept so onDestroyView can release the bound view.
     */
    Unbinder unbinder;
    private SortAdapter mSortAdapter;
    private List<SortListResp> mList = new ArrayList<>();

    public static SortFragment newInstance() {
        Bundle bundle = new Bundle();
        SortFragment fragment = new SortFragment();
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
        View view = inflater.inflate(R.layout.fragment_search_sort, container, false);
        // Binding must come before initData, which uses mLayoutSort.
        unbinder = ButterKnife.bind(this, view);

        initData();
        return view;
    }

    private void initData() {
        // The adapter is created on the still-empty list; setSortData then fills that same list,
        // and setNewData hands it over.
        initAdapter();
        setSortData();
        mSortAdapter.setNewData(mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs once per view; calling it again would throw, so each view creation needs its
        // own bind.
        unbinder.unbind();
    }

    private void initAdapter() {
        mLayoutSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSortAdapter = new SortAdapter(mList);
        mSortAdapter.setEnableLoadMore(false);
        mLayoutSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showToast(mList.get(position).getName());
                // Every flag is cleared so that only the tapped row stays chosen.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChooseOrNot(0);
                }
                mList.get(position).setChooseOrNot(1);
                mSortAdapter.notifyDataSetChanged();

                FilterEventBean eventBean = new FilterEventBean();
                // The event carries the same type 4 and id string whichever row is tapped.
                eventBean.setFilterType(4);
                eventBean.setChooseId("10010");
                EventBus.getDefault().post(eventBean);
            }
        });
    }

    private void setSortData() {
        // mList outlives the view, so clearing first keeps a recreated view at four rows instead
        // of eight.
        mList.clear();
        SortListResp resp = new SortListResp();
        // Every option starts unchosen (0), so nothing is highlighted until a tap.
        resp.setChooseOrNot(0);
        resp.setName(getResources().getString(R.string.integratedSort));
        mList.add(resp);

        SortListResp resp1 = new SortListResp();
        resp1.setChooseOrNot(0);
        resp1.setName(getResources().getString(R.string.highestRating));
        mList.add(resp1);

        SortListResp resp2 = new SortListResp();
        resp2.setChooseOrNot(0);
        resp2.setName(getResources().getString(R.string.priceFromLowToHigh));
        mList.add(resp2);

        SortListResp resp3 = new SortListResp();
        resp3.setChooseOrNot(0);
        resp3.setName(getResources().getString(R.string.nearestToMe));
        mList.add(resp3);
    }
}
