/*
 * Shows the user's collected TV items as a paged list whose entries can be chosen one by one or
 * all at once. onCreateView binds the views, puts the adapter over the shared recordsBeanList and
 * requests page 1. Pull-to-refresh resets currentPage to 1 and load-more increments it; both call
 * getScenicSpot, which replaces or appends records depending on the page. Selection lives in each
 * record's chooseOrNot flag, with index counting chosen records and chooseAll mirroring whether
 * all are chosen, and every selection path must keep these three in step and set the delete button
 * to match. setChoose switches all records between expanded and collapsed, clearing the selection
 * when collapsing.
 */
package com.galrovo.koreantourism.ui.fragment.my.collection;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.collection.DahanTvCollectionAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.my.collection.DahanTVCollectionBean;
import com.galrovo.koreantourism.ui.activity.home.tv.TvDetailActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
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

/**
 * 大韩Tv栏目收藏列表
 */

public class DahanTVCollectionFragment extends BaseFragment {

    @BindView(R.id.rv_my_collection)
    RecyclerView mRvMyCollection;
    @BindView(R.id.layout_my_collection)
    SmartRefreshLayout mLayoutMyCollection;
    @BindView(R.id.iv_all_election)
    ImageView mIvAllElection;
    @BindView(R.id.tv_all_election)
    TextView mTvAllElection;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.layout_detele)
    public LinearLayout mLayoutDetele;

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Backing list shared with the adapter: pages are cleared into or appended onto this same
     * instance, and selection flags are set on its elements.
     */
    private List<DahanTVCollectionBean.DataBean.NewsListBean.RecordsBean> recordsBeanList = new ArrayList<>();
    private DahanTvCollectionAdapter mDahanTvCollectionAdapter;

    /**
     * Last parsed response, overwritten on every successful request.
     */
    private DahanTVCollectionBean dahanTVCollectionBean;

    /**
     * True only when every loaded record is chosen; a tap on select-all branches on it.
     */
    private boolean chooseAll = false;
    /**
     * Number of records currently chosen. Example: with 3 records, tapping two gives 2, and
     * tapping the third gives 3, which equals the list size and turns the select-all icon on.
     */
    private int index = 0;
    private int currentPage = 1; //当前页码
    private int limit = 10;   //每页显示数量

    private String strId;

    /**
     * The arguments bundle is empty; the fragment needs nothing passed in.
     */
    public static DahanTVCollectionFragment newInstance() {
        Bundle args = new Bundle();
        DahanTVCollectionFragment fragment = new DahanTVCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text, plus a white navigation bar with dark icons, for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRvMyCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps recordsBeanList itself, so later changes to that list appear after a
        // notify.
        mDahanTvCollectionAdapter = new DahanTvCollectionAdapter(recordsBeanList);
        // The adapter's own load-more stays off; paging comes from the refresh layout's load-more
        // listener set in initFresh.
        mDahanTvCollectionAdapter.setEnableLoadMore(false);
        mRvMyCollection.setAdapter(mDahanTvCollectionAdapter);
        initFresh();
        initData();
        // Loads page 1 as soon as the view exists, since currentPage starts at 1.
        getScenicSpot();
        mDahanTvCollectionAdapter.setOnItemClickListener(new DahanTvCollectionAdapter.OnItemClickListener() {
            @Override
            public void onIvChooseClickListener(int i, DahanTVCollectionBean.DataBean.NewsListBean.RecordsBean recordsBean, ImageView iv) {
                if (recordsBean.getChooseOrNot() == 1) {
                    index--;
                    chooseAll = false;
                    recordsBean.setChooseOrNot(0);
                    mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    iv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                } else {
                    index++;
                    // Reaching the list size means every record is now chosen.
                    if (index == recordsBeanList.size()) {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
                        chooseAll = true;
                    } else {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    }
                    recordsBean.setChooseOrNot(1);
                    iv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));

                }

                // Delete is enabled exactly when at least one record is chosen.
                if (index == 0) {
                    mTvDelete.setEnabled(false);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                } else {
                    mTvDelete.setEnabled(true);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }
            }
        });
        mDahanTvCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                recordsBeanList.remove(i);
                mDahanTvCollectionAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), i + "", Toast.LENGTH_SHORT).show();
            }
        });
        mDahanTvCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Toast.makeText(getContext(), i + "", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    private void initFresh() {
        mLayoutMyCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always reloads from page 1, which on success clears the list and the
                // selection.
                currentPage = 1;
                getScenicSpot();
            }
        });
        mLayoutMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed or non-200 response steps it
                // back, so the next pull asks for the same page again.
                currentPage++;
                getScenicSpot();
            }
        });
    }

    /**
     * 加载数据
     */
    public void getScenicSpot() {
        // Requests one page of the user's TV collection. The request is tagged with this fragment
        // so onDestroyView can cancel it. The language header, bearer token and userId come from
        // local settings, with empty strings when none are saved.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/UserInfo/Collection/getCollectionList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " +
                        SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeTV")
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("limit", String.valueOf(limit))
                .params("page", String.valueOf(currentPage))
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("大韩TV收藏列表  = " + response.body());
                        // Parse errors and missing nested data end up in the catch, which prints
                        // them. The list stays as it was.
                        try {
                            // Both indicators are stopped before parsing, so the spinner ends even
                            // when the code is not 200 or the body does not parse.
                            mLayoutMyCollection.finishRefresh();
                            mLayoutMyCollection.finishLoadMore();
                            dahanTVCollectionBean = JSON.parseObject(response.body(), DahanTVCollectionBean.class);
                            // Only code 200 changes the list; any other code leaves it as it is
                            // and, after page 1, rolls the page back.
                            if (200 == dahanTVCollectionBean.getCode()) {
                                if (currentPage == 1) {
                                    // A page of fewer than 10 records, matching limit, is treated
                                    // as the last, so load-more is marked finished. Example: page
                                    // 1 returns 7 records, so the list becomes those 7 and no
                                    // further page is asked for; with exactly 10, another page can
                                    // still be pulled.
                                    if (dahanTVCollectionBean.getData().getNewsList().getRecords().size() < 10) {
                                        recordsBeanList.clear();
                                        recordsBeanList.addAll(dahanTVCollectionBean.getData().getNewsList().getRecords());
                                        mLayoutMyCollection.finishLoadMoreWithNoMoreData();

                                    } else {
                                        recordsBeanList.clear();
                                        recordsBeanList.addAll(dahanTVCollectionBean.getData().getNewsList().getRecords());
                                    }
                                    // A fresh first page drops any earlier selection and greys out
                                    // delete, because no record is chosen.
                                    setNoChooseAll();
                                    mTvDelete.setEnabled(false);
                                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                                    mDahanTvCollectionAdapter.setNewData(recordsBeanList);
                                    // Tapping an item opens the TV detail screen with that
                                    // record's newsId; position indexes recordsBeanList because
                                    // the adapter shows that same list.
                                    mDahanTvCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("newsId", recordsBeanList.get(position).getNewsId());
                                            gotoActivity(TvDetailActivity.class, bundle);
                                        }
                                    });
                                } else {
                                    if (dahanTVCollectionBean.getData().getNewsList().getRecords().size() < 10) {
                                        // Later pages append, so records already loaded keep their
                                        // place and their chooseOrNot flags.
                                        recordsBeanList.addAll(dahanTVCollectionBean.getData().getNewsList().getRecords());
                                        mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                    } else {
                                        recordsBeanList.addAll(dahanTVCollectionBean.getData().getNewsList().getRecords());
                                    }
                                    mDahanTvCollectionAdapter.setNewData(recordsBeanList);
                                    mDahanTvCollectionAdapter.notifyDataSetChanged();
                                }
                            } else if (currentPage > 1) {
                                currentPage--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取大韩TV收藏列表失败 = " + response.body());
                        // Stops both indicators and, as with a non-200 reply, undoes the page
                        // increment; page 1 is never stepped below 1.
                        mLayoutMyCollection.finishRefresh();
                        mLayoutMyCollection.finishLoadMore();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });

    }

    private void initData() {
    }


    /**
     * Both views reach this method through ButterKnife's click binding.
     */
    @OnClick({R.id.iv_all_election, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_election:
                // When all records are chosen, the tap clears every choice; otherwise it chooses
                // every record.
                if (chooseAll) {
                    mTvDelete.setEnabled(false);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                    setNoChooseAll();
                } else {
                    setChooseAll();
                    // setChooseAll has just set index to the list size, so delete stays disabled
                    // when the list is empty.
                    mTvDelete.setEnabled(index > 0);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }
                break;
            case R.id.tv_delete:
                break;
            default:
                break;
        }
    }

    /**
     * Clears every record's flag and resets index and chooseAll together, so the counter matches
     * the list again; the icon change is skipped when no activity is attached.
     */
    private void setNoChooseAll() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setChooseOrNot(0);
        }
        mDahanTvCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_un_choose));
        }
        chooseAll = false;
        index = 0;
    }

    /**
     * Marks every record chosen and sets index to the list size, the value the per-item handler
     * compares against to detect that all are chosen.
     */
    public void setChooseAll() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setChooseOrNot(1);
        }
        mDahanTvCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_choose));
        }
        chooseAll = true;
        index = recordsBeanList.size();
    }

    /**
     * Sets the expansion flag on every record and shows the select-all icon as not chosen;
     * selection flags are left unchanged.
     */
    public void setxianshi() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setExpansion(true);
        }
        mDahanTvCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_un_choose));
        }
    }

    /**
     * Clears the expansion flag on every record; selection flags are left unchanged.
     */
    public void setNoxianshi() {
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setExpansion(false);
        }
        mDahanTvCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.filter_un_choose));
        }
    }

    /**
     * True expands the records; false first clears every choice, resetting index and chooseAll,
     * and then collapses them, so no hidden record stays chosen.
     */
    public void setChoose(boolean flag) {
        if (flag) {
            setxianshi();
        } else {
            setNoChooseAll();
            setNoxianshi();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending list requests tagged with this fragment are cancelled before the view is torn
        // down and unbind nulls the bound fields.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
