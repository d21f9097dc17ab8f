/*
 * Shows a travel-mall screen with a fixed row of four category shortcuts and a swipe-to-refresh
 * list of recommended goods. The list's header holds a carousel and a server-driven module row,
 * and the screen also offers search, a category popup and a back-to-top button. onCreateView binds
 * the views and wires the adapters, then onLazyInitView and onRefresh fire three independent HTTP
 * requests whose callbacks fill the carousel, the module row and the goods list. Paging state
 * lives in pageIndex: load-more advances it before a request, and the goods callbacks roll it back
 * when a later page fails. Taps on categories, modules, carousel slides and goods are all routed
 * by an href string to a detail, search-result, bus or web screen.
 */
package com.galrovo.koreantourism.ui.fragment.tripmall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ClassifyAdapter;
import com.galrovo.koreantourism.adapter.home.TripMallTopAdapter;
import com.galrovo.koreantourism.adapter.home.mall.RecommendGoodsAdapter;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.common.HomeTopScrollBean;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.bean.home.PageMoudleTypeBean;
import com.galrovo.koreantourism.bean.home.mall.TravelGoodsBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchResultActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.popwindow.MallTopPopup;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述： @旅行商城
 */

public class TripMallFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Views injected by ButterKnife in onCreateView; unbinding in onDestroyView clears them, which
     * is why some asynchronous callbacks test them for null before use.
     */
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.iv_mall_search)
    ImageView mIvMallSearch;
    @BindView(R.id.see_more)
    ImageView mSeeMore;
    @BindView(R.id.layout_titleBar)
    LinearLayout mLayoutTitleBar;
    @BindView(R.id.rv_horizontal_category)
    RecyclerView mRvHorizontalCategory;
    @BindView(R.id.layout_category)
    RelativeLayout mLayoutCategory;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.toTop)
    ImageView mToTop;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Root of the inflated layout, kept so initImmersionBar can find the status-bar spacer inside
     * it.
     */
    private View parentView;
    private RecommendGoodsAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; on page 1 it is cleared and refilled in place, on later
     * pages it grows through the adapter, and goods clicks index into it.
     */
    private List<TravelGoodsBean.DataBean.RecordsBean> mRecommendList = new ArrayList<>();
    /**
     * Header views looked up once in getHeaderView and filled later by the carousel, module and
     * goods callbacks.
     */
    private Banner mBanner;
    private LinearLayout mBannerLayout;
    private RecyclerView mRvTripMallModule;
    private TextView mTvRecommend;
    /**
     * 1-based page requested next by getRecommendList; onRefresh resets it to 1,
     * onLoadMoreRequested advances it, and failed pages above 1 step it back.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size; getRecommendList decides the last page by comparing record counts
     * against a literal 10 that matches this value.
     */
    private int pageSize = 10;// 每页数量
    /**
     * Modules from the last non-empty module response, read by the module row's click handler.
     */
    private List<PageMoudleTypeBean.DataBean> moduleDataBeanList;
    /**
     * Last parsed carousel response; banner clicks read href and project id from it, so they
     * follow whichever response arrived most recently.
     */
    private HomePageInfoBean homePageInfoBean;
    private List<HomePageInfoBean.DataBean.CarouselDataBean> carouselDataBeanList;

    /**
     * Builds the fragment with an empty argument bundle; nothing is read from it here.
     */
    public static TripMallFragment newInstance() {
        Bundle args = new Bundle();
        TripMallFragment fragment = new TripMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // Points the status-bar spacer at a view inside parentView, so this works only after
        // onCreateView has inflated the layout.
        super.initImmersionBar();
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarView(R.id.view, parentView)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_trip_mall, container, false);
        // Binding must come before initData, which uses the injected views at once.
        unbinder = ButterKnife.bind(this, parentView);

        initData();
        return parentView;
    }

    private void initData() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        initAdapter();
        setCategory();
        // Ties the floating category bar and the back-to-top button to the first visible adapter
        // position, where position 0 is the list header.
        mRvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int positionView = mLayoutManager.findFirstVisibleItemPosition();
                // Example: first visible 5 shows the top button and puts the bar at y 0, and first
                // visible 2 hides the button. First visible 12 is outside 1..8 and leaves both as
                // they were. First visible 0 means the header is on screen, so the bar is moved up
                // by its own height, out of view.
                if (positionView >= 1) {
                    if (positionView <= 8) {
                        if (positionView > 2) {
                            mToTop.setVisibility(View.VISIBLE);
                        } else {
                            mToTop.setVisibility(View.GONE);
                        }
                        mLayoutCategory.setY(0);
                    }

                } else {
                    mLayoutCategory.setY(-mLayoutCategory.getHeight());
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The three requests run concurrently, and their callbacks may arrive in any order; each
        // one fills its own part of the screen.
        getModuleList();
        getPageHomeInfo();
        getRecommendList();
        // 延迟显示分类栏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLayoutCategory != null) {
                    mLayoutCategory.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getRecommendList replace the list instead of appending to it.
        pageIndex = 1;
        getPageHomeInfo();
        getModuleList();
        getRecommendList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request; the response handlers undo it if that page
        // fails.
        pageIndex++;
        getRecommendList();
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RecommendGoodsAdapter(mRecommendList);
        // Load-more starts switched off, and this fragment is registered as the listener, so
        // onLoadMoreRequested drives paging.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, mRvRecyclerView);
        // The header with the carousel and module row is attached before the adapter is set on the
        // list.
        View headerView = getHeaderView();
        mAdapter.addHeaderView(headerView);
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Detail screens receive the item's id and its raw href; ToolUtil.getJumpPHref
                // reduces the href to a type key.
                bundle.putString("travelMallId", mRecommendList.get(position).getTravelMallId());
                bundle.putString("hrefs", mRecommendList.get(position).getHrefs());

                // Only the ticket, day-trip and group-tour keys open a screen; for any other key
                // the tap does nothing.
                if ("HomeTicket".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                    /**门票列表*/
                    gotoActivity(ScenicSpotDetailActivityV2.class, bundle);
                } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                    /**一日游*/
                    gotoActivity(OneDayTripDetailsActivityV2.class, bundle);
                } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                    /**跟团游*/
                    gotoActivity(GroupTripDetailsActivityV2.class, bundle);
                }
            }
        });
    }

    private void setCategory() {

        // The entries are fixed, and their order here is their order in the horizontal bar.
        List<HomeTopScrollBean> mItemBeanList = new ArrayList<>();


        HomeTopScrollBean itemBean0 = new HomeTopScrollBean();
        itemBean0.setHref("HomeTicket");
        itemBean0.setName(getResources().getString(R.string.attractionGate));
        mItemBeanList.add(itemBean0);

        HomeTopScrollBean itemBean1 = new HomeTopScrollBean();
        itemBean1.setHref("HomeDayTrip");
        itemBean1.setName(getResources().getString(R.string.dayTrip));
        mItemBeanList.add(itemBean1);

        HomeTopScrollBean itemBean2 = new HomeTopScrollBean();
        itemBean2.setHref("HomeTourism");
        itemBean2.setName(getResources().getString(R.string.tourWithGroup));
        mItemBeanList.add(itemBean2);

        HomeTopScrollBean itemBean3 = new HomeTopScrollBean();
        itemBean3.setHref("CharteredCar");
        itemBean3.setName(getResources().getString(R.string.chartered_bus));
        mItemBeanList.add(itemBean3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHorizontalCategory.setLayoutManager(layoutManager);
        TripMallTopAdapter adapter = new TripMallTopAdapter(mItemBeanList);
        mRvHorizontalCategory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Three hrefs open the search-result screen with that href and an empty keyword.
                // CharteredCar opens BusServiceActivity with no extras, and an href not listed
                // matches no case.
                switch (mItemBeanList.get(position).getHref()) {

                    //门票列表
                    case "HomeTicket":
                        Intent ticket = new Intent(getActivity(), MallSearchResultActivity.class);
                        ticket.putExtra("href", "HomeTicket");
                        ticket.putExtra("keyword", "");
                        getActivity().startActivity(ticket);
                        break;

                    //跟团游
                    case "HomeTourism":
                        Intent next = new Intent(getActivity(), MallSearchResultActivity.class);
                        next.putExtra("href", "HomeTourism");
                        next.putExtra("keyword", "");
                        getActivity().startActivity(next);
                        break;

                    case "CharteredCar":
                        Intent carChartered = new Intent(getActivity(), BusServiceActivity.class);
                        getActivity().startActivity(carChartered);
                        break;

                    //一日游
                    case "HomeDayTrip":
                        Intent startBus = new Intent(getActivity(), MallSearchResultActivity.class);
                        startBus.putExtra("href", "HomeDayTrip");
                        startBus.putExtra("keyword", "");
                        getActivity().startActivity(startBus);
                        break;
                }
            }
        });
    }

    /**
     * 列表的头部视图（轮播图、模块列表）
     */
    private View getHeaderView() {

        // Inflated against the list's parent only to get layout params; addHeaderView attaches it
        // later.
        View headView = getLayoutInflater().inflate(R.layout.header_trip_mall,
                (ViewGroup) mRvRecyclerView.getParent(), false);
        mBanner = headView.findViewById(R.id.banner);
        mBannerLayout = headView.findViewById(R.id.layout_banner);
        mRvTripMallModule = headView.findViewById(R.id.rv_trip_mall_module);
        mTvRecommend = headView.findViewById(R.id.tv_recommend);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBannerLayout.getLayoutParams(); //取轮播图容器当前的布局参数
        linearParams.width = DeviceUtils.getScreenWidth(BaseApplication.getContext());// 宽为屏幕宽度
        // Example: on a 1080-pixel-wide screen the banner is 1080 wide and 1080 / 1.74 = 620.69
        // high, truncated to 620.
        linearParams.height = (int) (DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 1.74);// 高按宽高比1.74计算
        mBannerLayout.setLayoutParams(linearParams);
        return headView;
    }


    /**
     * 获取旅行商城轮播图
     */
    public void getPageHomeInfo() {

        // The request is tagged with this fragment and sends the chosen language and a bearer
        // token from shared preferences; with no stored token the header is just "Bearer ".
        OkGo.<String>get("https://api.travelmall.example/DaHanApi/Home/AppHome/AppHomePage")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("position", "HomeTravelMall")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("获取旅行商品轮播图列表 = " + response.body());
                        // Returns when the views have been unbound, as after onDestroyView.
                        if (mLoadLayout == null)
                            return;
                        try {

                            homePageInfoBean = JSON.parseObject(response.body(), HomePageInfoBean.class);
                            // A 200 code feeds the carousel. Any other code, or a parse error
                            // caught below, puts the loading layout into status 2 with a reload
                            // that calls onRefresh, which repeats all three requests.
                            if (homePageInfoBean.getCode() == 200) {
                                mLoadLayout.setStatus(0);
                                carouselDataBeanList = homePageInfoBean.getData().getCarouselData();
                                List<String> list = new ArrayList<>();
                                // Only each slide's image address goes to the banner; href and
                                // project id stay in homePageInfoBean for clicks.
                                for (int i = 0; i < carouselDataBeanList.size(); i++) {
                                    list.add(carouselDataBeanList.get(i).getAddress());
                                }
                                mBanner.setIndicatorRes(R.drawable.banner_choose, R.drawable.banner_un_choose);
                                mBanner.updateBannerStyle(6);
                                mBanner.setIndicatorGravity(6);
                                // With auto-play on, the slides advance every 4000 ms.
                                mBanner.setPages(list, new CustomViewHolder())
                                        .setAutoPlay(true)
                                        .setDelayTime(4000)
                                        .setOnBannerClickListener(new OnBannerClickListener() {
                                            @Override
                                            public void onBannerClick(List list, int position) {
                                                // The banner position indexes the same carousel
                                                // list, so slide i opens entry i of the latest
                                                // response.
                                                clickBannerJump(homePageInfoBean.getData().getCarouselData().get(position).getHref(), homePageInfoBean.getData().getCarouselData().get(position).getProjectId());
                                            }
                                        })
                                        .start();
                            } else {
                                mLoadLayout.setStatus(2);
                                mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onReload(View v) {
                                        onRefresh();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            mLoadLayout.setStatus(2);
                            mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onReload(View v) {
                                    onRefresh();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mLoadLayout == null)
                            return;
                        // A network error gives the same status and reload as a bad response.
                        mLoadLayout.setStatus(2);
                        mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onReload(View v) {
                                onRefresh();
                            }
                        });
                    }

                });

    }

    /**
     * 轮播图点击跳转
     *
     * @param href
     * @param projectId
     */
    private void clickBannerJump(String href, String projectId) {
        // Every branch starts from the same bundle, which holds the project id as travelMallId and
        // the raw href.
        Bundle bundle = new Bundle();
        bundle.putString("travelMallId", projectId);
        bundle.putString("hrefs", href);

        // Example: the key HomeAdvisory opens the information screen with the project id as infoId
        // and empty city and module ids. Link, Wifi, AirTicket, FlowCard and Visa all treat the
        // project id as the URL for WebDetailsActivity, and an unmatched key opens nothing.
        if ("HomeTicket".equals(ToolUtil.getJumpPHref(href))) {
            /**门票列表*/
            gotoActivity(ScenicSpotDetailActivityV2.class, bundle);
        } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(href))) {
            /**一日游*/
            gotoActivity(OneDayTripDetailsActivityV2.class, bundle);
        } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(href))) {
            /**跟团游*/
            gotoActivity(GroupTripDetailsActivityV2.class, bundle);
        } else if ("HomeAdvisory".equals(ToolUtil.getJumpPHref(href))) {
            /**资讯详情*/
            bundle.putString("infoId", projectId);
            bundle.putString("cityId", "");
            bundle.putString("moduleTypeId", "");
            bundle.putString("hrefs", href);
            gotoActivity(InformationDetailsActivity.class, bundle);
        } else if ("Link".equals(ToolUtil.getJumpPHref(href))) {
            /**栏目链接*/
            bundle.putString("loadUrl", projectId);
            gotoActivity(WebDetailsActivity.class, bundle);
        } else if ("Wifi".equals(ToolUtil.getJumpPHref(href))) {
            /**WiFi下单*/
            bundle.putString("loadUrl", projectId);
            gotoActivity(WebDetailsActivity.class, bundle);
        } else if ("AirTicket".equals(ToolUtil.getJumpPHref(href))) {
            /**机票下单*/
            bundle.putString("loadUrl", projectId);
            gotoActivity(WebDetailsActivity.class, bundle);
        } else if ("FlowCard".equals(ToolUtil.getJumpPHref(href))) {
            /**流量卡下单*/
            bundle.putString("loadUrl", projectId);
            gotoActivity(WebDetailsActivity.class, bundle);
        } else if ("Visa".equals(ToolUtil.getJumpPHref(href))) {
            /**签证下单*/
            bundle.putString("loadUrl", projectId);
            gotoActivity(WebDetailsActivity.class, bundle);
        }
    }

    /**
     * 获取旅行商品模块页面模块列表
     */
    public void getModuleList() {

        // Sends the same language and token headers as the carousel request and asks for the
        // modules of the travel-mall page.
        OkGo.<String>get("https://api.travelmall.example/DaHanApi/DaHanConfig/ModuleType/page")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("href", "HomeTravelMall")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("获取旅行商城模块列表 = " + response.body());
                        try {
                            PageMoudleTypeBean pageMoudleTypeBean = JSON.parseObject(response.body(), PageMoudleTypeBean.class);
                            if (pageMoudleTypeBean.getCode() == 200) {

                                // An empty module list leaves the row that was installed before; a
                                // non-empty one replaces it with a new adapter each time.
                                if (pageMoudleTypeBean.getData().size() > 0) {
                                    moduleDataBeanList = pageMoudleTypeBean.getData();
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    mRvTripMallModule.setLayoutManager(layoutManager);
                                    ClassifyAdapter adapter = new ClassifyAdapter(moduleDataBeanList);
                                    mRvTripMallModule.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Routes the same way as the fixed category bar,
                                            // except that the bus entry goes through gotoActivity
                                            // and activities start from the fragment.
                                            switch (moduleDataBeanList.get(position).getHref()) {

                                                //门票列表
                                                case "HomeTicket":
                                                    Intent ticket = new Intent(getActivity(), MallSearchResultActivity.class);
                                                    ticket.putExtra("href", "HomeTicket");
                                                    ticket.putExtra("keyword", "");
                                                    startActivity(ticket);
                                                    break;

                                                //跟团游
                                                case "HomeTourism":
                                                    Intent next = new Intent(getActivity(), MallSearchResultActivity.class);
                                                    next.putExtra("href", "HomeTourism");
                                                    next.putExtra("keyword", "");
                                                    startActivity(next);
                                                    break;

                                                case "CharteredCar":
                                                    gotoActivity(BusServiceActivity.class);
                                                    break;

                                                //一日游
                                                case "HomeDayTrip":
                                                    Intent startBus = new Intent(getActivity(), MallSearchResultActivity.class);
                                                    startBus.putExtra("href", "HomeDayTrip");
                                                    startBus.putExtra("keyword", "");
                                                    startActivity(startBus);
                                                    break;
                                            }
                                        }
                                    });
                                }

                            } else {
                                // A non-200 code only shows the server message; parse errors are
                                // logged, and network errors change nothing on screen.
                                ToastUtil.showToast("" + pageMoudleTypeBean.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });

    }


    /**
     * 获取旅行商品爆款列表
     */
    public void getRecommendList() {

        // Requests one page of recommended goods in the default money type, sending pageSize as
        // size and pageIndex as page.
        OkGo.<String>get("https://api.travelmall.example/DaHanApi/TravelMall/recommend")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("size", pageSize)
                .params("page", pageIndex)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("旅行商城-爆款列表 = " + response.body());
                        try {

                            // Runs for every successful response before parsing, so a malformed
                            // body still stops the refresh spinner.
                            mSwipeRefreshLayout.setRefreshing(false); // 停止下拉刷新的进度条

                            TravelGoodsBean travelGoodsBean = JSON.parseObject(response.body(), TravelGoodsBean.class);
                            if (travelGoodsBean.getCode() == 200) {

                                // The section title appears only once the server answers with 200.
                                mTvRecommend.setVisibility(View.VISIBLE);

                                // Page 1 replaces the shared list in place and hands it back to
                                // the adapter; later pages append through the adapter.
                                if (pageIndex == 1) {
                                    if (travelGoodsBean.getData().getRecords().size() > 0) {

                                        // Fewer than 10 records marks the last page. Example: 7
                                        // records on page 1 replace the list and end load-more,
                                        // while exactly 10 leave load-more open for page 2.
                                        if (travelGoodsBean.getData().getRecords().size() < 10) {
                                            mRecommendList.clear();
                                            mRecommendList.addAll(travelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(mRecommendList);
                                            mAdapter.loadMoreEnd(false);
                                        } else {
                                            mRecommendList.clear();
                                            mRecommendList.addAll(travelGoodsBean.getData().getRecords());
                                            mAdapter.setNewData(mRecommendList);
                                        }

                                    } else {
                                        // An empty first page clears whatever was shown.
                                        mRecommendList.clear();
                                        mAdapter.setNewData(mRecommendList);
                                    }

                                } else {
                                    //结束本次加载更多
                                    mAdapter.loadMoreComplete();
                                    // Example: page 3 returning 4 records appends them and ends
                                    // load-more; returning none ends it without adding anything.
                                    if (travelGoodsBean.getData().getRecords().size() > 0) {

                                        if (travelGoodsBean.getData().getRecords().size() < 10) {
                                            mAdapter.addData(travelGoodsBean.getData().getRecords());
                                            mAdapter.loadMoreEnd(false);
                                        } else {
                                            mAdapter.addData(travelGoodsBean.getData().getRecords());
                                        }
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }

                            } else {
                                // On a non-200 code only a first-page request clears the list; a
                                // failed later page keeps what is already shown and can be retried.
                                if (pageIndex == 1) {
                                    mRecommendList.clear();
                                    mAdapter.setNewData(mRecommendList);
                                } else {
                                    pageIndex--;
                                    mAdapter.loadMoreFail();
                                }
                                ToastUtil.showToast("" + travelGoodsBean.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error on a later page steps the counter back and marks the
                            // load as failed so it can be retried; on page 1 the list is left as
                            // it was.
                            if (pageIndex > 1) {
                                pageIndex--;
                                mAdapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed page only finishes the current load-more and the refresh so it
                        // can be retried; the list is not changed and the page counter goes back.
                        mAdapter.loadMoreComplete();
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                });

    }

    /**
     * One handler serves the three clickable title and list views; the view id picks the action.
     */
    @OnClick({R.id.iv_mall_search, R.id.see_more, R.id.toTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //搜索
            case R.id.iv_mall_search:
                gotoActivity(MallSearchActivity.class);
                break;

            //全部分类
            case R.id.see_more:
                // Opens the all-categories popup anchored to the title bar and shown below it.
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Bottom)
                        .atView(mLayoutTitleBar)  // 依附于标题栏，在其下方显示
                        .asCustom(new MallTopPopup(getContext()))
                        .show();
                break;

            case R.id.toTop:
                // Scrolls back to adapter position 0, the header; once the header shows, the
                // scroll listener moves the category bar out of view.
                mRvRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the injected views, so request callbacks that arrive later
        // find them null.
        unbinder.unbind();
    }

}
