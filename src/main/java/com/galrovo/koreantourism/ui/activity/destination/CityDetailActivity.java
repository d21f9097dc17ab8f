/*
 * Shows the detail page for one destination city, whose id and display name arrive as intent
 * extras. Each pull-to-refresh, including the automatic one at start, builds a new
 * VirtualLayoutManager, view pool and DelegateAdapter, then requests the city data from the
 * server. A successful response with code 200 is turned into an ordered stack of section adapters:
 * banner, category icons and map, scenic spots, news, hotels, recommended trips and travel goods.
 * An empty body becomes a single retry view instead. Recommended trips open a two-entry popup to
 * share the trip through the share SDK or to copy it once the user is logged in.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.CityBannerAdapter;
import com.galrovo.koreantourism.adapter.destination.CityHotelTopLayoutAdapter;
import com.galrovo.koreantourism.adapter.destination.GridHelperAdapter;
import com.galrovo.koreantourism.adapter.destination.HotelLayoutAdapter;
import com.galrovo.koreantourism.adapter.destination.InformationLayoutAdapter;
import com.galrovo.koreantourism.adapter.destination.RecommendationLayoutAdapter;
import com.galrovo.koreantourism.adapter.destination.TitleCategoryAdapter;
import com.galrovo.koreantourism.adapter.destination.TravelGoodsLayoutAdapter;
import com.galrovo.koreantourism.adapter.home.EmptyAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.callback.ItemClickCallback;
import com.galrovo.koreantourism.callback.ItemViewClickCallback;
import com.galrovo.koreantourism.callback.VLayoutItemClickCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.BrowseImgActivity;
import com.galrovo.koreantourism.ui.activity.customize.preview.CopyTripActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description 目的地城市
 */
public class CityDetailActivity extends BaseActivity {
    @BindView(R.id.destinationBar)
    TitleBar mDestinationBar;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rebuilt on every refresh and fed the whole section list in one setAdapters call, so sections
     * appear in the order they were added to adapters.
     */
    private DelegateAdapter mDelegateAdapter;
    private VirtualLayoutManager mLayoutManager;
    /**
     * Pool shared by all sections; its per-key caps are set from itemType while the sections are
     * built.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * Ordered list of section adapters; cleared at the start of each refresh so a reload does not
     * stack a second copy of every section.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Running key passed to setMaxRecycledViews, reset to 0 on refresh and bumped once per capped
     * section. Title rows and the scenic grid take no key. With every list non-empty the keys are
     * banner 0, categories 1, news 2, hotels 3, trips 4, goods 5, ending at 6. An empty hotel list
     * shifts trips to 3 and goods to 4.
     */
    private int itemType; // 适配器类型
    private String cityId;
    private String cityName;

    /**
     * Latest parsed server response; click handlers read it at click time, so positions index into
     * the lists of the most recent load.
     */
    private CityDetailResp mCityDetailResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_city);
        ButterKnife.bind(this);
        // Both extras are read with getString, so an absent key gives null rather than an empty
        // string.
        cityId = getIntent().getExtras().getString("cityId");
        cityName = getIntent().getExtras().getString("cityName");
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to the title bar.
        mDestinationBar.setTitle(cityName + "");
        mDestinationBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left (back) button acts; title and right clicks are ignored.
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        initData();
    }

    ////////////////////////////////////初始化列表数据/////////////////////////

    private void initData() {
        // Loading more is turned off because the page is one fixed request with no further pages.
        mRefreshLayout.setEnableAutoLoadMore(false);// 关闭自动加载更多
        // The listener must be registered before autoRefresh below, since that call fires
        // onRefresh and is the only path to the first request.
        initFresh();
        mRefreshLayout.autoRefresh();
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A fresh manager, pool and delegate adapter are made per refresh. The pool caps
                // set during the previous load are therefore dropped, and the itemType keys can
                // restart at 0.
                mLayoutManager = new VirtualLayoutManager(CityDetailActivity.this);
                // Recycle offset of 300 is handed to vlayout as the distance outside the visible
                // area within which views are kept or recycled.
                mLayoutManager.setRecycleOffset(300);
                mRvRecyclerView.setLayoutManager(mLayoutManager);
                mViewPool = new RecyclerView.RecycledViewPool();
                mRvRecyclerView.setRecycledViewPool(mViewPool);
                // The false flag tells DelegateAdapter that the sub-adapters do not share a
                // consistent set of item types.
                mDelegateAdapter = new DelegateAdapter(mLayoutManager, false);
                mRvRecyclerView.setAdapter(mDelegateAdapter);
                itemType = 0;
                // adapters is null only before the first refresh; later refreshes reuse and empty
                // the same list.
                if (adapters != null) {
                    adapters.clear();
                } else {
                    adapters = new LinkedList<>();
                }
                // Sections are rebuilt only from the response; until it arrives the new, empty
                // delegate adapter leaves the list blank.
                getCityDetail();
            }
        });
    }

    ////////////////////////////////////设置vlayout适配器数据/////////////////////////

    /**
     * @Describe 获取城市详情数据
     */
    private void getCityDetail() {
        // Tagged with the activity, sends the selected language and a bearer token from
        // preferences (empty when none is stored), and asks for prices in the default money type.
        OkGo.<String>get("https://api.tripapp.example/DaHanApi/Destination/appPage")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("moneyType",ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.json(response.body());
                        try {
                            // The refresh indicator is closed before parsing, so it stops even
                            // when the body is empty or the code is not 200.
                            mRefreshLayout.finishRefresh();
                            if (CommonUtils.isEmpty(response.body())) {
                                // The adapters list is empty here after the refresh, so the retry
                                // view is the only item shown.
                                setEmptyView();
                            } else {
                                mCityDetailResp = JSON.parseObject(response.body(), CityDetailResp.class);
                                // For any other code nothing is added or set, and the freshly
                                // created empty list stays on screen.
                                if (mCityDetailResp.getCode() == 200) {
                                    // The call order fixes the on-screen order of sections and
                                    // also which itemType key each capped section receives.
                                    setBanner();
                                    setCategoryAndMap();
                                    setScenicSpots();
                                    setNewsInfo();
                                    setHotel();
                                    recommendTrip();
                                    setGoods();
                                    // Attached once after all sections are added. An exception in
                                    // any section builder skips this line, and the list stays
                                    // empty.
                                    mDelegateAdapter.setAdapters(adapters);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Covers parse errors and null data; finishRefresh runs again here and
                            // the page stays blank.
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failures close the indicator after a 500 ms delay and
                        // add no sections, not even the retry view.
                        mRefreshLayout.finishRefresh(500);
                    }
                });
    }

    /**
     * @Describe 设置城市主图
     */
    private void setBanner() {
        // The banner takes the current key (0 after a refresh) with up to 3 recycled views.
        mViewPool.setMaxRecycledViews(itemType++, 3);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Receives the album list together with its separate count from the response.
        CityBannerAdapter demoAdapter = new CityBannerAdapter(this, singleLayoutHelper,
                mCityDetailResp.getData().getAlbum(), mCityDetailResp.getData().getAlbumNum());
        demoAdapter.setCallback(new CityBannerAdapter.OnClickListCallback() {
            @Override
            public void clickItemLis() {
                // A banner tap opens the image browser in city mode, keyed by the same city id and
                // name.
                Intent intent = new Intent(CityDetailActivity.this, BrowseImgActivity.class);
                intent.putExtra("imgType", "CityImg");
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityId", cityId);
                startActivity(intent);
            }
        });
        adapters.add(demoAdapter);
    }

    /**
     * @Describe 设置分类icon及地图
     */
    private void setCategoryAndMap() {
        // The category block is a single view, so one recycled view is kept for its key.
        mViewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // Besides the category icons, this adapter gets the city's coordinate, description and id
        // for the map part.
        CityHotelTopLayoutAdapter demoAdapter = new CityHotelTopLayoutAdapter(this, singleLayoutHelper,
                mCityDetailResp.getData().getCityTypes(), cityName,
                mCityDetailResp.getData().getCity().getCoordinate(),
                cityId, mCityDetailResp.getData().getCity().getDescription());
        demoAdapter.setCallback(new ItemClickCallback() {
            @Override
            public void clickItem(int postion) {
                // postion indexes cityTypes in the current response, and the same item's href
                // selects the target screen.
                LogUtils.d("getHref == " + mCityDetailResp.getData().getCityTypes().get(postion).getHref());
                // Each href maps to a screen and extras. Spots and food both go to
                // CityPlayActivityV2 with category "all" or "HomeFood". Ticket, day trip and
                // tourism go to CityMallActivity with ModuleType "HomeTicket", an empty keyword
                // and index 1, 2 or 3 respectively. An href matching no case does nothing.
                switch (mCityDetailResp.getData().getCityTypes().get(postion).getHref()) {
                    case "CityScenicSpot": //城市景点
                        Intent attractions = new Intent(CityDetailActivity.this, CityPlayActivityV2.class);
                        attractions.putExtra("cityId", cityId);
                        attractions.putExtra("cityName", cityName);
                        attractions.putExtra("category", "all");
                        startActivity(attractions);
                        break;
                    case "Hotel": //城市酒店
                        Intent hotelIntent = new Intent(CityDetailActivity.this, HotelActivity.class);
                        hotelIntent.putExtra("cityId", cityId);
                        hotelIntent.putExtra("cityName", cityName);
                        hotelIntent.putExtra("category", "hotel");
                        startActivity(hotelIntent);
                        break;
                    case "CityFood": //美食
                        Intent foodIntent = new Intent(CityDetailActivity.this, CityPlayActivityV2.class);
                        foodIntent.putExtra("cityId", cityId);
                        foodIntent.putExtra("cityName", cityName);
                        foodIntent.putExtra("category", "HomeFood");
                        startActivity(foodIntent);
                        break;
                    case "CityAdvisory": //热门信息
                        Intent intent = new Intent(CityDetailActivity.this, CityInformationActivityV2.class);
                        intent.putExtra("cityId", cityId);
                        intent.putExtra("cityName", cityName);
                        startActivity(intent);
                        break;
                    case "CityTicket": //城市门票
                        Intent ticketIntent = new Intent(CityDetailActivity.this, CityMallActivity.class);
                        ticketIntent.putExtra("cityId", cityId);
                        ticketIntent.putExtra("cityName", cityName);
                        ticketIntent.putExtra("ModuleType", "HomeTicket");
                        ticketIntent.putExtra("keyword", "");
                        ticketIntent.putExtra("index", 1);
                        startActivity(ticketIntent);
                        break;
                    case "CityDayTrip": //城市一日游
                        Intent bymeTripIntent = new Intent(CityDetailActivity.this, CityMallActivity.class);
                        bymeTripIntent.putExtra("cityId", cityId);
                        bymeTripIntent.putExtra("cityName", cityName);
                        bymeTripIntent.putExtra("ModuleType", "HomeTicket");
                        bymeTripIntent.putExtra("keyword", "");
                        bymeTripIntent.putExtra("index", 2);
                        startActivity(bymeTripIntent);
                        break;
                    case "CityTourism": //城市旅游
                        Intent tourismIntent = new Intent(CityDetailActivity.this, CityMallActivity.class);
                        tourismIntent.putExtra("cityId", cityId);
                        tourismIntent.putExtra("cityName", cityName);
                        tourismIntent.putExtra("ModuleType", "HomeTicket");
                        tourismIntent.putExtra("keyword", "");
                        tourismIntent.putExtra("index", 3);
                        startActivity(tourismIntent);
                        break;
                }
            }
        });
        adapters.add(demoAdapter);
    }

    /**
     * @Describe 景点
     */
    private void setScenicSpots() {
        // The header row with its "more" jump is added only when there are spots. It reserves no
        // itemType key.
        if (mCityDetailResp.getData().getScenicSpots().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            TitleCategoryAdapter demoAdapter = new TitleCategoryAdapter(this, singleLayoutHelper,
                    getResources().getString(R.string.will_go_scenic), 1);
            demoAdapter.setJumpCallback(new VLayoutItemClickCallback() {
                @Override
                public void clickJump() {
                    // The header jump uses category "HomeAttractions", unlike the category icon,
                    // which passes "all".
                    Intent intent = new Intent(CityDetailActivity.this, CityPlayActivityV2.class);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("category", "HomeAttractions");
                    startActivity(intent);
                }
            });
            adapters.add(demoAdapter);
        }
        // The grid is added even when the spot list is empty, in which case it simply has no
        // cells. Three columns, a 10 dp gap between columns and 15 dp margins on both sides,
        // converted to pixels.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setHGap(DensityUtil.dip2px(10));
        gridLayoutHelper.setMarginLeft(DensityUtil.dip2px(15.0f));
        gridLayoutHelper.setMarginRight(DensityUtil.dip2px(15.0f));
        // With auto expand off, a last row holding one or two spots keeps them at column width
        // instead of stretching them across the row.
        gridLayoutHelper.setAutoExpand(false);
        adapters.add(new GridHelperAdapter(CityDetailActivity.this, gridLayoutHelper,
                mCityDetailResp.getData().getScenicSpots()));
    }

    /**
     * @Describe 热门资讯
     */
    private void setNewsInfo() {
        // Header and list use the same emptiness check, so news appears as a pair or not at all.
        if (mCityDetailResp.getData().getAdvisory().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            TitleCategoryAdapter demoAdapter = new TitleCategoryAdapter(this, singleLayoutHelper,
                    getResources().getString(R.string.popular_information), 1);
            demoAdapter.setJumpCallback(new VLayoutItemClickCallback() {
                @Override
                public void clickJump() {
                    Intent intent = new Intent(CityDetailActivity.this, CityInformationActivityV2.class);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("cityName", cityName);
                    startActivity(intent);
                }
            });
            adapters.add(demoAdapter);
        }
        if (mCityDetailResp.getData().getAdvisory().size() > 0) {
            // Only the list, not its header, takes an itemType key; here the cap is 1.
            mViewPool.setMaxRecycledViews(itemType++, 1);
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            InformationLayoutAdapter demoAdapter = new InformationLayoutAdapter(this, linearLayoutHelper,
                    mCityDetailResp.getData().getAdvisory(), cityId);
            adapters.add(demoAdapter);
        }
    }

    /**
     * @Describe 热门酒店
     */
    private void setHotel() {
        // As with news, the hotel header and hotel list are added together or both skipped.
        if (mCityDetailResp.getData().getHotel().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            TitleCategoryAdapter demoAdapter = new TitleCategoryAdapter(this, singleLayoutHelper,
                    getResources().getString(R.string.hotel_str), 1);
            demoAdapter.setJumpCallback(new VLayoutItemClickCallback() {
                @Override
                public void clickJump() {
                    // The hotel header opens the same screen and extras as the "Hotel" category
                    // icon.
                    Intent hotelIntent = new Intent(CityDetailActivity.this, HotelActivity.class);
                    hotelIntent.putExtra("cityId", cityId);
                    hotelIntent.putExtra("cityName", cityName);
                    hotelIntent.putExtra("category", "hotel");
                    startActivity(hotelIntent);
                }
            });
            adapters.add(demoAdapter);
        }
        if (mCityDetailResp.getData().getHotel().size() > 0) {
            // Hotels take the next key with a cap of 3 and are laid out with a single layout
            // helper rather than a linear one.
            mViewPool.setMaxRecycledViews(itemType++, 3);
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            HotelLayoutAdapter demoAdapter = new HotelLayoutAdapter(this, singleLayoutHelper,
                    mCityDetailResp.getData().getHotel());
            adapters.add(demoAdapter);
        }
    }

    /**
     * @Describe 推荐行程
     */
    private void recommendTrip() {
        if (mCityDetailResp.getData().getRecommendTrips().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // Unlike the other section headers, this one is built with 0 as its last argument, and
            // its jump callback is left empty.
            TitleCategoryAdapter demoAdapter = new TitleCategoryAdapter(this, singleLayoutHelper,
                    getResources().getString(R.string.recommendedTrip), 0);
            demoAdapter.setJumpCallback(new VLayoutItemClickCallback() {
                @Override
                public void clickJump() {
                }
            });
            adapters.add(demoAdapter);
        }
        if (mCityDetailResp.getData().getRecommendTrips().size() > 0) {
            mViewPool.setMaxRecycledViews(itemType++, 3);
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            RecommendationLayoutAdapter demoAdapter = new RecommendationLayoutAdapter(this, singleLayoutHelper,
                    mCityDetailResp.getData().getRecommendTrips());
            adapters.add(demoAdapter);
            // pos is the index into recommendTrips that the popup later uses for sharing or
            // copying.
            demoAdapter.setEditClick(new ItemViewClickCallback() {
                @Override
                public void clickItem(View view, int pos) {
                    showPopLevel2(view, pos);
                }
            });
        }
    }

    /**
     * @Describe 旅行好物
     */
    private void setGoods() {
        // The goods header and goods list share one check, like the other paired sections.
        if (mCityDetailResp.getData().getTravelMall().size() > 0) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            TitleCategoryAdapter demoAdapter = new TitleCategoryAdapter(this, singleLayoutHelper,
                    getResources().getString(R.string.travel_goods), 1);
            demoAdapter.setJumpCallback(new VLayoutItemClickCallback() {
                @Override
                public void clickJump() {
                    // The goods header opens the mall screen with an empty ModuleType and keyword
                    // at index 0, unlike the category shortcuts, which use "HomeTicket" with index
                    // 1 to 3.
                    Intent intent = new Intent(CityDetailActivity.this, CityMallActivity.class);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("ModuleType", "");
                    intent.putExtra("keyword", "");
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
            adapters.add(demoAdapter);
        }
        if (mCityDetailResp.getData().getTravelMall().size() > 0) {
            mViewPool.setMaxRecycledViews(itemType++, 3);
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            TravelGoodsLayoutAdapter demoAdapter = new TravelGoodsLayoutAdapter(this, singleLayoutHelper,
                    mCityDetailResp.getData().getTravelMall());
            adapters.add(demoAdapter);
        }
    }

    /**
     * @Describe 空数据页面
     */
    private void setEmptyView() {
        // Runs with the list already cleared by the refresh, so this single cell is the whole
        // page.
        mViewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        EmptyAdapter demoAdapter = new EmptyAdapter(this, singleLayoutHelper);
        adapters.add(demoAdapter);
        demoAdapter.setCallback(new ItemClickCallback() {
            @Override
            public void clickItem(int postion) {
                // Tapping retry starts a full refresh, which rebuilds the manager, pool and list
                // before requesting again.
                mRefreshLayout.autoRefresh();
            }
        });
        // Attached here because the success handler calls setAdapters only on the code-200 path.
        mDelegateAdapter.setAdapters(adapters);
    }

    /**
     * Popup anchored to the tapped view. position must still be valid for the current
     * recommendTrips list when an entry is picked.
     */
    private void showPopLevel2(View view, int position) {
        new XPopup.Builder(CityDetailActivity.this)
                .hasShadowBg(false) // 不要阴影背景
                .offsetX(38)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{getResources().getString(R.string.share_journey), getResources().getString(R.string.copyTrip)},
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int which, String text) {
                                if (which == 0) {
                                    // Shares the trip's own url, cover image and title read from
                                    // the current response.
                                    shareTrip(mCityDetailResp.getData().getRecommendTrips().get(position).getUrl(),
                                            mCityDetailResp.getData().getRecommendTrips().get(position).getCoverImg(),
                                            mCityDetailResp.getData().getRecommendTrips().get(position).getTitle());
                                } else if (1 == which) {
                                    // Copying needs a login. Without one the user is sent to the
                                    // login screen and the copy is not resumed afterwards.
                                    if (ConstConfig.getInstance().checkIsLogin()) {
                                        Intent intent = new Intent(CityDetailActivity.this, CopyTripActivity.class);
                                        intent.putExtra("tripId", mCityDetailResp.getData().getRecommendTrips().get(position).getRecommendTripId());
                                        // The copy screen receives the recommended trip id with
                                        // trip type "2".
                                        intent.putExtra("tripType", "2");
                                        startActivity(intent);
                                    } else {
                                        gotoActivity(LoginActivity.class);
                                    }
                                }
                            }
                        })
                .show();
    }
    //分享行程
    private void shareTrip(String shareURL, String imgPath, String title) {
        // The order of these six items is what the click indices below rely on: 0 WeChat, 1
        // Moments, 2 Facebook, 3 Line, 4 copy link, 5 system share.
        final List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_share, getResources().getString(R.string.setting_wechat)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_moments_share, getResources().getString(R.string.circle_of_friends)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_facebook_share, getResources().getString(R.string.setting_facebook)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_line_share, getResources().getString(R.string.setting_line)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_copy_link_share, getResources().getString(R.string.replication_link)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_more_share, getResources().getString(R.string.more)));
        ShareDialog shareDialog = ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog shareDialog, int index, ShareDialog.Item item) {
                if (index == 0) {
                    // Indices 0 to 3 go through the share SDK with the matching platform name.
                    // Index 4 copies only the URL to the clipboard.
                    showShare(Wechat.NAME, shareURL, imgPath, title);
                } else if (1 == index) {
                    showShare(WechatMoments.NAME, shareURL, imgPath, title);
                } else if (2 == index) {
                    showShare(Facebook.NAME, shareURL, imgPath, title);
                } else if (3 == index) {
                    showShare(Line.NAME, shareURL, imgPath, title);
                } else if (4 == index) {
                    ToolUtil.copyString(CityDetailActivity.this, shareURL);
                } else if (5 == index) {
                    // The system share sends plain text made of three lines: the formatted trip
                    // title, the URL and a fixed tagline, shown through a chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.tripShareTitle2), title) + "\n" +
                            shareURL + "\n" + getResources().getString(R.string.tripShareTitle));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                }
                return false;
            }
        });
        // The title is set on the dialog after it has been shown, using the same "share to" string
        // as the system chooser.
        shareDialog.setTitle(getResources().getString(R.string.share_to));
    }

    /**
     * Builds a one-key share for the trip. url and imageUrl are passed to the SDK as given.
     */
    private void showShare(String platform, String url, String imageUrl, String title) {
        OnekeyShare oks = new OnekeyShare();
        // With a null platform none is fixed, so the SDK is left to choose; every caller here
        // passes a name.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The title reuses the same format string as the system share text, with the trip title
        // inserted. The body text is a fixed resource string.
        oks.setTitle(String.format(getResources().getString(R.string.tripShareTitle2), title));
        oks.setText(getResources().getString(R.string.tripShareDes));
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setSite("TRIPAPP");
        oks.show(this);
    }
}
