/*
 * Lists hotels for one city in a pull-to-refresh, paged RecyclerView, and lets the user narrow the
 * list by category or re-sort it from one shared popup. onCreate binds views, then initData reads
 * the city from the launching intent, wires the refresh and load-more listeners and the adapter,
 * and sends the category and first-page requests; getPower then registers for a location fix. The
 * fields cityId, moduleTypeChildId, sort, mLocaltion and currentPage together form the query that
 * getHotelList sends, and each popup choice rewrites one of them and restarts at page 1. A request
 * counter lets only the newest list response change the list, and boolean flags track which filter
 * tab is highlighted.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.HotelListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.destination.hotel.HotelListBean;
import com.galrovo.koreantourism.bean.destination.hotel.HotelModuleTypeBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.popwindow.CityTravelInfoPopup2;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotelActivity extends BaseActivity {
    @BindView(R.id.hotelBar)
    TitleBar mHotelBar;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.layout_hotRecommend)
    LinearLayout mLayoutHotRecommend;
    @BindView(R.id.tv_all_hotel)
    TextView mTvAllHotel;
    @BindView(R.id.iv_all_information)
    ImageView mIvAllInformation;
    @BindView(R.id.layout_all_hotel)
    LinearLayout mLayoutAllHotel;
    @BindView(R.id.tv_popular_recommendation)
    TextView mTvPopularRecommendation;
    @BindView(R.id.layout_popular_recommendation)
    LinearLayout mLayoutPopularRecommendation;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;

    /**
     * Root of the inflated list header, set in getHeaderView.
     */
    private LinearLayout layoutHeader;
    private int headerHeiht;

    /**
     * Backed by mListBeansm; every response handler changes that list and then tells the adapter.
     */
    private HotelListAdapter mHotelListAdapter;

    /**
     * Sent as the cityId query parameter; initData replaces it with the intent extra, which is
     * null when the launching intent carries none.
     */
    private String cityId = "";
    /**
     * Category filter sent as moduleTypeIds; set from the id of the category chosen in the popup.
     */
    private String moduleTypeChildId = "";
    /**
     * Sort key sent as sort; set from the filterId of the sort option chosen in the popup.
     */
    private String sort = "";
    /**
     * Written by the location callback in getPower and sent as coordinate.
     */
    private String mLocaltion = "";
    /**
     * Last parsed list response; overwritten by every accepted success.
     */
    private HotelListBean mHotelListBean;
    /**
     * Highlight flags for the city, category and sort tabs; tapping the category or sort tab flips
     * its own flag, a popup choice clears that tab's flag, and dismissal or the back button clears
     * all three.
     */
    boolean isCity = false;
    boolean isCategory = false;
    boolean isHot = false;
    /**
     * One popup serves both the category (type 2) and sort (type 3) tabs; it is built on the first
     * such tap and reused afterwards through showPopWithType.
     */
    private CityTravelInfoPopup2 mPopup;
    /**
     * Category options built by getModuleList; handed to the popup at construction, or pushed with
     * setCategoryData if the popup already exists when the response arrives.
     */
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    /**
     * 1-based page number sent as page; reset to 1 on refresh or filter change, raised by
     * load-more, and stepped back when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Incremented by each getHotelList call; a response whose captured number no longer matches is
     * ignored, so a slow earlier page cannot overwrite the result of a newer filter or refresh.
     */
    private int mHotelRequestSeq = 0;
    /**
     * Page size sent as size; the response handlers separately treat a page of fewer than 10 items
     * as the last one.
     */
    private int limit = 10;
    /**
     * Page 1 replaces the content of this list and later pages append to it.
     */
    private List<HotelListBean.DataBean.ListBean> mListBeansm = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        // Binding must happen before initData, which reads and writes the bound views.
        ButterKnife.bind(this);
        // initData sends the first hotel request before getPower starts positioning, so that
        // request carries whatever mLocaltion holds at that point; only later requests can carry a
        // fix.
        initData();
        getPower();
        // The left title-bar button closes an open popup, returning every tab to its unhighlighted
        // look and clearing the flags; only when no popup is showing does it finish the activity.
        mHotelBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                        mPopup.dismiss();
                        isCity = false;
                        isCategory = false;
                        isHot = false;
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    private void initData() {
        cityId = getIntent().getStringExtra("cityId");
        // The cityName extra is only displayed; the city tab starts unhighlighted.
        mTvCity.setText(getIntent().getStringExtra("cityName"));
        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
        mTvCity.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));

        // The list response handler uses mHotelListAdapter, so listeners and adapter are set up
        // before any request is sent.
        initRefreshListener();

        initAdapter();

        // The category and first-page requests run independently; neither waits for the other.
        getModuleList();
        getHotelList();
    }

    private void initRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the page-1 branch of the response
                // replaces the list.
                currentPage = 1;
                getHotelList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, onError steps currentPage back, so the next load-more asks
                // for the same page again.
                currentPage += 1;
                getHotelList();
            }
        });
    }

    /**
     * 所有点击事件
     */
    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_city:

                break;
            case R.id.layout_category:
                // The flag is flipped before the popup state is checked. Trace: with the popup
                // hidden and isCategory false, a tap highlights the tab, sets the flag true and
                // shows type 2; a second tap while it shows first greys the tab, flips the flag to
                // false, greys it again and dismisses.
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                // An existing popup is switched to type 2 before being shown again; the first tap
                // builds it anchored at mTitleLine with the current category list.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(HotelActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new CityTravelInfoPopup2(HotelActivity.this, 2, mInfoList, "HotelSort"))
                            .show();
                    // Listeners are attached only after show returns, because mPopup is assigned
                    // from that call's result.
                    popClickListener();
                }
                break;
            case R.id.layout_hotRecommend:
                // Same toggle-then-show sequence as the category tab, using popup type 3 for the
                // sort options.
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (CityTravelInfoPopup2) new XPopup.Builder(HotelActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new CityTravelInfoPopup2(HotelActivity.this, 3, mInfoList, "HotelSort"))
                            .show();
                    popClickListener();
                }
                break;
        }
    }

    /**
     * 浮层点击监听
     */
    private void popClickListener() {

        mPopup.setPopOnClickListener(new CityTravelInfoPopup2.OnPopClickListener() {
            @Override
            public void onChooseListener(int which, String fromType, String content, String id, String filterId) {
                // A city choice changes nothing here; the popup is still dismissed below.
                if ("chooseCity".equals(fromType)) {

                } else if ("chooseInfoType".equals(fromType)) {
                    mTvCategory.setText(content);
                    mTvCategory.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(ContextCompat.getDrawable(HotelActivity.this, R.drawable.filter_down));
                    isCategory = false;

                    // The chosen category id becomes the moduleTypeIds filter; the current sort is
                    // kept.
                    moduleTypeChildId = id;

                    // Clears a no-more-data state left by the previous filter so load-more works
                    // again; page 1 then replaces the list.
                    mRefreshLayout.resetNoMoreData();
                    currentPage = 1;
                    getHotelList();
                } else if ("chooseRecommend".equals(fromType)) {
                    mTvHotRecommend.setText(content);
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(ContextCompat.getDrawable(HotelActivity.this, R.drawable.filter_down));
                    isHot = false;

                    // For sort options the filterId, not id, becomes the sort key; the category
                    // filter is kept.
                    sort = filterId;

                    mRefreshLayout.resetNoMoreData();
                    currentPage = 1;
                    getHotelList();
                }
                // Dismissed for every fromType, including ones matched by no branch above.
                mPopup.dismiss();
            }
        });
        // When the popup reports a dismissal, all three tabs return to the grey text and down
        // arrow and every flag is cleared, so the next tap starts from a known state.
        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(HotelActivity.this, R.color.color33));
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });

    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(HotelActivity.this));
        mHotelListAdapter = new HotelListAdapter(mListBeansm);
        // The header is added before the adapter is attached and sits ahead of the hotel rows.
        mHotelListAdapter.addHeaderView(getHeaderView());
        // The adapter's own load-more is turned off; paging comes from mRefreshLayout's load-more
        // listener instead.
        mHotelListAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mHotelListAdapter);
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // The tapped row's hotelId is read from mListBeansm by position and passed under
                // the key "hotelId".
                mBundle.putString("hotelId", mListBeansm.get(position).getHotelId());
                gotoActivity(HotelDetailActivity.class, mBundle, false);
            }
        });
    }

    /**
     * 获取酒店分类列表
     */
    public void getModuleList() {
        // Fetches hotel categories once at start; language and the stored bearer token go in
        // headers, and href=Hotel selects the category set.
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "Hotel")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取酒店分类列表 = " + response.body());
                        // Parse errors and nulls in the body are caught and only printed, leaving
                        // the category tab as it was.
                        try {
                            HotelModuleTypeBean mHotelModuleTypeBean = JSON.parseObject(response.body(), HotelModuleTypeBean.class);
                            // Code 200 with data shows the category tab; any other code shows the
                            // server message as a toast.
                            if (mHotelModuleTypeBean.getCode() == 200) {
                                if (mHotelModuleTypeBean.getData().size() > 0) {
                                    if (mHotelModuleTypeBean.getData().size() > 0) {
                                        mLayoutCategory.setVisibility(View.VISIBLE);
                                        // Starts at index 1, so the first returned entry is not
                                        // added. Example: four entries yield three options, each
                                        // unselected (chooseOrNot 0) with the type id as filterId
                                        // and the name as filterName.
                                        for (int i = 1; i < mHotelModuleTypeBean.getData().size(); i++) {
                                            FilterCommonList mIem = new FilterCommonList();
                                            mIem.setChooseOrNot(0);
                                            mIem.setFilterId(mHotelModuleTypeBean.getData().get(i).getModuleTypeId());
                                            mIem.setFilterName(mHotelModuleTypeBean.getData().get(i).getName());
                                            mInfoList.add(mIem);
                                        }
                                        // If the popup was built before this response, its options
                                        // are refreshed here; otherwise the constructor receives
                                        // mInfoList when the popup is first built.
                                        if (mPopup != null) {
                                            mPopup.setCategoryData(mInfoList);
                                        }
                                    } else {
                                        mLayoutCategory.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtil.showToast("" + mHotelModuleTypeBean.getMessage());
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
     * 获取酒店列表
     */
    public void getHotelList() {
        // Captures this call's sequence number for the stale checks in both callbacks.
        final int requestSeq = ++mHotelRequestSeq;
        OkGo.<String>get("https://www.travel-api.example/DaHanApi/Destination/hotelList")// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("coordinate", mLocaltion)
                .params("keyword", "")
                .params("moduleTypeIds", moduleTypeChildId)
                .params("moduleTypePId", "#")
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", currentPage)
                .params("size", limit)
                .params("sort", sort)
                .params("userId", SharePrefUtil.getString(HotelActivity.this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取酒店列表 = " + response.body());
                        // A newer getHotelList call has started since this one, so this response
                        // is dropped; the newer one will stop the refresh and load-more
                        // indicators.
                        if (requestSeq != mHotelRequestSeq) {
                            return;
                        }
                        try {
                            // Indicators stop before parsing, so a malformed body still ends them
                            // before the exception is caught and printed.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            mHotelListBean = JSON.parseObject(response.body(), HotelListBean.class);
                            // Any other code leaves the list and currentPage as they are.
                            if (200 == mHotelListBean.getCode()) {
                                // Trace for page 1: 10 items replace the list and load-more stays
                                // open; 4 items replace it and mark no more data; 0 items empty it
                                // and install the empty view.
                                if (currentPage == 1) {
                                    if (mHotelListBean.getData().getList().size() > 0) {
                                        if (mHotelListBean.getData().getList().size() < 10) {
                                            mListBeansm.clear();
                                            mListBeansm.addAll(mHotelListBean.getData().getList());
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mListBeansm.clear();
                                            mListBeansm.addAll(mHotelListBean.getData().getList());
                                        }
                                        mHotelListAdapter.setNewData(mListBeansm);
                                    } else {
                                        mListBeansm.clear();
                                        mHotelListAdapter.setNewData(mListBeansm);
                                        mHotelListAdapter.setEmptyView(ToolUtil.getEmptyView(HotelActivity.this, mRvRecyclerView));
                                    }
                                } else {
                                    // Trace for later pages: after a full first page of 10, a
                                    // second page of 3 is appended for 13 rows and load-more
                                    // closes; a full page of 10 is appended and load-more stays
                                    // open.
                                    if (mHotelListBean.getData().getList().size() < 10) {
                                        mListBeansm.addAll(mHotelListBean.getData().getList());
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mListBeansm.addAll(mHotelListBean.getData().getList());
                                    }
                                    // Appends use notifyDataSetChanged because the adapter already
                                    // holds mListBeansm.
                                    mHotelListAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed first page empties the list and shows the empty view; a failed
                        // later page keeps the list and steps the page number back.
                        super.onError(response);
                        // Stale failures are ignored in the same way as stale successes.
                        if (requestSeq != mHotelRequestSeq) {
                            return;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        if (currentPage > 1) {
                            currentPage -= 1;
                            return;
                        }
                        mListBeansm.clear();
                        mHotelListAdapter.setNewData(mListBeansm);
                        mHotelListAdapter.setEmptyView(ToolUtil.getEmptyView(HotelActivity.this, mRvRecyclerView));
                    }
                });
    }

    /**
     * 获取顶部
     */
    public View getHeaderView() {
        // Inflated against the RecyclerView's parent for layout parameters but not attached, since
        // the adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.adapter_hotel_header, (ViewGroup) mRvRecyclerView.getParent(), false);
        layoutHeader = (LinearLayout) view.findViewById(R.id.layout_hotel_header);
        headerHeiht = layoutHeader.getHeight();

        return view;
    }

    /**
     * 获取位置
     */
    public void getPower() {
        // The fix callback is registered before positioning starts, so it is in place when a fix
        // arrives.
        ConstConfig.getInstance().setLocaltion(new GetAMapLocalCallback() {
            @Override
            public void getLocal(Double latitude, Double longitude) {
                // coordinate is sent as "second,first"
                LogUtils.d("定位坐标点 = " + longitude + "," + latitude);
                // Example: latitude 37.5 and longitude 127.0 give "127.0,37.5", which later hotel
                // requests send as coordinate; the list already shown is not reloaded when it
                // arrives.
                mLocaltion = longitude + "," + latitude;
            }
        });
        ConstConfig.getInstance().startPositioning();
    }
}
