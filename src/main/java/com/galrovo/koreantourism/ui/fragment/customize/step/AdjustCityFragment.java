/*
 * Edits the city order of one day in a customized trip, shown as two lists: days on the left and
 * the selected day's cities on the right. Picking a day parses its "id-name,id-name" city string
 * into the right list. Dragging, deleting or adding a city rebuilds the full string and a
 * dash-joined title, then sends them with the selected day's id in a PUT. On success it posts a
 * GetTripsListEvent instead of changing its own lists; setNewGetList is the entry point for
 * replacing the days afterwards. onCreateView must create the adapters before onLazyInitView fills
 * them.
 */
package com.galrovo.koreantourism.ui.fragment.customize.step;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.AdjustCityAdapter;
import com.galrovo.koreantourism.adapter.customized.AdjustCityRightAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.eventbus.GetTripsListEvent;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddCityNoHeaderActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.EditTripActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能描述：调整城市顺序
 **/
public class AdjustCityFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared by the unbinder in onDestroyView,
     * so neither list view is usable outside that span.
     */
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private AdjustCityAdapter mLeftAdapter;
    private AdjustCityRightAdapter mRightAdapter;

    /**
     * Day entries from the arguments, replaced in onCreateView before the left adapter is built;
     * after that it is only cleared and refilled in place, so the adapter keeps showing this same
     * instance.
     */
    private List<AllTripListResp.DataBean.CustomizedTripsBean> mLeftList = new ArrayList<>();
    /**
     * Cities of the selected day, rebuilt by changeDayTrip. The right adapter holds this same
     * instance, so drag reordering is applied to it, and the sort methods read the current order
     * from here.
     */
    private List<CityCommonList> mRightList = new ArrayList<>();

    /**
     * Index of the selected day, kept across setNewGetList as long as it is still in range.
     */
    private int choosePosition = 0;

    /**
     * Set by changeDayTrip for the selected day and sent by uploadCitySort, so every upload
     * targets whichever day was last shown.
     */
    private String customizedTripId;//定制日程ID
    private String tripId;//我的行程ID

    /**
     * Recorded when a drag starts and compared on drop to decide whether anything moved.
     */
    private int startDragPosition;//起始拖拽位置

    /**
     * The list goes into the Bundle through a Serializable cast, so it must be a serializable
     * implementation such as ArrayList, otherwise the cast throws ClassCastException.
     */
    public static AdjustCityFragment newInstance(List<AllTripListResp.DataBean.CustomizedTripsBean> tripList,String tripId) {
        Bundle args = new Bundle();

        args.putSerializable("tripList", (Serializable) tripList);
        args.putString("tripId",tripId);

        AdjustCityFragment fragment = new AdjustCityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_adjust_city, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        tripId = getArguments().getString("tripId");
        mLeftList = CommonUtils.deepCopy((List<AllTripListResp.DataBean.CustomizedTripsBean>) getArguments().getSerializable("tripList"));

        // Builds both adapters here, because onLazyInitView calls mLeftAdapter and changeDayTrip
        // uses mRightAdapter.
        initData();
        return view;
    }

    private void initData() {
        //绑定rv与adapter
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the days and selects the first one, which fills the right list and sets
        // customizedTripId.
        mLeftAdapter.setNewData(mLeftList);
        changeDayTrip(0);
    }

    /**
     * Keeps the current selection when it still exists in the new list. For example, with the
     * third of four days selected and a new list of two days, choosePosition 2 is out of range, so
     * it falls back to day 0.
     */
    public void setNewGetList(List<AllTripListResp.DataBean.CustomizedTripsBean> getList) {
        mLeftList.clear();
        mLeftList.addAll(CommonUtils.deepCopy(getList));

        if (choosePosition >= mLeftList.size()) {
            choosePosition = 0;
            changeDayTrip(0);
        } else {
            changeDayTrip(choosePosition);
        }
        // changeDayTrip leaves the lists alone when no day is left, so both are redrawn empty here.
        if (mLeftList.isEmpty()) {
            mLeftAdapter.notifyDataSetChanged();
            mRightList.clear();
            mRightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request started from the footer; 101 is the result code this
        // fragment accepts from the city picker, whose data must then carry a "chooseCity" extra.
        if (requestCode == 100 && resultCode == 101) {
            PlanCityListResp cityBean = (PlanCityListResp) data.getSerializableExtra("chooseCity");
            LogUtils.d("选择城市 = " + cityBean.getCityName() + "-" + cityBean.getCityId());
            //在城市后面添加-上传城市排序
            sortTripCity(cityBean.getCityName(), cityBean.getCityId());
        }
    }

    //绑定rv与adapter
    private void initAdapter() {
        mRvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLeftAdapter = new AdjustCityAdapter(mLeftList);
        mLeftAdapter.setEnableLoadMore(false);
        mRvLeft.setAdapter(mLeftAdapter);
        // Tapping a day stores its index so a later setNewGetList can keep the same day selected.
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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
                // Dropping an item back where it started sends nothing; otherwise the order now in
                // mRightList is uploaded.
                if (startDragPosition != pos) {
                    sortTripCity();
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRight.setLayoutManager(linearLayoutManager);
        //adapter
        mRightAdapter = new AdjustCityRightAdapter(mRightList);
        mRightAdapter.setEnableLoadMore(false);

        // The drag callback works on mRightAdapter, whose data is mRightList, so a drag moves
        // entries inside mRightList itself.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mRightAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvRight);
        mRightAdapter.enableDragItem(itemTouchHelper);//开启拖曳功能
        mRightAdapter.setOnItemDragListener(onItemDragListener);
        //添加footView
        View footView = getFootView();
        // The footer is the add-city button; it belongs to the adapter, not to mRightList, so it
        // is never part of the uploaded string.
        mRightAdapter.addFooterView(footView);

        mRvRight.setAdapter(mRightAdapter);


        mRightAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // A day must keep at least one city, so deleting the last one only shows a notice
                // and sends nothing.
                if (mRightList.size() == 1) {
                    MessageDialog.show((EditTripActivity) getActivity(), "", getResources().getString(R.string.onlyOneCity), getResources().getString(R.string.iKnow));
                } else {
                    MessageDialog.show((EditTripActivity) getActivity(), "", getResources().getString(R.string.if_delete_choose), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The city is not removed locally; the string is rebuilt without that
                            // position and the list is redrawn only when new data arrives.
                            sortTripCity(position);
                            return false;
                        }
                    }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * 点击天数展示相关城市
     *
     * @param position
     */
    private void changeDayTrip(int position) {
        // With no days there is nothing to select, and get(position) below would fail.
        if (CommonUtils.isEmpty(mLeftList))
            return;

        // Clears every flag first so only the tapped day is shown as chosen.
        for (int i = 0; i < mLeftList.size(); i++) {
            mLeftList.get(i).setChooseOrNot(0);
        }
        customizedTripId = mLeftList.get(position).getCustomizedTripId();
        mLeftList.get(position).setChooseOrNot(1);

        mLeftAdapter.notifyDataSetChanged();

        mRightList.clear();
        //显示相关城市
        String cityCommons = mLeftList.get(position).getCityId();

        // Example: "11-Seoul,12-Busan" gives (11, Seoul) and (12, Busan), while "11-Seoul" alone
        // takes the else branch. Every pair needs a "-" between id and name; a single entry without
        // one is skipped.
        if (!CommonUtils.isEmpty(cityCommons)) {
            if (cityCommons.contains(",")) {
                String[] cityIds = cityCommons.split(",");
                if (cityIds.length > 0) {
                    for (int i = 0; i < cityIds.length; i++) {
                        CityCommonList entity = new CityCommonList();
                        String[] cityInfo = cityIds[i].split("-");
                        entity.setCityId(cityInfo[0]);
                        entity.setCityName(cityInfo[1]);
                        mRightList.add(entity);
                    }
                }
            } else if (cityCommons.contains("-")) {
                String[] cityInfo = cityCommons.split("-");
                CityCommonList entity = new CityCommonList();
                entity.setCityId(cityInfo[0]);
                entity.setCityName(cityInfo[1]);
                mRightList.add(entity);
            }
        }
        // Hands the adapter the same instance, keeping mRightList and the adapter's data one list
        // for later drags and sorts.
        mRightAdapter.setNewData(mRightList);
    }

    /**
     * 添加FootView
     */
    private View getFootView() {
        // The parent is passed only for layout parameters; the view is not attached until
        // addFooterView.
        View footView = getLayoutInflater().inflate(R.layout.foot_traveller2, (ViewGroup) mRvRight.getParent(), false);
        LinearLayout layout_addTraveller = footView.findViewById(R.id.layout_addTraveller);
        layout_addTraveller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加城市类型 选择城市
                Intent intent = new Intent(getActivity(), AddCityNoHeaderActivity.class);
                intent.putExtra("type", "CreateTrip");
                // Request code 100 is checked in onActivityResult to pick up the chosen city.
                startActivityForResult(intent, 100);
            }
        });

        return footView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which mRvLeft and mRvRight are null.
        unbinder.unbind();
    }

    //拖拽排序--上传城市排序
    private void sortTripCity() {
        // Joins the current order: for (11, Seoul), (12, Busan) sortId becomes "11-Seoul,12-Busan"
        // and sortTitle "Seoul-Busan"; an empty list sends two empty strings.
        String sortId = "";
        String sortTitle = "";
        //组装上传JSON
        for (int i = 0; i < mRightList.size(); i++) {
            if (i == 0) {
                sortId = mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                sortTitle = mRightList.get(i).getCityName();
            } else {
                sortId = sortId + "," + mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                sortTitle = sortTitle + "-" + mRightList.get(i).getCityName();
            }
        }

        //排好序的ID--上传服务器
        uploadCitySort(sortId, sortTitle);
    }

    //新增城市排序--上传城市排序
    private void sortTripCity(String cityName, String cityId) {
        String sortId = "";
        String sortTitle = "";
        //组装上传JSON
        for (int i = 0; i < mRightList.size(); i++) {
            if (i == 0) {
                sortId = mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                sortTitle = mRightList.get(i).getCityName();
            } else {
                sortId = sortId + "," + mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                sortTitle = sortTitle + "-" + mRightList.get(i).getCityName();
            }
        }

        // Appends the picked city after the existing ones; the separator is left out when the list
        // is empty, so adding (13, Jeju) to no cities sends "13-Jeju" and "Jeju".
        sortId = (mRightList.isEmpty() ? "" : sortId + ",") + cityId + "-" + cityName;
        sortTitle = (mRightList.isEmpty() ? "" : sortTitle + "-") + cityName;

        //排好序的ID--上传服务器
        uploadCitySort(sortId, sortTitle);
    }

    //删减排序--上传城市排序
    private void sortTripCity(int deletePosition) {
        String sortId = "";
        String sortTitle = "";
        //组装上传JSON
        for (int i = 0; i < mRightList.size(); i++) {
            // Skips the deleted index. When index 0 is removed, the first kept item is index 1, so
            // that one starts the strings: deleting 0 from A, B, C starts at B and appends C;
            // deleting 1 starts at A and appends C.
            if (i != deletePosition) {
                if (deletePosition == 0) {
                    if (i == 1) {
                        sortId = mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                        sortTitle = mRightList.get(i).getCityName();
                    } else {
                        sortId = sortId + "," + mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                        sortTitle = sortTitle + "-" + mRightList.get(i).getCityName();
                    }
                } else {
                    if (i == 0) {
                        sortId = mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                        sortTitle = mRightList.get(i).getCityName();
                    } else {
                        sortId = sortId + "," + mRightList.get(i).getCityId() + "-" + mRightList.get(i).getCityName();
                        sortTitle = sortTitle + "-" + mRightList.get(i).getCityName();
                    }
                }
            }
        }
        uploadCitySort(sortId, sortTitle);
    }


    /**
     * Sends the whole city string for the selected day, not just the change, with the language and
     * the stored token as headers; the tag lets requests started by this fragment be cancelled
     * through OkGo by that tag.
     */
    private void uploadCitySort(String sortId, String sortTitle) {
        //组装请求参数
        Map<String, String> params = new HashMap<>();//请求参数
        params.put("cityId", sortId);
        params.put("cityName", sortTitle);
        params.put("customizedTripId", customizedTripId);
        params.put("myTripsId", tripId);

        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>put("https://www.trip-service.example/DaHanApi/Customized/OwnDesign/sortCity")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("编辑日程城市 = " + response.body());
                        try {
                            JSONObject json = new JSONObject(response.body());
                            // Code 200 asks for the trip list to be fetched again, 700 means the
                            // token has expired and opens login, and any other code shows the
                            // server's message; a body that is not JSON is only printed.
                            if (200 == json.optInt("code")) {
                                //通知重新获取行程列表
                                GetTripsListEvent getTripsListEvent = new GetTripsListEvent();
                                getTripsListEvent.setGetNewList(1);
                                EventBus.getDefault().post(getTripsListEvent);
                            } else if (700 == json.optInt("code")) {
                                ToastUtil.showToast(getResources().getString(R.string.token_error) + "");
                                //token失效后重新登录
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(json.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures show a generic server error after the
                        // callback's own handling.
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }
}
