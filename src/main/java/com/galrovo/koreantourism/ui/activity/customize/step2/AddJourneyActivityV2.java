/*
 * Shows one day of a customized trip: a header with day, date and city, a draggable list of scenic
 * spots with the distance between neighbours, and footers for hotel and chartered car. Each
 * onResume fetches the day's schedule from the server, fills the shared mList and the header
 * views, then rebuilds the footers to match whether spots and hotels exist. Dragging a spot to a
 * new place sends the new order to the server, and a successful upload fetches the schedule again.
 * A floating action menu, the footer and a title-bar popup open the screens for adding cities,
 * places to play and hotels, using the ids kept from the last response.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.JourneyListAdapter2;
import com.galrovo.koreantourism.adapter.customized.SortScenicBean;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.TripDayListResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.step.TripMapActivity;
import com.galrovo.koreantourism.ui.activity.destination.HotelDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.CarServiceInfoPop;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.DeviceUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.floatingactionbutton.RapidFloatingActionButton;
import com.galrovo.koreantourism.widget.floatingactionbutton.RapidFloatingActionHelper;
import com.galrovo.koreantourism.widget.floatingactionbutton.RapidFloatingActionLayout;
import com.galrovo.koreantourism.widget.floatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.galrovo.koreantourism.widget.floatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also acts as the listener for the floating action menu, so the label-click and icon-click
 * callbacks below run when a menu entry is chosen.
 */
public class AddJourneyActivityV2 extends BaseActivity implements RapidFloatingActionContentLabelList
        .OnRapidFloatingActionContentLabelListListener {
    /**
     * Status-bar spacer whose background alpha follows the scroll position, together with the
     * title bar.
     */
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Date shown in the title bar, visible only once the header has scrolled far enough.
     */
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    /**
     * City name shown in the title bar, with the same visibility rule as the date above.
     */
    @BindView(R.id.tv_head_time)
    TextView mTvHeadTime;
    /**
     * Divider under the title bar, made opaque only when the title bar is fully opaque.
     */
    @BindView(R.id.line)
    View mLine;
    /**
     * Holds the header, the spot rows and the footers; its parent is used as the layout parent
     * when inflating them.
     */
    @BindView(R.id.rv_add_journey)
    RecyclerView mRvAddJourney;
    @BindView(R.id.activity_main_rfab)
    RapidFloatingActionButton mActivityMainRfab;
    @BindView(R.id.layout_add_journey)
    RapidFloatingActionLayout mLayoutAddJourney;
    /**
     * Header and footer views are not bound by ButterKnife because they live in inflated header
     * and footer layouts; each is assigned when its layout is inflated.
     */
    private FrescoImageView mIvJourneyTitleBg;
    private TextView mDay1;
    private TextView mDay;
    private TextView mCity;
    /**
     * Assigned from the hotel footer, not the header; the header uses its own local layout of the
     * same name.
     */
    private LinearLayout mCityLayout;
    /**
     * The hotel footer fields are reassigned every time a new hotel footer is inflated, so they
     * always point at the footer now attached.
     */
    private TextView mHotelName;
    private TextView mHotelCity;
    private TextView mHotelNameEn;
    private FrescoImageView mHotelImg;
    private FrescoImageView mCarImg;
    private TextView mCarName;

    /**
     * Spot rows for the adapter, shared with it; cleared and refilled by every schedule response
     * and read to build the sort upload.
     */
    private List<TripDayListResp.DataBean.ScenicSpotsBean> mList = new ArrayList<>();
    private JourneyListAdapter2 mAdapter;

    /**
     * Adapter position where the current drag began, compared with the end position to decide
     * whether to upload a new order.
     */
    private int startDragPosition;
    private RapidFloatingActionHelper rFabHelper;


    /**
     * Trip ids come from the launching intent and are sent with every request and with the intents
     * for the add and edit screens.
     */
    private String customizedTripId = "";
    private String myTripsId = "";
    private String tripImg = "";
    /**
     * cityId and currentDay are filled from the schedule response and passed to the add-play and
     * add-hotel screens; they stay empty until the first response arrives.
     */
    private String cityId = "";
    private String currentDay = "";
    /**
     * Empty means the day has no hotel, so the hotel footer opens the add-hotel screen; otherwise
     * it holds the hotel's detail id and the footer opens hotel details.
     */
    private String hotelId = "";
    private View viewLine;//酒店View中的分隔线


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_journey_v2);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, which replaces the empty defaults
        // above.
        customizedTripId = getIntent().getStringExtra("customizedTripId");
        myTripsId = getIntent().getStringExtra("myTripsId");
        tripImg = getIntent().getStringExtra("tripImg");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(AddJourneyActivityV2.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title-bar button opens the popup menu attached to that button.
                initMenu(v);
            }
        });
        // Runs once per creation; the data itself is loaded in onResume so it is refreshed
        // whenever the user comes back from an add or edit screen.
        initData();

    }



    private void initData() {
        // Must run first: the header, and with it mIvJourneyTitleBg, is inflated inside
        // initAdapter, so the cover image can only be set afterwards.
        initAdapter();
        // Builds rFabHelper, which the footer's click handler needs.
        initFloatAction();
        mIvJourneyTitleBg.setImageURI(tripImg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so spots, hotel or car added on another screen show up when
        // returning.
        getMyTripSchedules();
    }

    /**
     * 加载菜单
     * @param v
     */
    public void initMenu(View v) {

        // Attached popup with three entries in this order: edit trip, view on map and contact
        // customer service; the position handed to onSelect follows that order.
        new XPopup.Builder(this)
                .hasShadowBg(false) // 去掉半透明背景
                .offsetX(38)
                .atView(v)
                .asAttachList(new String[]{getResources().getString(R.string.edit_journey),
                                getResources().getString(R.string.map_journey),
                                getResources().getString(R.string.contactCustomerService)},
                        new int[]{}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        //编辑行程
                                        Intent intent1 = new Intent(AddJourneyActivityV2.this, EditTripActivity.class);
                                        intent1.putExtra("tripId", myTripsId);
                                        startActivity(intent1);
                                        break;
                                    case 1:
                                        //地图看行程
                                        if (mList.size() > 0) {
                                            Intent intent2 = new Intent(AddJourneyActivityV2.this, TripMapActivity.class);
                                            intent2.putExtra("tripId", myTripsId);
                                            // Asks the map screen for this single day only.
                                            intent2.putExtra("jumpType", "oneDay");//只查看单个行程
                                            intent2.putExtra("customizedTripId", customizedTripId);
                                            startActivity(intent2);
                                        } else {
                                            ToastUtil.showToast(getResources().getString(R.string.noCoordinatePoint));
                                        }
                                        break;
                                    case 2:
                                        //联系客服
                                        ToolUtil.gotoServiceActivity(mctx);
                                        break;
                                }
                            }
                        })
                .show();
    }


    private void initAdapter() {
        // Tracks where a drag starts and ends so the server is called only when a row really
        // moved: dragging a row from position 2 and dropping it back at 2 sends nothing.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                startDragPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView
                    .ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (startDragPosition != pos) {
                    sortTripViewpoint();
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAddJourney.setLayoutManager(manager);
        // The adapter is built on mList itself, so later changes to mList followed by setNewData
        // or notifyDataSetChanged are what the list shows.
        mAdapter = new JourneyListAdapter2(mList);
        mAdapter.setEnableLoadMore(false);
        // Drag support needs both the library callback and an ItemTouchHelper attached to the
        // RecyclerView; enableDragItem then lets rows start drags.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvAddJourney);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setOnItemDragListener(onItemDragListener);
        // The add-journey footer is shown until a schedule response replaces the footers.
        View footView = getFootView();
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(footView);

        mRvAddJourney.setAdapter(mAdapter);
        //点击跳转到景点详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getDetailsId());
                bundle.putString("hrefs", mList.get(position).getHrefs());
                // Spots whose hrefs resolve to "HomeAttractions" open the play details screen; any
                // other value opens the food details screen.
                if ("HomeAttractions".equals(ToolUtil.getJumpPHref(mList.get(position).getHrefs()))) {
                    gotoActivity(PlayDetailsActivity.class, bundle, false);//玩儿 景点
                } else {
                    gotoActivity(FoodDetailsActivity.class, bundle, false);//美食
                }
            }
        });
        // Needs the header in place, since the scroll math treats adapter position 0 as the
        // header.
        scrollListener();
    }

    /**
     * 监听RecycleView滚动
     */
    private void scrollListener() {
        //上面标题栏,状态栏背景默认透明.上滑变色
        mFakeStatusBar.getBackground().mutate().setAlpha(0);
        mTitleBar.getBackground().mutate().setAlpha(0);
        // Scroll distance, in pixels, over which the title bar fades in; 100dp gives 300px on a
        // density-3 screen.
        int backHeight = DensityUtil.dip2px(100);

        mRvAddJourney.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // Child 0 is the first view laid out, used as the height sample for the rows above
                // it.
                View firstVisibleItem = layoutManager.getChildAt(0);

                int firstItemPosition = layoutManager
                        .findFirstVisibleItemPosition();
                int itemHeight = firstVisibleItem.getHeight();
                int bottom = layoutManager.getDecoratedBottom(firstVisibleItem);
                // Estimates how far the list has scrolled. With backHeight 300, header at position
                // 0 with height 900 and bottom at 700, itemTop = 1*900 - 700 + 0 = 200. Past the
                // header, e.g. position 2, height 200, bottom 150, it gives 2*200 - 150 + 300 =
                // 550.
                int itemTop = (firstItemPosition
                        + (firstItemPosition == 0 ? 1 : 0)) * itemHeight - bottom + (backHeight * (firstItemPosition == 0 ? 0 : 1));

                //只在滑动距离不超过 backHeight + 350 时更新标题栏
                if (itemTop <= backHeight + 350) {
                    // The fade region ends 100px before backHeight; with backHeight 300 it covers
                    // itemTop up to 200.
                    if (backHeight - 100 >= itemTop) {
                        //背景颜色渐变,透明变不透明
                        int i = itemTop * 255;
                        if (i / backHeight >= 255) {
                            mLine.getBackground().mutate().setAlpha(255);
                            mFakeStatusBar.getBackground().mutate().setAlpha(255);
                            mTitleBar.getBackground().mutate().setAlpha(255);
                            mTitleBar.setLeftIcon(ContextCompat.getDrawable
                                    (AddJourneyActivityV2.this, R.drawable.back));
                            mTitleBar.setRightIcon(ContextCompat.getDrawable
                                    (AddJourneyActivityV2.this, R.drawable.trip_share2));
                        } else {
                            // While fading, the divider stays hidden and white icons are used.
                            mLine.getBackground().mutate().setAlpha(0);
                            mFakeStatusBar.getBackground().mutate().setAlpha(i / backHeight);
                            mTitleBar.getBackground().mutate().setAlpha(i / backHeight);
                            mTitleBar.setLeftIcon(ContextCompat.getDrawable
                                    (AddJourneyActivityV2.this, R.drawable.back_white));
                            mTitleBar.setRightIcon(ContextCompat.getDrawable
                                    (AddJourneyActivityV2.this, R.drawable.trip_share));
                        }
                    } else {
                        // Past the fade region the title bar is fully opaque with dark icons and a
                        // visible divider.
                        mLine.getBackground().mutate().setAlpha(255);
                        mFakeStatusBar.getBackground().mutate().setAlpha(255);
                        mTitleBar.getBackground().mutate().setAlpha(255);
                        mTitleBar.setLeftIcon(ContextCompat.getDrawable
                                (AddJourneyActivityV2.this, R.drawable.back));
                        mTitleBar.setRightIcon(ContextCompat.getDrawable
                                (AddJourneyActivityV2.this, R.drawable.trip_share2));
                    }
                    // Date and city appear in the title bar exactly when the bar has passed the
                    // fade region, so they never show over a half-transparent bar.
                    if (itemTop > backHeight - 100) {
                        mTvHeadTitle.setVisibility(View.VISIBLE);
                        mTvHeadTime.setVisibility(View.VISIBLE);

                    } else {
                        mTvHeadTitle.setVisibility(View.INVISIBLE);
                        mTvHeadTime.setVisibility(View.INVISIBLE);

                    }

                }

            }
        });
    }

    /**
     * 初始化快速开启浮动按钮
     */
    private void initFloatAction() {
        // Floating menu with three labelled entries; the wrapper values 0, 1 and 2 match the
        // positions used in the click handlers below.
        RapidFloatingActionContentLabelList rfaContent =
                new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        List<RFACLabelItem> items = new ArrayList<>();
        //添加城市/添加玩耍/添加酒店
        items.add(new RFACLabelItem()
                .setLabel(getResources().getString(R.string.city_str))
                .setResId(R.drawable.icon_city)
                .setWrapper(0)
        );
        items.add(new RFACLabelItem()
                .setLabel(getResources().getString(R.string.play))
                .setResId(R.drawable.icon_play)
                .setLabelSizeSp(14)

                .setWrapper(1)
        );
        items.add(new RFACLabelItem()
                .setLabel(getResources().getString(R.string.hotel_str))
                .setResId(R.drawable.icon_hotel)
                .setWrapper(2)
        );
        rfaContent
                .setItems(items)
                .setIconShadowColor(0xff888888);

        // Connects the layout, the button and the content; the built helper is what toggleContent
        // is called on when the menu opens or closes.
        rFabHelper = new RapidFloatingActionHelper(
                this,
                mLayoutAddJourney,
                mActivityMainRfab,
                rfaContent
        ).build();
    }


    /**
     * 获取头部View
     *
     * @return
     */
    private View getHeaderView() {
        // Inflated against the RecyclerView's parent only for layout parameters, without
        // attaching, since the adapter attaches it as a header.
        View headView = getLayoutInflater().inflate(R.layout.header_add_journey, (ViewGroup) mRvAddJourney
                .getParent(), false);
        mIvJourneyTitleBg = (FrescoImageView) headView.findViewById(R.id.iv_journey_preview_title_bg);
        mDay1 = (TextView) headView.findViewById(R.id.tv_day_1);
        mDay = (TextView) headView.findViewById(R.id.tv_day);
        mCity = (TextView) headView.findViewById(R.id.tv_city);
        LinearLayout mCityLayout = (LinearLayout) headView.findViewById(R.id.layout_city);
        int width = DeviceUtils.getScreenWidth(this);

        int dip = DensityUtil.dip2px(80);

        // The city name may use the screen width minus 80dp, e.g. 1080 - 240 = 840px on a
        // density-3 screen.
        int maxWidth = width - dip;
        // 设置最大宽度
        mCity.setMaxWidth(maxWidth);
        mCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //城市编辑标签
                Intent intent = new Intent(AddJourneyActivityV2.this, EditTripActivity.class);
                intent.putExtra("tripId", myTripsId);
                intent.putExtra("showPosition", "city");
                startActivity(intent);

            }
        });
        return headView;
    }


    /**
     * 获取底部View
     *
     * @return
     */
    private View getFootView() {
        // Shown when the day has no spots; tapping it opens the same floating menu as the button.
        View footView = getLayoutInflater().inflate(R.layout.foot_journey, (ViewGroup) mRvAddJourney
                .getParent(), false);
        LinearLayout layout = (LinearLayout) footView.findViewById(R.id.layout_add_journey);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rFabHelper.toggleContent();

            }
        });
        return footView;
    }

    /**
     * 获取底部View
     *
     * @return
     */
    private View getFootViewHotel() {
        // Re-inflated on each schedule response, and the hotel fields are reassigned here, so
        // addHotelInfo must run after this call for its text to show.
        View footView = getLayoutInflater().inflate(R.layout.foot_hotel, (ViewGroup) mRvAddJourney
                .getParent(), false);
        LinearLayout layout = (LinearLayout) footView.findViewById(R.id.layout_add_Hotel);
        mHotelName = (TextView) footView.findViewById(R.id.tv_addHotel);
        mCityLayout = (LinearLayout) footView.findViewById(R.id.layout_cityAndEnglishName);
        mHotelCity = (TextView) footView.findViewById(R.id.tv_journey_city);
        mHotelNameEn = (TextView) footView.findViewById(R.id.tv_nameEn);
        mHotelImg = (FrescoImageView) footView.findViewById(R.id.iv_picture);
        viewLine = footView.findViewById(R.id.viewLine);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加酒店
                // hotelId is set only by addHotelInfo and cleared when the response has no hotel,
                // so this choice follows the latest response.
                if (TextUtils.isEmpty(hotelId)) {
                    //没有添加酒店
                    Intent intent = new Intent(AddJourneyActivityV2.this, TripAddHotelActivity.class);
                    intent.putExtra("customizedTripId", customizedTripId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("hotelId", hotelId);
                    startActivity(intent);
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("hotelId", hotelId);
                    gotoActivity(HotelDetailActivity.class, bundle, false);//跳转到酒店详情

                }
            }
        });
        return footView;
    }

    /**
     * 获取底部View
     *
     * @return
     */
    private View getFootViewCar() {
        // Also re-inflated on each response; the car image stays hidden unless the response has a
        // chartered car.
        View footView = getLayoutInflater().inflate(R.layout.foot_add_car2, (ViewGroup) mRvAddJourney
                .getParent(), false);
        LinearLayout layout = (LinearLayout) footView.findViewById(R.id.layout_car);
        mCarName = (TextView) footView.findViewById(R.id.tv_car_name);
        mCarImg = (FrescoImageView) footView.findViewById(R.id.iv_car_picture);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//租用汽车
                // Only shows chartered car information in a popup, with no navigation.
                new XPopup.Builder(AddJourneyActivityV2.this).
                        asCustom(new CarServiceInfoPop(AddJourneyActivityV2.this))
                        .show();
            }
        });
        return footView;
    }

    /**
     * FloatingActionList条目点击监听
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        // Closes the menu before leaving so it is not still open when the user returns.
        rFabHelper.toggleContent();
        switch (position) {
            case 0://添加城市
                // Adds a city to this day; "DayJourney" tells the target screen the request comes
                // from this day view.
                Intent mIntent0 = new Intent(AddJourneyActivityV2.this, AddCityNoHeaderActivity.class);
                mIntent0.putExtra("type", "DayJourney");
                mIntent0.putExtra("customizedTripId", customizedTripId);
                mIntent0.putExtra("myTripsId", myTripsId);
                startActivity(mIntent0);
                break;
            case 1://添加玩耍
                // Uses cityId and currentDay from the last schedule response, so both are empty if
                // the menu is used before that response arrives.
                Intent mIntent1 = new Intent(AddJourneyActivityV2.this, AddPlayActivity.class);
                mIntent1.putExtra("customizedTripId", customizedTripId);
                mIntent1.putExtra("cityId", cityId);
                mIntent1.putExtra("day", currentDay);
                startActivity(mIntent1);
                break;
            case 2://添加酒店
                // hotelId is passed even when empty, which the target screen receives as the
                // current selection.
                Intent mIntent2 = new Intent(AddJourneyActivityV2.this, TripAddHotelActivity.class);
                mIntent2.putExtra("customizedTripId", customizedTripId);
                mIntent2.putExtra("cityId", cityId);
                mIntent2.putExtra("hotelId", hotelId);
                startActivity(mIntent2);
                break;
            case 3://租用汽车
                gotoActivity(CharterCarActivity.class);
                break;
        }

    }

    /**
     * FloatingActionList图标点击监听
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        // Tapping an entry's icon does the same as tapping its label.
        rFabHelper.toggleContent();
        switch (position) {
            case 0://添加城市
                Intent mIntent0 = new Intent(AddJourneyActivityV2.this, AddCityNoHeaderActivity.class);
                mIntent0.putExtra("type", "DayJourney");
                mIntent0.putExtra("customizedTripId", customizedTripId);
                mIntent0.putExtra("myTripsId", myTripsId);
                startActivity(mIntent0);
                break;
            case 1://添加玩耍
                Intent mIntent1 = new Intent(AddJourneyActivityV2.this, AddPlayActivity.class);
                mIntent1.putExtra("customizedTripId", customizedTripId);
                mIntent1.putExtra("cityId", cityId);
                mIntent1.putExtra("day", currentDay);
                startActivity(mIntent1);
                break;
            case 2://添加酒店
                Intent mIntent2 = new Intent(AddJourneyActivityV2.this, TripAddHotelActivity.class);
                mIntent2.putExtra("customizedTripId", customizedTripId);
                mIntent2.putExtra("hotelId", hotelId);
                mIntent2.putExtra("cityId", cityId);
                startActivity(mIntent2);
                break;
            case 3://租用汽车
                gotoActivity(CharterCarActivity.class);
                break;
        }

    }

    /**
     * 请求行程日程
     */
    private void getMyTripSchedules() {
        // Sends the selected language and the stored token as a bearer header; with no stored
        // token the header is just "Bearer ".
        OkGo.<String>get("https://api.tourapp.example/DaHanApi/Customized/OwnDesign/schedules")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("myTripsId", myTripsId)
                .params("customizedTripId", customizedTripId)
                .execute(new StringDialogCallback(AddJourneyActivityV2.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取自行设计日程列表 = " + response.body());
                        try {
                            // Everything below runs inside the try, so a response that does not
                            // parse, or a missing part that throws, stops the update and falls to
                            // the catch.
                            TripDayListResp respBean = JSON.parseObject(response.body(), TripDayListResp.class);
                            // Any code other than 200 leaves the screen as it was, with no
                            // message.
                            if (200 == respBean.getCode()) {

                                // Kept as a string for the add-play intent; the header shows it
                                // prefixed with "D", e.g. day 3 shows "D3".
                                currentDay = String.valueOf(respBean.getData().getCustomizedTrip().getDay());

                                mDay1.setText("D" + respBean.getData().getCustomizedTrip().getDay());
                                mDay.setText(respBean.getData().getCustomizedTrip().getTripDate());
                                mCity.setText(respBean.getData().getCustomizedTrip().getCityName());
                                mTvHeadTitle.setText(respBean.getData().getCustomizedTrip().getTripDate());
                                mTvHeadTime.setText(respBean.getData().getCustomizedTrip().getCityName());
                                cityId = respBean.getData().getCustomizedTrip().getCityId();
                                //结构数据是否为空判断
                                if (!CommonUtils.isEmpty(respBean.getData().getScenicSpots())) {
                                    //景点列表
                                    mList.clear();
                                    mList.addAll(respBean.getData().getScenicSpots());
                                    //计算出距离
                                    for (int k = 0; k < mList.size(); k++) {
                                        if (!(k == 0)) {
                                            //lat:纬度,lng:经度
                                            String[] location1 = mList.get(k - 1).getCoordinate().split(",");
                                            LatLng latLng1 = new LatLng(Double.valueOf(location1[1]), Double.valueOf(location1[0]));
                                            String[] location2 = mList.get(k).getCoordinate().split(",");
                                            LatLng latLng2 = new LatLng(Double.valueOf(location2[1]), Double.valueOf(location2[0]));
                                            // Distance in metres, stored on the bean rounded to
                                            // two decimals for the row to show.
                                            double dis = AMapUtils.calculateLineDistance(latLng1, latLng2);
                                            mList.get(k).setDistance(CommonUtils.keep2DecimalPlaces2(dis));
                                        }
                                    }
                                } else {
                                    // No spots: the list is emptied and the add-journey footer
                                    // replaces any hotel or car footers from an earlier response.
                                    mList.clear();
                                    mAdapter.removeAllFooterView();
                                    mAdapter.addFooterView(getFootView());

                                }

                                //有无景点都进行的操作
                                if (mList.size() > 0) {
                                    //有景点
                                    mAdapter.removeAllFooterView();
                                    mAdapter.addFooterView(getFootViewHotel());
                                    mAdapter.addFooterView(getFootViewCar());

                                    //酒店信息
                                    if (!CommonUtils.isEmpty(respBean.getData().getHotels())) {
                                        //有酒店
                                        viewLine.setVisibility(View.VISIBLE);
                                        // Only the first hotel in the response is shown.
                                        TripDayListResp.DataBean.HotelsBean hotel = respBean.getData().getHotels().get(0);
                                        addHotelInfo(hotel);
                                    } else {
                                        //没有酒店
                                        hotelId = "";
                                    }
                                    //租车信息
                                    if (!CommonUtils.isEmpty(respBean.getData().getCharteredCars())) {
                                        //有车
                                        // 默认取第一个租车信息
                                        mCarImg.setVisibility(View.VISIBLE);
                                        // Only the first chartered car is shown; the label is
                                        // filled from its seat count and title.
                                        mCarImg.setImageURI(respBean.getData().getCharteredCars().get(0).getCoverImg());
                                        mCarName.setText(String.format(getResources().getString(R.string.charteredCar),
                                                respBean.getData().getCharteredCars().get(0).getCanCarry(),
                                                respBean.getData().getCharteredCars().get(0).getTitle()));

                                    }

                                } else if (!CommonUtils.isEmpty(respBean.getData().getHotels())) {
                                    //没有景点,但是有酒店
                                    mAdapter.removeAllFooterView();
                                    // Without spots but with a hotel, only the hotel footer is
                                    // shown, and its divider is hidden since no rows sit above it.
                                    mAdapter.addFooterView(getFootViewHotel());

                                    viewLine.setVisibility(View.INVISIBLE);
                                    //酒店信息
                                    TripDayListResp.DataBean.HotelsBean hotel = respBean.getData().getHotels().get(0);
                                    addHotelInfo(hotel);

                                } else {
                                    //没有酒店
                                    hotelId = "";
                                }
                                // Refreshes the rows from mList after it was refilled and the
                                // distances set.
                                mAdapter.setNewData(mList);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // After a parsing failure the list is redrawn with whatever mList now
                            // holds.
                            mAdapter.notifyDataSetChanged();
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
     * 生成景点排序并上传
     */
    private void sortTripViewpoint() {
        // Builds one entry per row with its index as the sort value, so three rows give sorts "0",
        // "1" and "2" in the current list order.
        List<SortScenicBean> list = new ArrayList<>();
        SortScenicBean bean = null;
        for (int i = 0; i < mList.size(); i++) {
            bean = new SortScenicBean();
            bean.setCustomizedScheduleId(mList.get(i).getCustomizedScheduleId());
            bean.setSort(String.valueOf(i));
            list.add(bean);
        }
        uploadTripViewpoint(list);
    }

    /**
     * 添加酒店信息
     */
    private void addHotelInfo(TripDayListResp.DataBean.HotelsBean hotel) {
        // Makes the picture and the city line visible, since a freshly inflated hotel footer may
        // not show them.
        mHotelImg.setVisibility(View.VISIBLE);
        mCityLayout.setVisibility(View.VISIBLE);
        mHotelName.setText(hotel.getTitle());
        mHotelCity.setText(hotel.getCityName());
        mHotelImg.setImageURI(hotel.getCoverImg());
        //跳转详情所用hotelId
        hotelId = hotel.getDetailsId();

        // In English mode the separate English title is hidden, and it is shown only for other
        // languages.
        if (ConstConfig.getInstance().getIsEnglish()) {
            mHotelNameEn.setVisibility(View.GONE);
        } else {
            mHotelNameEn.setVisibility(View.VISIBLE);
            mHotelNameEn.setText(hotel.getEnglishTitle());
        }
    }

    /**
     * 景点排序上传
     *
     * @param list
     */
    private void uploadTripViewpoint(List<SortScenicBean> list) {

        // Body is a JSON object holding the trip id and the array of schedule ids with their sort
        // values.
        Map<String, Object> params = new HashMap<>();
        params.put("customizedTripId", customizedTripId);
        params.put("sortSchedulesDtos", JSON.toJSON(list));
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("传值 = "+JSON.toJSON(params).toString());
        OkGo.<String>put("https://api.tourapp.example/DaHanApi/Customized/OwnDesign/sortSchedule")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(AddJourneyActivityV2.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("编辑日程景点 = " + response.body());
                        try {
                            JSONObject mObject = new JSONObject(response.body());
                            // Code 200 reloads the schedule so the rows and the distances between
                            // them follow the new order.
                            if (200 == mObject.optInt("code")) {
                                getMyTripSchedules();
                            } else if (700 == mObject.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code shows the server's message.
                                ToastUtil.showToast(mObject.optString("message"));
                            }
                        } catch (Exception e) {
                            // A body that is not JSON is only logged; the list keeps its dragged
                            // order without a reload.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failure only shows a toast; the dragged order stays on
                        // screen unsaved.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });

    }

}
