/*
 * Shows a two-column staggered grid of TV recommendation records fetched from a remote list
 * endpoint for one news id and city id. newInstance packs both ids into the arguments, and
 * onCreateView reads them, builds the virtual layout and requests a page. The response callback
 * parses the JSON body. On page 1 it replaces the shared list and builds a new sub-adapter that it
 * registers with the delegate adapter. On any other page it appends to that same list and notifies
 * the existing sub-adapter, which must therefore already exist.
 */
package com.galrovo.koreantourism.ui.fragment.home.tv;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.tv.DaHanTvAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.home.tv.DaHanTvListBean;
import com.galrovo.koreantourism.ui.activity.home.tv.TvDetailActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TvRecommendFragment extends BaseFragment {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mVLayoutRV;
    private VirtualLayoutManager mLayoutManager;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Pool shared by the RecyclerView; each page-1 response caps one view type in it at 4 cached
     * views.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * Sub-adapters handed to mDelegateAdapter; initData empties it or creates it before the first
     * request.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * View-type counter for the pool cap; initData resets it to 0, so the first page-1 response
     * caps type 0 and leaves the counter at 1.
     */
    private int itemType;
    /**
     * Page 1 means replace and rebuild the adapter, while any other value means append to the
     * existing adapter.
     */
    private int currentPage = 1;
    /**
     * Page size sent to the server and also the threshold below which a page is treated as the
     * last one.
     */
    private int limit = 10;
    private String newsID;
    private DaHanTvAdapter mTvAdapter;
    /**
     * The adapter is given this same list object, so appending here and calling
     * notifyDataSetChanged is enough to show later pages.
     */
    private List<DaHanTvListBean.DataBean.RecordsBean> mTvList = new ArrayList<>();
    private String cityId;

    /**
     * The bundle keys must match the ones read in onCreateView, which assumes the fragment was
     * built here so that getArguments is not null.
     */
    public static TvRecommendFragment newInstance(String newsId,String cityId){
        Bundle bundle = new Bundle();
        bundle.putString("newsId",newsId);
        bundle.putString("cityId",cityId);
        TvRecommendFragment fragment = new TvRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and a white navigation bar with dark icons, for a light screen.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_no_refresh, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mVLayoutRV = view.findViewById(R.id.recyclerView);

        newsID = getArguments().getString("newsId");
        cityId = getArguments().getString("cityId");
        // Runs before the view is returned, so the RecyclerView must already be looked up and the
        // ids already read.
        initData();
        return view;
    }

    /**
     * The layout and delegate adapter must exist before getTvList, because its callback adds to
     * adapters and calls mDelegateAdapter.
     */
    private void initData(){
        initVLayout();
        itemType = 0;
        if(adapters != null){
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
        getTvList();
    }

    private void initVLayout(){
        // config
        mLayoutManager = new VirtualLayoutManager(getActivity());
        mLayoutManager.setRecycleOffset(300);
        mVLayoutRV.setLayoutManager(mLayoutManager);

        mViewPool = new RecyclerView.RecycledViewPool();
        mVLayoutRV.setRecycledViewPool(mViewPool);
        //设置适配器
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, false);
        mVLayoutRV.setAdapter(mDelegateAdapter);

        // 滚动时暂停图片加载，停止后恢复
        mVLayoutRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fresco loads images only while the list is idle and is paused during dragging or
                // settling, then resumed when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Fresco.getImagePipeline().resume();
                } else {
                    Fresco.getImagePipeline().pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void getTvList(){
        // Tagged with the fragment so it can be cancelled by tag. The token comes from
        // preferences, and a missing token sends just "Bearer ".
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/TV/recommendList").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization","Bearer "+ SharePrefUtil.getString(getActivity(),"token",""))
                .params("cityId",cityId)
                .params("limit",limit)
                .params("newsId",newsID)
                .params("page",String.valueOf(currentPage))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取Tv列表 = "+response.body());
                        try {
                            // The refresh and load-more indicators are stopped before parsing, so
                            // they end even if the body fails to parse.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            DaHanTvListBean mTvListBean = JSON.parseObject(response.body(),DaHanTvListBean.class);
                            // Only code 200 changes the list; any other code leaves the rows and
                            // adapters as they were.
                            if (200 == mTvListBean.getCode()) {
                                if (currentPage == 1) {
                                    // A first page shorter than limit is taken as the only page,
                                    // so load-more is closed at once. Either branch replaces the
                                    // list, so a refreshed first page never duplicates old rows.
                                    if(mTvListBean.getData().getRecords().size() < limit){
                                        mTvList.clear();
                                        mTvList.addAll(mTvListBean.getData().getRecords());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();// 加载完成，更新数据更新为无更多数据时的状态
                                    }else {
                                        mTvList.clear();
                                        mTvList.addAll(mTvListBean.getData().getRecords());
                                    }

                                    // 设置recyclerView的布局
                                    mViewPool.setMaxRecycledViews(itemType++, 4);
                                    // Two staggered columns with 15dp side margins, 6dp top and
                                    // bottom margins and a 15dp horizontal gap between columns.
                                    StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2);
                                    staggeredGridLayoutHelper.setMargin(CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), 6), CommonUtils.dip2px(getContext(), 15), CommonUtils.dip2px(getContext(), 6));
                                    staggeredGridLayoutHelper.setHGap(CommonUtils.dip2px(getContext(), 15));
                                    // 设置Adapter的数据
                                    mTvAdapter = new DaHanTvAdapter(getContext(), staggeredGridLayoutHelper, mTvList);
                                    // The position indexes mTvList, the same list the adapter
                                    // draws, so the tapped row's newsId is sent to the detail
                                    // screen.
                                    mTvAdapter.setClickListCallback(new DaHanTvAdapter.ClickListCallback() {
                                        @Override
                                        public void clickItem(int position) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("newsId",mTvList.get(position).getNewsId());
                                            gotoActivity(TvDetailActivity.class,bundle);
                                        }
                                    });
                                    // 添加到适配器中
                                    adapters.add(mTvAdapter);
                                    mDelegateAdapter.setAdapters(adapters);
                                } else {
                                    // For example, with limit 10 a page of 7 rows is appended and
                                    // load-more is switched to its no-more-data state, while a
                                    // page of 10 keeps load-more open.
                                    if(mTvListBean.getData().getRecords().size() < limit){
                                        mTvList.addAll(mTvListBean.getData().getRecords());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();// 加载完成，更新数据更新为无更多数据时的状态
                                    }else {
                                        mTvList.addAll(mTvListBean.getData().getRecords());
                                    }
                                    // 如果是Loadmore添加新数据，那么就通知Adapter更新数据
                                    mTvAdapter.notifyDataSetChanged();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure only goes to the base callback; this class changes neither the
                        // list nor the indicators here.
                        super.onError(response);
                    }
                });
    }
}
