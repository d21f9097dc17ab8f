/*
 * Shows the user's goods collection as a paged list and lets the user choose entries and delete
 * them on the server. getScenicSpot fetches one page of limit entries. Page 1 replaces
 * recordsBeanList and posts a CollectionSizeEvent; later pages are appended to it. The refresh
 * layout's load-more callback drives paging through currentPage. Choices live in each record's
 * chooseOrNot flag. The counter index and the chooseAll flag mirror them, and the row listener,
 * setChooseAll, setNoChooseAll and the select-all bar update all three together. setChoose
 * switches selection mode, and deleting sends the chosen collectIds to delCollection, which
 * reloads page 1 on success.
 */
package com.galrovo.koreantourism.ui.fragment.my.collection;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.collection.GoodsCollectionAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.eventbus.CollectionSizeEvent;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.my.collection.GoodsCollectionBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * <li>类说明
 * <p>
 * 商品收藏
 */
public class GoodsCollectionFragment extends BaseFragment {

    @BindView(R.id.rv_my_collection)
    RecyclerView mRvMyCollection;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where unbinding nulls
     * every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_my_collection)
    SmartRefreshLayout mLayoutMyCollection;
    @BindView(R.id.iv_all_election)
    ImageView mIvAllElection;
    @BindView(R.id.tv_all_election)
    TextView mTvAllElection;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    /**
     * Clicks on it toggle select-all through onViewClicked. A refresh and a successful delete hide
     * it.
     */
    @BindView(R.id.layout_detele)
    public LinearLayout mLayoutDetele;
    /**
     * True when every loaded record is chosen; onViewClicked reads it to decide whether the
     * select-all bar clears or selects.
     */
    private boolean chooseAll = false;
    /**
     * Number of chosen records. At 0 the delete button is disabled, and reaching
     * recordsBeanList.size() turns the select-all icon on. For example, with 3 loaded rows,
     * choosing the third after two others gives index 3 and sets chooseAll.
     */
    private int index = 0;
    //当前页码
    private int currentPage = 1;
    /**
     * Page size sent as the limit parameter; the response handling tests for a short page against
     * the literal 10, not this field.
     */
    private int limit = 10;
    private GoodsCollectionAdapter mGoodsCollectionAdapter;
    //收藏列表
    private List<GoodsCollectionBean.DataBean.TravelListBean.RecordsBean> recordsBeanList = new ArrayList<>();
    //删除集合
    private List<String> deleteList = new ArrayList<>();
    /**
     * Holds the last parsed list response and is overwritten on each fetch.
     */
    private GoodsCollectionBean goodsCollectionBean;

    /**
     * Selection mode as last passed to setChoose; when true, rows appended by a later page get
     * their expansion flag set so they show the chooser too.
     */
    private boolean isChoose;

    /**
     * Builds the fragment with an empty arguments Bundle, which nothing here reads.
     */
    public static GoodsCollectionFragment newInstance() {
        Bundle args = new Bundle();
        GoodsCollectionFragment fragment = new GoodsCollectionFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before any of them is touched; initFresh and the adapter setup below use
        // the bound fields.
        View view = inflater.inflate(R.layout.fragment_my_collection_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRvMyCollection.setLayoutManager(new LinearLayoutManager(getContext()));

        //刷新
        initFresh();
        // Starts disabled because nothing is chosen yet.
        mTvDelete.setEnabled(false);
        // The adapter is built over recordsBeanList; each fetch refills this same list object and
        // then passes it to setNewData or notifies the adapter.
        mGoodsCollectionAdapter = new GoodsCollectionAdapter(recordsBeanList);
        //不自动加载
        mGoodsCollectionAdapter.setEnableLoadMore(false);
        mRvMyCollection.setAdapter(mGoodsCollectionAdapter);
        mGoodsCollectionAdapter.setOnItemClickListener(new GoodsCollectionAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onIvChooseClickListener(int index, GoodsCollectionBean.DataBean.TravelListBean.RecordsBean recordsBean, ImageView ivChoose) {
                // A chosen row is unchosen: index drops and select-all is cleared. An unchosen row
                // is chosen: index rises, and if it then equals the list size, the select-all icon
                // and chooseAll turn on.
                if (recordsBean.getChooseOrNot() == 1) {
                    GoodsCollectionFragment.this.index--;
                    recordsBean.setChooseOrNot(0);
                    chooseAll = false;
                    mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    ivChoose.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                } else {
                    GoodsCollectionFragment.this.index++;
                    if (GoodsCollectionFragment.this.index == recordsBeanList.size()) {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
                        chooseAll = true;
                    } else {
                        mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
                    }
                    recordsBean.setChooseOrNot(1);
                    ivChoose.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
                }

                // The delete button follows the count. At 0 it is greyed and disabled; any other
                // count enables it in the app colour.
                if (GoodsCollectionFragment.this.index == 0) {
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
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs the first fetch when the fragment is lazily shown, with currentPage still 1.
        getScenicSpot();
    }

    /**
     * 刷新
     */
    private void initFresh() {
        // The pull-to-refresh gesture is turned off here, while load-more stays on.
        mLayoutMyCollection.setEnableRefresh(false);
        mLayoutMyCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Before refetching, refresh goes back to page 1 and clears the choices and
                // pending delete ids, so old chosen flags and the index count do not carry into
                // the new list.
                currentPage = 1;
                setNoChooseAll();
                deleteList.clear();
                mLayoutDetele.setVisibility(View.GONE);
                getScenicSpot();
            }
        });
        mLayoutMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching. getScenicSpot steps it back on a non-200
                // code or a failed request, so the next load-more asks for the same page again.
                currentPage++;
                getScenicSpot();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume as well as the lazy first load. It reloads from page 1, so pages
        // already appended are replaced rather than requested and appended again.
        mLayoutMyCollection.resetNoMoreData();
        currentPage = 1;
        getScenicSpot();
    }

    // 获取大韩商品收藏列表
    public void getScenicSpot() {
        // Requests page currentPage of size limit. It sends the language, the bearer token and the
        // userId from shared preferences, plus a fixed href. The callback then replaces or appends
        // depending on whether this is page 1.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/UserInfo/Collection/getCollectionList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeTravelMall")
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("limit", String.valueOf(limit))
                .params("page", String.valueOf(currentPage))
                .execute(new StringDialogCallback(getActivity()) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.json(response.body());
                        try {
                            // Both indicators are finished before parsing, so they stop for any
                            // response, including non-200 codes and bodies that do not parse.
                            mLayoutMyCollection.finishRefresh();
                            mLayoutMyCollection.finishLoadMore();
                            // If the body is null or malformed, the parse or a getter throws; the
                            // catch only prints the trace.
                            goodsCollectionBean = JSON.parseObject(response.body(), GoodsCollectionBean.class);
                            if (200 == goodsCollectionBean.getCode()) {
                                //获取完成
                                if (currentPage == 1) {
                                    // On page 1 the list is replaced. Fewer than 10 records marks
                                    // the end of data: 7 records fill the list and stop load-more.
                                    // Exactly 10 leave load-more on, and an empty next page then
                                    // ends it.
                                    if (goodsCollectionBean.getData().getTravelList().getRecords().size() > 0) {
                                        //不足一页时没有更多数据
                                        if (goodsCollectionBean.getData().getTravelList().getRecords().size() < 10) {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(goodsCollectionBean.getData().getTravelList().getRecords());
                                            mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                        } else {
                                            recordsBeanList.clear();
                                            recordsBeanList.addAll(goodsCollectionBean.getData().getTravelList().getRecords());
                                        }
                                        mGoodsCollectionAdapter.setNewData(recordsBeanList);
                                    } else {
                                        //显示空数据
                                        recordsBeanList.clear();
                                        // An empty first page clears the list and shows the
                                        // empty-state view. If getActivity is null, requireNonNull
                                        // throws and the catch absorbs it.
                                        mGoodsCollectionAdapter.setNewData(recordsBeanList);
                                        mGoodsCollectionAdapter.notifyDataSetChanged();
                                        mGoodsCollectionAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvMyCollection));
                                    }

                                    // Posts the first page's record count, tagged "Goods", after
                                    // either branch. Later pages post nothing.
                                    CollectionSizeEvent collectionSizeEvent = new CollectionSizeEvent("Goods", recordsBeanList.size());
                                    EventBus.getDefault().post(collectionSizeEvent);
                                } else {
                                    // Later pages are appended, and fewer than 10 records ends
                                    // load-more. For example, page 3 returning 4 records grows a
                                    // 20-row list to 24 and stops paging.
                                    if (goodsCollectionBean.getData().getTravelList().getRecords().size() < 10) {
                                        recordsBeanList.addAll(goodsCollectionBean.getData().getTravelList().getRecords());
                                        mLayoutMyCollection.finishLoadMoreWithNoMoreData();
                                    } else {
                                        recordsBeanList.addAll(goodsCollectionBean.getData().getTravelList().getRecords());
                                    }
                                    // In selection mode every row's expansion flag is set so the
                                    // new rows show a chooser. chooseAll is dropped because the
                                    // list has grown.
                                    if (isChoose) {
                                        setxianshi();
                                        chooseAll = false;
                                    }
                                    mGoodsCollectionAdapter.notifyDataSetChanged();
                                }
                            } else if (currentPage > 1) {
                                // A non-200 code on a later page rolls currentPage back, so the
                                // same page is requested again.
                                currentPage--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // On failure the response is logged, the indicators are finished and the page is
                    // stepped back. The list is not changed.
                    @Override
                    public void onError(Response<String> response) {

                        LogUtils.d("获取大韩TV收藏列表失败 = " + response.body());
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        // The response can arrive after onDestroyView has unbound and nulled the
                        // views.
                        if (mLayoutMyCollection != null) {
                            mLayoutMyCollection.finishRefresh();
                            mLayoutMyCollection.finishLoadMore();
                        }

                    }
                });
    }

    // 删除收藏
    public void delCollection(String collectIds) {
        // Sends a DELETE with the comma-joined collectIds. On code 200 it resets paging, reloads
        // page 1, hides the delete bar and posts MessageEvent("Goods", false). Any other code
        // shows a toast and leaves the list as it is.
        OkGo.<String>delete("https://www.tourapp.example/DaHanApi/UserInfo/Collection/delCollection")
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("collectIds", collectIds)
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SubmitBean rightsOnLineBean = JSON.parseObject(response.body(), SubmitBean.class);
                        //删除完成
                        if (rightsOnLineBean.getCode() == 200) {
                            mLayoutMyCollection.resetNoMoreData();
                            currentPage = 1;
                            getScenicSpot();
                            mLayoutDetele.setVisibility(View.GONE);
                            MessageEvent messageEvent = new MessageEvent<>("Goods", false);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            ToastUtil.showToast(Objects.requireNonNull(getActivity()).getResources().getString(R.string.failureToCancelCollection));
                        }
                    }
                });
    }

    //全不选
    private void setNoChooseAll() {
        // Clears every row's chosen flag and resets chooseAll and index to 0. Styling the delete
        // button is left to callers.
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setChooseOrNot(0);
        }
        mGoodsCollectionAdapter.notifyDataSetChanged();
        // When getActivity is null the icon update is skipped, but the flags below are still
        // reset.
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        }
        chooseAll = false;
        index = 0;
    }

    //全选
    public void setChooseAll() {
        // Marks every loaded row chosen and sets index to the list size, so later single-row
        // toggles count from there. It enables delete but leaves its colours to the caller.
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setChooseOrNot(1);
        }
        mGoodsCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_choose));
        }
        chooseAll = true;
        mTvDelete.setEnabled(true);
        index = recordsBeanList.size();
    }

    //设置显示
    public void setxianshi() {
        // Shows the chooser on each row through the expansion flag and resets the select-all icon;
        // chosen flags are left untouched.
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setExpansion(true);
        }
        mGoodsCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        }
    }

    //设置不显示
    public void setNoxianshi() {
        // Hides the chooser on each row and then clears all choices through setNoChooseAll.
        for (int i = 0; i < recordsBeanList.size(); i++) {
            recordsBeanList.get(i).setExpansion(false);
        }
        mGoodsCollectionAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            mIvAllElection.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.filter_un_choose));
        }
        setNoChooseAll();
    }

    /**
     * Switches selection mode from outside. When leaving it, choices are cleared before the
     * choosers are hidden, and setNoxianshi clears them again.
     */
    public void setChoose(boolean ischoose) {
        isChoose = ischoose;
        if (ischoose) {
            setxianshi();
        } else {
            setNoChooseAll();
            setNoxianshi();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.layout_detele, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_detele:
                // Switches between all and none based on chooseAll and restyles delete to match.
                // setNoChooseAll and setChooseAll update the flags and index.
                if (chooseAll) {
                    setNoChooseAll();
                    mTvDelete.setEnabled(false);
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_gray_bg));
                } else {
                    setChooseAll();
                    mTvDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                    mTvDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_list_button_blue_bg));
                }
                break;
            case R.id.tv_delete:
                // Gathers the collectIds of chosen rows in list order.
                deleteList.clear();
                for (int i = 0; i < recordsBeanList.size(); i++) {
                    if (recordsBeanList.get(i).getChooseOrNot() == 1) {
                        deleteList.add(recordsBeanList.get(i).getCollectId());
                    }
                }
                // 把列表文本去掉方括号和空格，得到以逗号分隔的id
                String json = deleteList.toString();
                // toString gives "[a, b]"; cutting between the brackets and stripping spaces
                // yields "a,b". For example, ids 11 and 12 become "11,12".
                String open = json.substring(1, json.indexOf("]"));
                delCollection(open.replaceAll(" ", ""));
                LogUtils.d("recordsBeanList == " + open.replaceAll(" ", ""));
                mGoodsCollectionAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus before the views are released. After unbind the bound fields
        // are null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
