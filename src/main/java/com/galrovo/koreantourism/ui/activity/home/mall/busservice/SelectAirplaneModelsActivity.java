/*
 * Lists the vehicle types for an airport transfer and passes the chosen one to
 * AirplaneSubmitOrderActivity. initData wires up the title bar, copies the trip details (passenger
 * counts, time, flag, locations, remark, airport id) from the launching Intent, sets up the
 * adapter, then requests the vehicle list over HTTP with OkGo. A successful response fills
 * mModelsList and returnNotice, which the row click handler reads later. Tapping a child view in a
 * row requires a stored userId and checks the passenger total against a cap of 13 and against the
 * vehicle's capacity. It then forwards the trip details, the vehicle bean and its price.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.SelectModelsAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.AutoModelBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SelectAirplaneModelsActivity extends BaseActivity {


    @BindView(R.id.tb_select_model)
    TitleBar mTbSelectModel;
    @BindView(R.id.rv_select_model)
    RecyclerView mRvSelectModel;
    private SelectModelsAdapter mSelectModelsAdapter;
    /**
     * Backs the adapter; a successful non-empty response replaces the whole list, and the click
     * handler reads by position from whichever list is current.
     */
    private List<AutoModelBean.DataBean.VehicleTypesDtoBean> mModelsList = new ArrayList<>();
    private int youngNo;
    private int adultNo;
    private String chooseTime;
    private String flag;
    private String upLocation;
    private String airdromeId;
    private String sendLocation;
    private String remark;
    AutoModelBean.DataBean.VehicleTypesDtoBean data;
    /**
     * Filled from the response; it stays null until a request succeeds and is forwarded as is.
     */
    private String returnNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_models);
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        mTbSelectModel.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                SelectAirplaneModelsActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title button opens a service details page, identified by the type and
                // agreeType keys.
                Bundle bundle = new Bundle();
                bundle.putString("type","selectModel");
                bundle.putString("title", mctx.getResources().getString(R.string.service_details));
                bundle.putString("agreeType","selectModel");
                gotoActivity(NewbieGuideContentActivity.class, bundle, false);
            }
        });
        // getExtras must be non-null here; a missing int key reads as 0 and a missing string key
        // reads as null.
        youngNo = getIntent().getExtras().getInt("youngNo");
        adultNo = getIntent().getExtras().getInt("adultNo");
        chooseTime = getIntent().getExtras().getString("chooseTime");
        flag = getIntent().getExtras().getString("flag");
        upLocation = getIntent().getExtras().getString("upLocation");
        sendLocation = getIntent().getExtras().getString("sendLocation");
        remark = getIntent().getExtras().getString("remark");
        airdromeId = getIntent().getExtras().getString("airdromeId");
        // The adapter is created before the request so setNewData in the callback has an adapter
        // to update.
        initAdapter();
        getModelsList();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSelectModel.setLayoutManager(layoutManager);
        mSelectModelsAdapter = new SelectModelsAdapter(mModelsList);
        mSelectModelsAdapter.setEnableLoadMore(false);
        mRvSelectModel.setAdapter(mSelectModelsAdapter);

        mSelectModelsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing or empty userId counts as not logged in: it shows a toast, opens
                // login, and creates no order.
                if (TextUtils.isEmpty(SharePrefUtil.getString(mctx, "userId", ""))) {
                    ToastUtil.showToast(""+mctx.getResources().getString(R.string.user_id_empty));
                    gotoActivity(LoginActivity.class);
                }else {
                    try {
                        // Example: 3 young plus 11 adult is 14, which is over 13, so the selection
                        // is rejected before the vehicle's capacity is checked.
                        int allNo = youngNo+adultNo;
                        if (allNo > 13) {
                            ToastUtil.showToast(getResources().getString(R.string.carOutNum));
                            return ;
                        }
                        // Capacity arrives as a string and is parsed here; a vehicle carrying 7 is
                        // rejected for 8 passengers.
                        if ((Integer.valueOf(mModelsList.get(position).getCanCarry()))<(allNo)){
                            ToastUtil.showToast(getResources().getString(R.string.carOutNum));
                            return ;
                        }
                    } catch (Exception e) {
                    }
                    data = mModelsList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("returnNotice",returnNotice);
                    bundle.putString("chooseTime",chooseTime);
                    bundle.putString("flag",flag);
                    bundle.putInt("youngNo",youngNo);
                    bundle.putInt("adultNo",adultNo);
                    bundle.putString("upLocation",upLocation);
                    bundle.putString("sendLocation",sendLocation);
                    bundle.putString("remark",remark);
                    // The whole vehicle bean goes as a Serializable; the price also goes as its
                    // own string key.
                    bundle.putSerializable("auto",data);
                    bundle.putString("price", mModelsList.get(position).getPrice());
                    gotoActivity(AirplaneSubmitOrderActivity.class, bundle, false);
                }
            }
        });
    }

    private void getModelsList() {
        OkGo.<String>get("https://www.travel.example/DaHanApi/VehicleType/transfer")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer" + " " + SharePrefUtil.getString(mctx, "token", ""))
                .params("airdromeId",airdromeId)
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取车型列表 -== " + response.body());
                        try {
                            AutoModelBean autoModelBean = JSON.parseObject(response.body(), AutoModelBean.class);
                            // Only code 200 updates the screen; any other code leaves the list and
                            // returnNotice unchanged.
                            if (autoModelBean.getCode() == 200) {
                                returnNotice = autoModelBean.getData().getReturnNotice();
                                // An empty vehicle list keeps the previous list instead of
                                // clearing the rows.
                                if (autoModelBean.getData().getVehicleTypesDto().size() > 0) {
                                    mModelsList = autoModelBean.getData().getVehicleTypesDto();
                                }
                                mSelectModelsAdapter.setNewData(mModelsList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list is left as it was, and only a server error toast is
                        // shown.
                        LogUtils.d("获取车型列表失败 = " + response.body());
                        Toast.makeText(SelectAirplaneModelsActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
