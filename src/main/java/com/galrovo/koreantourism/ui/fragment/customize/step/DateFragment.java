/*
 * Shows a trip's days in a left list the user can drag to reorder, tap to select, or open a menu
 * on, and shows the selected day's places in a right list. Each edit goes to the server: reorder
 * and start-date changes through setNewTripList and uploadSortTrip, deletion through
 * deleteTripsDay, adding a day through addOneDay. Each success that these requests handle posts a
 * GetTripsListEvent instead of editing the lists locally. A fresh list comes back through
 * setNewGetList. mTripList is the shared state: changeDayTrip marks the selected day in it, and
 * setNewTripList reads its current order.
 */
package com.galrovo.koreantourism.ui.fragment.customize.step;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.AdjustDateAdapter;
import com.galrovo.koreantourism.adapter.customized.AdjustDateRightAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.bean.customize.SortTripBean;
import com.galrovo.koreantourism.bean.eventbus.GetTripsListEvent;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.popwindow.DateFromThreeDaysLaterPopupV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DateFragment extends BaseFragment {

    /**
     * Both RecyclerViews are filled by ButterKnife in onCreateView and are null again after
     * onDestroyView unbinds them.
     */
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    private AdjustDateAdapter mLeftAdapter;
    private AdjustDateRightAdapter mRightAdapter;
    /**
     * Place names for the selected day, rebuilt by changeDayTrip from that day's cityId.
     */
    private List<String> mRightList = new ArrayList<>();
    /**
     * Index of the day the user last tapped, kept so setNewGetList can reselect the same day after
     * a refresh.
     */
    private int choosePosition = 0;

    // 行程列表
    private List<AllTripListResp.DataBean.CustomizedTripsBean> mTripList = new ArrayList<>();
    private String tripId; //我的行程记录Id
    /**
     * changeDayTrip overwrites this with day 0's date, and the date picker overwrites it too, so
     * setNewTripList always dates days from the latest of these.
     */
    private String tripStartTime; //行程开始时间，以便后面调整日期使用

    /**
     * Set when a drag starts so onItemDragEnd can skip the upload when the item is dropped where
     * it began.
     */
    private int startDragPosition;


    /**
     * Puts the list, trip id and start time into arguments, so the fragment can be recreated from
     * them; the list must be Serializable or putSerializable fails at runtime.
     */
    public static DateFragment newInstance(List<AllTripListResp.DataBean.CustomizedTripsBean> tripList,
                                           String tripId, String tripStartTime) {
        Bundle args = new Bundle();
        args.putSerializable("tripList", (Serializable) tripList);
        args.putString("tripId", tripId);
        args.putString("tripStartTime", tripStartTime);
        DateFragment fragment = new DateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and dark navigation icons on a white navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adjust_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before initData, because initAdapter passes mTripList to the left adapter. It
        // stores the list CommonUtils.deepCopy returns for the "tripList" argument, not the
        // argument itself.
        mTripList = CommonUtils.deepCopy((List<AllTripListResp.DataBean.CustomizedTripsBean>) getArguments().getSerializable("tripList"));
        initData();
        return view;
    }

    private void initData() {
        tripId = getArguments().getString("tripId");
        tripStartTime = getArguments().getString("tripStartTime");

        // Adapters must exist before changeDayTrip, which calls setNewData on both.
        initAdapter();

        // Selects the first day at start, matching the initial choosePosition of 0.
        changeDayTrip(0);
    }

    private void initAdapter() {

        //       条目拖动监听
        OnItemDragListener mItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("开始排序位置 = " + pos);
                startDragPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("结束排序位置 = " + pos);
                // setNewTripList rebuilds the order from mTripList as it stands after the drag, so
                // a drop at the start position sends nothing.
                if (startDragPosition != pos) {
                    setNewTripList();
                }
            }
        };

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvLeft.setLayoutManager(lm);
        // The left adapter is built on mTripList, and changeDayTrip later passes that same list to
        // setNewData.
        mLeftAdapter = new AdjustDateAdapter(mTripList);
        mLeftAdapter.setEnableLoadMore(false);
        //        拖动排序
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mLeftAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRvLeft);
        // Dragging works only after the ItemTouchHelper is both attached to the RecyclerView and
        // handed to the adapter.
        mLeftAdapter.enableDragItem(mItemTouchHelper);
        mLeftAdapter.setOnItemDragListener(mItemDragListener);

        // The footer is the "add day" row; it must be set before the adapter is attached.
        mLeftAdapter.setFooterView(getFootView());
        mRvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the redraw so later refreshes in setNewGetList keep this day
                // selected.
                choosePosition = position;
                changeDayTrip(position);
            }
        });

        mLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first day's menu offers a new start date, since every day's date is
                // derived from the first.
                if (position == 0) { // 第一日显示设置开始时间或者删除
                    showDateDeletePop(view, position);
                } else {
                    showDeletePop(view, position);
                }
            }
        });

        mRvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRightAdapter = new AdjustDateRightAdapter(mRightList);
        mRightAdapter.setEnableLoadMore(false);
        mRvRight.setAdapter(mRightAdapter);
    }

    /**
     * Refills mTripList in place with clear and addAll, so it stays the same list object that
     * changeDayTrip hands to setNewData. The selection is kept when still in range, otherwise
     * reset: with index 3 selected and a new list of 3 days, choosePosition becomes 0.
     */
    public void setNewGetList(List<AllTripListResp.DataBean.CustomizedTripsBean> newList) {
        mTripList.clear();
        mTripList.addAll(CommonUtils.deepCopy(newList));
        if (choosePosition >= mTripList.size()) {
            choosePosition = 0;
            changeDayTrip(0);
        } else {
            changeDayTrip(choosePosition);
        }
        // changeDayTrip leaves the lists alone when no day is left, so both are redrawn empty here.
        if (mTripList.isEmpty()) {
            mLeftAdapter.notifyDataSetChanged();
            mRightList.clear();
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Precondition: position must be below mTripList.size() when the list is not empty, or
     * get(position) throws. Resets every day's chosen flag to 0, sets 1 on the given day, and
     * rebuilds mRightList from that day's cityId.
     */
    private void changeDayTrip(int position) {
        if (!CommonUtils.isEmpty(mTripList)) {
            // 清空日程选中
            for (int i = 0; i < mTripList.size(); i++) {
                mTripList.get(i).setChooseOrNot(0);
            }
            // Re-read on every call, so after a refresh the start date follows whichever day is
            // now first.
            tripStartTime = mTripList.get(0).getTripDate(); //第一天日程的时间作为游记开始时间
            // 选中当前位置
            mTripList.get(position).setChooseOrNot(1);
            mLeftAdapter.setNewData(mTripList);

            // 清空添加好的列表
            mRightList.clear();
            // cityId is a comma-separated list of "x-y" entries, and only the part after the dash
            // is shown. For example, "a-b,c-d" gives [b, d]. Entries without a dash are skipped.
            String allCity = mTripList.get(position).getCityId();
            if (!CommonUtils.isEmpty(allCity)) {
                if (allCity.contains(",")) {
                    String[] allcity = allCity.split(",");
                    // Splitting "," alone gives an empty array, so nothing is added.
                    if (allcity.length > 0) {
                        for (int j = 0; j < allcity.length; j++) {
                            if (allcity[j].contains("-")) {
                                String[] street = allcity[j].split("-");
                                // Only the second piece is kept: "a-b-c" adds just "b".
                                mRightList.add(street[1]);
                            }
                        }
                    }
                } else if (allCity.contains("-")) {
                    String[] street = allCity.split("-");
                    mRightList.add(street[1]);
                }
            }

            mRightAdapter.setNewData(mRightList);
        }
    }

    /**
     * Menu for day 0. With one day it offers only a date change, so the last remaining day cannot
     * be deleted from here. With more days it also offers delete.
     */
    private void showDateDeletePop(View itemView, int listPosition) {
        // Captured before the popup so the date picker opens on day 0's current date.
        final String time = mTripList.get(listPosition).getTripDate();
        if (mTripList.size() == 1) { //如果只有一项
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .offsetY(-30).offsetX(58)
                    .atView(itemView)
                    .asAttachList(new String[]{
                                    getResources().getString(R.string.adjustDate)},
                            new int[0],
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, final String text) {
                                    switch (position) {
                                        case 0:
                                            final DateFromThreeDaysLaterPopupV2 mPopup = (DateFromThreeDaysLaterPopupV2) new XPopup.Builder(getActivity())
                                                    .asCustom(new DateFromThreeDaysLaterPopupV2(getActivity(), time))
                                                    .show();
                                            mPopup.setViewOnclickListener(new DateFromThreeDaysLaterPopupV2.ViewInterface() {
                                                @Override
                                                public void getChildView(String getTime) {
                                                    mPopup.dismiss();

                                                    // The picked date becomes the new start, and
                                                    // setNewTripList re-dates every day from it and
                                                    // uploads the same order.
                                                    tripStartTime = getTime;
                                                    setNewTripList();
                                                }
                                            });
                                            break;
                                    }
                                }
                            }).show();
        } else {
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .offsetY(-30).offsetX(58)
                    .atView(itemView)
                    .asAttachList(new String[]{
                                    getResources().getString(R.string.adjustDate), getResources().getString(R.string.deleteSchedule)},
                            new int[0],
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, final String text) {
                                    switch (position) {
                                        case 0:
                                            final DateFromThreeDaysLaterPopupV2 mPopup = (DateFromThreeDaysLaterPopupV2) new XPopup.Builder(getActivity())
                                                    .asCustom(new DateFromThreeDaysLaterPopupV2(getActivity(), time))
                                                    .show();
                                            mPopup.setViewOnclickListener(new DateFromThreeDaysLaterPopupV2.ViewInterface() {
                                                @Override
                                                public void getChildView(String getTime) {
                                                    mPopup.dismiss();

                                                    tripStartTime = getTime;
                                                    setNewTripList();
                                                }
                                            });
                                            break;
                                        case 1:
                                            //                                                删除第一天
                                            deleteTripsDay(mTripList.get(listPosition).getCustomizedTripId(), mTripList.get(listPosition).getMyTripsId());
                                            break;
                                    }
                                }
                            }).show();
        }
    }

    /**
     * Menu for days after the first. It has a single entry, so any selection deletes the day at
     * listPosition.
     */
    private void showDeletePop(View itemView, int listPosition) {
        new XPopup.Builder(getActivity())
                .hasShadowBg(false)
                .offsetY(-30).offsetX(58)
                .atView(itemView)
                .asAttachList(new String[]{
                                getResources().getString(R.string.deleteSchedule)},
                        new int[0],
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, final String text) {
                                deleteTripsDay(mTripList.get(listPosition).getCustomizedTripId(), mTripList.get(listPosition).getMyTripsId());
                            }
                        }).show();
    }

    private View getFootView() {

        View footView = getLayoutInflater().inflate(R.layout.foot_add_day, (ViewGroup) mRvLeft.getParent(), false);

        LinearLayout addLayout = (LinearLayout) footView.findViewById(R.id.layout_addDay);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches below send the last day's ids: for two or more days the last
                // entry, for one day its only entry. With no days, a toast is shown and no request
                // is made.
                int size = mTripList.size();
                if (size >= 2) {
                    addOneDay(mTripList.get(size - 1).getCustomizedTripId(), mTripList.get(size - 1).getMyTripsId());
                } else if (size == 1) {
                    addOneDay(mTripList.get(0).getCustomizedTripId(), mTripList.get(0).getMyTripsId());
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.chooseDes));
                }
            }
        });

        return footView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The callbacks below still read getActivity() and getResources()
        // when responses arrive.
        unbinder.unbind();
    }


    /**
     * GET with form parameters. It is tagged with this fragment so OkGo can cancel it by tag.
     */
    private void deleteTripsDay(String customizedTripId, String myTripsId) {
        OkGo.<String>get("https://www.trip-planner.example/DaHanApi/Customized/OwnDesign/delTrip")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("userId", SharePrefUtil.getString(getActivity(), "userId", ""))
                .params("customizedTripId", customizedTripId)
                .params("myTripsId", myTripsId)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Posts the refresh event for any successful HTTP response without reading
                        // a code from the body, unlike uploadSortTrip and addOneDay.
                        LogUtils.d("删除日程 = " + response.body());
                        try {
                            GetTripsListEvent getTripsListEvent = new GetTripsListEvent();
                            getTripsListEvent.setGetNewList(1);
                            EventBus.getDefault().post(getTripsListEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Calls super first so StringDialogCallback's own error handling still
                        // runs before the toast.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });

    }

    /**
     * Sends the current order of mTripList as the new schedule. Day and sort are both the 1-based
     * index, and each date is TimeUtil.getSpecifiedDayAfterAddDay applied to tripStartTime with
     * offset i. For cities A, B, C the playCity string is "A-B-C" and the days are 1, 2 and 3,
     * with offsets 0, 1 and 2.
     */
    private void setNewTripList() {
//        手动排完序重新拼接数据请求
        List<SortTripBean> mSortTripList = new ArrayList<>();
        StringBuffer sbTrip = new StringBuffer();
        for (int i = 0; i < mTripList.size(); i++) {
            if (i == 0) {
                sbTrip.append(mTripList.get(i).getCityName());
            } else {
                sbTrip.append("-" + mTripList.get(i).getCityName());
            }

            SortTripBean bean = new SortTripBean();
            bean.setDay(String.valueOf(i + 1));
            bean.setSort(String.valueOf(i + 1));
            bean.setCustomizedTripId(mTripList.get(i).getCustomizedTripId());
            bean.setTripDate(TimeUtil.getSpecifiedDayAfterAddDay(tripStartTime, i));

            mSortTripList.add(bean);
        }

        uploadSortTrip(sbTrip.toString(), mSortTripList);
    }

    /**
     * PUT with a JSON body. sortTripsDtos is the fastjson form of the bean list, placed in an
     * org.json object built from the map. myTripsId comes from the tripId argument, not from any
     * day.
     */
    private void uploadSortTrip(String playCity, List<SortTripBean> mSortTripList) {
        Map<String, Object> mapSort = new HashMap<>();
        mapSort.put("myTripsId", tripId);
        mapSort.put("playCity", playCity);
        mapSort.put("sortTripsDtos", JSON.toJSON(mSortTripList));
        mapSort.put("userId", SharePrefUtil.getString(getActivity(), "userId", ""));

        JSONObject jsonObject = new JSONObject(mapSort);
        OkGo.<String>put("https://www.trip-planner.example/DaHanApi/Customized/OwnDesign/sortTrip")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("排序結果 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // 200 refreshes through the event and 700 sends the user to login. Any
                            // other code shows the server's message. A body that is not JSON is
                            // printed and dropped, so no toast appears.
                            if (200 == object.optInt("code")) {
                                GetTripsListEvent getTripsListEvent = new GetTripsListEvent();
                                getTripsListEvent.setGetNewList(1);
                                EventBus.getDefault().post(getTripsListEvent);
                            } else if (700 == object.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(object.optString("message"));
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
     * Asks the server to add a day next to the given one. On code 200 the server's message is
     * shown and the same refresh event is posted as after a reorder.
     */
    private void addOneDay(String customizedTripId, String myTripsId) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("customizedTripId", customizedTripId);
        mapParams.put("myTripsId", myTripsId);
        mapParams.put("userId", SharePrefUtil.getString(getActivity(), "userId", ""));
        JSONObject jsonObject = new JSONObject(mapParams);

        OkGo.<String>post("https://www.trip-planner.example/DaHanApi/Customized/OwnDesign/addDaySchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Codes are handled as in uploadSortTrip, except that a success also shows
                        // the server's message.
                        LogUtils.d("添加一天 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (200 == object.optInt("code")) {
                                ToastUtil.showToast(object.optString("message"));
                                GetTripsListEvent getTripsListEvent = new GetTripsListEvent();
                                getTripsListEvent.setGetNewList(1);
                                EventBus.getDefault().post(getTripsListEvent);
                            } else if (700 == object.optInt("code")) {
                                ToastUtil.showToast("" + getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(object.optString("message"));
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
