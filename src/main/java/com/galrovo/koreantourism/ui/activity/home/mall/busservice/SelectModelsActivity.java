/*
 * Shows the vehicle types the server offers for a charter trip and hands the chosen one on to
 * order submission. onCreate binds the views and calls initData, which reads passenger counts, the
 * time range and the trip list from the intent extras, builds the list adapter and then posts the
 * trip list to fetch vehicle types. A successful response replaces mModelsList and feeds the
 * adapter. Clicking an item checks login and seat capacity, then packs the extras, the clicked
 * model, its price and the server's returnNotice into a bundle for CharterSubmitOrderActivity.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.SelectModelsAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.AutoModelBean;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择车型页面
 */
public class SelectModelsActivity extends BaseActivity {

    @BindView(R.id.tb_select_model)
    TitleBar mTbSelectModel;
    @BindView(R.id.rv_select_model)
    RecyclerView mRvSelectModel;

    private SelectModelsAdapter mSelectModelsAdapter;
    /**
     * Backing list for the adapter. A successful response replaces it with the server's list, and
     * the click handler reads this field at click time.
     */
    private List<AutoModelBean.DataBean.VehicleTypesDtoBean> mModelsList = new ArrayList<>();
    private List<CharterAutoBean> mTripList = new ArrayList<>();
    private String ChooseStartTime, ChooseEndTime;
    private String userid;
    private int youngNo, adultNo;
    /**
     * Filled only by a code-200 response; until then it is null and is forwarded as null.
     */
    private String returnNotice;
    /**
     * The model from the last click that passed the checks; it is sent as the "auto" extra.
     */
    AutoModelBean.DataBean.VehicleTypesDtoBean data;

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
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            // Opens the service-details guide page, marking this screen with "selectModel" as both
            // type and agreeType.
            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "selectModel");
                bundle.putString("title", mctx.getResources().getString(R.string.service_details));
                bundle.putString("agreeType", "selectModel");
                gotoActivity(NewbieGuideContentActivity.class, bundle, false);

            }
        });
        /**
         * 获取包车页传递的数据
         */
        youngNo = getIntent().getExtras().getInt("youngNo");
        adultNo = getIntent().getExtras().getInt("adultNo");
        ChooseStartTime = getIntent().getExtras().getString("ChooseStartTime");
        ChooseEndTime = getIntent().getExtras().getString("ChooseEndTime");
        mTripList = (List<CharterAutoBean>) getIntent().getExtras().getSerializable("TripList");
        // The adapter must exist before getModelsList runs, because the response callback calls
        // setNewData on it.
        initAdapter();
        /**
         * 获取车型的请求
         */
        getModelsList();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // 设置为垂直布局，这也是默认的
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // 设置布局管理器
        mRvSelectModel.setLayoutManager(mLayoutManager);
        mSelectModelsAdapter = new SelectModelsAdapter(mModelsList);
        mSelectModelsAdapter.setEnableLoadMore(false);
        mRvSelectModel.setAdapter(mSelectModelsAdapter);
        // userid is read from preferences on each click, so a login done in LoginActivity counts
        // on the next tap without reloading the list.
        mSelectModelsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            /*
             * 判断是否存在用户ID
             *
             */
            userid = SharePrefUtil.getString(mctx, "userId", "");
            if (TextUtils.isEmpty(userid)) {
                ToastUtil.showToast("" + mctx.getResources().getString(R.string.user_id_empty));
                gotoActivity(LoginActivity.class);
            } else {
                // If getCanCarry does not parse as an integer, the exception is caught and the
                // click goes on to the order screen without the capacity check.
                try {
                    /*
                     * 判断当前所选车型人数是否大于车上可乘坐人数
                     * */
                    int totalmemberNo = youngNo + adultNo;
                    if (totalmemberNo > 13) {
                        ToastUtil.showToast(getResources().getString(R.string.carOutNum));
                        return;
                    } else if (totalmemberNo > Integer.valueOf(mModelsList.get(position).getCanCarry())) {
                        ToastUtil.showToast(getResources().getString(R.string.carOutNum));
                        return;
                    }
                } catch (Exception e) {
                }
                data = mModelsList.get(position);
                //点击选择车型跳转到预定页面
                Bundle bundle = new Bundle();
                // The time range, counts and trip list received from the previous screen are
                // passed on unchanged, alongside the picked model and its price.
                bundle.putString("returnNotice", returnNotice);
                bundle.putString("ChooseStartTime", ChooseStartTime);
                bundle.putString("ChooseEndTime", ChooseEndTime);
                bundle.putInt("youngNo", youngNo);
                bundle.putInt("adultNo", adultNo);
                bundle.putSerializable("TripList", (Serializable) mTripList);
                bundle.putSerializable("auto", data);
                bundle.putString("price", mModelsList.get(position).getPrice());
                gotoActivity(CharterSubmitOrderActivity.class, bundle, false);
            }
        });
    }

    /*
     * 获取车型信息
     * */
    private void getModelsList() {

        // One object per trip day, holding cityId, travelDate and day with its "D" prefix stripped
        // ("D3" becomes "3"). An entry that throws is logged and its object is not put.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mTripList.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cityId", mTripList.get(i).getCityIdStr());
                jsonObject.put("day", mTripList.get(i).getDayNoStr().replace("D", ""));
                jsonObject.put("travelDate", mTripList.get(i).getDayYearStr());
                jsonArray.put(i, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Request body is {"citysDtos": [...], "moneyType": the default money mark from
        // ConstConfig}.
        Map<String, Object> map = new HashMap<>();
        map.put("citysDtos", jsonArray);
        map.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        JSONObject jsonObject = new JSONObject(map);

        // POST with the selected language and the stored token as a Bearer Authorization header;
        // the request is tagged with this activity.
        OkGo.<String>post("https://www.travel-app.example/DaHanApi/VehicleType/charteredCar")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取车型列表 -== " + response.body());
                        try {
                            AutoModelBean mBean = JSON.parseObject(response.body(), AutoModelBean.class);
                            // The list is emptied before the code check, and only a code-200 reply
                            // refills it and passes it to the adapter. An empty vehicle list
                            // leaves the adapter with the cleared list.
                            mModelsList.clear();
                            if (mBean.getCode() == 200) {
                                returnNotice = mBean.getData().getReturnNotice();
                                if (mBean.getData().getVehicleTypesDto().size() > 0) {
                                    // Reassigns the field to the parsed list, so the adapter and
                                    // later clicks both read this new list.
                                    mModelsList = mBean.getData().getVehicleTypesDto();
                                }
                                mSelectModelsAdapter.setNewData(mModelsList);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure only logs and shows a toast; the list keeps whatever it held.
                        LogUtils.d("获取车型列表失败 = " + response.body());
                        Toast.makeText(SelectModelsActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
