/*
 * Builds the home tab: a category bar pinned above a two-column product grid. The grid's header
 * holds a banner, a notice flipper, module icons, three theme tiles and hot cities, and its footer
 * holds a two-column article grid. onCreateView binds the views and then runs initData, which
 * wires the top bar, grid, hot-city and article adapters to field-held lists before sending two
 * GET requests. The request callbacks later swap response data into those lists and adapters.
 * Pull-to-refresh reruns only the home-page request; its failures put the loading layout into an
 * error state that retries on reload. Taps are routed by the key that ToolUtil.getJumpPHref
 * returns, and open detail screens or web pages or post EventBus events.
 */
package com.galrovo.koreantourism.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.HomeArticleAdapterV20;
import com.galrovo.koreantourism.adapter.home.HomeCategoryAdapterV2;
import com.galrovo.koreantourism.adapter.home.HomeClassifyAdapterV2;
import com.galrovo.koreantourism.adapter.home.HomeGoodsAdapterV20;
import com.galrovo.koreantourism.adapter.home.HotAdapterV20;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.home.HomePageInfoBeanV2;
import com.galrovo.koreantourism.bean.home.HomeTopCategoryResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.ui.activity.destination.DestinationActivity;
import com.galrovo.koreantourism.ui.activity.home.ActivityCenterListActivity;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.information.TravelInformationActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchResultActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.ui.activity.home.search.SearchActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.ui.popwindow.HomeTopPopup;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.IPUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.CustomViewHolder;
import com.galrovo.koreantourism.widget.GridAverageDecoration;
import com.galrovo.koreantourism.widget.GridAverageGapItemDecorationV2;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面-首页-改版的
 */
public class HomeFragmentV21 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by ButterKnife.bind in onCreateView and used by onDestroyView to unbind. After
     * unbinding, the bound view fields read null, which is why the network callbacks null-check
     * them before touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_titleBar)
    LinearLayout mLayoutTitleBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Main two-column grid. Adapter position 0 is the header from getHeaderView, and the scroll
     * listener in initData relies on that numbering.
     */
    @BindView(R.id.rv_recyclerView)
    RecyclerView mVLayoutRV;//首页
    /**
     * Category bar that sits outside the grid. The scroll listener moves it above the screen by
     * its own height while the header is first visible, and sets it back to Y 0 once the grid
     * scrolls past the header.
     */
    @BindView(R.id.layout_category)
    RelativeLayout mLayoutCategory;
    @BindView(R.id.rv_horizontal_category)
    RecyclerView mRvHorizontalCategory;
    @BindView(R.id.see_more)
    ImageView mSeeMore;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    /**
     * Back-to-top button. The scroll listener shows it at first-visible positions 2 to 8 and hides
     * it at position 1; other positions leave it as it was.
     */
    @BindView(R.id.toTop)
    ImageView mToTop;
    /**
     * getPageHomeInfo switches this to Success or Error; in Error it reruns that request on
     * reload.
     */
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;

    /**
     * Adapter of mVLayoutRV. It owns the header and footer views, so it must exist before any
     * response arrives.
     */
    private HomeGoodsAdapterV20 mGoodsAdapter;
    private HomeArticleAdapterV20 mAdvisoryAdapter;
    /**
     * Created only in setCategoryAdapter, which runs after a home response with module data; it
     * stays null until then.
     */
    private HomeClassifyAdapterV2 categoryAdapter;
    /**
     * Adapter of the pinned top bar. It is created in setCategory over mTopItemBeanList and
     * refilled by getHomeTopCateGory.
     */
    private HomeCategoryAdapterV2 horizontalListViewAdapter;
    private HotAdapterV20 hotAdapter;

    /**
     * These lists back the adapters. getPageHomeInfo points mSaleListBeans, mHotCityBean and
     * mCategoryBean at the response's own lists, while mArticleList and mTopItemBeanList are
     * refilled in place. Click listeners read the fields at click time, so they index the list
     * currently shown.
     */
    private List<HomePageInfoBeanV2.DataBean.SaleListBean> mSaleListBeans = new ArrayList<>();
    private List<HomePageInfoBeanV2.DataBean.NewsDataBean> mArticleList = new ArrayList<>();
    private List<HomeTopCategoryResp.DataBean> mTopItemBeanList = new ArrayList<>();
    private List<HomePageInfoBeanV2.DataBean.CityDataBean> mHotCityBean = new ArrayList<>();
    private List<HomePageInfoBeanV2.DataBean.ModuleDataBean> mCategoryBean = new ArrayList<>();

    /**
     * 轮播图模块
     */
    private LinearLayout mBannerLayout, mVfLayout;
    private Banner mBanner;
    /**
     * Looked up in getHeaderView and getFootView2, and null until initAdapter has run. The
     * response handlers depend on initData creating them before any request is sent.
     */
    private RecyclerView mRvCategory, mRvHorizontal;
    private RecyclerView mRVAdvisory;
    /**
     * Three theme tiles filled by getPageHomeInfo. A tile whose data is empty keeps its previous
     * image and click listener.
     */
    private ImageView oneTheme, twoGoods, threeNotice;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static HomeFragmentV21 newInstance() {
        Bundle args = new Bundle();
        HomeFragmentV21 fragment = new HomeFragmentV21();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After the base setup, applies dark status bar text and a white navigation bar with dark
     * icons.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initData runs, because initData reads the bound
        // RecyclerViews and layouts.
        View view = inflater.inflate(R.layout.fragment_home21, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Order matters here. setCategory and initAdapter create the adapters and the header and
     * footer views that the two request callbacks fill, so both requests are sent last.
     */
    private void initData() {
        setCategory();
        initAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mVLayoutRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*recyclerView的第一个可见的item的位置*/
                int currenFirstPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Traced cases: at position 0 (header visible) a 120 px bar moves to Y -120. At 1
                // the bar returns to Y 0 and the button hides. At 2 to 8 the bar is at Y 0 and the
                // button shows. Beyond 8 nothing is changed, so the last state stays, and at 0 the
                // button is left untouched.
                if (currenFirstPosition >= 1) {
                    if (currenFirstPosition <= 8) {
                        if (currenFirstPosition > 1) {
                            mToTop.setVisibility(View.VISIBLE);
                        } else {
                            mToTop.setVisibility(View.GONE);
                        }
                        mLayoutCategory.setVisibility(View.VISIBLE);
                        mLayoutCategory.setY(0);
                    }
                } else {
                    mLayoutCategory.setY(-mLayoutCategory.getHeight());
                }
            }

        });
        //是否显示菊花
        mSwipeRefreshLayout.setRefreshing(true);
        // Both requests stop the spinner on success and on error, so whichever finishes first
        // hides it.
        getPageHomeInfo();
        getHomeTopCateGory();
    }

    /**
     * Pull-to-refresh reloads only the home-page data; the top category list is fetched once, from
     * initData.
     */
    @Override
    public void onRefresh() {
        getPageHomeInfo();
    }

    @OnClick({R.id.iv_search, R.id.see_more, R.id.toTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toTop:
                // Position 0 is the header, so this scrolls back to the banner.
                mVLayoutRV.smoothScrollToPosition(0);//置顶
                break;
            case R.id.iv_search://搜索
                // Opens search with an empty keyword.
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", "");
                gotoActivity(SearchActivity.class, bundle);
                break;
            case R.id.see_more:
                // The popup is anchored below the title bar and given the live mTopItemBeanList,
                // so it shows whatever the top category request last loaded, possibly nothing.
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Bottom)
                        .atView(mLayoutTitleBar)
                        .asCustom(new HomeTopPopup(getContext(), mTopItemBeanList))
                        .show();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the pending request callbacks check before using
        // them.
        unbinder.unbind();
    }

    private void initAdapter() {
        // Two spans; the decoration receives the values 6 and 2 as given.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mVLayoutRV.setLayoutManager(manager);
        mVLayoutRV.addItemDecoration(new GridAverageGapItemDecorationV2(getActivity(), 6, 2));
        mGoodsAdapter = new HomeGoodsAdapterV20(mSaleListBeans);
        // Load-more is off. onLoadMoreRequested is empty and getPageHomeInfo calls
        // loadMoreEnd(true), so the grid only ever shows one page.
        mGoodsAdapter.setEnableLoadMore(false);
        mGoodsAdapter.setOnLoadMoreListener(this, mVLayoutRV);
        // Inflating the header and footer here also creates mBanner, mRvCategory, mRvHorizontal,
        // mRVAdvisory and the hot-city and article adapters.
        mGoodsAdapter.addHeaderView(getHeaderView());
        mGoodsAdapter.addFooterView(getFootView2());
        mVLayoutRV.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击跳转
                clickBannerJump(mSaleListBeans.get(position).getHrefs(), mSaleListBeans.get(position).getTravelMallId());
            }
        });
    }

    /**
     * 设置分类数据
     */
    private void setCategoryAdapter() {
        //设置分类数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Builds a horizontal row of module icons. It runs after each home response with non-empty
        // module data and creates a new adapter over the current mCategoryBean each time, instead
        // of calling setNewData.
        mRvCategory.setLayoutManager(linearLayoutManager);
        categoryAdapter = new HomeClassifyAdapterV2(mCategoryBean);
        mRvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The position is passed along because clickCategoryJump's HomeFly case reads the name
            // and URL from mCategoryBean at that index.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击跳转,可以和下部分的公用一个
                clickCategoryJump(ToolUtil.getJumpPHref(mCategoryBean.get(position).getHref()), position);
            }
        });
    }

    /**
     * 热门目的地
     */
    private void setHeaderHotDesAdapter() {
        // Hot destinations row. The adapter starts with the empty mHotCityBean and is refilled by
        // getPageHomeInfo through setNewData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHorizontal.setLayoutManager(linearLayoutManager);
        hotAdapter = new HotAdapterV20(mHotCityBean);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the city detail with the tapped city's id and name, read from the current
                // field list.
                Intent intent = new Intent(getActivity(), CityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cityId", mHotCityBean.get(position).getCityId());
                bundle.putString("cityName", mHotCityBean.get(position).getCityName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRvHorizontal.setAdapter(hotAdapter);
    }

    private View getHeaderView() {
        // Inflated against the grid's parent with attachToRoot false, so layout params come from
        // that parent but the view is added only through addHeaderView.
        View view = getLayoutInflater().inflate(R.layout.header_home20, (ViewGroup) mVLayoutRV.getParent(), false);
        mBanner = view.findViewById(R.id.banner);
        mBannerLayout = view.findViewById(R.id.layout_banner);
        mRvCategory = view.findViewById(R.id.rv_category);
        mVfLayout = view.findViewById(R.id.layout_viewfitter);
        mRvHorizontal = view.findViewById(R.id.rv_horizontal);
        oneTheme = view.findViewById(R.id.oneTheme);
        twoGoods = view.findViewById(R.id.twoGoods);
        threeNotice = view.findViewById(R.id.threeNotice);
        //动态设置宽高 宽高比 1.74
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBannerLayout.getLayoutParams();
        // Width is the full screen width and height is that width divided by 1.74, truncated by
        // the int cast; for example, a 1080 px screen gives a 620 px banner.
        layoutParams.width = DeviceUtils.getScreenWidth(BaseApplication.getContext());
        double screenWidth = DeviceUtils.getScreenWidth(BaseApplication.getContext());
        layoutParams.height = (int) (screenWidth / 1.74);
        mBannerLayout.setLayoutParams(layoutParams);

        //热门目的地
        LinearLayout mDesSeeMore = (LinearLayout) view.findViewById(R.id.des_seeMore);//热门目的地查看更多
        mDesSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full destination list.
                Intent intent = new Intent(getActivity(), DestinationActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout mGoodsSeeMore = (LinearLayout) view.findViewById(R.id.goods_seeMore);
        mGoodsSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens mall search with href "All" and an empty keyword. This is the same screen
                // clickCategoryJump opens with a specific href.
                Intent intent = new Intent(getActivity(), MallSearchResultActivity.class);
                intent.putExtra("href", "All");
                intent.putExtra("keyword", "");
                getActivity().startActivity(intent);
            }
        });


        //热门目的地adapter
        setHeaderHotDesAdapter();
        return view;
    }

    /**
     * Builds one notice row for the flipper. It wraps its content and has a 15dp right margin
     * converted to pixels (45 px at density 3). The text is centered, single-line and 15 dip in
     * size, and ends with an ellipsis when too long.
     */
    private View createFlipperChild(String text) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
        TextView textView = new TextView(getActivity());
        textView.setSingleLine(true);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.color30));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setText(text);
        return textView;
    }

    private View getFootView2() {
        // Footer holding the article grid and its see-more link, inflated the same way as the
        // header.
        View view = getLayoutInflater().inflate(R.layout.item_home_theme, (ViewGroup) mVLayoutRV.getParent(), false);
        mRVAdvisory = view.findViewById(R.id.rv_advisory);
        LinearLayout mAdvisorySeeMore = (LinearLayout) view.findViewById(R.id.article_seeMore);
        mAdvisorySeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TravelInformationActivityV2.class);
                startActivity(intent);
            }
        });
        // Needs mRVAdvisory, which is looked up just above.
        setAdvisoryAdapter();
        return view;
    }

    /**
     * 热点资讯adapter
     */
    private void setAdvisoryAdapter() {
        // Two-column article grid. The adapter starts with the empty mArticleList, which
        // getPageHomeInfo refills in place.
        mRVAdvisory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRVAdvisory.addItemDecoration(new GridAverageDecoration(getActivity(), 6));
        mAdvisoryAdapter = new HomeArticleAdapterV20(mArticleList);
        mRVAdvisory.setAdapter(mAdvisoryAdapter);
        mAdvisoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped article's id, city, module type and hrefs to the article
                // detail screen.
                bundle.putString("infoId", mArticleList.get(position).getNewsId());
                bundle.putString("cityId", mArticleList.get(position).getCityId());
                bundle.putString("moduleTypeId", mArticleList.get(position).getModuleTypeId());
                bundle.putString("hrefs", mArticleList.get(position).getHrefs());
                gotoActivity(InformationDetailsActivity.class, bundle);
            }
        });
    }

    //跳转
    private void clickBannerJump(String hrefs, String id) {
        // Router shared by sale items, banner slides and the goods tile. The bundle always carries
        // travelMallId and hrefs, and the key from ToolUtil.getJumpPHref picks the screen; for
        // example, "HomeDayTrip" opens the day-trip detail with that bundle. A key not listed here
        // opens nothing.
        Bundle bundle = new Bundle();
        bundle.putString("travelMallId", id);
        bundle.putString("hrefs", hrefs);
        if ("HomeTicket".equals(ToolUtil.getJumpPHref(hrefs))) {//门票
            gotoActivity(ScenicSpotDetailActivityV2.class, bundle);
        } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(hrefs))) {//当日游
            gotoActivity(OneDayTripDetailsActivityV2.class, bundle);
        } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(hrefs))) {//团队出行
            gotoActivity(GroupTripDetailsActivityV2.class, bundle);
        } else if ("HomeAdvisory".equals(ToolUtil.getJumpPHref(hrefs))) {//资讯
            // For articles the id doubles as the article id, sent with an empty city and module
            // type.
            bundle.putString("infoId", id);
            bundle.putString("cityId", "");
            bundle.putString("moduleTypeId", "");
            bundle.putString("hrefs", hrefs);
            gotoActivity(InformationDetailsActivity.class, bundle);
        } else if ("Link".equals(ToolUtil.getJumpPHref(hrefs))) {//网页链接
            // For Link, the id is passed as the URL to load.
            bundle.putString("loadUrl", id);
            gotoActivity(WebDetailsActivity.class, bundle);
        } else if ("Wifi".equals(ToolUtil.getJumpPHref(hrefs)) || "AirTicket".equals(ToolUtil.getJumpPHref(hrefs))
                || "FlowCard".equals(ToolUtil.getJumpPHref(hrefs)) || "Visa".equals(ToolUtil.getJumpPHref(hrefs))) {//web详情页面（wifi,机票，流量卡，签证）
            // These four keys also treat the id as the URL for the web screen.
            bundle.putString("loadUrl", id);
            gotoActivity(WebDetailsActivity.class, bundle);
        }
    }


    //分类跳转
    private void clickCategoryJump(String href, int position) {
        // A switch on a String throws NullPointerException for a null href, and a key without a
        // case does nothing. HomeDayTrip, HomeTicket and HomeTourism all open the same mall search
        // screen with that key and an empty keyword.
        switch (href) {
            case "HomeDayTrip"://当日游
                Intent intents = new Intent(getActivity(), MallSearchResultActivity.class);
                intents.putExtra("href", "HomeDayTrip");
                intents.putExtra("keyword", "");
                getActivity().startActivity(intents);
                break;
            case "HomeAdvisory":
                Intent intent = new Intent(getActivity(), TravelInformationActivityV2.class);
                getActivity().startActivity(intent);
                break;
            case "HomeTravelMall"://旅行商城
                // Starts no screen here; it posts an EventBus event with the key travelMallJump
                // and leaves the rest to whatever subscribes.
                MessageEvent messageEvent = new MessageEvent("travelMallJump", "");
                EventBus.getDefault().post(messageEvent);
                break;
            case "HomeScenicSpot":
                Intent scenicSpot = new Intent(getActivity(), PlayActivityV2.class);
                getActivity().startActivity(scenicSpot);
                break;
            case "HomeTicket":
                Intent ticketIntent = new Intent(getActivity(), MallSearchResultActivity.class);
                ticketIntent.putExtra("href", "HomeTicket");
                ticketIntent.putExtra("keyword", "");
                getActivity().startActivity(ticketIntent);
                break;
            case "HomeDestination":
                Intent destinationIntent = new Intent(getActivity(), DestinationActivity.class);
                getActivity().startActivity(destinationIntent);
                break;
            case "HomeTourism":
                Intent tourismIntent = new Intent(getActivity(), MallSearchResultActivity.class);
                tourismIntent.putExtra("href", "HomeTourism");
                tourismIntent.putExtra("keyword", "");
                getActivity().startActivity(tourismIntent);
                break;
            case "CharteredCar":
                Intent customIntent = new Intent(getActivity(), BusServiceActivity.class);
                getActivity().startActivity(customIntent);
                break;
            case "HomeTrip"://定制我的出行
                // Posts an EventBus event with the key customizeJump, in the same way as the
                // travel mall case.
                MessageEvent messageEvent2 = new MessageEvent("customizeJump", "");
                EventBus.getDefault().post(messageEvent2);
                break;
            case "HomeFly"://航班
                // The position indexes mCategoryBean, so this case fits only taps from the module
                // row. The top bar handles HomeFly itself before it calls this method.
                Bundle orderBundle = new Bundle();
                orderBundle.putString("text", mCategoryBean.get(position).getName());
                orderBundle.putString("loadUrl", mCategoryBean.get(position).getUrl());
                gotoActivity(WebDetailsActivity.class, orderBundle);
                break;
        }
    }

    /**
     * 顶部的category
     */
    private void setCategory() {
        //设置分类数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter is created over the still-empty list, which getHomeTopCateGory fills later.
        mRvHorizontalCategory.setLayoutManager(linearLayoutManager);
        horizontalListViewAdapter = new HomeCategoryAdapterV2(mTopItemBeanList);
        mRvHorizontalCategory.setAdapter(horizontalListViewAdapter);
        horizontalListViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳转,可以和下部分的公用一个
                if ("HomeFly".equals(ToolUtil.getJumpPHref(mTopItemBeanList.get(position).getHref()))) {
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("text", mTopItemBeanList.get(position).getName());
                    orderBundle.putString("loadUrl", mTopItemBeanList.get(position).getUrl());
                    gotoActivity(WebDetailsActivity.class, orderBundle);
                } else {
                    // Other keys share the module row's routing. The position only matters for
                    // HomeFly, which never reaches this call.
                    clickCategoryJump(ToolUtil.getJumpPHref(mTopItemBeanList.get(position).getHref()), position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 在线获取首页分类
     */
    public void getHomeTopCateGory() {
        // Area code from IPUtils. When it is empty the fixed code "HK" is sent instead, whereas
        // getPageHomeInfo sends the raw value.
        String area = IPUtils.getCountryZipCode(getActivity());
        if (CommonUtils.isEmpty(area)) {
            area = "HK";
        }
        // Sends the selected language as both a header and a parameter, plus a bearer token read
        // from preferences (an empty string when none is stored). The request is tagged with this
        // fragment.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/TravelMall/homePageMenu")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .params("area", area)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("首页顶部分类 = " + response.body());

                        // The null check covers a callback that arrives after onDestroyView has
                        // unbound the views.
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);


                        HomeTopCategoryResp resp = null;
                        try {
                            // A null or unparsable body, or missing data, throws inside the try
                            // and leaves the bar's previous items in place. Only code 200 refills
                            // the list, and the same list object is then handed to setNewData.
                            resp = JSON.parseObject(response.body(), HomeTopCategoryResp.class);
                            if (resp.getCode() == 200) {
                                mTopItemBeanList.clear();

                                mTopItemBeanList.addAll(resp.getData());
                                horizontalListViewAdapter.setNewData(mTopItemBeanList);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    /**
     * 获取首页信息
     */
    public void getPageHomeInfo() {

        // Requests the home page with the default money type, the position AppHome and the area
        // code as IPUtils returns it.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Home/AppHome/AppHomePage/V2")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("position", "AppHome")
                .params("area", IPUtils.getCountryZipCode(getActivity()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("获取首页数据 = " + response.body());

                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        // This field is null once onDestroyView has unbound the views, so a late
                        // response is dropped.
                        if (mLoadLayout == null)
                            return;

                        // Any exception while parsing or binding lands in the catch below,
                        // including one from a missing nested object. It switches the loading
                        // layout to Error even if part of the page was already updated.
                        try {
                            final HomePageInfoBeanV2 goodsInfo = JSON.parseObject(response.body(), HomePageInfoBeanV2.class);
                            if (goodsInfo.getCode() == 200) {
                                // Every failure path below sets Error and reruns this request on
                                // reload.
                                mLoadLayout.setStatus(LoadingLayout.Success);
                                // Collects image addresses in carousel order, so a slide's
                                // position also indexes getCarouselData in the click handler
                                // below.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < goodsInfo.getData().getCarouselData().size(); i++) {
                                    list.add(goodsInfo.getData().getCarouselData().get(i).getAddress());
                                }
                                // Sets the indicator drawables and style 6 before setPages. Slides
                                // auto-advance every 4000 ms.
                                mBanner.setIndicatorRes(R.drawable.banner_choose, R.drawable.banner_un_choose);
                                mBanner.updateBannerStyle(6);
                                //banner监听
                                mBanner.setPages(list, new CustomViewHolder())
                                        .setAutoPlay(true)
                                        .setDelayTime(4000)
                                        .setOnBannerClickListener(new OnBannerClickListener() {
                                            @Override
                                            public void onBannerClick(List bannerList, int position) {
                                                // goodsInfo is final and captured, so slide taps
                                                // route with the carousel of this same response,
                                                // which also supplied the pages.
                                                clickBannerJump(goodsInfo.getData().getCarouselData().get(position).getHref(), goodsInfo.getData().getCarouselData().get(position).getProjectId());
                                            }
                                        })
                                        .start();

                                //新手提醒
                                if (CommonUtils.isNotEmpty(goodsInfo.getData().getNoticeList())) {
                                    // The flipper is rebuilt on each response: old notice views
                                    // are removed and a fresh layout is added, with one text row
                                    // per notice in list order. With no notices the container is
                                    // only cleared.
                                    if (goodsInfo.getData().getNoticeList().size() > 0) {
                                        mVfLayout.removeAllViews();
                                        // Inflated with a null parent, so the root's layout
                                        // attributes are not applied against mVfLayout.
                                        final View view = getLayoutInflater().inflate(R.layout.item_home_notice, null, false);
                                        final ViewFlipper viewFlipper = view.findViewById(R.id.vf);
                                        for (int i = 0; i < goodsInfo.getData().getNoticeList().size(); i++) {
                                            viewFlipper.addView(createFlipperChild(goodsInfo.getData().getNoticeList().get(i).getTitle()));
                                            // Assigned inside the loop, so only the last
                                            // assignment stays. The listener reads
                                            // getDisplayedChild at click time, and children were
                                            // added in list order; with three notices and the
                                            // second showing, index 1 opens that notice's title
                                            // and id.
                                            viewFlipper.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    int i = viewFlipper.getDisplayedChild();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("type", "activityNotice");
                                                    bundle.putString("noticeType", "home");
                                                    bundle.putString("title", goodsInfo.getData().getNoticeList().get(i).getTitle());
                                                    bundle.putString("id", goodsInfo.getData().getNoticeList().get(i).getId());
                                                    // Opens the guide content screen with type
                                                    // activityNotice and noticeType home.
                                                    gotoActivity(NewbieGuideContentActivity.class, bundle);
                                                }
                                            });
                                        }
                                        mVfLayout.addView(view);
                                    } else {
                                        mVfLayout.removeAllViews();
                                    }
                                } else {
                                    mVfLayout.removeAllViews();
                                }

                                //分类
                                if (!CommonUtils.isEmpty(goodsInfo.getData().getModuleData())) {
                                    // clear() empties the previous list object. The field then
                                    // points at the response's list, and a new module adapter is
                                    // built over it.
                                    mCategoryBean.clear();
                                    mCategoryBean = goodsInfo.getData().getModuleData();
                                    setCategoryAdapter();
                                }

                                //推荐活动
                                if (!CommonUtils.isEmpty(goodsInfo.getData().getThemeData().getTheme())) {
                                    // Theme tile, loaded with home_hot_bg passed alongside the
                                    // cover image. A tap opens the theme URL in the web screen,
                                    // titled with recommendedActivities.
                                    ImageLoadUtils.loadImage(getActivity(), oneTheme, R.drawable.home_hot_bg, goodsInfo.getData().getThemeData().getTheme().getCoverImg());
                                    oneTheme.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("text", getResources().getString(R.string.recommendedActivities));
                                            bundle.putString("loadUrl", goodsInfo.getData().getThemeData().getTheme().getUrl());
                                            gotoActivity(WebDetailsActivity.class, bundle);
                                        }
                                    });
                                }

                                //活动提醒
                                if (!CommonUtils.isEmpty(goodsInfo.getData().getThemeData().getActivityCenter())) {
                                    // The second tile prefers the activity center, which opens the
                                    // activity list. The goods entry fills it only when the
                                    // activity center is empty.
                                    ImageLoadUtils.loadImage(getActivity(), twoGoods, R.drawable.home_hot_bg, goodsInfo.getData().getThemeData().getActivityCenter().getCoverImg());
                                    twoGoods.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            gotoActivity(ActivityCenterListActivity.class);
                                        }
                                    });
                                } else if (!CommonUtils.isEmpty(goodsInfo.getData().getThemeData().getGood())) {
                                    ImageLoadUtils.loadImage(getActivity(), twoGoods, R.drawable.home_hot_bg, goodsInfo.getData().getThemeData().getGood().getCoverImg());
                                    twoGoods.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Goods with a URL open it in the web screen;
                                            // otherwise the tap goes through clickBannerJump with
                                            // the goods' hrefs and project id.
                                            if (CommonUtils.isNotEmpty(goodsInfo.getData().getThemeData().getGood().getUrl())) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("text", getResources().getString(R.string.recommendedActivities));
                                                bundle.putString("loadUrl", goodsInfo.getData().getThemeData().getGood().getUrl());
                                                gotoActivity(WebDetailsActivity.class, bundle);
                                            } else {
                                                clickBannerJump(goodsInfo.getData().getThemeData().getGood().getHrefs(), goodsInfo.getData().getThemeData().getGood().getProject());
                                            }
                                        }
                                    });
                                }

                                //我要提问
                                if (!CommonUtils.isEmpty(goodsInfo.getData().getThemeData().getAskMe())) {
                                    // Third tile, filled only when the AskMe data is non-empty.
                                    ImageLoadUtils.loadImage(getActivity(), threeNotice, R.drawable.home_hot_bg, goodsInfo.getData().getThemeData().getAskMe().getCoverImg());
                                    threeNotice.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // AskMe posts the firstJump event and Link opens the
                                            // URL; any other key makes the tap do nothing.
                                            if ("AskMe".equals(ToolUtil.getJumpPHref(goodsInfo.getData().getThemeData().getAskMe().getHrefs()))) {
                                                MessageEvent messageEvent3 = new MessageEvent("firstJump", "");
                                                EventBus.getDefault().post(messageEvent3);
                                            } else if ("Link".equals(ToolUtil.getJumpPHref(goodsInfo.getData().getThemeData().getAskMe().getHrefs()))) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("loadUrl", goodsInfo.getData().getThemeData().getAskMe().getUrl());
                                                gotoActivity(WebDetailsActivity.class, bundle);
                                            }
                                        }
                                    });
                                }

                                //热门目的地
                                if (!CommonUtils.isEmpty(goodsInfo.getData().getCityData())) {
                                    // Same pattern as the modules, except that the existing
                                    // hotAdapter gets the new list through setNewData.
                                    mHotCityBean.clear();
                                    mHotCityBean = goodsInfo.getData().getCityData();
                                    hotAdapter.setNewData(mHotCityBean);
                                }

                                //猜你喜欢
                                mSaleListBeans.clear();
                                // No empty check here, so an empty sale list empties the grid. The
                                // old list is cleared first, then the field takes the response's
                                // list.
                                mSaleListBeans = goodsInfo.getData().getSaleList();
                                mGoodsAdapter.setNewData(mSaleListBeans);

                                //热点资讯
                                mArticleList.clear();
                                // Copies into the existing list, so mArticleList keeps the same
                                // object that its adapter was built with.
                                mArticleList.addAll(goodsInfo.getData().getNewsData());
                                mAdvisoryAdapter.setNewData(mArticleList);

                                // Ends load-more with the end view hidden, matching the
                                // single-page grid.
                                mGoodsAdapter.loadMoreEnd(true);

                            } else {
                                // Any code other than 200 shows the error layout.
                                mLoadLayout.setStatus(LoadingLayout.Error);
                                mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                    @Override
                                    public void onReload(View v) {
                                        getPageHomeInfo();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached on a parse failure or on a missing nested object, even after
                            // part of the page was updated.
                            mLoadLayout.setStatus(LoadingLayout.Error);
                            mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onReload(View v) {
                                    getPageHomeInfo();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure, sets the error status with reload and stops the
                        // spinner; both steps are null-checked for a destroyed view.
                        super.onError(response);
                        if (mLoadLayout != null) {
                            mLoadLayout.setStatus(LoadingLayout.Error);
                            mLoadLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onReload(View v) {
                                    getPageHomeInfo();
                                }
                            });
                        }
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Left empty because initAdapter disables load-more and getPageHomeInfo ends it after each
     * load.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
