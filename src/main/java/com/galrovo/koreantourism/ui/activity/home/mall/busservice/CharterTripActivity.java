/*
 * Builds a day-by-day charter bus itinerary from the start and end dates in the launching intent.
 * It shows the days in a draggable list with an add-a-day footer, and each day can be given a
 * route of cities. Tapping a row stores its position in choosePosition and opens the city chooser.
 * The chosen cities come back either as an activity result or as an "autoCity" EventBus event, and
 * both paths write into the row at that position. Drag, add-day and the edit menu all change or
 * replace mTripList and then pass it back to the adapter with setNewData. HawkUtil carries the
 * list to the edit screen and back, and the submit button hands the list and passenger counts to
 * the vehicle-type screen.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.CharterTripAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CharterTripActivity extends BaseActivity {
    @BindView(R.id.tb_charter_trip)
    TitleBar mTbCharterTrip;
    @BindView(R.id.rv_charter_trip)
    RecyclerView mRvCharterTrip;
    @BindView(R.id.tv_choose_car_type)
    TextView mTvChooseCarType;
    private CharterTripAdapter mCharterTripAdapter;
    /**
     * One entry per itinerary day, in display order, where index 0 is day D1; the adapter is built
     * around this list and every change is followed by setNewData.
     */
    private List<CharterAutoBean> mTripList = new ArrayList<>();
    private List<PlanCityListResp> mChooseList = new ArrayList<>();
    /**
     * firstDayStr keeps the yyyy-MM-dd date of the first row so dates can be reassigned after a
     * drag; countDay is the running date cursor while the first rows are built; the ChooseCity
     * strings hold the last selection joined with - and ,.
     */
    private String firstDayStr, ChooseStartTime, ChooseEndTime, ChooseCityNameStr, ChooseCityIdStr, countDay;
    /**
     * choosePosition is the row tapped last, and a city selection that arrives later is written
     * into that row.
     */
    private int youngNo, adultNo, choosePosition;
    /**
     * REQUESTCODE is checked when a city result returns; AUTOCODE is the request code used to
     * launch the edit screen.
     */
    private static final int REQUESTCODE = 1;
    private static final int AUTOCODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_trip);
        // Binding must come before initData, which uses the title bar and RecyclerView fields;
        // EventBus registration lets onMyEvent receive city and list events while the screen
        // exists.
        ButterKnife.bind(this);
        //开启EventBus
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        //标题栏
        mTbCharterTrip.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //关闭页面
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //菜单
                initMenu(v);
            }
        });

        //获取旅行日期
        youngNo = getIntent().getExtras().getInt("youngNo");
        // Bundle.getInt returns 0 when a key is absent, so missing passenger counts become 0; both
        // dates are parsed below with the yyyy-MM-dd pattern.
        adultNo = getIntent().getExtras().getInt("adultNo");
        ChooseStartTime = getIntent().getExtras().getString("ChooseStartTime");
        ChooseEndTime = getIntent().getExtras().getString("ChooseEndTime");
        // countDay starts at the first travel day and moves forward one day for each row built.
        countDay = ChooseStartTime;
        //适配器
        initAdapter();

        //按旅行日期逐天生成行程
        int day = TimeUtil.getDateGapCount(ChooseStartTime, ChooseEndTime);
        LogUtils.d("day=" + day);
        // The loop runs day + 1 times so both ends get a row: a gap of 2 builds three rows, D1, D2
        // and D3.
        for (int i = 0; i < day + 1; i++) {
            CharterAutoBean autoBean = new CharterAutoBean();
            // Each row stores its date twice, the full yyyy-MM-dd form for date arithmetic and the
            // MM-dd form for display.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(countDay);  // 设置时间格式
            } catch (ParseException e) {
                e.printStackTrace();
            }
            autoBean.setDayYearStr(countDay);
            // Day labels are 1-based, so row i is labelled D(i+1).
            autoBean.setDayNoStr("D" + (i + 1));
            autoBean.setDayStr(simpleDateFormat.format(date));
            // City fields start empty and the flag false; a later city choice fills them.
            autoBean.setCityIdStr("");
            autoBean.setCityStr("");
            autoBean.setFlag(false);
            mTripList.add(autoBean);
            countDay = TimeUtil.getSpecifiedDayAfter(countDay);
        }
        // Remembers the first date so a drag can reassign dates starting from it.
        firstDayStr = mTripList.get(0).getDayYearStr();
        mCharterTripAdapter.setNewData(mTripList);

    }

    //rv适配器
    private void initAdapter() {
        LinearLayoutManager mLinerLayoutManager = new LinearLayoutManager(this);
        //设置线性显示
        mLinerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCharterTrip.setLayoutManager(mLinerLayoutManager);
        // The adapter receives the same list instance, and the add-a-day footer is attached before
        // setAdapter.
        mCharterTripAdapter = new CharterTripAdapter(this, mTripList);
        mCharterTripAdapter.setEnableLoadMore(false);
        View foot_view = getFootView();
        mCharterTripAdapter.addFooterView(foot_view);
        mRvCharterTrip.setAdapter(mCharterTripAdapter);

        mCharterTripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is stored here; the row is updated when cities arrive through
                // onActivityResult or onMyEvent, which both write into mTripList at
                // choosePosition.
                choosePosition = position;
                gotoActivity(CharterChooseCityActivity.class);
            }
        });

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                //这里重置day
                String oldTime = firstDayStr;
                // The drag helper has reordered the adapter's data, but each row still carries its
                // old date. Dates and labels are therefore reassigned in list order from
                // firstDayStr, one day per row, while the city fields move with their row. Moving
                // the last of three rows to the top makes it D1 with the first date.
                for (int i = 0; i < mTripList.size(); i++) {
                    CharterAutoBean autoBean = mTripList.get(i);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                    Date date = null;
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(oldTime);  // 设置时间格式
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    autoBean.setDayYearStr(oldTime);
                    autoBean.setDayNoStr("D" + (i + 1));
                    autoBean.setDayStr(simpleDateFormat.format(date));
                    oldTime = TimeUtil.getSpecifiedDayAfter(oldTime);
                }
                firstDayStr = mTripList.get(0).getDayYearStr();
                // The reordered list is saved through HawkUtil so the saved copy matches what is
                // shown.
                HawkUtil.getInstance().saveCarTripList(mTripList);
                mCharterTripAdapter.setNewData(mTripList);
                LogUtils.d("drag=" + mTripList.size());
            }
        };
        // Dragging needs the ItemTouchHelper attached to the RecyclerView and the same helper
        // passed to enableDragItem; the listener then gets the end of each move.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mCharterTripAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvCharterTrip);
        // 开启拖动
        mCharterTripAdapter.enableDragItem(itemTouchHelper);
        mCharterTripAdapter.setOnItemDragListener(listener);


    }

    private View getFootView() {
        // Inflated with the RecyclerView's parent as root but not attached, so the footer gets
        // layout params while the adapter adds it itself.
        View inflate = getLayoutInflater().inflate(R.layout.foot_add_day, (ViewGroup) mRvCharterTrip.getParent(), false);
        LinearLayout layout_addDay = inflate.findViewById(R.id.layout_addDay);
        layout_addDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //点击新增一天
                    CharterAutoBean autoBean = new CharterAutoBean();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
                    // The new day follows the last row's date, so an added day continues from the
                    // current end of the list; reading index size - 1 needs at least one row.
                    String dayStr = TimeUtil.getSpecifiedDayAfter(mTripList.get(mTripList.size() - 1).getDayYearStr());
                    Date date = null;
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(dayStr);  // 设置时间格式
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The label is size + 1 because the row is appended after the existing
                    // entries, so with three rows it becomes D4.
                    autoBean.setDayNoStr("D" + (mTripList.size() + 1));
                    autoBean.setDayStr(simpleDateFormat.format(date));
                    autoBean.setDayYearStr(dayStr);
                    autoBean.setCityIdStr("");
                    autoBean.setCityStr("");
                    // The new row is flagged true if any existing row is flagged, which matches
                    // onMyEvent setting every row's flag once a city is chosen.
                    boolean isFlag = false;
                    for (CharterAutoBean bean : mTripList) {
                        if (bean.isFlag()) {
                            isFlag = true;
                        }
                    }
                    if (isFlag) {
                        autoBean.setFlag(true);
                    } else {
                        autoBean.setFlag(false);
                    }
                    mTripList.add(autoBean);
                    mCharterTripAdapter.setNewData(mTripList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode and the requestCode is checked inside each case: result 1
        // from the AUTOCODE launch reloads the list, and result 2 from a REQUESTCODE launch
        // carries cities.
        switch (resultCode) {
            case 1:
                if (requestCode == AUTOCODE) {
                    // The edit screen's changes come back through HawkUtil rather than the intent,
                    // and mTripList is replaced by the loaded list.
                    mTripList = HawkUtil.getInstance().getCarTripList();
                    mCharterTripAdapter.setNewData(mTripList);
                    try {
                        LogUtils.d("receive list size=" + mTripList.size());
                    } catch (Exception e) {

                    }
                }
                break;
            case 2:
                if (requestCode == REQUESTCODE) {
                    // Expects a serializable list of cities under the CityList extra.
                    mChooseList = (List<PlanCityListResp>) data.getSerializableExtra("CityList");
                    //替右侧图标
                    if (mChooseList.size() > 0) {
                        // Names are joined with - and ids with , and then the trailing separator
                        // is cut, so cities A and B give A-B and ids 3 and 7 give 3,7; the size
                        // check keeps substring off an empty buffer.
                        StringBuffer cityIdBuffer = new StringBuffer();
                        StringBuffer cityNameBuffer = new StringBuffer();
                        for (PlanCityListResp bean : mChooseList) {
                            cityNameBuffer.append(bean.getCityName());
                            cityNameBuffer.append("-");
                            cityIdBuffer.append(bean.getCityId());
                            cityIdBuffer.append(",");
                        }
                        //去除最后的 - 或者 ,
                        ChooseCityNameStr = cityNameBuffer.substring(0, cityNameBuffer.length() - 1);
                        ChooseCityIdStr = cityIdBuffer.substring(0, cityIdBuffer.length() - 1);
                        //选择城市返回
                        mTripList.get(choosePosition).setCityStr(ChooseCityNameStr);
                        mTripList.get(choosePosition).setCityIdStr(ChooseCityIdStr);
                        LogUtils.d("选择城市=" + mChooseList.size() + ";city-->" + ChooseCityNameStr + ";cityid-->" + ChooseCityIdStr);
                        //rv
                        mCharterTripAdapter.setNewData(mTripList);
                        // Once a city is set, the right icon changes and the submit button becomes
                        // visible.
                        mTbCharterTrip.setRightIcon(ContextCompat.getDrawable(this, R.drawable.trip_share2));
                        mTvChooseCarType.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    //弹出菜单
    public void initMenu(View v) {
        // Shows a one-entry pop-up anchored to the tapped title-bar view. Choosing the edit entry
        // saves the current list through HawkUtil, which is how the edit screen gets it, and then
        // launches that screen under AUTOCODE.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .offsetX(38)
                .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{getResources().getString(R.string.edit_journey)},
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                //编辑
                                if (position == 0) {
                                    Intent intent = new Intent(CharterTripActivity.this, EditAutoServiceActivity.class);
                                    HawkUtil.getInstance().saveCarTripList(mTripList);
                                    LogUtils.d("save=" + mTripList.size());
                                    startActivityForResult(intent, AUTOCODE);
                                }
                            }
                        }).show();
    }

    /**
     * Unregisters from EventBus, matching the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        //关闭EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The submitted start date is the date of the first row in list order that has a city, or
     * empty if none has one. The end date is the one received at launch, even after days are
     * added.
     */
    @OnClick(R.id.tv_choose_car_type)
    public void onViewClicked() {
        //提交生成车辆服务
        Bundle bundle = new Bundle();
        String startTimeStr = "";
        if (mTripList.size() > 0) {
            for (CharterAutoBean bean : mTripList) {
                if (!CommonUtils.isEmpty(bean.getCityStr())) {
                    startTimeStr = bean.getDayYearStr();
                    break;
                }
            }
        }
        bundle.putString("ChooseStartTime", startTimeStr);
        bundle.putString("ChooseEndTime", ChooseEndTime);
        bundle.putInt("youngNo", youngNo);
        bundle.putInt("adultNo", adultNo);
        // mTripList is passed as a Serializable, so its elements must be serializable for the
        // bundle to be written.
        bundle.putSerializable("TripList", (Serializable) mTripList);
        LogUtils.d("mTripList == " + mTripList.size());
        gotoActivity(SelectModelsActivity.class, bundle, false);
    }

    /**
     * EventBus接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        // Runs on the main thread. An autoCity event applies its city list to the row at
        // choosePosition, as onActivityResult does, and also flags every row; a tripList event
        // replaces mTripList with the edited list.
        if ("autoCity".equals(messageEvent.getType())) {
            try {
                mChooseList = (List<PlanCityListResp>) messageEvent.getMessage();
                LogUtils.d("选择城市" + mChooseList.size());
                //替右侧图标
                if (mChooseList.size() > 0) {
                    StringBuffer cityIdBuffer = new StringBuffer();
                    StringBuffer cityNameBuffer = new StringBuffer();
                    for (PlanCityListResp bean : mChooseList) {
                        cityNameBuffer.append(bean.getCityName());
                        cityNameBuffer.append("-");
                        cityIdBuffer.append(bean.getCityId());
                        cityIdBuffer.append(",");
                        LogUtils.d("城市" + bean.getCityName() + ";" + bean.getCityId());
                    }
                    //去除最后的 -
                    ChooseCityNameStr = cityNameBuffer.substring(0, cityNameBuffer.length() - 1);
                    ChooseCityIdStr = cityIdBuffer.substring(0, cityIdBuffer.length() - 1);
                    //选择城市返回
                    LogUtils.d("choose城市-->" + ChooseCityNameStr + " &&& " + ChooseCityIdStr);
                    mTripList.get(choosePosition).setCityStr(ChooseCityNameStr);
                    mTripList.get(choosePosition).setCityIdStr(ChooseCityIdStr);
                    // Every row's flag is set, not only the chosen row, and the add-day footer
                    // copies this state to new rows.
                    for (CharterAutoBean bean : mTripList) {
                        bean.setFlag(true);
                    }
                    //rv
                    mCharterTripAdapter.setNewData(mTripList);
                    mTbCharterTrip.setRightIcon(ContextCompat.getDrawable(this, R.drawable.trip_share2));
                    mTvChooseCarType.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            //编辑X返回
        } else if ("tripList".equals(messageEvent.getType())) {
            // Replaces the list reference, so later drags, added days and submits use the new
            // list.
            mTripList = (List<CharterAutoBean>) messageEvent.getMessage();
            mCharterTripAdapter.setNewData(mTripList);
        }
    }
}
