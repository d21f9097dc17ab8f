/*
 * Shows the travel mall screen: a list of recommended goods inside a pull-to-refresh layout, with
 * a header holding an image carousel and a four-column module grid. onCreate binds the views,
 * wires the title bar, builds the adapter and its header, and attaches the refresh listeners. It
 * then sends three independent GET requests whose callbacks fill the grid, the carousel and the
 * list. The list request is paged: the refresh and load-more listeners change pageIndex before
 * each request, and the response handler reads pageIndex again to decide whether to replace or
 * append records, rolling it back when a later page fails.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ClassifyAdapter;
import com.galrovo.koreantourism.adapter.home.mall.RecommendGoodsAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.home.HomePageInfoBean;
import com.galrovo.koreantourism.bean.home.PageMoudleTypeBean;
import com.galrovo.koreantourism.bean.home.mall.TravelGoodsBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅行商城：轮播图、模块菜单和爆款产品列表（分页参数：size 每页条数，page 页码）
 */

public class TripMallActivity extends BaseActivity {

    /**
     * These three fields are filled by the binding class when ButterKnife.bind runs, so nothing
     * may use them before that call.
     */
    @BindView(R.id.travellerBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RecommendGoodsAdapter mAdapter;
    /**
     * This is the backing list shared with mAdapter, since setNewData is given this same object;
     * the load-more path appends to it before calling notifyDataSetChanged, and the item click
     * handler indexes into it by position.
     */
    private List<TravelGoodsBean.DataBean.RecordsBean> mRecommendList = new ArrayList<>();

    /**
     * These header views are found in getHeaderView, and the network callbacks write to them, so
     * the header must exist before any request is sent.
     */
    private Banner mBanner;
    private LinearLayout mBannerLayout;
    private RecyclerView mRvTripMallModule;
    private TextView mTvRecommend;

    /**
     * This is the 1-based page currently requested; refresh resets it to 1, load-more increments
     * it before the request, and a failure on a later page decrements it so the next load-more
     * asks for the same page again.
     */
    private int pageIndex = 1; // 页码
    /**
     * It is also the last-page threshold: a response with fewer records than this stops further
     * loading.
     */
    private int pageSize = 10; // 每页条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_mall);
        // This must follow setContentView so the views exist, and precede initListener, which uses
        // mTitleBar.
        ButterKnife.bind(this);
        initListener();
        initData();
    }

    private void initListener() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                gotoActivity(MallSearchActivity.class);
            }
        });
    }

    /**
     * initAdapter runs first because it builds the header whose views the three request callbacks
     * fill; the three requests run concurrently, so their responses may arrive in any order.
     */
    private void initData() {
        initAdapter();
        initFresh();
        getModuleList();
        getPageHomeInfo();
        getRecommendList();
    }

    /**
     * 初始化刷新控件
     */
    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, whose response replaces the list
                // instead of appending to it.
                pageIndex = 1;
                getRecommendList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request so getRecommendList sends the next
                // page; the failure paths undo this step.
                pageIndex++;
                getRecommendList();
            }
        });
    }

    /**
     * 设置 RecommendGoodsAdapter 配置信息
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendGoodsAdapter(mRecommendList);
        // Paging is driven by the SmartRefreshLayout listeners, not by the adapter's own
        // load-more.
        mAdapter.setEnableLoadMore(false);
        mAdapter.addHeaderView(getHeaderView());
        mRvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("travelMallId", mRecommendList.get(position).getTravelMallId());
                bundle.putString("hrefs", mRecommendList.get(position).getHrefs());
                if ("HomeTicket".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                    gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
                } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                    gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
                } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(mRecommendList.get(position).getHrefs()))) {
                    gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
                }
            }
        });

    }

    private List<HomePageInfoBean.DataBean.CarouselDataBean> carouselDataBeanList; // 旅行商城轮播图列表
    private HomePageInfoBean homePageInfoBean; // 旅行商城轮播图接口数据

    private List<PageMoudleTypeBean.DataBean> moduleDataBeanList; // 旅行商城模块列表

    /**
     * Inflates the list header with the RecyclerView's parent for layout params but without
     * attaching it, so the adapter can add it, and sizes the carousel container to the full screen
     * width.
     */
    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_trip_mall,
                (ViewGroup) mRvRecyclerView.getParent(), false);
        mBanner = headerView.findViewById(R.id.banner);
        mBannerLayout = headerView.findViewById(R.id.layout_banner);

        mRvTripMallModule = headerView.findViewById(R.id.rv_trip_mall_module);
        mTvRecommend = headerView.findViewById(R.id.tv_recommend);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBannerLayout.getLayoutParams(); // 取轮播图布局当前的布局参数
        linearParams.width = DeviceUtils.getScreenWidth(BaseApplication.getContext());

        double screenWidth = DeviceUtils.getScreenWidth(BaseApplication.getContext());
        // For example, a 1080-pixel-wide screen gives 1080 / 1.74 ≈ 620.69, which the cast
        // truncates to 620 pixels.
        linearParams.height = (int) (screenWidth / 1.74); // 高度按屏幕宽度 / 1.74 计算

        mBannerLayout.setLayoutParams(linearParams); // 使设置好的布局参数应用到轮播图布局

        return headerView;
    }


    /**
     * 获取旅行商城轮播图列表
     */
    public void getPageHomeInfo() {
        // Fetches the carousel entries for the travel mall position, sending the selected language
        // and the stored token as headers; each entry's address becomes one banner page, in the
        // same order.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/Home/AppHome/AppHomePage")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(this))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))//
                .params("position", "HomeTravelMall")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅行商品轮播图列表 = " + response.body());
                        try {
                            // A parse failure or a missing data block lands in the catch below,
                            // which only prints the stack trace and leaves the banner empty; a
                            // code other than 200 is ignored without a message.
                            homePageInfoBean = JSON.parseObject(response.body(), HomePageInfoBean.class);
                            if (homePageInfoBean.getCode() == 200) {
                                carouselDataBeanList = homePageInfoBean.getData().getCarouselData();
                                List<String> bannerDatas = new ArrayList<>();
                                for (int i = 0; i < carouselDataBeanList.size(); i++) {
                                    bannerDatas.add(carouselDataBeanList.get(i).getAddress());
                                }

                                // 其他属性需要在setPages()之前调用
                                mBanner.setIndicatorRes(R.drawable.banner_choose, R.drawable.banner_un_choose); // 自定义指示器
                                mBanner.updateBannerStyle(6); // 指示器风格
                                mBanner.setIndicatorGravity(6); // 指示器位置
                                mBanner.setPages(bannerDatas, new CustomViewHolder()) // 设置图片控件加载方式
                                        .setAutoPlay(true) // 是否自动轮播
                                        .setDelayTime(4000) // 轮播间隔时间
                                        .start();// 开始
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors go only to the default handler, so the carousel stays as
                        // inflated.
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取旅行商城模块菜单列表
     * 点击跳转：
     * （HomeTicket），门票
     * （HomeDayTrip），一日游
     * （HomeTourism） 跟团游
     * （CharteredCar） 包车服务
     */
    public void getModuleList() {
        // Fetches the module menu; on success with at least one entry it builds a four-column
        // grid, so for example six modules show as a row of four and a row of two.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/DaHanConfig/ModuleType/page")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(this))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))//
                .params("href", "HomeTravelMall")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取旅行商城模块列表 = " + response.body());
                        try {
                            PageMoudleTypeBean bean = JSON.parseObject(response.body(), PageMoudleTypeBean.class);
                            if (bean.getCode() == 200) {
                                // An empty list leaves the grid without a layout manager or
                                // adapter, so nothing is shown there.
                                if (bean.getData().size() > 0) {
                                    moduleDataBeanList = bean.getData();

                                    GridLayoutManager layoutManager = new GridLayoutManager(TripMallActivity.this, 4);
                                    mRvTripMallModule.setLayoutManager(layoutManager);
                                    ClassifyAdapter adapter = new ClassifyAdapter(moduleDataBeanList);
                                    mRvTripMallModule.setAdapter(adapter);

                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                            Intent intent;
                                            // CharteredCar opens the bus service screen; the other
                                            // three hrefs open the search result screen filtered
                                            // by that href with an empty keyword, and any other
                                            // href does nothing.
                                            switch (moduleDataBeanList.get(position).getHref()) {
                                                case "CharteredCar":
                                                    gotoActivity(BusServiceActivity.class);
                                                    break;
                                                case "HomeTicket":
                                                    intent = new Intent(TripMallActivity.this, MallSearchResultActivity.class);
                                                    intent.putExtra("href", "HomeTicket");
                                                    intent.putExtra("keyword", "");
                                                    startActivity(intent);
                                                    break;
                                                case "HomeDayTrip":
                                                    intent = new Intent(TripMallActivity.this, MallSearchResultActivity.class);
                                                    intent.putExtra("href", "HomeDayTrip");
                                                    intent.putExtra("keyword", "");
                                                    startActivity(intent);
                                                    break;
                                                case "HomeTourism":
                                                    intent = new Intent(TripMallActivity.this, MallSearchResultActivity.class);
                                                    intent.putExtra("href", "HomeTourism");
                                                    intent.putExtra("keyword", "");
                                                    startActivity(intent);
                                                    break;
                                            }
                                        }
                                    });
                                }
                            } else {
                                // The string concatenation means a null message is shown as the
                                // text null.
                                ToastUtil.showToast("" + bean.getMessage());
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
     * 获取爆款旅行商品列表
     */
    public void getRecommendList() {
        // Fetches one page of recommended goods in the default money mark; the page and size sent
        // are read from pageIndex and pageSize at call time.
        OkGo.<String>get("https://www.travelshop.example/DaHanApi/TravelMall/recommend")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(this))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))//
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("size", pageSize)
                .params("page", pageIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("旅行商城-爆款列表 = " + response.body());
                        try {
                            // Both indicators are stopped before parsing, so the spinner ends even
                            // when the body cannot be parsed and the catch is reached.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            TravelGoodsBean bean = JSON.parseObject(response.body(), TravelGoodsBean.class);
                            if (bean.getCode() == 200) {
                                // The section title is made visible only here, on a 200 response,
                                // even when that response has no records.
                                mTvRecommend.setVisibility(View.VISIBLE);

                                // Page 1 replaces the whole list, and later pages append to it.
                                // With pageSize 10, a first page of 7 records replaces the list
                                // and marks no more data, while a first page of 10 replaces it and
                                // leaves load-more open.
                                if (pageIndex == 1) {
                                    if (bean.getData().getRecords().size() > 0) {
                                        // A page with fewer than pageSize records is taken as the
                                        // last one, so further load-more is switched off.
                                        if (bean.getData().getRecords().size() < pageSize) {
                                            mRecommendList.clear();
                                            mRecommendList.addAll(bean.getData().getRecords());
                                            mAdapter.setNewData(mRecommendList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mRecommendList.clear();
                                            mRecommendList.addAll(bean.getData().getRecords());
                                            mAdapter.setNewData(mRecommendList);
                                            mAdapter.loadMoreEnd();
                                        }

                                    } else {
                                        // An empty first page clears the list, leaving only the
                                        // header.
                                        mRecommendList.clear();
                                        mAdapter.setNewData(mRecommendList);
                                    }

                                } else {
                                    // On a later page, for example page 3 returning 4 records, the
                                    // records are appended and loading stops; returning 0 records
                                    // also stops loading, with pageIndex left at 3.
                                    if (bean.getData().getRecords().size() > 0) {
                                        if (bean.getData().getRecords().size() < pageSize) {
                                            mRecommendList.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mRecommendList.addAll(bean.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                            } else {
                                // A non-200 code on page 1 empties the list; on a later page the
                                // increment made by load-more is undone so that the same page is
                                // retried next time.
                                if (pageIndex == 1) {
                                    mRecommendList.clear();
                                    mAdapter.setNewData(mRecommendList);
                                } else {
                                    pageIndex--;
                                }
                                ToastUtil.showToast("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stops every loading indicator so the layout accepts another pull or
                        // scroll after the failure.
                        mAdapter.loadMoreComplete();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // Page 1 is never decremented, so pageIndex stays at least 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }
}
