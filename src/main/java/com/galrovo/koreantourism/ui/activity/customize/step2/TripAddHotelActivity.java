/*
 * Lets the user pick a hotel for a customized trip: it lists hotels page by page from a remote
 * service, filtered by city, category and sort order, and adds the chosen hotel to the trip
 * schedule or removes it. onCreate binds the views, then initData reads the intent, builds the
 * city list, sets up the adapter and sends the category and first-page requests; positioning
 * starts only after that and feeds later requests. One shared popup serves all three filter tabs,
 * and its choice callback updates cityId, moduleTypeChildId or sort and reloads from page one. Row
 * buttons call addHotel or deleteSchedule, depending on the mark that setChooseHotel puts on each
 * row.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.os.Bundle;
import android.os.Handler;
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
import com.galrovo.koreantourism.adapter.customized.AddHotelListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.destination.hotel.HotelListBean;
import com.galrovo.koreantourism.bean.destination.hotel.HotelModuleTypeBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.destination.HotelDetailActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.ChoosePlayPopupV2;
import com.galrovo.koreantourism.util.CommonUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen state lives in fields that getHotelList reads while it builds each request, so the
 * filters and the page must be set before it is called.
 */
public class TripAddHotelActivity extends BaseActivity {
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.hotelBar)
    TitleBar mHotelBar;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_hotRecommend)
    TextView mTvHotRecommend;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.layout_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private LinearLayout layoutHeader;
    /**
     * Null until the first filter tab is clicked, then reused for every tab; the back handler and
     * getModuleList both check for null before using it.
     */
    private ChoosePlayPopupV2 mPopup;
    /**
     * Starts from the cityId extra, is then replaced in initCityList by the first parsed city, and
     * later by any city picked in the popup.
     */
    private String cityId = "";
    private String moduleTypeChildId = ""; // 类别过滤的ID
    private String sort = "";
    private String mLocaltion = ""; //定位的位置
    /**
     * intentCityID holds the raw cityId extra, a comma-separated list of id-name pairs;
     * customizedTripId names the trip that the add and delete requests target.
     */
    private String intentCityID = "", customizedTripId = "";
    /**
     * Whether each filter tab is drawn as open; each click flips its flag, and the popup dismiss
     * callback clears all three.
     */
    boolean isCity = false, isCategory = false, isHot = false;
    private List<FilterCommonList> mInfoList = new ArrayList<>();
    private HotelListBean mHotelListBean;
    /**
     * currentPage is one-based; limit is sent as the size parameter, while the end-of-data checks
     * compare against a literal 10.
     */
    private int currentPage = 1;
    private int limit = 10;
    private AddHotelListAdapter mHotelListAdapter;
    /**
     * Backing list shared with the adapter; a page-one load clears and refills it, and load-more
     * appends to it.
     */
    private List<HotelListBean.DataBean.ListBean> mListBeansm = new ArrayList<>();
    private List<CityCommonList> mCityList = new ArrayList<>();
    /**
     * Id of the hotel already in the schedule, read from the intent; rows with this id are marked
     * as chosen, deleteSchedule sends it, and a successful delete clears it.
     */
    private String hotelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        ButterKnife.bind(this);
        // initData runs before the location setup below, so the first hotel list request is built
        // while mLocaltion is still empty and sends an empty coordinate.
        initData();

        mHotelBar.setTitle((getResources().getText(R.string.add_hotel)));
        mHotelBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back first closes an open filter popup and resets the style of all three tabs;
                // the activity finishes only when no popup is showing.
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCity.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvCategory.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                        mPopup.dismiss();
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

        // The callback only stores the position; the stored value is used the next time
        // getHotelList builds a request, such as a pull-to-refresh or a filter change.
        ConstConfig.getInstance().setLocaltion(new GetAMapLocalCallback() {
            @Override
            public void getLocal(Double latitude, Double longitude) {
                LogUtils.d("定位坐标点 = " + longitude + "," + latitude);
                // Stored as "longitude,latitude", for example "127.0,37.5", and sent as the
                // "coordinate" parameter.
                mLocaltion = longitude + "," + latitude;
            }
        });
        ConstConfig.getInstance().startPositioning();
    }

    /**
     * The city label comes from the cityName extra here, but initCityList may overwrite both the
     * label and cityId. The adapter must exist before getHotelList, because the response callback
     * fills mHotelListAdapter.
     */
    private void initData() {
        hotelId = getIntent().getStringExtra("hotelId");
        cityId = getIntent().getStringExtra("cityId");
        mTvCity.setText(getIntent().getStringExtra("cityName"));

        mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
        mTvCity.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));

        initRefreshListener();//上拉下拉
        initCityList();
        initAdapter();
        getModuleList(); //获取分类
        currentPage = 1;
        getHotelList(); //获取列表
    }

    private void initRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                currentPage = 1;
                getHotelList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                currentPage = currentPage + 1;
                getHotelList();
            }
        });
    }

    /**
     * 变更基础数据后，从第一页刷新列表
     */
    private void getRefreshData() {
        // Clears the no-more-data state left behind by a short last page; without this, load-more
        // would stay blocked under the new filter.
        mRefreshLayout.resetNoMoreData();
        currentPage = 1;
        getHotelList();
    }

    /**
     * Each tab flips its flag and arrow. On the first click it creates the shared popup opened at
     * that tab (1 city, 2 category, 3 sort) and attaches the listeners. Later clicks close the
     * popup if it is showing, or switch it to this tab's type and show it.
     */
    @OnClick({R.id.layout_city, R.id.layout_category, R.id.layout_hotRecommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_city://城市
                if (isCity) {
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_up));
                }
                isCity = !isCity;
                //展示Popup
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        // Dismissing runs the dismiss callback, which resets the arrow and flag of
                        // every tab, not only this one.
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(1);
                        mPopup.show();
                    }
                } else {
                    mPopup = (ChoosePlayPopupV2) new XPopup.Builder(TripAddHotelActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new ChoosePlayPopupV2(TripAddHotelActivity.this, 1, mInfoList, mCityList, "HotelSort"))
                            .show();

                    // Listeners are attached once, right after creation, because the same popup
                    // instance is reused for all later clicks.
                    popClickListener();
                }
                break;
            case R.id.layout_category:
                if (isCategory) {
                    mTvCategory.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvCategory.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.AppColor));
                    mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isCategory = !isCategory;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvCategory.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                        mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(2);
                        mPopup.show();
                    }
                } else {
                    mPopup = (ChoosePlayPopupV2) new XPopup.Builder(TripAddHotelActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new ChoosePlayPopupV2(TripAddHotelActivity.this, 2, mInfoList, mCityList, "HotelSort"))
                            .show();

                    popClickListener();
                }
                break;

            case R.id.layout_hotRecommend:
                if (isHot) {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                } else {
                    mTvHotRecommend.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.AppColor));
                    mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_up_blue));
                }
                isHot = !isHot;
                if (mPopup != null) {
                    if (mPopup.isShow()) {
                        mTvHotRecommend.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                        mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));

                        mPopup.dismiss();
                    } else {
                        mPopup.showPopWithType(3);
                        mPopup.show();
                    }
                } else {
                    mPopup = (ChoosePlayPopupV2) new XPopup.Builder(TripAddHotelActivity.this)
                            .atView(mTitleLine)
                            .asCustom(new ChoosePlayPopupV2(TripAddHotelActivity.this, 3, mInfoList, mCityList, "HotelSort"))
                            .show();

                    popClickListener();
                }
                break;
        }
    }

    /**
     * Wires the shared popup: a choice updates one filter field and reloads from page one, then
     * closes the popup; the dismiss callback restores the idle look of all three tabs.
     */
    private void popClickListener() {
        mPopup.setPopOnClickListener(new ChoosePlayPopupV2.OnPopClickListener() {
            @Override
            public void onChooseListener(int pos, String mType, String mResult, String mResultCode, String Resultcode_num) {
                // mType tells which filter was chosen; the city and category choices use
                // mResultCode, while the sort choice uses Resultcode_num.
                if ("chooseCity".equals(mType)) {//城市
                    TripAddHotelActivity.this.cityId = mResultCode;
                    mTvCity.setText(mResult);
                    isCity = false;

                    getRefreshData();//变更基础数据，刷新列表
                } else if ("chooseInfoType".equals(mType)) {//类型
                    mTvCategory.setText(mResult);
                    isCategory = false;
                    moduleTypeChildId = mResultCode;
                    getRefreshData();
                } else if ("chooseRecommend".equals(mType)) {//推荐
                    mTvHotRecommend.setText(mResult);
                    isHot = false;
                    sort = Resultcode_num;//推荐度

                    getRefreshData();//变更基础数据，刷新列表
                }

                //关闭弹窗
                mPopup.dismiss();
            }
        });

        mPopup.setPopDismissCallback(new PopDismissCallback() {
            @Override
            public void popDismiss() {
                //1.改变标题栏字体以及箭头方向
                mIvDestination.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCity.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                mIvCategory.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvCategory.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
                mIvMoreScreening.setImageDrawable(getResources().getDrawable(R.drawable.filter_down));
                mTvHotRecommend.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));

                //2.改变布尔值flag
                isCity = false;
                isCategory = false;
                isHot = false;
            }
        });
    }

    /**
     * Paging is driven by SmartRefreshLayout, so the adapter's own load-more is switched off.
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHotelListAdapter = new AddHotelListAdapter(mListBeansm);
        mHotelListAdapter.addHeaderView(getHeaderView());
        mHotelListAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mHotelListAdapter);

        //1.item点击事件,跳转到酒店详情
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("hotelId", mListBeansm.get(position).getHotelId());
                gotoActivity(HotelDetailActivity.class, bundle, false);

            }
        });

        mHotelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row marked 1 by setChooseHotel is the hotel already in the schedule, so its
                // button removes it (deleteSchedule uses the hotelId field); any other row is
                // added by its own id.
                if (1 == mListBeansm.get(position).getChooseOrNot()) {
                    //删除
                    deleteSchedule();
                } else {
                    //增加
                    addHotel(mListBeansm.get(position).getHotelId());
                }
            }
        });
    }

    /**
     * Inflated with the RecyclerView's parent only for layout parameters (attach is false); the
     * adapter shows it above the hotel rows.
     */
    public View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.adapter_hotel_header, (ViewGroup) mRvRecyclerView.getParent(), false);
        layoutHeader = (LinearLayout) view.findViewById(R.id.layout_hotel_header);
        return view;
    }

    /**
     * Splits the extra on commas, then splits each part on "-" into id and name. For example,
     * "12-Seoul,34-Busan" gives two cities, and cityId becomes "12" with the label "Seoul". A
     * single pair has no comma and takes the else branch.
     */
    private void initCityList() {
        customizedTripId = getIntent().getStringExtra("customizedTripId");
        intentCityID = getIntent().getStringExtra("cityId");
        if (intentCityID.contains(",")) {
            String s[] = intentCityID.split(",");
            if (s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    CityCommonList cityCommonList = new CityCommonList();
                    String mCityID[] = s[i].split("-");
                    cityCommonList.setCityName(mCityID[1]);
                    cityCommonList.setCityId(mCityID[0]);
                    mCityList.add(cityCommonList);
                }
            }
        } else {
            if (!CommonUtils.isEmpty(intentCityID)) {
                CityCommonList cityCommonList = new CityCommonList();
                String mCityID[] = intentCityID.split("-");
                cityCommonList.setCityName(mCityID[1]);
                cityCommonList.setCityId(mCityID[0]);
                mCityList.add(cityCommonList);
            }
        }

        // When nothing was parsed, cityId and the label keep the values that initData set.
        if (mCityList.size() > 0) {
            cityId = mCityList.get(0).getCityId();//id
            mTvCity.setTextColor(ContextCompat.getColor(TripAddHotelActivity.this, R.color.color33));
            mTvCity.setText(mCityList.get(0).getCityName());
            mIvDestination.setImageDrawable(ContextCompat.getDrawable(TripAddHotelActivity.this, com.galrovo.koreantourism.R.drawable.filter_down));
            isCity = false;
        }
    }

    /**
     * 获取分类标签
     */
    public void getModuleList() {
        // Loads the hotel categories for the category tab. The filled mInfoList is pushed to the
        // popup if it already exists; otherwise the popup receives the list when it is built.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/DaHanConfig/ModuleType/type")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("href", "Hotel")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取酒店分类列表 = " + response.body());
                        try {
                            HotelModuleTypeBean mHotelModuleTypeBean = JSON.parseObject(response.body(), HotelModuleTypeBean.class);
                            // Any code other than 200 shows the server's message as a toast.
                            if (mHotelModuleTypeBean.getCode() == 200) {
                                if (mHotelModuleTypeBean.getData().size() > 0) {

                                    if (mHotelModuleTypeBean.getData().size() > 0) {
                                        mLayoutCategory.setVisibility(View.VISIBLE);
                                        // The loop starts at index 1, so the first returned type
                                        // is not offered as a filter; each entry starts
                                        // unselected.
                                        for (int i = 1; i < mHotelModuleTypeBean.getData().size(); i++) {
                                            FilterCommonList infoList = new FilterCommonList();
                                            infoList.setChooseOrNot(0);
                                            infoList.setFilterId(mHotelModuleTypeBean.getData().get(i).getModuleTypeId());
                                            infoList.setFilterName(mHotelModuleTypeBean.getData().get(i).getName());
                                            mInfoList.add(infoList);
                                        }

                                        if (mPopup != null) {
                                            mPopup.setCategoryData(mInfoList);
                                        }
                                    } else {
                                        mLayoutCategory.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                //其他情况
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
        // Sends the current filters, the page and the stored location; the callback replaces the
        // list on page one and appends on later pages.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Destination/hotelList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", cityId)
                .params("coordinate", mLocaltion)
                .params("keyword", "")
                .params("moduleTypeIds", moduleTypeChildId)
                .params("moduleTypePId", "#")
                .params("page", currentPage)
                .params("size", limit)
                .params("sort", sort)
                .params("userId", SharePrefUtil.getString(TripAddHotelActivity.this, "userId", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取酒店列表 = " + response.body());
                        try {
                            // Both indicators stop before parsing, so a parse failure does not
                            // leave a spinner running.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            mHotelListBean = JSON.parseObject(response.body(), HotelListBean.class);

                            if (200 == mHotelListBean.getCode()) {
                                if (currentPage == 1) {
                                    if (mHotelListBean.getData().getList().size() > 0) {
                                        // Fewer than 10 rows means this was the last page; for
                                        // example, 7 rows replace the list and stop further
                                        // load-more.
                                        if (mHotelListBean.getData().getList().size() < 10) {
                                            //一页之内
                                            mListBeansm.clear();
                                            mListBeansm.addAll(setChooseHotel(mHotelListBean.getData().getList()));
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            //一页以上
                                            mListBeansm.clear();
                                            mListBeansm.addAll(setChooseHotel(mHotelListBean.getData().getList()));
                                        }
                                        mHotelListAdapter.setNewData(mListBeansm);
                                    } else {
                                        //空界面
                                        mListBeansm.clear();
                                        mHotelListAdapter.setNewData(mListBeansm);
                                        // An empty first page clears the list and shows the shared
                                        // empty view.
                                        mHotelListAdapter.setEmptyView(ToolUtil.getEmptyView(TripAddHotelActivity.this, mRvRecyclerView));
                                    }

                                } else {
                                    //加载更多
                                    if (mHotelListBean.getData().getList().size() < 10) {
                                        //一页之内
                                        mListBeansm.addAll(setChooseHotel(mHotelListBean.getData().getList()));
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        //一页以上
                                        mListBeansm.addAll(setChooseHotel(mHotelListBean.getData().getList()));
                                    }
                                    // The appended rows go into the list the adapter already
                                    // holds, so a plain refresh of the adapter is enough.
                                    mHotelListAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        // On a failed load-more the page is stepped back and the shown rows are
                        // kept; for example, a failed page 3 resets currentPage to 2, so the next
                        // pull asks for 3 again. A failed first page clears the list and shows the
                        // empty view.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                            return;
                        }
                        mListBeansm.clear();
                        mHotelListAdapter.setNewData(mListBeansm);
                        //空界面
                        mHotelListAdapter.setEmptyView(ToolUtil.getEmptyView(TripAddHotelActivity.this, mRvRecyclerView));
                    }
                });
    }

    /**
     * 设置已经选择的酒店
     */
    private List<HotelListBean.DataBean.ListBean> setChooseHotel(List<HotelListBean.DataBean.ListBean> hotelIdList) {
        // Marks the rows in place and returns the same list: the row whose id equals hotelId gets
        // 1, every other row gets 0.
        for (int i = 0; i < hotelIdList.size(); i++) {
            if (hotelIdList.get(i).getHotelId().equals(hotelId)) {
                hotelIdList.get(i).setChooseOrNot(1);
            } else {
                hotelIdList.get(i).setChooseOrNot(0);
            }
        }

        return hotelIdList;
    }

    /**
     * 日程添加酒店
     */
    private void addHotel(String detailsIds) {
        // Sends the single id as a one-element JSON array under detailsIds, together with the trip
        // id and href "Hotel", as a JSON body.
        List<String> mDetailsIds = new ArrayList<>();
        mDetailsIds.add(detailsIds);

        Map<String, Object> map = new HashMap<>();
        map.put("customizedTripId", customizedTripId);
        map.put("detailsIds", JSON.toJSON(mDetailsIds));
        map.put("href", "Hotel");
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/addSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TripAddHotelActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(TripAddHotelActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        LogUtils.d("添加酒店 = " + data);
                        try {
                            JSONObject mJsonObject = new JSONObject(data);
                            if (200 == mJsonObject.optInt("code")) {

                                ToastUtil.showToast(getResources().getString(R.string.addSuccess));

                                // On success the activity closes one second after the toast rather
                                // than at once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);

                            } else if (700 == mJsonObject.optInt("code")) {
                                //Token为空或者过期
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);

                            } else {
                                //其他情况
                                ToastUtil.showToast(mJsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * 删除日程安排
     */
    private void deleteSchedule() {
        // Removes the hotel recorded in hotelId, not the tapped row's id; the two agree because
        // only the row matching hotelId carries the chosen mark.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/delSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TripAddHotelActivity.this, "token", ""))
                .params("customizedTripId", customizedTripId)
                .params("detailsIds", hotelId)
                .execute(new StringDialogCallback(TripAddHotelActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除日程下酒店 = " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (200 == jsonObject.optInt("code")) {
                                // hotelId is cleared before the reload so that setChooseHotel no
                                // longer marks the deleted hotel's row.
                                hotelId = "";

                                //刷新列表数据
                                getRefreshData();
                            } else if (700 == jsonObject.optInt("code")) {
                                //Token为空或者过期
                                ToastUtil.showToast(mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                //其他情况
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }
}
