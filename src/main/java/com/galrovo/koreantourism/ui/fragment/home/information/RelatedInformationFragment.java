/*
 * Shows a paged list of travel information records related to one city, news item and module type,
 * and opens the detail screen when a record is tapped. newInstance stores the three ids as
 * arguments, and onCreateView finds the views and reads the ids back. The lazy first-show hook
 * calls initData, which requests page 1 and sets up the adapter and the load-more listener. Each
 * load-more raises pageIndex and calls getTravelList again. Its callback clears or appends to
 * mList, the list the adapter displays, and stops the refresh layout's indicators.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.information.TravelInformationListAdapter;
import com.galrovo.koreantourism.bean.home.TravelInfoBean;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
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
 * 旅游资讯 相关资讯
 */
public class RelatedInformationFragment extends ScrollAbleFragment{

    /**
     * Found by id in onCreateView and returned by getScrollableView to the scroll container.
     */
    RecyclerView mRvRelateInformation;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * The same list object the adapter was created with, so positions in the click listener index
     * into it directly.
     */
    private List<TravelInfoBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as the page parameter; load-more raises it and onError lowers it
     * again, never below 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as limit, and also used as the threshold that marks the last page.
     */
    private int pageSize = 10;
    private TravelInformationListAdapter mTravelInformationListAdapter;

    private String cityId;
    private String newsId;
    private String moduleTypeId;

    public static RelatedInformationFragment newInstance(String cityId,String newsId,String moduleTypeId) {
        Bundle bundle = new Bundle();
        RelatedInformationFragment fragment = new RelatedInformationFragment();
        bundle.putString("cityId", cityId);
        bundle.putString("newsId", newsId);
        bundle.putString("moduleTypeId", moduleTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_information, container, false);
        mRvRelateInformation=view.findViewById(R.id.rv_relate_information);
        mRefreshLayout=view.findViewById(R.id.layout_refresh);
        // getArguments() is non-null only when the fragment was built through newInstance, so
        // creating it any other way throws here.
        cityId = getArguments().getString("cityId");
        newsId = getArguments().getString("newsId");
        moduleTypeId = getArguments().getString("moduleTypeId");
        return view;
    }

    @Override
    public void onLazyInitView( @Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Override
    public View getScrollableView() {
        return mRvRelateInformation;
    }

    private void initData() {
        // The request is sent before initAdapter runs, but its callback arrives asynchronously,
        // after mTravelInformationListAdapter has been created.
        getTravelList(cityId,newsId,moduleTypeId);
        initAdapter();
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the callback sees the new page; after page 1 loads,
                // the first pull asks for page 2.
                pageIndex++;
                getTravelList(cityId,newsId,moduleTypeId);
            }
        });
    }
    private void initAdapter() {
        //创建默认的线性LayoutManager
        mRvRelateInformation.setLayoutManager(new LinearLayoutManager(getContext()));
        mTravelInformationListAdapter = new TravelInformationListAdapter(mList);
        mRvRelateInformation.setAdapter(mTravelInformationListAdapter);
        mTravelInformationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record's newsId is passed under the key infoId, next to cityId, moduleTypeId
                // and hrefs, for InformationDetailsActivity to read.
                Intent intent = new Intent(getActivity(), InformationDetailsActivity.class);
                intent.putExtra("infoId",mList.get(position).getNewsId());
                intent.putExtra("cityId",mList.get(position).getCityId());
                intent.putExtra("moduleTypeId",mList.get(position).getModuleTypeId());
                intent.putExtra("hrefs",mList.get(position).getHrefs());
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * 旅游资讯列表
     */
    public void getTravelList(String cityIds,String newsId,String moduleTypeId) {
        // Sends the selected language and the stored token as headers, and the three ids plus the
        // paging values as query parameters. Only the current pageIndex decides whether the reply
        // replaces the list or extends it.
        OkGo.<String>get("https://www.service.example/DaHanApi/Travel/recommendList")   // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization","Bearer "+ SharePrefUtil.getString(getActivity(), "token", ""))
                .params("cityIds",cityIds)
                .params("limit",pageSize)
                .params("moduleTypeId",moduleTypeId)
                .params("newsId",newsId)
                .params("page",pageIndex)//页码，默认1,查询第几页
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The indicators are stopped before parsing, so they still end when
                            // parsing or a null field throws into the catch below.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            TravelInfoBean bean = JSON.parseObject(response.body(), TravelInfoBean.class);
                            // Only code 200 counts as success; any other code shows the server
                            // message as a toast.
                            if (bean.getCode() == 200) {
                                if (pageIndex == 1) {
                                    if(bean.getData().getRecords().size()>0){
                                        // A page shorter than pageSize records is taken as the last
                                        // one. For example, 7 records ends load-more.
                                        if(bean.getData().getRecords().size()<pageSize){
                                            //列表请求一页的数据，也就是10条，查询这10条数据的方法中加一个判断，如果后台返回这个请求的数据内数组的长度小于10，走这个逻辑
                                            mList.clear();
                                            mList.addAll(bean.getData().getRecords());
                                            // The adapter gets back the same mList object, so
                                            // later appends followed by notifyDataSetChanged stay
                                            // visible.
                                            mTravelInformationListAdapter.setNewData(mList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }else {
                                            //数据不少于10条
                                            mList.clear();
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.setNewData(mList);
                                            mTravelInformationListAdapter.loadMoreEnd();
                                        }
                                    }else{
                                        // An empty first page clears any earlier rows and shows
                                        // the empty view instead of a blank list.
                                        mList.clear();
                                        mTravelInformationListAdapter.setNewData(mList);
                                        mTravelInformationListAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvRelateInformation));
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages only ever append; an empty one just ends
                                    // load-more and leaves the list as it was.
                                    if(bean.getData().getRecords().size()>0){
                                        if(bean.getData().getRecords().size()<pageSize){
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }else {
                                            // A full later page, for example 10 records with
                                            // pageSize 10, appends and leaves load-more on, so the
                                            // next pull asks for the following page.
                                            mList.addAll(bean.getData().getRecords());
                                            mTravelInformationListAdapter.notifyDataSetChanged();
                                        }
                                    }else{
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // On page 1 the list is emptied and the empty view shown; on later
                                // pages the rows already loaded are kept.
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mTravelInformationListAdapter.setNewData(mList);
                                    mTravelInformationListAdapter.setEmptyView(ToolUtil.getEmptyView(Objects.requireNonNull(getActivity()), mRvRelateInformation));
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                ToastUtil.showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            // Failures are only printed, and the rows stay as they were; the
                            // indicators were already stopped above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // pageIndex is rolled back here, so the next load-more asks for the
                        // same page again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // loadMoreComplete resets the adapter's own load-more state, which is
                        // separate from the refresh layout's indicators stopped just above.
                        mTravelInformationListAdapter.loadMoreComplete();
                    }
                });
    }

}
