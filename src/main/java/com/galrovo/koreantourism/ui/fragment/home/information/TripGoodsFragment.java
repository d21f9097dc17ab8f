/*
 * Shows a paged list of trip goods recommended for one scenic spot, and opens the matching product
 * detail screen when one is tapped. onCreateView binds the views, reads the scenic spot id from
 * the arguments, and sets up the adapter and the load-more listener. The lazy first-show hook then
 * requests page 1. getRecommendList's callback clears or appends to tripGoodsData, the list the
 * adapter displays. pageIndex is raised by load-more and lowered again on failure. onDestroyView
 * cancels requests tagged with this fragment and then releases the bindings.
 */
package com.galrovo.koreantourism.ui.fragment.home.information;

import android.content.Intent;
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
import com.galrovo.koreantourism.adapter.home.information.TravelCommoditiesAdapter;
import com.galrovo.koreantourism.bean.home.TravelCommoditiesBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 旅游资讯 旅游商品
 */
public class TripGoodsFragment extends ScrollAbleFragment{

    /**
     * Filled by ButterKnife.bind in onCreateView and released through unbinder in onDestroyView.
     */
    @BindView(R.id.rv_trip_goods)
    RecyclerView mRvTripGoods;
    /**
     * Holds the binding made in onCreateView; onDestroyView relies on it having been set.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    private TravelCommoditiesAdapter mAdapter;

    /**
     * Shared with the adapter, so positions in the click listener index into it directly and
     * appends show after notifyDataSetChanged.
     */
    List<TravelCommoditiesBean.DataBean.RecordsBean> tripGoodsData = new ArrayList<>();
    /**
     * 1-based page sent as page; load-more raises it, and onError or a parse failure lowers it
     * again, never below 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as limit, and also used as the threshold that marks the last page.
     */
    private int pageSize = 10;
    private String scenicSpotId;

    public static TripGoodsFragment newInstance(String scenicSpotId) {
        Bundle bundle = new Bundle();
        TripGoodsFragment fragment = new TripGoodsFragment();
        bundle.putString("scenicSpotId", scenicSpotId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return mRvTripGoods;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments exist only when the fragment was created through newInstance; otherwise
        // this line throws.
        scenicSpotId = getArguments().getString("scenicSpotId");
        // The adapter and listener are set up here, before onLazyInitView sends the first request,
        // so the callback finds mAdapter already created.
        initAdapter();
        initFresh();
        return view;
    }

    @Override
    public void onLazyInitView( @Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Deferred until the fragment is first shown, so a tab that is never opened makes no
        // request.
        getRecommendList();
    }

    private void initFresh() {
        mLayoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so with pageSize 10 and a full page 1, the first pull
                // fetches records 11 to 20.
                pageIndex++;
                getRecommendList();
            }
        });
    }

    private void initAdapter() {
        //创建默认的线性LayoutManager
        mRvTripGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stops the list from passing its scrolling on to a parent as nested scroll events.
        mRvTripGoods.setNestedScrollingEnabled(false);
        mAdapter = new TravelCommoditiesAdapter(tripGoodsData);
        // The adapter's own load-more is turned off; paging comes from the SmartRefreshLayout
        // listener set in initFresh.
        mAdapter.setEnableLoadMore(false);
        mRvTripGoods.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The target class is set only once the link type matches, so one intent serves
                // all three screens.
                Intent intent = new Intent();
                intent.putExtra("travelMallId",tripGoodsData.get(position).getTravel_mall_id());
                intent.putExtra("hrefs",tripGoodsData.get(position).getHrefs());
                //商城中只有三种类型，景点门票，旅游组团产品（团队游），一日自由行（天天发车），所以这里直接区分开
                LogUtils.d("hrefs == "+tripGoodsData.get(position).getHrefs());
                // ToolUtil.getJumpPHref reads the link type from hrefs. HomeTicket, HomeDayTrip
                // and HomeTourism open ScenicSpotDetailActivityV2, OneDayTripDetailsActivityV2 and
                // GroupTripDetailsActivityV2, and any other value makes the tap do nothing.
                if("HomeTicket".equals(ToolUtil.getJumpPHref(tripGoodsData.get(position).getHrefs()))){
                    intent.setClass(getActivity(), ScenicSpotDetailActivityV2.class);
                    getActivity().startActivity(intent);
                }else if("HomeDayTrip".equals(ToolUtil.getJumpPHref(tripGoodsData.get(position).getHrefs()))){
                    intent.setClass(getActivity(), OneDayTripDetailsActivityV2.class);
                    getActivity().startActivity(intent);
                }else if("HomeTourism".equals(ToolUtil.getJumpPHref(tripGoodsData.get(position).getHrefs()))){
                    intent.setClass(getActivity(), GroupTripDetailsActivityV2.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * 旅游资讯相关商品推荐列表
     */
    public void getRecommendList() {
        // Sends language and stored-token headers, the page, the scenic spot id and the default
        // money mark from ConstConfig. Only pageIndex decides whether the reply replaces
        // tripGoodsData or extends it.
        OkGo.<String>get("https://www.service.example/DaHanApi/Travel/recommendShop")   // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization","Bearer "+ SharePrefUtil.getString(getActivity(), "token", ""))
                .params("limit",pageSize)
                .params("page",pageIndex)
                .params("scenicSpotId",scenicSpotId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is logged before parsing, so a reply that fails to parse is
                        // still visible in the log.
                        LogUtils.d("旅游资讯相关商品推荐列表 = "+response.body());
                        try {
                            // The indicators stop first, so they still end if parsing throws into
                            // the catch below.
                            mLayoutRefresh.finishLoadMore();
                            mLayoutRefresh.finishRefresh();
                            TravelCommoditiesBean bean = JSON.parseObject(response.body(), TravelCommoditiesBean.class);
                            // Any code other than 200 shows the server message as a toast.
                            if (bean.getCode() == 200) {
                                if (pageIndex == 1) {
                                    if(bean.getData().getRecords().size()>0){
                                        // A page shorter than pageSize records is taken as the last
                                        // one. For example, 4 records ends load-more.
                                        if(bean.getData().getRecords().size()<pageSize){
                                            //列表请求一页的数据，也就是10条，查询这10条数据的方法中加一个判断，如果后台返回这个请求的数据内数组的长度小于10，走这个逻辑
                                            tripGoodsData.clear();
                                            tripGoodsData.addAll(bean.getData().getRecords());
                                            // Handing back the same tripGoodsData keeps the
                                            // adapter and this fragment working on one list
                                            // object.
                                            mAdapter.setNewData(tripGoodsData);
                                            mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                        }else {
                                            //数据不少于10条
                                            tripGoodsData.clear();
                                            tripGoodsData.addAll(bean.getData().getRecords());
                                            mAdapter.setNewData(tripGoodsData);
                                            mAdapter.loadMoreEnd();
                                        }
                                    }else{
                                        // An empty first page clears any old rows and shows the
                                        // empty view instead of a blank list.
                                        tripGoodsData.clear();
                                        mAdapter.setNewData(tripGoodsData);
                                        mAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvTripGoods));
                                        mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages only append; an empty one ends load-more and
                                    // keeps the rows already shown.
                                    if(bean.getData().getRecords().size()>0){
                                        if(bean.getData().getRecords().size()<pageSize){
                                            tripGoodsData.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                        }else {
                                            // A full later page leaves load-more on, so the next
                                            // pull asks for the following page.
                                            tripGoodsData.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // Only page 1 is emptied when the code is not 200; on later pages
                                // the loaded rows are kept.
                                if (pageIndex == 1) {
                                    tripGoodsData.clear();
                                    mAdapter.setNewData(tripGoodsData);
                                    mAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvTripGoods));
                                    mLayoutRefresh.finishLoadMoreWithNoMoreData();
                                }
                                ToastUtil.showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            // Any parse or null-field failure is dropped here and the list stays
                            // as it was. A later page is asked for again on the next load-more.
                            e.printStackTrace();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // pageIndex is rolled back here, so the next load-more asks for the
                        // same page again.
                        mAdapter.loadMoreComplete();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // The refresh layout's indicators are stopped on failure too, so a failed
                        // pull leaves no spinner running.
                        mLayoutRefresh.finishLoadMore();
                        mLayoutRefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still in flight are cancelled before unbind clears the views, so a late reply
        // does not reach callbacks that use mLayoutRefresh.
        OkGo.getInstance().cancelTag(this);
        // Releases the bindings made in onCreateView, after which mRvTripGoods and mLayoutRefresh
        // are no longer set.
        unbinder.unbind();
    }
}
