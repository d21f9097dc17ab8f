/*
 * Shows a customized trip as a list of days on the left and the chosen day's scheduled stops on
 * the right. Tapping a day fills the right list from that day's schedule entries. Dragging a stop
 * to a new place uploads the new order, and a long press offers to delete the stop on the server.
 * Both server calls post a GetTripsListEvent on success, and a refreshed day list comes back
 * through setNewGetList, which keeps the chosen day when it still exists. The adapters are built
 * in onCreateView, so onLazyInitView and setNewGetList must run after it.
 */
package com.galrovo.koreantourism.ui.fragment.customize.step;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.AdjustScheduleRightAdapter;
import com.galrovo.koreantourism.adapter.customized.ScheduleAdapter;
import com.galrovo.koreantourism.adapter.customized.SortScenicBean;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.bean.customize.HaveChooseScenic;
import com.galrovo.koreantourism.bean.eventbus.GetTripsListEvent;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.step2.EditTripActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 时间安排【按天时间排序】
 */
public class ScheduleFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the view
     * references.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;

    private ScheduleAdapter mLeftAdapter;
    private AdjustScheduleRightAdapter mRightAdapter;

    /**
     * Both hold the chosen day's values and are set only in changeDayTrip, so they stay null until
     * a non-empty day list has been shown; the delete and sort requests and deleteChooseScenicId
     * read them.
     */
    private String customizedTripId, day;
    /**
     * Index into mLeftList of the chosen day; setNewGetList resets it to 0 when the new list is
     * empty or shorter than this index.
     */
    private int choosePosition = 0;//标记选择位置，与动态更改标签数据时有关
    /**
     * Compared with the drop position in onItemDragEnd, so a stop dropped back where it started
     * sends no request.
     */
    private int startDragPosition;//标记长按开始拖动的位置

    /**
     * mLeftList is replaced in onCreateView and later only cleared and refilled, so the left
     * adapter built on it keeps working; mRightList is likewise the list handed to the right
     * adapter and is only cleared and refilled.
     */
    private List<AllTripListResp.DataBean.CustomizedTripsBean> mLeftList = new ArrayList<>();
    private List<AllTripListResp.DataBean.CustomizedTripsBean.CustomizedScheduleDtosBean> mRightList = new ArrayList<>();

    /**
     * The day list travels in the arguments Bundle as a Serializable, so the list passed in must
     * be a serializable type such as ArrayList, or the cast fails here.
     */
    public static ScheduleFragment newInstance(List<AllTripListResp.DataBean.CustomizedTripsBean> mTripsList) {
        Bundle args = new Bundle();
        args.putSerializable("tripList", (Serializable) mTripsList);
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets dark status-bar text plus a white navigation bar with dark icons, to suit the
     * fragment's light background.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
//		状态栏字体是深色，不写默认为亮色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adjust_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come before initData, because initAdapter builds the left adapter on whatever
        // mLeftList holds at that moment.
        mLeftList = CommonUtils.deepCopy((List<AllTripListResp.DataBean.CustomizedTripsBean>) getArguments().getSerializable("tripList"));

        initData();
        return view;
    }

    private void initData() {
        initAdapter();
    }

    /**
     * Runs when the fragment is first shown, loading the day list and selecting the first day; the
     * adapters it uses already exist from onCreateView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mLeftAdapter.setNewData(mLeftList);
        changeDayTrip(0);
    }

    /**
     * 根据最新的行程天数清单来更新
     */
    public void setNewGetList(List<AllTripListResp.DataBean.CustomizedTripsBean> mTripsList) {
        // The incoming list is copied before use, so changing chooseOrNot flags here works on this
        // fragment's own objects. Example: with day index 3 chosen and a new list of 2 days,
        // choosePosition falls back to 0 and the first day is shown. With an empty list both sides
        // are cleared, but customizedTripId and day keep their last values.
        mLeftList.clear();
        mLeftList.addAll(CommonUtils.deepCopy(mTripsList));
        if (mLeftList.isEmpty()) {
            choosePosition = 0;
            mLeftAdapter.notifyDataSetChanged();
            mRightList.clear();
            mRightAdapter.notifyDataSetChanged();
        } else if (choosePosition >= mLeftList.size()) {
            choosePosition = 0;
            changeDayTrip(0);
        } else {
            changeDayTrip(choosePosition);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The left list is a plain clickable day list; the right list gets drag-to-reorder and
        // long-press-to-delete.
        mRvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLeftAdapter = new ScheduleAdapter(mLeftList);
        mLeftAdapter.setEnableLoadMore(false);
        mRvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembering the tapped index lets setNewGetList show the same day again after a
                // refresh.
                choosePosition = position;
                changeDayTrip(position);
            }
        });

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                startDragPosition = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Only a real move triggers an upload; dragging from index 2 and dropping at index
                // 2 sends nothing.
                if (startDragPosition != pos) {
                    sortTripViewpoint();
                }
            }
        };

        LinearLayoutManager man = new LinearLayoutManager(getActivity());
        man.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRight.setLayoutManager(man);
        mRightAdapter = new AdjustScheduleRightAdapter(mRightList);
        mRightAdapter.setEnableLoadMore(false);
        // ItemTouchHelper drives the drag through the adapter's callback. sortTripViewpoint reads
        // mRightList, the list the adapter holds, so it sees the order left by the drag.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mRightAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRvRight);

        mRightAdapter.enableDragItem(mItemTouchHelper);
        mRightAdapter.setOnItemDragListener(onItemDragListener);

        mRvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks for confirmation before deleting; OK deletes the stop at the long-pressed
                // position using its detailsId.
                MessageDialog.show(((EditTripActivity) getActivity()), "", getResources().getString(R.string.if_delete_choose)
                        , getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel))
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteSchedule(mRightList.get(position).getDetailsId());
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {

                        return false;
                    }
                });
                return false;
            }
        });
    }


    /**
     * 时间安排左侧选择每日行程改变右侧景点显示
     */
    private void changeDayTrip(int currentPosition) {
        // Clears every day's chooseOrNot flag and then sets the chosen one to 1, so exactly one
        // day is marked. Example: choosing index 1 of three days gives flags 0, 1, 0, and the
        // right side shows that day's schedule entries, or nothing if it has none. The trip id is
        // also copied into ConstConfig.customizedTripId. currentPosition must be below the list
        // size; setNewGetList makes sure of this before calling.
        if (!CommonUtils.isEmpty(mLeftList)) {
            for (int i = 0; i < mLeftList.size(); i++) {
                mLeftList.get(i).setChooseOrNot(0);
            }
            customizedTripId = mLeftList.get(currentPosition).getCustomizedTripId();
            ConstConfig.customizedTripId = customizedTripId;
            day = mLeftList.get(currentPosition).getDay();
            mLeftList.get(currentPosition).setChooseOrNot(1);
            mLeftAdapter.setNewData(mLeftList);
            // Cleared first so the previous day's stops don't stay on screen when the new day has
            // none.
            mRightList.clear();
            if (!CommonUtils.isEmpty(mLeftList.get(currentPosition).getCustomizedScheduleDtos())) {
                mRightList.addAll(mLeftList.get(currentPosition).getCustomizedScheduleDtos());
            }
            mRightAdapter.setNewData(mRightList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 删除日程下某一个景点接口
     */
    private void deleteSchedule(String detailsIds) {
        // Sends a GET with the current trip id and the stop's id, plus the selected language and
        // the stored bearer token as headers. Code 200 updates the locally saved choices and asks
        // for a new list, code 700 means the token is not accepted and opens login, and any other
        // code shows the server message. A body that fails to parse is only printed.
        OkGo.<String>get("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/delSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .params("customizedTripId", customizedTripId)
                .params("detailsIds", detailsIds)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除日程下景点 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (200 == object.optInt("code")) {
                                // The detailsId that was just deleted is also used as the scenic
                                // id to remove from the local choices.
                                deleteChooseScenicId(detailsIds);
                                GetTripsListEvent messageEvent = new GetTripsListEvent();
                                // A value of 1 marks the event as a request to fetch the trip list
                                // again.
                                messageEvent.setGetNewList(1);//获取新的列表
                                EventBus.getDefault().post(messageEvent);
                            } else if (700 == object.optInt("code")) {
                                ToastUtil.showToast(getActivity().getResources().getString(R.string.token_error) + "");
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
     * 从保存到本地的已选景点中删除指定景点
     */
    private void deleteChooseScenicId(String scenicId) {
        // Finds the first saved record whose day equals the current day, splits its
        // comma-separated scenic ids, drops the matching id and joins the rest again. Example:
        // "12,34,56" with "34" removed becomes "12,56". A record left with no ids keeps an empty
        // string and is not removed, and the list is saved back even when nothing matched.
        List<HaveChooseScenic> mHaveChooseScenic = HawkUtil.getInstance().getHaveChooseScenic();
        if (!CommonUtils.isEmpty(mHaveChooseScenic)) {
            for (int i = 0; i < mHaveChooseScenic.size(); i++) {
                if (day.equals(mHaveChooseScenic.get(i).getDay())) {
                    String[] scenicArr = mHaveChooseScenic.get(i).getScenicSpotId().split(",");
                    List<String> scenicList = new ArrayList<>(Arrays.asList(scenicArr));
                    for (int j = 0; j < scenicList.size(); j++) {
                        if (scenicId.equals(scenicList.get(j))) {
                            scenicList.remove(j);
                        }
                    }
                    StringBuffer buffer = new StringBuffer();
                    for (int k = 0; k < scenicList.size(); k++) {
                        if (k == 0) {
                            buffer.append(scenicList.get(k));
                        } else {
                            buffer.append("," + scenicList.get(k));
                        }
                    }
                    if (buffer.length() > 0) {
                        mHaveChooseScenic.get(i).setScenicSpotId(buffer.toString());
                    } else {
                        mHaveChooseScenic.get(i).setScenicSpotId("");
                    }
                    // Only one record per day is edited; the loop stops at the first record for
                    // this day.
                    break;
                }
            }
        }
        HawkUtil.getInstance().saveHaveChooseScenic(mHaveChooseScenic);
        LogUtils.d("已选景点 = " + JSON.toJSON(mHaveChooseScenic).toString());
    }

    /**
     * 行程页重新排序后触发请求接口
     */
    private void sortTripViewpoint() {
        // Gives each stop a 1-based sort value in its current on-screen order. Example: after
        // dragging, the order B, A, C sends B as "1", A as "2" and C as "3".
        List<SortScenicBean> sortScenicList = new ArrayList<>();
        for (int i = 0; i < mRightList.size(); i++) {
            SortScenicBean sortScenicBean = new SortScenicBean();
            sortScenicBean.setCustomizedScheduleId(mRightList.get(i).getCustomizedScheduleId());
            sortScenicBean.setSort(String.valueOf(i + 1));
            sortScenicList.add(sortScenicBean);
        }
        uploadTripViewpoint(sortScenicList);
    }

    /**
     * 上传行程Viewpoint
     */
    private void uploadTripViewpoint(List<SortScenicBean> sortScenicList) {
        // The body is a JSON object holding customizedTripId and sortSchedulesDtos; fastjson turns
        // the sort beans into a JSON array, and org.json wraps the map.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("customizedTripId", customizedTripId);
        hashMap.put("sortSchedulesDtos", JSON.toJSON(sortScenicList));
        JSONObject json = new JSONObject(hashMap);
        LogUtils.d("传值 = " + JSON.toJSON(hashMap).toString());
        // Sent as a PUT with the same language and bearer-token headers as the delete call. On
        // code 200 it shows the server message and posts the same refresh event; the other codes
        // are handled the same way as in deleteSchedule.
        OkGo.<String>put("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/sortSchedule")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .upJson(json)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("编辑日程景点 = " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (200 == object.optInt("code")) {
                                ToastUtil.showToast(object.optString("message"));
                                GetTripsListEvent messageEvent = new GetTripsListEvent();
                                messageEvent.setGetNewList(1);//获取新的列表
                                EventBus.getDefault().post(messageEvent);

                            } else if (700 == object.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.token_error) + "");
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
