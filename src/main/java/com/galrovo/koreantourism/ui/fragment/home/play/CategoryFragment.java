/*
 * Builds a two-pane category filter. A left single-choice list of four top-level categories drives
 * the right list of groups, and each group holds a three-column grid of selectable detail items
 * under a "choose all" header toggle. Selection state lives in the 0/1 chooseOrNot fields of the
 * beans in mLeftFilterList and mRightFilterBeans, which the adapters render. Handlers change those
 * beans, refresh the adapter and set the header through setHeadChoose or setHeadNoChoose, so the
 * chooseAll flag follows the groups. The confirm button posts a FilterEventBean with filter type 2
 * on the default EventBus.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.LeftFilterAdapter;
import com.galrovo.koreantourism.adapter.home.search.RightFilterTwoAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.search.FilterEventBean;
import com.galrovo.koreantourism.bean.search.LeftFilterBean;
import com.galrovo.koreantourism.bean.search.RightFilterBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 玩乐-分类
 */

public class CategoryFragment extends BaseFragment {
    private RecyclerView mRvLeftFilter;
    private RecyclerView mRvRightFilter;
    private LeftFilterAdapter mLeftFilterAdapter;
    /**
     * Inner adapter rather than a separate class, so its item callbacks can reach the fragment's
     * lists and header helpers directly.
     */
    private RightFilterAdapter mRightFilterAdapter;
    /**
     * Backing list shared with mLeftFilterAdapter; exactly one entry is expected to carry
     * chooseOrNot 1.
     */
    private List<LeftFilterBean> mLeftFilterList = new ArrayList<>();
    /**
     * Backing list shared with mRightFilterAdapter; each group's flag should be 1 only when all of
     * its detail items are 1 (see setOneListItemChoose).
     */
    private List<RightFilterBean> mRightFilterBeans = new ArrayList<>();
    private TextView mReset;
    private TextView mConfirm;
    private ImageView mIvChooseAll;
    private TextView mTvChooseAll;
    /**
     * Read by the header click to decide which way to toggle; only setHeadChoose and
     * setHeadNoChoose write it, so it always matches the header icon.
     */
    private boolean chooseAll = false;//筛选条件全部选择的标识

    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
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
        View view = inflater.inflate(R.layout.fragment_filter_filter, container, false);
        mRvLeftFilter = view.findViewById(R.id.rv_leftFilter);
        mRvRightFilter = view.findViewById(R.id.rv_RightFilter);
        mReset = view.findViewById(R.id.tv_reset);
        mConfirm = view.findViewById(R.id.tv_confirm);
        // Runs after the findViewById calls because initData attaches listeners to mReset and
        // mConfirm.
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every group and detail flag and resets the header, but leaves the
                // left-side selection as it is.
                setNoChooseAll();//重置为全部不选中状态
            }
        });
        //筛选条件点击确定
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries only a type and a fixed id, not the chosen groups, so a
                // subscriber must tell the filter panes apart by filter type.
                FilterEventBean eventBean = new FilterEventBean();
                eventBean.setFilterType(2);
                eventBean.setChooseId("10010");
                EventBus.getDefault().post(eventBean);
            }
        });
        //适配器初始化
        initAdapter();
        //左侧列表选项添加
        mLeftFilterList.clear();
        // Both lists are cleared before filling so a recreated view does not append a second copy
        // to the retained lists.
        mRightFilterBeans.clear();
        getLeftFilter();
        // initAdapter must already have run, otherwise mLeftFilterAdapter would still be null
        // here.
        mLeftFilterAdapter.setNewData(mLeftFilterList);
        // Initial right pane: 8 groups of 11 detail items each, all unselected, which matches the
        // header's unselected drawable.
        for (int i = 0; i < 8; i++) {
            RightFilterBean filterBean = new RightFilterBean();
            filterBean.setName("自然景观");
            filterBean.setChooseOrNot(0);
            mRightFilterBeans.add(filterBean);
            List<RightFilterBean.DetailBean> secondBeans = new ArrayList<>();
            for (int j = 0; j < 11; j++) {
                RightFilterBean.DetailBean detailBean = new RightFilterBean.DetailBean();
                detailBean.setChooseOrNot(0);
                detailBean.setType(1);
                detailBean.setName("天空公园");
                secondBeans.add(detailBean);
            }
            filterBean.setDetailBeans(secondBeans);
        }
        mRightFilterAdapter.setNewData(mRightFilterBeans);
    }

    /**
     * 适配器初始化
     */
    private void initAdapter() {
        // Also builds the header through getHeaderView, which assigns mIvChooseAll and
        // mTvChooseAll; setHeadChoose and setHeadNoChoose depend on those views.
        mRvLeftFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLeftFilterAdapter = new LeftFilterAdapter(mLeftFilterList);
        mLeftFilterAdapter.setEnableLoadMore(false);
        mRvLeftFilter.setAdapter(mLeftFilterAdapter);
        mLeftFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //将选中的item属性改为选中状态，其余都不选中
                for (int i = 0; i < mLeftFilterList.size(); i++) {
                    // Clears every entry first so that exactly one left item stays selected after
                    // the click.
                    mLeftFilterList.get(i).setChooseOrNot(0);
                }
                mLeftFilterList.get(position).setChooseOrNot(1);
                mLeftFilterAdapter.notifyDataSetChanged();
                // Rebuilds the right groups in place, so the list shared with mRightFilterAdapter
                // keeps its identity.
                mRightFilterBeans.clear();
                // nextInt(8) yields 0 to 7 groups, so the right pane can be empty; ifChooseAll
                // then returns true for an empty list.
                int groupCount = new Random().nextInt(8);
                for (int k = 0; k < groupCount; k++) {
                    List<RightFilterBean.DetailBean> secondBeans = new ArrayList<>();
                    RightFilterBean filterBean = new RightFilterBean();
                    filterBean.setName("自然景观" + k);
                    filterBean.setChooseOrNot(0);
                    // 0 to 15 detail items per group; a group with no items keeps its flag of 0,
                    // because setOneListItemChoose never enters its inner loop.
                    int itemCount = new Random().nextInt(16);
                    for (int j = 0; j < itemCount; j++) {
                        RightFilterBean.DetailBean detailBean = new RightFilterBean.DetailBean();
                        detailBean.setChooseOrNot(0);
                        detailBean.setType(1);
                        detailBean.setName("天空公园");
                        secondBeans.add(detailBean);
                    }
                    filterBean.setDetailBeans(secondBeans);
                    mRightFilterBeans.add(filterBean);
                }
                mRightFilterAdapter.setNewData(mRightFilterBeans);
                // The new groups are all unselected, so the header is forced off.
                setHeadNoChoose();
            }
        });


        mRvRightFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRightFilterAdapter = new RightFilterAdapter(mRightFilterBeans);
        mRightFilterAdapter.setEnableLoadMore(false);
        View headerView = getHeaderView();
        mRightFilterAdapter.addHeaderView(headerView);
        mRvRightFilter.setAdapter(mRightFilterAdapter);
        // Fires for the group's iv_choose view, which convert registers through
        // addOnClickListener; position indexes mRightFilterBeans.
        mRightFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A selected group is cleared together with all its items and the header goes off;
                // otherwise the group and items are selected and the header turns on only if every
                // group is now selected.
                if (1 == mRightFilterBeans.get(position).getChooseOrNot()) {
                    setTwoListNoChooseAll(position);//将二级列表设置为不选中状态
                    setHeadNoChoose();
                } else {
                    setTwoListChooseAll(position);//将二级列表设为选中状态
                    if (ifChooseAll()) {//判断是否全部列表都是选中状态
                        setHeadChoose();
                    } else {
                        setHeadNoChoose();
                    }
                }
                // One full refresh rebinds every group row, so its grid adapter is rebuilt with
                // the new detail flags.
                mRightFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化Header
     */
    private View getHeaderView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without adding the view there.
        View view = getLayoutInflater().inflate(R.layout.header_filter_right,
                (ViewGroup) mRvRightFilter.getParent(), false);
        mIvChooseAll = view.findViewById(R.id.iv_choose);
        mTvChooseAll = view.findViewById(R.id.tv_chooseAll);
        mIvChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseAll) {//切换选中状态和不选中状态
                    setNoChooseAll();
                } else {
                    setChooseAll();
                }
            }
        });
        return view;
    }

    /**
     * 获取左侧列表资源
     */
    private void getLeftFilter() {
        // Four fixed categories with the first preselected; all share the id "1".
        LeftFilterBean filterBean = new LeftFilterBean();
        filterBean.setName("景点");
        filterBean.setChooseOrNot(1);
        filterBean.setId("1");
        mLeftFilterList.add(filterBean);
        LeftFilterBean filterBean_1 = new LeftFilterBean();
        filterBean_1.setName("美食");
        filterBean_1.setChooseOrNot(0);
        filterBean_1.setId("1");
        mLeftFilterList.add(filterBean_1);

        LeftFilterBean filterBean_2 = new LeftFilterBean();
        filterBean_2.setName("购物");
        filterBean_2.setChooseOrNot(0);
        filterBean_2.setId("1");
        mLeftFilterList.add(filterBean_2);

        LeftFilterBean filterBean_3 = new LeftFilterBean();
        filterBean_3.setName("娱乐");
        filterBean_3.setChooseOrNot(0);
        filterBean_3.setId("1");
        mLeftFilterList.add(filterBean_3);

    }

    /**
     * 判断是否全部都是选中状态
     */
    private boolean ifChooseAll() {
        // Looks only at group flags, not detail items; it returns true on an empty list, since no
        // group then sets the flag to false.
        boolean chooseAll = true;
        for (int i = 0; i < mRightFilterBeans.size(); i++) {
            if (mRightFilterBeans.get(i).getChooseOrNot() == 0) {
                chooseAll = false;
                break;
            }
        }
        return chooseAll;
    }

    /**
     * 设为全部选中状态
     */
    public void setChooseAll() {
        // Marks every group and every detail item, then refreshes once and lights the header.
        for (int j = 0; j < mRightFilterBeans.size(); j++) {
            mRightFilterBeans.get(j).setChooseOrNot(1);
            for (int k = 0; k < mRightFilterBeans.get(j).getDetailBeans().size(); k++) {
                mRightFilterBeans.get(j).getDetailBeans().get(k).setChooseOrNot(1);
            }
        }
        mRightFilterAdapter.notifyDataSetChanged();
        setHeadChoose();
    }

    /**
     * 设置为全部不选中状态
     */
    private void setNoChooseAll() {
        // Mirror of setChooseAll with 0; also called by the reset button.
        for (int j = 0; j < mRightFilterBeans.size(); j++) {
            mRightFilterBeans.get(j).setChooseOrNot(0);
            for (int k = 0; k < mRightFilterBeans.get(j).getDetailBeans().size(); k++) {
                mRightFilterBeans.get(j).getDetailBeans().get(k).setChooseOrNot(0);
            }
        }
        mRightFilterAdapter.notifyDataSetChanged();
        setHeadNoChoose();
    }


    /**
     * 将二级列表设为选中状态
     */
    public void setTwoListChooseAll(int position) {
        // Changes only bean state; the caller must call notifyDataSetChanged and update the
        // header.
        mRightFilterBeans.get(position).setChooseOrNot(1);
        for (int k = 0; k < mRightFilterBeans.get(position).getDetailBeans().size(); k++) {
            mRightFilterBeans.get(position).getDetailBeans().get(k).setChooseOrNot(1);
        }
    }

    /**
     * 将二级列表设为不选中状态
     */
    private void setTwoListNoChooseAll(int position) {
        mRightFilterBeans.get(position).setChooseOrNot(0);
        for (int k = 0; k < mRightFilterBeans.get(position).getDetailBeans().size(); k++) {
            mRightFilterBeans.get(position).getDetailBeans().get(k).setChooseOrNot(0);
        }
    }

    /**
     * 将头部全选设为不选中状态
     */
    public void setHeadNoChoose() {
        // Needs getActivity() to be non-null, so it is only called from click handlers while the
        // view is attached.
        mIvChooseAll.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        mTvChooseAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.color60));
        chooseAll = false;
    }

    /**
     * 将头部全选设为选中状态
     */
    public void setHeadChoose() {
        // Sets chooseAll to true so the next header click goes through setNoChooseAll.
        mIvChooseAll.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
        mTvChooseAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
        chooseAll = true;
    }

    /**
     * 对一级列表中的item进行遍历看是否存在不被选中状态的item
     */
    private void setOneListItemChoose() {
        // For each group the first unselected item sets the group to 0 and stops; reaching the
        // last index with all items selected sets it to 1. Example: items [1,1,1] reach i = 2 =
        // size-1, so the group becomes 1, while [1,0,1] stops at i = 1 with 0.
        for (int k = 0; k < mRightFilterBeans.size(); k++) {
            for (int i = 0; i < mRightFilterBeans.get(k).getDetailBeans().size(); i++) {
                if (mRightFilterBeans.get(k).getDetailBeans().get(i).getChooseOrNot() == 0) {
                    mRightFilterBeans.get(k).setChooseOrNot(0);
                    break;
                } else if (i == mRightFilterBeans.get(k).getDetailBeans().size() - 1) {
                    mRightFilterBeans.get(k).setChooseOrNot(1);
                }
            }
        }
    }

    /**
     * 右侧列表适配器初始化
     */
    public class RightFilterAdapter extends BaseQuickAdapter<RightFilterBean, BaseViewHolder> {

        public RightFilterAdapter(@Nullable List<RightFilterBean> data) {
            super(R.layout.adapter_filter_right, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RightFilterBean item) {
            // Group checkbox and title colour follow the group flag: 1 shows filter_choose with
            // AppColor, otherwise filter_un_choose with color60.
            if (1 == item.getChooseOrNot()) {
                helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext, R.drawable.filter_choose));
                helper.setTextColor(R.id.tv_category, ContextCompat.getColor(mContext, R.color.AppColor));
            } else {
                helper.setImageDrawable(R.id.iv_choose, ContextCompat.getDrawable(mContext, R.drawable.filter_un_choose));
                helper.setTextColor(R.id.tv_category, ContextCompat.getColor(mContext, R.color.color60));
            }
            helper.setText(R.id.tv_category, item.getName());
            // Routes taps on the group checkbox to the fragment's onItemChildClick.
            helper.addOnClickListener(R.id.iv_choose);
            RecyclerView recyclerView = helper.getView(R.id.rv_twoList);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            boolean expansion = item.getExpansion();
            // A fresh grid adapter on every bind receives the current detail list and expansion
            // flag, so a refresh is enough to show changed item states.
            RightFilterTwoAdapter rightFilterTwoAdapter = new RightFilterTwoAdapter(getActivity(),
                    item.getDetailBeans(), expansion);
            recyclerView.setAdapter(rightFilterTwoAdapter);
            rightFilterTwoAdapter.setOnItemClickListener(new RightFilterTwoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Index 8 is treated as the "more" cell: it toggles like any item but also
                    // sets the group's expansion, which the next bind passes to
                    // RightFilterTwoAdapter.
                    if (pos == 8) {//点击“更多”，切换数据加载状态
                        if (1 == item.getDetailBeans().get(pos).getChooseOrNot()) {
                            item.getDetailBeans().get(pos).setChooseOrNot(0);
                            setOneListItemChoose();
                            mRightFilterAdapter.notifyDataSetChanged();
                            setHeadNoChoose();
                        } else {
                            item.getDetailBeans().get(pos).setChooseOrNot(1);
                            setOneListItemChoose();
                            mRightFilterAdapter.notifyDataSetChanged();
                            if (ifChooseAll()) {
                                setHeadChoose();
                            } else {
                                setHeadNoChoose();
                            }
                        }
                        // Expansion is only ever set to true here; nothing in this file turns it
                        // back off.
                        item.setExpansion(true);
                        mRightFilterAdapter.notifyDataSetChanged();
                    } else if (1 == item.getDetailBeans().get(pos).getChooseOrNot()) {
                        item.getDetailBeans().get(pos).setChooseOrNot(0);
                        setOneListItemChoose();
                        mRightFilterAdapter.notifyDataSetChanged();
                        setHeadNoChoose();
                    } else {
                        item.getDetailBeans().get(pos).setChooseOrNot(1);
                        setOneListItemChoose();
                        mRightFilterAdapter.notifyDataSetChanged();
                        if (ifChooseAll()) {
                            setHeadChoose();
                        } else {
                            setHeadNoChoose();
                        }
                    }
                }
            });
        }
    }

}
